package com.google.android.gms.ads;

import android.content.Context;

import d.c.b.a.a.a0.b_2;
import d.c.b.a.a.a0.c_2;

/** Stand-in for the Google Mobile Ads SDK (an ad service): a(context, listener) is initialize. */
public class MobileAds {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
