/*
 * Web-runtime plugin named "location" that serves "locate" and "navigate" only after
 * ACCESS_FINE_LOCATION is granted; if the permission is refused, it replies with error -1. For
 * "locate", a type that is missing or "Cell" goes through the engine's own location manager. That
 * path is synchronous when the Engine config enables locationSupport, and otherwise waits for a
 * Baidu callback. Type "GPS" uses Android's LocationManager with a one-minute timeout and a shared
 * flag so exactly one reply is sent. For "navigate", the map detail screen is opened and its
 * retCode is translated into the reply.
 */
package com.lorretec.easymi.was.plugin.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocationPlugin extends Plugin {

	@Override
	public String getName() {
		return "location";
	}

	/**
	 * Android's system location manager, created on the first GPS request and reused by later
	 * calls.
	 */
	private LocationManager androidLocationManager;
	private boolean sendFlag = false;

	@Override
	public void doMethod(final String appID, final String method, final Map<String, String> args,
			final String callbackID, final WasWebview webview) {

		Log.debug("Plugin", "doMethod>appID>" + appID + "method>" + method);

		// The engine's singleton location manager, a different class from the android.location one
		// held in the field, hence the full name.
		com.lorretec.easymi.engine.modal.location.LocationManager locationManager = com.lorretec.easymi.engine.modal.location.LocationManager
				.getInstance();
		// Assumes the engine's context is an Activity; it is used to start the map screen for
		// "navigate".
		final Activity act = (Activity) webview.getWasEngine().getActivityContext();

		// All work happens inside the permission callback, so method and args are read only after
		// the permission is granted.
		PermissonCheckModule.getInstance().checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION,
				new PermissionResultCallBack() {
					@Override
					public void onResult(boolean result) {
						if (result) {
							if (method.equals("locate")) {
								final PluginResult r = new PluginResult();

								String type = args.get("type");
								Log.debug("Plugin", "type>>" + type);

								// An omitted type is allowed, but any value other than "GPS" or
								// "Cell" gets error 3 before any location work starts.
								if (type != null) {
									if (!type.equals("GPS") && !type.equals("Cell")) {
										Log.debug("Plugin", "参数不正确");
										sendError(callbackID, 3, "param type='" + type + "' is invalid", webview);
										return;
									}
								}

								// 优先使用基站
								if (type == null || type.equals("Cell")) {
									Log.debug("Plugin", "get location by baidu Cell");
									// Reads the Engine module's "locationSupport" item, defaulting
									// to false, which selects the Baidu callback path.
									boolean hasLocationServer = Config.getInstance().getMoudle("Engine")
											.getBooleanItem("locationSupport", false);
									if (hasLocationServer) {
										// The array is ordered longitude, latitude, altitude; null
										// means no fix and gets error 9.
										Double[] posDoubles = locationManager.getLocationAtOnce();
										if (posDoubles != null) {
											r.addParam("longitude", posDoubles[0] + "");
											r.addParam("latitude", posDoubles[1] + "");
											r.addParam("altitude", posDoubles[2] + "");
											sendResult(callbackID, r, webview);
										} else {
											sendError(callbackID, 9, "没有获取到任何信息", webview);
										}
									} else {
										// Anonymous subclass of the empty LocationCallback below,
										// so only onReceiveLocation needs overriding.
										LocationCallback callback = new LocationCallback() {
											@Override
											public void onReceiveLocation(BDLocation location) {
												int locType = location.getLocType();
												Log.debug("Plugin", "location callback >>" + locType);
												// Codes 61, 65 and 161 are reported as a position.
												// The codes named in the messages, and any other
												// code, become error 9.
												switch (locType) {
												case 61:
												case 65:
												case 161:
													PluginResult r = new PluginResult();
													r.addParam("longitude", location.getLongitude() + "");
													r.addParam("latitude", location.getLatitude() + "");
													r.addParam("altitude", location.getAltitude() + "");
													sendResult(callbackID, r, webview);
													break;
												case 0:
													sendError(callbackID, 9, "定位不到(LocationType==TypeNone)", webview);
													break;
												case 63:
													sendError(callbackID, 9,
															"定位不到，网络异常。(LocationType==TypeNetWorkException)",
															webview);
													break;
												case 62:
													sendError(callbackID, 9,
															"定位不到(LocationType==TypeCriteriaException)", webview);
													break;
												case 66:
													// 此类型不回调结果，也不停止定位
													return;
												case 167:
													sendError(callbackID, 9,
															"定位不到，定位服务器异常(LocationType==TypeServerError)",
															webview);
													break;
												default:
													sendError(callbackID, 9,
															"定位不到(LocationType==" + locType + ")", webview);
												}
												// Every case except 66 stops the client after
												// replying, which limits each request to one reply.
												locationManager.stopLocatonClient(this);
											}
										};
										locationManager.getLocation(callback);
									}
								} else if (type != null && type.equals("GPS")) {
									Log.debug("Plugin", "get location by GPS");
									if (androidLocationManager == null) {
										initAndroidLocationMananger();
									}

									boolean gpsFlag = androidLocationManager
											.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);

									// With the GPS provider disabled, error 1 is sent at once and
									// no listener or timer is used.
									if (!gpsFlag) {
										sendError(callbackID, 1, "gps setting is close ,please open first", webview);
										return;
									}
									// Shared by the listener and the timeout. Whichever first
									// flips it from false to true sends the only reply, and the
									// other does nothing.
									final AtomicBoolean sent = new AtomicBoolean(false);
									final Timer timer = new Timer();
									final AndroidLocationCallback listener = new AndroidLocationCallback() {
										@Override
										public void onLocationChanged(Location location) {
											super.onLocationChanged(location);
											if (!sent.compareAndSet(false, true)) {
												return;
											}

											Log.debug("Plugin", "receiver Android location callback !");
											// Fills the PluginResult created at the start of the
											// locate branch.
											r.addParam("longitude", location.getLongitude() + "");
											r.addParam("latitude", location.getLatitude() + "");
											r.addParam("altitude", location.getAltitude() + "");
											sendResult(callbackID, r, webview);
											androidLocationManager.removeUpdates(this);
											timer.cancel();
										}

									};
									try {
										// A minimum time of 0 ms and distance of 0 m asks for
										// updates as often as the provider gives them; only the
										// first one is used.
										androidLocationManager.requestLocationUpdates(
												android.location.LocationManager.GPS_PROVIDER, 0l, 0f, listener);
										// Timeout of 1000 * 60 = 60,000 ms. If no fix has arrived
										// by then, the listener is removed and error 9 is sent.
										timer.schedule(new TimerTask() {
											@Override
											public void run() {
												if (sent.compareAndSet(false, true)) {
													androidLocationManager.removeUpdates(listener);
													sendError(callbackID, 9,
															"get location with Android GPS failed..", webview);
													this.cancel();
												}
												// Cancelling in every case ends the timer's thread
												// whether or not this task replied.
												timer.cancel();
											}
										}, 1000 * 60);

									} catch (Exception e) {
										// If registration throws, the timer and listener are
										// released and the exception message, with single quotes
										// removed, becomes error 9.
										timer.cancel();
										androidLocationManager.removeUpdates(listener);
										Log.error("Plugin", "", e);
										String msgE = e.getMessage();

										msgE = msgE.replace("'", "");
										sendError(callbackID, 9, msgE, webview);
									}
								}
							} else if ("navigate".equals(method)) {
								String targetfromAddress = args.get("fromAddress");
								String targetLongitude = args.get("targetLongitude");
								String targetLatitude = args.get("targetLatitude");
								String targetAddress = args.get("targetAddress");
								String coordinateType = args.get("coordinateType");

								// The navigate arguments are passed straight through as extras;
								// any that are missing become null extras.
								Intent intent = new Intent(act, ShowMapDetailActivity.class);
								intent.putExtra("fromAddress", targetfromAddress);
								intent.putExtra("latitude", targetLatitude);
								intent.putExtra("longitude", targetLongitude);
								intent.putExtra("targetAddress", targetAddress);
								intent.putExtra("coordinateType", coordinateType);
								// The map screen's outcome comes back through this callback.
								// retCode "0" gives an empty result, "1" gives user-cancel error
								// 1, and "2" gives error 2 for no navigation app. Any other
								// retCode sends no reply, and null data gives error -1.
								PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast(
										"kk.mapdetail.navigation", intent, new PluginViewCallback() {
											@Override
											public void onActivityResult(int requestCode, int resultCode, Intent data) {
												if (data != null) {
													String retCode = data.getStringExtra("retCode");
													if ("0".equals(retCode)) {
														sendResult(callbackID, null, webview);
													} else if ("1".equals(retCode)) {
														sendError(callbackID, 1, "用户取消", webview);
													} else if ("2".equals(retCode)) {
														sendError(callbackID, 2, "无可用的导航应用", webview);
													}
												} else {
													sendError(callbackID, -1, "错误", webview);
												}

											}
										});

							}
						} else {
							sendError(callbackID, -1, "permission denied", webview);
						}

					}
				});
	}

	/**
	 * 初始化android 自带的位置管理器对象
	 */
	private void initAndroidLocationMananger() {
		// Uses the application context, so the manager is not bound to any one activity.
		androidLocationManager = (LocationManager) EasyMIApplication.getInstance().getApplicationContext()
				.getSystemService(Context.LOCATION_SERVICE);

	}

	/**
	 * No-op LocationListener base, so the GPS listener overrides only onLocationChanged.
	 */
	class AndroidLocationCallback implements LocationListener {

		@Override
		public void onLocationChanged(Location location) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}

	/**
	 * No-op BDLocationListener base, extended by the Baidu callback in the locate branch.
	 */
	class LocationCallback implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {

		}

		@Override
		public void onConnectHotSpotMessage(String arg0, int arg1) {
		}
	}
}
