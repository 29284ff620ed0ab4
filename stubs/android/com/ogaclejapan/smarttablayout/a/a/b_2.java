package com.ogaclejapan.smarttablayout.a.a;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Stand-in for the SmartTabLayout library's fragment page item: a title and the Fragment class
 * that the page shows.
 */
public class b_2 {

    final CharSequence title;
    private final Class<? extends Fragment> fragmentClass;

    private b_2(CharSequence title, Class<? extends Fragment> fragmentClass) {
        this.title = title;
        this.fragmentClass = fragmentClass;
    }

    public static b_2 a(CharSequence title, Class<? extends Fragment> fragmentClass) {
        return new b_2(title, fragmentClass);
    }

    Fragment instantiate(Context context) {
        return Fragment.instantiate(context, fragmentClass.getName());
    }
}
