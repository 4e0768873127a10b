/*
 * Opens a Glacier2 router session over Ice for one named connection, and tears it down again.
 * connect() marks the attempt as TRYING and runs doConnect. doConnect builds Ice properties from
 * the "Engine" config and initializes a Communicator. For ssl endpoints it installs a verifier
 * pinned to one CA. It then creates a session through the default router and lets the subclass
 * fill proxyObjMap in getProxyObjs. close() can set workState to STOP while doConnect is running,
 * since both state fields are volatile. doConnect checks for STOP between its blocking steps,
 * calls cleanup and returns false.
 */
package com.lorretec.easymi.engine.modal.communicator;

import Glacier2.CannotCreateSessionException;
import Glacier2.RouterPrx;
import Glacier2.RouterPrxHelper;
import Glacier2.SessionPrx;

import Ice.Communicator;
import Ice.InitializationData;
import Ice.ObjectPrx;
import Ice.PluginManager;
import Ice.Util;

import IceSSL.NativeConnectionInfo;
import IceSSL.Plugin;

import android.os.Build;

import com.lorretec.common.config.Config;
import com.lorretec.common.config.ConfigModule;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.device.DeviceManager;

import java.io.InputStream;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 所有ICE连接基类
 */
abstract class ICEConnection{

    protected final String TAG="ICE";

    /**
     * ICE连接的工作状态
     */
    public static enum WorkState{
        IDLE, //空闲
        TRYING, //正在创建并连接
        /**
         * doConnect polls for this value between its steps, and an attempt that sees it is
         * abandoned.
         */
        STOP,   //正在关闭连接
        CONNECT //连接创建完成
    }
    /**
     * Link status as seen from outside: CONNECTING at the start of doConnect, CONNECTED only after
     * getProxyObjs succeeds, and DISCONNECTED again after every cleanup.
     */
    public static enum ConnectionState{
        CONNECTED,      //已连接
        CONNECTING,     //连接中
        DISCONNECTED    //已断开
    }


    /**
     * 连接名称
     */
    protected String name;

    /**
     * 连接状态
     */
    public volatile ConnectionState state;

    /**
     * 工作状态
     */
    protected volatile  WorkState workState;

    /**
     * Created in doConnect; null before the first attempt and after each cleanup.
     */
    public Communicator communicator;

    //这几个timeout均为ms
    protected String timeout;
    /**
     * The three timeout strings go unchanged into the Ice.Override.* properties, so they must be
     * numeric strings that Ice accepts.
     */
    protected String connectTimeout;
    protected String closeTimeout;
    /**
     * Goes into Ice.Default.EndpointSelection; the default is "Ordered".
     */
    protected String endpointSelection;

    /**
     * Both proxies are set during a successful doConnect and nulled by cleanup.
     */
    public SessionPrx sessionPrx;
    public RouterPrx routerPrx;

    //子类通过实现getProxyObjs方法,将需要的代理对象存入该容器
    public Map<String,ObjectPrx> proxyObjMap;

    /**
     * Reads its settings from the "Engine" config module once, so config changes made later only
     * affect new instances.
     */
    public ICEConnection(String name){
        ConfigModule configModule= Config.getInstance().getMoudle("Engine");
        timeout=configModule.getStringItem("server.timeout","50000");//50s
        connectTimeout=configModule.getStringItem("server.connectTimeout","12000");//12s
        closeTimeout=configModule.getStringItem("server.closeTimeout","2000");//2s

        endpointSelection=configModule.getStringItem("server.endpointSelection","Ordered");

        this.name=name;

        state = ConnectionState.DISCONNECTED;
        workState= WorkState.IDLE;

        proxyObjMap=new HashMap<String,ObjectPrx>();
    }

    /**
     * Always throws RuntimeException here; a subclass that offers this entry point must override
     * it.
     */
    public void tryConnect(final int userid, final String endpoint, final Map<String,String> params){
        throw new RuntimeException("unimplement function!!!");
    }

