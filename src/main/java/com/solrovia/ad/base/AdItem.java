package com.solrovia.ad.base;

/**
 * One ad of a placement, as AdListRequest parses it.
 */
public class AdItem {
	public int showType;
	public int adType;
	public int adSource;
	public int index;
	public String adId;
}
