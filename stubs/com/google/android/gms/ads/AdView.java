package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import d.c.b.a.a.f_2;

/** Stand-in for the ads SDK's banner view: a(request) is loadAd, and no ad is to be had. */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(f_2 request) {
    }
}