    /**
     * 创建连接
     * @return true 连接成功；false 连接失败
     */
    public boolean connect(int userid, final String endpoint, final Map<String,String> params){
        // Set before doConnect so that a close() arriving during the attempt sees TRYING and
        // leaves workState at STOP instead of resetting it to IDLE.
        workState= WorkState.TRYING;
        boolean ret= doConnect(userid, endpoint,params);
        // A STOP set during the attempt makes this record IDLE rather than CONNECT, even when
        // doConnect itself returned true.
        if(ret && workState!= WorkState.STOP)
            workState= WorkState.CONNECT;
        else
            workState= WorkState.IDLE;
        return ret;
    }

    /**
     * 创建
     * @param userif 用户id
     * @param endpoint 连接地址
     * @return 是否创建成功
     */
    protected boolean doConnect(int userif, final String endpoint, final Map<String,String> params){
        Log.debug(TAG,this.name+" trying connect to endpoint:"+endpoint);
        state=ConnectionState.CONNECTING;

        // An endpoint counts as SSL if it contains "ssl " anywhere, e.g. "Glacier2/router:ssl -h h
        // -p 4064" gives true and "... :tcp -h h -p 4064" gives false.
        boolean bSSL= endpoint.indexOf("ssl ")!=-1;

        // These are JVM-wide system properties, so they affect every socket in the process, not
        // just this connection.
        System.setProperty("java.net.preferIPv4Stack", "true");
        System.setProperty("java.net.preferIPv6Addresses", "false");

        InitializationData v_ice_init_data = new InitializationData();
        v_ice_init_data.properties = Util.createProperties();
        // ACM.Client 0 turns off Ice's automatic closing of idle client connections.
        // RetryIntervals -1 turns off retries, so a failed invocation surfaces at once.
        v_ice_init_data.properties.setProperty("Ice.ACM.Client", "0");
        v_ice_init_data.properties.setProperty("Ice.RetryIntervals", "-1");
        // The router endpoint becomes the default router, and getDefaultRouter() later returns a
        // proxy built from this string.
        v_ice_init_data.properties.setProperty("Ice.Default.Router", endpoint);
        v_ice_init_data.properties.setProperty("Ice.Override.Timeout",timeout);
        v_ice_init_data.properties.setProperty("Ice.Override.ConnectTimeout",connectTimeout);
        v_ice_init_data.properties.setProperty("Ice.Override.CloseTimeout",closeTimeout);
        v_ice_init_data.properties.setProperty("Ice.Default.EndpointSelection",endpointSelection);

        Log.error(TAG,"Ice.MessageSizeMax:10485760");
        v_ice_init_data.properties.setProperty("Ice.MessageSizeMax", String.valueOf(10485760));

        if(bSSL){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // 5.0以下系统不支持
                v_ice_init_data.properties.setProperty("IceSSL.Protocols", "tls1_0");
            }
            // InitPlugins 0 defers IceSSL initialization, so the verifier can be attached before
            // pmgr.initializePlugins() runs further down.
            v_ice_init_data.properties.setProperty("Ice.InitPlugins","0");
            v_ice_init_data.properties.setProperty("Ice.Plugin.IceSSL","IceSSL.PluginFactory");
            v_ice_init_data.properties.setProperty("IceSSL.VerifyPeer","0");
        }

        // Each STOP check lets close() abort the attempt between blocking steps; cleanup destroys
        // whatever communicator already exists.
        if(workState== WorkState.STOP){
            cleanup();
            return false;
        }

