/*
 * Fetches the ad list for one place id from the ad list URL. getPostBody sends {"placeid": id} as
 * UTF-8 text encrypted with CommonConfig.CRYPT_KEY. handleResponse Base64-decodes and decrypts the
 * reply, checks its code and passes it to parseResult. parseResult fills adsByPlace with one list
 * of AdItem per place. The constructor turns on caching and encryption and selects the
 * POST_ENCRYPT method.
 */
package com.solrovia.ad.request;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.Base64;
import com.solrovia.ad.base.AdItem;
import com.solrovia.commonlib.CommonConfig;
import com.solrovia.commonlib.crypto.CryptoUtil;
import com.solrovia.commonlib.requestor.JsonRequestor;
import com.solrovia.commonlib.requestor.RequestConfig;
import com.solrovia.commonlib.requestor.RequestUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class AdListRequest extends JsonRequestor{
	public static final String ALL_PLACE = "allplace" ;
	private int placeId;
	/**
	 * Key is each entry's placeid; a repeated placeid replaces the earlier list.
	 */
	public Map<Integer, ArrayList<AdItem>> adsByPlace = new HashMap<>();
	
	public AdListRequest(Context context, int placeId) {
		super(context, RequestUrls.getAdListUrl());
		this.useCache = true;
		this.useEncrypt = true;
		this.placeId = placeId;
		setMethod(RequestConfig.Method.POST_ENCRYPT);
	}
	
	@Override
	protected void parseResult(JSONObject info) throws Exception {
		JSONArray jsonArray = info.getJSONArray("data");
		for (int i = 0; i < jsonArray.length(); i++) {

			// Each entry must hold placeid, showtype and adlist; a missing key throws a
			// JSONException out of parseResult.
			JSONObject js = (JSONObject) jsonArray.get(i);
			int place = js.getInt("placeid");
			JSONArray adArray = js.getJSONArray("adlist");
			ArrayList<AdItem> ads = new ArrayList<AdItem>();
			for (int j = 0; j < adArray.length(); j++) {
				AdItem ad = new AdItem();
				// showtype comes from the place entry, not the ad, so every ad in one place shares
				// it.
				ad.showType = js.getInt("showtype");
				JSONObject jsAd = (JSONObject) adArray.get(j);
				ad.adType = jsAd.getInt("adtype");
				ad.adId = jsAd.getString("adid");
				ad.adSource = jsAd.getInt("adsource");
				ad.index = jsAd.getInt("index");
				ads.add(ad);
			}
			adsByPlace.put(place, ads);
		}
	}

	@Override
	protected List<NameValuePair> getParams() {
		return null;
	}

	@Override
	protected synchronized boolean handleResponse(String response) throws Exception {
		// A null or empty response returns false before any decoding.
		if (TextUtils.isEmpty(response)) {
			return false;
		}
		byte[] encrypted = Base64.decodeFast(response);
		String strResponse = new String(
				CryptoUtil.decrypt(encrypted, encrypted.length, CommonConfig.CRYPT_KEY), "UTF-8");
		JSONObject info = new JSONObject(strResponse);
		int code = info.getInt("code");
		// A non-zero code goes to onErrorCode and returns false, leaving adsByPlace unchanged.
		if (code != 0) {
			onErrorCode(code);
			return false;
		}
		parseResult(info);
		return true;
	}

	@Override
	protected byte[] getPostBody() {
		Map<String, Object> params = new HashMap<>();
		// For placeId 1000 the plain body is {"placeid":1000}.
		params.put("placeid", placeId);
		String requestText = JSON.toJSONString(params);
		byte[] datas = null;
		try {
			datas = requestText.getBytes("UTF-8");
			// 加密
			datas = CryptoUtil.encrypt(datas, datas.length, CommonConfig.CRYPT_KEY);
		} catch (Exception e1) {
			// After an exception datas keeps its last value: null if getBytes threw, the
			// unencrypted bytes if encryption threw.
			e1.printStackTrace();
		}
		return datas;
	}

}
