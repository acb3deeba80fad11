/*
 * Checks two utilities in Robolectric: SharedPreferencesUtil keeps a saved string and returns the
 * given default for a key never saved, and GlideLoadImg fetches an image over HTTP into an
 * ImageView. The image is an 8×8 PNG served by a local JDK HttpServer, so the run needs no outside
 * network.
 */
package com.lornelio.scjjrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lornelio.scjjrb.Activity.NotificationMSG;
import com.lornelio.scjjrb.Utils.GlideLoadImg;
import com.lornelio.scjjrb.Utils.SharedPreferencesUtil;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A setting is kept; an image from a URL appears. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndImageTest {

    @Test
    public void savedSettingReadsBackAndMissingKeyGivesDefault() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.saveData(app, "fontSize", "large");
        assertEquals("large", SharedPreferencesUtil.readData(app, "fontSize", "normal"));
        // "neverSaved" was never written, so readData falls back to the default "normal".
        assertEquals("normal", SharedPreferencesUtil.readData(app, "neverSaved", "normal"));
    }

    @Test
    public void imageFromUrlAppearsInTheView() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 8×8 RGB image is encoded as PNG in memory; its byte count becomes the response
        // length.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port, read back with getAddress().getPort();
        // backlog 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/logo.png", exchange -> {
            // The length must be sent before the body; png.size() equals the bytes written next.
            exchange.sendResponseHeaders(200, png.size());
            png.writeTo(exchange.getResponseBody());
            exchange.close();
        });
        server.start();
        try {
            NotificationMSG activity = Robolectric.buildActivity(NotificationMSG.class).setup().get();
            ImageView view = new ImageView(activity);
            // Glide sizes its request from the target view, so the view gets 8×8 layout parameters
            // and is attached to the activity.
            activity.addContentView(view, new ViewGroup.LayoutParams(8, 8));
            new GlideLoadImg(activity, "http://127.0.0.1:" + server.getAddress().getPort() + "/logo.png", view);
            // Polls up to 200 times at 50 ms, about 10 seconds; the fetch runs off the main
            // thread, and idling the main looper lets the result reach the view.
            for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(view.getDrawable());
        } finally {
            // Stops the server at once, even when the assertion fails.
            server.stop(0);
        }
    }
}
