/*
 * Drives the programs list of the main activity through clicks, long presses and dialogs, then
 * checks the program models in DisplayManager and what an AppDriver.Controller receives when the
 * list is sent. Each test begins in startAtTheProgramsTab, which starts the app and switches to
 * the programs tab. The helpers click views, lay out and read list rows, and wait for fragment
 * dialogs found by their tag. send is the shared path for a successful upload: it taps the send
 * button, expects an A3 query and then a DA update line, and returns that line's frame and byte
 * counts so two sends can be compared. Tests that send first mark external storage as mounted,
 * because with storage unmounted the send stops with a toast.
 */
package com.obvarix.app.lingxinled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.zone.MixModel;
import com.obvarix.app.lingxinled.codec.DisplayManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The programs tab (节目): add, show or hide, delete and keep programs, and send them to the controller stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramsTabTest {
    /**
     * The main activity returned by AppDriver.startApp, replaced before every test. Every helper
     * looks up views and fragments through it.
     */
    private Activity main;

    /** The models are statics that outlive a test: each test starts, and leaves, as a first start does. */
    @Before
    public void startAtTheProgramsTab() throws Exception {
        main = AppDriver.startApp();
        // Every lookup of program_listview assumes this tab is showing, so this click and the idle
        // after it must come before any test body runs.
        main.findViewById(R.id.program_tab).performClick();
        AppDriver.idle();
    }

    @Test
    public void addsProgramsWithTheNextFreeNameUpToTheScreensLimit() throws Exception {
        // The list starts with one program at position 0, so one click adds a second row at
        // position 1, named with the next free number.
        click(R.id.program_new);
        assertEquals("节目2", rowText(1, R.id.program_lv_item_name));
        AppDriver.screenshot(main, "programs-added");
        // The loop runs for i from 2 to 31, which is thirty clicks. With the two rows already
        // present that makes 32, the limit the next assertions expect.
        for (int i = 2; i < 32; i++) {
            click(R.id.program_new);
        }
        assertEquals(32, list().getCount());
        // A 33rd click must leave the count at 32 and open the error dialog with the limit message
        // instead.
        click(R.id.program_new);
        assertEquals(32, list().getCount());
        assertEquals("节目数量已达上限", dialogMessage("error", "programs-limit"));
    }

    @Test
    public void rowToggleHidesAProgramAndOnlyShownProgramsAreSent() throws Exception {
        // With external storage unmounted the send is refused with a toast, so the state is set
        // before any send.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(R.id.program_new);
        // The controller is built with width 256, height 32 and colour 1, which match the default
        // screen. A mismatch in either stops the send, as
        // aControllerOfAnotherSizeOrColourStopsTheSend shows.
        try (AppDriver.Controller controller = new AppDriver.Controller("256", "32", "1")) {
            // This is the byte count with both programs shown, the baseline for the comparison
            // after one program is hidden.
            int both = send(controller)[1];
            // Toggling row 1 hides the second program. The check reads the model at index 1, not
            // the row view.
            row(1).findViewById(R.id.program_lv_item_toggle).performClick();
            AppDriver.screenshot(main, "programs-hidden");
            assertFalse(DisplayManager.getProgramModel(1).isShow());
            click(R.id.program_new);  // the list is rebuilt: the hidden row stays hidden
            assertFalse(DisplayManager.getProgramModel(1).isShow());
            // Row 2 is the program just added. Hiding it leaves only program 0 shown, so this send
            // must carry fewer bytes than the send with two programs shown.
            row(2).findViewById(R.id.program_lv_item_toggle).performClick();
            int one = send(controller)[1];
            assertTrue(one + " < " + both, one < both);

            // nothing shown: nothing is sent
            row(0).findViewById(R.id.program_lv_item_toggle).performClick();
            // Row 0 was the last shown program, so with it toggled off the send must stop with the
            // toast. The controller must then get no request within 1.5 seconds.
            click(R.id.program_set);
            assertEquals("没有开启的节目", ShadowToast.getTextOfLatestToast());
            assertTrue(controller.quiet(1500));
        }
    }

    @Test
    public void longPressDeletesAProgramAfterConfirmAndCancelKeepsIt() throws Exception {
        // Two programs exist from here on, so deleting one still leaves a row to check.
        click(R.id.program_new);
        // A long press on the first row opens the DELETE_PROGRAM dialog, whose message names that
        // row's program.
        longPress(0);
        assertEquals("确定要删除“节目1”吗?", dialogText("DELETE_PROGRAM", R.id.message));
        dialogShot("DELETE_PROGRAM", "programs-delete-confirm");
        // Cancel must leave both rows in place.
        dialogButton("DELETE_PROGRAM", R.id.cancel_btn);
        assertEquals(2, list().getCount());
        longPress(0);
        // Confirm removes both the row and the model, and the remaining program moves up to
        // position 0.
        dialogButton("DELETE_PROGRAM", R.id.confirm_btn);
        assertEquals(1, list().getCount());
        assertEquals(1, DisplayManager.getDisplayModel().getProgramModels().size());
        assertEquals("节目2", rowText(0, R.id.program_lv_item_name));
        AppDriver.screenshot(main, "programs-deleted");
        // the freed slot is the next free name
        click(R.id.program_new);
        // The new program goes to the end of the list at position 1 but takes the freed name. Its
        // name is not based on the count of programs.
        assertEquals("节目1", rowText(1, R.id.program_lv_item_name));
    }

    @Test
    public void programsAreSavedWhenTheTabStopsAndComeBackAfterARestart() throws Exception {
        click(R.id.program_new);
        // Hides the second program so that after the reload there is one shown and one hidden
        // entry to check.
        row(1).findViewById(R.id.program_lv_item_toggle).performClick();
        // Stopping the activity is expected to write the display config file. The wait below ends
        // once that file is non-empty, or after 10 seconds.
        AppDriver.stop(main);
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "defaut_display_cfg.json");
        AppDriver.idleUntil(() -> saved.length() > 0, 10000);
        // Program 1 is removed from memory after the save, so it can only come back at the restart
        // by being read from the file.
        DisplayManager.removeProgram(main, 1);
        AppDriver.restart();
        // Waits until the reloaded display model holds two programs again.
        AppDriver.idleUntil(() -> DisplayManager.getDisplayModel().getProgramModels().size() == 2, 10000);
        assertEquals("节目2", DisplayManager.getProgramModel(1).getName());
        assertFalse(DisplayManager.getProgramModel(1).isShow());
        assertTrue(DisplayManager.getProgramModel(0).isShow());
    }

    @Test
    public void sendsTheDisplayAndMoreTextSendsMoreBytes() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try (AppDriver.Controller controller = new AppDriver.Controller("256", "32", "1")) {
            // The first send uses the default text, which gives the baseline frame and byte
            // counts.
            int[] first = send(controller);
            // Replaces the first text area's content with a much longer string, so the next send
            // must report more bytes.
            DisplayManager.getProgramModel(0).getmMixModels().get(0).getmLEDText()
                    .setContent("欢迎光临，今日特价商品八折优惠，营业时间早八点至晚十点，谢谢惠顾");
            int[] longer = send(controller);
            assertTrue(longer[1] + " > " + first[1], longer[1] > first[1]);
            // The long text must also need more than one frame.
            assertTrue(longer[0] > 1);
        }
    }

    @Test
    public void clocksAndBordersSendAsManyBytesAsTheyDeclare() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The same program object is used for all three sends. Each step turns one extra element
        // on, sends, and turns it off before the next step.
        ProgramModel program = DisplayManager.getProgramModel(0);
        try (AppDriver.Controller controller = new AppDriver.Controller("256", "32", "1")) {
            // as the program's editor leaves it: the clock shown, the text area measured beside it
            DisplayManager.setAnalogClockShow(main, true, 0);
            program.getmAnalogclockModel().measure(program);
            program.getmMixModels().get(0).measure(program);
            // send asserts both the DA line and the success dialog, so each of these layouts
            // passes only when the upload completes.
            send(controller);
            // The analog clock is turned off before the digital clock is shown, so no send has
            // both clocks on.
            DisplayManager.setAnalogClockShow(main, false, 0);
            DisplayManager.setDigitClockShow(main, true, 0);
            program.getmDigitClockModel().measure(program);
            program.getmMixModels().get(0).measure(program);
            send(controller);
            DisplayManager.setDigitClockShow(main, false, 0);
            // In the last case the program is framed and has no clock, and the text area is
            // measured again.
            program.setIsFramed(true);
            program.getmMixModels().get(0).measure(program);
            send(controller);
        }
    }

    @Test
    public void aControllerOfAnotherSizeOrColourStopsTheSend() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Width 128 differs from the app's screen. The A3 query is still sent, but no update
        // follows it.
        try (AppDriver.Controller controller = new AppDriver.Controller("128", "32", "1")) {
            click(R.id.program_set);
            assertTrue(controller.nextRequest().startsWith("request op=A3"));
            assertEquals("屏幕尺寸与控制卡不一致", dialogMessage("error", "programs-size-not-match"));
            // quiet(1500) checks that no further request arrives within 1.5 seconds.
            assertTrue(controller.quiet(1500));
        }
        // Same width and height as the screen, but colour 2.
        try (AppDriver.Controller controller = new AppDriver.Controller("256", "32", "2")) {
            click(R.id.program_set);
            assertTrue(controller.nextRequest().startsWith("request op=A3"));
            assertEquals("屏幕颜色与控制卡不一致", dialogMessage("error", "programs-color-not-match"));
            assertTrue(controller.quiet(1500));
        }
        // no external storage: nothing is sent
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // With storage unmounted the send stops before any controller is contacted, and no
        // controller is open at this point.
        click(R.id.program_set);
        assertEquals("SD卡不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProgramWithNothingToShowBadColoursOrOverlappingAreasIsNotSent() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ProgramModel program = DisplayManager.getProgramModel(0);
        MixModel text = program.getmMixModels().get(0);
        try (AppDriver.Controller controller = new AppDriver.Controller("256", "32", "1")) {
            // A program whose only text area is hidden has nothing to show, and the toast names
            // that program.
            text.setIsShow(false);
            click(R.id.program_set);
            assertEquals("节目 节目1 没有要显示的区域", ShadowToast.getTextOfLatestToast());
            text.setIsShow(true);
            // The text is shown again but framed with a multi-colour border, which makes the
            // colour check fail.
            text.setIsFramed(true);
            text.getmBorderModel().setIsSingleColor(false);  // a multi-colour border on a single-colour screen
            click(R.id.program_set);
            assertEquals("部分节目颜色不匹配", ShadowToast.getTextOfLatestToast());
            // The frame is removed so that only the overlap remains. The analog clock is measured
            // but the text area is not, so the two areas overlap.
            text.setIsFramed(false);
            DisplayManager.setAnalogClockShow(main, true, 0);
            program.getmAnalogclockModel().measure(program);  // the text area still fills the screen
            click(R.id.program_set);
            assertEquals("模拟时钟“模拟时钟”与字幕“字幕”重叠", ShadowToast.getTextOfLatestToast());
            // None of the three refused sends may reach the controller.
            assertTrue(controller.quiet(1500));
        }
    }

    /** Taps 发送 and returns the frames and bytes the controller got, after the app showed its success. */
    private int[] send(AppDriver.Controller controller) throws Exception {
        click(R.id.program_set);
        // Each send starts with an A3 query, and the update starts only after the reply to it.
        assertTrue(controller.nextRequest().startsWith("request op=A3"));
        // the query's answer arrives on the main looper, which then starts the update
        AppDriver.idleUntil(() -> shown("success") || shown("error"), 30000);
        String line = controller.nextRequest();
        // Example: the line "request op=DA frames=3 bytes=2048" gives {3, 2048}. matches()
        // requires the whole line to fit the pattern.
        Matcher m = Pattern.compile("request op=DA frames=(\\d+) bytes=(\\d+)").matcher(line);
        assertTrue(line, m.matches());
        // Reading the success message also advances the looper two seconds, which lets the dialog
        // close before the next step.
        assertEquals("节目更新成功", dialogMessage("success", "programs-sent"));
        return new int[] {Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
    }

    /**
     * Clicks a view on the main activity and idles, so the effects of the click are in place for
     * the next assertion.
     */
    private void click(int id) {
        main.findViewById(id).performClick();
        AppDriver.idle();
    }

    private ListView list() {
        return (ListView) main.findViewById(R.id.program_listview);
    }

    /**
     * Returns the row view for a list position. setSelection scrolls the position into view, and
     * the screenshot lays the list out so its children exist.
     */
    private View row(int position) throws Exception {
        ListView list = list();
        list.setSelection(position);
        AppDriver.screenshot(main, "programs");  // lays the list out
        // Child indexes count from the first visible row. For example, position 5 with first
        // visible position 3 gives child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private String rowText(int position, int id) throws Exception {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    /**
     * Long-presses a laid-out row and idles, so the delete dialog is added before the test looks
     * it up.
     */
    private void longPress(int position) throws Exception {
        View row = row(position);
        row.performLongClick();
        AppDriver.idle();
    }

    /** Waits for the app's MessageDialog with this tag, reads its message and lets it close. */
    private String dialogMessage(String tag, String shot) throws Exception {
        // Waits up to 15 seconds for the tagged dialog. The screenshot is taken before its text is
        // read.
        AppDriver.idleUntil(() -> shown(tag), 15000);
        dialogShot(tag, shot);
        String text = dialogText(tag, R.id.loading_tv);
        // The text is captured first, because the two-second advance lets the dialog close.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return text;
    }

    /**
     * Screenshots the Dialog of the tagged fragment, which must exist and be a framework
     * DialogFragment.
     */
    private void dialogShot(String tag, String name) throws Exception {
        AppDriver.screenshot(((DialogFragment) main.getFragmentManager().findFragmentByTag(tag)).getDialog(), name);
    }

    /**
     * True while a fragment with this tag is on the activity's framework fragment manager. It is
     * used as a wait condition.
     */
    private boolean shown(String tag) {
        return main.getFragmentManager().findFragmentByTag(tag) != null;
    }

    /**
     * Reads a TextView in a tagged fragment's view. If no fragment has the tag, the call on null
     * throws NullPointerException.
     */
    private String dialogText(String tag, int id) {
        Fragment dialog = main.getFragmentManager().findFragmentByTag(tag);
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    /**
     * Clicks a button inside a tagged dialog and idles so the cancel or the delete takes effect.
     */
    private void dialogButton(String tag, int id) {
        main.getFragmentManager().findFragmentByTag(tag).getView().findViewById(id).performClick();
        AppDriver.idle();
    }
}
