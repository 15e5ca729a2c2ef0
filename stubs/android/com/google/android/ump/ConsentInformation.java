/* Plain stand-in for Google's User Messaging Platform (consent for ads, not served here). */
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();
}
