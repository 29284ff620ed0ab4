package com.solrovia.ad.base;

/**
 * The content of a native ad, which AdViewHelper.createAdView lays out.
 */
public interface NativeAd {
	String getIconUrl();

	String getName();

	String getText();

	String getPicUrl();

	String getActionText();

	int getStarCount();
}
