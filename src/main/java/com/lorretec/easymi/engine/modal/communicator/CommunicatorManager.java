/*
 * Keeps the client's Ice links to its server: a command connection that stays up, an active
 * connection opened on demand, and short-lived index connections used to sync corp data. init
 * builds the command connection and must run before start, which registers a broadcast receiver
 * for connectivity, device-state and receiving-state events. Those events drive startConnection,
 * closeAndTry and connection teardown. Corp info, URL and config are fetched through the index's
 * SystemRouter proxy and saved through DeviceManager. The saved server endpoint then feeds later
 * connection attempts, and most request methods report failure as integer codes rather than
 * exceptions.
 */
package com.lorretec.easymi.engine.modal.communicator;

import Ice.ObjectPrx;
import Ice.StringHolder;

import KK.CorpUrl;
import KK.EProtocolType;
import KK.EServerType;
import KK.GetCorpInfoNewRequest;
import KK.GetCorpInfoNewResponse;
import KK.GetCorpInfoNewResponseHolder;
import KK.GetCorpUrlRequest;
import KK.GetCorpUrlResponse;
import KK.GetCorpUrlResponseHolder;
import KK.GetSystemConfigRequest;
import KK.GetSystemConfigResponse;
import KK.GetSystemConfigResponseHolder;
import KK.SystemRouterPrx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DeviceManagerInterface;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.safe.SafeTool;
import com.lorretec.easymi.portal.device.DeviceModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 传输由两个IceConnection维护，CommandConnection，ActiveConnection
 *
 */
public class CommunicatorManager implements CommunicatorManagerInterface {
	public static final String TAG = "ICE";
	/**
	 * Marker for "no connected network recorded", used as the initial value and on reset, so any
	 * real type reported later compares as different.
	 */
	private static final int DEFAULT_NETTYPE = -999;
	private ServerCallback serverCallback;
	/**
	 * Created in init; every method that reads commandConn.state assumes init has already run.
	 */
	private CmdConnection commandConn;
	/**
	 * Created lazily by getActiveIceProxy and set back to null whenever it is closed here, so a
	 * null value means the next request builds a fresh one.
	 */
	private ActiveConnection activeConn;
	/**
	 * Null until start runs; destroy unregisters it only when it is set.
	 */
	private BroadcastReceiver receiver;
	private Context mContext;

	/**
	 * Last network snapshot (state, type, Wi-Fi SSID), compared by the receiver on each
	 * connectivity broadcast to decide whether to reconnect.
	 */
	private boolean mLastNetState = false;
	private int mLastNetType = DEFAULT_NETTYPE;
	private String mLastWifiSSID = null;

	// 是否是被踢登出的
	private boolean forceLogout = false;

	/**
	 * Eagerly built singleton; the private constructor makes getInstance the only way to reach it.
	 */
	private static CommunicatorManager instance = new CommunicatorManager();

	/**
	 * Starts true and is overwritten by the receiving-state broadcast; getReceivingState reports
	 * it.
	 */
	private boolean receivingFlag = true;

	private CommunicatorManager() {

	}

	/**
	 * 该类中所有方法正常使用情况下不允许抛出任何异常，所有异常都要吞掉，只向外抛错误码。向外抛异常将严重影响系统的稳定可靠运行！！！
	 */
	public static CommunicatorManager getInstance() {
		return instance;
	}

	/**
	 * Stores the context, creates the ServerCallback shared with the command connection, and wires
	 * the connected observer before the connection's own init so callbacks are in place first.
	 */
	public void init(Context context) {
		mContext = context;

		serverCallback = new ServerCallback();

		commandConn = new CmdConnection("COMMAND");
		commandConn.setConnectedObserver(new InnerConnectedObserver());
		commandConn.setServerCallback(serverCallback);
		commandConn.init(context);
	}

	/**
	 * One unregisterReceiver call drops both filters registered in start, because they share the
	 * same receiver object.
	 */
	public void destroy() {
		if (receiver != null) {
			mContext.unregisterReceiver(receiver);
		}
	}

	public ServerCallback getServerCallback() {
		return serverCallback;
	}

	@Override
	public ConnState getCmdConnectState() {
		// Maps the Ice state to ConnState: CONNECTED gives CONNECT, CONNECTING gives CONNECTING,
		// and any other state gives UN_CONNECT.
		return commandConn.state == ICEConnection.ConnectionState.CONNECTED ? ConnState.CONNECT : (commandConn.state == ICEConnection.ConnectionState.CONNECTING ? ConnState.CONNECTING : ConnState.UN_CONNECT);
	}

