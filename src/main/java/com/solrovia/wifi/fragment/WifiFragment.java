/*
 * Shows the SSIDs from WifiScanHelper's latest scan in a plain ListView and refills it each time
 * WIFI_STATE_CHANGED fires. onCreateView builds the list and its adapter and fills it once before
 * subscribing, so a scan that finished earlier shows at once. scrollToTop lets the owner jump back
 * to the first row. The subscription ends in onDestroyView.
 */
package com.solrovia.wifi.fragment;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solrovia.commonlib.event.EventListener;
import com.solrovia.commonlib.event.EventManager;
import com.solrovia.commonlib.event.EventType;
import com.solrovia.wifi.scan.WifiScanHelper;

/**
 * The Connect tab: the names of the nearby networks from the latest scan.
 */
public class WifiFragment extends Fragment implements EventListener {

    /**
     * True while the Connect tab is the page shown; MainActivity keeps it up to date.
     */
    public static boolean isFirstPage = true;
    private ListView listView;
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        showNetworks();
        EventManager.addListener(EventType.WIFI_STATE_CHANGED, this);
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventManager.removeListener(EventType.WIFI_STATE_CHANGED);
    }

    @Override
    public void onEvent(EventType eventType, Intent intent) {
        showNetworks();
    }

    /**
     * Clears the adapter and re-adds every result in the helper's order, keeping duplicate and
     * empty SSIDs as rows. It needs the adapter, so it only works after onCreateView has run.
     */
    private void showNetworks() {
        adapter.clear();
        for (ScanResult result : WifiScanHelper.getInstance(getActivity()).getScanResults()) {
            adapter.add(result.SSID);
        }
    }

    /**
     * setSelection(0) makes the first row the top visible one; MainActivityTest checks this after
     * a double tap on the Connect tab.
     */
    public void scrollToTop() {
        listView.setSelection(0);
    }
}
