package com.solrovia.cardsmodule.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A discover card: an app offered for download. cardType decides which install event
 * MainActivity.reportInstall reports for it.
 */
public class CardModel {
    public int cardType;
    public int cardId;
    public String title;
    public String packageName;
    public String downloadUrl;

    public void parse(JSONObject json) throws JSONException {
        cardType = json.getInt("cardType");
        cardId = json.getInt("cardId");
        title = json.getString("title");
        packageName = json.getString("packageName");
        downloadUrl = json.getString("downloadUrl");
    }

    /**
     * The text that the discover list shows.
     */
    @Override
    public String toString() {
        return title;
    }
}
