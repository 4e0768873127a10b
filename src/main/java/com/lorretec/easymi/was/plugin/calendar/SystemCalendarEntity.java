package com.lorretec.easymi.was.plugin.calendar;

/**
 * 要写入系统日历的日程(calendar插件addCalendarEvent的参数)
 */
public class SystemCalendarEntity {
    private String title;
    private String loc;
    private String url;
    private String notes;
    /** 开始时间 yyyyMMddHHmmss */
    private String startT;
    /** 结束时间 yyyyMMddHHmmss */
    private String endT;
    /** "true"或"1"表示全天 */
    private String allDay;
    /** 提前提醒的分钟数 */
    private String[] alarms;
    /** 重复：day/week/month/year，空为不重复 */
    private String repeat;
    /** 重复间隔 */
    private String interval;
    /** 按周重复时的星期(0或7周日，1周一…；或MO、TU…) */
    private String[] daysOfWeek;
    /** 按月重复：day按日期(默认)，week按第几个星期几 */
    private String monthRepeatType;
    /** 重复结束方式：until到某日，count次数 */
    private String repeatEndType;
    /** until时为yyyyMMdd，count时为次数 */
    private String repeatEndValue;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getLoc() { return loc; }
    public void setLoc(String loc) { this.loc = loc; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getNotes() { return notes; }
    public void setNotes(String notes) { this.notes = notes; }
    public String getStartT() { return startT; }
    public void setStartT(String startT) { this.startT = startT; }
    public String getEndT() { return endT; }
    public void setEndT(String endT) { this.endT = endT; }
    public String getAllDay() { return allDay; }
    public void setAllDay(String allDay) { this.allDay = allDay; }
    public String[] getAlarms() { return alarms; }
    public void setAlarms(String[] alarms) { this.alarms = alarms; }
    public String getRepeat() { return repeat; }
    public void setRepeat(String repeat) { this.repeat = repeat; }
    public String getInterval() { return interval; }
    public void setInterval(String interval) { this.interval = interval; }
    public String[] getDaysOfWeek() { return daysOfWeek; }
    public void setDaysOfWeek(String[] daysOfWeek) { this.daysOfWeek = daysOfWeek; }
    public String getMonthRepeatType() { return monthRepeatType; }
    public void setMonthRepeatType(String monthRepeatType) { this.monthRepeatType = monthRepeatType; }
    public String getRepeatEndType() { return repeatEndType; }
    public void setRepeatEndType(String repeatEndType) { this.repeatEndType = repeatEndType; }
    public String getRepeatEndValue() { return repeatEndValue; }
    public void setRepeatEndValue(String repeatEndValue) { this.repeatEndValue = repeatEndValue; }
}
