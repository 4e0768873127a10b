/*
 * Stand-in of the company's server (test code, not shipped in the app), on Ice 3.6.5 and loopback only:
 * the Glacier2 router (served in-process, see Router), the KK servants behind it and the company web
 * server (WebServer), all computing their answers from the data file (stubs/server/data.json) and what
 * the clients did since the start.
 *
 * Start: mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.lorretec.easymi.server.StandInServer
 *        [-Dexec.args="stubs/server/data.json 5100"]
 * It listens on 127.0.0.1: ssl PORT (the address the app's server setting names), tcp PORT+1, http PORT+2,
 * and the router's server endpoint (callbacks) tcp PORT+3.
 * The app's password key and IV: the setting kk.native.key / kk.native.iv (system property, else the
 * environment variables KK_NATIVE_KEY / KK_NATIVE_IV), the one the app's native-lib stand-in reads.
 */
package com.lorretec.easymi.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StandInServer implements AutoCloseable {

    static final String KEYSTORE = "server.p12", KEYSTORE_PASSWORD = "kkstandin";

    final Store store;
    final Ice.Communicator ice;
    final Ice.ObjectAdapter adapter;
    /** The router's server endpoint (Glacier2.Server.Endpoints): callbacks to a client's category arrive here. */
    final Ice.ObjectAdapter callbacks;
    final Router router;
    final Corp corp;
    final Users users;
    final Chat chat;
    final Files files;
    final AppServer apps;
    final WebServer web;
    private final int sslPort, tcpPort;

    /** Loads the data file and listens on 127.0.0.1: ssl port, tcp port + 1, http port + 2, callbacks port + 3 (0: free ports). */
    public StandInServer(File data, int port) throws Exception {
        store = new Store(data);
        web = new WebServer(this, port == 0 ? 0 : port + 2);
        Ice.InitializationData init = new Ice.InitializationData();
        init.properties = Ice.Util.createProperties();
        init.properties.setProperty("Ice.Plugin.IceSSL", "IceSSL.PluginFactory");
        init.properties.setProperty("IceSSL.Keystore", new File(store.dir, KEYSTORE).getAbsolutePath());
        init.properties.setProperty("IceSSL.KeystoreType", "PKCS12");
        init.properties.setProperty("IceSSL.Password", KEYSTORE_PASSWORD);
        init.properties.setProperty("IceSSL.KeystorePassword", KEYSTORE_PASSWORD);
        init.properties.setProperty("IceSSL.VerifyPeer", "0");
        init.properties.setProperty("Ice.ACM.Server.Timeout", "0");
        init.properties.setProperty("Ice.ThreadPool.Server.Size", "4");
        init.properties.setProperty("Ice.ThreadPool.Server.SizeMax", "16");
        init.properties.setProperty("Ice.MessageSizeMax", "20480");
        init.properties.setProperty("Ice.Warn.Connections", "0");
        init.properties.setProperty("Ice.Warn.Dispatch", "0");
        ice = Ice.Util.initialize(init);
        try {
            adapter = ice.createObjectAdapterWithEndpoints("StandIn",
                    "ssl -h 127.0.0.1 -p " + port + ":tcp -h 127.0.0.1 -p " + (port == 0 ? 0 : port + 1));
            callbacks = ice.createObjectAdapterWithEndpoints("Glacier2.Server", "tcp -h 127.0.0.1 -p " + (port == 0 ? 0 : port + 3));
            router = new Router(this);
            corp = new Corp(this);
            users = new Users(this);
            chat = new Chat(this);
            files = new Files(this);
            apps = new AppServer(this);
            for (String category : new java.util.LinkedHashSet<>(java.util.Arrays.asList(store.data.corp.instance, "Glacier2", "Glacier2-SSL"))) {
                adapter.add(router, new Ice.Identity("router", category));
            }
            adapter.addDefaultServant(new Servant("DeviceSession", router.new DeviceSession(), router), "session");
            add("SystemRouter", "SystemRouter", corp);
            add("DeviceManager", "DeviceManager", corp);
            add("UserManager", "UserManager", users);
            add("DepartmentManager", "DepartmentManager", users.new Departments());
            add("MessageSession", "MessageSession", chat);
            add("P2PMessage", "P2PMessage", chat.new P2P());
            add("GroupMessage", "GroupMessage", chat.new Groups());
            add("BroadcastMessage", "BroadcastMessage", chat.new Broadcasts());
            add("SMSMessage", "SMSMessage", chat.new Sms());
            add("PublicService", "PublicService", chat.new Services());
            add("SystemStat", "SystemStat", files.new Notices());
            add("ResourceTransfer", "ResourceTransfer", files);
            add("AppManager", "AppManager", files.new Apps());
            add("VersionManager", "VersionManager", files.new Versions());
            add("AppMessage", "AppMessageManager", apps);
            adapter.activate();
            callbacks.activate();
            int[] ports = new int[2];
            for (Ice.Endpoint e : adapter.getEndpoints()) {
                Ice.EndpointInfo i = e.getInfo();
                ports[i.secure() ? 0 : 1] = ((Ice.IPEndpointInfo) i).port;
            }
            sslPort = ports[0];
            tcpPort = ports[1];
        } catch (Exception e) {
            close();
            throw e;
        }
    }

    private void add(String id, String itf, Object handler) {
        adapter.add(new Servant(itf, handler, router), new Ice.Identity("KK." + id + ".ID", ""));
    }

    /** The port of the router's ssl endpoint: the address the app's server setting names. */
    public int port() { return sslPort; }

    public int tcpPort() { return tcpPort; }

    public int httpPort() { return web.port(); }

    /** The corporation settings the app gets: the data file's, with the web server's address. */
    Map<String, String> config() {
        Map<String, String> m = new LinkedHashMap<>(store.data.config);
        m.put("kk_config_webserver_http_url", web.url());
        m.putIfAbsent("ekp_outer_domain", web.url());
        m.putIfAbsent("ekp_inner_domain", web.url());
        return m;
    }

    /** The server's own private key (the one of its TLS certificate). */
    PrivateKey key() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(store.dir, KEYSTORE))) {
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        return (PrivateKey) ks.getKey(ks.aliases().nextElement(), KEYSTORE_PASSWORD.toCharArray());
    }

    @Override
    public void close() {
        if (chat != null) chat.stop();
        if (apps != null) apps.stop();
        if (ice != null) ice.destroy();
        web.stop();
    }

    public static void main(String[] args) throws Exception {
        File data = new File(args.length > 0 ? args[0] : "stubs/server/data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 5100;
        StandInServer s = new StandInServer(data, port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::close));
        System.out.println("[stand-in] " + s.store.data.corp.name + " on 127.0.0.1: ssl " + s.port() + ", tcp " + s.tcpPort()
                + ", http " + s.httpPort() + " (the app's server setting: 127.0.0.1 port " + s.port() + ")");
        s.ice.waitForShutdown();
    }
}