	@Override
	public ConnState getDataConnectState() {
		// 该版本没有业务数据连接，返回cmd连接即可
		return getCmdConnectState();
	}

	/**
	 * No connection is opened here. Because mLastNetState starts false, the first connectivity
	 * broadcast that reports a connected network reaches dealNetworkStateChange(true), which calls
	 * startConnection.
	 */
	public void start() {
		Log.info(TAG, "start()");

		receiver = new InnerBroadcastReceiver();

		IntentFilter netIntent = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		mContext.registerReceiver(receiver, netIntent);

		// The second filter carries both custom actions that onReceive handles after the
		// connectivity case.
		IntentFilter deviceStateChangeIntent = new IntentFilter("cn.com.cyrotor.learning.easyMI.deviceStateChange");
		deviceStateChangeIntent.addAction("cn.com.cyrotor.learning.eweixin.receivingMsgStateChange");
		mContext.registerReceiver(receiver, deviceStateChangeIntent);
	}

	/**
	 * Records the flag, then runs the normal start.
	 */
	public void start(boolean forceLogout) {
		this.forceLogout = forceLogout;
		start();
	}

	/**
	 * The mContext check stands in for "init has run". The command connection is closed first;
	 * startConnection may then return without reconnecting if the device is not authed or there is
	 * no network, leaving it closed.
	 */
	public void closeAndTry() {
		if (mContext != null) {
			commandConn.close();
			startConnection();
		}
	}

	/**
	 * 尝试建立Command连接
	 */
	void startConnection() {
		Log.info(TAG, "startConnection()");
		Log.info("connection_test", "startConnection");
		// Proceeds only for DEVICE_AUTHED or BAD_DEVICE_ENV; any other flag leaves the connection
		// untouched.
		if(DeviceManager.getInstance().isDeviceAuthed() == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED || DeviceManager.getInstance().isDeviceAuthed() == DeviceManagerInterface.DeviceAuthedFlag.BAD_DEVICE_ENV){
			if (!NetworkUtil.CheckNetWork2(mContext)) {
				Log.error(TAG, "当前没有可用的物流网络");
				Log.info("connection_test", "当前没有可用的物理网络");
				return; //没有可用的物理网络，再继续下去也是白搭
			}
			if (Log.isDebugEnabled()) {
				Log.debug(TAG, "device and network are all ready,begin to work!!!");
			}
			// Endpoint, device ID and corp ID all come from DeviceManager's stored values, which
			// the corp-sync methods below update.
			String SCServerEndPoint = DeviceManager.getInstance().getServerEndPoint();
			int deviceID = DeviceManager.getInstance().getDeviceID();
			int corpID = DeviceManager.getInstance().getCorpID();

			// The signed text is the decimal device ID followed by the certificate MAC. For
			// example, ID 42 and MAC M give "42M", signed as UTF-8 bytes. If signing throws,
			// Signature stays null and is still put into the context.
			String signContent = String.valueOf(deviceID) + DeviceInfo.getMacAddrFromCert();
			String Signature = null;
			try {
				Signature = SafeTool.signWithPrivateKey(signContent.getBytes("utf-8"));
			} catch (Exception e) {
				Log.error(TAG, "signWithPrivateKey failed!", e);
			}

			// The context map travels with the connection attempt. Besides identity and signature,
			// it sends the three locally stored corp-data versions.
			Map<String, String> ctx = new HashMap<String, String>();
			ctx.put("SesseionType", "command");
			ctx.put("DeviceID", String.valueOf(deviceID));
			ctx.put("CorpID", String.valueOf(corpID));
			ctx.put("CorpInfoVersion", String.valueOf(DeviceManager.getInstance().getCorpInfoLastUpdate()));
			ctx.put("CorpUrlVersion", String.valueOf(DeviceManager.getInstance().getCorpUrlLastUpdate()));
			ctx.put("CorpConfigVersion", String.valueOf(DeviceManager.getInstance().getCorpConfigLastUpdate()));
			ctx.put("Signature", Signature);
			ctx.put("VerString", DeviceInfo.getMosseVersion());
			ctx.put("ClientType", "3");
			ctx.put("OSVersion", DeviceInfo.getOsVersion());

			Log.error(TAG, "===========================================================");
			Log.error(TAG, "CorpInfoVersion:" + ctx.get("CorpInfoVersion"));
			Log.error(TAG, "CorpUrlVersion:" + ctx.get("CorpUrlVersion"));
			Log.error(TAG, "CorpConfigVersion:" + ctx.get("CorpConfigVersion"));

			// With no stored endpoint the method returns without trying to connect and without
			// logging.
			if (SCServerEndPoint != null) {
				commandConn.tryConnect(deviceID, SCServerEndPoint, ctx);
			}
		}
	}

