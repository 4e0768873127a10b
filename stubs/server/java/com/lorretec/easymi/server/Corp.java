/*
 * Stand-in of the company's server (test code, not shipped in the app): KK::SystemRouter (the index
 * server: corporation, its URLs and settings) and KK::DeviceManager (device registration with a key
 * pair and certificate, activation codes, bindings, lock state, heartbeat), and the check of a command
 * session's device (its signature over deviceID + certificate MAC, the versions of the corp data). The
 * splash ad's picture that the setting kk_config_advert_config names goes into the resource pool.
 */
package com.lorretec.easymi.server;

import KK.*;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

final class Corp {

    static final class Device {
        int id, lastUser;
        String mac, version, osVersion, brand, model, pixel, token;
        EDeviceType type;
        EOSPlatform os;
        PublicKey key;
        boolean locked;
        long bindTime;
        final Set<Integer> users = new LinkedHashSet<>();
    }

    private final StandInServer srv;
    private final Store.Corp corp;
    final Map<Integer, Device> devices = new ConcurrentHashMap<>();
    private final Map<String, String> activeCodes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    Corp(StandInServer srv) {
        this.srv = srv;
        this.corp = srv.store.data.corp;
    }

    // ---- command session admission (Glacier2 session manager's part)

    int admit(String deviceID, Map<String, String> ctx) throws Glacier2.CannotCreateSessionException {
        Device d;
        try {
            d = devices.get(Integer.parseInt(deviceID.trim()));
        } catch (RuntimeException e) {
            d = null;
        }
        if (d == null || !verify(d, ctx.get("Signature"))) throw new Glacier2.CannotCreateSessionException("201");
        long v = srv.store.loaded;
        if (older(ctx.get("CorpInfoVersion"), v)) throw new Glacier2.CannotCreateSessionException("115");
        if (older(ctx.get("CorpUrlVersion"), v)) throw new Glacier2.CannotCreateSessionException("109");
        if (older(ctx.get("CorpConfigVersion"), v)) throw new Glacier2.CannotCreateSessionException("110");
        return d.id;
    }

