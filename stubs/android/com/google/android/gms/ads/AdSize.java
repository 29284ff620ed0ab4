package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads size, in dp; a width of -1 is the full width.
 */
public class AdSize {

    public static final int FULL_WIDTH = -1;
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
