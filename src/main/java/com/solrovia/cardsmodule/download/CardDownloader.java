package com.solrovia.cardsmodule.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.solrovia.cardsmodule.model.CardModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Downloads a card's app through the system's DownloadManager and remembers the card by its
 * package name, so that the app's install can be reported for that card.
 */
public class CardDownloader {

    private static final Map<String, CardModel> downloads = new HashMap<String, CardModel>();

    public static void download(Context context, CardModel card) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(card.downloadUrl));
        request.setTitle(card.title);
        downloads.put(card.packageName, card);
        manager.enqueue(request);
    }

    /**
     * Null for a package whose download did not start here.
     */
    public static CardModel findByPackage(String packageName) {
        return downloads.get(packageName);
    }
}
