package com.solrovia.ad;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrovia.BackendTestBase;
import com.solrovia.ad.base.AdCallback;
import com.solrovia.ad.util.AdViewHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad library's example, against the stand-in backend: preload the placements, then show
 * placement 1, whose first ad its network does not know, so that the next ad shows instead.
 * Run it with: mvn test -Dtest=AdExample
 */
public class AdExample extends BackendTestBase {

    @Test
    public void showPlacementOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdViewHelper.preloadAds(context);
        waitUntil(() -> !AdViewHelper.cachedAdsByPlace.isEmpty());

        FrameLayout container = new FrameLayout(context);
        final int[] loaded = {0};
        AdViewHelper.showCachedAd(context, 1, container, new AdCallback() {
            public void onAdLoaded() {
                loaded[0]++;
                System.out.println("onAdLoaded");
            }

            public void onAdFailed() {
                System.out.println("onAdFailed");
            }

            public void onAdClicked() {
            }

            public void onAdClosed() {
            }
        });
        waitUntil(() -> loaded[0] == 1);
        TextView name = container.findViewById(R.id.ad_name);
        ViewGroup stars = container.findViewById(R.id.ad_star);
        System.out.println("Shown: " + name.getText() + ", star row of " + stars.getChildCount());
    }
}
