/*
 * Drives MainActivity through its start paths and tabs against the backend of BackendTestBase,
 * moving time with advance on the main looper's clock. start builds a fresh activity. startLater
 * first marks an earlier start in prefs, so the splash card path runs. enter taps Enter. tab,
 * tabTitles and startedActivity read the tab strip and the next started activity. The tests cover
 * the first start, splash cards and their fallbacks, the card kept on disk, the Discover flag, the
 * Connect list, install reporting, the back key, notification intents, result 500, login and
 * stored online config.
 */
package com.solrovia.wifimaster.main;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrovia.BackendTestBase;
import com.solrovia.account.login.AccountManager;
import com.solrovia.account.session.AccountSession;
import com.solrovia.branch.AgreementActivity;
import com.solrovia.commonlib.requestor.Request;
import com.solrovia.commonlib.utils.PrefUtil;
import com.solrovia.config.ConfigStore;
import com.solrovia.discover.activity.WebViewActivity;
import com.solrovia.fileshare.FileshareFragment;
import com.solrovia.mobo.sdk.MoboSDK;
import com.solrovia.mobo.sdk.config.MoboConfig;
import com.solrovia.mobo.sdk.file.FileUtil;
import com.solrovia.speedwifi.R;
import com.solrovia.wifimaster.download.CardCache;
import com.solrovia.wifimaster.model.CardInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends BackendTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setup takes the activity from create through resume until it is visible.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private MainActivity startLater() {
        // The flag must be stored before the activity is built, because the start path is chosen
        // during setup.
        PrefUtil.putBoolean(app, "IS_NOT_FIRST_START", true);
        return start();
    }

    private static MainActivity enter(MainActivity activity) {
        activity.findViewById(R.id.enterBtn).performClick();
        return activity;
    }

    /** The main screen after Enter, with config 102 loaded from the server as flag. */
    private MainActivity mainScreenWithDiscoverFlag(String flag) throws Exception {
        // The new backend serves only this config file, with the flag as the string value of
        // config id 102.
        serveOnly("sdk/config.json", "{\"code\":0,\"configs\":{\"102\":\"" + flag + "\"}}");
        MoboSDK.init(app);
        // MoboConfig is filled before the activity starts, so the flag is already there when
        // MainActivity builds its tabs.
        waitUntil(() -> MoboConfig.getConfig(102) != null);
        return enter(start());
    }

    private static View tab(MainActivity activity, int position) {
        return ((ViewGroup) activity.findViewById(R.id.viewpagertab)).getChildAt(position);
    }

    private static List<String> tabTitles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        // Stops at the first missing child, since getChildAt gives null past the end.
        for (int i = 0; tab(activity, i) != null; i++) {
            titles.add(((TextView) tab(activity, i).findViewById(R.id.tab_text)).getText().toString());
        }
        return titles;
    }

    private static String startedActivity(MainActivity activity) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // next start after the one read before.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartShowsEnterAndTheAgreementThenTheTabs() {
        MainActivity activity = start();
        TextView agreement = activity.findViewById(R.id.agreementTV);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.enterBtn).getVisibility());
        assertEquals("By tapping Enter you accept the User Agreement", agreement.getText().toString());
        ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class)[0].onClick(agreement);
        assertEquals(AgreementActivity.class.getName(), startedActivity(activity));

        enter(activity);
        // Enter stores the first-start flag, so the next launch takes the later-start path.
        assertTrue(PrefUtil.getBoolean(app, "IS_NOT_FIRST_START"));
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        assertEquals(asList("Connect", "Discover", "Me"), tabTitles(activity));
        // With all three tabs present the pager opens on Discover, at index 1.
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void laterStartOnlineShowsTheCardCountsDownThenOpensTheMainScreen() throws Exception {
        MainActivity activity = startLater();
        // Cards come from a background request, so the looper runs until cardList fills before the
        // clock is moved.
        waitUntil(() -> !activity.cardList.isEmpty());
        // Once the card shows after 2.5 s, the countdown reads 3 and drops by one for each second
        // advanced.
        advance(2500);
        TextView countdown = activity.findViewById(R.id.btn_countdown);
        waitUntil(() -> countdown.getVisibility() == View.VISIBLE);
        assertEquals("3", countdown.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_image_id).getVisibility());
        advance(1000);
        assertEquals("2", countdown.getText().toString());
        advance(1000);
        assertEquals("1", countdown.getText().toString());

        // Tapping the card starts WebViewActivity with the card's target. That activity is then
        // built from the same intent to check that it loads the page on the backend's host.
        activity.findViewById(R.id.splash_image_id).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://" + backend.host() + "/pages/summer.html", shadowOf(view).getLastLoadedUrl());
        // The splash still covers the main screen here; one more second ends the countdown and the
        // three tabs appear.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingView).getVisibility());
        advance(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        assertEquals(3, tabTitles(activity).size());
    }

    @Test
    public void laterStartWithoutCardsOpensTheMainScreenAfterTheFallback() throws Exception {
        // Only an empty config is served, so no cards arrive, and the main screen must appear at
        // exactly 3000 ms: not yet at 2900, but by 3000.
        serveOnly("sdk/config.json", "{\"code\":0,\"configs\":{}}");
        MainActivity activity = startLater();
        advance(2900);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingView).getVisibility());
        advance(100);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void aMalformedCardOpensTheMainScreenAndALateCardDoesNotBuildItAgain() throws Exception {
        // The second item has neither field, so CardInfo.parse throws on it; the main screen must
        // still open within 2.5 s.
        serveOnly("splash/cards.json", "{\"code\":0,\"items\":[{\"imageUrl\":\"x\",\"targetUrl\":\"t\"},{}]}");
        MainActivity activity = startLater();
        waitUntil(() -> !activity.cardList.isEmpty());
        advance(2500);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());

        serveOnly("splash/cards.json", "{\"code\":0,\"items\":[{\"imageUrl\":\"x\",\"targetUrl\":\"t\"}]}");
        // A second, valid card list then arrives through loadCards. After 6 s the view with id tab
        // must still have a single child, so the main screen is not built a second time.
        activity.cardList.clear();
        activity.loadCards();
        waitUntil(() -> !activity.cardList.isEmpty());
        advance(6000);
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.tab)).getChildCount());
    }

    /** A later start that keeps the server's first card, its image on disk; then the server stops. */
    private CardInfo keptCardOnDisk() throws Exception {
        MainActivity first = startLater();
        waitUntil(() -> !first.cardList.isEmpty());
        // peek gives the first card that CardCache kept. Its image is written by a background
        // download, so the looper runs until the file exists.
        CardInfo kept = CardCache.peek();
        waitUntil(() -> new File(FileUtil.getLocalPath(kept.imageUrl)).exists());
        // With the backend stopped, the next start has only the kept card and its file.
        backend.stop();
        return kept;
    }

    @Test
    public void laterStartShowsAKeptCardFromItsFile() throws Exception {
        CardInfo kept = keptCardOnDisk();
        // Plain start is enough because the flag written by keptCardOnDisk's startLater is still
        // in prefs.
        MainActivity activity = start();
        advance(2500);
        waitUntil(() -> activity.findViewById(R.id.btn_countdown).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.splash_image_id).performClick();
        // The tap carries the kept card's target URL in the "load_url" extra.
        assertEquals(kept.targetUrl, shadowOf(activity).getNextStartedActivity().getStringExtra("load_url"));
    }

    @Test
    public void laterStartWithAnUnreadableKeptCardOpensTheMainScreenAfterTheFallback() throws Exception {
        // A single byte replaces the kept image, so it cannot be shown as a picture; the main
        // screen must be up by 5.5 s.
        Files.write(new File(FileUtil.getLocalPath(keptCardOnDisk().imageUrl)).toPath(), new byte[] {1});
        MainActivity activity = start();
        advance(5500);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void laterStartOfflineOpensTheMainScreenAfterTheDelay() {
        // With no active network the later start must open the main screen at 2500 ms: still
        // covered at 2400, open at 2500.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity activity = startLater();
        advance(2400);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingView).getVisibility());
        advance(100);
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        assertEquals(3, tabTitles(activity).size());
    }

    @Test
    public void discoverOffLeavesItsTabOutAndTheDotShowsUntilMeIsReached() throws Exception {
        // With Discover off the tabs are Connect and Me, and the pager opens on Connect.
        MainActivity activity = mainScreenWithDiscoverFlag("false");
        assertEquals(asList("Connect", "Me"), tabTitles(activity));
        assertEquals(0, activity.viewPager.getCurrentItem());
        // The yellow dot on Me stays visible until that page is selected. Selecting it hides the
        // dot and stores "isenteraccount" as true.
        View dot = tab(activity, 1).findViewById(R.id.yellowPointIV);
        assertEquals(View.VISIBLE, dot.getVisibility());
        activity.viewPager.setCurrentItem(1);
        assertEquals(View.INVISIBLE, dot.getVisibility());
        assertTrue(PrefUtil.readBoolean(app, "isenteraccount", false));
    }

    @Test
    public void discoverFlagIsTrimmedForTheTabButNotForTheDefaultTab() throws Exception {
        // " true" with a leading space still adds the Discover tab, but the pager opens on index 0
        // instead of Discover.
        MainActivity activity = mainScreenWithDiscoverFlag(" true");
        assertEquals(3, tabTitles(activity).size());
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void connectTabListsTheScanAndADoubleTapScrollsItToTheTop() throws Exception {
        List<ScanResult> results = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            // Forty networks named "Cafe 0" to "Cafe 39", enough rows for the list to scroll.
            results.add(ShadowScanResult.newInstance("Cafe " + i, "00:11:22:33:44:" + (10 + i), "WPA2", -50, 2412));
        }
        shadowOf(app.getSystemService(WifiManager.class)).setScanResults(results);
        MainActivity activity = enter(start());
        activity.viewPager.setCurrentItem(0);
        // Page 0 is WifiFragment, whose view is the ListView itself.
        ListView list = (ListView) activity.pagerAdapter.getPage(0).getView();
        waitUntil(() -> list.getCount() == 40);
        assertEquals("Cafe 0", list.getItemAtPosition(0));
        // Scrolling down first gives the double tap something to undo.
        list.setSelection(30);
        advance(100);
        assertTrue(list.getFirstVisiblePosition() > 0);

        View tab = tab(activity, 0);
        // Two touch-downs in a row on the Connect tab count as a double tap, which scrolls the
        // list back to its first row.
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        advance(100);
        assertEquals(0, list.getFirstVisiblePosition());
    }

    @Test
    public void discoverCardDownloadsAndOnlyItsInstallIsReported() throws Exception {
        MainActivity activity = enter(start());
        ListView list = (ListView) activity.pagerAdapter.getPage(1).getView();
        // The Discover list gets three cards from the server, and a click on the first must
        // enqueue one DownloadManager request.
        waitUntil(() -> list.getCount() == 3);
        list.performItemClick(null, 0, 0);
        DownloadManager downloads = app.getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(downloads).getRequestCount());

        // Two installs are broadcast, one for an unknown package and one for the card's app. Only
        // the card's app may post an INSTALL event, and it must carry the card's event key and
        // card id 11.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.unknown")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.photovault")));
        waitUntil(() -> backend.events.stream().anyMatch(e -> e.contains("INSTALL")));
        assertEquals(1, backend.events.stream().filter(e -> e.contains("INSTALL")).count());
        assertTrue(backend.events.stream().anyMatch(e -> e.contains("event=APPWALL_CARD_1_INSTALL") && e.contains("cardId=11")));
    }

    @Test
    public void backOnceShowsTheHintAndTwiceExits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the hint. After a pause and resume, a press counts as a
        // first press again, so only the press that follows it finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("Press back again to quit", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationIntentCancelsItsNotificationAndOpensItsTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        NotificationManager notifications = controller.get().getSystemService(NotificationManager.class);
        // Notification 7 is posted, then an intent marked as coming from notifications, with id 7
        // and action 1, arrives on resume. It must cancel that notification and move the pager to
        // index 1.
        notifications.notify(7, new Notification.Builder(app).setSmallIcon(android.R.drawable.ic_dialog_info).build());
        enter(controller.get()).viewPager.setCurrentItem(0);
        controller.pause().newIntent(new Intent().putExtra(MainActivity.FROM_KEY, MainActivity.NOTIFY_FROM_VALUE)
                .putExtra(MainActivity.NOTIFY_ID_KEY, 7).putExtra("NOTIFYCATION_ACTION_KEY", 1)).resume();
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(1, controller.get().viewPager.getCurrentItem());
        // A later pause and resume without a new intent keeps the tab the user chose, so the
        // notification's tab is applied only once.
        controller.get().viewPager.setCurrentItem(2);
        controller.pause().resume();
        assertEquals(2, controller.get().viewPager.getCurrentItem());
    }

    @Test
    public void resultFiveHundredOpensFileshare() {
        MainActivity activity = start();
        // Result code 500, here with request code 1 and no data, must start FileshareFragment.
        activity.onActivityResult(1, 500, null);
        assertEquals(FileshareFragment.class.getName(), startedActivity(activity));
    }

    @Test
    public void deviceLogsInAndTheMeTabShowsTheNicknameAfterEnter() throws Exception {
        MainActivity activity = start();
        // The device session exists before Enter but has no nickname. After Enter the Me page
        // shows the nickname and the id on two lines.
        waitUntil(() -> AccountSession.current() != null);
        assertNull(AccountSession.current().nickname);
        enter(activity).viewPager.setCurrentItem(2);
        advance(100);
        TextView me = (TextView) activity.pagerAdapter.getPage(2).getView();
        waitUntil(() -> me.getText().toString().equals("Swift Falcon\nID: 1"));
    }

    @Test
    public void signInDownLeavesNoSession() throws Exception {
        // With the backend stopped before the start, login cannot succeed. The listener added
        // after Enter must get exactly one failure, and no session may be set.
        backend.stop();
        final int[] failures = {0};
        enter(start());
        AccountManager.getInstance().addLoginListener(app, new Request.RequestCallback() {
            @Override
            public void onFailure(Request request, int errorCode) {
                failures[0]++;
            }

            @Override
            public void onSuccess(Request request) {
            }
        });
        waitUntil(() -> failures[0] == 1);
        assertNull(AccountSession.current());
    }

    @Test
    public void storedOnlineConfigReachesPrefsAndConfigStore() {
        // commit writes the online config prefs synchronously, so the values are stored before the
        // activity starts; start must copy them into PrefUtil and ConfigStore.
        app.getSharedPreferences("onlineconfig_agent_online_setting", Context.MODE_PRIVATE).edit()
                .putString("show_cards", "true").putString("config_b", "7").putString("config_d", "off").commit();
        start();
        assertEquals("true", PrefUtil.getString(app, "show_cards"));
        assertEquals(asList("true", "7", "off"), asList(ConfigStore.showCards, ConfigStore.valueB, ConfigStore.valueD));
    }
}
