/*
 * Checks that a notification-opened broadcast carrying a link starts NotificationMSG in a new task
 * with that link, which the screen then loads, and that a 35-character link starts nothing.
 */
package com.lornelio.scjjrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;

import com.lornelio.scjjrb.Activity.NotificationMSG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening a pushed notification shows its link. */
@RunWith(RobolectricTestRunner.class)
public class NotificationOpenedTest {

    /**
     * Broadcasts the open the way the push SDK would, with the link under EXTRA_EXTRA.
     */
    private Intent open(String link) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, link));
        // Idling runs the receiver; getNextStartedActivity then gives its intent, or null when no
        // activity was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void longLinkOpensTheNotificationScreen() {
        String link = "http://www.news-portal.example/front/news/20261212.html";
        Intent started = open(link);

        assertEquals(NotificationMSG.class.getName(), started.getComponent().getClassName());
        // Masking checks this one flag whatever other flags the receiver set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertEquals(link, started.getStringExtra("URL"));
        NotificationMSG screen = Robolectric.buildActivity(NotificationMSG.class, started).setup().get();
        assertEquals(link, Portal.lastUrl(Portal.webView(screen)));
    }

    @Test
    public void linkOf35CharactersOpensNothing() {
        // The 35-character link starts no activity, while the longer link above does.
        assertNull(open("http://www.news-portal.example/a.ht"));
    }
}
