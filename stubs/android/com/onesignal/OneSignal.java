/* Plain stand-in for the OneSignal push SDK (a sign-up push service, not rebuilt). */
package com.onesignal;

public class OneSignal {

    public interface Notifications {
        void requestPermission(boolean fallbackToSettings, Continue<Boolean> continuation);
    }

    /** Asks nothing: the stand-in has no push service behind it. */
    public static Notifications getNotifications() {
        return (fallbackToSettings, continuation) -> {
        };
    }
}
