/*
 * Checks the share handlers. share_wb and share_pyq share the page's article straight to Weibo and
 * WeChat Moments. contentSharing opens the OnekeyShare menu, and ShowShare with a web view reports
 * the menu's outcome to the page as LoginReturn('YES') or 'NO'. Each share is read back from what
 * Platform.share kept; a menu share happens only when the test picks a platform.
 */
package com.lornelio.scjjrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.lornelio.scjjrb.Activity.NotificationMSG;
import com.lornelio.scjjrb.Utils.ShareSDKUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page shares to one platform, or through the share menu. */
@RunWith(RobolectricTestRunner.class)
public class PageShareTest {

    /**
     * Holds all four fields of a Share2PlatformBean.
     */
    private static final String ARTICLE = "{\"title\":\"头条\",\"url\":\"http://n.example/1\","
            + "\"text\":\"正文\",\"thumbImage\":\"http://n.example/1.png\"}";

    private NotificationMSG activity;
    private BridgeWebView page;

    @Before
    public void openPortal() {
        activity = Robolectric.buildActivity(NotificationMSG.class).setup().get();
        page = Portal.webView(activity);
    }

    @Test
    public void pageSharesToWeiboAndWeChatMoments() {
        page.callHandler("share_wb", ARTICLE, "cb1");
        // Called only to idle the looper so the posted handler runs; the URL is not checked.
        Portal.lastUrl(page);
        Platform.ShareParams weibo = ShareSDK.getPlatform(SinaWeibo.NAME).getShared();
        assertEquals("正文http://n.example/1", weibo.getText());
        assertEquals("http://n.example/1.png", weibo.getImageUrl());

        page.callHandler("share_pyq", ARTICLE, "cb2");
        Portal.lastUrl(page);
        Platform.ShareParams moments = ShareSDK.getPlatform(WechatMoments.NAME).getShared();
        // Moments shares a web page, type SHARE_WEBPAGE (4), with title, link, text and thumbnail
        // set apart.
        assertEquals(Platform.SHARE_WEBPAGE, moments.getShareType());
        assertEquals("头条", moments.getTitle());
        assertEquals("http://n.example/1", moments.getUrl());
        assertEquals("正文", moments.getText());
        assertEquals("http://n.example/1.png", moments.getImageUrl());
    }

    @Test
    public void pageOpensTheMenuAndQQGetsTheTitleForEmptyText() {
        page.callHandler("contentSharing", "{\"url\":\"http://n.example/2\",\"title\":\"快讯\",\"text\":\"\"}", "cb3");
        Portal.lastUrl(page);
        // getShown is null unless the handler called show; pick runs the customize callback to
        // fill QQ's params, then shares them.
        Platform.ShareParams qq = OnekeyShare.getShown().pick(QQ.NAME).getShared();
        assertEquals("快讯", qq.getTitle());
        assertEquals("http://n.example/2", qq.getTitleUrl());
        // The request's text is empty, so QQ gets the title "快讯" as its text.
        assertEquals("快讯", qq.getText());
    }

    @Test
    public void menuShareWithWebViewReportsToThePage() {
        // The empty last argument is the image address; Weibo's image URL stays null, as checked
        // below.
        ShareSDKUtil.ShowShare(activity, page, "要闻", "http://n.example/3", "摘要", "");
        OnekeyShare.getShown().pick(Wechat.NAME).reportComplete();
        // The completion reaches the callback ShowShare set on the menu, so the page is told 'YES'
        // without a callHandler.
        assertEquals("javascript:LoginReturn('YES')", Portal.lastUrl(page));

        // pick closed the last menu, so this opens a fresh one.
        ShareSDKUtil.ShowShare(activity, page, "要闻", "http://n.example/3", "摘要", "");
        Platform weibo = OnekeyShare.getShown().pick(SinaWeibo.NAME);
        assertEquals("摘要http://n.example/3", weibo.getShared().getText());
        assertNull(weibo.getShared().getImageUrl());
        weibo.reportError(new RuntimeException("rejected"));
        assertEquals("javascript:LoginReturn('NO')", Portal.lastUrl(page));
    }
}
