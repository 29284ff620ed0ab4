package com.solrovia.config;

/**
 * The online-config values that MainActivity.loadOnlineConfig publishes.
 */
public class ConfigStore {
	public static String showCards;
	public static String valueB;
	public static String valueD;
}
