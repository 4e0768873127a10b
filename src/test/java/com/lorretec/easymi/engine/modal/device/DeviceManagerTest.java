package com.lorretec.easymi.engine.modal.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.lorretec.easymi.engine.safe.SafeTool;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {
    private static final String SERVER = "KKTest/router:tcp -p 4063 -h server.test";
    private static final String INDEX = "Glacier2-SSL/router:ssl -p 5100 -h index.test";

    private final DeviceManager dm = DeviceManager.getInstance();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("kk.native.key", "test-platform-key");
        System.setProperty("kk.native.iv", "test-platform-iv");
        SafeTool.init();
        dm.init(app);
        DeviceDAO.clearData();
    }

    @Test
    public void endpointsAreStoredEncodedAndReadBack() {
        dm.saveServerEndPoint(SERVER);
        String stored = DeviceDAO.getServerEndPoint();
        assertNotEquals(SERVER, stored);
        assertFalse(stored.contains("server.test"));
        assertEquals(SERVER, dm.getServerEndPoint());

        dm.saveIndexEndPoint(INDEX);
        assertFalse(DeviceDAO.getIndexEndPoint().contains("index.test"));
        assertEquals(INDEX, dm.getIndexEndPoint());
        // a new index drops the server endpoint found through the old one
        assertNull(dm.getServerEndPoint());
    }

    @Test
    public void plainStoredEndpointIsReadAsIsAndIndexHasDefault() {
        DeviceDAO.saveServerEndPoint(SERVER);
        assertEquals(SERVER, dm.getServerEndPoint());
        assertEquals("Glacier2-ssl.EasyMI/router:ssl -p 5100 -h gateway.example", dm.getIndexEndPoint());
    }
}
