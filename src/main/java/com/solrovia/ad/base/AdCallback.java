/*
 * The callbacks an ad uses to report that it loaded, failed, was clicked or was closed.
 */
package com.solrovia.ad.base;

public interface AdCallback {
	void onAdLoaded();

	void onAdFailed();

	void onAdClicked();

	void onAdClosed();
}
