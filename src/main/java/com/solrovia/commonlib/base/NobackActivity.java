package com.solrovia.commonlib.base;

import android.support.v4.app.FragmentActivity;

/**
 * The base of the app's screens that handle the back key themselves (see MainActivity.onKeyDown).
 */
public class NobackActivity extends FragmentActivity {
}
