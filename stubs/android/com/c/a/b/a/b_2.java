package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Stand-in for the image loader's failure reason, under its shrunk name.
 */
public class b_2 {

    public final FailReason reason;

    public b_2(FailReason reason) {
        this.reason = reason;
    }
}
