/*
 * Static helpers that turn the current time into display text. They build a year-month-day string
 * with a Chinese weekday, a localized weekday name from string resources, and dates in a
 * resource-chosen or fixed yyyy-MM-dd pattern. The two weekday methods read a Calendar set to
 * GMT+8 and store their parts in shared static fields, so each call overwrites what the last call
 * left. The two date methods format with SimpleDateFormat in the device's default time zone.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.content.Context;

import com.jrmf360.rplib.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DatakkUtils {

	private static String mYear;
	private static String mMonth;
	private static String mDay;
	private static String mWay;


	/* 获取当前的日期+星期 */
	public static String StringData() {
		String mToday = "";
		Calendar c = Calendar.getInstance();
		// The fields below are read in GMT+8, whatever time zone the device uses.
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		mYear = String.valueOf(c.get(Calendar.YEAR));
		// Calendar.MONTH starts at 0, so January gives 0 + 1 = 1.
		mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);// 获取当前月份
		mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));// 获取当前月份的日期号码
		mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));

		// Calendar.DAY_OF_WEEK counts 1 for Sunday through 7 for Saturday. For example, 4 becomes
		// 三 and 1 becomes 天.
		if ("1".equals(mWay)) {
			mWay ="天";
		} else if ("2".equals(mWay)) {
			mWay ="一";
		} else if ("3".equals(mWay)) {
			mWay ="二";
		} else if ("4".equals(mWay)) {
			mWay ="三";
		} else if ("5".equals(mWay)) {
			mWay ="四";
		} else if ("6".equals(mWay)) {
			mWay ="五";
		} else if ("7".equals(mWay)) {
			mWay ="六";
		}
		mToday = mYear + "年" + mMonth + "月" + mDay+"日/星期"+mWay;
		return mToday;
	}

	/* 获取当前星期 */
	public static String getCurrWeek(Context context) {
		Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
		if ("1".equals(mWay)) { 
			mWay ="日";
			// In every branch the resource string overwrites the literal set just before it, so
			// the returned name is the localized resource text.
			mWay = context.getResources().getString(R.string.pad_Sunday);
		} else if ("2".equals(mWay)) {
			mWay ="一";
			mWay = context.getResources().getString(R.string.pad_Monday);
		} else if ("3".equals(mWay)) {
			mWay ="二";
			mWay = context.getResources().getString(R.string.pad_Tuesday);
		} else if ("4".equals(mWay)) {
			mWay ="三";
			mWay = context.getResources().getString(R.string.pad_Wednesday);
		} else if ("5".equals(mWay)) {
			mWay ="四";
			mWay = context.getResources().getString(R.string.pad_Thursday);
		} else if ("6".equals(mWay)) {
			mWay ="五";
			mWay = context.getResources().getString(R.string.pad_Friday);
		} else if ("7".equals(mWay)) {
			mWay ="六";
			mWay = context.getResources().getString(R.string.pad_Saturday);
		}
		return mWay;
	}

	/* 获取当前日期 */
	public static String getCurrDate(Context context) {
		String formatStr = context.getResources().getString(R.string.pad_data);
		SimpleDateFormat formatter;
		// The resource pattern is used only when it starts with yyyy; any other value falls back
		// to yyyy-MM-dd.
		if (formatStr.startsWith("yyyy"))
			formatter = new SimpleDateFormat(formatStr);
		else
			formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());
		return formatter.format(curDate);
	}
	
	/* 获取当前日期，固定格式 yyyy-MM-dd */
	public static String getEDate(){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());
		return formatter.format(curDate);
	};
}
