package com.solrovia.commonlib.theme;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtil {

	/**
	 * The app's status bar colour, the same blue as common_titlebar_bg.
	 */
	private static final int STATUS_BAR_COLOR = 0xFF1E88E5;

	public static int current() {
		return STATUS_BAR_COLOR;
	}

	public static void apply(int color, Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		activity.getWindow().setStatusBarColor(color);
	}
}
