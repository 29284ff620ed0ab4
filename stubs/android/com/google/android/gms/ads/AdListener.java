package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener, under the shrunk callback names that the app
 * overrides.
 */
public abstract class AdListener {
    /** The ad loaded. */
    public void f() {
    }

    /** The ad was clicked. */
    public void g() {
    }

    /** The ad was closed. */
    public void h() {
    }

    /** The ad left the application. */
    public void i() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
