package com.lornelio.scjjrb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/** The web view that NotificationMSG shows, and what the page was last given. */
class Portal {

    static BridgeWebView webView(Activity activity) {
        // NotificationMSG sets the web view as its only content, so it is child 0 of
        // android.R.id.content.
        return (BridgeWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    static String lastUrl(BridgeWebView page) {
        // Bridge answers are posted to the view, and idling the main looper runs them before the
        // last URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastLoadedUrl();
    }
}
