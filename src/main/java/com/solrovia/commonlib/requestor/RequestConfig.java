package com.solrovia.commonlib.requestor;

public class RequestConfig {

	/**
	 * GET sends no body; POST sends getParams() as a form; POST_ENCRYPT sends the bytes of
	 * getPostBody().
	 */
	public enum Method {
		GET, POST, POST_ENCRYPT
	}
}
