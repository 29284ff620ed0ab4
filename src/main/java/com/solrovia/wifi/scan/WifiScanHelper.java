/*
 * Holds one process-wide wrapper around WifiManager. Its receiver copies the system's scan results
 * each time SCAN_RESULTS_AVAILABLE_ACTION arrives and then fires WIFI_STATE_CHANGED. Callers start
 * a scan with start, wait for that event and then read getScanResults.
 */
package com.solrovia.wifi.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.solrovia.commonlib.event.EventManager;
import com.solrovia.commonlib.event.EventType;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for Wi-Fi networks and keeps the latest results; WIFI_STATE_CHANGED tells that they
 * changed.
 */
public class WifiScanHelper {

    private static WifiScanHelper instance;
    private final WifiManager wifiManager;
    /**
     * Starts empty, so a read before the first broadcast gives an empty list rather than null.
     */
    private List<ScanResult> scanResults = new ArrayList<ScanResult>();

    private WifiScanHelper(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The field gets a new list reference rather than being refilled, so a list that a
                // reader already holds keeps its old contents.
                scanResults = wifiManager.getScanResults();
                EventManager.fireEvent(EventType.WIFI_STATE_CHANGED);
            }
        }, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
    }

    public static synchronized WifiScanHelper getInstance(Context context) {
        if (instance == null) {
            // The receiver is registered on this context and never unregistered here, so the
            // application context is used rather than the caller's activity.
            instance = new WifiScanHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The results come later, when the system says they are ready.
     */
    public void start() {
        wifiManager.startScan();
    }

    public List<ScanResult> getScanResults() {
        return scanResults;
    }
}
