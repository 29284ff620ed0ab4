/*
 * Checks AdViewHelper against the backend set up by BackendTestBase. Preloading must fill
 * cachedAdsByPlace with the server's placements, and a later error answer must leave the cached
 * lists in place. showCachedAd must move past ads that fail and report failure only once a
 * placement's list is used up. The native card and banner views must get the expected layout.
 * Calls counts the callbacks that reach the caller, and preload blocks until the cache holds
 * something.
 */
package com.solrovia.ad.util;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrovia.BackendTestBase;
import com.solrovia.ad.R;
import com.solrovia.ad.base.AdCallback;
import com.solrovia.ad.base.AdItem;
import com.solrovia.ad.google.AppiaNativeAd;
import com.solrovia.ad.google.GoogleNativeAd;
import com.solrovia.ad.pubnative.PubnativeAd;
import com.solrovia.ad.request.AdListRequest;
import com.solrovia.commonlib.requestor.BaseRequestor;

import java.util.ArrayList;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdViewHelperTest extends BackendTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Counts the callbacks that reach the caller. */
    static class Calls implements AdCallback {
        int loaded;
        int failed;
        int clicked;

        public void onAdLoaded() {
            loaded++;
        }

        public void onAdFailed() {
            failed++;
        }

        public void onAdClicked() {
            clicked++;
        }

        public void onAdClosed() {
        }
    }

    /**
     * Starts the preload and runs the main looper until at least one placement is cached; both
     * tests that read cachedAdsByPlace call this first.
     */
    private void preload() throws Exception {
        AdViewHelper.preloadAds(app);
        waitUntil(() -> !AdViewHelper.cachedAdsByPlace.isEmpty());
    }

    @Test
    public void preloadTakesTheServersPlacementsThenTheCacheSurvivesAnErrorCode() throws Exception {
        preload();
        // The keys are sorted through a TreeSet, so the check does not depend on the map's order.
        assertEquals(asList(1, 2, 3, 4), new ArrayList<>(new TreeSet<>(AdViewHelper.cachedAdsByPlace.keySet())));
        AdItem first = AdViewHelper.cachedAdsByPlace.get(1).get(0);
        // Compares the first cached ad of placement 1 field by field: id, source, type, show type
        // and its index in the list.
        assertEquals(asList("appia-expired", 2, 2, 1, 0), asList(first.adId, first.adSource, first.adType, first.showType, first.index));

        // From here the backend answers the list with code 3 only, so a new request can still read
        // what the preload cached and then gets that error from the network.
        serveOnly("ad/list/1000.json", "{\"code\":3}");
        final AdListRequest request = new AdListRequest(app, AdViewHelper.AD_REQUEST_CODE);
        final int[] loaded = {0};
        // loaded is checked right after this call without running the looper, so the cache
        // callback must run before loadCache returns.
        request.loadCache(AdListRequest.ALL_PLACE, new BaseRequestor.CacheListener() {
            public void onCacheLoaded(BaseRequestor requestor) {
                loaded[0] = request.adsByPlace.size();
            }

            public void onCacheEmpty() {
            }
        });
        assertEquals(4, loaded[0]);
        final int[] failure = {0};
        request.startRequest(new BaseRequestor.RequestListener() {
            public void onSuccess(BaseRequestor requestor) {
            }

            public void onFailure(BaseRequestor requestor, int result) {
                failure[0] = result;
            }
        });
        // The network answer arrives in the background, so the looper runs until onFailure has
        // stored the code. The cache must still hold all 4 placements after the failure.
        waitUntil(() -> failure[0] != 0);
        assertEquals(3, failure[0]);
        assertEquals(4, request.adsByPlace.size());
    }

    @Test
    public void showCachedAdMovesPastFailingAdsAndFailsOnlyWhenTheListRunsOut() throws Exception {
        preload();
        FrameLayout container = new FrameLayout(app);
        Calls calls = new Calls();
        // Placement 1 starts with an ad its network does not know, so one load and no failure
        // means the helper went on to a later ad.
        AdViewHelper.showCachedAd(app, 1, container, calls);
        waitUntil(() -> calls.loaded == 1);
        assertEquals("Trail Maps", ((TextView) container.findViewById(R.id.ad_name)).getText().toString());
        assertEquals(5, ((ViewGroup) container.findViewById(R.id.ad_star)).getChildCount());
        assertEquals(0, calls.failed);
        // A click on the card's root view must count one click and start a view of the ad's page
        // on the backend's host.
        container.getChildAt(0).performClick();
        assertEquals(1, calls.clicked);
        assertEquals("http://" + backend.host() + "/pages/speed.html",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        // Placement 4 is expected to fail throughout: its list ends empty, onAdFailed runs once
        // and the earlier load count stays at 1.
        AdViewHelper.showCachedAd(app, 4, container, calls);
        waitUntil(() -> calls.failed == 1);
        assertEquals(0, AdViewHelper.cachedAdsByPlace.get(4).size());
        assertEquals(1, calls.loaded);
        new GoogleNativeAd(app, "", container).destroy();
    }

    /**
     * Reads the drawable resource that a star's background was created from, which tells full
     * stars from empty ones.
     */
    private static int starResource(ViewGroup stars, int index) {
        return shadowOf(stars.getChildAt(index).getBackground()).getCreatedFromResId();
    }

    @Test
    public void createAdViewLaysOutTheCardAndTheBanner() throws Exception {
        // Screen size must be set first, because the picture height is derived from screenWidth.
        AdViewHelper.initScreenSize(app);
        FrameLayout card = new FrameLayout(app);
        new AppiaNativeAd(app, "appia-1", card).load();
        FrameLayout plainCard = new FrameLayout(app);
        new AppiaNativeAd(app, "appia-2", plainCard).load();
        FrameLayout banner = new FrameLayout(app);
        new PubnativeAd(app, AdViewHelper.AD_STYLE_BANNER, "pubnative-1", banner).load();
        // All three loads finish in the background; each container holds one child once its ad
        // view is built, so the sum reaches 3.
        waitUntil(() -> card.getChildCount() + plainCard.getChildCount() + banner.getChildCount() == 3);

        ViewGroup stars = card.findViewById(R.id.ad_star);
        // Checks only the edge between full and empty stars: for appia-1 it lies after index 2,
        // and for appia-2 after index 3.
        assertEquals(R.drawable.ad_star_full_list_single_column, starResource(stars, 2));
        assertEquals(R.drawable.ad_star_empty_list_single_column, starResource(stars, 3));
        // The picture height is the screen width less 12 dp, times 157/300 in integer arithmetic.
        // For example, a 1080 px screen with 12 dp = 36 px gives 1044 * 157 / 300 = 546 px.
        assertEquals((AdViewHelper.screenWidth - AdViewHelper.dpToPx(app, 12)) * 157 / 300,
                card.findViewById(R.id.ad_pic).getLayoutParams().height);
        assertEquals(View.VISIBLE, card.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals("Install", ((TextView) card.findViewById(R.id.ad_action)).getText().toString());

        ViewGroup plainStars = plainCard.findViewById(R.id.ad_star);
        assertEquals(R.drawable.ad_star_full_list_single_column, starResource(plainStars, 3));
        assertEquals(R.drawable.ad_star_empty_list_single_column, starResource(plainStars, 4));
        // appia-1 shows its bottom layout with an "Install" action, while appia-2 has it gone.
        assertEquals(View.GONE, plainCard.findViewById(R.id.bottom_layout).getVisibility());

        // The banner style has no star row, and its action reads "Play".
        assertNull(banner.findViewById(R.id.ad_star));
        assertEquals("Play", ((TextView) banner.findViewById(R.id.ad_action)).getText().toString());
    }
}
