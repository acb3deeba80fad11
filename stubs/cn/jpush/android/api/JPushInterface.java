/*
 * Stand-in for the JPush push service, which no registry serves. It keeps what the app gives it;
 * a pushed message is laid out by a builder, and its opening is the broadcast
 * ACTION_NOTIFICATION_OPENED with the link under EXTRA_EXTRA, which a run sends as the SDK would.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debugMode;
    private static Context context;
    private static Set<String> tags;
    private static int tagsSequence;
    private static final Map<Integer, CustomPushNotificationBuilder> builders = new HashMap<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        JPushInterface.context = context.getApplicationContext();
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags = tags;
        tagsSequence = sequence;
    }

    public static void setPushNotificationBuilder(Integer builderId, CustomPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** The context JPush was started with, or null before init. */
    public static Context getContext() {
        return context;
    }

    public static Set<String> getTags() {
        return tags;
    }

    public static int getTagsSequence() {
        return tagsSequence;
    }

    public static CustomPushNotificationBuilder getPushNotificationBuilder(int builderId) {
        return builders.get(builderId);
    }
}
