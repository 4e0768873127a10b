package com.lorretec.easymi.was.plugin.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * 写系统日历
 */
public class SystemCalendarUtil {

    private static final String ACCOUNT_NAME = "KK";
    private static final String[] DAY_CODES = {"SU", "MO", "TU", "WE", "TH", "FR", "SA"};

    /**
     * 取一个可写的日历，没有时建一个本地日历
     * @return 日历ID，失败为-1
     */
    public static int checkAndAddCalendarAccount(Context context) {
        int id = findCalendar(context);
        if (id >= 0) {
            return id;
        }
        ContentValues v = new ContentValues();
        v.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        v.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        v.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        v.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        v.put(CalendarContract.Calendars.VISIBLE, 1);
        v.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        v.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        v.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        v.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        v.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri result = context.getContentResolver().insert(uri, v);
        return result == null ? -1 : (int) ContentUris.parseId(result);
    }

    private static int findCalendar(Context context) {
        Cursor c = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
                new String[]{String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)}, null);
        if (c == null) {
            return -1;
        }
        try {
            return c.moveToFirst() ? c.getInt(0) : -1;
        } finally {
            c.close();
        }
    }

    /**
     * 写入一条日程及其提醒
     * @return 日程ID，失败为-1
     */
    public static long addCalendarEvent(Context context, SystemCalendarEntity e) {
        int calId = checkAndAddCalendarAccount(context);
        if (calId < 0) {
            return -1;
        }
        long start, end;
        try {
            start = parseTime(e.getStartT());
            end = parseTime(e.getEndT());
        } catch (ParseException ex) {
            return -1;
        }
        boolean allDay = "true".equalsIgnoreCase(e.getAllDay()) || "1".equals(e.getAllDay());
        ContentValues v = new ContentValues();
        v.put(CalendarContract.Events.CALENDAR_ID, calId);
        v.put(CalendarContract.Events.TITLE, e.getTitle());
        v.put(CalendarContract.Events.EVENT_LOCATION, e.getLoc());
        String desc = e.getNotes() == null ? "" : e.getNotes();
        if (e.getUrl() != null && e.getUrl().length() > 0) {
            desc = desc.length() == 0 ? e.getUrl() : desc + "\n" + e.getUrl();
        }
        v.put(CalendarContract.Events.DESCRIPTION, desc);
        v.put(CalendarContract.Events.DTSTART, allDay ? start + TimeZone.getDefault().getOffset(start) : start);
        v.put(CalendarContract.Events.ALL_DAY, allDay ? 1 : 0);
        v.put(CalendarContract.Events.EVENT_TIMEZONE, allDay ? "UTC" : TimeZone.getDefault().getID());
        String rrule = buildRRule(e, start);
        if (rrule != null) {
            // 重复日程用时长而不是结束时间
            v.put(CalendarContract.Events.RRULE, rrule);
            v.put(CalendarContract.Events.DURATION, "P" + Math.max((end - start) / 1000, 0) + "S");
        } else {
            v.put(CalendarContract.Events.DTEND, allDay ? end + TimeZone.getDefault().getOffset(end) : end);
        }
        String[] alarms = e.getAlarms();
        v.put(CalendarContract.Events.HAS_ALARM, alarms != null && alarms.length > 0 ? 1 : 0);
        ContentResolver cr = context.getContentResolver();
        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, v);
        if (uri == null) {
            return -1;
        }
        long eventId = ContentUris.parseId(uri);
        if (alarms != null) {
            for (String alarm : alarms) {
                try {
                    ContentValues r = new ContentValues();
                    r.put(CalendarContract.Reminders.EVENT_ID, eventId);
                    r.put(CalendarContract.Reminders.MINUTES, Integer.parseInt(alarm.trim()));
                    r.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    cr.insert(CalendarContract.Reminders.CONTENT_URI, r);
                } catch (NumberFormatException ex) {
                    // 非数字的提醒时间忽略
                }
            }
        }
        return eventId;
    }

    private static long parseTime(String t) throws ParseException {
        return new SimpleDateFormat("yyyyMMddHHmmss").parse(t).getTime();
    }

    /**
     * 构造RFC5545重复规则，不重复时为null
     */
    static String buildRRule(SystemCalendarEntity e, long start) {
        String repeat = e.getRepeat();
        String freq;
        if ("day".equals(repeat)) freq = "DAILY";
        else if ("week".equals(repeat)) freq = "WEEKLY";
        else if ("month".equals(repeat)) freq = "MONTHLY";
        else if ("year".equals(repeat)) freq = "YEARLY";
        else return null;
        StringBuilder sb = new StringBuilder("FREQ=").append(freq);
        if (e.getInterval() != null && e.getInterval().length() > 0) {
            sb.append(";INTERVAL=").append(e.getInterval().trim());
        }
        if ("week".equals(repeat) && e.getDaysOfWeek() != null && e.getDaysOfWeek().length > 0) {
            sb.append(";BYDAY=");
            String[] days = e.getDaysOfWeek();
            for (int i = 0; i < days.length; i++) {
                String d = days[i].trim();
                if (i > 0) sb.append(',');
                sb.append(d.matches("\\d") ? DAY_CODES[Integer.parseInt(d) % 7] : d.toUpperCase());
            }
        }
        if ("month".equals(repeat) && "week".equals(e.getMonthRepeatType())) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(start);
            sb.append(";BYDAY=").append(cal.get(Calendar.DAY_OF_WEEK_IN_MONTH))
                    .append(DAY_CODES[cal.get(Calendar.DAY_OF_WEEK) - 1]);
        }
        String endValue = e.getRepeatEndValue();
        if (endValue != null && endValue.length() > 0) {
            if ("until".equals(e.getRepeatEndType())) {
                sb.append(";UNTIL=").append(endValue.trim()).append("T235959");
            } else if ("count".equals(e.getRepeatEndType())) {
                sb.append(";COUNT=").append(endValue.trim());
            }
        }
        return sb.toString();
    }
}
