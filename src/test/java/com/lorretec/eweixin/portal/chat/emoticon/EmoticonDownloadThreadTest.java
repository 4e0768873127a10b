package com.lorretec.eweixin.portal.chat.emoticon;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.lorretec.common.db.AssetDBVersionManager;
import com.lorretec.common.db.DBHelper;
import com.lorretec.easymi.engine.modal.communicator.CmdConnection;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.sun.net.httpserver.HttpServer;

import Ice.ObjectPrx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The emoticon download worker with the command connection up and a download that keeps failing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmoticonDownloadThreadTest {
    private final AtomicInteger tries = new AtomicInteger();
    private Field connField;
    private Object oldConn;
    private File dir;

    @Before
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setUp() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        dir = new File(ctx.getFilesDir(), "emo" + System.nanoTime());
        dir.mkdirs();
        DBHelper.getInstance().init(ctx, new AssetDBVersionManager(ctx));
        DBHelper.getInstance().initDB("portaluser", 100, name -> new File(dir, name + ".db").getPath());
        // connected, with no resource-transfer proxy: every app-resource download fails (-1); each try is counted
        CmdConnection conn = new CmdConnection("COMMAND");
        Field state = conn.getClass().getSuperclass().getDeclaredField("state");
        state.setAccessible(true);
        state.set(conn, Enum.valueOf((Class) state.getType(), "CONNECTED"));
        conn.proxyObjMap = new HashMap<String, ObjectPrx>() {
            @Override
            public ObjectPrx get(Object key) {
                tries.incrementAndGet();
                return null;
            }
        };
        connField = CommunicatorManager.class.getDeclaredField("commandConn");
        connField.setAccessible(true);
        oldConn = connField.get(CommunicatorManager.getInstance());
        connField.set(CommunicatorManager.getInstance(), conn);
    }

    @After
    public void tearDown() throws Exception {
        connField.set(CommunicatorManager.getInstance(), oldConn);
        DBHelper.getInstance().closeDB("portaluser");
    }

    /** Runs the worker on one task for a second and returns after it ended. */
    private void runOneSecond(String uri) throws Exception {
        EmoticonBean e = new EmoticonBean();
        e.setUri(uri);
        e.setIdentify("face1");
        e.setSave_path(new File(dir, "face1").getPath());
        EmoticonDownloadThread t = new EmoticonDownloadThread();
        t.addTask(e);
        t.start();
        Thread.sleep(1000);
        t.kill();
        t.join(5000);
    }

    /** A download that returns a failure code is retried after a wait, not at once in a loop. */
    @Test
    public void failedDownloadIsNotRetriedAtOnce() throws Exception {
        runOneSecond("face/1.png");
        assertTrue("tries: " + tries.get(), tries.get() <= 2);
    }

    /** A download that throws is retried after a wait, not at once in a loop. */
    @Test
    public void downloadThatThrowsIsNotRetriedAtOnce() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger hits = new AtomicInteger();
        server.createContext("/", x -> {
            hits.incrementAndGet();
            x.sendResponseHeaders(404, -1);
            x.close();
        });
        server.start();
        try {
            runOneSecond("http://127.0.0.1:" + server.getAddress().getPort() + "/face1.png");
        } finally {
            server.stop(0);
        }
        assertTrue("hits: " + hits.get(), hits.get() <= 2);
    }
}
