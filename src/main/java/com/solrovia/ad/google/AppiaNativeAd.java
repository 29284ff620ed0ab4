package com.solrovia.ad.google;

import android.content.Context;
import android.view.ViewGroup;

import com.solrovia.ad.base.ServerNativeAd;
import com.solrovia.ad.util.AdViewHelper;
import com.solrovia.commonlib.requestor.RequestUrls;

/**
 * An Appia native ad, always laid out as a card.
 */
public class AppiaNativeAd extends ServerNativeAd {

	public AppiaNativeAd(Context context, String adId, ViewGroup container) {
		super(context, RequestUrls.getAppiaAdUrl(adId), AdViewHelper.AD_STYLE_CARD, container);
	}
}
