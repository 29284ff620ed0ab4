package com.solrovia.commonlib.requestor;

import android.content.Context;

import org.json.JSONObject;

/**
 * A JSON request that keeps the whole answer for its callback to read.
 */
public class Request extends JsonRequestor {

	public interface RequestCallback {
		void onFailure(Request request, int errorCode);

		void onSuccess(Request request);
	}

	private JSONObject responseJson;

	public Request(Context context, String url) {
		super(context, url);
	}

	/**
	 * A null callback sends the request without waiting for its answer.
	 */
	public void send(final RequestCallback callback) {
		startRequest(callback == null ? null : new RequestListener() {
			@Override
			public void onSuccess(BaseRequestor requestor) {
				callback.onSuccess(Request.this);
			}

			@Override
			public void onFailure(BaseRequestor requestor, int result) {
				callback.onFailure(Request.this, result);
			}
		});
	}

	public JSONObject getResponseJson() {
		return responseJson;
	}

	@Override
	protected void parseResult(JSONObject result) {
		responseJson = result;
	}
}
