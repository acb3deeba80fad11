/*
 * Starts the app's third-party services once per process in onCreate: the Mob SDK for QQ and
 * WeChat login, the isFirstStart flag stored through SharedPreferencesUtil, and JPush with one tag
 * and a custom notification layout.
 */
package com.lornelio.scjjrb.Application;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.lornelio.scjjrb.JPushReceiver.JPushReceiver;
import com.lornelio.scjjrb.R;
import com.lornelio.scjjrb.Utils.SharedPreferencesUtil;
import com.mob.MobSDK;

import java.util.HashSet;
import java.util.Set;

public class MyApplication extends Application {

    private Context context = this;
    /**
     * This instance is never registered or used; the manifest registers the receiver.
     */
    private JPushReceiver jPushReceiver = new JPushReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        //QQ、微信第三方登陆
        MobSDK.init(this);

        SharedPreferencesUtil.saveData(MyApplication.this, "isFirstStart", "Yes");

        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        Set<String> tags = new HashSet<String>();
        tags.add("1");
        // Sequence number 1 identifies this tag request, which sets the device's tags to the
        // single tag "1".
        JPushInterface.setTags(this, 1, tags);
        CustomPushNotificationBuilder builder = new
                CustomPushNotificationBuilder(context, R.layout.jpushnotification,
                R.id.jpush_icon, R.id.jpush_titile, R.id.jpush_text);
        // Notifications that ask for builder id 1 are drawn with the jpushnotification layout and
        // its icon, title and text views.
        JPushInterface.setPushNotificationBuilder(1, builder);
    }
}
