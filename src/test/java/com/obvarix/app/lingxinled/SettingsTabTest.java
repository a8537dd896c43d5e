/*
 * Drives the settings tab of the main activity: brightness, power, clock sync and set time, timed
 * power, and saving and loading configuration files. Each test checks what an AppDriver.Controller
 * receives and which toast or result dialog the app shows. startAtSettingsTab mounts external
 * storage, marks Wi-Fi as connected through the ConnectivityManager shadow, starts the app and
 * opens the tab, so every test begins online and with storage. open taps a row and returns the
 * added DialogFragment of the wanted class, pick and pickField fill the DateTimeDialogFragment
 * pickers, and awaitMessage waits for the success or error dialog and returns its text. The
 * offline test turns Wi-Fi off to reach the check that stops each send.
 */
package com.obvarix.app.lingxinled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.codec.TaskCallback;
import com.obvarix.app.lingxinled.ui.BrightnessDialogFragment;
import com.obvarix.app.lingxinled.ui.DateTimeDialogFragment;
import com.obvarix.app.lingxinled.ui.MessageDialog;
import com.obvarix.app.lingxinled.ui.ScreenTimingOnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Tab 常用 (ScreenSettingFragment) from the app's start: brightness, power, clock, timed power and
 * the configuration files, against the controller stand-in on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    /**
     * The main activity of the current test, set in startAtSettingsTab.
     */
    private Activity main;

    @Before
    public void startAtSettingsTab() throws Exception {
        // External storage is mounted for the tests that write and list files under it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Wi-Fi is connected by default. withoutWifiOrFilesTheChecksShowTheirMessages switches it
        // off.
        wifi(true);
        main = AppDriver.startApp();
        main.findViewById(R.id.app_tab).performClick();
        AppDriver.idle();
    }


    @Test
    public void brightnessIsSentAndTheDialogCloses() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            // open returns the brightness dialog. Setting its seek bar to 9 gives the value the
            // request must end with.
            BrightnessDialogFragment dialog = open(R.id.layout_light_btn_setting_screen, BrightnessDialogFragment.class);
            ((SeekBar) dialog.getView().findViewById(R.id.brightness_bar)).setProgress(9);
            AppDriver.screenshot(dialog.getDialog(), "settings-brightness");
            dialog.getView().findViewById(R.id.button1).performClick();
            assertTrue(controller.nextRequest().endsWith(" brightness=9"));
            assertEquals("已发送到屏幕", awaitMessage("success"));
            // A successful send closes the brightness dialog.
            assertFalse(dialog.isAdded());
        }
    }

    @Test
    public void refusedBrightnessShowsTheFailureAndKeepsTheDialog() throws Exception {
        // The controller replies with error code 0xC1B1.
        try (AppDriver.Controller controller = new AppDriver.Controller("--error", "0xC1B1")) {
            BrightnessDialogFragment dialog = open(R.id.layout_light_btn_setting_screen, BrightnessDialogFragment.class);
            dialog.getView().findViewById(R.id.button1).performClick();
            assertTrue(controller.nextRequest().endsWith(" ack=0xC1B1"));
            assertEquals("发送到屏幕失败", awaitMessage("error"));
            // After a refusal the brightness dialog stays open.
            assertTrue(dialog.isAdded());
        }
    }

    @Test
    public void powerToggleSendsTheOppositeOfTheToggle() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            main.findViewById(R.id.toggle_power_setting_screen).performClick();
            // the code sends !open on purpose ("keep opposite"): switching the toggle on sends off
            assertTrue(controller.nextRequest().endsWith(" power=off"));
            assertEquals("发送成功", awaitMessage("success"));
            AppDriver.screenshot(main, "settings-power");
        }
    }

    @Test
    public void syncSendsThePhonesClock() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            main.findViewById(R.id.layout_sync_btn_setting_screen).performClick();
            String line = controller.nextRequest();
            // Parses the text after "time=" as a local date-time. Adding 5 to the index skips the
            // five characters of "time=".
            LocalDateTime sent = LocalDateTime.parse(line.substring(line.indexOf("time=") + 5),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            // Allows up to 30 seconds either way between the sent clock and the test's own clock.
            assertTrue(line, Math.abs(Duration.between(sent, LocalDateTime.now()).getSeconds()) < 30);
            assertEquals("发送成功", awaitMessage("success"));
        }
    }

    @Test
    public void setTimeSendsThePickedDateAndTime() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            DateTimeDialogFragment dialog = open(R.id.layout_settime_btn_setting_screen, DateTimeDialogFragment.class);
            // DatePicker months count from zero, so 4 picks May. The request therefore shows
            // 2030-05-06 07:08, followed by any seconds.
            pick(dialog, 2030, 4, 6, 7, 8);
            AppDriver.screenshot(dialog.getDialog(), "settings-settime");
            dialog.getView().findViewById(R.id.button1).performClick();
            AppDriver.idle();
            // The seconds are left out of the match.
            assertTrue(controller.nextRequest().contains(" time=2030-05-06 07:08:"));
            assertEquals("发送成功", awaitMessage("success"));
        }
    }

    @Test
    public void timedPowerSendsThePickedTimer() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            // This row starts ScreenTimingOnActivity, and AppDriver.next returns it.
            main.findViewById(R.id.layout_backup_time_btn_setting_screen).performClick();
            Activity timing = AppDriver.next(main);
            assertTrue(timing instanceof ScreenTimingOnActivity);
            ((CheckBox) timing.findViewById(R.id.timing_checkbox_date)).performClick();
            // a checked section with empty fields is refused before anything is sent
            timing.findViewById(R.id.save_btn).performClick();
            assertEquals("日期填写错误,请重新填写", ShadowToast.getTextOfLatestToast());
            // Each pickField opens the date dialog from its field, fills it in and confirms. The
            // range is 6 May 07:08 to 7 May 22:30.
            pickField(timing, R.id.timing_start_date_et, 2030, 4, 6, 7, 8);
            pickField(timing, R.id.timing_end_date_et, 2030, 4, 7, 22, 30);
            // The field shows the picked value as year, month and day with a 24-hour time.
            assertEquals("2030年05月06日 07:08", ((EditText) timing.findViewById(R.id.timing_start_date_et)).getText().toString());
            AppDriver.screenshot(timing, "settings-timing");
            timing.findViewById(R.id.save_btn).performClick();
            // The timer value is start~end followed by two values, both off. The seconds vary, so
            // they are matched with \d\d.
            assertTrue(controller.nextRequest().matches(".* timer=2030-05-06 07:08:\\d\\d~2030-05-07 22:30:\\d\\d,off,off"));
            // This success dialog is on the timing activity's fragment manager, not the main
            // activity's.
            assertEquals("保存成功", awaitMessage(timing, "success"));
        }
    }

    @Test
    public void timedPowerKeepsAnEndPickedBeforeTheStart() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            main.findViewById(R.id.layout_backup_time_btn_setting_screen).performClick();
            Activity timing = AppDriver.next(main);
            ((CheckBox) timing.findViewById(R.id.timing_checkbox_date)).performClick();
            // The end is picked before the start. The request must still carry the start and the
            // end in their own places, neither swapped nor refused.
            pickField(timing, R.id.timing_end_date_et, 2030, 4, 7, 22, 30);
            pickField(timing, R.id.timing_start_date_et, 2030, 4, 6, 7, 8);
            timing.findViewById(R.id.save_btn).performClick();
            assertTrue(controller.nextRequest().matches(".* timer=2030-05-06 07:08:\\d\\d~2030-05-07 22:30:\\d\\d,off,off"));
        }
    }

    @Test
    public void saveWritesTheConfigFile() throws Exception {
        // The renamed program must appear in the saved file.
        DisplayManager.getProgramModel(0).setName("保存的节目");
        ((EditText) main.findViewById(R.id.edittext_name_setting_screen)).setText("show");
        main.findViewById(R.id.btn_save_setting_screen).performClick();
        assertEquals("保存成功", awaitMessage("success"));
        // Files are written to LingxinLED/<name>.cfg on external storage. The first line must be 1
        // and the second must contain the program name.
        List<String> lines = Files.readAllLines(new File(Environment.getExternalStorageDirectory(), "LingxinLED/show.cfg").toPath());
        assertEquals("1", lines.get(0));
        assertTrue(lines.get(1).contains("保存的节目"));
    }

    @Test
    public void loadListsMatchingFilesAndTakesThePickedOne() throws Exception {
        // The program name, controller IP and screen width set here are the values the export must
        // capture and the load must bring back.
        DisplayManager.getProgramModel(0).setName("文件里的节目");
        DisplayManager.getNetConfig().setControllerIP("127.0.0.1");
        DisplayManager.getScreenModel().getScreenConfigBean().setScreenWidth(192);
        File dir = new File(Environment.getExternalStorageDirectory(), "LingxinLED");
        File saved = new File(dir, "saved.cfg");
        AtomicBoolean done = new AtomicBoolean();
        // Exports through DisplayManager directly. Only onSuccess is recorded, so a failure shows
        // up as the 10-second wait running out.
        DisplayManager.exportToFile(main, saved.getPath(), new TaskCallback() {
            public void onStart() { }
            public void onError(Exception e) { }
            public void onSuccess() { done.set(true); }
        });
        AppDriver.idleUntil(done::get, 10000);
        // other.cfg keeps saved.cfg's second line but starts with 2. The list is expected to leave
        // it out, so only the file starting with 1 appears.
        try (FileOutputStream other = new FileOutputStream(new File(dir, "other.cfg"))) {
            other.write(("2\n" + Files.readAllLines(saved.toPath()).get(1)).getBytes("UTF-8"));
        }
        // These changes come after the export, so the load must restore all three values.
        DisplayManager.getProgramModel(0).setName("改过的节目");
        DisplayManager.getNetConfig().setControllerIP("");
        DisplayManager.getScreenModel().getScreenConfigBean().setScreenWidth(64);

        MessageDialog list = open(R.id.layout_setting_local_info_setting_screen, MessageDialog.class);
        ListView files = (ListView) list.getView().findViewById(R.id.list_list);
        // Only saved.cfg is offered, and the adapter's item is the File object itself.
        assertEquals(1, files.getAdapter().getCount());
        assertEquals(saved, files.getAdapter().getItem(0));
        AppDriver.screenshot(list.getDialog(), "settings-filelist");
        // performItemClick with a null view and position 0 loads that file.
        files.performItemClick(null, 0, 0);
        assertEquals("载入配置文件成功", awaitMessage("success"));
        // The name field takes the file's name without the .cfg suffix.
        assertEquals("saved", ((EditText) main.findViewById(R.id.edittext_name_setting_screen)).getText().toString());
        assertEquals("文件里的节目", DisplayManager.getProgramModel(0).getName());
        assertEquals(192, DisplayManager.getScreenModel().getScreenConfigBean().getScreenWidth());
        assertEquals("127.0.0.1", ((TextView) main.findViewById(R.id.controller_ip)).getText().toString());
    }

    @Test
    public void withoutWifiOrFilesTheChecksShowTheirMessages() throws Exception {
        // With Wi-Fi off there is no active network, and the Wi-Fi entry is disconnected.
        wifi(false);
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            BrightnessDialogFragment brightness = open(R.id.layout_light_btn_setting_screen, BrightnessDialogFragment.class);
            brightness.getView().findViewById(R.id.button1).performClick();
            assertEquals("没有连接WiFi", ShadowToast.getTextOfLatestToast());
            // The brightness dialog stays open after the refusal, and the test then dismisses it
            // itself.
            assertTrue(brightness.isAdded());
            brightness.dismiss();
            // Power, sync and set time each show their own offline toast.
            main.findViewById(R.id.toggle_power_setting_screen).performClick();
            assertEquals("网络不可用, 无法发送请求", ShadowToast.getTextOfLatestToast());
            main.findViewById(R.id.layout_sync_btn_setting_screen).performClick();
            assertEquals("网络未连接, 无法同步时间", ShadowToast.getTextOfLatestToast());
            DateTimeDialogFragment time = open(R.id.layout_settime_btn_setting_screen, DateTimeDialogFragment.class);
            time.getView().findViewById(R.id.button1).performClick();
            assertEquals("没有连接wifi", ShadowToast.getTextOfLatestToast());
            // No request may reach the controller during 3 seconds.
            assertTrue(controller.quiet(3000));
        }
        // no matching file on the storage: the list shows its own message instead
        MessageDialog list = open(R.id.layout_setting_local_info_setting_screen, MessageDialog.class);
        assertEquals("抱歉,SD卡内不存在配置文件", ((TextView) list.getView().findViewById(R.id.loading_tv)).getText().toString());
    }

    /**
     * Builds a Wi-Fi NetworkInfo in the connected or disconnected state and installs it. The
     * active network is that info only when connected, and null otherwise.
     */
    private static void wifi(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info);
        shadowOf(manager).setActiveNetworkInfo(connected ? info : null);
    }

    /** Taps the row and returns the dialog it showed on the activity's fragment manager. */
    private <T extends DialogFragment> T open(int row, Class<T> type) {
        return open(main, row, type);
    }

    /**
     * Taps the row on the given activity, idles, and returns the first added fragment of the type.
     * If there is none it throws AssertionError, so a refused tap fails here.
     */
    private static <T extends DialogFragment> T open(Activity activity, int row, Class<T> type) {
        activity.findViewById(row).performClick();
        AppDriver.idle();
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /**
     * month counts from zero, as in DatePicker.updateDate. TimePicker.setHour takes an hour on the
     * 24-hour clock.
     */
    private static void pick(DateTimeDialogFragment dialog, int year, int month, int day, int hour, int minute) {
        ((DatePicker) dialog.getView().findViewById(R.id.datepicker)).updateDate(year, month, day);
        TimePicker time = (TimePicker) dialog.getView().findViewById(R.id.timepicker);
        time.setHour(hour);
        time.setMinute(minute);
    }

    /**
     * Opens the date dialog from a field of the timing activity, fills it in and confirms with
     * button1.
     */
    private static void pickField(Activity timing, int field, int year, int month, int day, int hour, int minute) {
        DateTimeDialogFragment dialog = open(timing, field, DateTimeDialogFragment.class);
        pick(dialog, year, month, day, hour, minute);
        dialog.getView().findViewById(R.id.button1).performClick();
        AppDriver.idle();
    }

    /**
     * Waits on the main activity's fragment manager.
     */
    private String awaitMessage(String tag) throws InterruptedException {
        return awaitMessage(main, tag);
    }

    /** Text of the result dialog (DialogUtils: tag "success" or "error") once it is shown. */
    private static String awaitMessage(Activity activity, String tag) throws InterruptedException {
        // Waits up to 20 seconds until the tagged fragment exists and has a view, because
        // loading_tv is read from that view.
        AppDriver.idleUntil(() -> {
            Fragment dialog = activity.getFragmentManager().findFragmentByTag(tag);
            return dialog != null && dialog.getView() != null;
        }, 20000);
        View view = activity.getFragmentManager().findFragmentByTag(tag).getView();
        return ((TextView) view.findViewById(R.id.loading_tv)).getText().toString();
    }
}
