/*
 * Plain stand-in for the ad listener (not rebuilt here): the app overrides what it needs.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
