/*
 * Shows one Google native express ad inside a caller's container and forwards its life cycle to an
 * AdCallback. load checks the API level and ad unit id, then loadAd builds a NativeExpressAdView,
 * registers this object as its AdListener and starts the request. The overrides below receive the
 * results: on success the view replaces the container's children, and every outcome is reported to
 * the listener and to EventTracker.
 */
package com.solrovia.ad.google;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.solrovia.ad.base.AdCallback;
import com.solrovia.mobo.sdk.stats.EventTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

public class GoogleNativeAd extends AdListener{
	
	private Context context;
	private ViewGroup container;
	private String adUnitId;
	private NativeExpressAdView adView;
	private AdCallback listener;
	
	public GoogleNativeAd(Context context, String adUnitId,ViewGroup container) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.container = container;
	}
	
	// 加载广告
	public void load() {
		// If the API level is below GINGERBREAD or the ad unit id is null or empty, nothing loads
		// and no callback fires, so the listener hears neither success nor failure.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && adUnitId != null && adUnitId.length() > 0) {
			loadAd();
		}
	}
	
	public View getAdView() {
		return adView;
	}
	
	public View getContainer() {
		return container;
	}
	
	// 销毁广告
	public void destroy() {
		// adView stays null until loadAd runs, so destroy before a passing load does nothing.
		if (adView != null) {
			adView.destroy();
		}
	}
	
	public void setListener(AdCallback listener) {
		this.listener = listener;
	}
	
	
	private void loadAd() {
		// Each call builds a new view and overwrites the adView reference.
		adView = new NativeExpressAdView(context);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.setAdUnitId(adUnitId);
		// AdSize.FULL_WIDTH spans the container; the height is 250 dp.
		adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 250));
		// Without this registration none of the overrides below would be called.
		adView.setAdListener(this);
		adView.loadAd(adRequest);
		Log.d("Google", "Google loadSingleAd...");
		EventTracker.onEvent(context, "2009915");
	}	
	
	
	public Context getContext() { 
		// With a container, this returns that container's application context, not the
		// constructor's context.
		if (container != null) {
			return container.getContext().getApplicationContext();
		}
		return context;
		
	}
	
    @Override
    public void onAdLoaded() {
    	if (container != null) {
        	// Clearing first leaves this ad as the container's only child; with no container the
        	// view is never attached, but the listener is still told.
        	container.removeAllViews();
    		adView.setVisibility(View.VISIBLE);
    		container.addView(adView);
    	}
    	if (listener != null) {
    		listener.onAdLoaded();
    	}
    	EventTracker.onEvent(context, "2009916");
		Log.d("Google", "Google native ad loaded successfully. Showing ad...");
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    	// AdViewHelper.showCachedAd reacts to this failure by trying its next cached ad.
    	if (listener != null) {
    		listener.onAdFailed();
    	}
    	EventTracker.onEvent(context, "2009917");
		Log.d("Google", "Google native ad failed to load==" + errorCode);
    }

    @Override
    public void onAdClicked() {
    	if (listener != null) {
    		listener.onAdClicked();
    	}
    	EventTracker.onEvent(context, "2009918");
		Log.d("Google", "Google native ad clicked.");
    }

    @Override
    public void onAdClosed() {
    	if (listener != null) {
    		listener.onAdClosed();
    	}
    	EventTracker.onEvent(context, "2009919");
		Log.d("Google", "Google native ad closed.");
    }
}
