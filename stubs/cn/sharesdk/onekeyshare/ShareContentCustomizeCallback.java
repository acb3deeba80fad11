/*
 * Stand-in for ShareSDK's share menu (OnekeyShare), which no registry serves.
 * Lets the app fill the params for the platform the user picked.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
