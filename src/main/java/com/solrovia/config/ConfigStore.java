package com.solrovia.config;

/**
 * The online-config values that MainActivity.loadOnlineConfig publishes; valueA is the show-cards
 * flag.
 */
public class ConfigStore {
	public static String valueA;
	public static String valueB;
	public static String valueD;
}
