// Stand-in for the Audience Network ad service (com.facebook.ads): it serves no ad.
package com.facebook.ads;

import android.content.Context;

/** Every load fails through the listener's onError, as for an unknown placement; show shows nothing. */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad served for placement " + placementId));
        }
    }

    public void show() {
    }

    /** Drops the listener, so a load that ends later reaches no one. */
    public void destroy() {
        listener = null;
    }
}