	/**
	 * Returns null unless the command link is CONNECTED; a type ID missing from the proxy map also
	 * yields null.
	 */
	public ObjectPrx getCmdIceProxy(String typeid) {
		if (commandConn.state != ICEConnection.ConnectionState.CONNECTED)//连接未建立。
			return null;
		return commandConn.proxyObjMap.get(typeid);
	}

	/**
	 * getDataIceProxy
	 * 
	 * @param typeId
	 * @return
	 */
	public ObjectPrx getDataIceProxy(String typeId) {
		// 该版本没有ICE数据连接，返回Cmd连接的prx
		return getCmdIceProxy(typeId);
	}

	public void closeActiveConnection() {
		if (activeConn != null) {
			activeConn.close();
			activeConn = null;
		}
	}

	/**
	 * 获取ActiveConnection的角色proxy
	 * 
	 * @param typeid
	 * @param retCodeHolder
	 * @return
	 */
	public ObjectPrx getActiveIceProxy(String typeid, RetCodeHolder retCodeHolder) {
		// Result codes: 0 when a proxy lookup happened on a connected link, -2 while still
		// connecting, -1 when connect fails. Index-path failures leave the code set by
		// getSCServerEndPointFromIndex. prx can still be null with code 0 if the type ID is not in
		// the map.
		Log.info(TAG, "getActiveIceProxy(" + typeid + ")");
		ObjectPrx prx = null;
		if (activeConn == null) {
			activeConn = new ActiveConnection("ACTIVE");
		}
		Log.debug(TAG, "activeConn.state=" + activeConn.state.name());
		if (activeConn.state == ICEConnection.ConnectionState.CONNECTED) {
			retCodeHolder.retCode = 0;
			prx = activeConn.proxyObjMap.get(typeid);
		} else if (activeConn.state == ICEConnection.ConnectionState.CONNECTING) {
			retCodeHolder.retCode = -2;
		} else {
			// 获取当前设备的服务器地址
			String SCServerEndPoint = DeviceManager.getInstance().getServerEndPoint();
			// 如果设备的服务器地址为空，则重新从index获取服务器地址
			if (SCServerEndPoint == null || "".equals(SCServerEndPoint)) {
				// An empty or missing stored endpoint triggers a full index sync, which saves a
				// new endpoint as a side effect.
				SCServerEndPoint = getSCServerEndPointFromIndex(retCodeHolder);
				if (SCServerEndPoint == null) {
					return prx;
				} else {
					// Saving the endpoint lets the next call skip the index round-trip.
					DeviceManager.getInstance().saveServerEndPoint(SCServerEndPoint);
				}
			}

			// 获取企业code
			String corpCode = DeviceManager.getInstance().getCorpCode();

			Map<String, String> ctx = new HashMap<String, String>();
			ctx.put("CorpCode", corpCode);
			ctx.put("SesseionType", "active");

			// Blocking connect with ID 0 and a context carrying only the corp code and session
			// type, with no signature, unlike the command connection.
			boolean connctResult = activeConn.connect(0, SCServerEndPoint, ctx);
			if (!connctResult) {
				retCodeHolder.retCode = -1;
			} else {
				retCodeHolder.retCode = 0;
				prx = activeConn.proxyObjMap.get(typeid);
			}
		}

		return prx;
	}

