package com.solrovia.toolbox.utils;

import android.content.Context;

import com.solrovia.commonlib.utils.PrefUtil;

public class ToolboxUtil {

    private static final String ACTIVITY_KEY = "toolbox_activity";

    /**
     * Keeps the class name of the activity that the toolbox opens.
     */
    public static void registerActivity(Context context, String className) {
        PrefUtil.putString(context, ACTIVITY_KEY, className);
    }
}
