/*
 * Static helpers that fetch, cache and show native ads. preloadAds fills cachedAdsByPlace from the
 * request cache and then from the network. showCachedAd takes ads off a place's list one at a
 * time, and showAd hands each one to PubnativeAd, AppiaNativeAd or GoogleNativeAd by source and
 * type. A failure moves on to the next cached ad. initScreenSize stores the screen size in static
 * fields that getImageHeight reads when createAdView sizes a card's picture. The other helpers
 * convert dp and draw star ratings.
 */
package com.solrovia.ad.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrovia.ad.R;
import com.solrovia.ad.base.AdCallback;
import com.solrovia.ad.base.AdItem;
import com.solrovia.ad.base.NativeAd;
import com.solrovia.ad.google.AppiaNativeAd;
import com.solrovia.ad.google.GoogleNativeAd;
import com.solrovia.ad.pubnative.PubnativeAd;
import com.solrovia.ad.request.AdListRequest;
import com.solrovia.commonlib.requestor.BaseRequestor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdViewHelper {

	public static final String AD_TYPE_KEY = "AD_TYPE_KEY";
	public static final int AD_STYLE_CARD = 1;
	public static final int AD_STYLE_BANNER = 2;

	public static final int AD_SOURCE_PUBNATIVE = 1;
	public static final int AD_SOURCE_APPIA = 2;
	
	public static final int AD_REQUEST_CODE = 1000;
	
	public static final int AD_EVENT_LOAD = 2010;
	public static final int AD_EVENT_SHOW = 3010;
	public static final int AD_EVENT_CLICK = 1020;
	
	public static final int AD_SHOW_TYPE_1 = 1;
	public static final int AD_SHOW_TYPE_2 = 2;
	public static final int AD_SHOW_TYPE_3 = 3;
	public static final int AD_SHOW_TYPE_4 = 4;
	public static final int AD_SHOW_TYPE_5 = 5;
	
	/**
	 * Both stay 0 until initScreenSize runs, and getImageHeight returns 0 while screenWidth is 0.
	 */
	public static int screenWidth;
	public static int screenHeight;
	
	public static final int AD_COUNT = 4;
	
	// pubnative native
	public static final String PUBNATIVE_NATIVE = "Pubnative_Native";
	
	// Appia
	public static final String AD_CLICK_URL_KEY = "ad_click_url_key";
	public static final String AD_IMPRESSION_URL_KEY = "ad_impression_url_key";
	public static final String APPIA_NATIVE = "Appia_Native";
	
	// Glispa
	public static final String GLISPA_NATIVE = "Glispa_Native";
	
	
	public static ArrayList<AdItem> cachedAds = new ArrayList<AdItem>();
	// 分页广告被展示的缓存（使用后删除）
	public static Map<Integer, ArrayList<AdItem>> cachedAdsByPlace = new HashMap<>();
	
	
	/**
	 * Builds exactly five stars drawn with emptyStarRes, then repaints the first n with
	 * fullStarRes. n must be at most 5.
	 */
	public static void fillStarLayout(Context context, LinearLayout starlist, int n, int fullStarRes, int emptyStarRes)
	{
		// The view is cleared first so that repeated calls do not pile up stars; an n of zero or
		// less leaves all five empty.
		starlist.removeAllViews();
		for (int i = 0; i < 5; i++)
		{
			ImageView iv = new ImageView(context);
			iv.setBackgroundResource(emptyStarRes);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity=Gravity.LEFT;
            iv.setLayoutParams(params);
			starlist.addView(iv);
		}
		for (int i = 0; i < n; i++)
		{
			View iv=starlist.getChildAt(i);
			iv.setBackgroundResource(fullStarRes);
		}
	}
	
	public static void removeViewFromParent(View view) {
		ViewParent parent = view.getParent();
		// A view with no parent, or with a parent that is not a ViewGroup, is left where it is.
		if(parent != null){
			if(parent instanceof ViewGroup){
				((ViewGroup)parent).removeView(view);
			}
		}
	}
	
	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: 12 dp at density 2.625 gives
		// 31.5 + 0.5 = 32 px.
		return (int) (dp * density + 0.5f);
	}
	
	
	public static int getImageHeight(Context context, int padding) {
		int height = 0;
		if (screenWidth > 0) {
			// Multiplying before dividing keeps integer precision: width 1080 and padding 12 dp at
			// density 3 give (1080 - 36) * 157 / 300 = 546 px.
			height = (screenWidth - dpToPx(context, padding)) * 157/300;
		}	
		return height;
	}
	
	public static void initScreenSize(Context context) {
		// The size is measured only once; later calls keep the first values even after rotation.
		if (screenWidth <= 0 || screenHeight <= 0) {
			Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);
			screenWidth = outMetrics.widthPixels;
			screenHeight=outMetrics.heightPixels;
		}
	}
	
	
	@SuppressLint("CutPasteId")
	public static View createAdView(int type, Context context, NativeAd ad, Map<String, Object> map) {
		// A null ad returns null without inflating anything.
		View adView = null;
		if (ad != null) {
			// Every type other than AD_STYLE_CARD, AD_STYLE_BANNER included, falls to the banner
			// layout in default.
			switch (type) {
			default:				
				adView = View.inflate(context, R.layout.native_banner_style, null);
				ImageView icon2 = (ImageView) adView.findViewById(R.id.ad_icon);
				ImageLoader.getInstance().displayImage(ad.getIconUrl(), icon2);
				
				TextView adName2 = (TextView) adView.findViewById(R.id.ad_name);
				adName2.setText(ad.getName());
				TextView adAction = (TextView) adView.findViewById(R.id.ad_action);
				adAction.setText(ad.getActionText());
				break;
			case AD_STYLE_CARD:
				adView = View.inflate(context, R.layout.native_card_ad, null);
				ImageView icon = (ImageView) adView.findViewById(R.id.ad_icon);
				ImageLoader.getInstance().displayImage(ad.getIconUrl(), icon);

				TextView adName = (TextView) adView.findViewById(R.id.ad_name);
				adName.setText(ad.getName());
				
				LinearLayout starList = (LinearLayout) adView.findViewById(R.id.ad_star);
				showStars(context, starList, ad.getStarCount());

				ImageView adPic = (ImageView) adView.findViewById(R.id.ad_pic);
				int height = AdViewHelper.getImageHeight(context, 12);
				// Without a known screen width the height is 0, and the picture keeps the height
				// from its layout file.
				if (height > 0) {
					ViewGroup.LayoutParams params = adPic.getLayoutParams();
					params.height = height;
					adPic.setLayoutParams(params);
		        }
				ImageLoader.getInstance().displayImage(ad.getPicUrl(), adPic);
				
				TextView adText = (TextView) adView.findViewById(R.id.ad_text);
				adText.setText(ad.getText());					
				
				View bottomLayout = adView.findViewById(R.id.bottom_layout);
				// The action row is made visible only when there is action text; otherwise it
				// keeps its layout's visibility.
				if (!TextUtils.isEmpty(ad.getActionText())) {
					TextView action = (TextView) adView.findViewById(R.id.ad_action);
					action.setText(ad.getActionText());
					bottomLayout.setVisibility(View.VISIBLE);
				}
				break;
			}
		}
		
		return adView;
	}
	
	private static void showStars(Context context, LinearLayout starLayout, int count) {
		if (starLayout != null) {
			// A count of zero or less shows 4 full stars; the count is not capped at the five
			// stars fillStarLayout draws.
			AdViewHelper.fillStarLayout(context, starLayout, count > 0 ? count : 4, 
					R.drawable.ad_star_full_list_single_column, 
					R.drawable.ad_star_empty_list_single_column);
		}
	}
	
	// 展示广告
	public static void showCachedAd(final Context context, final int placeId, final ViewGroup container, final AdCallback listener) {			
		// The list is the one stored in the shared map, so each removal below also consumes that
		// ad for later calls until preloadAds replaces the map.
		final ArrayList<AdItem> cached = cachedAdsByPlace.get(placeId);
		// With nothing cached the call returns without telling the listener anything.
		if (cached == null || cached.isEmpty()) {
			return;
		}
		// Forwards loaded, clicked and closed. On a failure it takes the next cached ad and passes
		// itself as that ad's listener, so the failures walk down the list until one ad loads or
		// the list is empty.
		AdCallback callback = new AdCallback() {
			
			@Override
			public void onAdClosed() {
				if (listener != null) {
					listener.onAdClosed();
				}
			}
			
			@Override
			public void onAdClicked() {
				if (listener != null) {
					listener.onAdClicked();
				}
			}
			
			@Override
			public void onAdFailed() {
				if (cached == null || cached.isEmpty()) {
					if (listener != null) {
						listener.onAdFailed();
					}
					return;
				}
				AdItem adItem = cached.get(0);
				cached.remove(0);
				// Passing this keeps the same wrapper as listener for the next ad's outcome.
				showAd(context, adItem, container, this);
			}
			
			@Override
			public void onAdLoaded() {
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		};
		// With list [A, B, C], A is shown now; if A fails, B is tried, then C. Only after C fails
		// does the caller's onAdFailed run, once.
		AdItem adItem = cached.get(0);
		cached.remove(0);
		// 展示广告
		showAd(context, adItem, container, callback);
	}
	
	public static void showAd(final Context context, AdItem adItem, final ViewGroup container,
			AdCallback listener) {
		if (adItem == null) {
			return;
		}
		// Any other source, or an Appia adType other than 1 or 2, loads nothing and calls
		// onAdFailed, so that showCachedAd moves on to the next ad.
		switch (adItem.adSource) {
		case AD_SOURCE_PUBNATIVE:
			// Only the Pubnative path passes showType.
			PubnativeAd pubnativeAd = new PubnativeAd(context, adItem.showType, adItem.adId, container);
			pubnativeAd.setListener(listener);
			if (listener != null) {
				pubnativeAd.setListener(listener);
			}
			pubnativeAd.load();
			break;
			
		case AD_SOURCE_APPIA:
			// On the Appia source, adType 2 builds an AppiaNativeAd and adType 1 builds a
			// GoogleNativeAd.
			switch (adItem.adType) {
			case 2:
				AppiaNativeAd appiaAd = new AppiaNativeAd(context, adItem.adId, container);
				if(listener != null){
					appiaAd.setListener(listener);
				}
				
				appiaAd.load();
				break;
	
			case 1:
				GoogleNativeAd googleAd = new GoogleNativeAd(context, adItem.adId, container);
				if(listener != null){
					googleAd.setListener(listener);
				}
				
				googleAd.load();
				break;

			default:
				if (listener != null) {
					listener.onAdFailed();
				}
				break;
			}
			break;

		default:
			if (listener != null) {
				listener.onAdFailed();
			}
			break;
		}
	}
	
	public static void preloadAds(final Context context) {
		initScreenSize(context);
		// AD_REQUEST_CODE is passed as the place id, so the request body carries placeid 1000.
		final AdListRequest request = new AdListRequest(context, AdViewHelper.AD_REQUEST_CODE);
		request.loadCache(AdListRequest.ALL_PLACE, new BaseRequestor.CacheListener() {
			
			@Override
			public void onCacheLoaded(BaseRequestor requestor) {
				// Cached data is used only while the map is empty, so it never replaces lists that
				// are already loaded.
				if (cachedAdsByPlace.isEmpty()) {
					cachedAdsByPlace = request.adsByPlace;
				}
			}
			
			@Override
			public void onCacheEmpty() {
			}
		});
		request.startRequest(new BaseRequestor.RequestListener() {
			@Override
			public void onSuccess(BaseRequestor requestor) {
				// A network success replaces the whole map, which refills lists that showCachedAd
				// has used up; a failure keeps the current map.
				cachedAdsByPlace = request.adsByPlace;
			}

			@Override
			public void onFailure(BaseRequestor requestor, int result) {
			}
		});
	}
}
