package com.solrovia.wifimaster.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One splash card: the image to show and the page that a tap on it opens.
 */
public class CardInfo {
    public String imageUrl;
    public String targetUrl;

    public void parse(JSONObject json) throws JSONException {
        imageUrl = json.getString("imageUrl");
        targetUrl = json.getString("targetUrl");
    }
}
