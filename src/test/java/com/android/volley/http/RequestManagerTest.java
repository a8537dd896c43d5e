/*
 * Exercises RequestManager's Gson GET and POST, its parse and network error codes, cancellation by
 * tag, and WebImageView loading. Each test runs against a com.sun HttpServer bound to a free local
 * port. setUp serves /item, which records the X-Test header and the body, /bad with non-JSON text,
 * and /image.png with a 4x4 blue PNG. tearDown stops both the server and the manager's request
 * queue. Results are caught by Recorder, and waitFor pumps the Robolectric main looper until the
 * awaited callback has run.
 */
package com.android.volley.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.obvarix.app.lingxinled.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * RequestManager and WebImageView against a small HTTP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {
    /**
     * Gson target; its fields match the keys name and count in the /item reply.
     */
    public static class Item {
        String name;
        int count;
    }

    /** Records what the manager reports for one request. */
    static class Recorder extends RequestManager.RequestListener<Item> {
        Item item;
        /**
         * Boxed so that null means no error has been reported yet, which done relies on.
         */
        Integer errorCode;
        boolean cancelled;

        @Override
        public void onSuccess(Item item, String uri, Map<String, String> params) {
            this.item = item;
        }

        @Override
        public void onError(String msg, int code) {
            errorCode = code;
        }

        @Override
        public void onCancel() {
            cancelled = true;
        }

        @Override
        public void onRequest() {
        }

        @Override
        public void onTimeout() {
        }

        /**
         * cancelled is not counted, so waiting on done for a cancelled request would time out;
         * cancelAllCallsOnCancel checks the flag directly instead.
         */
        boolean done() {
            return item != null || errorCode != null;
        }
    }

    private HttpServer server;
    private String base;
    /**
     * Both are written on the server's handler thread and read on the test thread, hence volatile.
     */
    private volatile String lastHeader;
    private volatile String lastBody;
    private RequestManager manager;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws IOException {
        // The blue 4x4 bitmap, compressed to PNG, becomes the /image.png body;
        // webImageViewShowsImage checks its width of 4 and a blue pixel.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/item", exchange -> {
            lastHeader = exchange.getRequestHeaders().getFirst("X-Test");
            lastBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            reply(exchange, 200, "{\"name\":\"led\",\"count\":3}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/bad", exchange -> reply(exchange, 200, "not json".getBytes(StandardCharsets.UTF_8)));
        server.createContext("/image.png", exchange -> reply(exchange, 200, png.toByteArray()));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        manager = RequestManager.newInstance(context);
        // The header is added once here and must reach every request; the /item handler records it
        // in lastHeader.
        manager.addHttpHeader(Collections.singletonMap("X-Test", "yes"));
    }

    @After
    public void tearDown() {
        server.stop(0);
        manager.getRequestQueue().stop();
    }

    @Test
    public void gsonGetReachesServerAndDeliversObject() {
        Recorder recorder = new Recorder();
        manager.gsonGet(Item.class, base + "/item", null, recorder, null, null);
        waitFor(recorder::done);
        assertEquals("yes", lastHeader);
        assertEquals("led", recorder.item.name);
        assertEquals(3, recorder.item.count);
    }

    @Test
    public void gsonPostSendsBodyAndDeliversObject() {
        Recorder recorder = new Recorder();
        // The POST body must reach the server unchanged, which lastBody shows.
        manager.gsonPost(Item.class, base + "/item", "{\"q\":1}", recorder, null, null);
        waitFor(recorder::done);
        assertEquals("yes", lastHeader);
        assertEquals("{\"q\":1}", lastBody);
        assertEquals("led", recorder.item.name);
    }

    @Test
    public void invalidJsonGivesParseError() {
        Recorder recorder = new Recorder();
        manager.gsonGet(Item.class, base + "/bad", null, recorder, null, null);
        waitFor(recorder::done);
        // /bad answers 200, so the error must come from JSON parsing rather than from HTTP.
        assertEquals(Integer.valueOf(RequestManager.RET_CODE_PARSE_ERROR), recorder.errorCode);
    }

    @Test
    public void stoppedServerGivesNetworkError() {
        // Stopping the server before the request makes the connection fail, and that must be
        // reported as RET_CODE_NETWORK_ERROR.
        server.stop(0);
        Recorder recorder = new Recorder();
        manager.gsonGet(Item.class, base + "/item", null, recorder, null, null);
        waitFor(recorder::done);
        assertEquals(Integer.valueOf(RequestManager.RET_CODE_NETWORK_ERROR), recorder.errorCode);
    }

    @Test
    public void cancelAllCallsOnCancel() {
        Object tag = new Object();
        Recorder recorder = new Recorder();
        manager.gsonGet(tag, Item.class, base + "/item", null, recorder, null, null);
        // There is no waitFor here, so onCancel must already have run by the time cancelAll
        // returns.
        manager.cancelAll(tag);
        assertTrue(recorder.cancelled);
    }

    @Test
    public void webImageViewShowsImage() {
        WebImageView view = newImageView();
        view.setImageUrl(base + "/image.png", manager.getImageLoader());
        waitFor(() -> view.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(4, shown.getWidth());
        assertEquals(Color.BLUE, shown.getPixel(1, 1));
    }

    @Test
    public void webImageViewShowsErrorImageOn404() {
        WebImageView view = newImageView();
        view.setImageUrl(base + "/missing.png", manager.getImageLoader());
        waitFor(() -> view.getDrawable() != null);
        // No context is registered for /missing.png, so HttpServer answers 404 and the error image
        // from newImageView must appear. Each getDrawable call builds a new object, so the
        // drawables are compared by constant state.
        assertEquals(context.getDrawable(R.drawable.icon_failure).getConstantState(),
                view.getDrawable().getConstantState());
    }

    /** A wrap-content view loads on setImageUrl without waiting for a layout pass. */
    private WebImageView newImageView() {
        WebImageView view = new WebImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setErrorImageResId(R.drawable.icon_failure);
        return view;
    }

    /** Runs the main looper (where Volley delivers) until the condition holds, for at most 10 s. */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is in real time. Each pass advances the main looper by 20 ms of virtual
        // time, then sleeps 10 ms so the network threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more, so one that becomes true on the last pass still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        // The exact length is sent before the body, and closing the stream in try-with-resources
        // completes the exchange.
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
