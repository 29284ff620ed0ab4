/*
 * Fetches a native ad's JSON, renders it and reports the outcome to one listener. load sends a
 * GET. On success, show reads the "ad" object and passes its click and impression URLs to
 * AdViewHelper in a map; the NativeAd getters read their fields from that same object. A failed
 * request or a missing required field ends in fail, which logs and calls onAdFailed.
 */
package com.solrovia.ad.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.solrovia.ad.util.AdViewHelper;
import com.solrovia.commonlib.requestor.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A native ad that its network serves as JSON at a URL. load() fetches it, lays it out with
 * AdViewHelper.createAdView and puts it alone in the container; a tap opens its click URL. Any
 * failure, an unknown ad id included, calls onAdFailed.
 */
public abstract class ServerNativeAd implements NativeAd {

	private static final String TAG = "ServerNativeAd";
	private final Context context;
	private final String url;
	private final int style;
	private final ViewGroup container;
	private AdCallback listener;
	/**
	 * Set by show, and read by the NativeAd getters, so those getters need a successful load
	 * first.
	 */
	private JSONObject ad;

	protected ServerNativeAd(Context context, String url, int style, ViewGroup container) {
		this.context = context;
		this.url = url;
		this.style = style;
		this.container = container;
	}

	public void setListener(AdCallback listener) {
		this.listener = listener;
	}

	public void load() {
		new Request(context, url).send(new Request.RequestCallback() {
			@Override
			public void onSuccess(Request request) {
				try {
					show(request.getResponseJson());
				} catch (JSONException e) {
					fail(e.toString());
				}
			}

			@Override
			public void onFailure(Request request, int errorCode) {
				fail("code " + errorCode);
			}
		});
	}

	private void fail(String reason) {
		Log.d(TAG, "ad failed: " + url + " " + reason);
		if (listener != null) {
			listener.onAdFailed();
		}
	}

	private void show(JSONObject json) throws JSONException {
		ad = json.getJSONObject("ad");
		final String clickUrl = ad.getString("clickUrl");
		Map<String, Object> map = new HashMap<>();
		map.put(AdViewHelper.AD_CLICK_URL_KEY, clickUrl);
		map.put(AdViewHelper.AD_IMPRESSION_URL_KEY, ad.getString("impressionUrl"));
		View adView = AdViewHelper.createAdView(style, context, this, map);
		adView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// FLAG_ACTIVITY_NEW_TASK lets the link open even when the stored context is not an
				// Activity.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
				if (listener != null) {
					listener.onAdClicked();
				}
			}
		});
		// Clearing first makes a repeated load replace the ad on screen rather than add a second
		// one.
		container.removeAllViews();
		container.addView(adView);
		if (listener != null) {
			listener.onAdLoaded();
		}
	}

	@Override
	public String getIconUrl() {
		// optString and optInt give "" and 0 for an absent field, so an ad with sparse fields
		// still renders.
		return ad.optString("iconUrl");
	}

	@Override
	public String getName() {
		return ad.optString("name");
	}

	@Override
	public String getText() {
		return ad.optString("text");
	}

	@Override
	public String getPicUrl() {
		return ad.optString("picUrl");
	}

	@Override
	public String getActionText() {
		return ad.optString("actionText");
	}

	@Override
	public int getStarCount() {
		return ad.optInt("starCount");
	}
}
