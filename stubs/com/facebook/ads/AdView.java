// Stand-in for the Audience Network ad service (com.facebook.ads): it serves no ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty view as high as its AdSize; loadAd loads nothing. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight(Math.round(adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
    }

    /** Nothing was loaded, so there is nothing to release. */
    public void destroy() {
    }
}
