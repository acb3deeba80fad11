/*
 * Stand-in for the JPush push service, which no registry serves. A builder lays a pushed
 * message out on the app's layout: the app's icon, the message's title and its text.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.widget.RemoteViews;

public class CustomPushNotificationBuilder {

    private final Context context;
    private final int layoutId;
    private final int iconId;
    private final int titleId;
    private final int textId;

    public CustomPushNotificationBuilder(Context context, int layoutId, int iconId, int titleId, int textId) {
        this.context = context;
        this.layoutId = layoutId;
        this.iconId = iconId;
        this.titleId = titleId;
        this.textId = textId;
    }

    public RemoteViews buildContentView(String title, String text) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        views.setImageViewResource(iconId, context.getApplicationInfo().icon);
        views.setTextViewText(titleId, title);
        views.setTextViewText(textId, text);
        return views;
    }
}
