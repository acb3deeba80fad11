/*
 * Handles JPush broadcasts. When the user opens a notification, its extra string is passed as the
 * URL extra to NotificationMSG, but only if it is non-empty and longer than 35 characters. Every
 * other action is only logged.
 */
package com.lornelio.scjjrb.JPushReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lornelio.scjjrb.Activity.NotificationMSG;

public class JPushReceiver extends BroadcastReceiver {

    private String TAG = JPushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.e(TAG, "onReceive - " + intent.getAction());

        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {

            String url = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (url != null && !url.equals("") && url.length() > 35) {
                Intent intent2 = new Intent(context, NotificationMSG.class);
                intent2.putExtra("URL", url);
                // A receiver is not an activity, so starting an activity from it needs a new task.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                Log.e(TAG, "onReceive: " + url);
            }

        }
    }
}
