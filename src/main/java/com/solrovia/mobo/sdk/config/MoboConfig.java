package com.solrovia.mobo.sdk.config;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The SDK's config values by id, as the config server last sent them.
 */
public class MoboConfig {

	private static final Map<Integer, String> configs = new ConcurrentHashMap<>();

	/**
	 * Null until MoboSDK.init has loaded the config, and for an id that the server did not send.
	 */
	public static String getConfig(int id) {
		return configs.get(id);
	}

	public static void update(JSONObject json) {
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String key = keys.next();
			configs.put(Integer.valueOf(key), json.optString(key));
		}
	}
}
