/*
 * Lets the web page start QQ or WeChat login through named JsBridge handlers and get the result as
 * a call to its JavaScript LoginReturn function. Each handler clears any stored authorization,
 * attaches a listener, asks the platform for user info and answers the bridge call at once. Later,
 * the listener stores the user's name, icon and id in the static fields and pushes them to the
 * page as JSON built by getJsonData and escaped by toJsStringContent. On error or cancel it sends
 * 'NO' instead. The handlers must be registered on a webView before the page calls them.
 */
package com.lornelio.scjjrb.Utils;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Locale;

public class PlatformLoginUtil {

    /**
     * Both login flows share these fields. Each successful user-info result overwrites all three,
     * and getJsonData reads whatever the last login left. Before any login they are null, and Gson
     * leaves null fields out of its output.
     */
    public static String UserName;
    public static String UserIcon;
    public static String UserId;

    public static void QQLogin(BridgeWebView webView) {
        webView.registerHandler("QQLogin", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                if (qq.isClientValid()) {
                    //判断是否存在qq
                }
                // Removing the stored account makes each login go through authorization again
                // instead of reusing the saved one.
                if (qq.isAuthValid()) {
                    //判断是否授权
                    qq.removeAccount(true);
                }
                // A new listener is built for each call. Its callbacks answer the page through
                // webView.post, which runs loadUrl on the view's thread whichever thread the
                // platform calls back on.
                PlatformActionListener listener = new PlatformActionListener() {
                    public void onError(Platform platform, int action, Throwable throwable) {
                        Log.e("ShareSDK", "onError ----> " + " 登录失败" + throwable.toString());
                        Log.e("ShareSDK", "onError ----> " + " 登录失败" + throwable.getStackTrace().toString());
                        Log.e("ShareSDK", "onError ----> " + " 登录失败" + throwable.getMessage());
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:LoginReturn('NO')");
                            }
                        });
                    }

                    public void onComplete(Platform platform, int action,
                                           HashMap<String, Object> res) {
                        Log.e("onComplete", "onComplete: " + platform.isAuthValid());
                        Log.e("UserLoginUtil", "onComplete ----> " +
                                " 登录成功" + platform.getDb().exportData());
                        // showUser reports its result under this action; results for any other
                        // action are logged but send nothing to the page.
                        if (action == Platform.ACTION_USER_INFOR) {
                            PlatformDb platDB = platform.getDb();
                            UserName = platDB.getUserName();
                            UserIcon = platDB.getUserIcon();
                            UserId = platDB.getUserId();

                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:LoginReturn('" + toJsStringContent(getJsonData()) + "')");
                                }
                            });
                        }
                    }

                    public void onCancel(Platform platform, int action) {
                        Log.e("ShareSDK", "onCancel ----> " + " 登录取消");
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:LoginReturn('NO')");
                            }
                        });
                    }
                };
                // The listener is attached before showUser so that call's result reaches it.
                qq.setPlatformActionListener(listener);
                qq.SSOSetting(false);
                qq.showUser(null);
                // Answers the bridge call right away, before login finishes; the real result only
                // arrives later through LoginReturn.
                function.onCallBack("开始传输数据");
            }
        });
    }

    /**
     * Same flow as QQLogin on the WeChat platform, under the handler name weChatLogin and writing
     * the same static fields.
     */
    public static void weChatLogin(BridgeWebView webView) {
        webView.registerHandler("weChatLogin", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                Platform weChat = ShareSDK.getPlatform(Wechat.NAME);

                if (weChat.isClientValid()) {
                    //判断是否存在微信
                }
                if (weChat.isAuthValid()) {
                    //判断是否授权
                    weChat.removeAccount(true);
                }
                PlatformActionListener listener = new PlatformActionListener() {
                    public void onError(Platform platform, int action, Throwable throwable) {
                        Log.e("ShareSDK", "onError ----> " + " 登录失败" + throwable.toString());
                        Log.e("ShareSDK", "onError ----> " + " 登录失败" + throwable.getStackTrace().toString());
                        Log.e("ShareSDK", "onError ----> " + " 登录失败" + throwable.getMessage());
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:LoginReturn('NO')");
                            }
                        });
                    }

                    public void onComplete(Platform platform, int action,
                                           HashMap<String, Object> res) {
                        Log.e("onComplete", "onComplete: " + platform.isAuthValid());
                        Log.e("UserLoginUtil", "onComplete ----> " +
                                " 登录成功" + platform.getDb().exportData());
                        if (action == Platform.ACTION_USER_INFOR) {
                            PlatformDb platDB = platform.getDb();
                            UserName = platDB.getUserName();
                            UserIcon = platDB.getUserIcon();
                            UserId = platDB.getUserId();

                            webView.post(new Runnable() {
                                @Override
                                public void run() {
                                    webView.loadUrl("javascript:LoginReturn('" + toJsStringContent(getJsonData()) + "')");
                                }
                            });
                        }
                    }

                    public void onCancel(Platform platform, int action) {
                        Log.e("ShareSDK", "onCancel ----> " + " 登录取消");
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:LoginReturn('NO')");
                            }
                        });
                    }
                };
                weChat.setPlatformActionListener(listener);
                weChat.SSOSetting(false);
                weChat.showUser(null);
                function.onCallBack("开始传输数据");
            }
        });
    }

    /**
     * Builds the JSON from the current static fields, passed in JsonUtil.toJson's order of openId,
     * icon, nickname.
     */
    public static String getJsonData() {
        return JsonUtil.toJson(UserId, UserIcon, UserName);
    }

    private static String toJsStringContent(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
}
