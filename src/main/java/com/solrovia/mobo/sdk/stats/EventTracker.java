/*
 * Passes each tracked event key to MoboStats.onEvent unchanged.
 */
package com.solrovia.mobo.sdk.stats;

import android.content.Context;

public class EventTracker {

	public static void onEvent(Context context, String key) {
		MoboStats.onEvent(context, key);
	}
}
