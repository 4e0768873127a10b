package com.lorretec.easymi.engine.modal.communicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;

import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.safe.SafeTool;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The command connection against an endpoint where no server listens: every attempt fails, so the
 * rules of retrying and of reacting to the network show in the connection-state broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunicatorManagerTest {
    private Application app;
    private final List<ConnState> states = new ArrayList<ConnState>();
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            states.add((ConnState) intent.getSerializableExtra(BroadcastSender.EXTRA_CMDCONN_STATE));
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // an authed device (id, key and certificate present) whose server endpoint has no listener
        app.getSharedPreferences("engine.device", Context.MODE_PRIVATE).edit().putInt("deviceId", 7).commit();
        SafeTool.saveDevicePrivateKey(new byte[]{1});
        SafeTool.saveDeviceCert(new byte[]{1});
        ServerSocket s = new ServerSocket(0);
        int port = s.getLocalPort();
        s.close();
        BroadcastSender.getInstance().init(app);
        ConfigManager.getInstance().initCorpConfig(app);
        DeviceManager.getInstance().init(app);
        DeviceManager.getInstance().saveServerEndPoint("KKTest/router:tcp -p " + port + " -h 127.0.0.1");
        DEngineInterface.getInstance().setDeviceManager(DeviceManager.getInstance());
        DEngineInterface.getInstance().setCommunicatorManager(CommunicatorManager.getInstance());
        CommunicatorManager.getInstance().init(app);
        app.registerReceiver(stateReceiver, new IntentFilter(BroadcastSender.ACTION_CMDCONN_STATE));
    }

    @After
    public void tearDown() {
        app.unregisterReceiver(stateReceiver);
        // without a device id the next try does not connect, so the retry thread ends
        app.getSharedPreferences("engine.device", Context.MODE_PRIVATE).edit().remove("deviceId").commit();
        CommunicatorManager.getInstance().closeAndTry();
    }

    private int count(ConnState state) {
        int n = 0;
        for (ConnState s : states) {
            if (s == state) n++;
        }
        return n;
    }

    /** Runs the main looper, which delivers the broadcasts, until n broadcasts of state arrived or the time is up. */
    private boolean awaitCount(ConnState state, int n, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (count(state) >= n) return true;
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void failedConnectionIsRetriedAfterThreeSeconds() throws Exception {
        CommunicatorManager.getInstance().closeAndTry();
        assertTrue(awaitCount(ConnState.CONNECTING, 1, 2000));
        assertTrue(awaitCount(ConnState.UN_CONNECT, 1, 2000));
        long firstFailure = System.currentTimeMillis();
        assertTrue(awaitCount(ConnState.CONNECTING, 2, 6000));
        assertTrue(System.currentTimeMillis() - firstFailure >= 2500);
    }

    @Test
    public void networkLossClosesTheConnectionAndItsReturnReconnects() throws Exception {
        CommunicatorManager.InnerBroadcastReceiver receiver = CommunicatorManager.getInstance().new InnerBroadcastReceiver();
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        setNetwork(false);
        receiver.onReceive(app, connectivity); // no network
        setNetwork(true);
        receiver.onReceive(app, connectivity); // network up: connect
        assertTrue(awaitCount(ConnState.CONNECTING, 1, 2000));
        assertTrue(awaitCount(ConnState.UN_CONNECT, 1, 2000));

        setNetwork(false);
        int closed = count(ConnState.UN_CONNECT);
        receiver.onReceive(app, connectivity); // network lost: closed, no further tries
        assertTrue(awaitCount(ConnState.UN_CONNECT, closed + 1, 2000));
        int tries = count(ConnState.CONNECTING);
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tries, count(ConnState.CONNECTING));

        setNetwork(true);
        receiver.onReceive(app, connectivity); // network back: connect again
        assertTrue(awaitCount(ConnState.CONNECTING, tries + 1, 2000));
    }

    private Map<Network, NetworkInfo> networks;
    private NetworkInfo[] networkInfos;

    /** Takes every network of the shadow connectivity manager away, or gives them back. */
    private void setNetwork(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadowCm = shadowOf(cm);
        if (networks == null) {
            networks = new HashMap<Network, NetworkInfo>();
            for (Network n : cm.getAllNetworks()) {
                networks.put(n, cm.getNetworkInfo(n));
            }
            networkInfos = cm.getAllNetworkInfo();
        }
        if (up) {
            for (Map.Entry<Network, NetworkInfo> e : networks.entrySet()) {
                shadowCm.addNetwork(e.getKey(), e.getValue());
            }
            for (NetworkInfo info : networkInfos) {
                shadowCm.setNetworkInfo(info.getType(), info);
            }
        } else {
            shadowCm.clearAllNetworks();
            for (NetworkInfo info : networkInfos) {
                shadowCm.setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        info.getType(), info.getSubtype(), true, NetworkInfo.State.DISCONNECTED));
            }
        }
    }
}