        communicator = Util.initialize(v_ice_init_data);
        if(bSSL){
            if(workState== WorkState.STOP){
                cleanup();
                return  false;
            }
            InputStream is=null;
            try {
                PluginManager pmgr = communicator.getPluginManager();
                Plugin sslplugin = (Plugin) pmgr.getPlugin("IceSSL");
                // The CA stream is closed in the finally block whether parsing succeeds or fails.
                is= CommunicatorManager.getInstance().getCAFileStream();

                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                X509Certificate caCert = (X509Certificate)cf.generateCertificate(is);

                CertificateVerifier verifier = new CertificateVerifier(caCert);
                sslplugin.setCertificateVerifier(verifier);
                // Must run after setCertificateVerifier, otherwise the plugin would start without
                // the CA check.
                pmgr.initializePlugins();
            }catch (Exception e) {
                Log.error(TAG, "prepare SSL Context failed!", e);
                cleanup();
                return false;
            }finally {
                FileUtil.closeInputStream(is);
            }
        }

        if(workState== WorkState.STOP){
            cleanup();
            return false;
        }

        Log.debug(TAG, "trying get routerPrx...");
        // uncheckedCast makes no remote call, so the first contact with the router happens in
        // createSession below.
        routerPrx = RouterPrxHelper.uncheckedCast(communicator.getDefaultRouter());
        Log.debug(TAG, "routerPrx="+routerPrx);
        try {
            if(workState== WorkState.STOP){
                cleanup();
                return false;
            }
            if(bSSL) {
                Log.debug(TAG, "trying get sessionPrx...");
                // With SSL the router builds the session from the secure connection itself.
                // Otherwise the userid is sent as the user name with an empty password.
                sessionPrx = routerPrx.createSessionFromSecureConnection(params);
                Log.debug(TAG, "sessionPrx="+sessionPrx);
            }else {
                Log.debug(TAG, "trying get sessionPrx...");
                sessionPrx = routerPrx.createSession(String.valueOf(userif), "", params);
                Log.debug(TAG, "sessionPrx="+sessionPrx);
            }
        }catch (Exception e) {
            Log.error(TAG, "Create ICEConnection failed.",e);
            Log.error(TAG,e.getClass().getName());
            cleanup();

            // The exception's reason is read as a numeric code. If it is not an integer, parseInt
            // fails, the code stays 0 and no branch below runs.
            if(e instanceof CannotCreateSessionException){
                CannotCreateSessionException kkException=(CannotCreateSessionException)e;
                int exceptionCode=0;
                try{
                    exceptionCode= Integer.parseInt(kkException.reason.trim());
                    Log.error(TAG, "Create ICEConnection errorCode:"+exceptionCode);
                }catch (Exception ex){
                    Log.error(TAG,"",ex);
                }
                // Codes 110, 109 and 115 reload one kind of corp data and write its new version
                // into the caller's params map, so params must be mutable. A later attempt that
                // reuses the same map then sends the updated values.
                if(exceptionCode==110){
                    //需要更新企业配置
                    CommunicatorManager.getInstance().reloadCorpDataFromServer(CommunicatorManager.CorpDataType.CorpConfig);
                    params.put("CorpConfigVersion", String.valueOf(DeviceManager.getInstance().getCorpConfigLastUpdate()));
                }else if(exceptionCode==109){
                    //需要更新企业节点信息
                    CommunicatorManager.getInstance().reloadCorpDataFromServer(CommunicatorManager.CorpDataType.CorpUrl);
                    params.put("CorpUrlVersion", String.valueOf(DeviceManager.getInstance().getCorpUrlLastUpdate()));
                    params.put("endpoint", DeviceManager.getInstance().getServerEndPoint());
                }else if(exceptionCode==115){
                    //需要更新企业基本信息
                    CommunicatorManager.getInstance().reloadCorpDataFromServer(CommunicatorManager.CorpDataType.CorpInfo);
                    params.put("CorpInfoVersion", String.valueOf(DeviceManager.getInstance().getCorpInfoLastUpdate()));
                }else if(exceptionCode==201){
                    //设备证书错误
                    DeviceManager.getInstance().deviceDataClear(DeviceManager.DeviceResetReason.DeviceCertError);
                }
            }
            // Every session failure returns false, including the codes handled above.
            return false;
        }

