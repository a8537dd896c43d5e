/*
 * Tests the screen list on the main activity: adding, selecting and deleting screens, the password
 * gate to ScreenConfigAactivity and its hardware fields, and sending the current screen's
 * parameters to an AppDriver.Controller. There is no shared setup, so each test starts the app
 * itself. Rows are read through list, which measures and lays out the decor view at 480 by 800 so
 * the ListView has child views. Results are checked both on the views and in DisplayManager's
 * screen model. restart proves that changes persist: it stops the activity, waits for the screen
 * config file, restarts the app and waits for a reload condition the caller supplies.
 */
package com.obvarix.app.lingxinled;

import static com.obvarix.app.lingxinled.ControllerSearchTest.dialogText;
import static com.obvarix.app.lingxinled.ControllerSearchTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.obvarix.app.lingxinled.bean.enums.DAPolar;
import com.obvarix.app.lingxinled.bean.enums.OEPolar;
import com.obvarix.app.lingxinled.bean.enums.ScreenColorMode;
import com.obvarix.app.lingxinled.bean.enums.StringModule;
import com.obvarix.app.lingxinled.bean.sub.ScreenConfigBean;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.ui.ScreenConfigAactivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Issue 4: tab 屏幕 (ScreenListFragment) — add, select, delete, set up and send a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTabTest {

    @Test
    public void addAScreenAndItComesBackAfterARestart() throws Exception {
        Activity main = AppDriver.startApp();
        // refresh_screen_list adds a screen, so the default screen plus the new one gives two
        // rows.
        main.findViewById(R.id.refresh_screen_list).performClick();
        ListView list = list(main);
        assertEquals(2, list.getChildCount());
        assertEquals("显示屏2", text(list.getChildAt(1), R.id.screen_name));
        // The info text shows the new screen's width by height and its colour mode.
        assertEquals("(256x32-单色)", text(list.getChildAt(1), R.id.screen_info));
        AppDriver.screenshot(main, "screens-added");
        // Waits until the restarted app's model again holds two screen configs.
        restart(main, () -> DisplayManager.getScreenModel().getScreenConfigBeans().size() == 2);
        assertEquals("显示屏2", DisplayManager.getScreenModel().getScreenConfigBeans().get(1).getName());
    }

    @Test
    public void selectAScreenAndTheProgramsFollow() throws Exception {
        Activity main = AppDriver.startApp();
        main.findViewById(R.id.refresh_screen_list).performClick();
        // Ticking the second row's checkbox makes it the current screen (index 1) and unticks the
        // first row.
        list(main).getChildAt(1).findViewById(R.id.select_screen).performClick();
        assertEquals(1, DisplayManager.getScreenModel().getIndex());
        assertFalse(((android.widget.CheckBox) list(main).getChildAt(0).findViewById(R.id.select_screen)).isChecked());
        AppDriver.screenshot(main, "screens-selected");
        // the programs tab lists the programs of screen 2: none yet (节目1 belongs to screen 1)
        main.findViewById(R.id.program_tab).performClick();
        AppDriver.idle();
        // The adapter count gives the number of programs without needing a layout.
        assertEquals(0, ((ListView) main.findViewById(R.id.program_listview)).getAdapter().getCount());
        restart(main, () -> DisplayManager.getScreenModel().getScreenConfigBeans().size() == 2);
        // The selected index also survives the restart.
        assertEquals(1, DisplayManager.getScreenModel().getIndex());
    }

    @Test
    public void deleteAScreenAfterConfirmingAndKeepItOnCancel() throws Exception {
        Activity main = AppDriver.startApp();
        // the only screen cannot be deleted: no dialog
        longPress(main, 0);
        // Screen deletion uses the DELETE_PROGRAM tag too. With only one screen, no fragment with
        // that tag is added.
        assertNull(main.getFragmentManager().findFragmentByTag("DELETE_PROGRAM"));
        // A second screen makes deletion possible.
        main.findViewById(R.id.refresh_screen_list).performClick();
        longPress(main, 1);
        // The delete confirm is on the framework fragment manager, while the password dialog uses
        // the support fragment manager.
        android.app.DialogFragment confirm = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("DELETE_PROGRAM");
        AppDriver.screenshot(confirm.getDialog(), "screens-delete-dialog");
        // Cancel keeps both rows.
        confirm.getDialog().findViewById(R.id.cancel_btn).performClick();
        AppDriver.idle();
        assertEquals(2, list(main).getChildCount());
        longPress(main, 1);
        confirm = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("DELETE_PROGRAM");
        // Confirm removes the screen from the model and from the list.
        confirm.getDialog().findViewById(R.id.confirm_btn).performClick();
        AppDriver.idle();
        assertEquals(1, DisplayManager.getScreenModel().getScreenConfigBeans().size());
        assertEquals(1, list(main).getChildCount());
        AppDriver.screenshot(main, "screens-deleted");
    }

    @Test
    public void setUpAScreensHardwareBehindThePassword() throws Exception {
        Activity main = AppDriver.startApp();
        // A wrong password shows a toast and starts no activity.
        password(main, "123");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Password 168 starts ScreenConfigAactivity. Here the intent is only inspected, and
        // getNextStartedActivity takes it off Robolectric's queue.
        password(main, "168");
        assertEquals(ScreenConfigAactivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Password 888 also opens the setup screen. This time AppDriver.next returns the started
        // activity and the test works inside it.
        password(main, "888");
        Activity setup = AppDriver.next(main);
        assertTrue(setup instanceof ScreenConfigAactivity);
        ((EditText) setup.findViewById(R.id.width_text)).setText("96");
        ((EditText) setup.findViewById(R.id.height_text)).setText("48");
        // Choosing two colours switches the module list, and its first entry becomes the
        // double-colour preset.
        setup.findViewById(R.id.twocolor).performClick();
        Spinner modules = (Spinner) setup.findViewById(R.id.select_string_module);
        assertEquals("P10双色 N596", modules.getAdapter().getItem(0));
        AppDriver.screenshot(setup, "screen-config-double");
        // After the idle, the bean of screen 0 already holds the preset chosen for two colours.
        AppDriver.idle();
        ScreenConfigBean screen = DisplayManager.getScreenConfigBean(0);
        assertEquals(StringModule.P10_DR_N596, screen.getStringModule());
        // the module spinner: 自定义 keeps the colour chosen, then back to the preset
        pick(setup, modules, 1);
        assertEquals(StringModule.CUSTOM, screen.getStringModule());
        assertEquals(ScreenColorMode.DOUBLE, screen.getScreenColorMode());
        // Position 0 restores the double-colour preset.
        pick(setup, modules, 0);
        // tap presses at x=5, y=5, the toggle's left end. The asserts below expect this to set
        // both OE and DA to POSITIVE.
        tap(setup.findViewById(R.id.oe_toggle));
        tap(setup.findViewById(R.id.da_toggle));
        AppDriver.screenshot(setup, "screen-config");
        // The width and height typed earlier are read back from the bean, which shows the activity
        // writes those fields to it.
        assertEquals(96, screen.getScreenWidth());
        assertEquals(48, screen.getScreenHeight());
        assertEquals(ScreenColorMode.DOUBLE, screen.getScreenColorMode());
        assertEquals(StringModule.P10_DR_N596, screen.getStringModule());
        assertEquals(OEPolar.POSITIVE, screen.getScreenOE());
        assertEquals(DAPolar.POSITIVE, screen.getScreenDA());
        assertEquals(setup.getString(R.string.oe_positive), text(setup, R.id.oe_text));
        assertEquals(setup.getString(R.string.da_positive), text(setup, R.id.da_text));
    }

    @Test
    public void sendTheCurrentScreensConfigToTheController() throws Exception {
        // The controller is opened before the app starts and takes no arguments, so it
        // acknowledges the send and the success dialog follows.
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            Activity main = AppDriver.startApp();
            // Changes the current screen's bean directly rather than through the setup activity.
            ScreenConfigBean screen = DisplayManager.getScreenModel().getScreenConfigBean();
            screen.setScreenWidth(96);
            screen.setScreenHeight(48);
            screen.setStringModule(StringModule.P10_DR_N596);
            screen.setScreenColorMode(ScreenColorMode.DOUBLE);
            main.findViewById(R.id.send_screen_list).performClick();
            String request = controller.nextRequest();
            // The request line echoes the bean: width 96, height 48, colour 2 for DOUBLE, OE and
            // DA 0, and a type field, all in one frame of 295 bytes.
            assertTrue(request, request.startsWith("request op=C1 frames=1 bytes=295 width=96 height=48 color=2 oe=0 da=0 type=0101010101010101"));
            // Waits up to 10 seconds for the success dialog's text.
            AppDriver.idleUntil(() -> dialogText(main, "success") != null, 10000);
            assertEquals("屏幕参数发送成功", dialogText(main, "success"));
            AppDriver.screenshot(((android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("success")).getDialog(), "screens-sent");
        }
    }

    @Test
    public void theControllersErrorCodesShowTheirOwnMessages() throws Exception {
        // Seven error codes. For each one the controller is built with --error and that code, so
        // it acknowledges with the code.
        String[] codes = {"0xC1B1", "0xC1BF", "0xC1B9", "0xC1BA", "0xC1C5", "0xC1BD", "0xC1B2"};
        Activity main = AppDriver.startApp();
        for (String code : codes) {
            try (AppDriver.Controller controller = new AppDriver.Controller("--error", code)) {
                main.findViewById(R.id.send_screen_list).performClick();
                // The request line ends with the ack the controller sent back.
                assertTrue(controller.nextRequest().endsWith("ack=" + code));
                AppDriver.idleUntil(() -> dialogText(main, "error") != null, 10000);
                // Every code except 0xC1B2 shows the send-failed text followed by the code. 0xC1B2
                // shows the unknown-error text.
                assertEquals(code.equals("0xC1B2") ? "未知错误" : "发送失败: 控制卡返回错误码 " + code, dialogText(main, "error"));
                ((android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("error")).dismiss();
                // Dismissing the dialog and flushing the transaction removes the error fragment,
                // so the next loop's wait sees only the new dialog.
                main.getFragmentManager().executePendingTransactions();
            }
        }
    }

    @Test
    public void aCustomModuleOrNoNetworkIsNotSent() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            Activity main = AppDriver.startApp();
            // A CUSTOM module is refused with a toast before any network check.
            DisplayManager.getScreenModel().getScreenConfigBean().setStringModule(StringModule.CUSTOM);
            main.findViewById(R.id.send_screen_list).performClick();
            assertEquals("自定义走线方式不能直接发送", ShadowToast.getTextOfLatestToast());
            // Switches back to a preset module. Clearing the active network then makes the send
            // stop at the network check.
            DisplayManager.getScreenModel().getScreenConfigBean().setStringModule(StringModule.P10_SR_N596);
            shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            main.findViewById(R.id.send_screen_list).performClick();
            assertEquals("网络未连接, 请先连接控制卡的WiFi", ShadowToast.getTextOfLatestToast());
            // Neither refused send may reach the controller within 1.5 seconds.
            assertTrue(controller.quiet(1500));
        }
    }

    /** Lays the main screen out and returns its screen list. */
    private static ListView list(Activity main) {
        AppDriver.idle();
        View root = main.getWindow().getDecorView();
        // An exact 480 by 800 measure and layout gives the ListView row children, so getChildAt
        // finds the row views.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return (ListView) main.findViewById(R.id.screen_list_view);
    }

    /**
     * Calls the list's long-click listener directly, passing the row number as both position and
     * id, then idles.
     */
    private static void longPress(Activity main, int row) {
        ListView list = list(main);
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(row), row, row);
        AppDriver.idle();
    }

    /** Taps the first row, types the password into PasswordDialogFragment and confirms. */
    private static void password(Activity main, String password) throws Exception {
        ListView list = list(main);
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppDriver.idle();
        // The password dialog is a support DialogFragment tagged "123", so the activity is cast to
        // FragmentActivity to reach it.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("123");
        ((EditText) dialog.getDialog().findViewById(R.id.password)).setText(password);
        AppDriver.screenshot(dialog.getDialog(), "screens-password");
        dialog.getDialog().findViewById(R.id.send).performClick();
        AppDriver.idle();
    }

    /**
     * Selects a spinner position, screenshots the activity under a name that includes the
     * position, and idles so the selection is handled.
     */
    private static void pick(Activity activity, Spinner spinner, int position) throws Exception {
        spinner.setSelection(position);
        AppDriver.screenshot(activity, "screen-config-module-" + position);
        AppDriver.idle();
    }

    /** A short tap at the left end of a MyToggleButton2. */
    private static void tap(View toggle) {
        // Down and up share one time stamp, which makes a zero-length tap at point (5, 5).
        long now = SystemClock.uptimeMillis();
        toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** Leaves the main screen (it saves), forgets the models and restarts the application. */
    private static void restart(Activity main, java.util.function.BooleanSupplier reloaded) throws Exception {
        AppDriver.stop(main);
        // Screens are saved to defaut_screen_cfg.json in the app's files directory. A non-empty
        // file means the stop's save has been written.
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "defaut_screen_cfg.json");
        AppDriver.idleUntil(() -> saved.length() > 0, 10000);
        AppDriver.restart();
        // reloaded is the caller's check that the restarted app has read the models back.
        AppDriver.idleUntil(reloaded, 10000);
    }
}
