// Stand-in for the Audience Network ad service (com.facebook.ads): it serves no ad.
package com.facebook.ads;

public interface Ad {
}
