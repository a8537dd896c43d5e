/*
 * Builds the ordered list of pieces that make up a date, time-of-day or weekday format, with one
 * constructor for each kind of format enum. Each constructor switches on its enum and appends
 * TimeFormatPair entries. Each entry pairs a TimeFormatType with a DisplayTextType. The
 * TimeFormatType names which calendar value the piece holds, or PIC for a fixed separator or
 * label, and the DisplayTextType says how the piece is rendered. The object is itself the list, so
 * callers read the result by iterating it, and no other per-instance state exists. The static name
 * tables hold weekday and AM/PM text indexed from zero.
 */
package com.obvarix.app.lingxinled.format;

import com.obvarix.app.lingxinled.bean.enums.DateType;
import com.obvarix.app.lingxinled.bean.enums.TimeFormatType;
import com.obvarix.app.lingxinled.bean.enums.TimeType;
import com.obvarix.app.lingxinled.bean.enums.WeekType;

import java.util.ArrayList;

/**
 * Being an ArrayList, the pattern stays mutable after construction. Entries keep the order the
 * constructor appended them, and that order is the sequence of pieces in the format. A PIC entry
 * carries no calendar value, only a DisplayTextType naming a separator or a unit label.
 */
public class FormatPattern extends ArrayList<TimeFormatPair> {

