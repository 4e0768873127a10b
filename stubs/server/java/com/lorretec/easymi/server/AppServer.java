/*
 * Stand-in of the company's server (test code, not shipped in the app): KK::AppMessageManager, and
 * behind it the app server that AppMessageManager.sendAppMessage(New) reaches by URL with a JSON body:
 * favourites (collection/*), searches (search/*), notes on contacts (memo/*), ads (ad/slide), device
 * binding by QR code or SMS code, the scan-code login token, mail (/email_getaway/*, /userMgr/*),
 * to-dos (todo/list.ajax, todo/count.ajax) and the meeting service's login (meeting/login.ajax). Answers
 * are the JSON the app's response classes parse.
 * App messages (the mail notices among them) are pushed to the user's callbacks and kept for the
 * offline fetch; one that an app pushes (pushAppMessage) comes in the user's session of that app as well.
 */
package com.lorretec.easymi.server;

import KK.*;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class AppServer {

    static final class Mail {
        String uid, from, subject, content, date;
        List<String> to = new ArrayList<>(), cc = new ArrayList<>();
        List<Map<String, Object>> attachments = new ArrayList<>();
        Set<String> read = new LinkedHashSet<>(), important = new LinkedHashSet<>();
    }

    private final StandInServer srv;
    private final Store st;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, List<Map<String, Object>>> collections = new HashMap<>();
    private final Map<Integer, Map<Integer, String>> memos = new HashMap<>();
    private final Map<Integer, List<AppMessage>> appMessages = new HashMap<>();
    private final Map<String, Mail> mails = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Map<String, Object>>> alertFlags = new HashMap<>();
    private final Map<Integer, String> mailConfig = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Integer> authTokens = new HashMap<>();
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in app pushes");
        t.setDaemon(true);
        return t;
    });

    AppServer(StandInServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    /** The user of a request: the session's; before login (BEFORELOGIN/BEFOREACTIVE requests) none. */
    private Store.User user(Ice.Current c) {
        Router.Session s = srv.router.session(c);
        return s.user;
    }

    // ---- AppMessageManager

    SendAppMessageResponse sendAppMessage(SendAppMessageRequest r, Ice.Current c) {
        String out = handle(user(c), r.url, r.message == null ? new byte[0] : r.message.content);
        if (out == null) throw new Servant.Refused(404);
        return new SendAppMessageResponse(0, new HashMap<>(), new AppMessage(r.appID, 0, "", out.getBytes(StandardCharsets.UTF_8), Store.now()));
    }

    SendAppMessageNewResponse sendAppMessageNew(SendAppMessageNewRequest r, Ice.Current c) {
        String out = handle(user(c), r.url, r.content);
        if (out == null) return new SendAppMessageNewResponse(0, 404, "Not Found".getBytes(StandardCharsets.UTF_8), new HttpHeader[0]);
        return new SendAppMessageNewResponse(0, 200, out.getBytes(StandardCharsets.UTF_8),
                new HttpHeader[]{new HttpHeader("Content-Type", "application/json;charset=utf-8")});
    }

    synchronized GetOfflineMessageResponse getOfflineMessage(GetOfflineMessageRequest r, Ice.Current c) {
        Store.User u = srv.users.me(c);
        List<AppMessage> l = new ArrayList<>();
        for (AppMessage m : appMessages.getOrDefault(u.id, Collections.emptyList())) {
            if (m.sendTime > r.lastUpdate && (r.count <= 0 || l.size() < r.count)) l.add(m);
        }
        return new GetOfflineMessageResponse(0, l.toArray(new AppMessage[0]));
    }

    synchronized ReadOfflineMessageResponse readOfflineMessage(ReadOfflineMessageRequest r, Ice.Current c) {
        Store.User u = srv.users.me(c);
        appMessages.getOrDefault(u.id, new ArrayList<>()).removeIf(m -> m.sendTime <= r.lastUpdate);
        return new ReadOfflineMessageResponse(0);
    }

    PushAppMessageResponse pushAppMessage(PushAppMessageRequest r, Ice.Current c) {
        srv.users.me(c);
        Store.App app = null;
        for (Store.App a : st.data.apps) if (a.code.equals(r.appCode)) app = a;
        if (app == null || !st.data.corp.code.equalsIgnoreCase(Users.n(r.corpCode))) throw new Servant.Refused(401);
        Set<Integer> to = new LinkedHashSet<>();
        for (Store.User u : st.data.users) {
            for (String x : r.userList) {
                if (r.userType == UserIDType.AllUser || r.userType == UserIDType.UserID && String.valueOf(u.id).equals(x)
                        || r.userType == UserIDType.UserAccount && u.login.equalsIgnoreCase(x)) to.add(u.id);
            }
            if (r.userType == UserIDType.AllUser) to.add(u.id);
        }
        for (int u : to) {
            push(u, app.id, r.message.title, r.message.alert, r.message.content);
            srv.chat.appMessage(u, app, r.message.title, new String(r.message.content, StandardCharsets.UTF_8));
        }
        return new PushAppMessageResponse(0);
    }

    ReadAppMessageResponse readAppMessage(ReadAppMessageRequest r, Ice.Current c) {
        return new ReadAppMessageResponse(0, srv.chat.read(r.sessionID, r.maxMsgIdx, c));
    }

    /** An app message for a user: kept for the offline fetch and pushed to the user's callbacks. */
    private void push(int user, int appID, String title, int alert, byte[] content) {
        AppMessage m = new AppMessage(appID, alert, Users.n(title), content, System.currentTimeMillis());
        synchronized (this) {
            appMessages.computeIfAbsent(user, k -> new ArrayList<>()).add(m);
        }
        for (Router.Session s : srv.router.of(user)) s.callback.begin_notifyAppMsg(appID, m);
    }

    private int appId(String code) {
        for (Store.App a : st.data.apps) if (a.code.equals(code)) return a.id;
        return 0;
    }

    // ---- the app server's URLs

    /** The JSON answer of a URL, or null for a URL it does not serve. */
    synchronized String handle(Store.User u, String url, byte[] body) {
        String path = Users.n(url).replaceFirst("^[a-z]+://[^/]*", "").replaceFirst("^/+", "").replaceFirst("\\?.*$", "");
        JsonObject p;
        try {
            JsonElement e = JsonParser.parseString(new String(body == null ? new byte[0] : body, StandardCharsets.UTF_8));
            p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            p = new JsonObject();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("retCode", 0);
        out.put("error", "");
        switch (path) {
            case "QRCode/parseQRCodeData.ajax": {
                String q = str(p, "QRCodeStr").replaceFirst("^user:", "");
                Store.User x = st.userByLogin(q);
                if (x == null && q.matches("\\d+")) x = st.user(Integer.parseInt(q));
                if (x == null) return fail(out, 301, "unknown QR code");
                out.put("data", String.valueOf(x.id));
                return gson.toJson(out);
            }
            case "sms/sendUserAuthSms.ajax": {
                String phone = str(p, "phone");
                if (byPhone(phone).isEmpty()) return fail(out, 904, "no user has this phone");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[stand-in] SMS code for " + phone + ": " + code);
                out.put("checkCode", "");
                return gson.toJson(out);
            }
            case "sms/checkUserAuthCode.ajax": {
                String phone = str(p, "phone");
                if (!str(p, "authCode").equals(smsCodes.get(phone))) return fail(out, 901, "wrong code");
                smsCodes.remove(phone);
                out.put("userIDList", byPhone(phone));
                return gson.toJson(out);
            }
            default:
        }
        if (u == null) return fail(out, 101, "not logged in");
        switch (path) {
            case "collection/save2.ajax": {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("id", st.ids.incrementAndGet());
                x.put("msgId", str(p, "msgId"));
                x.put("contentType", num(p, "contentType"));
                x.put("content", str(p, "content"));
                x.put("sender", num(p, "sender"));
                x.put("senderName", str(p, "senderName"));
                x.put("source", str(p, "source"));
                x.put("lastUpdate", (int) Store.now());
                List<Map<String, Object>> l = collections.computeIfAbsent(u.id, k -> new ArrayList<>());
                l.removeIf(y -> !x.get("msgId").equals("") && x.get("msgId").equals(y.get("msgId")));
                l.add(0, x);
                return gson.toJson(out);
            }
            case "collection/get.ajax": {
                List<Map<String, Object>> l = collections.getOrDefault(u.id, Collections.emptyList());
                int size = num(p, "pageSize") > 0 ? num(p, "pageSize") : 20, from = Math.max(num(p, "pageNo") - 1, 0) * size;
                out.put("data", l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())));
                return gson.toJson(out);
            }
            case "collection/delete.ajax": {
                Set<String> ids = new LinkedHashSet<>();
                if (p.has("ids") && p.get("ids").isJsonArray()) for (JsonElement e : p.getAsJsonArray("ids")) ids.add(e.getAsString());
                collections.getOrDefault(u.id, new ArrayList<>()).removeIf(y -> ids.contains(String.valueOf(y.get("id"))));
                return gson.toJson(out);
            }
            case "search/collection.ajax": {
                List<Map<String, Object>> l = new ArrayList<>();
                String k = str(p, "keyword").toLowerCase();
                for (Map<String, Object> x : collections.getOrDefault(u.id, Collections.emptyList())) {
                    if (!k.isEmpty() && (x.get("content") + " " + x.get("senderName")).toLowerCase().contains(k) && l.size() < count(p)) l.add(x);
                }
                out.put("data", l);
                return gson.toJson(out);
            }
            case "search/message.ajax":
                out.put("data", searchMessages(u, str(p, "keyword"), count(p)));
                return gson.toJson(out);
            case "search/group.ajax":
                out.put("data", searchGroups(u, str(p, "keyword"), count(p), "D".equals(str(p, "type")) ? EGroupType.UserDiscards : EGroupType.UserGroup));
                return gson.toJson(out);
            case "search/person.ajax": {
                List<Map<String, Object>> l = new ArrayList<>();
                String k = str(p, "keyword").toLowerCase();
                for (Store.User x : st.data.users) {
                    if (k.isEmpty() || l.size() >= count(p)) continue;
                    if ((x.login + " " + x.name + " " + Users.n(x.nameEN) + " " + Users.spell(x.name) + " " + Users.n(x.phone)).toLowerCase().contains(k)) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("userId", x.id);
                        m.put("userName", x.name);
                        m.put("userNameEn", Users.n(x.nameEN));
                        m.put("fullSpell", Users.spell(x.name));
                        m.put("position", Users.n(x.position));
                        m.put("positionEn", Users.n(x.position));
                        m.put("phone", Users.n(x.phone));
                        m.put("telephone", Users.n(x.telephone));
                        m.put("shortNo", "");
                        m.put("departmentId", x.dept);
                        l.add(m);
                    }
                }
                out.put("data", l);
                return gson.toJson(out);
            }
            case "memo/get.ajax":
                out.put("memo", memos.getOrDefault(u.id, Collections.emptyMap()).getOrDefault(num(p, "targetId"), ""));
                return gson.toJson(out);
            case "memo/set.ajax":
                if (st.user(num(p, "targetId")) == null) return fail(out, 301, "unknown user");
                memos.computeIfAbsent(u.id, k -> new HashMap<>()).put(num(p, "targetId"), str(p, "memo"));
                return gson.toJson(out);
            case "ad/slide.ajax": {
                List<Map<String, Object>> l = new ArrayList<>();
                long since = p.has("timestamp") ? p.get("timestamp").getAsLong() : 0;
                if (since < st.loaded / 1000) {
                    for (Store.Ad a : st.data.ads) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("id", a.id);
                        m.put("state", 1);
                        m.put("picUri", srv.web.url() + "/data/" + a.image);
                        m.put("linkUrl", Users.n(a.url));
                        m.put("last", String.valueOf(st.loaded / 1000));
                        l.add(m);
                    }
                }
                out.put("slides", l);
                return gson.toJson(out);
            }
            case "ekp_wrapper/reqUserAuthToken.ajax": {
                Integer who = srv.web.ticketUser(str(p, "code"));
                if (who == null) return fail(out, 329, "invalid code");
                Store.User x = st.user(who);
                String token = UUID.randomUUID().toString();
                authTokens.put(token, x.id);
                out.put("loginName", x.login);
                out.put("authToken", token);
                out.put("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 300000)));
                return gson.toJson(out);
            }
            case "todo/list.ajax": {
                List<Map<String, Object>> l = new ArrayList<>();
                int type = num(p, "type") == 0 ? 1 : num(p, "type");
                for (Store.Todo t : st.data.todos) {
                    if (t.user != u.id || t.type != type) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", String.valueOf(t.id));
                    m.put("subject", t.subject);
                    m.put("url", Users.n(t.url));
                    m.put("creater", name(t.creater));
                    m.put("createTime", Users.n(t.time));
                    m.put("model", Users.n(t.model));
                    m.put("level", Users.n(t.level));
                    m.put("isLock", false);
                    l.add(m);
                }
                int size = num(p, "pageSize") > 0 ? num(p, "pageSize") : 20, from = Math.max(num(p, "pageNo") - 1, 0) * size;
                out.put("data", l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())));
                return gson.toJson(out);
            }
            case "todo/count.ajax": {
                int todo = 0, toread = 0;
                for (Store.Todo t : st.data.todos) {
                    if (t.user == u.id && t.type == 1) todo++;
                    if (t.user == u.id && t.type == 2) toread++;
                }
                out.put("todo", todo);
                out.put("toread", toread);
                return gson.toJson(out);
            }
            case "meeting/login.ajax": {
                // the meeting service's login for the user and the conference: its address and app id from the data file
                if (str(p, "confId").isEmpty()) return fail(out, 1, "no conference id");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sUserId", u.id);
                m.put("serverUrl", st.data.config.getOrDefault("meeting_server_url", ""));
                m.put("appId", st.data.config.getOrDefault("meeting_app_id", ""));
                m.put("secret", "");
                m.put("token", UUID.randomUUID().toString());
                m.put("pwd", "");
                out.put("data", m);
                return gson.toJson(out);
            }
            case "meeting/detail.ajax":
                return fail(out, 1, "no meeting service");
            default:
        }
        return mail(u, path, p, out);
    }

    private String mail(Store.User u, String path, JsonObject p, Map<String, Object> out) {
        switch (path) {
            case "email_getaway/sendEmail":
            case "email_getaway/replyEmail":
            case "email_getaway/forewordEmail": {
                if (!path.endsWith("sendEmail") && !mails.containsKey(str(p, "messageUID"))) return fail(out, 404, "no such mail");
                Mail m = new Mail();
                m.uid = UUID.randomUUID().toString();
                m.from = str(p, "fromAddress").isEmpty() ? Users.n(u.email) : str(p, "fromAddress");
                m.to.addAll(addresses(p, "toAddress"));
                m.cc.addAll(addresses(p, "ccAddress"));
                List<String> bcc = addresses(p, "bccAddress");
                m.subject = str(p, "subject");
                m.content = str(p, "content");
                m.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                if (p.has("attachFiles") && p.get("attachFiles").isJsonArray()) {
                    for (JsonElement e : p.getAsJsonArray("attachFiles")) {
                        Map<String, Object> a = new LinkedHashMap<>();
                        a.put("name", str(e.getAsJsonObject(), "name"));
                        a.put("url", str(e.getAsJsonObject(), "url"));
                        byte[] b = srv.files.res.get(str(e.getAsJsonObject(), "url"));
                        a.put("size", b == null ? 0 : b.length);
                        m.attachments.add(a);
                    }
                }
                if (!path.endsWith("sendEmail")) m.attachments.addAll(mails.get(str(p, "messageUID")).attachments);
                mails.put(m.uid, m);
                String sendUUID = UUID.randomUUID().toString();
                Set<Integer> to = new LinkedHashSet<>();
                List<String> all = new ArrayList<>(m.to);
                all.addAll(m.cc);
                all.addAll(bcc);
                for (String a : all) for (Store.User x : st.data.users) if (a.equalsIgnoreCase(Users.n(x.email))) to.add(x.id);
                int app = appId("KK_InnerApp_Mail");
                boolean ok = !all.isEmpty();
                later.schedule(() -> {
                    push(u.id, app, m.subject, 0, ("11" + (ok ? "1" : "0") + sendUUID).getBytes(StandardCharsets.UTF_8));
                    for (int x : to) push(x, app, m.subject, 1, ("10" + m.uid).getBytes(StandardCharsets.UTF_8));
                }, 1, TimeUnit.SECONDS);
                out.put("error", sendUUID); // the app reads the send's id from "error"
                return gson.toJson(out);
            }
            case "email_getaway/getEmail": {
                Mail m = mails.get(str(p, "messageUID"));
                if (m == null) return fail(out, 404, "no such mail");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("fromAddress", m.from);
                d.put("priority", m.important.isEmpty() ? 3 : 1);
                d.put("subject", m.subject);
                d.put("contentRemark", m.content.length() > 100 ? m.content.substring(0, 100) : m.content);
                d.put("sendDate", m.date);
                d.put("contentUrl", srv.web.url() + "/mail/" + m.uid + "?token=" + srv.web.ticket(u.id));
                d.put("toAddress", m.to);
                d.put("ccAddress", m.cc);
                d.put("attachments", m.attachments);
                out.put("data", d);
                return gson.toJson(out);
            }
            case "email_getaway/flagEmail":
            case "email_getaway/markImportant": {
                Mail m = mails.get(str(p, "messageUID"));
                if (m == null) return fail(out, 404, "no such mail");
                String who = str(p, "emailAddress").isEmpty() ? Users.n(u.email) : str(p, "emailAddress");
                if (path.endsWith("flagEmail") && "1".equals(str(p, "status"))) m.read.add(who);
                else if (path.endsWith("flagEmail")) m.read.remove(who);
                else m.important.add(who);
                return gson.toJson(out);
            }
            case "email_getaway/getEmailConfig":
                out.put("data", Collections.singletonMap("remainDays", mailConfig.getOrDefault(u.id, "3")));
                return gson.toJson(out);
            case "email_getaway/setEmailConfig":
                mailConfig.put(u.id, str(p, "remainDays").isEmpty() ? "3" : str(p, "remainDays"));
                return gson.toJson(out);
            case "userMgr/setAlertMsgFlag": {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : new String[]{"type", "key"}) m.put(k, str(p, k));
                for (String k : new String[]{"alert", "alert_sound", "alert_shake"}) if (p.has(k)) m.put(k, num(p, k));
                alertFlags.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).merge(str(p, "type") + "/" + str(p, "key"), m, (a, b) -> {
                    a.putAll(b);
                    return a;
                });
                return gson.toJson(out);
            }
            case "userMgr/getAlertMsgFlag": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> m : alertFlags.getOrDefault(u.id, Collections.emptyMap()).values()) {
                    if (m.get("type").equals(str(p, "type")) && (str(p, "key").isEmpty() || m.get("key").equals(str(p, "key")))) l.add(m);
                }
                out.put("data", l);
                return gson.toJson(out);
            }
            default:
                return null;
        }
    }

    /** The mail page the app opens (contentUrl). */
    synchronized String mailHtml(String uid) {
        Mail m = mails.get(uid);
        return m == null ? null : "<html><body><h3>" + WebServer.esc(m.subject) + "</h3><pre>" + WebServer.esc(m.content) + "</pre></body></html>";
    }

    private List<Map<String, Object>> searchMessages(Store.User u, String key, int count) {
        Map<Integer, Map<String, Object>> bySession = new LinkedHashMap<>();
        for (SessionMessage m : srv.chat.search(u, key, 0)) {
            Map<String, Object> s = bySession.get(m.sessionID);
            if (s == null) {
                if (bySession.size() >= count) continue;
                SessionInfo i = srv.chat.info(m.sessionID, u.id);
                s = new LinkedHashMap<>();
                s.put("sessionId", i.sessionID);
                s.put("sessionType", i.sessionType.value());
                s.put("typeId", i.typeID);
                s.put("creater", i.creater);
                s.put("typeName", i.typeName);
                s.put("createrName", i.createrName);
                s.put("message", new ArrayList<Map<String, Object>>());
                bySession.put(m.sessionID, s);
            }
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("contentType", m.contentType.value());
            x.put("msgId", m.msgID);
            x.put("msgIdx", m.msgIdx);
            x.put("sender", m.sender);
            x.put("senderName", m.senderName);
            x.put("sendTime", (int) m.sendTime);
            x.put("content", new String(m.content, StandardCharsets.UTF_8));
            @SuppressWarnings("unchecked") List<Map<String, Object>> l = (List<Map<String, Object>>) s.get("message");
            l.add(x);
        }
        return new ArrayList<>(bySession.values());
    }

    private List<Map<String, Object>> searchGroups(Store.User u, String key, int count, EGroupType type) {
        List<Map<String, Object>> l = new ArrayList<>();
        String k = key.toLowerCase();
        synchronized (srv.chat) {
            for (Chat.ChatGroup g : srv.chat.groups.values()) {
                if (k.isEmpty() || l.size() >= count || g.info.groupType != type || g.info.groupState != EState.Valid || !g.members.contains(u.id)) continue;
                String match = null;
                for (int id : g.members) if (st.user(id) != null && st.user(id).name.toLowerCase().contains(k)) match = st.user(id).name;
                boolean byName = g.info.groupName.toLowerCase().contains(k);
                if (!byName && match == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("groupId", g.info.groupID);
                m.put("groupName", g.info.groupName);
                m.put("userName", match == null ? "" : match);
                m.put("type", byName ? 1 : 0);
                l.add(m);
            }
        }
        return l;
    }

    /** The user of a scan-code login token given out here (the login accepts it as the password). */
    synchronized Integer authTokenUser(String token) { return authTokens.get(token); }

    private List<Integer> byPhone(String phone) {
        List<Integer> l = new ArrayList<>();
        for (Store.User x : st.data.users) if (!phone.isEmpty() && phone.equals(x.phone)) l.add(x.id);
        return l;
    }

    private String name(int user) { return st.user(user) == null ? "" : st.user(user).name; }

    private String fail(Map<String, Object> out, int code, String msg) {
        out.put("retCode", code);
        out.put("error", msg);
        return gson.toJson(out);
    }

    private static List<String> addresses(JsonObject p, String k) {
        List<String> l = new ArrayList<>();
        if (!p.has(k)) return l;
        JsonElement e = p.get(k);
        if (e.isJsonArray()) for (JsonElement x : (JsonArray) e) l.add(x.getAsString());
        else for (String x : e.getAsString().split("[,;]")) if (!x.trim().isEmpty()) l.add(x.trim());
        return l;
    }

    private static String str(JsonObject p, String k) {
        return p.has(k) && !p.get(k).isJsonNull() && p.get(k).isJsonPrimitive() ? p.get(k).getAsString() : "";
    }

    private static int num(JsonObject p, String k) {
        try {
            return p.has(k) && p.get(k).isJsonPrimitive() ? Integer.parseInt(p.get(k).getAsString().trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int count(JsonObject p) { return num(p, "count") > 0 ? num(p, "count") : 20; }

    void stop() { later.shutdownNow(); }
}
