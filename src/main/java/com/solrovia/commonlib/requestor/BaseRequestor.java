/*
 * Runs one HTTP request on a shared thread pool and reports the outcome on the main thread.
 * startRequest calls send, which builds a body according to the method, then passes the answer to
 * the subclass's handleResponse; with useCache set, an accepted answer is stored in a
 * SharedPreferences cache. loadCache replays a stored answer through the same handleResponse on
 * the calling thread and sets the key that later successes are written under. It must therefore
 * run before startRequest for caching to happen. A failure reports errorCode, and any exception
 * resets that code to ERROR_NETWORK.
 */
package com.solrovia.commonlib.requestor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.NameValuePair;

/**
 * Sends one request off the main thread and calls its listener back on the main thread. A request
 * with useCache keeps each successful response under the key given to loadCache.
 */
public abstract class BaseRequestor {

	public interface CacheListener {
		void onCacheLoaded(BaseRequestor requestor);

		void onCacheEmpty();
	}

	public interface RequestListener {
		void onSuccess(BaseRequestor requestor);

		void onFailure(BaseRequestor requestor, int result);
	}

	/**
	 * The failure code when the server could not be reached or its answer could not be read.
	 */
	public static final int ERROR_NETWORK = -1;
	private static final String TAG = "BaseRequestor";
	private static final String CACHE_PREF = "requestor_cache";
	private static final int TIMEOUT_MS = 10000;
	/**
	 * A cached pool gives each request an idle or new thread, so several requests run at once.
	 */
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	protected Context context;
	protected String url;
	protected boolean useCache;
	protected boolean useEncrypt;
	/**
	 * Subclasses set this before handleResponse returns false; it starts as ERROR_NETWORK.
	 */
	protected int errorCode = ERROR_NETWORK;
	private RequestConfig.Method method = RequestConfig.Method.GET;
	private String cacheKey;

	public BaseRequestor(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	public void setMethod(RequestConfig.Method method) {
		this.method = method;
	}

	/**
	 * Returns true when the response was accepted; false, or an exception, fails the request.
	 */
	protected abstract boolean handleResponse(String response) throws Exception;

	protected List<NameValuePair> getParams() {
		return null;
	}

	protected byte[] getPostBody() {
		return null;
	}

	public void startRequest(final RequestListener listener) {
		// The handler is bound to the main looper, so the callbacks reach the UI thread whatever
		// thread startRequest is called on.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		executor.execute(new Runnable() {
			@Override
			public void run() {
				boolean success = false;
				try {
					String response = send();
					success = handleResponse(response);
					// Only answers that handleResponse accepts are cached, so a rejected reply
					// never overwrites a good stored one.
					if (success && useCache && cacheKey != null) {
						cache().edit().putString(cacheKey, response).apply();
					}
				} catch (Exception e) {
					Log.d(TAG, "request failed: " + url + " " + e);
					// Replaces any code that handleResponse set, since an exception means the
					// answer was unreachable or unreadable.
					errorCode = ERROR_NETWORK;
				}
				// Copied into a final local so the posted runnable can read it.
				final boolean result = success;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (listener == null) {
							return;
						}
						if (result) {
							listener.onSuccess(BaseRequestor.this);
						} else {
							listener.onFailure(BaseRequestor.this, errorCode);
						}
					}
				});
			}
		});
	}

	/**
	 * Passes the response last kept under key through handleResponse, on the calling thread. The
	 * key is also where this request keeps its own response when useCache is set.
	 */
	public void loadCache(String key, CacheListener listener) {
		cacheKey = key;
		// The null default lets an absent key be told apart from a stored empty string.
		String cached = cache().getString(key, null);
		try {
			if (cached != null && handleResponse(cached)) {
				listener.onCacheLoaded(this);
				return;
			}
		} catch (Exception e) {
			Log.d(TAG, "cache unreadable: " + key + " " + e);
		}
		listener.onCacheEmpty();
	}

	private SharedPreferences cache() {
		return context.getSharedPreferences(CACHE_PREF, Context.MODE_PRIVATE);
	}

	private String send() throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT_MS);
		conn.setReadTimeout(TIMEOUT_MS);
		byte[] body = null;
		if (method == RequestConfig.Method.POST) {
			body = form(getParams()).getBytes("UTF-8");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		} else if (method == RequestConfig.Method.POST_ENCRYPT) {
			body = getPostBody();
			conn.setRequestProperty("Content-Type", useEncrypt ? "application/octet-stream" : "application/json");
		}
		if (body != null) {
			conn.setDoOutput(true);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body);
			}
		}
		// Any status other than 200 throws, so the request fails with ERROR_NETWORK.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + conn.getResponseCode());
		}
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		}
	}

	private static String form(List<NameValuePair> params) throws Exception {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (NameValuePair pair : params) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				// Each name and value is URL-encoded and the pairs are joined with '&'; for
				// example, pairs (a, "x y") and (b, "1") give "a=x+y&b=1".
				sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
		}
		return sb.toString();
	}
}
