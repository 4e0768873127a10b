/*
 * Stand-in of the company's server (test code, not shipped in the app): KK::UserManager (login with the
 * data file's passwords, logout, user info and search, presence, bound devices, user settings, SSO
 * tokens, QR binding, fingerprint signing) and KK::DepartmentManager (org tree, members, visibility,
 * the org data file for the contact sync).
 */
package com.lorretec.easymi.server;

import KK.*;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Users {

    private final StandInServer srv;
    private final Store st;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Map<String, UserConfig>> configs = new ConcurrentHashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    final Map<String, Integer> qrBindings = new ConcurrentHashMap<>();
    /** Version stamp (ms) of each user's record: the data file's, or the time of its last change. */
    private final Map<Integer, Long> userVersions = new ConcurrentHashMap<>();

    Users(StandInServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    /** The logged-in user of the request's session. */
    Store.User me(Ice.Current c) {
        Store.User u = srv.router.session(c).user;
        if (u == null) throw new Servant.Refused(101);
        return u;
    }

    long version(Store.User u) {
        Long v = userVersions.get(u.id);
        return v == null ? st.loaded : v;
    }

    /** The key setting that the app's native library reads too: system property, else environment. */
    static String setting(String property, String variable) {
        String v = System.getProperty(property);
        if (v == null) v = System.getenv(variable);
        return v == null ? "" : v;
    }

    /** The password as the app sends it: MD5 (upper hex) for LocalAuth, else AES-CBC with the platform key, hex. */
    boolean passwordMatches(Store.User u, String sent) {
        try {
            if ("LocalAuth".equals(st.data.corp.auth)) {
                StringBuilder b = new StringBuilder();
                for (byte x : MessageDigest.getInstance("MD5").digest(u.password.getBytes(StandardCharsets.UTF_8))) {
                    b.append(String.format("%02X", x));
                }
                return b.toString().equalsIgnoreCase(sent);
            }
            Cipher ci = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ci.init(Cipher.DECRYPT_MODE, new SecretKeySpec(fit(setting("kk.native.key", "KK_NATIVE_KEY"), 16), "AES"),
                    new IvParameterSpec(fit(setting("kk.native.iv", "KK_NATIVE_IV"), 16)));
            byte[] hex = new byte[sent.length() / 2];
            for (int i = 0; i < hex.length; i++) hex[i] = (byte) Integer.parseInt(sent.substring(2 * i, 2 * i + 2), 16);
            String plain = new String(ci.doFinal(hex), StandardCharsets.UTF_8);
            Integer tokenUser = srv.apps.authTokenUser(plain);
            return u.password.equals(plain) || tokenUser != null && tokenUser == u.id;
        } catch (Exception e) {
            return false;
        }
    }

    static byte[] fit(String s, int n) { return java.util.Arrays.copyOf(s.getBytes(StandardCharsets.UTF_8), n); }

    // ---- UserManager

    LoginResponse login(LoginRequest r, Ice.Current c) {
        Router.Session s = srv.router.session(c);
        Store.User u = st.userByLogin(r.user);
        if (r.corpID != st.data.corp.id) throw new Servant.Refused(102);
        if (u == null) throw new Servant.Refused(301);
        if (r.password == null || !passwordMatches(u, r.password)) throw new Servant.Refused(310);
        Corp.Device d = srv.corp.device(s.deviceID);
        byte[] voucher = new byte[16];
        random.nextBytes(voucher);
        s.user = u;
        s.voucher = voucher;
        d.users.add(u.id);
        d.lastUser = u.id;
        presence(u, d, EPresence.Online);
        return new LoginResponse(0, u.id, voucher, new HashMap<>());
    }

    LogoutResponse logout(LogoutRequest r, Ice.Current c) {
        Router.Session s = srv.router.session(c);
        Store.User u = me(c);
        Corp.Device d = srv.corp.device(s.deviceID);
        if (d.lastUser == u.id) d.lastUser = 0;
        s.user = null;
        s.voucher = null;
        presence(u, d, EPresence.Offline);
        return new LogoutResponse(0);
    }

    /** A session ended: its login ends with it (the device's next session has no user), and the user's presence on that device goes offline. */
    void gone(Router.Session s) {
        Store.User u = s.user;
        Corp.Device d = srv.corp.devices.get(s.deviceID);
        if (u != null && d != null && d.lastUser == u.id) d.lastUser = 0;
        if (u != null && d != null) presence(u, d, EPresence.Offline);
    }

    /** Tells the user's other devices (the phone of a PC, the PC of a phone) of a presence change. */
    private void presence(Store.User u, Corp.Device d, EPresence p) {
        for (Router.Session o : srv.router.of(u.id)) {
            if (o.deviceID != d.id) o.callback.begin_notifyUserState(u.id, d.id, d.type, d.os, p);
        }
    }

    QueryUserInfoResponse queryUserInfo(QueryUserInfoRequest r, Ice.Current c) {
        me(c);
        List<UserSummary> s = new ArrayList<>();
        List<UserDetail> d = new ArrayList<>();
        for (int id : r.userIDList) {
            Store.User u = st.user(id);
            if (u == null) continue;
            s.add(summary(u));
            UserDetail6 x = detail(u);
            d.add(new UserDetail(u.id, x.fullSpell, x.shortSpell, x.source, x.sourceID, x.email, x.phone, x.telephone, x.sex,
                    x.position, x.shortNo, x.region, x.birthday, x.userLevel));
        }
        return new QueryUserInfoResponse(0, s.toArray(new UserSummary[0]), d.toArray(new UserDetail[0]));
    }

    QueryUserInfoResponse6 queryUserInfo6(QueryUserInfoRequest r, Ice.Current c) {
        me(c);
        List<Store.User> l = new ArrayList<>();
        for (int id : r.userIDList) if (st.user(id) != null) l.add(st.user(id));
        return info6(l, r.userInfoFlag);
    }

    QueryUserInfoResponse6 queryUserInfoByloginName6(QueryUserInfoByloginNameRequest r, Ice.Current c) {
        me(c);
        List<Store.User> l = new ArrayList<>();
        for (String n : r.loginNames) if (st.userByLogin(n) != null) l.add(st.userByLogin(n));
        return info6(l, r.userInfoFlag);
    }

    SearchUserResponse6 searchUser6(SearchUserRequest r, Ice.Current c) {
        me(c);
        List<Store.User> l = new ArrayList<>();
        String k = r.searchKey == null ? "" : r.searchKey.trim().toLowerCase();
        for (Store.User u : st.data.users) {
            if (l.size() >= (r.count > 0 ? r.count : Integer.MAX_VALUE)) break;
            if (!k.isEmpty() && (u.login + " " + u.name + " " + u.nameEN + " " + u.phone + " " + u.email + " " + spell(u.name))
                    .toLowerCase().contains(k)) l.add(u);
        }
        QueryUserInfoResponse6 x = info6(l, EUserInfoFlag.AllInfo);
        return new SearchUserResponse6(0, x.summaryList, x.detailList);
    }

    private QueryUserInfoResponse6 info6(List<Store.User> l, EUserInfoFlag flag) {
        List<UserSummary> s = new ArrayList<>();
        List<UserDetail6> d = new ArrayList<>();
        for (Store.User u : l) {
            if (flag != EUserInfoFlag.DetailInfo) s.add(summary(u));
            if (flag != EUserInfoFlag.SummaryInfo) d.add(detail(u));
        }
        return new QueryUserInfoResponse6(0, s.toArray(new UserSummary[0]), d.toArray(new UserDetail6[0]));
    }

    UserSummary summary(Store.User u) {
        return new UserSummary(u.id, u.name, u.name, u.nameEN, u.login, u.signature, "", u.dept, EState.Valid, version(u));
    }

    UserDetail6 detail(Store.User u) {
        return new UserDetail6(u.id, spell(u.name), spell(u.name).replaceAll("[^A-Z]", ""), "", "", n(u.email), n(u.phone),
                n(u.telephone), EUserSex.valueOf(u.sex), n(u.position), n(u.position), "", "", "", 0, 0, new HashMap<>());
    }

    /** The spelling the app indexes names by: the name's letters, upper case at each word start. */
    static String spell(String name) {
        StringBuilder b = new StringBuilder();
        for (String w : (name == null ? "" : name).split("[^\\p{L}\\p{N}]+")) {
            if (!w.isEmpty()) b.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1).toLowerCase());
        }
        return b.toString();
    }

    static String n(String s) { return s == null ? "" : s; }

    UpdateUserInfoResponse updateUserInfo6(UpdateUserInfoRequest6 r, Ice.Current c) {
        Store.User u = me(c);
        if (r.summaryInfo != null && r.summaryInfo.signature != null) u.signature = r.summaryInfo.signature;
        if (r.detailInfo != null) {
            if (r.detailInfo.email != null && !r.detailInfo.email.isEmpty()) u.email = r.detailInfo.email;
            if (r.detailInfo.phone != null && !r.detailInfo.phone.isEmpty()) u.phone = r.detailInfo.phone;
            if (r.detailInfo.telephone != null && !r.detailInfo.telephone.isEmpty()) u.telephone = r.detailInfo.telephone;
        }
        long v = System.currentTimeMillis();
        userVersions.put(u.id, v);
        return new UpdateUserInfoResponse(0, v);
    }

    GetUserStateResponse getUserState(GetUserStateRequest r, Ice.Current c) {
        me(c);
        List<UserState> l = new ArrayList<>();
        for (int id : r.userList) {
            UserState x = new UserState(id, 0, EPresence.Offline, 0, EPresence.Offline, EDeviceType.Phone, EOSPlatform.Android);
            for (Router.Session s : srv.router.all()) {
                Corp.Device d = srv.corp.devices.get(s.deviceID);
                if (s.user == null || s.user.id != id || d == null) continue;
                if (d.type == EDeviceType.PC) {
                    x.pDeviceID = d.id;
                    x.pPresence = EPresence.Online;
                } else {
                    x.mDeviceID = d.id;
                    x.mPresence = EPresence.Online;
                    x.mdeviceType = d.type;
                    x.mosPlatform = d.os;
                }
            }
            l.add(x);
        }
        return new GetUserStateResponse(0, l.toArray(new UserState[0]));
    }

    /** Sets a presence of the caller's own devices: a PC set offline is logged out there. */
    SetUserStateResponse setUserState(SetUserStateRequest r, Ice.Current c) {
        Store.User u = me(c);
        if (r.state.userID != u.id) throw new Servant.Refused(101);
        for (Router.Session s : srv.router.of(u.id)) {
            if (s.deviceID == r.state.pDeviceID && r.state.pPresence == EPresence.Offline) {
                s.callback.begin_changeUserState(u.id, EPresence.Offline, true);
                s.user = null;
                presence(u, srv.corp.device(s.deviceID), EPresence.Offline);
            }
        }
        return new SetUserStateResponse(0);
    }

    GetUserBindDevices2Response getUserBindDevices2(GetUserBindDevices2Request r, Ice.Current c) {
        Store.User u = me(c);
        List<DeviceBindInfo> l = new ArrayList<>();
        for (Corp.Device d : srv.corp.devices.values()) {
            if (d.users.contains(u.id)) {
                l.add(new DeviceBindInfo(d.id, d.mac, d.version, d.type, d.os, d.osVersion, d.brand, d.model, d.pixel, (int) d.bindTime));
            }
        }
        return new GetUserBindDevices2Response(0, l.toArray(new DeviceBindInfo[0]));
    }

    UnbindDeviceResponse unbindDevice(UnbindDeviceRequest r, Ice.Current c) {
        Store.User u = me(c);
        if (r.unbindUserID != u.id) throw new Servant.Refused(101);
        Corp.Device d = srv.corp.device(r.unbindDeviceID);
        if (!d.users.remove(u.id)) throw new Servant.Refused(334);
        for (Router.Session s : srv.router.of(u.id)) {
            if (s.deviceID == d.id) {
                s.callback.begin_changeUserState(u.id, EPresence.Offline, false);
                s.user = null;
            }
        }
        return new UnbindDeviceResponse(0);
    }

    GetUserConfigResponse getUserConfig(GetUserConfigRequest r, Ice.Current c) {
        Store.User u = me(c);
        List<UserConfig> l = new ArrayList<>();
        for (UserConfig x : configs.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).values()) {
            if (x.lastUpdate > r.lastUpdate) l.add(x);
        }
        return new GetUserConfigResponse(0, l.toArray(new UserConfig[0]));
    }

    synchronized SetUserConfigResponse setUserConfig(SetUserConfigRequest r, Ice.Current c) {
        Store.User u = me(c);
        long v = System.currentTimeMillis();
        Map<String, UserConfig> m = configs.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
        for (UserConfig x : r.userConfig) {
            m.put(x.configName, new UserConfig(x.configName, x.configValue, x.configState, v));
        }
        return new SetUserConfigResponse(0, v);
    }

    GetSsoTokenNewResponse getSsoTokenNew(GetSsoTokenRequest r, Ice.Current c) {
        Store.User u = me(c);
        List<SsoTokenNew> l = new ArrayList<>();
        for (String domain : r.domainList) {
            byte[] b = new byte[16];
            random.nextBytes(b);
            String t = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
            tokens.put(t, u.id);
            l.add(new SsoTokenNew(domain, t, 0, r.tokenType, "", 3600));
        }
        return new GetSsoTokenNewResponse(0, l.toArray(new SsoTokenNew[0]));
    }

    /** The user of an SSO token given out before (the web server checks its callers with it). */
    Integer tokenUser(String token) { return token == null ? null : tokens.get(token); }

    QRCodeBindResponse qrcodeBind(QRCodeBindRequest r, Ice.Current c) {
        Store.User u = me(c);
        if (r.qrCode == null || r.qrCode.trim().isEmpty()) throw new Servant.Refused(329);
        qrBindings.put(r.qrCode.trim(), u.id);
        return new QRCodeBindResponse(0);
    }

    FingerprintSignResponse fingerprintSign(FingerprintSignRequest r, Ice.Current c) throws Exception {
        Store.User u = me(c);
        java.security.Signature s = java.security.Signature.getInstance("SHA256withRSA");
        s.initSign(srv.key());
        s.update((u.id + ":" + r.content).getBytes(StandardCharsets.UTF_8));
        return new FingerprintSignResponse(0, Base64.getEncoder().encodeToString(s.sign()));
    }

    QueryUserDepartmentsResponse queryUserDepartments(QueryUserDepartmentsRequest r, Ice.Current c) {
        me(c);
        List<UserDepartments> l = new ArrayList<>();
        for (int id : r.userIDList) {
            Store.User u = st.user(id);
            if (u != null) l.add(new UserDepartments(u.id, u.dept, u.depts.stream().mapToInt(Integer::intValue).toArray()));
        }
        return new QueryUserDepartmentsResponse(0, l.toArray(new UserDepartments[0]));
    }

    // ---- DepartmentManager

    final class Departments {
        GetDepartmentCategoryListResponse getDepartmentCategoryList(GetDepartmentCategoryListRequest r, Ice.Current c) {
            me(c);
            List<DepartmentCategory> l = new ArrayList<>();
            for (Store.DeptCat x : st.data.deptCategories) l.add(new DepartmentCategory(x.id, x.name, x.order));
            return new GetDepartmentCategoryListResponse(0, l.toArray(new DepartmentCategory[0]));
        }

        /** The tops of what the user may see (all the corp): the app lists them as the tree's roots and sees all below them. */
        GetDepartmentVisibleResponse getDepartmentVisible(GetDepartmentVisibleRequest r, Ice.Current c) {
            me(c);
            return new GetDepartmentVisibleResponse(0, st.data.departments.stream().filter(d -> st.dept(d.parent) == null)
                    .mapToInt(d -> d.id).toArray());
        }

        GetDepartmentMemberResponse6 getDepartmentMember6(GetDepartmentMemberRequest r, Ice.Current c) {
            me(c);
            List<DepartmentMember6> l = new ArrayList<>();
            for (Store.User u : st.data.users) {
                if (u.depts.contains(r.departmentID) && version(u) > r.lastUpdate) l.add(member(u, r.departmentID));
            }
            int from = Math.min(Math.max(r.offset, 0), l.size());
            int to = r.count > 0 ? Math.min(from + r.count, l.size()) : l.size();
            return new GetDepartmentMemberResponse6(0, l.subList(from, to).toArray(new DepartmentMember6[0]));
        }

        GetUserDepartmentResponse6 getUserDepartment6(GetUserDepartmentRequest r, Ice.Current c) {
            Store.User u = me(c);
            List<DepartmentMember6> l = new ArrayList<>();
            if (version(u) > r.lastUpdate) for (int d : u.depts) l.add(member(u, d));
            return new GetUserDepartmentResponse6(0, l.toArray(new DepartmentMember6[0]));
        }

        SyncOrgUserResponse syncOrgUser(SyncOrgUserRequest r, Ice.Current c) {
            me(c);
            int max = (int) (st.loaded / 1000);
            if (r.lastUpdate >= max) return new SyncOrgUserResponse(0, new OrgUserFileInfo[0]);
            return new SyncOrgUserResponse(0, new OrgUserFileInfo[]{new OrgUserFileInfo(1, srv.web.url() + "/org/contacts.zip?v=" + max,
                    0, max, st.data.departments.size(), st.data.users.size(), relations(), new HashMap<>())});
        }
    }

    private DepartmentMember6 member(Store.User u, int dept) {
        return new DepartmentMember6(dept, u.id, EDeparmentMemberType.MemberUser, u.name, u.nameEN, u.name, "", n(u.position),
                n(u.position), EState.Valid, dept == u.dept, u.order, version(u), new HashMap<>());
    }

    int relations() {
        int n = 0;
        for (Store.User u : st.data.users) n += u.depts.size();
        return n;
    }
}