        if(workState== WorkState.STOP){
            cleanup();
            return false;
        }

        try {
            // Runs only after a session exists, because subclass proxies go through the router.
            // Any exception, for example from a remote checkedCast, undoes the whole connection.
            getProxyObjs();
        }catch (Exception e){
            Log.error(TAG,"getProxyObjs failed.",e);
            cleanup();
            return false;
        }

        // CONNECTED is set only here, after the session and all proxies are in place; afterCreate
        // then runs on the connecting thread.
        state=ConnectionState.CONNECTED;
        afterCreate();

        return true;
    }

    /**
     * Hook for subclasses, empty by default; doConnect calls it once after each successful
     * connect.
     */
    protected void afterCreate(){

    }

    /**
     * Hook for subclasses, empty by default; it runs at the end of every close() that was not
     * ignored.
     */
    protected void afterClose(){

    }

    /**
     * 子类实现该方法,在communicator初始化完毕后,通过communicator.stringToProxy获取需要的ice代理对象
     */
    protected abstract void getProxyObjs();

    /**
     * Can run more than once: when communicator is null it only clears the map and resets the
     * fields. Errors from destroy() are caught, so the fields are always reset.
     */
    protected void cleanup(){
        Log.error(TAG, name+".cleanup()================================");
        proxyObjMap.clear();

        if(communicator!=null) {
            Log.error(TAG, name + ",communicator.destroy() begin!================");
            try {
                communicator.destroy();
            }catch (Throwable e){
                Log.error(TAG, "communicator.destroy failed!!!!!!");
            }
            Log.error(TAG, name + ",communicator.destroy() finished!================");
        }
        sessionPrx = null;
        routerPrx = null;
        communicator=null;
        state=ConnectionState.DISCONNECTED;
    }

    /**
     * 关闭连接
     *
     */
    public void close(){
        Log.info(TAG,name+".close(),WorkState="+workState);
        // Closing an idle connection, or one already stopping, does nothing, and afterClose is not
        // called.
        if(workState== WorkState.IDLE||workState== WorkState.STOP)
            return;
        // For an attempt still in flight, workState stays at STOP so doConnect's checks and
        // connect() see it; connect() then sets IDLE itself.
        boolean wasTrying= workState== WorkState.TRYING;
        workState= WorkState.STOP;
        cleanup();
        if(!wasTrying)
            workState= WorkState.IDLE;
        afterClose();
    }

    /**
     * CA证书校验:只接受以已经安装的CA证书为信任锚的证书链
     */
    private  class CertificateVerifier implements IceSSL.CertificateVerifier {
        /**
         * The single trust anchor for every chain presented by the server.
         */
        private final Certificate _caCert;

        public CertificateVerifier(final Certificate caCert) {
            _caCert = caCert;
        }

        @Override
        public boolean verify(final NativeConnectionInfo info) {
            Log.info(TAG,name+" SSL verify called by ICE..");
            // A missing or empty chain is rejected before any parsing.
            if (info == null || info.nativeCerts == null || info.nativeCerts.length == 0) {
                return false;
            }
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                // The chain the server presents is validated with PKIX against the one CA.
                // Revocation checking is off, so no CRL or OCSP lookup is made. Any exception
                // gives false, which rejects the connection.
                CertPath certPath = cf.generateCertPath(Arrays.asList(info.nativeCerts));
                PKIXParameters pkixParams = new PKIXParameters(
                        Collections.singleton(new TrustAnchor((X509Certificate) _caCert, null)));
                pkixParams.setRevocationEnabled(false);
                CertPathValidator.getInstance("PKIX").validate(certPath, pkixParams);
                return true;
            } catch (Exception e) {
                Log.error(TAG, name + " SSL verify failed!", e);
                return false;
            }
        }
    }
}