	/**
	 * 重新从index获取服务器地址
	 * 
	 * @param retCodeHolder
	 * @return
	 */
	private String getSCServerEndPointFromIndex(RetCodeHolder retCodeHolder) {
		// Runs info, then URL, then config, stopping at the first nonzero code and passing it out
		// through retCodeHolder. The order matters because syncCorpUrl and syncCorpConfig read the
		// corp ID that syncCorpInfo has just saved. The endpoint is read back from DeviceManager
		// because syncCorpUrl stored it there.
		String SCServerEndPoint = null;
		IndexConnection indexConn = new IndexConnection("INDEX");
		Map<String, String> ctx = new HashMap<String, String>();
		ctx.put("SesseionType", "index");
		try {
			String indexEndPoint = DeviceManager.getInstance().getIndexEndPoint();
			// -5 signals a missing index endpoint; nothing is connected in that case.
			if (indexEndPoint == null) {
				Log.info(TAG, "Index endpoint not set!");
				retCodeHolder.retCode = -5;
				return SCServerEndPoint;
			}

			boolean connResult = indexConn.connect(0, indexEndPoint, ctx);
			if (!connResult) {
				Log.info(TAG, "Connect to index failed!");
				retCodeHolder.retCode = -1;
				return SCServerEndPoint;
			}

			// index登录后同步企业信息
			int retCode = syncCorpInfo(indexConn);
			if (retCode != 0) {
				retCodeHolder.retCode = retCode;
				return SCServerEndPoint;
			}

			retCode = syncCorpUrl(indexConn, null);
			if (retCode != 0) {
				retCodeHolder.retCode = retCode;
				return SCServerEndPoint;
			}

			retCode = syncCorpConfig(indexConn);
			if (retCode != 0) {
				retCodeHolder.retCode = retCode;
				return SCServerEndPoint;
			}

			// Reached only when all three syncs return 0.
			SCServerEndPoint = DeviceManager.getInstance().getServerEndPoint();

		} catch (Exception e) {
			Log.error(TAG, "Connect to index and getServerProxy String failed!", e);
			retCodeHolder.retCode = -3;
		} finally {
			// Runs on every path, including the early returns above, so each index connection
			// opened here is closed.
			try {
				indexConn.close();
			} catch (Exception e) {
				Log.error(TAG, "close index connection failed!", e);
			}
		}
		return SCServerEndPoint;
	}

	public String getServerSessionUserID() {
		// 该版本目前空着
		return null;
	}

	/**
	 * A CONNECTED link gets a heartbeat nudge to probe it. A DISCONNECTED link with a network
	 * available goes through startConnection. A CONNECTING link gets neither.
	 */
	public void notifyCommToServerFailed() {
		if (commandConn != null) {
			if (commandConn.state == ICEConnection.ConnectionState.CONNECTED) {
				commandConn.notifyToHeartbeat();
			}
			if (NetworkUtil.CheckNetWork2(mContext) && commandConn.state == ICEConnection.ConnectionState.DISCONNECTED) {
				dealNetworkStateChange(true);
			}
		}
	}

	/**
	 * Does nothing without a physical network. forceReconnect always closes and retries; otherwise
	 * only a DISCONNECTED link is rebuilt, and any other state just gets a heartbeat.
	 */
	public void fixConnection(boolean forceReconnect) throws Throwable {
		Log.error(TAG, "fixConnection");
		boolean hasPyscialNetWork = NetworkUtil.CheckNetWork2(mContext);

		Log.error(TAG, "当前是否存在可用物理网络  >> " + hasPyscialNetWork);
		Log.error(TAG, "当前CMD链路的连接状态   >> " + commandConn.state.toString());

		//没有物理网络不用修了
		if (!hasPyscialNetWork)
			return;

		if (forceReconnect) {
			Log.error(TAG, "强制重连，不管那么多");
			closeAndTry();
		} else {
			if (commandConn.state == ICEConnection.ConnectionState.DISCONNECTED) {
				Log.error(TAG, "有物理网络，状态未连接。重来一次试试吧");
				closeAndTry();
			} else {
				Log.error(TAG, "有物理网络，状态正常，跳上一跳");
				commandConn.notifyToHeartbeat();
			}
		}

	}

	/**
	 * On loss, the command link always closes, but the active link closes only when the device is
	 * not authed, so an authed device keeps it.
	 */
	private void dealNetworkStateChange(boolean isConnected) {
		Log.info(TAG, "dealNetworkStateChange(" + isConnected + ")");
		if (isConnected) {
			startConnection();
		} else {
			commandConn.close();
			if (DeviceModule.getInstance().checkDeviceAuthed() != DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED)
				closeActiveConnection();
		}
	}

