/*
 * Stand-in for MobSDK, the start of the ShareSDK login and share service, which no registry
 * serves. It keeps the context it was started with.
 */
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    /** The context MobSDK was started with, or null before init. */
    public static Context getContext() {
        return context;
    }
}
