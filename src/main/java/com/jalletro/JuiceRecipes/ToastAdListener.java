/*
 * Ad listener whose callbacks all do nothing. MainActivity subclasses it to show an interstitial
 * once it loads, and reaches these methods first through super.
 */
package com.jalletro.JuiceRecipes;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAdLoaded() {
       
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // With only a default branch, every error code is ignored alike.
        switch (errorCode) {
    default:
        break;
}

    }

    @Override
    public void onAdOpened() {
        
    }

    @Override
    public void onAdClosed() {
        
    }

    @Override
    public void onAdLeftApplication() {
        
    }
}
