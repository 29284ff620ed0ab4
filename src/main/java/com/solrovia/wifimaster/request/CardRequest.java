package com.solrovia.wifimaster.request;

import android.content.Context;

import com.solrovia.commonlib.requestor.Request;
import com.solrovia.commonlib.requestor.RequestUrls;

/**
 * Fetches the splash cards; the answer's "items" holds one CardInfo each.
 */
public class CardRequest extends Request {

    public CardRequest(Context context) {
        super(context, RequestUrls.getSplashCardUrl());
    }
}
