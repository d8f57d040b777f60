// Stand-in for the Audience Network ad service (com.facebook.ads): it serves no ad.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
