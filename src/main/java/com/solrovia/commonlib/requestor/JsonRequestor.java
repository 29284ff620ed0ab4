package com.solrovia.commonlib.requestor;

import android.content.Context;

import org.json.JSONObject;

/**
 * A request whose answer is a JSON object; a non-zero "code" in it fails the request with that
 * code.
 */
public abstract class JsonRequestor extends BaseRequestor {

	public JsonRequestor(Context context, String url) {
		super(context, url);
	}

	protected abstract void parseResult(JSONObject result) throws Exception;

	protected void onErrorCode(int code) {
		errorCode = code;
	}

	@Override
	protected boolean handleResponse(String response) throws Exception {
		JSONObject json = new JSONObject(response);
		int code = json.optInt("code", 0);
		if (code != 0) {
			onErrorCode(code);
			return false;
		}
		parseResult(json);
		return true;
	}
}
