/*
 * Connectivity queries through ConnectivityManager plus an asynchronous reachability probe. The
 * check methods scan network info and stop at the first connected network, getCurrentNetType
 * separates Wi-Fi from everything else, and ping probes a host on a new thread and reports through
 * ICallBack. The methods share no state.
 */
package com.lorretec.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;

import java.net.InetAddress;

public class NetworkUtil {

    public static final String CONNECTION_TEST="connection_test";

    public static boolean CheckNetWork2(Context ctx){
        boolean  connected=false;
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm!=null){
            // From Lollipop on, iterates the Network objects from getAllNetworks and asks for each
            // one's NetworkInfo; older releases use getAllNetworkInfo. Either way it returns true
            // at the first connected network.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Network mNetworks[] = cm.getAllNetworks();
                for (Network mNetwork : mNetworks) {
                    NetworkInfo networkInfo = cm.getNetworkInfo(mNetwork);
                    // A network whose info comes back null is skipped instead of failing the scan.
                    if (networkInfo != null && networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                       return true;
                    }
                }
            }else{
                NetworkInfo[] netinfo = cm.getAllNetworkInfo();
                if(netinfo!=null){
                    for(int i=0;i<netinfo.length;i++){
                        if(netinfo[i].isConnected()){
                            return true;
                        }
                    }
                }
            }
        }
        return connected;
    }

    /**
     * Same test as CheckNetWork2 but through getAllNetworkInfo at every API level; false when the
     * service or the array is missing.
     */
    public static boolean CheckNetWork(Context ctx){
        boolean  connected=false;
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm!=null){

            NetworkInfo[] netinfo = cm.getAllNetworkInfo();
            if(netinfo!=null){
                for(int i=0;i<netinfo.length;i++){
                    if(netinfo[i].isConnected()){
                    	return true;
                    }
                }
            }
        }
        return connected;
    }

    /**
     * 获取已经连接的网络信息
     * @return
     */
    public static NetworkInfo getConnectedNetWork(Context ctx){
        // Returns the first connected entry in array order, or null when none is connected or the
        // service is unavailable.
        NetworkInfo retNetInfo=null;
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(cm!=null){
            NetworkInfo[] netinfo = cm.getAllNetworkInfo();
            if(netinfo!=null){
                for(NetworkInfo info:netinfo){
                    if(info.isConnected()){
                    	retNetInfo= info;
                        break;
                    }
                }
            }
        }
        return retNetInfo;
    }

	/**
	 * Only a connected Wi-Fi network gives WIFI; Wi-Fi absent, disconnected or still connecting,
	 * including no network at all, gives ALL.
	 */
	public static TransferManagerInterface.NetType getCurrentNetType(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
		if (wifiState == NetworkInfo.State.CONNECTED) {
			return TransferManagerInterface.NetType.WIFI;
		}

		return TransferManagerInterface.NetType.ALL;
	}

    /**
     * 判断是否能ping通
     * @param address 域名
     */
    public static void ping(final String address, final ICallBack callBack) {

        // A null or empty address returns at once without any callback. The callback's null check
        // comes after this, so it is only enforced for a non-empty address.
        if(address == null || TextUtils.isEmpty(address)){
            return ;
        }

        if(null == callBack){
            throw new NullPointerException(" ICallBack can not be null !!! ");
        }

        new Thread() {
            @Override
            public void run() {
                boolean res = false;
                try {
                    // Name resolution and the probe both run on the new thread, with a 2000 ms
                    // timeout on the probe; an unknown host or any other exception counts as
                    // unreachable.
                    res = InetAddress.getByName(address).isReachable(2000);
                } catch (Exception e) {
                    res = false;
                    e.printStackTrace();
                }
                Log.info("NetworkUtil", "ping -- "+res);
                // Exactly one of success or fail is called, on the background thread, so a caller
                // that updates UI must switch to the main thread itself.
                if (res) {
                    callBack.success();
                } else {
                    callBack.fail();
                }
            }
        }.start();
    }

    /**
     * Result callback for ping; both methods are invoked on the worker thread, never on the
     * caller's thread.
     */
    public interface ICallBack{
        void fail();
        void success();
    }

}
