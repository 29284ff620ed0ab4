package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the SmartTabLayout library's list of fragment page items.
 */
public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {

    final Context context;

    public FragmentPagerItems(Context context) {
        this.context = context;
    }
}
