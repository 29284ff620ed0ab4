package com.solrovia.commonlib;

public class CommonConfig {
	/**
	 * The AES key (16 bytes) that the ad-list request and its server share.
	 */
	public static final String CRYPT_KEY = "SolroviaSpeedKey";
}
