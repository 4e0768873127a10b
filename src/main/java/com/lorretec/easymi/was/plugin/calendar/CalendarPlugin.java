/*
 * Web-app plugin named calendar that adds an event to the device calendar. doMethod forwards
 * addCalendarEvent through the webview's AIDL manager, and doAIDLMethod handles it after asking
 * for the write-calendar permission. The permission callback checks the web arguments and turns
 * them into a SystemCalendarEntity. It writes that entity through SystemCalendarUtil using the
 * current activity and reports the new event id or an error code through the callback id.
 */
package com.lorretec.easymi.was.plugin.calendar;

import android.app.Activity;
import android.text.TextUtils;

import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;

import java.util.Map;

public class CalendarPlugin extends Plugin {

	public CalendarPlugin() {
		this.name = "calendar";
	}
	
	@Override
	public void doMethod(final String appID, final String method, final Map<String, String> args,
			final String callbackID, WasWebview webview) {
		// Any other method name is ignored and no callback is sent.
		if("addCalendarEvent".equals(method)) {
			
			Log.debug("ADC", "addCalendarEvent，发送消息");
			
			webview.aidlManager.aidlPluginCall(this, callbackID, webview, appID, name, method, args);
		}
	}
	
	@Override
	public void doAIDLMethod(final String appID, final String callbackID, final String method, final Map<String, String> args) {
		super.doAIDLMethod(appID, callbackID, method, args);

		if ("addCalendarEvent".equals(method)) {
      		PermissonCheckModule.getInstance().checkPermission("android.permission.WRITE_CALENDAR", new PermissionResultCallBack() {

				@Override
				public void onResult(boolean result) {
					  android.util.Log.e("ADC", "result" + result);
						if (result) {

							final SystemCalendarEntity systemCalendarBean = new SystemCalendarEntity();
							systemCalendarBean.setTitle(args.get("title"));
							systemCalendarBean.setLoc(args.get("loc"));
							systemCalendarBean.setUrl(args.get("url"));
							systemCalendarBean.setNotes(args.get("notes"));

							String startT = args.get("startT");
							String endT = args.get("endT");

							// Both times are required and must be at least 8 characters long;
							// otherwise error 991 is returned before anything is written.
							if (startT == null || startT.length() < 8 || endT == null || endT.length() < 8) {
								sendAIDLError(callbackID, 991, "时间参数错误");
								return;
							}
							// 如果时间不带时分秒  补上 000000
							if (startT != null && startT.length() == 8) {
								// An 8-character value such as 12345678 becomes 12345678000000;
								// longer values pass through unchanged.
								startT = startT + "000000";
							}
							if (endT != null && endT.length() == 8) {

								endT = endT + "000000";
							}
							systemCalendarBean.setStartT(startT);
							systemCalendarBean.setEndT(endT);

							systemCalendarBean.setAllDay(args.get("allDay"));

							String alarm = args.get("alarms");
							if (alarm != null) {

								// Alarms arrive as one comma-separated string, so "5,15" becomes
								// two entries.
								systemCalendarBean.setAlarms(alarm.split(","));
							}
							String repeat = args.get("repeat");

							if ("day".equals(repeat) || "week".equals(repeat) || "month".equals(repeat)
									|| "year".equals(repeat)) {// 重复类型的枚举值

								// Only the four known repeat units keep a value, and an empty or
								// missing interval defaults to "1". Any other repeat, null
								// included, becomes an empty string and no interval is set.
								String interval = args.get("interval");
								if (TextUtils.isEmpty(interval)) {
									interval = "1";

								}
								systemCalendarBean.setInterval(interval);
							} else {
								repeat = "";
							}

							systemCalendarBean.setRepeat(repeat);
							if ("week".equals(repeat)) {

								// Days of the week are applied only to weekly repeats.
								String daysOfWeeks = args.get("daysOfWeek");
								if (daysOfWeeks != null) {

									systemCalendarBean.setDaysOfWeek(daysOfWeeks.split(","));
								}
							}
							systemCalendarBean.setMonthRepeatType(args.get("monthRepeatType"));
							systemCalendarBean.setRepeatEndType(args.get("repeatEndType"));

							String repeatEndValue = args.get("repeatEndValue");

							// For an until end, the end value is cut to its first 8 characters, so
							// 12345678123456 keeps 12345678; other end types keep the value as
							// given.
							if ("until".equals(args.get("repeatEndType")) && args.get("repeatEndValue") != null
									&& args.get("repeatEndValue").length() > 8) {
								repeatEndValue = args.get("repeatEndValue").substring(0, 8);
							}
							
							android.util.Log.e("ADC", "写入成功！");
							
							systemCalendarBean.setRepeatEndValue(repeatEndValue);

							// The write uses whichever activity is current when the permission
							// callback runs.
							Activity currActivity = ActivityManager.getInstance().getCurrActivity();
							long eventId = SystemCalendarUtil.addCalendarEvent(currActivity, systemCalendarBean);
							PluginResult r = new PluginResult();
							// The event id from SystemCalendarUtil goes back to the web side as a
							// string.
							r.addParam("eventId", String.valueOf(eventId));
							sendAIDLResult(callbackID, r);

						} else {
							// A denied permission reports error -8.
							sendAIDLError(callbackID, -8, "没有写入日程权限");
						}
				}
				
			});
			
		}
		
		
	}

}
