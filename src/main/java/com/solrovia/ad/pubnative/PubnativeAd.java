package com.solrovia.ad.pubnative;

import android.content.Context;
import android.view.ViewGroup;

import com.solrovia.ad.base.ServerNativeAd;
import com.solrovia.commonlib.requestor.RequestUrls;

/**
 * A Pubnative native ad, laid out in its placement's show type.
 */
public class PubnativeAd extends ServerNativeAd {

	public PubnativeAd(Context context, int showType, String adId, ViewGroup container) {
		super(context, RequestUrls.getPubnativeAdUrl(adId), showType, container);
	}
}
