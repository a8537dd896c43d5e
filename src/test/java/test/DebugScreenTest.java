package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvarix.app.lingxinled.AppDriver;
import com.obvarix.app.lingxinled.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The debug screen, opened by an explicit intent: its frame button shows the decoded ring (x8), its
 * clock button the clock face (x12).
 */
@RunWith(RobolectricTestRunner.class)
public class DebugScreenTest {
    @Test
    public void showsTheDecodedFrameAndTheClockFace() throws Exception {
        Activity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), TextTypeRevertTest.class));
        assertEquals("width=32", ((TextView) screen.findViewById(R.id.textView)).getText().toString());
        ImageView image = (ImageView) screen.findViewById(R.id.imageView);

        screen.findViewById(R.id.button_frame).performClick();
        AppDriver.screenshot(screen, "debug-frame");
        Bitmap frame = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(256, frame.getWidth());
        // the ring's left edge at (2, 15) is a clear bit (red), its centre (12, 16) a set bit (green);
        // the scaled bitmap is filtered, so colours are compared, not matched
        assertTrue(reddish(frame.getPixel(2 * 8 + 4, 15 * 8 + 4)));
        assertTrue(greenish(frame.getPixel(12 * 8 + 4, 16 * 8 + 4)));

        screen.findViewById(R.id.button_clock).performClick();
        AppDriver.screenshot(screen, "debug-clock");
        Bitmap clock = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(384, clock.getWidth());
        // the twelve and three o'clock hour marks (radius 14) are red, the space inside is empty
        assertTrue(reddish(clock.getPixel(16 * 12 + 6, 2 * 12 + 6)));
        assertTrue(reddish(clock.getPixel(30 * 12 + 6, 16 * 12 + 6)));
        assertEquals(0, Color.alpha(clock.getPixel(23 * 12 + 6, 16 * 12 + 6)));
    }

    private static boolean reddish(int pixel) {
        return Color.alpha(pixel) > 128 && Color.red(pixel) > 2 * Color.green(pixel);
    }

    private static boolean greenish(int pixel) {
        return Color.alpha(pixel) > 128 && Color.green(pixel) > 2 * Color.red(pixel);
    }
}
