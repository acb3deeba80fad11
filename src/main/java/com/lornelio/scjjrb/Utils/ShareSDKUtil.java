/*
 * Shares web content to WeChat friends, WeChat Moments, Weibo, QZone and QQ through ShareSDK,
 * driven from the page over JsBridge. Share2Platform registers one handler per entry in
 * SharePlatformFlag; each parses the page's JSON and shares straight to that one platform. Share
 * registers contentSharing, which parses title, url and text and opens the OnekeyShare menu
 * through ShowShare with a fixed logo image. ShowShare fills each platform's fields in a customize
 * callback, using ContentIsNull to fall back to the title when the text is empty. It reports the
 * outcome to LoginReturn only when a webView is passed.
 */
package com.lornelio.scjjrb.Utils;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.lornelio.scjjrb.Bean.JsonBean;
import com.lornelio.scjjrb.Bean.Share2PlatformBean;

import java.util.HashMap;

public class ShareSDKUtil {

    private static String TAG = "ShareSDKUtil";

    //将要分享到哪些平台
    private static String[] SharePlatformFlag = {"share_pyq", "share_wb", "share_wx"};

    /**
     * 分享到第三方
     *
     */
    public static void Share2Platform(BridgeWebView webView, Context context) {

        final Gson gson = new Gson();
        // A one-slot array lets the lambdas assign the parsed bean, because a captured local must
        // stay effectively final. All three handlers share this one slot, and each call overwrites
        // it before reading it.
        final Share2PlatformBean[] share2PlatformBean = new Share2PlatformBean[1];
        //用循环动态注册
        for (String platformFlag : SharePlatformFlag) {
            // Each lambda captures its own platformFlag from the loop, so the handler registered
            // as share_wb takes the Weibo branch below.
            webView.registerHandler(platformFlag, ((data, function) -> {
                //传入参数：title url text thumbImage
                share2PlatformBean[0] = gson.fromJson(data, Share2PlatformBean.class);
                try {
                    if (platformFlag.equals("share_pyq")) {
                        //微信朋友圈
                        Platform WeChatPyq = ShareSDK.getPlatform(WechatMoments.NAME);
                        Platform.ShareParams sp = new Platform.ShareParams();
                        // Shares as a webpage link to the url, with title, text and thumbnail
                        // image.
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle(share2PlatformBean[0].getTitle());
                        sp.setImageUrl(share2PlatformBean[0].getThumbImage());
                        sp.setUrl(share2PlatformBean[0].getUrl());
                        sp.setText(share2PlatformBean[0].getText());
                        WeChatPyq.share(sp);
                    } else if (platformFlag.equals("share_wb")) {
                        //微博
                        Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setTitle(share2PlatformBean[0].getTitle());
                        // Weibo gets no url field here, so the link is appended straight to the
                        // text: text "News" and url "u" give "Newsu" with no separator.
                        sp.setText(share2PlatformBean[0].getText() + share2PlatformBean[0].getUrl());
                        sp.setImageUrl(share2PlatformBean[0].getThumbImage());
                        sina.share(sp);
                    } else if (platformFlag.equals("share_wx")) {
                        //微信好友
                        Platform WeChat = ShareSDK.getPlatform(Wechat.NAME);
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                        sp.setTitle(share2PlatformBean[0].getTitle());
                        sp.setImageUrl(share2PlatformBean[0].getThumbImage());
                        sp.setUrl(share2PlatformBean[0].getUrl());
                        sp.setText(share2PlatformBean[0].getText());
                        WeChat.share(sp);
                    }
                } catch (Exception e) {
                    // Failures while building or sending the share, such as a null bean when data
                    // is empty, are only printed. This handler never answers the bridge callback.
                    e.printStackTrace();
                }
            }));
        }

    }

    /**
     * 分享（分享到所有平台）
     *
     * @param context 上下文
     */
    public static void ShowShare(final Context context, BridgeWebView webView,
                                 final String title, final String url, final String content,
                                 final String image) {
        // A fresh OnekeyShare is made for each call, so customize callbacks and result listeners
        // never carry over between shares.
        OnekeyShare oks = new OnekeyShare();
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Called for the platform the user picks. Each name check sets that platform's
                // fields, and platforms not named here get no fields from this code.
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(title);
                    paramsToShare.setUrl(url);
                    ContentIsNull(content, paramsToShare, title, image);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }

                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(title);
                    paramsToShare.setUrl(url);
                    ContentIsNull(content, paramsToShare, title, image);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }

                // Weibo takes the link inside the text. With empty content the title is used, so
                // title "A" and url "u" give "Au". The image is set only when it is non-empty.
                if ("SinaWeibo".equals(platform.getName())) {
                    if (content.equals("")) {
                        paramsToShare.setText(title + url);
                    } else {
                        paramsToShare.setText(content + url);
                    }
                    if (!image.equals("")) {
                        paramsToShare.setImageUrl(image);
                    }
                }

                // QZone and QQ link through setTitleUrl rather than setUrl; this branch gives
                // QZone no title.
                if ("QZone".equals(platform.getName())) {
                    ContentIsNull(content, paramsToShare, title, image);
                    paramsToShare.setTitleUrl(url);
                }

                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle(title);
                    paramsToShare.setTitleUrl(url);
                    ContentIsNull(content, paramsToShare, title, image);
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
        // Reports success as 'YES' and error or cancel as 'NO' to the page's LoginReturn, the same
        // function that receives login results.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                Log.e("ShareSDK", "onComplete ----> " + " 分享成功");
                // 没有网页时不回调
                if (webView == null) {
                    return;
                }
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:LoginReturn('YES')");
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Log.e("ShareSDK", "onError ----> " + " 分享失败" + throwable.getStackTrace().toString());
                Log.e("ShareSDK", "onError ----> " + " 分享失败" + throwable.getMessage());
                if (webView == null) {
                    return;
                }
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:LoginReturn('NO')");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Log.e("ShareSDK", "onCancel ----> " + " 分享取消");
                if (webView == null) {
                    return;
                }
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:LoginReturn('NO')");
                    }
                });
            }
        });
    }

    /**
     * 前端调用分享
     *
     * @param webView h5网页
     * @param context 上下文
     */
    public static void Share(BridgeWebView webView, Context context) {
        // Reads url, title and text from the page's JSON. The image is always the fixed logo
        // below, whatever the page sends.
        webView.registerHandler("contentSharing", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                JsonBean jsonBean = gson.fromJson(data, JsonBean.class);
                String url = jsonBean.getUrl().toString();
                String title = jsonBean.getTitle().toString();
                String image = "http://www.news-portal.example/images/logo-80-80.png";
                String content = jsonBean.getText().toString();
                // Passing null for webView leaves the share result unreported to the page, and
                // this bridge call is never answered.
                ShowShare(context, null, title, url, content, image);
            }
        });
    }

    /**
     * Used by the WeChat, Moments, QZone and QQ branches. Empty content falls back to the title as
     * text, and an empty image leaves the image unset. Both content and image must be non-null,
     * since equals is called on each.
     */
    public static void ContentIsNull(String content, Platform.ShareParams paramsToShare, String title, String image) {
        if (content.equals("")) {
            paramsToShare.setText(title);
        } else {
            paramsToShare.setText(content);
        }
        if (!image.equals("")) {
            paramsToShare.setImageUrl(image);
        }
    }
}
