package com.lanlatro.smart_tasbeeh.Tool;

import android.content.Context;
import android.util.DisplayMetrics;

public class VersionTool {

    /**
     * The screen width in dp, as the adaptive banner sizes take it.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }
}
