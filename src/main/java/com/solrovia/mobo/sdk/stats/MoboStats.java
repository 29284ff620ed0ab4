/*
 * Turns each stats event into name/value pairs and posts them with one Request per event. onEvent
 * sends only the key as "event". reportCardEvent sends channel, event, action, card type and card
 * id, with the numbers turned into decimal strings. Both go through send, which logs the pairs
 * before posting.
 */
package com.solrovia.mobo.sdk.stats;

import android.content.Context;
import android.util.Log;

import com.solrovia.commonlib.requestor.Request;
import com.solrovia.commonlib.requestor.RequestConfig;
import com.solrovia.commonlib.requestor.RequestUrls;

import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sends each event to the stats server in the background; a lost event is not sent again.
 */
public class MoboStats {

	private static final String TAG = "MoboStats";

	public static void onEvent(Context context, String key) {
		send(context, new BasicNameValuePair("event", key));
	}

	public static void reportCardEvent(String channel, String event, int action, int cardType, int cardId) {
		send(null, new BasicNameValuePair("channel", channel), new BasicNameValuePair("event", event),
				new BasicNameValuePair("action", String.valueOf(action)),
				new BasicNameValuePair("cardType", String.valueOf(cardType)),
				new BasicNameValuePair("cardId", String.valueOf(cardId)));
	}

	private static void send(Context context, final NameValuePair... params) {
		Log.d(TAG, "event " + Arrays.toString(params));
		// getParams is overridden so that Request gets exactly the pairs given here, in their
		// order; for a card event that is channel, event, action, cardType, cardId.
		Request request = new Request(context, RequestUrls.getStatsUrl()) {
			@Override
			protected List<NameValuePair> getParams() {
				return Arrays.asList(params);
			}
		};
		request.setMethod(RequestConfig.Method.POST);
		// The callback is null, so nothing in this class learns whether the post arrived.
		request.send(null);
	}
}