    // start from sunday
    private static final String[] chineseWeekNames = {
            "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Three-letter English names run from index 0 (Sun) to index 6 (Sat), so an index valid for
     * chineseWeekNames picks the same day here.
     */
    private static final String[] shortWeekNames = {
            "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    /**
     * Each name is right-padded with spaces to nine characters, the length of "Wednesday", so
     * every entry has the same width whichever day is chosen. Trimming them would make the text
     * length vary by day.
     */
    private static final String[] longWeekNames = {
            "Sunday   ", "Monday   ", "Tuesday  ", "Wednesday", "Thursday ", "Friday   ", "Saturday "};
    /**
     * Index 0 is the morning marker and index 1 the afternoon one, the same order as
     * chineseAmPmNames.
     */
    private static final String[] englishAmPmNames = {
            "AM", "PM"
    };
    /**
     * Chinese morning and afternoon words in AM-then-PM order, matching englishAmPmNames index for
     * index.
     */
    private static final String[] chineseAmPmNames = {
            "上午", "下午"
    };

    /**
     * The switch has no default, so a DateType without a case here yields an empty pattern. A null
     * argument throws NullPointerException when the switch evaluates it. Labelled forms follow
     * each number with its own unit label, while separator forms put a PIC entry only between
     * numbers, never after the last one.
     */
    public FormatPattern(DateType dateType) {
        switch (dateType){

            // Four-digit year, month and day, each followed by its unit label, six entries in all.
            case ALL_YEAR_FOUR:
                add(new TimeFormatPair(TimeFormatType.YEAR_FOUR,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_YEAR));
                add(new TimeFormatPair(TimeFormatType.MONTH,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_MONTH));
                add(new TimeFormatPair(TimeFormatType.DAY,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_DAY));
                break;
            // Same six-entry layout as ALL_YEAR_FOUR but with YEAR_TWO, so only the width of the
            // year field changes.
            case ALL_YEAR_TWO:
                add(new TimeFormatPair(TimeFormatType.YEAR_TWO,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_YEAR));
                add(new TimeFormatPair(TimeFormatType.MONTH,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_MONTH));
                add(new TimeFormatPair(TimeFormatType.DAY,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_DAY));
                break;
            // Month, slash, day, slash, four-digit year: five entries with the year last.
            case SLASH_NORMAL:
                add(new TimeFormatPair(TimeFormatType.MONTH,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_SLASH));
                add(new TimeFormatPair(TimeFormatType.DAY,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_SLASH));
                add(new TimeFormatPair(TimeFormatType.YEAR_FOUR,DisplayTextType.TYPE_NUM));
                break;
            // Moves the four-digit year to the front, followed by month and day, still separated
            // by slashes.
            case SLASH_REVERSE:
                add(new TimeFormatPair(TimeFormatType.YEAR_FOUR,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_SLASH));
                add(new TimeFormatPair(TimeFormatType.MONTH,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_SLASH));
                add(new TimeFormatPair(TimeFormatType.DAY,DisplayTextType.TYPE_NUM));
                break;
            // Two-digit year, month and day joined by hyphens, five entries.
            case HYPHEN:
                add(new TimeFormatPair(TimeFormatType.YEAR_TWO,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_HYPHEN));
                add(new TimeFormatPair(TimeFormatType.MONTH,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_HYPHEN));
                add(new TimeFormatPair(TimeFormatType.DAY,DisplayTextType.TYPE_NUM));
                break;
            // Same field order and year width as HYPHEN, differing only in the separator type.
            case DOT_YEAR_TWO:
                add(new TimeFormatPair(TimeFormatType.YEAR_TWO,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_DOT));
                add(new TimeFormatPair(TimeFormatType.MONTH,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_DOT));
                add(new TimeFormatPair(TimeFormatType.DAY,DisplayTextType.TYPE_NUM));
                break;
            // Drops the year entirely, leaving four entries: month and day, each with its label.
            case MONTH_DAY:
                add(new TimeFormatPair(TimeFormatType.MONTH,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_MONTH));
                add(new TimeFormatPair(TimeFormatType.DAY,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_DAY));
                break;
            // Day comes first here. DOT_MONTH_FRONT below is identical except that day and month
            // swap places, and both end with a four-digit year.
            case DOT_DAY_FRONT:
                add(new TimeFormatPair(TimeFormatType.DAY,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_DOT));
                add(new TimeFormatPair(TimeFormatType.MONTH,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_DOT));
                add(new TimeFormatPair(TimeFormatType.YEAR_FOUR,DisplayTextType.TYPE_NUM));

                break;
            case DOT_MONTH_FRONT:
                add(new TimeFormatPair(TimeFormatType.MONTH,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_DOT));
                add(new TimeFormatPair(TimeFormatType.DAY,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_DOT));
                add(new TimeFormatPair(TimeFormatType.YEAR_FOUR,DisplayTextType.TYPE_NUM));
                break;
            // Despite the colon separators this is a date, in day, month, year order.
            // COLONS_YEAR_TWO differs only by YEAR_TWO in the last entry.
            case COLONS_YEAR_FOUR:
                add(new TimeFormatPair(TimeFormatType.DAY,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_COLON));
                add(new TimeFormatPair(TimeFormatType.MONTH,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_COLON));
                add(new TimeFormatPair(TimeFormatType.YEAR_FOUR,DisplayTextType.TYPE_NUM));
                break;
            case COLONS_YEAR_TWO:
                add(new TimeFormatPair(TimeFormatType.DAY,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_COLON));
                add(new TimeFormatPair(TimeFormatType.MONTH,DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_COLON));
                add(new TimeFormatPair(TimeFormatType.YEAR_TWO,DisplayTextType.TYPE_NUM));
                break;
            // The single cases give a one-entry pattern holding just the bare number, with no
            // separator or label.
            case SINGLE_YEAR:
                add(new TimeFormatPair(TimeFormatType.YEAR_FOUR,DisplayTextType.TYPE_NUM));
                break;
            case SINGLE_MONTH:
                add(new TimeFormatPair(TimeFormatType.MONTH,DisplayTextType.TYPE_NUM));
                break;
            case SINGLE_DAY:
                add(new TimeFormatPair(TimeFormatType.DAY,DisplayTextType.TYPE_NUM));
                break;
        }

    }

    /**
     * As in the DateType constructor, there is no default, so an unhandled TimeType leaves the
     * list empty. Most forms use HOUR_24. Every HOUR_12 form except SPACE_12 also adds an AM_PM
     * entry, so the half of the day is shown.
     */
    public FormatPattern(TimeType type) {
        switch (type) {
            // Hour, minute and second, each followed by its unit label, six entries.
            case SIMPLIFY:
                add(new TimeFormatPair(TimeFormatType.HOUR_24, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_HOUR));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_MIN));
                add(new TimeFormatPair(TimeFormatType.SECOND, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_SEC));
                break;
            // Identical to SIMPLIFY except that the hour label uses TYPE_TRADITIONAL_HOUR; the
            // minute and second labels are shared.
            case TRADITION:
                add(new TimeFormatPair(TimeFormatType.HOUR_24, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_TRADITIONAL_HOUR));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_MIN));
                add(new TimeFormatPair(TimeFormatType.SECOND, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_SEC));
                break;
            // Separator-only form: the three numbers are joined by colons with no trailing label,
            // five entries.
            case COLONS_NUM:
                add(new TimeFormatPair(TimeFormatType.HOUR_24, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_COLON));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_COLON));
                add(new TimeFormatPair(TimeFormatType.SECOND, DisplayTextType.TYPE_NUM));
                break;
            // SPACE_24 and SPACE_12 share one layout; only the type of the hour field differs.
            case SPACE_24:
                add(new TimeFormatPair(TimeFormatType.HOUR_24, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_SPACE));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_SPACE));
                add(new TimeFormatPair(TimeFormatType.SECOND, DisplayTextType.TYPE_NUM));
                break;
            // Uses HOUR_12 without an AM_PM entry, so this pattern alone does not show which half
            // of the day the hour belongs to.
            case SPACE_12:
                add(new TimeFormatPair(TimeFormatType.HOUR_12, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_SPACE));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_SPACE));
                add(new TimeFormatPair(TimeFormatType.SECOND, DisplayTextType.TYPE_NUM));
                break;
            // The _HOUR_MINUTE variants repeat SIMPLIFY, TRADITION and COLONS_NUM with the second
            // field, and its label or separator, dropped.
            case SIMPLIFY_HOUR_MINUTE:
                add(new TimeFormatPair(TimeFormatType.HOUR_24, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_HOUR));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_MIN));
                break;
            case TRADITION_HOUR_MINUTE:
                add(new TimeFormatPair(TimeFormatType.HOUR_24, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_TRADITIONAL_HOUR));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_MIN));
                break;
            case COLONS_HOUR_MINUTE:
                add(new TimeFormatPair(TimeFormatType.HOUR_24, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC, DisplayTextType.TYPE_COLON));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                break;

            // CHINESE_MOON and ENGLISH_MOON hold only the half-day marker, with no number. The
            // DisplayTextType selects Chinese or English text.
            case CHINESE_MOON:
                add(new TimeFormatPair(TimeFormatType.AM_PM, DisplayTextType.TYPE_AM_PM_CN));
                break;
            case ENGLISH_MOON:
                add(new TimeFormatPair(TimeFormatType.AM_PM, DisplayTextType.TYPE_AM_PM_EN));
                break;
            // The single-field time cases mirror the single date cases with one numeric entry;
            // SINGLE_HOUR uses the 24-hour value.
            case SINGLE_HOUR:
                add(new TimeFormatPair(TimeFormatType.HOUR_24, DisplayTextType.TYPE_NUM));
                break;
            case SINGLE_MINUTE:
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                break;
            case SINGLE_SECOND:
                add(new TimeFormatPair(TimeFormatType.SECOND, DisplayTextType.TYPE_NUM));
                break;
            // Marker first, then a space, then the 12-hour hour and the minute joined by a colon.
            // ENGLISH_MOON_FRONT_COLONS below differs only in the marker language.
            case CHINESE_MOON_FRONT_COLONS:
                add(new TimeFormatPair(TimeFormatType.AM_PM, DisplayTextType.TYPE_AM_PM_CN));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_SPACE));
                add(new TimeFormatPair(TimeFormatType.HOUR_12, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_COLON));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                break;
            case ENGLISH_MOON_FRONT_COLONS:
                add(new TimeFormatPair(TimeFormatType.AM_PM, DisplayTextType.TYPE_AM_PM_EN));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_SPACE));
                add(new TimeFormatPair(TimeFormatType.HOUR_12, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_COLON));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                break;
            // The marker moves to the end after a space, so hour and minute lead, five entries.
            case ENGLISH_MOON_LAST_COLONS:
                add(new TimeFormatPair(TimeFormatType.HOUR_12, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_COLON));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_SPACE));
                add(new TimeFormatPair(TimeFormatType.AM_PM, DisplayTextType.TYPE_AM_PM_EN));
                break;
            // Spaces replace the colon between hour and minute. The _LAST_SPACE cases that follow
            // put the marker at the end instead of the front.
            case ENGLISH_MOON_FRONT_SPACE:
                add(new TimeFormatPair(TimeFormatType.AM_PM, DisplayTextType.TYPE_AM_PM_EN));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_SPACE));
                add(new TimeFormatPair(TimeFormatType.HOUR_12, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_SPACE));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                break;
            case ENGLISH_MOON_LAST_SPACE:
                add(new TimeFormatPair(TimeFormatType.HOUR_12, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_SPACE));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_SPACE));
                add(new TimeFormatPair(TimeFormatType.AM_PM, DisplayTextType.TYPE_AM_PM_EN));
                break;
            // Chinese counterpart of ENGLISH_MOON_LAST_SPACE, differing only in TYPE_AM_PM_CN.
            case CHINESE_MOON_LAST_SPACE:
                add(new TimeFormatPair(TimeFormatType.HOUR_12, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_SPACE));
                add(new TimeFormatPair(TimeFormatType.MINUTE, DisplayTextType.TYPE_NUM));
                add(new TimeFormatPair(TimeFormatType.PIC,DisplayTextType.TYPE_SPACE));
                add(new TimeFormatPair(TimeFormatType.AM_PM, DisplayTextType.TYPE_AM_PM_CN));
                break;
        }
    }

    /**
     * Each handled WeekType yields exactly one WEEK entry, and the DisplayTextType alone selects
     * the name style. With no default, any other WeekType value gives an empty list.
     */
    public FormatPattern(WeekType type) {
        switch (type) {
            case CHINESE:
                add(new TimeFormatPair(TimeFormatType.WEEK, DisplayTextType.TYPE_WEEK_CN));
                break;
            case ENGLISH:
                add(new TimeFormatPair(TimeFormatType.WEEK, DisplayTextType.TYPE_WEEK_EN));
                break;
            // SHORT maps to the short English style, while ENGLISH above maps to the full-name
            // style.
            case SHORT:
                add(new TimeFormatPair(TimeFormatType.WEEK, DisplayTextType.TYPE_WEEK_EN_SHORT));
                break;
        }
    }
}
