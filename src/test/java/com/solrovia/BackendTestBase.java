package com.solrovia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrovia.account.login.AccountManager;
import com.solrovia.account.session.AccountSession;
import com.solrovia.ad.util.AdViewHelper;
import com.solrovia.mobo.sdk.config.MoboConfig;
import com.solrovia.stubs.StubBackend;
import com.solrovia.wifi.scan.WifiScanHelper;
import com.solrovia.wifimaster.download.CardCache;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs each test against a fresh stand-in backend, with the app's process-wide state cleared as
 * a new process would have it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        useBackend(StubBackend.DATA);
        AccountSession.setCurrent(null);
        AdViewHelper.cachedAdsByPlace = new HashMap<>();
        CardCache.selectCard(new ArrayList<>());
        ReflectionHelpers.setStaticField(AccountManager.class, "instance", null);
        ReflectionHelpers.setStaticField(WifiScanHelper.class, "instance", null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(MoboConfig.class, "configs").clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Points the app at a new backend that serves one file, at path, with content. */
    protected void serveOnly(String path, String content) throws Exception {
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes("UTF-8"));
        backend.stop();
        useBackend(folder.getRoot());
    }

    private void useBackend(File data) throws Exception {
        backend = new StubBackend(data);
        System.setProperty("solrovia.host", backend.host());
    }

    /** Runs the main looper, its clock standing, until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (shadowOf(Looper.getMainLooper()).idle(); !condition.getAsBoolean(); shadowOf(Looper.getMainLooper()).idle()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
