/*
 * Fetches the SDK config once, in the background, and hands its "configs" object to MoboConfig,
 * where later getConfig calls read it. Until that answer arrives, and after a failed request,
 * MoboConfig keeps whatever it held before; a failure is only logged.
 */
package com.solrovia.mobo.sdk;

import android.content.Context;
import android.util.Log;

import com.solrovia.commonlib.requestor.Request;
import com.solrovia.commonlib.requestor.RequestUrls;
import com.solrovia.mobo.sdk.config.MoboConfig;

public class MoboSDK {

	private static final String TAG = "MoboSDK";

	/**
	 * Loads the SDK's config from the config server into MoboConfig, in the background.
	 */
	public static void init(Context context) {
		new Request(context, RequestUrls.getSdkConfigUrl()).send(new Request.RequestCallback() {
			@Override
			public void onSuccess(Request request) {
				MoboConfig.update(request.getResponseJson().optJSONObject("configs"));
			}

			@Override
			public void onFailure(Request request, int errorCode) {
				Log.d(TAG, "config not loaded: " + errorCode);
			}
		});
	}
}
