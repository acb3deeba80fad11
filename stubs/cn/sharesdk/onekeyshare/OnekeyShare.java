/*
 * Stand-in for ShareSDK's share menu (OnekeyShare), which no registry serves.
 * show() opens the menu and does nothing else; a run picks a platform by name as the user would,
 * and the menu shares there what the customize callback filled in.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private static OnekeyShare shown;

    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        shown = this;
    }

    /** The menu that is open, or null. */
    public static OnekeyShare getShown() {
        return shown;
    }

    /** The user picks this platform in the menu; the menu closes. */
    public Platform pick(String platformName) {
        shown = null;
        Platform platform = ShareSDK.getPlatform(platformName);
        Platform.ShareParams params = new Platform.ShareParams();
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        platform.setPlatformActionListener(callback);
        platform.share(params);
        return platform;
    }
}
