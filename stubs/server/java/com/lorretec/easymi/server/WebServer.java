/*
 * Stand-in of the company's server (test code, not shipped in the app): the company web server on
 * 127.0.0.1 (the setting kk_config_webserver_http_url and ekp_outer_domain point at it). It serves the
 * org data file of the contact sync (encrypted with the corp settings kk_config_org_user_file_key/_iv),
 * stored files (/res/N), app and client packages, ad images, mail and group-message pages, attendance
 * (/sys/attend/api/sysAttendApi.do) and the online reader (/onlineReader/*: a plain stand-in renderer
 * that shows a text document as text and any other as its name and size). /sso/ticket?token=T gives
 * a one-time ticket of an SSO token's user (the code a scan-code login scans).
 * /sso/qrcode?code=C is the web page's poll of its login QR code: once a user's app confirmed it, a ticket of that user.
 */
package com.lorretec.easymi.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class WebServer {

    private final StandInServer srv;
    private final HttpServer http;
    private final Map<String, Integer> tickets = new ConcurrentHashMap<>();
    private final Set<String> signed = ConcurrentHashMap.newKeySet();
    private final SecureRandom random = new SecureRandom();

    WebServer(StandInServer srv, int port) throws IOException {
        this.srv = srv;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in web");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    int port() { return http.getAddress().getPort(); }

    /** The base address, without a slash at its end. */
    String url() { return "http://127.0.0.1:" + port(); }

    void stop() { http.stop(0); }

    /** A ticket naming a user for the pages the app opens (mail, group messages) and the scan-code login. */
    String ticket(int user) {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        tickets.put(s.toString(), user);
        return s.toString();
    }

    Integer ticketUser(String ticket) { return ticket == null ? null : tickets.get(ticket); }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            Map<String, String> q = query(x.getRequestURI().getRawQuery());
            if ("POST".equals(x.getRequestMethod())) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                x.getRequestBody().transferTo(b);
                q.putAll(query(b.toString(StandardCharsets.UTF_8.name())));
            }
            Store st = srv.store;
            if (path.equals("/org/contacts.zip")) {
                send(x, 200, "application/octet-stream", orgFile());
            } else if (path.startsWith("/res/") && srv.files.res.containsKey(path)) {
                send(x, 200, "application/octet-stream", srv.files.res.get(path));
            } else if (path.startsWith("/data/") && st.data.ads.stream().anyMatch(a -> path.equals("/data/" + a.image))) {
                send(x, 200, "image/png", st.file(path.substring(6)));
            } else if (path.matches("/app/\\d+\\.zip") && st.app(Integer.parseInt(path.replaceAll("\\D", ""))) != null
                    && st.app(Integer.parseInt(path.replaceAll("\\D", ""))).pkg != null) {
                send(x, 200, "application/zip", st.file(st.app(Integer.parseInt(path.replaceAll("\\D", ""))).pkg));
            } else if (path.equals("/client/" + st.data.version.version + ".apk") && st.data.version.file != null) {
                send(x, 200, "application/vnd.android.package-archive", st.file(st.data.version.file));
            } else if (path.startsWith("/mail/") && ticketUser(q.get("token")) != null && srv.apps.mailHtml(path.substring(6)) != null) {
                html(x, srv.apps.mailHtml(path.substring(6)));
            } else if (path.equals("/group/messages") && ticketUser(q.get("token")) != null) {
                html(x, groupPage(Integer.parseInt(q.getOrDefault("group", "0")), ticketUser(q.get("token"))));
            } else if (path.equals("/sso/ticket") && srv.users.tokenUser(q.get("token")) != null) {
                send(x, 200, "text/plain", ticket(srv.users.tokenUser(q.get("token"))).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/sso/qrcode") && q.get("code") != null && srv.users.qrBindings.containsKey(q.get("code"))) {
                send(x, 200, "text/plain", ticket(srv.users.qrBindings.get(q.get("code"))).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/sys/attend/api/sysAttendApi.do")) {
                send(x, 200, "application/json", attendance(q).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/onlineReader/ConvertRequestServlet") && doc(q.get("url")) != null) {
                x.getResponseHeaders().add("Set-Cookie", "reader=" + ticket(0) + "; Path=/onlineReader");
                send(x, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/onlineReader/Reader.jsp") && doc(q.get("url")) != null) {
                html(x, reader(q.getOrDefault("fileName", ""), q.getOrDefault("user", ""), doc(q.get("url"))));
            } else {
                send(x, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    private static void html(HttpExchange x, String page) throws IOException {
        send(x, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The org data of the data file as the contact sync reads it: a zip of JSON lines, AES-256-CBC. */
    private byte[] orgFile() throws Exception {
        Store st = srv.store;
        int max = (int) (st.loaded / 1000);
        Gson g = new Gson();
        StringBuilder depts = new StringBuilder(), users = new StringBuilder(), rels = new StringBuilder();
        for (Store.Dept d : st.data.departments) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", d.id);
            m.put("name", d.name);
            m.put("name_en", Users.n(d.nameEN));
            m.put("parent_id", d.parent);
            m.put("sort", d.order);
            m.put("valid", 1);
            m.put("flag", 0);
            m.put("real_id", d.id);
            m.put("update", max);
            m.put("count", (int) st.data.users.stream().filter(u -> u.depts.contains(d.id)).count());
            m.put("cate_id", Users.n(d.cate));
            m.put("address", Users.n(d.address));
            m.put("org_type", 0);
            int level = 0;
            for (Store.Dept p = d; p != null && p.parent != 0 && level < 50; p = st.dept(p.parent)) level++;
            m.put("dept_level", level);
            depts.append(g.toJson(m)).append('\n');
        }
        for (Store.User u : st.data.users) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("name", u.name);
            m.put("name_en", Users.n(u.nameEN));
            m.put("login_name", u.login);
            m.put("state", 1);
            m.put("f_spell", Users.spell(u.name));
            m.put("s_spell", Users.spell(u.name).replaceAll("[^A-Z]", ""));
            m.put("sig", Users.n(u.signature));
            m.put("email", Users.n(u.email));
            m.put("phone", Users.n(u.phone));
            m.put("tel", Users.n(u.telephone));
            m.put("s_no", "");
            m.put("sex", "Male".equals(u.sex) ? "M" : "Female".equals(u.sex) ? "F" : "");
            m.put("pos", Users.n(u.position));
            m.put("level", 0);
            m.put("icon", "");
            m.put("update", max);
            m.put("region", "");
            m.put("position_en", Users.n(u.position));
            m.put("position_desc", "");
            m.put("job_number", "");
            m.put("alias_name", "");
            users.append(g.toJson(m)).append('\n');
            for (int d : u.depts) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("user_id", u.id);
                r.put("dept_id", d);
                r.put("state", 1);
                r.put("sort", u.order);
                r.put("def", d == u.dept);
                r.put("update", max);
                rels.append(g.toJson(r)).append('\n');
            }
        }
        Map<String, Object> desc = new LinkedHashMap<>();
        desc.put("type", 1);
        desc.put("minTime", 0);
        desc.put("maxTime", max);
        desc.put("numOfDept", st.data.departments.size());
        desc.put("numOfUser", st.data.users.size());
        desc.put("numOfRel", srv.users.relations());
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            String[][] files = {{"desc.json", g.toJson(desc)}, {"depts.json", depts.toString()}, {"users.json", users.toString()},
                    {"relations.json", rels.toString()}};
            for (String[] f : files) {
                z.putNextEntry(new ZipEntry(f[0]));
                z.write(f[1].getBytes(StandardCharsets.UTF_8));
                z.closeEntry();
            }
        }
        Map<String, String> cfg = srv.config();
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Users.fit(Users.n(cfg.get("kk_config_org_user_file_key")), 32), "AES"),
                new IvParameterSpec(Users.fit(Users.n(cfg.get("kk_config_org_user_file_key_iv")), 16)));
        return c.doFinal(b.toByteArray());
    }

    private String groupPage(int group, int user) {
        StringBuilder s = new StringBuilder("<html><body>");
        synchronized (srv.chat) {
            Chat.ChatGroup g = srv.chat.groups.get(group);
            if (g == null || !g.members.contains(user)) return "<html><body>no such group</body></html>";
            s.append("<h3>").append(esc(g.info.groupName)).append("</h3>");
            KK.SessionInfo i = srv.chat.info(g.info.sessionID, user);
            for (KK.SessionMessage m : srv.chat.history(i.sessionID)) {
                s.append("<p><b>").append(esc(m.senderName)).append("</b> ")
                        .append(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.sendTime * 1000))).append("<br>")
                        .append(esc(Chat.plain(m))).append("</p>");
            }
        }
        return s.append("</body></html>").toString();
    }

    private byte[] doc(String url) {
        if (url == null) return null;
        String u = url.startsWith(url()) ? url.substring(url().length()) : url;
        return srv.files.res.get(u);
    }

    /** The stand-in renderer: a text document as text, any other as its name and size. */
    private static String reader(String name, String user, byte[] doc) {
        String text = new String(doc, StandardCharsets.UTF_8);
        boolean plain = !text.contains("\uFFFD") && text.chars().noneMatch(ch -> ch < 9 || ch > 13 && ch < 32);
        return "<html><body><h3>" + esc(name) + "</h3><p>" + esc(user) + "</p>"
                + (plain ? "<pre>" + esc(text) + "</pre>" : "<p>" + doc.length + " bytes; no preview of this kind of document</p>")
                + "</body></html>";
    }

    /** Attendance: the data file's rule; a sign-in within the range of a place or on a listed Wi-Fi counts. */
    private String attendance(Map<String, String> q) {
        Store.Attendance a = srv.store.data.attendance;
        Map<String, Object> out = new LinkedHashMap<>();
        if ("save".equals(q.get("method"))) {
            Corp.Device d = null;
            try {
                d = srv.corp.devices.get(Integer.parseInt(q.getOrDefault("fdDevice", "")));
            } catch (NumberFormatException e) {
                // no device
            }
            if (d == null || d.lastUser == 0 || !a.category.equals(q.get("fdCategoryId"))) {
                out.put("status", 3);
                return new Gson().toJson(out);
            }
            boolean in = false;
            for (Store.Wifi w : a.wifis) in |= w.mac.equalsIgnoreCase(q.getOrDefault("fdWifiMac", ""));
            for (String l : a.locations) in |= q.containsKey("fdLatLng") && meters(l, q.get("fdLatLng")) <= a.limit;
            String day = d.lastUser + "/" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            out.put("status", !in ? 2 : signed.add(day) ? 1 : 0);
            return new Gson().toJson(out);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("fdStatus", 0);
        d.put("fdStartTime", a.start);
        d.put("fdSignTime", "");
        d.put("fdCategoryId", a.category);
        d.put("fdLimit", a.limit);
        List<Map<String, Object>> ls = new ArrayList<>(), ws = new ArrayList<>();
        for (String l : a.locations) ls.add(java.util.Collections.singletonMap("fdLatLng", l));
        for (Store.Wifi w : a.wifis) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fdName", w.name);
            m.put("fdMac", w.mac);
            ws.add(m);
        }
        d.put("fdLocations", ls);
        d.put("fdWifis", ws);
        out.put("datas", d);
        return new Gson().toJson(out);
    }

    /** Distance in metres of two "type:lat,lng" points. */
    static double meters(String a, String b) {
        double[] p = latLng(a), r = latLng(b);
        double dLat = Math.toRadians(r[0] - p[0]), dLng = Math.toRadians(r[1] - p[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(r[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static double[] latLng(String s) {
        String[] v = s.substring(s.indexOf(':') + 1).split(",");
        return new double[]{Double.parseDouble(v[0].trim()), Double.parseDouble(v[1].trim())};
    }
}
