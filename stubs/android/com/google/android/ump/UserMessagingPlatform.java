/* Plain stand-in for Google's User Messaging Platform (consent for ads, not served here). */
package com.google.android.ump;

import android.content.Context;

public class UserMessagingPlatform {

    /** No consent was ever gathered, so ads may not be requested. */
    public static ConsentInformation getConsentInformation(Context context) {
        return () -> false;
    }
}
