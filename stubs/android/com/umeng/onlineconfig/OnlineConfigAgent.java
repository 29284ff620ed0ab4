package com.umeng.onlineconfig;

import android.content.Context;

/**
 * Stand-in for the online-config SDK: it answers from the parameters that the config service left
 * in its local store, a SharedPreferences file of its own.
 */
public class OnlineConfigAgent {

    private static final String STORE = "onlineconfig_agent_online_setting";
    private static final OnlineConfigAgent instance = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    /**
     * "" for a parameter that the service has not stored.
     */
    public String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(key, "");
    }
}
