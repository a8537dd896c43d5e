/*
 * Holds when a program plays: date, weekday and time switches, a begin and an end date, and seven
 * weekday checks indexed by the INDEX constants from Sunday 0 to Saturday 6.
 */
package com.obvarix.app.lingxinled.bean.sub;

import java.util.Date;

public class ProgramSchedule {
	private boolean isDateOn = false;
	private boolean isWeekOn = false;
	private boolean isTimeOn = false;
	/**
	 * Both dates start at the construction instant, so the default range begins and ends at the
	 * same moment.
	 */
	private Date beginDate = new Date(System.currentTimeMillis());
	private Date endDate = new Date(System.currentTimeMillis());
	private boolean[] weekCheckList = new boolean[7];

	/**
	 * 周日
	 */
	public static final int INDEX_SUNDAY = 0;
	/**
	 * 周一
	 */
	public static final int INDEX_MONDAY = 1;
	/**
	 * 周二
	 */
	public static final int INDEX_TUESDAY = 2;
	/**
	 * 周三
	 */
	public static final int INDEX_WENDESDAY = 3;
	/**
	 * 周四
	 */
	public static final int INDEX_THURSDAY = 4;
	/**
	 * 周五
	 */
	public static final int INDEX_FRIDAY = 5;
	/**
	 * 周六
	 */
	public static final int INDEX_SARTUDAY = 6;

	public Date getBeginDate() {
		return beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	/**
	 * Returns the live array, and the date getters return live Date objects, so callers edit this
	 * schedule directly.
	 */
	public boolean[] getWeekCheckList() {
		return weekCheckList;
	}

	public boolean isDateOn() {
		return isDateOn;
	}

	public boolean isTimeOn() {
		return isTimeOn;
	}

	public boolean isWeekOn() {
		return isWeekOn;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public void setIsDateOn(boolean isDateOn) {
		this.isDateOn = isDateOn;
	}

	public void setIsTimeOn(boolean isTimeOn) {
		this.isTimeOn = isTimeOn;
	}

	public void setIsWeekOn(boolean isWeekOn) {
		this.isWeekOn = isWeekOn;
	}

	/**
	 * Any length is stored, though the INDEX constants assume at least seven entries.
	 */
	public void setWeekCheckList(boolean[] weekCheckList) {
		this.weekCheckList = weekCheckList;
	}
}
