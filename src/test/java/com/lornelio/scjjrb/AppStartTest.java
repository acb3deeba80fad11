/*
 * Checks app start in one Robolectric run. Building the launcher activity also creates the
 * application, whose start-up must hand MobSDK and JPush the application context, record "Yes"
 * under isFirstStart, give the tag set {"1"} and install notification layout 1. The launcher must
 * then load the home address.
 */
package com.lornelio.scjjrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lornelio.scjjrb.Activity.NotificationMSG;
import com.lornelio.scjjrb.Http.HttpUrl;
import com.mob.MobSDK;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The process starts MyApplication from the manifest, then the launcher shows the portal. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsAndShowsThePortal() {
        // setup() runs create, start and resume, so onCreate has already called loadUrl.
        NotificationMSG launcher = Robolectric.buildActivity(NotificationMSG.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();

        assertSame(app, MobSDK.getContext());
        assertEquals("Yes", app.getSharedPreferences("shared_data", Context.MODE_PRIVATE)
                .getString("isFirstStart", null));
        assertFalse(JPushInterface.isDebugMode());
        assertSame(app, JPushInterface.getContext());
        assertEquals(Collections.singleton("1"), JPushInterface.getTags());
        // JPushInterface keeps only the last setTags call, so this checks the final sequence
        // number given.
        assertEquals(1, JPushInterface.getTagsSequence());
        // If builder 1 was never installed, this returns null and the test fails here; apply
        // inflates the layout so its title and text views can be read back.
        View message = JPushInterface.getPushNotificationBuilder(1)
                .buildContentView("今日要闻", "点击查看").apply(app, null);
        assertEquals("今日要闻", ((TextView) message.findViewById(R.id.jpush_titile)).getText().toString());
        assertEquals("点击查看", ((TextView) message.findViewById(R.id.jpush_text)).getText().toString());

        // lastUrl idles the main looper first, so posted work has run.
        String page = Portal.lastUrl(Portal.webView(launcher));
        System.out.println("NotificationMSG loaded: " + page);
        assertEquals(HttpUrl.HostAddress, page);
    }
}
