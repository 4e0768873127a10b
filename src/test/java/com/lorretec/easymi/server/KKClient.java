package com.lorretec.easymi.server;

import KK.*;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A second client of the company's server, built from the tree's KK proxies the way the app's engine
 * connects (index, then active to register the device, then the command session with its signature and
 * a callback through the router): a PC client over the router's tcp endpoint.
 */
final class KKClient implements AutoCloseable {

    final BlockingQueue<SessionMessage> received = new LinkedBlockingQueue<>();
    private Ice.Communicator cmd;
    private Glacier2.RouterPrx router;
    int corpID, deviceID, userID;
    byte[] voucher;

    private static Ice.Communicator communicator(String router) {
        Ice.InitializationData init = new Ice.InitializationData();
        init.properties = Ice.Util.createProperties();
        init.properties.setProperty("Ice.Default.Router", router);
        init.properties.setProperty("Ice.RetryIntervals", "-1");
        init.properties.setProperty("Ice.Override.Timeout", "20000");
        return Ice.Util.initialize(init);
    }

    /** Registers a PC device and opens its command session with a callback; then logs in as login/password (plain: the corp uses the platform key). */
    KKClient(int tcpPort, String login, String passwordCipherHex) throws Exception {
        String ep = "Glacier2/router:tcp -h 127.0.0.1 -p " + tcpPort;
        Map<String, String> ctx = new HashMap<>();
        ctx.put("SesseionType", "index");
        Ice.Communicator index = communicator(ep);
        try {
            Glacier2.RouterPrx r = Glacier2.RouterPrxHelper.uncheckedCast(index.getDefaultRouter());
            r.createSession("0", "", ctx);
            SystemRouterPrx sys = SystemRouterPrxHelper.checkedCast(index.stringToProxy("KK.SystemRouter.ID"));
            GetCorpInfoNewResponseHolder h = new GetCorpInfoNewResponseHolder();
            sys.getCorpInfoNew(new GetCorpInfoNewRequest("", 0), h);
            corpID = h.value.corp.corpID;
        } finally {
            index.destroy();
        }
        ctx.put("SesseionType", "active");
        Ice.Communicator active = communicator(ep);
        byte[] key, cert;
        try {
            Glacier2.RouterPrx r = Glacier2.RouterPrxHelper.uncheckedCast(active.getDefaultRouter());
            r.createSession("0", "", ctx);
            DeviceManagerPrx dm = DeviceManagerPrxHelper.checkedCast(active.stringToProxy("KK.DeviceManager.ID"));
            RegisterDeviceResponseHolder h = new RegisterDeviceResponseHolder();
            dm.registerDevice(new RegisterDeviceRequest("pc-" + login, corpID, "1.0", EDeviceType.PC, EOSPlatform.Windows, "10", "pc", "pc", "1920*1080"), h);
            deviceID = h.value.deviceID;
            key = h.value.privateKey;
            cert = h.value.deviceCert;
        } finally {
            active.destroy();
        }
        X509Certificate x = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(cert));
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key)));
        s.update((deviceID + x.getSubjectDN().getName().split("@@")[1]).getBytes(StandardCharsets.UTF_8));
        ctx.clear();
        ctx.put("SesseionType", "command");
        ctx.put("DeviceID", String.valueOf(deviceID));
        ctx.put("CorpID", String.valueOf(corpID));
        ctx.put("Signature", Base64.getEncoder().encodeToString(s.sign()));
        for (String v : new String[]{"CorpInfoVersion", "CorpUrlVersion", "CorpConfigVersion"}) ctx.put(v, String.valueOf(Long.MAX_VALUE));
        cmd = communicator(ep);
        router = Glacier2.RouterPrxHelper.uncheckedCast(cmd.getDefaultRouter());
        Glacier2.SessionPrx session = router.createSession(String.valueOf(deviceID), "", ctx);
        Ice.ObjectAdapter adapter = cmd.createObjectAdapterWithRouter("DeviceCallback", router);
        adapter.activate();
        Ice.ObjectPrx cb = adapter.add(new _DeviceCallbackDisp() {
            @Override public void changeUserState(int u, EPresence p, boolean b, Ice.Current c) { }
            @Override public void notifyUserState(int u, int d, EDeviceType t, EOSPlatform o, EPresence p, Ice.Current c) { }
            @Override public void deviceControl(EControlType a, Ice.Current c) { }
            @Override public void deviceControl6(ControlDevice6Request r, Ice.Current c) { }
            @Override public void deviceLocate(DeviceLocateResponseHolder h, Ice.Current c) { }
            @Override public void notifyTransResult(ResourceTransferResult r, Ice.Current c) { }
            @Override public void notifyUserMsg(SessionMessage m, Ice.Current c) { received.add(m); }
            @Override public void notifyAppMsg(int a, AppMessage m, Ice.Current c) { }
            @Override public void notifyReadMsg(int u, int s, int i, Ice.Current c) { }
            @Override public void notifyMsgState(int m, EMsgState st, int n, int s, Ice.Current c) { }
            @Override public void checkState(int code, Ice.Current c) { }
            @Override public void notifyEvent(String e, String d, Ice.Current c) { }
            @Override public byte[] notifyCommand(String command, byte[] data, Ice.Current c) { return null; }
        }, new Ice.Identity(java.util.UUID.randomUUID().toString(), router.getCategoryForClient()));
        DeviceSessionPrxHelper.checkedCast(session).setCallback(DeviceCallbackPrxHelper.checkedCast(cb));
        LoginResponseHolder h = new LoginResponseHolder();
        UserManagerPrxHelper.uncheckedCast(cmd.stringToProxy("KK.UserManager.ID"))
                .login(new LoginRequest(deviceID, login, passwordCipherHex, corpID, EPresence.Online), h);
        if (h.value.retCode != 0) throw new IllegalStateException("login " + login + ": " + h.value.retCode);
        userID = h.value.userID;
        voucher = h.value.userVoucher;
    }

    /** Sends a text message (as the app does: its text JSON as PicText) to a user; gives the server's answer. */
    SendUserMessageResponse send(int to, String text) throws KKException {
        SessionMessage m = new SessionMessage();
        m.receiver = to;
        m.sender = userID;
        m.deviceID = deviceID;
        m.contentType = EContentType.PicText;
        m.sessionType = EMessageSessionType.P2P;
        m.msgFlag = "";
        m.senderName = "";
        m.notifyMsg = text;
        m.content = ("{\"content\":[{\"type\":0,\"text\":\"" + text + "\"}]}").getBytes(StandardCharsets.UTF_8);
        SendUserMessageResponseHolder h = new SendUserMessageResponseHolder();
        P2PMessagePrxHelper.uncheckedCast(cmd.stringToProxy("KK.P2PMessage.ID")).sendUserMessage(new SendUserMessageRequest(deviceID, userID, voucher, m), h);
        return h.value;
    }

    /** A password as the app sends it to this corp: AES-CBC with the platform key setting, upper hex. */
    static String cipher(String password) throws Exception {
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(javax.crypto.Cipher.ENCRYPT_MODE,
                new javax.crypto.spec.SecretKeySpec(Users.fit(Users.setting("kk.native.key", "KK_NATIVE_KEY"), 16), "AES"),
                new javax.crypto.spec.IvParameterSpec(Users.fit(Users.setting("kk.native.iv", "KK_NATIVE_IV"), 16)));
        StringBuilder b = new StringBuilder();
        for (byte x : c.doFinal(password.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02X", x));
        return b.toString();
    }

    @Override
    public void close() {
        if (cmd != null) cmd.destroy();
    }
}
