/* Plain stand-in for the OneSignal push SDK: the continuation handed to its asynchronous calls. */
package com.onesignal;

public class Continue<R> {

    public static <R> Continue<R> none() {
        return new Continue<>();
    }
}
