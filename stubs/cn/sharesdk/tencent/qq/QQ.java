/*
 * Stand-in for the ShareSDK login and share service, which no registry serves.
 * The platform's name, under which ShareSDK.getPlatform gives its Platform.
 */
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
