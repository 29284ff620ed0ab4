/*
 * The Discover tab lists the server's discover cards and starts downloading a card's app when that
 * card is tapped. The list is built in code and filled once per view creation by a GET of the
 * discover URL. Each entry of the answer's "items" array becomes a CardModel row, shown by its
 * title through toString. A failed request or an unreadable answer is only logged, and the list
 * stays as it was.
 */
package com.solrovia.discover.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solrovia.cardsmodule.download.CardDownloader;
import com.solrovia.cardsmodule.model.CardModel;
import com.solrovia.commonlib.requestor.Request;
import com.solrovia.commonlib.requestor.RequestUrls;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The Discover tab: the server's discover cards; a tap on one downloads its app.
 */
public class DiscoverFragment extends Fragment {

    private static final String TAG = "DiscoverFragment";
    private ListView listView;
    private ArrayAdapter<CardModel> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        adapter = new ArrayAdapter<CardModel>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // CardDownloader also records the card under its package name, so a later install
                // can be matched to this card.
                CardDownloader.download(getActivity(), adapter.getItem(position));
            }
        });
        loadCards();
        return listView;
    }

    private void loadCards() {
        new Request(getActivity(), RequestUrls.getDiscoverCardUrl()).send(new Request.RequestCallback() {
            @Override
            public void onSuccess(Request request) {
                try {
                    JSONArray items = request.getResponseJson().getJSONArray("items");
                    // The list is cleared before parsing so a new answer replaces the old rows
                    // rather than adding to them. If one item fails to parse, the cards before it
                    // stay shown and the rest are skipped.
                    adapter.clear();
                    for (int i = 0; i < items.length(); i++) {
                        CardModel card = new CardModel();
                        card.parse(items.getJSONObject(i));
                        adapter.add(card);
                    }
                } catch (JSONException e) {
                    Log.d(TAG, "cards unreadable: " + e);
                }
            }

            @Override
            public void onFailure(Request request, int errorCode) {
                Log.d(TAG, "cards not loaded: " + errorCode);
            }
        });
    }

    public void scrollToTop() {
        // Selecting row 0 jumps the list to its top without animation.
        listView.setSelection(0);
    }
}