	/**
	 * A null state from a missing extra falls into the else branch and only closes the command
	 * link. DEVICE_AUTHED drops any active connection before starting the command connection.
	 */
	private void dealDeviceStateChange(DeviceManagerInterface.DeviceAuthedFlag state) {
		Log.info(TAG, "dealDeviceStateChange(" + state + ")");
		if (state == DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED) {
			if (activeConn != null) {
				activeConn.close();
				activeConn = null;
			}
			startConnection();
		} else {
			commandConn.close();
		}
	}

	private void dealCmdConnected() {
		// 预留接口
	}

	/**
	 * The caller gets a fresh stream over the bundled asset and must close it.
	 */
	InputStream getCAFileStream() throws IOException {
		return mContext.getAssets().open("easymica.der");
	}

	public class InnerBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.info(TAG, "CommunicatorManager.InnerBroadcastReceiver.onReceive:" + intent.getAction());
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				NetworkInfo networkInfo = (NetworkInfo) intent.getParcelableExtra (ConnectivityManager.EXTRA_NETWORK_INFO);
				NetworkInfo otherNetworkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
				boolean isFailover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
				boolean noConn = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
				if (Log.isDebugEnabled()) {
					Log.debug(TAG, "=============================");
					Log.debug(TAG, "currNetwork:" + networkInfo);
					Log.debug(TAG, "otherNetworkInfo:" + otherNetworkInfo);
					Log.debug(TAG, "isFailover:" + isFailover + ",noConn:" + noConn);
				}
				// Another-network info in the broadcast is treated as a loss. State and type are
				// reset, so the next broadcast with a connected network counts as a change and
				// reconnects; the stored SSID is left as it was.
				if (otherNetworkInfo != null) {
					if (Log.isDebugEnabled()) {
						Log.info(TAG, "otherNetworkInfo existed ,so close all Connection!!!!");
					}
					// otherNetworkInfo非空时关闭所有网络连接，并重置记录的网络状态
					dealNetworkStateChange(false);
					mLastNetState = false;
					mLastNetType = DEFAULT_NETTYPE;
				} else {
					// 构建当前网络的信息，并与之前网络的信息比较，若变化则重连ICE链路
					NetworkInfo currNetworkInfo = NetworkUtil.getConnectedNetWork(context);
					boolean currNetState = false;
					int currNetType = DEFAULT_NETTYPE;
					String currWifiSSID = null;
					if (currNetworkInfo != null) {
						currNetState = currNetworkInfo.isConnected();
						currNetType = currNetworkInfo.getType();
						if (currNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
							// Only Wi-Fi networks get an SSID; for any other type currWifiSSID
							// stays null.
							WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
							WifiInfo wifiInfo = wifiManager.getConnectionInfo();
							if(wifiInfo != null){
								currWifiSSID = wifiInfo.getSSID();
							}
						}
					}
					if (Log.isDebugEnabled()) {
						Log.info(TAG, "[mLastNetState=" + mLastNetState + ";mLastNetType=" + mLastNetType + ";mLastWifiSSID=" + mLastWifiSSID + "],[currNetState=" + currNetState + ";currNetType=" + currNetType + ";currWifiSSID=" + currWifiSSID + "]");
					}

					// A flip in availability either starts the connection (now connected) or tears
					// links down (now disconnected).
					if (currNetState != mLastNetState) {
						// 若网络可用状态变化，则根据网络是否可用处理相应连接
						Log.info(TAG, "network state change,dealNetworkStateChange(" + currNetState + ")");
						dealNetworkStateChange(currNetState);
					} else {
						// While staying connected, a type change (Wi-Fi to mobile, say) or an SSID
						// change reconnects. For example, "A" to "B" or "A" to null both call
						// closeAndTry, while null to null does nothing.
						if (mLastNetState) {
							if (currNetType != mLastNetType) {
								//若网络类型变化，则重连ICE
								Log.info(TAG, "network state NOT change,but network TYPE change.closeAndTry()");
								closeAndTry();
							} else if ((currWifiSSID == null && mLastWifiSSID != null) || (currWifiSSID != null && !currWifiSSID.equals(mLastWifiSSID))) {
								//若SSID变化，则重连ICE
								Log.info(TAG, "network state NOT change,but WFIF SSID change.closeAndTry()");
								closeAndTry();
							}
						}
					}
					// The snapshot is updated after every comparison, so each broadcast is judged
					// only against the one before it.
					mLastNetState = currNetState;
					mLastNetType = currNetType;
					mLastWifiSSID = currWifiSSID;
				}
			} else if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.deviceStateChange")) {
				// 设备状态变化导致的消息
				DeviceManagerInterface.DeviceAuthedFlag state = (DeviceManagerInterface.DeviceAuthedFlag) intent.getSerializableExtra("easyMI.deviceState");
				dealDeviceStateChange(state);
			} else if (intent.getAction().equals("cn.com.cyrotor.learning.eweixin.receivingMsgStateChange")) {
				// A missing extra reads as false.
				boolean flag = (boolean) intent.getBooleanExtra("eweixin.receivingMsgState", false);
				receivingFlag = flag;
			}
		}
	}

	/**
	 * 设置index服务器地址并请求设备认证
	 *
	 * 未认证设备会先清除之前的企业数据并关闭ActiveConnection；认证失败时清除企业数据
	 *
	 * @param endpoint
	 * @param port
	 * @return 认证结果码
	 */
	public int setServerAddress(String endpoint, String port) {
		// 如果没有授权
		if (DeviceModule.getInstance().checkDeviceAuthed() != DeviceManagerInterface.DeviceAuthedFlag.DEVICE_AUTHED) {
			//清除之前的企业数据
			DeviceManager.getInstance().clearCorpData();
			// Clearing corp data and closing the active link happen only for a device that is not
			// authed.
			closeActiveConnection();
		}
		String retEndPoint = computeEndpoint(endpoint, port);
		// Saved before the auth request so the new index endpoint is already stored when
		// requestDeviceAuth runs.
		DeviceManager.getInstance().saveIndexEndPoint(retEndPoint);
		int retCode = DeviceManager.getInstance().requestDeviceAuth();
		if (retCode != 0) {
			DeviceManager.getInstance().clearCorpData(); // 认证失败，清除企业数据
		}
		return retCode;
	}

	/**
	 * 在已认证的设备上可以调用
	 *
	 * 1、利用新设置的企业index获取服务器地址
	 * 2、成功后保存地址并重建现有连接
	 *
	 * @param endpoint
	 * @param port
	 */
	public int changeServerAddress(String endpoint, String port) {
		// Returns -1 when the index connect fails, -3 on an exception, otherwise the server code
		// from the URL sync.
		String retEndPoint = computeEndpoint(endpoint, port);

		IndexConnection indexConn = new IndexConnection("INDEX");
		Map<String, String> ctx = new HashMap<String, String>();
		ctx.put("SesseionType", "index");

		int retCode = -1;
		try {
			// Connects to the new index without saving it first, so a failure leaves the stored
			// index and server endpoints unchanged.
			boolean connResult = indexConn.connect(0, retEndPoint, ctx);
			if (!connResult) {
				Log.info(TAG, "Connect to index failed!");
				retCode = -1;
				return retCode;
			}

			StringHolder serverEndpointHolder = new StringHolder();
			retCode = syncCorpUrl(indexConn, serverEndpointHolder);
			if (retCode == 0) {
				DeviceManager.getInstance().saveIndexEndPoint(retEndPoint);
				DeviceManager.getInstance().saveServerEndPoint(serverEndpointHolder.value);
				// Both endpoints are saved only after a 0 result, then the command link is rebuilt
				// against the new server.
				closeAndTry();
			}

		} catch (Exception e) {
			Log.error(TAG, "Connect to index and getServerProxy String failed!", e);
			retCode = -3;
		} finally {
			try {
				indexConn.close();
			} catch (Exception e) {
				Log.error(TAG, "close index connection failed!", e);
			}
		}
		return retCode;
	}

	public void clearAndchangeServerAddress(String endpoint, String port) {
        // Wipes device data and stores the new index endpoint; it neither connects nor
        // authenticates.
        DeviceManager.getInstance().deviceDataClear();
        String retEndPoint = computeEndpoint(endpoint, port);
        DeviceManager.getInstance().saveIndexEndPoint(retEndPoint);
    }

    public String computeEndpoint(String endpoint, String port) {
        // No validation is done, and a null argument is appended as the text "null". For example,
        // ("host", "4064") gives "Glacier2-SSL/router:ssl -p 4064 -h host".
        StringBuffer sb = new StringBuffer();
        sb.append("Glacier2-SSL/router:ssl -p ");
        sb.append(port);
        sb.append(" -h ");
        sb.append(endpoint);
        return sb.toString();
    }

	/**
	 * Sends an empty corp code and the local lastUpdate; on code 0, every returned corp field is
	 * saved. A missing SystemRouter proxy makes the call throw, which is caught and turned into
	 * -3.
	 */
	private int syncCorpInfo(IndexConnection indexConn) {
		Log.info(TAG, "syncCorpInfo()");
		int retCode = -1;
		try {
			ObjectPrx proxyObj = indexConn.proxyObjMap.get("KK.SystemRouter.ID");
			GetCorpInfoNewRequest req = new GetCorpInfoNewRequest();
			req.corpCode = "";
			req.lastUpdate = DeviceManager.getInstance().getCorpInfoLastUpdate();
			Log.debug(TAG, "local lastUpdate:" + req.lastUpdate);
			GetCorpInfoNewResponseHolder respHolder = new GetCorpInfoNewResponseHolder();
			((SystemRouterPrx) proxyObj).getCorpInfoNew(req, respHolder);
			GetCorpInfoNewResponse resp = respHolder.value;
			retCode = resp.retCode;
			if (retCode == 0) {
				Log.debug(TAG, "corp:" + resp.corp.corpID + "," + resp.corp.corpCode + "," + resp.corp.corpName + "," + resp.corp.authType.name());
				Log.debug(TAG, "lastUpdate:" + resp.corp.lastUpdate);
				Log.debug(TAG, "corpUrlVersion:" + resp.corp.corpUrlVersion);
				Log.debug(TAG, "corpConfigVersion:" + resp.corp.corpConfigVersion);

				DeviceManager.getInstance().saveCorpID(resp.corp.corpID);
				DeviceManager.getInstance().saveCorpCode(resp.corp.corpCode);
				DeviceManager.getInstance().saveCorpName(resp.corp.corpName);
				DeviceManager.getInstance().saveCorpNameEn(resp.corp.corpNameEN);
				DeviceManager.getInstance().saveAuthMode(resp.corp.authType);
				DeviceManager.getInstance().saveCorpInfoLastUpdate(resp.corp.lastUpdate);
				DeviceManager.getInstance().saveCorpLogo(resp.corp.logo);
			} else {
				Log.info(TAG, "GetCorpInfoResponse retCode:" + resp.retCode);
				retCode = resp.retCode;
			}
		} catch (Exception e) {
			Log.error(TAG, "syncCorpInfo failed!", e);
			retCode = -3;
		}
		return retCode;
	}

	/**
	 * Builds "instanceName/router:proto -p port -h ip" from ChannelServer entries over TCP or SSL.
	 * For example, instance X, SSL, port 4064, host h gives "X/router:ssl -p 4064 -h h". Each
	 * further matching entry appends another ":proto -p -h" segment, and instanceName takes the
	 * last one. With no match the saved endpoint is just "/router".
	 */
	private int syncCorpUrl(IndexConnection indexConn, StringHolder urlHolder) {
		Log.info(TAG, "syncCorpUrl()");
		int retCode = -1;
		try {
			ObjectPrx proxyObj = indexConn.proxyObjMap.get("KK.SystemRouter.ID");
			GetCorpUrlRequest req = new GetCorpUrlRequest();
			req.corpID = DeviceManager.getInstance().getCorpID();
			req.routerKey = "a";
			GetCorpUrlResponseHolder respHolder = new GetCorpUrlResponseHolder();
			((SystemRouterPrx) proxyObj).getCorpUrl(req, respHolder);
			GetCorpUrlResponse resp = respHolder.value;
			retCode = resp.retCode;
			if (retCode == 0) {
				String instanceName = "";
				StringBuffer address = new StringBuffer("/router");
				for (CorpUrl url : resp.corpUrl) {
					Log.debug(TAG,
							url.serverType + "," + url.serverIP + "," + url.port + "," + url.serverProtocol.name() + "," + url.instanceName);

					if (url.serverType == EServerType.ChannelServer) {
						if (url.serverProtocol == EProtocolType.TCP) {
							address.append(":tcp");
						} else if (url.serverProtocol == EProtocolType.SSL) {
							address.append(":ssl");
						} else {
							continue;//目前只支持TCP or SSL的，别的不管
						}

						instanceName = url.instanceName;
						//拼上port和IP吧
						address.append(" -p ");
						address.append(url.port);

						address.append(" -h ");
						address.append(url.serverIP);
					}
				}

				String serverEndPoint = instanceName+address.toString();

				Log.info(TAG, "Corp serverEndPoint:" + serverEndPoint);
				Log.info(TAG, "corpUrlVersion:" + resp.corpUrlVersion);

                DeviceManager.getInstance().saveServerEndPoint(serverEndPoint);
                DeviceManager.getInstance().saveCorpUrlLastUpdate(resp.corpUrlVersion);

                // A holder lets changeServerAddress receive the endpoint directly, while the other
                // callers pass null.
                if(urlHolder != null){
                    urlHolder.value = serverEndPoint;
                }
			} else {
				Log.info(TAG, "GetCorpUrlResponse retCode:" + resp.retCode);
				retCode = resp.retCode;
			}
		} catch (Exception e) {
			Log.error(TAG, "syncCorpUrl failed!", e);
			retCode = -3;
		}
		return retCode;
	}

	/**
	 * Sends the stored corp ID and config version; on code 0, saves the config through
	 * ConfigManager before recording its version.
	 */
	private int syncCorpConfig(IndexConnection indexConn) {
		Log.info(TAG, "syncCorpConfig()");
		int retCode = -1;
		try {
			ObjectPrx proxyObj = indexConn.proxyObjMap.get("KK.SystemRouter.ID");
			GetSystemConfigRequest req = new GetSystemConfigRequest();
			req.corpID = DeviceManager.getInstance().getCorpID();
			req.corpConfigVersion = DeviceManager.getInstance().getCorpConfigLastUpdate();
			GetSystemConfigResponseHolder respHolder = new GetSystemConfigResponseHolder();
			((SystemRouterPrx) proxyObj).getSystemConfig(req, respHolder);
			GetSystemConfigResponse resp = respHolder.value;
			retCode = resp.retCode;
			if (retCode == 0) {
				Log.info(TAG, "corpConfigVersion:" + resp.corpConfigVersion);

				ConfigManager.getInstance().saveCorpConfig(resp.systemConfig);
	            DeviceManager.getInstance().saveCorpConfigLastUpdate(resp.corpConfigVersion);
			} else {
				Log.info(TAG, "GetSystemConfigResponse retCode:" + resp.retCode);
				retCode = resp.retCode;
			}
		} catch (Exception e) {
			Log.error(TAG, "syncCorpConfig failed!", e);
			retCode = -3;
		}
		return retCode;
	}

	/**
	 * Opens its own index connection and runs exactly one sync: CorpUrl and CorpConfig map to
	 * their methods, and every other value goes to syncCorpInfo. The connection is closed in
	 * finally on every path.
	 */
	int reloadCorpDataFromServer(CorpDataType type) {
		Log.info(TAG, "reloadCorpDataFromServer(" + type.name() + ")");
		int retCode = -1;
		IndexConnection indexConn = new IndexConnection("INDEX");
		Map<String, String> ctx = new HashMap<String, String>();
		ctx.put("SesseionType", "index");
		try {
			String indexEndPoint = DeviceManager.getInstance().getIndexEndPoint();
			boolean connResult = indexConn.connect(0, indexEndPoint, ctx);
			if (!connResult) {
				retCode = -1;
				return retCode;
			}
			
			if (type == CorpDataType.CorpUrl) {
				retCode = syncCorpUrl(indexConn, null);
			} else if (type == CorpDataType.CorpConfig) {
				retCode = syncCorpConfig(indexConn);
			} else {
				retCode = syncCorpInfo(indexConn);
			}
		} catch (Exception e) {
			Log.error(TAG, "",e);
			retCode =-3;
		} finally {
			try {
				indexConn.close();
			} catch (Exception e) {
				Log.error(TAG, "close index connection failed!", e);
			}
		}
		return retCode;
	}
	
	/**
	 * A mutable out-parameter, so getActiveIceProxy can return a proxy and a result code together.
	 */
	static public class RetCodeHolder {
		public int retCode;
	}

	public enum CorpDataType {
		CorpInfo,
  		CorpUrl,
		CorpConfig
	}

	/**
	 * Forwards the command connection's connected event to dealCmdConnected.
	 */
	public class InnerConnectedObserver implements CmdConnection.ConnectedObserver {
		@Override
		public void notifyConnected() {
			dealCmdConnected();
		}
	}

	@Override
	public boolean getReceivingState() {
		return this.receivingFlag;
	}
}
