/*
 * Stand-in of the company's server (test code, not shipped in the app): KK::ResourceTransfer (files
 * uploaded in parts or at once, kept under a URI "/res/N" and served again, as are the mail pages and the files
 * of other http addresses (fetched), the task results pushed to
 * the uploader's callback), KK::SystemStat (system notices: the data file's and the group join
 * applications), KK::AppManager (apps, categories, logos, packages of the data file) and
 * KK::VersionManager (the client version of the data file and its package).
 */
package com.lorretec.easymi.server;

import KK.*;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Files {

    static final class Task { int owner, total; String uri; byte[] data; ByteArrayOutputStream up; }

    static final class Notice {
        int id, owner, group, applicant;
        String category, cmd, content, action;
        boolean read;
        long lastUpdate;
    }

    private final StandInServer srv;
    private final Store st;
    /** The stored files by URI. */
    final Map<String, byte[]> res = new ConcurrentHashMap<>();
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    private final List<Notice> notices = new ArrayList<>();

    Files(StandInServer srv) {
        this.srv = srv;
        this.st = srv.store;
        for (Store.Notice n : st.data.notices) {
            for (int u : n.users.isEmpty() ? st.data.users.stream().map(x -> x.id).toArray(Integer[]::new) : n.users.toArray(new Integer[0])) {
                add(u, n.category, n.cmd, n.content, n.action, 0, 0);
            }
        }
    }

    private Store.User me(Ice.Current c) { return srv.users.me(c); }

    /** Stores a file and gives its URI. */
    String put(byte[] data) {
        String uri = "/res/" + st.ids.incrementAndGet();
        res.put(uri, data);
        return uri;
    }

    /** A stored file, a mail's page, or the file of any other http address, fetched with the request's cookie. */
    private byte[] get(String uri, String cookie) {
        String u = uri == null ? null : uri.startsWith(srv.web.url()) ? uri.substring(srv.web.url().length()) : uri;
        // a mail's page (the contentUrl that getEmail gives) comes through the transfer as well
        String mail = u != null && u.startsWith("/mail/") ? srv.apps.mailHtml(u.substring(6).replaceFirst("\\?.*", "")) : null;
        byte[] b = mail != null ? mail.getBytes(StandardCharsets.UTF_8) : u == null ? null
                : res.containsKey(u) || !uri.matches("(?i)https?://.+") ? res.get(u) : fetch(uri, cookie);
        if (b == null) throw new Servant.Refused(501);
        return b;
    }

    /** The file at an http address, as the company's server fetches it for the app; null if it can't be had. */
    private static byte[] fetch(String url, String cookie) {
        try {
            java.net.HttpURLConnection h = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            h.setConnectTimeout(10000);
            h.setReadTimeout(30000);
            if (cookie != null) h.setRequestProperty("Cookie", cookie);
            try (java.io.InputStream in = h.getInputStream()) {
                return h.getResponseCode() == 200 ? in.readAllBytes() : null;
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private static byte[] slice(byte[] b, int start, int end) {
        int s = Math.max(0, Math.min(start, b.length)), e = Math.min(end < 0 ? b.length - 1 : end, b.length - 1);
        return e < s ? new byte[0] : Arrays.copyOfRange(b, s, e + 1);
    }

    // ---- ResourceTransfer

    CreateResUpTaskResponse createResUpTask(CreateResUpTaskRequest r, Ice.Current c) {
        Task t = new Task();
        t.owner = me(c).id;
        t.total = r.totalBytes;
        t.up = new ByteArrayOutputStream();
        int id = st.ids.incrementAndGet();
        tasks.put(id, t);
        return new CreateResUpTaskResponse(0, id);
    }

    UpResResponse uploadRes(UpResRequest r, Ice.Current c) {
        Task t = task(r.resourceID, c);
        synchronized (t) {
            if (t.up == null || r.startBytes != t.up.size() || r.content.length != r.endBytes - r.startBytes + 1) throw new Servant.Refused(503);
            t.up.write(r.content, 0, r.content.length);
        }
        return new UpResResponse(0);
    }

    /** Ends an upload: the file is stored (under the given URI when it names one already kept) and the result pushed. */
    EndResUpTaskResponse endResUpTask(EndResUpTaskRequest r, Ice.Current c) {
        Task t = task(r.resourceID, c);
        tasks.remove(r.resourceID);
        if (r.action == EEndType.Cancel) return new EndResUpTaskResponse(0);
        ResourceTransferResult x = new ResourceTransferResult(0, r.resourceID, "", "", t.up.size());
        if (t.up.size() != t.total) {
            x.result = 504;
        } else {
            x.uri = r.uri != null && res.containsKey(r.uri) ? r.uri : put(t.up.toByteArray());
            res.put(x.uri, t.up.toByteArray());
            x.httpUri = srv.web.url() + x.uri;
        }
        push(c, x);
        return new EndResUpTaskResponse(0);
    }

    /** Starts a download: the size (or the error) is pushed to the caller's callback. */
    CreateResDownTaskResponse createResDownTask(CreateResDownTaskRequest r, Ice.Current c) {
        Task t = new Task();
        t.owner = me(c).id;
        t.uri = r.uri;
        int id = st.ids.incrementAndGet();
        ResourceTransferResult x = new ResourceTransferResult(0, id, "", r.uri, 0);
        try {
            t.data = get(r.uri, c.ctx.get("Cookie"));
            t.total = x.totalBytes = t.data.length;
            x.httpUri = srv.web.url() + r.uri;
            tasks.put(id, t);
        } catch (Servant.Refused e) {
            x.result = e.code;
        }
        push(c, x);
        return new CreateResDownTaskResponse(0, id);
    }

    DownResResponse downRes(DownResRequest r, Ice.Current c) {
        Task t = task(r.resourceID, c);
        byte[] b = slice(t.data, r.startBytes, r.endBytes);
        return new DownResResponse(0, t.total, r.startBytes, r.startBytes + b.length - 1, b);
    }

    EndResDownTaskResponse endResDownTask(EndResDownTaskRequest r, Ice.Current c) {
        task(r.resourceID, c);
        tasks.remove(r.resourceID);
        return new EndResDownTaskResponse(0);
    }

    DirectDownloadResponse directDownload(DirectDownloadRequest r, Ice.Current c) {
        me(c);
        return new DirectDownloadResponse(0, get(r.uri, c.ctx.get("Cookie")));
    }

    DirectUploadResponse directUpload(DirectUploadRequest r, Ice.Current c) {
        me(c);
        String uri = r.uri != null && res.containsKey(r.uri) ? r.uri : put(r.content);
        res.put(uri, r.content);
        return new DirectUploadResponse(0, srv.web.url() + uri, uri);
    }

    BatchCheckResValidResponse batchCheckResValid(BatchCheckResValidRequest r, Ice.Current c) {
        me(c);
        Map<String, Integer> m = new HashMap<>();
        for (String u : r.uris) m.put(u, res.containsKey(u) ? 1 : 0);
        return new BatchCheckResValidResponse(0, m, new HashMap<>());
    }

    private Task task(int id, Ice.Current c) {
        Task t = tasks.get(id);
        if (t == null || t.owner != me(c).id) throw new Servant.Refused(502);
        return t;
    }

    private void push(Ice.Current c, ResourceTransferResult x) {
        DeviceCallbackPrx cb = srv.router.session(c).callback;
        if (cb != null) cb.begin_notifyTransResult(x);
    }

    // ---- system notices (SystemStat)

    private synchronized Notice add(int owner, String category, String cmd, String content, String action, int group, int applicant) {
        Notice n = new Notice();
        n.id = st.ids.incrementAndGet();
        n.owner = owner;
        n.category = category;
        n.cmd = Users.n(cmd);
        n.content = Users.n(content);
        n.action = Users.n(action);
        n.group = group;
        n.applicant = applicant;
        n.lastUpdate = System.currentTimeMillis();
        notices.add(n);
        return n;
    }

    /** A notice for some users, announced to their callbacks. */
    void notify(Collection<Integer> users, String category, String cmd, String content, String action, int group, int applicant) {
        for (int u : users) {
            add(u, category, cmd, content, action, group, applicant);
            for (Router.Session s : srv.router.of(u)) {
                s.callback.begin_notifyCommand("KK.Server.SysNotify", ("{\"cat\":\"" + category + "\"}").getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    synchronized Notice notice(int id, int owner) {
        for (Notice n : notices) if (n.id == id && n.owner == owner) return n;
        return null;
    }

    /** An application answered: every copy of it (the owner's and the admins') shows the answer. */
    synchronized void answered(Notice n, String action) {
        if (!n.action.isEmpty()) throw new Servant.Refused(613);
        for (Notice x : notices) {
            if ("GROUP_APPLY".equals(x.cmd) && x.group == n.group && x.applicant == n.applicant && x.action.isEmpty()) {
                x.action = action;
                x.lastUpdate = System.currentTimeMillis();
            }
        }
    }

    final class Notices {
        GetSysNotifyResponse getSysNotify(GetSysNotifyRequest r, Ice.Current c) {
            Store.User u = me(c);
            List<SysNotify> l = new ArrayList<>();
            synchronized (Files.this) {
                for (int k = notices.size() - 1; k >= 0 && (r.size <= 0 || l.size() < r.size); k--) {
                    Notice n = notices.get(k);
                    if (n.owner == u.id && n.category.equals(r.category) && (r.notifyId <= 0 || n.id < r.notifyId)) {
                        l.add(new SysNotify(n.id, n.category, n.cmd, n.content, n.action, n.read ? 1 : 0, n.lastUpdate, new HashMap<>()));
                    }
                }
            }
            return new GetSysNotifyResponse(0, l.toArray(new SysNotify[0]));
        }

        GetSysNotifyUnReadResponse getSysNotifyUnRead(GetSysNotifyUnReadRequest r, Ice.Current c) {
            Store.User u = me(c);
            int n = 0;
            synchronized (Files.this) {
                for (Notice x : notices) if (x.owner == u.id && x.category.equals(r.category) && !x.read) n++;
            }
            return new GetSysNotifyUnReadResponse(0, n);
        }

        ReadSysNotifyResponse readSysNotify(ReadSysNotifyRequest r, Ice.Current c) {
            Store.User u = me(c);
            synchronized (Files.this) {
                for (Notice x : notices) {
                    if (x.owner == u.id && x.category.equals(r.category) && (r.notifyId <= 0 || x.id <= r.notifyId)) x.read = true;
                }
            }
            return new ReadSysNotifyResponse(0);
        }

        DeleteSysNofiyResponse deleteSysNofiy(DeleteSysNofiyRequest r, Ice.Current c) {
            Store.User u = me(c);
            synchronized (Files.this) {
                if (!notices.removeIf(x -> x.owner == u.id && x.id == r.notifyId)) throw new Servant.Refused(612);
            }
            return new DeleteSysNofiyResponse(0);
        }

        ClearSysNofiyResponse clearSysNofiy(ClearSysNofiyRequest r, Ice.Current c) {
            Store.User u = me(c);
            synchronized (Files.this) {
                notices.removeIf(x -> x.owner == u.id && x.category.equals(r.category) && (r.notifyId <= 0 || x.id <= r.notifyId));
            }
            return new ClearSysNofiyResponse(0);
        }
    }

    // ---- AppManager

    final class Apps {
        private Store.App app(int id) {
            Store.App a = st.app(id);
            if (a == null) throw new Servant.Refused(401);
            return a;
        }

        GetAppListResponse6 getUserAppList6(GetAppListRequest6 r, Ice.Current c) {
            me(c);
            List<AppVersion6> l = new ArrayList<>();
            for (Store.App a : st.data.apps) l.add(new AppVersion6(a.id, st.loaded, st.loaded, a.pkg == null ? 0 : st.loaded));
            return new GetAppListResponse6(0, l.toArray(new AppVersion6[0]));
        }

        QueryAppInfoResponse6 queryAppInfo6(QueryAppInfoRequest6 r, Ice.Current c) {
            me(c);
            List<AppInfo6> l = new ArrayList<>();
            for (int id : r.appIDList) {
                Store.App a = app(id);
                l.add(new AppInfo6(a.id, a.code, a.name, Users.n(a.nameEN), a.name, EAppType.valueOf(a.type), "", a.desc, a.priority,
                        a.category, EAppUseType.valueOf(a.use), a.url, a.areas.stream().map(EAppArea::valueOf).toArray(EAppArea[]::new), st.loaded));
            }
            return new QueryAppInfoResponse6(0, l.toArray(new AppInfo6[0]));
        }

        QueryAppCategoryResponse queryAppCategory(QueryAppCategoryRequest r, Ice.Current c) {
            me(c);
            List<AppCategory> l = new ArrayList<>();
            if (r.lastUpdate < st.loaded) {
                for (Store.AppCat a : st.data.appCategories) {
                    l.add(new AppCategory(a.id, a.name, Users.n(a.nameEN), a.name, a.priority, st.loaded));
                }
            }
            return new QueryAppCategoryResponse(0, l.toArray(new AppCategory[0]));
        }

        GetAppLogoResponse getAppLogo(GetAppLogoRequest r, Ice.Current c) {
            me(c);
            byte[] b = st.file(app(r.appID).logo);
            return new GetAppLogoResponse(0, new AppLogo(b, b, b));
        }

        QueryAppPackageResponse queryAppPackage(QueryAppPackageRequest r, Ice.Current c) throws Exception {
            me(c);
            List<AppPackage> l = new ArrayList<>();
            for (int id : r.appIDList) {
                Store.App a = app(id);
                if (a.pkg == null) continue;
                byte[] b = st.file(a.pkg);
                l.add(new AppPackage(pkgId(a), a.id, a.version, srv.web.url() + "/app/" + a.id + ".zip", b.length, md5(b), a.url, "", "", st.loaded));
            }
            return new QueryAppPackageResponse(0, l.toArray(new AppPackage[0]));
        }

        /** The id of the app's package, which the app takes as the package's version. */
        private int pkgId(Store.App a) {
            return a.pkgVersion == null ? a.id : a.pkgVersion;
        }

        DownloadAppPackageResponse downloadAppPackage(DownloadAppPackageRequest r, Ice.Current c) {
            me(c);
            Store.App a = null;
            for (Store.App x : st.data.apps) if (x.pkg != null && pkgId(x) == r.pkgID) a = x;
            if (a == null) throw new Servant.Refused(402);
            byte[] b = st.file(a.pkg);
            byte[] part = slice(b, r.startByte, r.endByte);
            return new DownloadAppPackageResponse(0, b.length, r.startByte, r.startByte + part.length - 1, part);
        }
    }

    static String md5(byte[] b) throws Exception {
        StringBuilder s = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(b)) s.append(String.format("%02x", x));
        return s.toString();
    }

    // ---- VersionManager

    final class Versions {
        /** The data file's client package; without one, the client's own version (nothing newer). */
        CheckVersionResponse checkVersionNew(CheckVersionNewRequest r, Ice.Current c) throws Exception {
            Store.Version v = st.data.version;
            if (v.version == null || v.version.isEmpty()) {
                return new CheckVersionResponse(0, new ClientPackageInfo(0, r.clientVersion, r.clientVersion, "", "", 0, "", "", "0"));
            }
            byte[] b = st.file(v.file);
            return new CheckVersionResponse(0, new ClientPackageInfo(1, v.version, v.visible.isEmpty() ? v.version : v.visible,
                    srv.web.url() + "/client/" + v.version + ".apk", "", b.length, md5(b), v.desc, v.force));
        }

        DownloadPackageResponse downloadPackage(DownloadPackageRequest r, Ice.Current c) {
            if (r.packageID != 1 || st.data.version.file == null) throw new Servant.Refused(402);
            byte[] b = st.file(st.data.version.file);
            byte[] part = slice(b, r.startByte, r.endByte);
            return new DownloadPackageResponse(0, b.length, r.startByte, r.startByte + part.length - 1, part);
        }
    }
}
