/*
 * Shows the site in a JavaScript-enabled bridge web view: it sets up the page's QQ and WeChat
 * login and share calls on that view, then loads the link passed under the intent extra "URL", or
 * the host address when there is none.
 */
package com.lornelio.scjjrb.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lornelio.scjjrb.Http.HttpUrl;
import com.lornelio.scjjrb.Utils.PlatformLoginUtil;
import com.lornelio.scjjrb.Utils.ShareSDKUtil;

/**
 * 显示网站页面：推送通知带来的链接（extra "URL"），从桌面启动时为首页
 */
public class NotificationMSG extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BridgeWebView webView = new BridgeWebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);

        //页面调用的登录和分享
        PlatformLoginUtil.QQLogin(webView);
        PlatformLoginUtil.weChatLogin(webView);
        ShareSDKUtil.Share2Platform(webView, this);
        ShareSDKUtil.Share(webView, this);

        // A start from the launcher carries no "URL" extra, so this is null and the home address
        // loads; opening a notification passes the pushed link.
        String url = getIntent().getStringExtra("URL");
        webView.loadUrl(url != null ? url : HttpUrl.HostAddress);
    }
}
