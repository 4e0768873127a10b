/*
 * Entry point of the skin feature. init registers a receiver for connection-state broadcasts and
 * starts SkinMarketManager and SkinResManager. The receiver re-runs the skin-market download check
 * whenever the connection is in any state other than connecting or unconnected. getMarketInfo and
 * updateMarketInfo pass straight through to SkinDAO. release unregisters the receiver, so it needs
 * init to have run first.
 */
package com.lorretec.eweixin.portal.skin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;

/**
* skin模块管理器
 */
public class SkinModule {
    public final static String TAG = "SkinModule";

    private static SkinModule skinModule = new SkinModule();

    private Context context;

    private InnerReceiver innerReceiver;

    private SkinModule(){}

    public static SkinModule getInstance(){
        return skinModule;
    }

    public void init(Context context){
        // The application context is kept for registering the receiver, while the managers receive
        // the context exactly as passed in.
        this.context = context.getApplicationContext();

        //注册广播接收器，监听连接状态，连接后检查皮肤包下载
        innerReceiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.easyMI.cmdConnStateChange");
        this.context.registerReceiver(innerReceiver,filter);

        SkinMarketManager.getInstance().init(context);
        SkinResManager.getInstance().init(context);
    }
    public void release(){
        context.unregisterReceiver(innerReceiver);
    }


    public MarketInfo getMarketInfo() {
        return SkinDAO.getMarketInfo();
    }

    public void updateMarketInfo(MarketInfo marketInfo) {
        SkinDAO.updateMarketInfo(marketInfo);
    }

    /**
     * 用来判断是否有皮肤市场主题
     */
    public boolean hasMarketTheme() {
        // Returns false only when a record exists with an empty URI and state 0, which is the
        // reset value SkinMarketManager writes; no record at all counts as having a theme.
        MarketInfo marketInfo = SkinDAO.getMarketInfo();
        return marketInfo == null
                || !"".equals(marketInfo.marketUri)
                || marketInfo.marketState != 0;

    }

    public static final int CONN_STATE_UN_CONNECTED = 0;
    public static final int CONN_STATE_CONNECTING = 1;
    public static final int CONN_STATE_CONNECTED = 2;
    public static final int CONN_STATE_RECEIVING = 3;
    public static final int CONN_STATE_RECEIVING_FINISH = 4;

    public class InnerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.cmdConnStateChange")) {
                CommunicatorManagerInterface.ConnState state;
                state = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.cmdConnState");

                // Any other state, including a missing extra that reads as null, triggers a check.
                // Repeated broadcasts do not start repeated downloads, because an unchanged URI
                // returns early and a running download ignores further calls.
                if (state != CommunicatorManagerInterface.ConnState.CONNECTING
                        && state != CommunicatorManagerInterface.ConnState.UN_CONNECT) {
                    SkinMarketManager.getInstance().handleSkinMarketDownload();
                }
            }
        }
    }



}
