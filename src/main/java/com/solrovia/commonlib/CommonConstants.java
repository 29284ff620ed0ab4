package com.solrovia.commonlib;

public class CommonConstants {
	/**
	 * The channel that this build reports its stats events under.
	 */
	public static final String CHANNEL_ID = "solrovia_official";
}
