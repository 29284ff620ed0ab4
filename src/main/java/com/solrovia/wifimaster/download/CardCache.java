package com.solrovia.wifimaster.download;

import android.util.Log;

import com.solrovia.mobo.sdk.file.FileUtil;
import com.solrovia.wifimaster.model.CardInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the splash cards for the later starts of this process and downloads their images to
 * FileUtil.getLocalPath, so that a later start can show a card from disk. Used on the main thread.
 */
public class CardCache {

    private static final String TAG = "CardCache";
    private static final List<CardInfo> keptCards = new ArrayList<CardInfo>();
    private static final ExecutorService downloader = Executors.newSingleThreadExecutor();

    /**
     * Keeps the cards in place of those kept before, starts their image downloads and returns
     * the first card, the one to show now; null for an empty list.
     */
    public static CardInfo selectCard(List<CardInfo> cards) {
        keptCards.clear();
        keptCards.addAll(cards);
        for (final CardInfo card : cards) {
            downloader.execute(new Runnable() {
                @Override
                public void run() {
                    download(card.imageUrl);
                }
            });
        }
        return cards.isEmpty() ? null : cards.get(0);
    }

    public static CardInfo peek() {
        return keptCards.isEmpty() ? null : keptCards.get(0);
    }

    public static void remove(CardInfo card) {
        keptCards.remove(card);
    }

    /**
     * Writes to a temporary file first, so that the image file exists only once it is whole.
     */
    private static void download(String url) {
        File file = new File(FileUtil.getLocalPath(url));
        File part = new File(file.getPath() + ".part");
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            Log.d(TAG, "image not downloaded: " + url + " " + e);
        }
    }
}
