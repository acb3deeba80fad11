/*
 * Drives the QQ and WeChat login handlers as the page would, through callHandler, and answers for
 * the platform by hand with Platform's report methods. Each handler first answers the page with
 * "开始传输数据" through onBridgeCallBack. The outcome comes later as a LoginReturn call: the user as
 * escaped JSON on success, 'NO' on error or cancel.
 */
package com.lornelio.scjjrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lornelio.scjjrb.Activity.NotificationMSG;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page logs in with QQ or WeChat through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class PageLoginTest {

    private BridgeWebView page;

    @Before
    public void openPortal() {
        page = Portal.webView(Robolectric.buildActivity(NotificationMSG.class).setup().get());
    }

    @Test
    public void qqUserReachesThePageAndEachLoginStartsAfresh() {
        page.callHandler("QQLogin", "", "cb1");
        // callHandler posts the handler, and the handler's answer posts a loadUrl; lastUrl idles
        // the looper so both have run.
        assertEquals("javascript:onBridgeCallBack(\"cb1\",\"开始传输数据\")", Portal.lastUrl(page));

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // The nickname holds both kinds of quote, so the escaping is tested: neither may appear
        // raw, or the page's single-quoted argument would break.
        qq.reportUser("OPENID42", "小'明\"", "http://q.example/icon.png");
        String url = Portal.lastUrl(page);
        assertTrue(url, url.startsWith("javascript:LoginReturn('") && url.endsWith("')"));
        String escaped = url.substring("javascript:LoginReturn('".length(), url.length() - 2);
        assertFalse(escaped, escaped.contains("'") || escaped.contains("\""));
        // Two parses: the first reads the escaped text as a JSON string, undoing escapes such as
        // \" to ", and the second parses the resulting object.
        JsonObject user = JsonParser.parseString(
                JsonParser.parseString("\"" + escaped + "\"").getAsString()).getAsJsonObject();
        assertEquals("YES", user.get("isSuccess").getAsString());
        assertEquals("小'明\"", user.get("nickname").getAsString());
        assertEquals("http://q.example/icon.png", user.get("icon").getAsString());
        assertEquals("OPENID42", user.get("openId").getAsString());

        page.callHandler("QQLogin", "", "cb2");
        // Runs the second call's handler; isAuthValid is false, so the account left in the
        // platform's db by the first login was removed before the new request.
        Portal.lastUrl(page);
        assertFalse(qq.isAuthValid());
        qq.reportError(new RuntimeException("network down"));
        assertEquals("javascript:LoginReturn('NO')", Portal.lastUrl(page));
    }

    @Test
    public void cancelledWeChatLoginAnswersNo() {
        page.callHandler("weChatLogin", "", "cb3");
        assertEquals("javascript:onBridgeCallBack(\"cb3\",\"开始传输数据\")", Portal.lastUrl(page));
        // The cancel reaches the listener that the weChatLogin handler set on this platform.
        ShareSDK.getPlatform(Wechat.NAME).reportCancel();
        assertEquals("javascript:LoginReturn('NO')", Portal.lastUrl(page));
    }
}
