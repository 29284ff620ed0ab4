/*
 * Drives MainActivity through a first start. It waits for the device session and the preloaded
 * ads, taps Enter, waits for the nickname and then touches the third tab, printing every visible
 * text at each step. The main screen is also drawn into an ARGB bitmap and saved as PNG. All
 * timing goes through BackendTestBase's waitUntil and advance, which run the main looper.
 */
package com.solrovia;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovia.account.session.AccountSession;
import com.solrovia.ad.util.AdViewHelper;
import com.solrovia.speedwifi.R;
import com.solrovia.wifimaster.main.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: the real MainActivity in its host, Robolectric, against the stand-in backend,
 * used as a new user would on a first start. It prints the texts on screen and writes
 * target/main-screen.png. Run it with: mvn test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends BackendTestBase {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The session and the ad cache both fill from background requests, so the looper runs
        // until both exist before anything is printed.
        waitUntil(() -> AccountSession.current() != null && !AdViewHelper.cachedAdsByPlace.isEmpty());
        show("First start", activity.getWindow().getDecorView());
        System.out.println("Ads preloaded for placements " + AdViewHelper.cachedAdsByPlace.keySet());

        System.out.println("== Tap Enter");
        activity.findViewById(R.id.enterBtn).performClick();
        advance(100);
        // The session's nickname is null until after Enter, so the looper runs until it is set;
        // the short advances let posted UI work run.
        waitUntil(() -> AccountSession.current().nickname != null);
        advance(100);
        View screen = activity.getWindow().getDecorView();
        show("Main screen", screen);
        // The bitmap takes the decor view's laid-out size. The quality of 100 has no effect for
        // PNG, which is lossless.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/main-screen.png");

        System.out.println("== Tap Me");
        // Child 2 is the third tab of the strip; only a touch-down is dispatched to it.
        View meTab = ((ViewGroup) activity.findViewById(R.id.viewpagertab)).getChildAt(2);
        meTab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        advance(100);
        show("Me tab", screen);
    }

    private static void show(String title, View screen) {
        System.out.println("== " + title);
        print(screen);
    }

    private static void print(View view) {
        // Returns for a view that is not shown or has no area on screen, and so skips its whole
        // subtree, leaving out pages that are off screen.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            // Newlines become " / " so that each text stays on one output line; for example "Swift
            // Falcon\nID: 1" prints as "Swift Falcon / ID: 1".
            System.out.println("  " + ((TextView) view).getText().toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
