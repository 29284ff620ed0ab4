package com.solrovia.commonlib.requestor;

/**
 * Every server URL is built from one host, which the system property solrovia.host can point
 * elsewhere (the stand-in backend on localhost, for instance).
 */
public class RequestUrls {

	private static final String DEFAULT_HOST = "api.solrovia.com";

	private static String base() {
		return "http://" + System.getProperty("solrovia.host", DEFAULT_HOST);
	}

	public static String getAdListUrl() {
		return base() + "/ad/list";
	}

	public static String getPubnativeAdUrl(String adId) {
		return base() + "/pubnative/" + adId;
	}

	public static String getAppiaAdUrl(String adId) {
		return base() + "/appia/" + adId;
	}

	public static String getSplashCardUrl() {
		return base() + "/splash/cards";
	}

	public static String getDiscoverCardUrl() {
		return base() + "/discover/cards";
	}

	public static String getLoginUrl() {
		return base() + "/account/login";
	}

	public static String getUserInfoUrl(String userId) {
		return base() + "/account/user/" + userId;
	}

	public static String getSdkConfigUrl() {
		return base() + "/sdk/config";
	}

	public static String getStatsUrl() {
		return base() + "/stats/event";
	}
}
