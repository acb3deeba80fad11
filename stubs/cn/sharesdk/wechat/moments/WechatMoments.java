/*
 * Stand-in for the ShareSDK login and share service, which no registry serves.
 * The platform's name, under which ShareSDK.getPlatform gives its Platform.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
