/*
 * Turns message timestamps into short display strings relative to the current moment. Most public
 * methods split the message time and the device's current time into year, month and day. They then
 * ask caclDayBetween whether the two fall on the same day (0), adjacent days (1), an earlier year
 * (999) or another day (2), and pick a layout from that code. The long-based methods go through
 * the shared static formatters, while the short variants taking a String read yyyy-MM-dd HH:mm:ss
 * text by fixed character positions. compareTime2 and getCollectTimeStr work instead from elapsed
 * seconds and Calendar fields.
 */
package com.lorretec.eweixin.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil
{
	/**
	 * Maps a 0-23 hour to a day-part label by the bounds below 6, 12, 14, 18 and 24; an hour of 24
	 * or more falls through and yields an empty string, while a negative hour lands in the first
	 * bucket.
	 */
	private static String caclTimePeriod(int hour)
	{
		// 24小时里凌晨为：0-6，早上为：6-12，中午为：12-14，
		// 下午为：14-18，晚上为：18-24
		String period = "";
		if (hour < 6)
		{
			period = "凌晨";
		}
		else if (hour < 12)
		{
			period = "早上";
		}
		else if (hour < 14)
		{
			period = "中午";
		}
		else if (hour < 18)
		{
			period = "下午";
		}
		else if (hour < 24)
		{
			period = "晚上";
		}
		return period;
	}

	/**
	 * Compares calendar fields only, never time of day. Adjacent means the message day is exactly
	 * one day before today; a message dated after today in the same year falls to 2, as does any
	 * chat year later than the current year.
	 */
	private static int caclDayBetween(int chatYear, int chatMonth, int chatDay,
			int currentYear, int currentMonth, int currentDay)
	{
		// -------------------------------
		// 同一天返回0
		// 同一月相邻日，跨月相邻日，跨年相邻日返回1
		// 更早的年份返回999，其它返回2
		// -------------------------------

		// 同一天
		if (currentYear == chatYear && chatMonth == currentMonth
				&& chatDay == currentDay)
		{
			return 0;
		}

		// 同一个月的相邻日
		else if (currentYear == chatYear && chatMonth == currentMonth
				&& chatDay + 1 == currentDay)
		{
			return 1;
		}

		// 跨月
		else if (currentYear == chatYear && (chatMonth + 1) == currentMonth
				&& currentDay == 1)
		{
			// 相邻月
			switch (chatMonth)
			{
			// Reached only when today is the 1st of the month right after the message's month in
			// the same year; the message counts as yesterday only if it sits on that month's last
			// day, e.g. month 1 day 31 with today month 2 day 1 returns 1.
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				// 31 days
				if (chatDay == 31)
				{
					return 1;
				}
				break;
			case 2:
				// February ends on day 29 when chatYear divides by 4 or 400, else on 28; so
				// chatDay 29 followed by month 3 day 1 returns 1 only in such a year.
				if ((chatYear % 400 == 0) || (chatYear % 4 == 0))
				{
					// 闰年
					if (chatDay == 29)
					{
						return 1;
					}
				}
				else
				{
					// 非闰年
					if (chatDay == 28)
					{
						return 1;
					}
				}
				break;
			// The remaining months 4, 6, 9 and 11 end on day 30.
			default:
				if (chatDay == 30)
				{
					return 1;
				}
			}
		}
		else if ((chatYear + 1) == currentYear && chatMonth == 12
				&& chatDay == 31 && currentMonth == 1 && currentDay == 1)
		{
			// 相邻的两年
			return 1;
		}
		else if (chatYear < currentYear)
		{
			// Any earlier year that is not the month 12 day 31 to month 1 day 1 step returns 999,
			// even when only days apart, so callers then show the year.
			return 999;
		}

		// 2 covers earlier days of the current year, plus switch cases where the message day was
		// not the month's last.
		return 2;
	}

	/**
	 * Index 0 is empty so a 1-based month number parsed from the formatter indexes the array
	 * directly.
	 */
	public static final String[] mouthsEnglish = { "", "Jan", "Feb", "Mar", "April",
			"May", "June", "July", "Aug", "Sept", "Oct", "Nov", "Dec" };
	/**
	 * Its fixed-width pattern lets callers read fields by position: year at 0-4, month at 5-7, day
	 * at 8-10.
	 */
	public static SimpleDateFormat format = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * Used by compareTimeEnglish: month at 0-2, day at 3-5, year at 6-10, with the double
	 * underscore separating date from time.
	 */
	public static SimpleDateFormat format_english = new SimpleDateFormat("MM dd,yyyy__HH:mm:ss");

	public static String compareTimeEnglish(long timeLong)
	{
		Date date = new Date();
		String time = format_english.format(date);

		String chat_time = format_english.format(timeLong);

		// Both strings come from the same formatter in the default time zone, so today and the
		// message are compared in local calendar terms.
		int chatYear = Integer.parseInt(chat_time.substring(6, 10));
		int currentYear = Integer.parseInt(time.substring(6, 10));
		int chatMonth = Integer.parseInt(chat_time.substring(0, 2));
		int currentMonth = Integer.parseInt(time.substring(0, 2));

		int chatDay = Integer.parseInt(chat_time.substring(3, 5));
		int currentDay = Integer.parseInt(time.substring(3, 5));

		String[] yyHH = chat_time.split("__");
		// Swaps the two-digit month for its abbreviation: substring(2) of "03 07,yyyy" is "
		// 07,yyyy", giving "Mar 07,yyyy".
		String yy = mouthsEnglish[chatMonth] + yyHH[0].substring(2);
		String[] hhMMSS = yyHH[1].split(":");
		String result = "";

		int chatHour = Integer.parseInt(hhMMSS[0]);

		// 时分,凌晨等
		boolean is24Time = true;
		int dayBetweenChatAndNow = caclDayBetween(chatYear, chatMonth, chatDay,
				currentYear, currentMonth, currentDay);
		// is24Time is fixed to true, so each branch below takes its first arm and shows HH:mm from
		// the formatted text.
		if (dayBetweenChatAndNow == 0)
		{
			if (is24Time)
			{
				result = hhMMSS[0] + ":" + hhMMSS[1];
			}
			else
			{
				// 下午xx：xx格式
				result = caclTimePeriod(chatHour)
						+ (chatHour > 12 ? (chatHour - 12) : chatHour) + ":"
						+ hhMMSS[1];
			}
		}
		else if (dayBetweenChatAndNow == 1)
		{
			if (is24Time)
			{
				result = "yesterday " + hhMMSS[0] + ":" + hhMMSS[1];
			}
			else
			{
				// yesterday 下午xx：xx格式
				result = "yesterday " + caclTimePeriod(chatHour)
						+ (chatHour > 12 ? (chatHour - 12) : chatHour) + ":"
						+ hhMMSS[1];
			}
		}
		else
		{
			if (is24Time)
			{
				// An earlier year keeps the full "Mar 07,yyyy HH:mm"; otherwise only the text
				// before the comma, "Mar 07", precedes the time.
				if (dayBetweenChatAndNow == 999)
				{
					// 更早的年份返回999，输出带年份的日期 xx：xx
					result = yy + " " + hhMMSS[0] + ":" + hhMMSS[1];
				}
				else
				{
					// 否则输出某月某日 xx：xx
					result = yy.substring(0, yy.indexOf(",")) + " " + hhMMSS[0] + ":"
							+ hhMMSS[1];
				}
			}
			else
			{
				result = yy.substring(5) + " " + caclTimePeriod(chatHour)
						+ (chatHour > 12 ? (chatHour - 12) : chatHour) + ":"
						+ hhMMSS[1];
			}
		}
		return result;
	}

	/*
	 * 比较时间差
	 */
	public static String compareTime(long timeLong)
	{
		Date date = new Date();
		// Now and the message time pass through the same shared formatter so their substrings line
		// up.
		String time = format.format(date);

		String chat_time = format.format(timeLong);

		int chatYear = Integer.parseInt(chat_time.substring(0, 4));
		int currentYear = Integer.parseInt(time.substring(0, 4));
		int chatMonth = Integer.parseInt(chat_time.substring(5, 7));
		int currentMonth = Integer.parseInt(time.substring(5, 7));

		int chatDay = Integer.parseInt(chat_time.substring(8, 10));
		int currentDay = Integer.parseInt(time.substring(8, 10));

		String[] yyHH = chat_time.split(" ");
		// Replaces the first two dashes to get "yyyy年MM月dd日"; substring(5) later drops the
		// four-digit year and its 年, leaving "MM月dd日".
		String yy = yyHH[0].replaceFirst("-", "年").replaceFirst("-", "月") + "日";
		String[] hhMMSS = yyHH[1].split(":");
		String result = "";

		int chatHour = Integer.parseInt(hhMMSS[0]);

		// 时分,凌晨等
		boolean is24Time = true;
		int dayBetweenChatAndNow = caclDayBetween(chatYear, chatMonth, chatDay,
				currentYear, currentMonth, currentDay);
		if (dayBetweenChatAndNow == 0)
		{
			if (is24Time)
			{
				result = hhMMSS[0] + ":" + hhMMSS[1];
			}
			else
			{
				// 下午xx：xx格式
				result = caclTimePeriod(chatHour)
						+ (chatHour > 12 ? (chatHour - 12) : chatHour) + ":"
						+ hhMMSS[1];
			}
		}
		else if (dayBetweenChatAndNow == 1)
		{
			if (is24Time)
			{
				result = "昨天 " + hhMMSS[0] + ":" + hhMMSS[1];
			}
			else
			{
				// 昨天 下午xx：xx格式
				result = "昨天 " + caclTimePeriod(chatHour)
						+ (chatHour > 12 ? (chatHour - 12) : chatHour) + ":"
						+ hhMMSS[1];
			}
		}
		else
		{
			if (is24Time)
			{
				if (dayBetweenChatAndNow == 999)
				{
					// 更早的年份返回999，输出某年某月xx日 xx：xx
					result = yy + " " + hhMMSS[0] + ":" + hhMMSS[1];
				}
				else
				{
					// 否则输出某月某日 xx：xx
					result = yy.substring(5) + " " + hhMMSS[0] + ":"
							+ hhMMSS[1];
				}
			}
			else
			{
				// 否则输出某月某日 下午xx：xx
				result = yy.substring(5) + " " + caclTimePeriod(chatHour)
						+ (chatHour > 12 ? (chatHour - 12) : chatHour) + ":"
						+ hhMMSS[1];
			}
		}
		return result;
	}

	/**
	 * Expects chat_time as zero-padded yyyy-MM-dd HH:mm:ss, since fields are read by position and
	 * a shorter string throws. laug 0 selects "yesterday ", any other value the Chinese label, and
	 * yesterday carries no time here.
	 */
	public static String compareTime_short(String chat_time, int laug)
	{
		// 时分,凌晨等
		boolean is24Time = true;

		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = format.format(date);

		int chatYear = Integer.parseInt(chat_time.substring(0, 4));
		int currentYear = Integer.parseInt(time.substring(0, 4));
		int chatMonth = Integer.parseInt(chat_time.substring(5, 7));
		int currentMonth = Integer.parseInt(time.substring(5, 7));
		int chatDay = Integer.parseInt(chat_time.substring(8, 10));
		int currentDay = Integer.parseInt(time.substring(8, 10));

		String[] yyHH = chat_time.split(" ");
		String yy = yyHH[0].replaceFirst("-", "年").replaceFirst("-", "月") + "日";
		String[] hhMMSS = yyHH[1].split(":");
		String result = "";

		int chatHour = Integer.parseInt(hhMMSS[0]);

		int dayBetweenChatAndNow = caclDayBetween(chatYear, chatMonth, chatDay,
				currentYear, currentMonth, currentDay);
		if (dayBetweenChatAndNow == 0)
		{
			if (is24Time)
			{
				result = hhMMSS[0] + ":" + hhMMSS[1];
			}
			else
			{
				// 下午xx：xx格式
				result = caclTimePeriod(chatHour)
						+ (chatHour > 12 ? (chatHour - 12) : chatHour) + ":"
						+ hhMMSS[1];
			}
		}
		else if (dayBetweenChatAndNow == 1)
		{
			if (laug == 0)
			{
				result = "yesterday ";
			}
			else
			{
				result = "昨天 ";
			}
		}
		else
		{
			// Month and day print from parsed ints, so leading zeros vanish: "03" and "07" become
			// "3/7".
			if (dayBetweenChatAndNow == 999)
			{
				// 更早的年份输出 月/日/年
				result = chatMonth + "/" + chatDay + "/" + chatYear;
			}
			else
			{
				// 否则输出 月/日
				result = chatMonth + "/" + chatDay;
			}
		}
		return result;
	}

	/**
	 * 比较两个时间的间隔是否大于5000000，大于返回 true，否则返回 false .
	 * 
	 * @param lastTime
	 * @param brforLastTime
	 * @return
	 */
	public static boolean beyond5Minis(long lastTime, long brforLastTime)
	{
		// Strictly greater: a gap of exactly 5000000 or a negative gap returns false; units follow
		// the caller's values.
		return lastTime - brforLastTime > 5000000L;
	}

	/**
	 * Parses the string in the default time zone and describes how long ago it was; unparsable
	 * input returns an empty string.
	 */
	public static String compareTime2(String sourceStr) {

		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date date;
		try {
			date = format.parse(sourceStr);
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		long sourceTime = date.getTime();
		long nowTime = System.currentTimeMillis();

		String convertStr = "";

		// Whole elapsed seconds; a future time gives a negative value and an empty result.
		long timeDifference = (nowTime-sourceTime)/1000;

		if(timeDifference < 0){
			convertStr ="";
		}else if(timeDifference < 60){
			convertStr = "刚刚";
		}else if(timeDifference >= 60 && timeDifference < 3600){
			// The cast binds to timeDifference before integer division, which truncates: 150
			// seconds gives "2分钟前".
			convertStr = (int) timeDifference/60+"分钟前";
		}else if(timeDifference >= 3600 && timeDifference < 86400){
			// Truncation again: 7199 seconds gives "1小时前", 3600 gives "1小时前".
			convertStr = (int) timeDifference/3600+"小时前";
		}else if(timeDifference >= 86400 && timeDifference < 172800){
			convertStr = "昨天";
		}else {
			float oneday = 3600 * 24;
			// From 48 hours on, whole days are counted and one is subtracted, so 259200 seconds is
			// day 3 and prints "2天前".
			int day = (int) (timeDifference/oneday);
			convertStr = (day-1)+"天前";
		}		
		return convertStr;
	}

	
	
	// 获取显示用日期
	public static String getCollectTimeStr(long time, boolean isFromDetail)
	{
		String result;
		// A time of 0 is treated as absent and yields an empty string.
		if (time == 0)
		{
			result = "";
		}
		else
		{
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(time);
			int year = cal.get(Calendar.YEAR);
			int month = cal.get(Calendar.MONTH) + 1;
			int day_of_month = cal.get(Calendar.DAY_OF_MONTH);
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);
			
			
			String strMin = "";
			// Only the minute is zero-padded; hour, month and day print as plain ints, so 9 hours
			// 5 minutes shows "9:05".
			if(minute < 10) {
				strMin = "0"+minute;
			}else {
				strMin += minute;
			}
			
			if (isFromDetail)
			{
				result = year + "/" + month + "/" + day_of_month + " " + hour
						+ ":" + strMin;
			}
			else
			{
				// Reuses the same Calendar for the current time, after the message fields have
				// already been read out.
				cal.setTimeInMillis(System.currentTimeMillis());
				int yearNow = cal.get(Calendar.YEAR);
				int monthNow = cal.get(Calendar.MONTH) + 1;
				int day_of_monthNow = cal.get(Calendar.DAY_OF_MONTH);
				boolean isToday = false;
				if (yearNow - year == 0 && monthNow - month == 0
						&& day_of_monthNow - day_of_month == 0)
				{
					isToday = true;
				}
				result = isToday ? (hour + ":" + strMin)
						: (year + "/" + month + "/" + day_of_month);
			}
		}
		return result;
	}
	
	/**
	 * Same rules as compareTime_short but with dashes, giving "3-7" or "3-7-yyyy".
	 */
	public static String pad_compareTime_short(String chat_time, int laug)
	{
		// 时分,凌晨等
		boolean is24Time = true;
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = format.format(date);

		int chatYear = Integer.parseInt(chat_time.substring(0, 4));
		int currentYear = Integer.parseInt(time.substring(0, 4));
		int chatMonth = Integer.parseInt(chat_time.substring(5, 7));
		int currentMonth = Integer.parseInt(time.substring(5, 7));
		int chatDay = Integer.parseInt(chat_time.substring(8, 10));
		int currentDay = Integer.parseInt(time.substring(8, 10));

		String[] yyHH = chat_time.split(" ");
		String yy = yyHH[0].replaceFirst("-", "年").replaceFirst("-", "月") + "日";
		String[] hhMMSS = yyHH[1].split(":");
		String result = "";

		int chatHour = Integer.parseInt(hhMMSS[0]);

		int dayBetweenChatAndNow = caclDayBetween(chatYear, chatMonth, chatDay,
				currentYear, currentMonth, currentDay);
		if (dayBetweenChatAndNow == 0)
		{
			if (is24Time)
			{
				result = hhMMSS[0] + ":" + hhMMSS[1];
			}
			else
			{
				// 下午xx：xx格式
				result = caclTimePeriod(chatHour)
						+ (chatHour > 12 ? (chatHour - 12) : chatHour) + ":"
						+ hhMMSS[1];
			}
		}
		else if (dayBetweenChatAndNow == 1)
		{
			if (laug == 0)
			{
				result = "yesterday ";
			}
			else
			{
				result = "昨天 ";
			}
		}
		else
		{
			if (dayBetweenChatAndNow == 999)
			{
				// 更早的年份输出 月-日-年
				result = chatMonth + "-" + chatDay + "-" + chatYear;
			}
			else
			{
				// 否则输出 月-日
				result = chatMonth + "-" + chatDay;
			}
		}
		return result;
	}
	
	/**
	 * Like compareTime_short except the Chinese yesterday label carries the time, with the hour
	 * unpadded from the parsed int and the minute as written, e.g. "昨天 9:05"; the English label
	 * still has no time.
	 */
	public static String search_message_compareTime_short(String chat_time, int laug)
	{
		// 时分,凌晨等
		boolean is24Time = true;
		Date date = new Date();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = format.format(date);

		int chatYear = Integer.parseInt(chat_time.substring(0, 4));
		int currentYear = Integer.parseInt(time.substring(0, 4));
		int chatMonth = Integer.parseInt(chat_time.substring(5, 7));
		int currentMonth = Integer.parseInt(time.substring(5, 7));
		int chatDay = Integer.parseInt(chat_time.substring(8, 10));
		int currentDay = Integer.parseInt(time.substring(8, 10));

		String[] yyHH = chat_time.split(" ");
		String yy = yyHH[0].replaceFirst("-", "年").replaceFirst("-", "月") + "日";
		String[] hhMMSS = yyHH[1].split(":");
		String result = "";

		int chatHour = Integer.parseInt(hhMMSS[0]);

		int dayBetweenChatAndNow = caclDayBetween(chatYear, chatMonth, chatDay,
				currentYear, currentMonth, currentDay);
		if (dayBetweenChatAndNow == 0)
		{
			if (is24Time)
			{
				result = hhMMSS[0] + ":" + hhMMSS[1];
			}
			else
			{
				// 下午xx：xx格式
				result = caclTimePeriod(chatHour)
						+ (chatHour > 12 ? (chatHour - 12) : chatHour) + ":"
						+ hhMMSS[1];
			}
		}
		else if (dayBetweenChatAndNow == 1)
		{
			if (laug == 0)
			{
				result = "yesterday ";
			}
			else
			{
				// 昨天 xx：xx格式
				result = "昨天 " + chatHour + ":"
						+ hhMMSS[1];
			}
		}
		else
		{
			if (dayBetweenChatAndNow == 999)
			{
				// 更早的年份输出 月/日/年
				result = chatMonth + "/" + chatDay+"/"+chatYear;
			}
			else
			{
				// 否则输出 月/日
				result = chatMonth + "/" + chatDay;
			}
		}
		return result;
	}
}
