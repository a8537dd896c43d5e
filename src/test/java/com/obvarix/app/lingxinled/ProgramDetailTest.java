/*
 * Robolectric tests that drive the program editing screens as a user does, and check what each
 * edit changes: the model saved on leaving, the same model reloaded after the Application
 * restarts, and the body size of the next display update the controller receives. Several tests
 * follow the same order: startAndConnect, a baseline send, openDetail or openProgramTab, edits
 * through tap, type and select, leave to save, a second send to compare, then restart and read
 * DisplayManager.getProgramModel(0). The helpers idle the main looper after each action, and all
 * tests share the static models held by DisplayManager.
 */
package com.obvarix.app.lingxinled;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obvarix.app.lingxinled.bean.ProgramModel;
import com.obvarix.app.lingxinled.bean.enums.Color;
import com.obvarix.app.lingxinled.bean.enums.DateType;
import com.obvarix.app.lingxinled.bean.enums.EffectType;
import com.obvarix.app.lingxinled.bean.enums.Font;
import com.obvarix.app.lingxinled.bean.enums.FontSize;
import com.obvarix.app.lingxinled.bean.enums.MultiColorBorderType;
import com.obvarix.app.lingxinled.bean.enums.OrientationType;
import com.obvarix.app.lingxinled.bean.enums.SingleColorBorderType;
import com.obvarix.app.lingxinled.bean.enums.TimeType;
import com.obvarix.app.lingxinled.bean.enums.WeekType;
import com.obvarix.app.lingxinled.bean.sub.AlignHorizontal;
import com.obvarix.app.lingxinled.bean.sub.ProgramSchedule;
import com.obvarix.app.lingxinled.bean.zone.AnalogClockModel;
import com.obvarix.app.lingxinled.bean.zone.BorderModel;
import com.obvarix.app.lingxinled.bean.zone.DigitClockModel;
import com.obvarix.app.lingxinled.bean.zone.MixModel;
import com.obvarix.app.lingxinled.codec.DisplayManager;
import com.obvarix.app.lingxinled.format.TextRenderer;
import com.obvarix.app.lingxinled.subview.LEDText;
import com.obvarix.app.lingxinled.ui.ProgramBorderActivity;
import com.obvarix.app.lingxinled.ui.ProgramDetailNewActivity;
import com.obvarix.app.lingxinled.ui.ProgramScheduleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

