package com.obvarix.app.lingxinled;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a phone would under Robolectric: starts it from the manifest's launcher, follows
 * the activities it starts, waits for work it posts, writes screenshots, and runs the controller
 * stand-in (stubs/LedControllerStub.java) as a separate process on 127.0.0.1.
 */
public final class AppDriver {
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new java.util.HashMap<>();

    private AppDriver() {
    }

    /** Starts the launcher activity, waits out the splash screen and returns the activity it opens. */
    public static Activity startApp() throws Exception {
        freshProcess();
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launch);
        System.out.println("shown: " + splash.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Activity main = next(splash);
        System.out.println("shown: " + main.getClass().getSimpleName());
        return main;
    }

    /**
     * What a new process starts with: no configs loaded yet (DisplayManager's statics) and no toast
     * shown. Robolectric keeps static fields from one test to the next.
     */
    public static void freshProcess() throws Exception {
        for (String name : new String[] {"displayModel", "screenModel", "netConfig"}) {
            java.lang.reflect.Field field = com.obvarix.app.lingxinled.codec.DisplayManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        java.lang.reflect.Field toast = com.app.obvarix.tianwanframe.ui.ToastUtil.class.getDeclaredField("lastMessage");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    /** Starts the application again (a new process): the configs come from the saved files. */
    public static void restart() throws Exception {
        freshProcess();
        org.robolectric.RuntimeEnvironment.getApplication().onCreate();
    }

    /** Builds and shows the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows the activity that the given one started last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return start(intent);
    }

    /** Leaves the activity, as the back key or the home key would (pause, stop). */
    public static void stop(Activity activity) {
        CONTROLLERS.get(activity).pause().stop();
        idle();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work posted from other threads included). */
    public static void idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Lays out and draws the activity's window into target/NAME.png. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View view = activity.getWindow().getDecorView();
        int width = 480;
        int height = 800;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/" + name + ".png");
    }

    /** Lays out and draws a dialog's own window into target/NAME.png. */
    public static void screenshot(android.app.Dialog dialog, String name) throws Exception {
        View view = dialog.getWindow().getDecorView();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap shot = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/" + name + ".png");
    }

    /** The controller stand-in, started from its source as the README says. */
    public static final class Controller implements AutoCloseable {
        private final Process process;
        private final BlockingQueue<String> lines = new LinkedBlockingQueue<>();

        public Controller(String... args) throws Exception {
            String[] command = new String[args.length + 2];
            command[0] = System.getProperty("java.home") + "/bin/java";
            command[1] = "stubs/LedControllerStub.java";
            System.arraycopy(args, 0, command, 2, args.length);
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    for (String line; (line = in.readLine()) != null; ) {
                        System.out.println("controller: " + line);
                        lines.add(line);
                    }
                } catch (Exception ignored) {
                }
            });
            reader.setDaemon(true);
            reader.start();
            String first = lines.poll(60, TimeUnit.SECONDS);
            if (first == null || !first.startsWith("listening")) {
                close();
                throw new IllegalStateException("controller stand-in did not start: " + first);
            }
        }

        /** The next line the stand-in printed about a request. */
        public String nextRequest() throws InterruptedException {
            String line = lines.poll(20, TimeUnit.SECONDS);
            if (line == null) {
                throw new AssertionError("the controller received no request");
            }
            return line;
        }

        /** True when no request line arrives within the time given. */
        public boolean quiet(long millis) throws InterruptedException {
            return lines.poll(millis, TimeUnit.MILLISECONDS) == null;
        }

        @Override
        public void close() {
            process.destroy();
            try {
                process.waitFor(10, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