    private static boolean older(String version, long v) {
        try {
            return version != null && Long.parseLong(version) < v;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private static boolean verify(Device d, String signature) {
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(d.key);
            s.update((d.id + d.mac).getBytes(StandardCharsets.UTF_8));
            return signature != null && s.verify(Base64.getMimeDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    // ---- SystemRouter

    GetCorpInfoNewResponse getCorpInfoNew(GetCorpInfoNewRequest r, Ice.Current c) {
        if (r.corpCode != null && !r.corpCode.isEmpty() && !r.corpCode.equalsIgnoreCase(corp.code)) throw new Servant.Refused(102);
        long v = srv.store.loaded;
        return new GetCorpInfoNewResponse(0, new CorpInfoNew(corp.id, corp.code, corp.name, corp.nameEN, corp.name,
                srv.store.file(srv.store.data.config.get("corp_logo")), EAuthType.valueOf(corp.auth), v, v, v));
    }

    GetCorpUrlResponse getCorpUrl(GetCorpUrlRequest r, Ice.Current c) {
        if (r.corpID != corp.id) throw new Servant.Refused(102);
        Ice.IPConnectionInfo info = (Ice.IPConnectionInfo) c.con.getInfo();
        boolean ssl = c.con.type().equals("ssl");
        long v = srv.store.loaded;
        return new GetCorpUrlResponse(0, v, new CorpUrl[]{
                new CorpUrl(1, EServerType.ChannelServer, 1, ssl ? EProtocolType.SSL : EProtocolType.TCP, corp.instance,
                        info.localAddress, info.localPort, "", "", "", v),
                new CorpUrl(2, EServerType.FileServer, 1, EProtocolType.HTTP, "", info.localAddress, srv.web.port(),
                        srv.web.url(), "", "", v)});
    }

    GetSystemConfigResponse getSystemConfig(GetSystemConfigRequest r, Ice.Current c) {
        if (r.corpID != corp.id) throw new Servant.Refused(102);
        long v = srv.store.loaded;
        java.util.List<CorpConfig> l = new java.util.ArrayList<>();
        if (r.corpConfigVersion < v) {
            for (Map.Entry<String, String> e : srv.config().entrySet()) {
                if (e.getKey().equals("kk_config_advert_config") && !e.getValue().isEmpty()) pool(e.getValue());
                l.add(new CorpConfig(e.getKey(), e.getValue(), EState.Valid, v));
            }
        }
        return new GetSystemConfigResponse(0, v, l.toArray(new CorpConfig[0]));
    }

    /** The splash ads' pictures of the setting (its pic_url "/res/NAME"): the data folder's file NAME, kept in the resource pool. */
    private void pool(String advert) {
        for (Map.Entry<String, com.google.gson.JsonElement> e : com.google.gson.JsonParser.parseString(advert).getAsJsonObject().entrySet()) {
            String uri = e.getValue().getAsJsonObject().get("pic_url").getAsString();
            if (uri.startsWith("/res/")) srv.files.res.putIfAbsent(uri, srv.store.file(uri.substring(5)));
        }
    }

    // ---- DeviceManager

    RegisterDeviceResponse registerDevice(RegisterDeviceRequest r, Ice.Current c) throws Exception {
        if (r.corpID != corp.id) throw new Servant.Refused(102);
        Device d = register(r.macAddr, r.clientVersion, r.devType, r.osType, r.osVersion, r.deviceBrand, r.brandModle, r.pixel);
        byte[][] kc = keys(d);
        return new RegisterDeviceResponse(0, d.id, kc[0], kc[1]);
    }

    RegisterDeviceAndBindResponse registerDeviceAndBind(RegisterDeviceAndBindRequest r, Ice.Current c) throws Exception {
        Store.User u = srv.store.userByLogin(r.loginName);
        if (r.corpID != corp.id) throw new Servant.Refused(102);
        if (u == null) throw new Servant.Refused(301);
        Device d = register(r.macAddr, r.clientVersion, r.devType, r.osType, r.osVersion, r.deviceBrand, r.brandModle, r.pixel);
        d.users.add(u.id);
        byte[][] kc = keys(d);
        return new RegisterDeviceAndBindResponse(0, d.id, kc[0], kc[1]);
    }

    ApplyActiveCodeResponse applyActiveCode(ApplyActiveCodeRequest r, Ice.Current c) {
        Store.User u = srv.store.userByLogin(r.staffNo);
        if (r.corpID != corp.id) throw new Servant.Refused(102);
        if (u == null) throw new Servant.Refused(307);
        String code = String.format("%06d", random.nextInt(1000000));
        activeCodes.put(u.login.toLowerCase() + "/" + r.macAddr, code);
        boolean mail = u.phone == null || u.phone.isEmpty();
        // The stand-in sends no mail or SMS: the code goes to its console.
        System.out.println("[stand-in] activation code for " + u.login + ": " + code);
        return new ApplyActiveCodeResponse(0, mail ? ActiveCodeSendMode.SendThruEmail : ActiveCodeSendMode.SendThruSms,
                mask(mail ? u.email : u.phone), 600);
    }

    ExpRegisterDeviceResponse expRegisterDevice(ExpRegisterDeviceRequest r, Ice.Current c) throws Exception {
        Store.User u = srv.store.userByLogin(r.staffNo);
        if (u == null) throw new Servant.Refused(307);
        String code = activeCodes.get(u.login.toLowerCase() + "/" + r.macAddr);
        if (code == null) throw new Servant.Refused(223);
        if (!code.equals(r.activeCode)) throw new Servant.Refused(209);
        activeCodes.remove(u.login.toLowerCase() + "/" + r.macAddr);
        Device d = register(r.macAddr, r.clientVersion, r.devType, r.osType, r.osVersion, r.deviceBrand, r.brandModle, r.pixel);
        d.users.add(u.id);
        byte[][] kc = keys(d);
        return new ExpRegisterDeviceResponse(0, d.id, kc[0], kc[1]);
    }

    BindDevice2UserResponse bindDevice2User(BindDevice2UserRequest r, Ice.Current c) {
        Device d = device(r.deviceID);
        for (int u : r.userIDList) {
            if (srv.store.user(u) == null) throw new Servant.Refused(301);
        }
        for (int u : r.userIDList) d.users.add(u);
        d.bindTime = Store.now();
        return new BindDevice2UserResponse(0);
    }

    GetDeviceBindUsersResponse getDeviceBindUsers(GetDeviceBindUsersRequest r, Ice.Current c) {
        return new GetDeviceBindUsersResponse(0, device(r.deviceID).users.stream().mapToInt(Integer::intValue).toArray());
    }

    SetApnsTokenResponse setApnsToken(SetApnsTokenRequest r, Ice.Current c) {
        device(r.deviceID).token = r.apnsToken;
        return new SetApnsTokenResponse(0);
    }

    GetDeviceStateResponse getDeviceState(GetDeviceStateRequest r, Ice.Current c) {
        Device d = device(r.deviceID);
        return new GetDeviceStateResponse(0, d.locked, d.lastUser);
    }

    KeepAliveResponse keepAlive(KeepAliveRequest r, Ice.Current c) {
        return new KeepAliveResponse(srv.router.session(c).deviceID == r.deviceID ? 0 : 201);
    }

    Device device(int id) {
        Device d = devices.get(id);
        if (d == null) throw new Servant.Refused(201);
        return d;
    }

    private synchronized Device register(String mac, String version, EDeviceType type, EOSPlatform os, String osVersion,
                                         String brand, String model, String pixel) {
        Device d = new Device();
        d.id = srv.store.ids.incrementAndGet();
        d.mac = mac == null ? "" : mac;
        d.version = version;
        d.type = type;
        d.os = os;
        d.osVersion = osVersion;
        d.brand = brand;
        d.model = model;
        d.pixel = pixel;
        d.bindTime = Store.now();
        devices.put(d.id, d);
        return d;
    }

    /** A new RSA key pair for the device: its PKCS#8 private key and an X.509 certificate "CN=id@@mac@@corp". */
    private byte[][] keys(Device d) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        KeyPair kp = g.generateKeyPair();
        d.key = kp.getPublic();
        byte[] alg = der(0x30, der(0x06, new byte[]{0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 1, 1, 0x0b}), der(0x05));
        byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, new byte[]{0x55, 4, 3}),
                der(0x0c, (d.id + "@@" + d.mac + "@@" + corp.code).getBytes(StandardCharsets.UTF_8)))));
        SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        byte[] tbs = der(0x30, der(0xa0, der(0x02, new byte[]{2})), der(0x02, java.math.BigInteger.valueOf(d.id).toByteArray()),
                alg, name, der(0x30, der(0x17, f.format(new Date(now - 86400000L)).getBytes(StandardCharsets.US_ASCII)),
                        der(0x17, f.format(new Date(now + 3650L * 86400000L)).getBytes(StandardCharsets.US_ASCII))),
                name, kp.getPublic().getEncoded());
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(kp.getPrivate());
        s.update(tbs);
        byte[] sig = s.sign();
        byte[] bits = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bits, 1, sig.length);
        return new byte[][]{kp.getPrivate().getEncoded(), der(0x30, tbs, alg, der(0x03, bits))};
    }

    private static byte[] der(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] p : parts) body.write(p, 0, p.length);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(tag);
        int n = body.size();
        if (n < 128) {
            o.write(n);
        } else if (n < 256) {
            o.write(0x81);
            o.write(n);
        } else {
            o.write(0x82);
            o.write(n >> 8);
            o.write(n);
        }
        o.write(body.toByteArray(), 0, n);
        return o.toByteArray();
    }

    private static String mask(String s) {
        if (s == null || s.length() < 4) return s == null ? "" : s;
        return s.substring(0, 2) + "****" + s.substring(s.length() - 2);
    }
}
