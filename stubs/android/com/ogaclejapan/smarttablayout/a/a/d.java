package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the SmartTabLayout library's list of fragment page items.
 */
public class d extends ArrayList<b_2> {

    final Context context;

    public d(Context context) {
        this.context = context;
    }
}
