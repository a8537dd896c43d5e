/*
 * Runs the app from its launcher to MainActivity and checks each tab in turn. It then checks that
 * a renamed program survives a stop and restart through the saved config files. A second test
 * shows that MainActivity, created with an empty display config, finishes and starts
 * SplashActivity.
 */
package com.obvarix.app.lingxinled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.ui.MainActivity;
import com.obvarix.app.lingxinled.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: the app from its launcher to the main screen and each of its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Tab view ids and screenshot names, in the pager's page order: index i of TABS, NAMES and the
     * labels array below all refer to page i.
     */
    private static final int[] TABS = {R.id.home_tab, R.id.program_tab, R.id.app_tab, R.id.more_tab};
    private static final String[] NAMES = {"screens", "programs", "settings", "more"};

    @Test
    public void startsAtTheMainScreenAndShowsEachTab() throws Exception {
        Activity main = AppDriver.startApp();
        assertTrue(main instanceof MainActivity);
        // first start: the default configs, and no controller address yet
        assertEquals("", ((TextView) main.findViewById(R.id.controller_ip)).getText().toString());
        assertEquals("节目1", DisplayManager.getProgramModel(0).getName());
        ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        String[] labels = {"屏幕", "节目", "常用", "更多"};
        for (int i = 0; i < TABS.length; i++) {
            // Clicking tab i must leave the pager on page i, so reordering TABS without reordering
            // the pages breaks this assertion.
            main.findViewById(TABS[i]).performClick();
            AppDriver.idle();
            assertEquals(i, pager.getCurrentItem());
            TextView label = (TextView) main.findViewById(TABS[i]).findViewById(R.id.tab_label);
            assertEquals(labels[i], label.getText().toString());
            System.out.println("shown: MainActivity tab " + labels[i]);
            AppDriver.screenshot(main, "start-" + NAMES[i]);
        }

        // the main screen stops: what it saves is read back by the next start
        DisplayManager.getProgramModel(0).setName("早间节目");
        AppDriver.stop(main);
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Both config files must be non-empty before restarting; restarting earlier could read a
        // file the stop has not finished writing.
        AppDriver.idleUntil(() -> new File(files, "defaut_display_cfg.json").length() > 0
                && new File(files, "defaut_screen_cfg.json").length() > 0, 10000);
        AppDriver.restart();
        AppDriver.idleUntil(() -> "早间节目".equals(DisplayManager.getDisplayModel().getProgramModels().get(0).getName()), 10000);
    }

    @Test
    public void aScreenRecreatedWithoutItsDataGoesBackToTheSplash() throws Exception {
        AppDriver.startApp();
        // a new process reads an empty display config file, which gives no model
        new FileOutputStream(new File(RuntimeEnvironment.getApplication().getFilesDir(), "defaut_display_cfg.json")).close();
        AppDriver.freshProcess();
        // Only create() is run: a MainActivity with no display model finishes itself there and
        // starts SplashActivity, which the next two lines check.
        Activity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