/**
 * Editing a program from the programs tab (ProgramDetailNewActivity and the border and schedule
 * screens): each edit is saved on leaving, comes back after a restart and reaches the next display
 * update the controller stand-in receives.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramDetailTest {

    @Test
    public void editsTheSubtitle() throws Exception {
        // try-with-resources closes the controller when the test ends, even when an assertion
        // fails.
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            Activity main = startAndConnect(controller);
            // Baseline body size is taken before any edit, so the later send is compared against
            // the default program.
            int before = send(main, controller);
            Activity detail = openDetail(main);
            type(detail, R.id.edit_text_content, "欢迎光临本店\n今日特价酬宾");
            select(detail, R.id.spinner_font, Font.SIM_HEI.ordinal());
            select(detail, R.id.spinner_font_size, FontSize.SIZE_24.ordinal());
            select(detail, R.id.spinner_effect_type, EffectType.STATIC.ordinal());
            // Spinner positions are zero-based while the stored speed is not: position 7 is saved
            // as 8, as the check after restart shows.
            select(detail, R.id.spinner_move_speed, 7);
            tap(detail, R.id.check_bold, R.id.check_italic, R.id.check_underline);
            type(detail, R.id.edit_text_stay_time, "5");
            // The preview joins the two typed lines into one, without the newline.
            assertEquals("欢迎光临本店今日特价酬宾", text(detail, R.id.text)); // the preview
            assertFalse(detail.findViewById(R.id.spinner_color).isEnabled()); // single-colour screen: red only
            AppDriver.screenshot(detail, "detail-subtitle");
            leave(detail);
            assertNotEquals(before, send(main, controller)); // 32 px glyphs: the text now takes 2 pages

            restart();
            // After restart, index 0 holds a model loaded again, so these reads show the values
            // were stored and not only kept in memory.
            MixModel mix = DisplayManager.getProgramModel(0).getmMixModels().get(0);
            LEDText text = mix.getmLEDText();
            assertEquals("欢迎光临本店今日特价酬宾", text.getContent());
            assertEquals(Font.SIM_HEI, text.getTextFont());
            assertEquals(FontSize.SIZE_24, text.getFontSize());
            assertTrue(text.isBold() && text.isItalic() && text.isUnderline());
            assertEquals(EffectType.STATIC, mix.getmEffectType());
            assertEquals(8, mix.getMoveSpeed());
            assertEquals(5, mix.getStayTime());
        }
    }

    @Test
    public void editsTheAnalogClock() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            Activity main = startAndConnect(controller);
            int before = send(main, controller);
            Activity detail = openDetail(main);
            // Ids are tapped in order with an idle after each, so the time tab is showing before
            // its check boxes and radio button are looked up.
            tap(detail, R.id.time_tab, R.id.show_analogclock_check, R.id.align_left_radio, R.id.fix_text_check,
                    R.id.date_show_check, R.id.week_show_check);
            type(detail, R.id.fix_text_edit, "北京");
            // Date and week spinner positions map to enum ordinals, so position 2 is checked after
            // restart as DateType.values()[2].
            select(detail, R.id.date_type_spin, 2);
            select(detail, R.id.week_type_spin, 1);
            select(detail, R.id.font_size_spin, FontSize.SIZE_9.ordinal());
            assertNotNull(detail.findViewById(R.id.img_clock)); // the preview shows the dial
            AppDriver.screenshot(detail, "detail-analog");
            leave(detail);
            assertNotEquals(before, send(main, controller));

            restart();
            AnalogClockModel clock = DisplayManager.getProgramModel(0).getmAnalogclockModel();
            assertTrue(clock.isShow() && clock.isFixShow() && clock.isDateShow() && clock.isWeekShow());
            assertEquals(AlignHorizontal.LEFT, clock.getAlignHorizontal());
            assertEquals("北京", clock.getFixText());
            assertEquals(DateType.values()[2], clock.getDateType());
            assertEquals(WeekType.values()[1], clock.getWeekType());
            // The analog clock stores its font size as the number from FontSize.getValue, while
            // the digital clock below keeps the FontSize itself.
            assertEquals(FontSize.SIZE_9.getValue(), clock.getFontSize());
        }
    }

    @Test
    public void editsTheDigitalClock() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            Activity main = startAndConnect(controller);
            int before = send(main, controller);
            Activity detail = openDetail(main);
            // rb_multi and rb_right come back as OrientationType.MULTILINE and
            // AlignHorizontal.RIGHT; date and time display are not tapped here and are still
            // expected on after restart.
            tap(detail, R.id.date_tab, R.id.digit_show_box, R.id.rb_multi, R.id.rb_right, R.id.week_show_box);
            select(detail, R.id.week_type_spinner, 2);
            select(detail, R.id.date_type_spinner, 3);
            select(detail, R.id.time_type_spinner, 4);
            select(detail, R.id.font_size, FontSize.SIZE_10.ordinal());
            assertNotNull(detail.findViewById(R.id.txt_time)); // the preview shows the clock
            AppDriver.screenshot(detail, "detail-digital");
            leave(detail);
            assertNotEquals(before, send(main, controller));

            restart();
            DigitClockModel clock = DisplayManager.getProgramModel(0).getmDigitClockModel();
            assertTrue(clock.isShow() && clock.isWeekShow() && clock.isDateShow() && clock.isTimeShow());
            assertEquals(OrientationType.MULTILINE, clock.getmOrientationType());
            assertEquals(AlignHorizontal.RIGHT, clock.getAlignHorizontal());
            assertEquals(WeekType.values()[2], clock.getWeekType());
            assertEquals(DateType.values()[3], clock.getDateType());
            assertEquals(TimeType.values()[4], clock.getTimeType());
            assertEquals(FontSize.SIZE_10, clock.getFontSize());
        }
    }

    @Test
    public void editsTheProgramSettings() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            Activity main = startAndConnect(controller);
            int before = send(main, controller);
            Activity detail = openProgramTab(main);
            type(detail, R.id.program_name_value, "晚间节目");
            // Finish by duration is chosen before the duration is typed; the endless option
            // disables that field, as emptyOrZeroNumbersFallBackToOne shows.
            tap(detail, R.id.finished_by_duration);
            type(detail, R.id.program_duration_value, "30");
            tap(detail, R.id.framed_toggle, R.id.set_border);
            // getNextStartedActivity removes the intent it returns, so the next check sees only
            // the schedule intent; neither screen is driven in this test.
            assertEquals(ProgramBorderActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
            tap(detail, R.id.set_schedule);
            assertEquals(ProgramScheduleActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
            AppDriver.screenshot(detail, "detail-program");
            leave(detail);
            // a border area: 30 bytes of fields and the 4+32+4+32 bytes BorderModel declares for TYPE_1;
            // the text area inside the 1-pixel frame loses 2 rows of 32 bytes
            assertEquals(before + 30 + 72 - 64, send(main, controller));

            restart();
            ProgramModel program = DisplayManager.getProgramModel(0);
            assertEquals("晚间节目", program.getName());
            assertTrue(program.isFinishByDuration() && program.isFramed());
            assertEquals(30, program.getDuration());
        }
    }

    @Test
    public void editsTheBorder() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            Activity main = startAndConnect(controller);
            Activity detail = openProgramTab(main);
            // A first leave and send with the frame already on give a baseline that includes the
            // TYPE_1 border, so the later difference measures only the change of pattern.
            tap(detail, R.id.framed_toggle);
            leave(detail);
            int before = send(main, controller);
            detail = openProgramTab(main);
            tap(detail, R.id.set_border);
            Activity border = AppDriver.next(detail);
            // The title joins the program name with the screen name.
            assertEquals("节目1 边框编辑", text(border, R.id.title_center));
            assertFalse(border.findViewById(R.id.muti_color).isEnabled()); // single-colour screen
            select(border, R.id.single_border_spinner, SingleColorBorderType.TYPE_2.ordinal());
            select(border, R.id.speed_spinner, 9);
            Spinner types = (Spinner) border.findViewById(R.id.single_border_spinner);
            // The selected row's own title is read to confirm which pattern the spinner shows for
            // TYPE_2.
            assertEquals("宽度 2", ((TextView) types.getSelectedView().findViewById(R.id.border_title)).getText().toString());
            AppDriver.screenshot(border, "border");
            tap(border, R.id.title_back_layout);
            // Tapping back only finishes the border screen; AppDriver.stop runs its stop before
            // the detail screen is left.
            assertTrue(border.isFinishing());
            AppDriver.stop(border);
            leave(detail);
            // TYPE_2's pattern is 8 bytes longer, and the text area loses 2 more rows of 32 bytes
            assertEquals(before + 8 - 64, send(main, controller));

            restart();
            BorderModel saved = DisplayManager.getProgramModel(0).getProgramBorder();
            assertTrue(saved.isSingleColor());
            assertEquals(SingleColorBorderType.TYPE_2, saved.getmSingleColorBorderType());
            // Speed position 9 is saved as 10, one more than the position, as with the subtitle
            // speed.
            assertEquals(10, saved.getSpeed());
        }
    }

    @Test
    public void editsTheSchedule() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            Activity main = startAndConnect(controller);
            Activity detail = openProgramTab(main);
            // Scheduling is switched on before the schedule screen opens, and is checked again
            // through isScheduled after restart.
            tap(detail, R.id.scheduled_toggle, R.id.set_schedule);
            Activity schedule = AppDriver.next(detail);
            tap(schedule, R.id.checkbox_date, R.id.checkbox_time, R.id.check_weekly, R.id.checkbox_monday, R.id.checkbox_friday);
            // The end date is moved before the start date: both fields begin on the same day, and
            // the screen refuses a start later than the current end, as
            // theScheduleRefusesAnInvertedDateRange shows.
            DatePickerDialog date = (DatePickerDialog) pick(schedule, R.id.end_date_et);
            // DatePicker months are zero-based, so 11 is December and the field shows 2027/12/31.
            date.updateDate(2027, 11, 31);
            confirm(date);
            date = (DatePickerDialog) pick(schedule, R.id.start_date_et);
            date.updateDate(2027, 0, 1);
            confirm(date);
            TimePickerDialog time = (TimePickerDialog) pick(schedule, R.id.start_time_et);
            time.updateTime(8, 30);
            confirm(time);
            time = (TimePickerDialog) pick(schedule, R.id.end_time_et);
            time.updateTime(18, 5);
            confirm(time);
            // The fields show dates as yyyy/MM/dd and times as 24-hour HH:mm, so 18:05 stays
            // 18:05.
            assertEquals("2027/01/01 2027/12/31 08:30 18:05", text(schedule, R.id.start_date_et) + " "
                    + text(schedule, R.id.end_date_et) + " " + text(schedule, R.id.start_time_et) + " " + text(schedule, R.id.end_time_et));
            AppDriver.screenshot(schedule, "schedule");
            tap(schedule, R.id.closebtn_bt);
            assertTrue(schedule.isFinishing());
            AppDriver.stop(schedule);
            leave(detail);
            // the sizes stay, so the body is read from the app's own log of the frames it wrote:
            // flags 07 (date, time, week), days 22 (Mon, Fri), 2027-01-01 08:30:ss, 2027-12-31 18:05:ss
            ShadowLog.clear();
            send(main, controller);
            StringBuilder wire = new StringBuilder();
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // The prefix "send bytes: " is 12 characters, which substring(12) drops; pieces
                // are joined without separators so a run of fields spanning two frames still
                // matches.
                if (item.msg.startsWith("send bytes: ")) {
                    wire.append(item.msg.substring(12).trim());
                }
            }
            // Worked bytes: 0x22 has bits 1 and 5 set, the Monday and Friday boxes; EB07 is 0x07EB
            // = 2027 with the low byte first; 0C is month 12 although the picker was given 11; 1E
            // = 30, 1F = 31, 12 = 18; each .. accepts any seconds byte.
            assertTrue(wire.toString().matches(".*0722EB070101081E..EB070C1F1205.*"));

            restart();
            ProgramSchedule saved = DisplayManager.getProgramModel(0).getProgramSchedule();
            assertTrue(DisplayManager.getProgramModel(0).isScheduled());
            assertTrue(saved.isDateOn() && saved.isTimeOn() && saved.isWeekOn());
            // Indexes 1 and 5 match bits 1 and 5 of the 0x22 day byte on the wire, and index 0
            // stays off.
            assertTrue(saved.getWeekCheckList()[1] && saved.getWeekCheckList()[5] && !saved.getWeekCheckList()[0]);
            // Minute precision only, since the pickers set no seconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            assertEquals("2027-01-01 08:30", format.format(saved.getBeginDate()));
            assertEquals("2027-12-31 18:05", format.format(saved.getEndDate()));
        }
    }

    @Test
    public void anEmptySubtitleIsSentAsOneBlankPage() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            Activity main = startAndConnect(controller);
            int before = send(main, controller);
            // Before the edit the list row starts with the subtitle label and a dash.
            assertTrue(text(main, R.id.program_lv_item_content).startsWith("字幕-"));
            Activity detail = openDetail(main);
            // The clear icon empties the content, hides itself and blanks the preview.
            tap(detail, R.id.icon_content_clear);
            assertEquals("", text(detail, R.id.edit_text_content));
            assertEquals(View.INVISIBLE, detail.findViewById(R.id.icon_content_clear).getVisibility());
            assertEquals("", text(detail, R.id.text));
            leave(detail);
            // Same size as the default content: the empty text still takes one page.
            assertEquals(before, send(main, controller));
            // the list row leaves out the text and its dash
            assertTrue(text(main, R.id.program_lv_item_content).startsWith("向左连续"));
        }
    }

    @Test
    public void emptyOrZeroNumbersFallBackToOne() throws Exception {
        // No controller is needed: these checks read the model, which the screen updates while
        // editing, without leaving the screen.
        Activity detail = openDetail(AppDriver.startApp());
        tap(detail, R.id.icon_stay_time_clear);
        // The stay time is cleared and left empty; once focus leaves the field it shows 1 again.
        type(detail, R.id.edit_text_stay_time, "");
        assertEquals("1", text(detail, R.id.edit_text_stay_time));
        tap(detail, R.id.program_tab, R.id.finished_by_duration);
        type(detail, R.id.program_duration_value, "0");
        // Zero is refused with a toast and the model's duration becomes 1, the same fallback as
        // the empty stay time.
        assertEquals("持续时间必须大于0", ShadowToast.getTextOfLatestToast());
        ProgramModel program = DisplayManager.getProgramModel(0);
        assertEquals(1, program.getDuration());
        assertEquals(1, program.getmMixModels().get(0).getStayTime());
        // The endless option disables the duration field and turns off finish by duration in the
        // model at once.
        tap(detail, R.id.endless);
        assertFalse(detail.findViewById(R.id.program_duration_value).isEnabled());
        assertFalse(program.isFinishByDuration());
    }

    @Test
    public void theClockAreasFrameAndFitTheirText() throws Exception {
        // Only the models are used here; no editing screen is opened.
        AppDriver.startApp();
        ProgramModel program = DisplayManager.getProgramModel(0);
        // framing shrinks a clock area by its border's width, unframing gives it back
        AnalogClockModel analog = program.getmAnalogclockModel();
        DigitClockModel digit = program.getmDigitClockModel();
        // Start positions are saved before framing so they can be compared after the frame is
        // added and removed again.
        int analogX = analog.getStartX(), digitX = digit.getStartX();
        assertTrue(analog.activeFrame() && digit.activeFrame());
        // The digital clock's left edge moves right by 1 when framed; for the analog clock only
        // the return to its old position is checked.
        assertEquals(digitX + 1, digit.getStartX());
        assertTrue(analog.disableFrame() && digit.disableFrame());
        assertEquals(analogX, analog.getStartX());
        assertEquals(digitX, digit.getStartX());
        // one line: the area is as tall as the line
        digit.setmOrientationType(OrientationType.SINGLE);
        digit.measure(program);
        // Start and end rows are both inclusive, so for a line height of 16 with rows 0 to 15, end
        // - start + 1 gives 16.
        assertEquals(TextRenderer.getInstance().getLineHeight(), digit.getEndYY() - digit.getStartY() + 1);
        // several lines, every part hidden: built as an empty area
        digit.setmOrientationType(OrientationType.MULTILINE);
        // Week display is left as it was; only date and time are turned off.
        digit.setIsDateShow(false);
        digit.setIsTimeShow(false);
        // The area is built from the screen config and the program, and must carry no block
        // attributes.
        assertEquals(0, digit.getData(DisplayManager.getScreenModel().getScreenConfigBean(), program)
                .getBlockAttributes().size());
    }

    @Test
    public void theTwoClocksAreNotShownTogether() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller()) {
            Activity main = startAndConnect(controller);
            int before = send(main, controller);
            Activity detail = openDetail(main);
            tap(detail, R.id.time_tab, R.id.show_analogclock_check);
            assertNotNull(detail.findViewById(R.id.img_clock));
            // Turning on the digital clock removes the dial from the preview and switches the
            // analog clock off in the model.
            tap(detail, R.id.date_tab, R.id.digit_show_box);
            assertNull(detail.findViewById(R.id.img_clock));
            assertNotNull(detail.findViewById(R.id.txt_time));
            assertFalse(DisplayManager.getProgramModel(0).getmAnalogclockModel().isShow());
            // Unticking the digital box leaves neither clock shown, so the body size after leaving
            // matches the baseline.
            tap(detail, R.id.digit_show_box);
            assertNull(detail.findViewById(R.id.txt_time));
            leave(detail);
            assertEquals(before, send(main, controller));
        }
    }

    @Test
    public void aTwoColourScreenOffersTextColoursAndMultiColourBorders() throws Exception {
        try (AppDriver.Controller controller = new AppDriver.Controller("256", "32", "2")) {
            Activity main = startAndConnect(controller);
            // the screen is made two-colour in its hardware settings (screens tab, password 888)
            ListView screens = (ListView) main.findViewById(R.id.screen_list_view);
            // Clicking the first screen row opens a password dialog fragment, found below by its
            // tag "123".
            screens.performItemClick(screens.getChildAt(0), 0, 0);
            AppDriver.idle();
            DialogFragment password = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("123");
            ((EditText) password.getDialog().findViewById(R.id.password)).setText("888");
            // Sending the password opens the hardware setup screen, where the two-colour option is
            // chosen.
            password.getDialog().findViewById(R.id.send).performClick();
            Activity setup = AppDriver.next(main);
            tap(setup, R.id.twocolor);
            // The setup screen is stopped before the baseline send, so the baseline already
            // reflects a two-colour screen.
            AppDriver.stop(setup);
            int before = send(main, controller);
            Activity detail = openDetail(main);
            // Here the text colour spinner is enabled, unlike the red-only case in
            // editsTheSubtitle.
            assertTrue(detail.findViewById(R.id.spinner_color).isEnabled());
            select(detail, R.id.spinner_color, Color.GREEN.ordinal());
            tap(detail, R.id.program_tab, R.id.framed_toggle, R.id.set_border);
            Activity border = AppDriver.next(detail);
            // Choosing multi-colour enables the multi-colour pattern spinner and disables the
            // single-colour one.
            tap(border, R.id.muti_color);
            assertTrue(border.findViewById(R.id.muti_border_spinner).isEnabled());
            assertFalse(border.findViewById(R.id.single_border_spinner).isEnabled());
            select(border, R.id.muti_border_spinner, MultiColorBorderType.TYPE_2.ordinal());
            AppDriver.screenshot(border, "border-multi");
            AppDriver.stop(border);
            leave(detail);
            // a border area of 30 + 16*2+128 bytes; the text area (2 colour planes) loses 4 rows of 2*32 bytes
            assertEquals(before + 30 + 160 - 256, send(main, controller));

            restart();
            ProgramModel program = DisplayManager.getProgramModel(0);
            assertEquals(Color.GREEN, program.getmMixModels().get(0).getTextColor());
            assertFalse(program.getProgramBorder().isSingleColor());
            assertEquals(MultiColorBorderType.TYPE_2, program.getProgramBorder().getmMultiColorBorderType());
        }
    }

    @Test
    public void theScheduleRefusesAnInvertedDateRange() throws Exception {
        Activity detail = openProgramTab(AppDriver.startApp());
        tap(detail, R.id.set_schedule);
        Activity schedule = AppDriver.next(detail);
        // With the date check on, both date fields show the same starting day, kept to compare at
        // the end.
        tap(schedule, R.id.checkbox_date);
        String today = text(schedule, R.id.start_date_et);
        DatePickerDialog date = (DatePickerDialog) pick(schedule, R.id.start_date_et);
        // A start in 2099 is later than the end, so it is refused and the field keeps its day.
        date.updateDate(2099, 0, 1);
        confirm(date);
        assertEquals("开始时间必须在结束时间之前", ShadowToast.getTextOfLatestToast());
        date = (DatePickerDialog) pick(schedule, R.id.end_date_et);
        // An end in 2000 is earlier than the start and is refused the same way; both fields still
        // show the starting day.
        date.updateDate(2000, 0, 1);
        confirm(date);
        assertEquals("结束时间必须在开始时间之后", ShadowToast.getTextOfLatestToast());
        assertEquals(today + " " + today, text(schedule, R.id.start_date_et) + " " + text(schedule, R.id.end_date_et));
    }

    @Test
    public void theScheduleWithoutAProgramClosesWithItsMessage() throws Exception {
        AppDriver.startApp();
        // The intent names no program, so the screen finishes at once and shows its message.
        Activity schedule = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ProgramScheduleActivity.class));
        assertTrue(schedule.isFinishing());
        assertEquals("该节目不存在", ShadowToast.getTextOfLatestToast());
    }

    /** Starts the app with Wi-Fi (gateway: the stand-in) and storage, and finds the controller as a user does. */
    private static Activity startAndConnect(AppDriver.Controller controller) throws Exception {
        Activity main = AppDriver.startApp();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // ControllerSearchTest.search runs the search through the screens; the wait below allows
        // up to 10000 ms for the success dialog.
        ControllerSearchTest.search(main, "0.0.0.0");
        AppDriver.idleUntil(() -> main.getFragmentManager().findFragmentByTag("success") != null, 10000);
        // The search ends with the controller at the loopback address.
        assertEquals("127.0.0.1", DisplayManager.getNetConfig().getControllerIP());
        // The first request the controller sees from the search starts with op=A3.
        assertTrue(controller.nextRequest().startsWith("request op=A3"));
        return main;
    }

    /** Programs tab, tap on the first program. */
    private static Activity openDetail(Activity main) {
        tap(main, R.id.program_tab);
        ListView list = (ListView) main.findViewById(R.id.program_listview);
        // The item id is taken from the adapter so the click reaches the list's listener with the
        // same arguments a real tap gives.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Activity detail = AppDriver.next(main);
        assertTrue(detail instanceof ProgramDetailNewActivity);
        return detail;
    }

    private static Activity openProgramTab(Activity main) {
        Activity detail = openDetail(main);
        tap(detail, R.id.program_tab);
        return detail;
    }

    /** Taps 返回, which finishes the screen; its stop saves the display config. */
    private static void leave(Activity detail) throws Exception {
        tap(detail, R.id.title_back_layout);
        assertTrue(detail.isFinishing());
        // Stopping the finished screen runs its stop, which saves; the wait then polls for up to
        // 10000 ms until the saved toast appears.
        AppDriver.stop(detail);
        AppDriver.idleUntil(() -> "节目数据已保存".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** Taps 发送 on the programs tab; returns the body size of the display update the stand-in received. */
    private static int send(Activity main, AppDriver.Controller controller) throws Exception {
        tap(main, R.id.program_tab);
        // The success fragment shown before this send is kept so the wait accepts only a new one,
        // not a dialog left from the search or an earlier send.
        Object shown = main.getFragmentManager().findFragmentByTag("success");
        tap(main, R.id.program_set);
        AppDriver.idleUntil(() -> {
            android.app.Fragment dialog = main.getFragmentManager().findFragmentByTag("success");
            return dialog != null && dialog != shown && "节目更新成功".equals(dialog.getArguments().getString("key_message"));
        }, 10000);
        // Each send makes two requests in order, an A3 then a DA; the A3 is read off here so the
        // next read is the DA line.
        assertTrue(controller.nextRequest().startsWith("request op=A3"));
        String line = controller.nextRequest();
        assertTrue(line, line.startsWith("request op=DA"));
        // The number after bytes= is kept, so a line ending bytes=1234 gives 1234; a line without
        // bytes= stays whole and parseInt throws NumberFormatException.
        return Integer.parseInt(line.replaceAll(".*bytes=(\\d+).*", "$1"));
    }

    /** Calls the Application's onCreate again and waits for the reloaded models. */
    private static void restart() throws Exception {
        // The old model is kept so the wait compares by reference: it ends once index 0 holds a
        // different object, or after 10000 ms.
        ProgramModel old = DisplayManager.getProgramModel(0);
        AppDriver.restart();
        AppDriver.idleUntil(() -> DisplayManager.getDisplayModel().getProgramModels().get(0) != old, 10000);
    }

    private static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            // Idling after each click lets its effects run before the next id is looked up, for
            // example a tab switch that puts the next view on screen.
            AppDriver.idle();
        }
    }

    /** Types into a field as a user does: focus, text, then focus elsewhere. */
    private static void type(Activity activity, int id, String text) {
        EditText field = (EditText) activity.findViewById(id);
        // Focus is taken first and released after, so the field goes through the same focus gain
        // and loss that a user's edit causes, not just a text change.
        field.requestFocus();
        field.setText(text);
        field.clearFocus();
        AppDriver.idle();
    }

    private static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        AppDriver.idle();
    }

    /** Taps a field that opens a picker and returns the picker's dialog. */
    private static Dialog pick(Activity activity, int field) {
        tap(activity, field);
        Dialog dialog = null;
        // Scans every support fragment and keeps the dialog of the last non-null one; null entries
        // leave the previous choice.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            dialog = fragment != null ? ((DialogFragment) fragment).getDialog() : dialog;
        }
        return dialog;
    }

    private static void confirm(Dialog picker) {
        ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
