/*
 * Stand-in of the company's server (test code, not shipped in the app): the message sessions.
 * KK::MessageSession (session list and info, history, read index, recall, read reports, top, switches,
 * custom emoji), KK::P2PMessage (one-to-one messages, contacts), KK::GroupMessage (groups, members,
 * admins, join applications, group messages), KK::BroadcastMessage, KK::SMSMessage and KK::PublicService.
 * A message is kept for history and pushed to the callbacks of the other members' sessions (and the
 * sender's other devices); group changes are posted into the group as the app's event messages. A user's
 * SMS (the data file's) come in the user's SMS session; an app's messages to a user (pushAppMessage, the
 * data file's to-dos and app notices) in the user's session of that app.
 */
package com.lorretec.easymi.server;

import KK.*;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Chat {

    static final class Msg {
        final SessionMessage m;
        boolean canceled;
        /** Recipients of a message that asks for read reports ("A1"), and whether each has read it. */
        final Map<Integer, Boolean> reports = new LinkedHashMap<>();

        Msg(SessionMessage m) { this.m = m; }
    }

    static final class Conv {
        final int id, typeID, creater;
        final EMessageSessionType type;
        final List<Msg> msgs = new ArrayList<>();
        final Map<Integer, Integer> read = new HashMap<>();
        final Map<Integer, Long> top = new HashMap<>();
        final Map<Integer, String> config = new HashMap<>();
        final Set<Integer> off = new HashSet<>();
        long active;

        Conv(int id, EMessageSessionType type, int typeID, int creater) {
            this.id = id;
            this.type = type;
            this.typeID = typeID;
            this.creater = creater;
        }
    }

    /** A group or discussion: its info as the app gets it, members, admins, and the users who left it. */
    static final class ChatGroup {
        final GroupInfo6 info;
        final Set<Integer> members = new LinkedHashSet<>(), admins = new LinkedHashSet<>(), left = new LinkedHashSet<>();

        ChatGroup(GroupInfo6 info) { this.info = info; }
    }


    private final StandInServer srv;
    private final Store st;
    private final Map<Integer, Conv> convs = new LinkedHashMap<>();
    private final Map<Integer, Msg> byId = new HashMap<>();
    final Map<Integer, ChatGroup> groups = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> contacts = new HashMap<>(), contactGroups = new HashMap<>();
    private final Map<Integer, Long> contactVersions = new HashMap<>();
    private final Map<Integer, List<CustomEmoji>> emojis = new HashMap<>();
    private final Map<Integer, Set<Integer>> subscriptions = new HashMap<>();
    private final Map<Integer, Map<Integer, Integer>> broadcastReceivers = new HashMap<>();
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in pushes");
        t.setDaemon(true);
        return t;
    });

    Chat(StandInServer srv) {
        this.srv = srv;
        this.st = srv.store;
        for (Store.Group g : st.data.groups) {
            ChatGroup x = newGroup(g.id, g.name, g.owner, g.type == 1 ? EGroupType.UserDiscards : EGroupType.UserGroup);
            x.info.bulletin = g.bulletin;
            x.info.desc = g.desc;
            x.info.grouConfig = g.config;
            x.members.add(g.owner);
            x.members.addAll(g.members);
            x.admins.addAll(g.admins);
        }
        for (Store.Service s : st.data.services) subscriptions.put(s.id, new LinkedHashSet<>());
        for (Store.Broadcast b : st.data.broadcasts) broadcast(b);
        for (Store.Sms m : st.data.sms) sms(m);
        for (Store.Todo t : st.data.todos) {
            if (st.app(t.app) != null) appMessage(t.user, st.app(t.app), t.subject, name(st.user(t.creater)) + " " + Users.n(t.time));
        }
        for (Store.AppNotice n : st.data.appNotices) {
            for (Store.User u : st.data.users) {
                if (st.app(n.app) != null && (n.users.isEmpty() || n.users.contains(u.id))) appMessage(u.id, st.app(n.app), n.title, n.content);
            }
        }
    }

    private synchronized ChatGroup newGroup(int id, String name, int owner, EGroupType type) {
        Store.User o = st.user(owner);
        Conv c = conv(type == EGroupType.UserGroup ? EMessageSessionType.Group : EMessageSessionType.Discuss, id, owner);
        GroupInfo6 i = new GroupInfo6(id, name, name, name, owner, name(o), nameEN(o), name(o), EState.Valid, type, "", "", 500, "",
                c.id, System.currentTimeMillis(), 0, new GroupBizInfo(), new HashMap<>());
        ChatGroup g = new ChatGroup(i);
        groups.put(id, g);
        return g;
    }

    private Conv conv(EMessageSessionType type, int typeID, int creater) {
        Conv c = new Conv(st.ids.incrementAndGet(), type, typeID, creater);
        convs.put(c.id, c);
        return c;
    }

    private static String name(Store.User u) { return u == null ? "" : u.name; }

    private static String nameEN(Store.User u) { return u == null ? "" : Users.n(u.nameEN); }

    private Store.User me(Ice.Current c) { return srv.users.me(c); }

    // ---- sessions and messages

    private synchronized Set<Integer> members(Conv c) {
        Set<Integer> s = new LinkedHashSet<>();
        if (c.type == EMessageSessionType.Group || c.type == EMessageSessionType.Discuss) {
            ChatGroup g = groups.get(c.typeID);
            if (g != null) s.addAll(g.members);
        } else {
            s.add(c.creater);
            if (c.type == EMessageSessionType.P2P) s.add(c.typeID);
        }
        return s;
    }

    private synchronized Conv p2p(int a, int b) {
        for (Conv c : convs.values()) {
            if (c.type == EMessageSessionType.P2P && (c.creater == a && c.typeID == b || c.creater == b && c.typeID == a)) return c;
        }
        return conv(EMessageSessionType.P2P, b, a);
    }

    private synchronized Conv own(EMessageSessionType type, int typeID, int user) {
        for (Conv c : convs.values()) {
            if (c.type == type && c.typeID == typeID && c.creater == user) return c;
        }
        return conv(type, typeID, user);
    }

    /** The session of the request, if the caller is one of its members. */
    private synchronized Conv mine(int sessionID, Store.User u) {
        Conv c = convs.get(sessionID);
        if (c == null || !members(c).contains(u.id) && c.msgs.isEmpty()) throw new Servant.Refused(601);
        return c;
    }

    /** Stores a message in a session: its id, index and time come from the server. */
    private synchronized Msg post(Conv c, SessionMessage in, Store.User from, int deviceID) {
        SessionMessage m = (SessionMessage) in.clone();
        m.msgID = st.ids.incrementAndGet();
        m.sessionID = c.id;
        m.sessionType = c.type;
        m.msgIdx = c.msgs.size() + 1;
        m.sendTime = Store.now();
        m.deviceID = deviceID;
        m.sender = from == null ? 0 : from.id;
        m.senderName = from == null ? "" : from.name;
        m.senderNameEN = nameEN(from);
        m.senderNameTC = name(from);
        m.senderDepartment = from == null ? 0 : from.dept;
        if (m.content == null) m.content = new byte[0];
        if (m.msgFlag == null) m.msgFlag = "";
        if (m.notifyMsg == null) m.notifyMsg = "";
        if (c.type != EMessageSessionType.P2P) m.receiver = c.typeID;
        Msg x = new Msg(m);
        if ("A1".equals(m.msgFlag)) {
            for (int u : members(c)) if (u != m.sender) x.reports.put(u, false);
        }
        c.msgs.add(x);
        c.active = Math.max(System.currentTimeMillis(), c.active + 1);
        if (from != null) c.read.put(from.id, m.msgIdx);
        byId.put(m.msgID, x);
        return x;
    }

    /** Pushes a message to every member's sessions but the one it came from; a report asker hears how many got it. */
    private void deliver(Conv c, Msg x, Router.Session from) {
        for (int u : members(c)) {
            for (Router.Session s : srv.router.of(u)) {
                if (s != from) s.callback.begin_notifyUserMsg(x.m);
            }
        }
        if (!x.reports.isEmpty()) {
            later.schedule(() -> {
                for (Router.Session s : srv.router.of(x.m.sender)) {
                    s.callback.begin_notifyMsgState(x.m.msgID, EMsgState.Sended, x.reports.size(), c.id);
                }
            }, 1, TimeUnit.SECONDS);
        }
    }

    /** A message the server itself writes into a session (group events, notices). */
    private Msg event(Conv c, Store.User actor, EContentType type, Object content) {
        SessionMessage m = new SessionMessage();
        m.msgType = type == EContentType.Event ? EMessageType.System : EMessageType.Common;
        m.contentType = type;
        m.content = (content instanceof String ? (String) content : new Gson().toJson(content)).getBytes(StandardCharsets.UTF_8);
        Msg x = post(c, m, actor, 0);
        deliver(c, x, null);
        return x;
    }

    static Map<String, Object> text(String s) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("type", 0);
        item.put("text", s);
        return Collections.singletonMap("content", Collections.singletonList(item));
    }

    /** The message as a reader gets it: a recalled one is the recall event. */
    private SessionMessage out(Msg x) {
        if (!x.canceled) return x.m;
        SessionMessage m = (SessionMessage) x.m.clone();
        m.msgType = EMessageType.System;
        m.contentType = EContentType.Event;
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("event", "CancelMessage");
        e.put("msgID", m.msgID);
        e.put("msgIdex", m.msgIdx);
        e.put("byAdmin", 0);
        m.content = new Gson().toJson(e).getBytes(StandardCharsets.UTF_8);
        return m;
    }

    private synchronized SessionMessage[] range(Conv c, int from, int count) {
        List<SessionMessage> l = new ArrayList<>();
        for (int i = Math.max(from, 1); i <= c.msgs.size() && (count <= 0 || l.size() < count); i++) l.add(out(c.msgs.get(i - 1)));
        return l.toArray(new SessionMessage[0]);
    }

    synchronized SessionInfo info(Conv c, int user) {
        SessionInfo i = new SessionInfo();
        i.sessionID = c.id;
        i.sessionType = c.type;
        i.typeID = c.typeID;
        i.creater = c.creater;
        Store.User cu = st.user(c.creater);
        i.createrName = name(cu);
        i.createrNameEN = nameEN(cu);
        i.createrNameTC = name(cu);
        String n = "";
        if (c.type == EMessageSessionType.P2P) n = name(st.user(c.typeID));
        else if (groups.containsKey(c.typeID) && (c.type == EMessageSessionType.Group || c.type == EMessageSessionType.Discuss)) n = groups.get(c.typeID).info.groupName;
        else if (c.type == EMessageSessionType.Service && st.service(c.typeID) != null) n = st.service(c.typeID).name;
        else if (c.type == EMessageSessionType.App && st.app(c.typeID) != null) n = st.app(c.typeID).name;
        else if (c.type == EMessageSessionType.SMS && !c.msgs.isEmpty()) n = c.msgs.get(c.msgs.size() - 1).m.senderName;
        i.typeName = i.typeNameEN = i.typeNameTC = n;
        if (c.type == EMessageSessionType.P2P) i.typeNameEN = nameEN(st.user(c.typeID));
        else if (c.type == EMessageSessionType.Service && st.service(c.typeID) != null) i.typeNameEN = Users.n(st.service(c.typeID).nameEN);
        i.maxMessageIndex = c.msgs.size();
        i.userReadIndex = c.read.containsKey(user) ? c.read.get(user) : 0;
        i.activeTime = c.active;
        i.setTopTime = c.top.containsKey(user) ? c.top.get(user) : 0;
        i.pMsgOffFlag = i.mMsgOffFlag = c.off.contains(user) ? EState.Valid : EState.InValid;
        boolean member = members(c).contains(user);
        if (c.type == EMessageSessionType.Service) member = subscriptions.getOrDefault(c.typeID, Collections.emptySet()).contains(user);
        i.memberState = member ? EState.Valid : EState.InValid;
        i.userConfig = c.config.getOrDefault(user, "");
        i.atState = EState.InValid;
        i.contentType = EContentType.Text;
        i.lastMessage = new byte[0];
        i.senderName = i.senderNameEN = i.senderNameTC = "";
        if (!c.msgs.isEmpty()) {
            SessionMessage m = out(c.msgs.get(c.msgs.size() - 1));
            i.contentType = m.contentType;
            i.lastMessage = m.content;
            i.lastSender = m.sender;
            i.senderName = m.senderName;
            i.senderNameEN = m.senderNameEN;
            i.senderNameTC = m.senderNameTC;
            i.senderDepartment = m.senderDepartment;
            i.lastMsgTime = m.sendTime;
        }
        for (int k = i.userReadIndex; k < c.msgs.size(); k++) {
            SessionMessage m = c.msgs.get(k).m;
            if (m.atMemberIDList != null) {
                for (int a : m.atMemberIDList) {
                    if (a == user || a == -1) {
                        i.atState = EState.Valid;
                        i.atMsgID = m.msgID;
                        i.atMsgIndex = m.msgIdx;
                    }
                }
            }
        }
        return i;
    }

    synchronized SessionInfo info(int sessionID, int user) { return info(convs.get(sessionID), user); }

    synchronized SessionMessage[] history(int sessionID) { return range(convs.get(sessionID), 1, 0); }

    synchronized GetSessionListResponse getSessionListNew(GetSessionListRequestNew r, Ice.Current c) {
        Store.User u = me(c);
        List<Conv> l = new ArrayList<>();
        for (Conv x : convs.values()) {
            if (!x.msgs.isEmpty() && x.active > r.lastUpdate && (members(x).contains(u.id) || x.read.containsKey(u.id))) l.add(x);
        }
        l.sort((a, b) -> Long.compare(a.active, b.active));
        List<SessionInfo> out = new ArrayList<>();
        for (int k = Math.max(r.offset, 0); k < l.size() && (r.count <= 0 || out.size() < r.count); k++) out.add(info(l.get(k), u.id));
        return new GetSessionListResponse(0, out.toArray(new SessionInfo[0]));
    }

    synchronized GetSessionInfoResponse getSessionInfo(GetSessionInfoRequest r, Ice.Current c) {
        Store.User u = me(c);
        List<SessionInfo> l = new ArrayList<>();
        for (int id : r.sessionIDList) if (convs.containsKey(id)) l.add(info(mine(id, u), u.id));
        return new GetSessionInfoResponse(0, l.toArray(new SessionInfo[0]));
    }

    synchronized GetSessionInfoResponse6 getSessionInfo6(GetSessionInfoRequest6 r, Ice.Current c) {
        Store.User u = me(c);
        Conv x;
        switch (r.sessionType) {
            case P2P:
                if (st.user(r.typeID) == null) throw new Servant.Refused(301);
                x = p2p(u.id, r.typeID);
                break;
            case Group:
            case Discuss:
                ChatGroup g = groups.get(r.typeID);
                if (g == null) throw new Servant.Refused(602);
                x = convs.get(g.info.sessionID);
                break;
            default:
                x = own(r.sessionType, r.typeID, u.id);
        }
        return new GetSessionInfoResponse6(0, info(x, u.id));
    }

    synchronized GetSessionMessageResponse getSessionMessage(GetSessionMessageRequest r, Ice.Current c) {
        Conv x = mine(r.sessionID, me(c));
        return new GetSessionMessageResponse(0, x.msgs.size(), range(x, r.msgIdx, r.count));
    }

    synchronized GetMessageResponse getMessage(GetMessageRequest r, Ice.Current c) {
        Conv x = mine(r.sessionID, me(c));
        Msg m = byId.get(r.msgID);
        if (m == null || m.m.sessionID != x.id) throw new Servant.Refused(603);
        return new GetMessageResponse(0, out(m));
    }

    synchronized GetHistoryMessageResponse getHistoryMessage(GetHistoryMessageRequest r, Ice.Current c) {
        Conv x = mine(r.sessionID, me(c));
        List<SessionMessage> l = new ArrayList<>();
        for (int k = x.msgs.size() - 1; k >= 0 && (r.count <= 0 || l.size() < r.count); k--) {
            if (r.sendTime <= 0 || x.msgs.get(k).m.sendTime < r.sendTime) l.add(0, out(x.msgs.get(k)));
        }
        return new GetHistoryMessageResponse(0, l.toArray(new SessionMessage[0]));
    }

    ReadSessionMessageResponse readSessionMessage(ReadSessionMessageRequest r, Ice.Current c) {
        return new ReadSessionMessageResponse(0, read(r.sessionID, r.maxMsgIdx, c));
    }

    /** Moves the reader's read index forward and tells the reader's other devices. */
    int read(int sessionID, int idx, Ice.Current c) {
        Store.User u = me(c);
        Conv x;
        int max;
        synchronized (this) {
            x = mine(sessionID, u);
            max = Math.min(Math.max(idx, x.read.getOrDefault(u.id, 0)), x.msgs.size());
            x.read.put(u.id, max);
        }
        Router.Session self = srv.router.session(c);
        for (Router.Session s : srv.router.of(u.id)) {
            if (s != self) s.callback.begin_notifyReadMsg(u.id, x.id, max);
        }
        return max;
    }

    synchronized SetSessionConfigResponse setSessionConfig(SetSessionConfigRequest r, Ice.Current c) {
        Store.User u = me(c);
        Conv x = mine(r.sessionID, u);
        StringBuilder b = new StringBuilder(x.config.getOrDefault(u.id, ""));
        String v = r.sessionConfig == null ? "" : r.sessionConfig;
        int begin = Math.max(r.posBegin, 0), end = Math.max(r.posEnd, begin + v.length());
        while (b.length() < end) b.append('0');
        b.replace(begin, begin + v.length(), v);
        x.config.put(u.id, b.toString());
        x.active = Math.max(System.currentTimeMillis(), x.active + 1);
        return new SetSessionConfigResponse(0);
    }

    synchronized SetTopSessionResponse setTopSession(SetTopSessionRequest r, Ice.Current c) {
        Store.User u = me(c);
        Conv x = mine(r.sessionID, u);
        long t = Store.now();
        x.top.put(u.id, t);
        return new SetTopSessionResponse(0, t);
    }

    synchronized CancelTopSessionResponse cancelTopSession(CancelTopSessionRequest r, Ice.Current c) {
        Store.User u = me(c);
        mine(r.sessionID, u).top.remove(u.id);
        return new CancelTopSessionResponse(0);
    }

    synchronized SwitchMessageOffResponse switchMessageOff(SwitchMessageOffRequest r, Ice.Current c) {
        Store.User u = me(c);
        mine(r.sessionID, u).off.add(u.id);
        return new SwitchMessageOffResponse(0);
    }

    synchronized SwitchMessageOnResponse switchMessageOn(SwitchMessageOnRequest r, Ice.Current c) {
        Store.User u = me(c);
        mine(r.sessionID, u).off.remove(u.id);
        return new SwitchMessageOnResponse(0);
    }

    /** Recall: only the sender, within the seconds of the setting kk_config_message_cancel_expire (0: never, below 0: always). */
    synchronized CancelMessageResponse cancelMessage(CancelMessageRequest r, Ice.Current c) {
        Store.User u = me(c);
        Msg m = byId.get(r.msgID);
        if (m == null || m.m.sessionID != r.sessionID) throw new Servant.Refused(603);
        if (m.m.sender != u.id) throw new Servant.Refused(604);
        long expire = Long.parseLong(st.data.config.getOrDefault("kk_config_message_cancel_expire", "120").trim());
        if (expire == 0 || expire > 0 && Store.now() - m.m.sendTime >= expire) throw new Servant.Refused(606);
        m.canceled = true;
        convs.get(r.sessionID).active = System.currentTimeMillis();
        return new CancelMessageResponse(0);
    }

    // ---- read reports

    SendMessageReportResponse sendMessageReport(SendMessageReportRequest r, Ice.Current c) {
        Store.User u = me(c);
        Map<Integer, List<Map<String, Object>>> bySender = new HashMap<>();
        synchronized (this) {
            for (int id : r.msgIDList) {
                Msg m = byId.get(id);
                if (m == null || !m.reports.containsKey(u.id) || m.reports.get(u.id)) continue;
                m.reports.put(u.id, true);
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("sessionID", m.m.sessionID);
                e.put("msgID", m.m.msgID);
                e.put("unReadCount", unread(m));
                bySender.computeIfAbsent(m.m.sender, k -> new ArrayList<>()).add(e);
            }
        }
        for (Map.Entry<Integer, List<Map<String, Object>>> e : bySender.entrySet()) {
            String json = new Gson().toJson(Collections.singletonMap("messageReportList", e.getValue()));
            for (Router.Session s : srv.router.of(e.getKey())) s.callback.begin_notifyEvent("IM_MESSAGE_REPORT_NEW", json);
        }
        return new SendMessageReportResponse(0);
    }

    private static int unread(Msg m) {
        int n = 0;
        for (boolean b : m.reports.values()) if (!b) n++;
        return n;
    }

    private Msg reported(int msgID, Store.User u) {
        Msg m = byId.get(msgID);
        if (m == null || !members(convs.get(m.m.sessionID)).contains(u.id)) throw new Servant.Refused(603);
        return m;
    }

    synchronized GetMsgReportUnReadCountResponse getMsgReportUnReadCount(GetMsgReportUnReadCountRequest r, Ice.Current c) {
        Store.User u = me(c);
        List<MsgReportInfo> l = new ArrayList<>();
        for (int id : r.msgIDList) {
            Msg m = reported(id, u);
            l.add(new MsgReportInfo(id, 1, m.reports.size(), unread(m), new HashMap<>()));
        }
        return new GetMsgReportUnReadCountResponse(0, l.toArray(new MsgReportInfo[0]));
    }

    synchronized GetMessageReportResponse6 getMessageReport6(GetMessageReportRequest6 r, Ice.Current c) {
        Msg m = reported(r.msgID, me(c));
        List<MessageReport6> l = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> e : m.reports.entrySet()) {
            if (e.getValue() == (r.readFlag == 1)) l.add(report6(e.getKey(), e.getValue()));
        }
        int from = Math.min(Math.max(r.offset, 0), l.size());
        return new GetMessageReportResponse6(0, l.subList(from, r.count > 0 ? Math.min(from + r.count, l.size()) : l.size())
                .toArray(new MessageReport6[0]));
    }

    synchronized SearchMessageReportResponse searchMessageReport(SearchMessageReportRequest r, Ice.Current c) {
        Msg m = reported(r.msgID, me(c));
        String k = r.keyword == null ? "" : r.keyword.toLowerCase();
        List<MessageReport6> l = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> e : m.reports.entrySet()) {
            Store.User u = st.user(e.getKey());
            if (u != null && (u.name + " " + u.login + " " + Users.spell(u.name)).toLowerCase().contains(k)) l.add(report6(u.id, e.getValue()));
        }
        return new SearchMessageReportResponse(0, l.toArray(new MessageReport6[0]));
    }

    private MessageReport6 report6(int user, boolean read) {
        Store.User u = st.user(user);
        return new MessageReport6(user, name(u), nameEN(u), name(u), u == null ? 0 : u.dept, read ? 1 : 0, new HashMap<>());
    }

    synchronized GetMessageReportResponse getMessageReport(GetMessageReportRequest r, Ice.Current c) {
        Msg m = reported(r.msgID, me(c));
        List<MessageReport> l = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> e : m.reports.entrySet()) {
            Store.User u = st.user(e.getKey());
            l.add(new MessageReport(e.getKey(), name(u), nameEN(u), name(u), u == null ? 0 : u.dept, e.getValue() ? "1" : "0", "0", m.m.sendTime));
        }
        return new GetMessageReportResponse(0, r.msgID, EMsgState.Sended, l.toArray(new MessageReport[0]));
    }

    // ---- custom emoji

    synchronized SaveCustomEmojiResponse saveCustomEmoji(SaveCustomEmojiRequest r, Ice.Current c) {
        List<CustomEmoji> l = emojis.computeIfAbsent(me(c).id, k -> new ArrayList<>());
        l.removeIf(e -> e.identify.equals(r.emoji.identify));
        CustomEmoji e = (CustomEmoji) r.emoji.clone();
        e.sortId = l.size() + 1;
        e.lastUpdate = System.currentTimeMillis();
        if (e.ext == null) e.ext = new HashMap<>();
        l.add(e);
        return new SaveCustomEmojiResponse(0, e.sortId);
    }

    synchronized RemoveCustomEmojiResponse removeCustomEmoji(RemoveCustomEmojiRequest r, Ice.Current c) {
        List<CustomEmoji> l = emojis.computeIfAbsent(me(c).id, k -> new ArrayList<>());
        Set<String> ids = new HashSet<>(java.util.Arrays.asList(r.identifyList));
        l.removeIf(e -> ids.contains(e.identify));
        return new RemoveCustomEmojiResponse(0);
    }

    synchronized QueryCustomEmojiResponse queryCustomEmoji(QueryCustomEmojiRequest r, Ice.Current c) {
        me(c);
        for (List<CustomEmoji> l : emojis.values()) {
            for (CustomEmoji e : l) if (e.identify.equals(r.identify)) return new QueryCustomEmojiResponse(0, e.uri);
        }
        throw new Servant.Refused(603);
    }

    synchronized SortCustomEmojiResponse sortCustomEmoji(SortCustomEmojiRequest r, Ice.Current c) {
        List<CustomEmoji> l = emojis.computeIfAbsent(me(c).id, k -> new ArrayList<>());
        List<String> order = java.util.Arrays.asList(r.identifyList);
        long v = System.currentTimeMillis();
        for (CustomEmoji e : l) {
            int k = order.indexOf(e.identify);
            e.sortId = k < 0 ? order.size() + l.indexOf(e) + 1 : k + 1;
            e.lastUpdate = v;
        }
        l.sort((a, b) -> Integer.compare(a.sortId, b.sortId));
        return new SortCustomEmojiResponse(0, l.toArray(new CustomEmoji[0]));
    }

    synchronized GetCustomEmojiListResponse getCustomEmojiList(GetCustomEmojiListRequest r, Ice.Current c) {
        List<CustomEmoji> l = new ArrayList<>();
        for (CustomEmoji e : emojis.computeIfAbsent(me(c).id, k -> new ArrayList<>())) if (e.lastUpdate > r.lastUpdate) l.add(e);
        return new GetCustomEmojiListResponse(0, l.toArray(new CustomEmoji[0]));
    }

    /** Messages of the caller's sessions whose text holds the key (search/message.ajax). */
    synchronized List<SessionMessage> search(Store.User u, String key, int sessionID) {
        List<SessionMessage> l = new ArrayList<>();
        String k = key == null ? "" : key.toLowerCase();
        for (Conv x : convs.values()) {
            if (sessionID != 0 && x.id != sessionID || !members(x).contains(u.id)) continue;
            for (Msg m : x.msgs) {
                if (!m.canceled && !k.isEmpty() && plain(m.m).toLowerCase().contains(k)) l.add(m.m);
            }
        }
        return l;
    }

    /** The readable text of a message: the "text" items of its JSON content, else the content itself. */
    static String plain(SessionMessage m) {
        String s = new String(m.content, StandardCharsets.UTF_8);
        StringBuilder b = new StringBuilder();
        java.util.regex.Matcher x = java.util.regex.Pattern.compile("\"(?:text|title|name|content)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(s);
        while (x.find()) b.append(x.group(1)).append(' ');
        return b.length() > 0 ? b.toString() : s;
    }

    // ---- P2PMessage

    final class P2P {
        SendUserMessageResponse sendUserMessage(SendUserMessageRequest r, Ice.Current c) {
            Store.User u = me(c);
            Router.Session s = srv.router.session(c);
            if (st.user(r.message.receiver) == null) throw new Servant.Refused(611);
            Conv x = p2p(u.id, r.message.receiver);
            Msg m = post(x, r.message, u, s.deviceID);
            deliver(x, m, s);
            return new SendUserMessageResponse(0, m.m.msgID, x.id, m.m.msgIdx, m.m.msgIdx, m.m.sendTime);
        }

        ReadUserMessageResponse readUserMessage(ReadUserMessageRequest r, Ice.Current c) {
            return new ReadUserMessageResponse(0, read(r.sessionID, r.maxMsgIdx, c));
        }

        GetUserMessageResponse getHistoryMessage(GetUserMessageRequest r, Ice.Current c) {
            Conv x = p2p(me(c).id, r.contactID);
            synchronized (Chat.this) {
                return new GetUserMessageResponse(0, x.msgs.size(), range(x, r.msgIdx, r.count));
            }
        }

        GetContactResponse getContact(GetContactRequest r, Ice.Current c) {
            Store.User u = me(c);
            synchronized (Chat.this) {
                long v = contactVersions.getOrDefault(u.id, 0L);
                List<Contact> l = new ArrayList<>();
                if (v > r.lastUpdate) {
                    for (int id : contacts.getOrDefault(u.id, Collections.emptySet())) l.add(new Contact(id, EContactType.ContactUser, EState.Valid, "", v));
                    for (int id : contactGroups.getOrDefault(u.id, Collections.emptySet())) l.add(new Contact(id, EContactType.ContactGroup, EState.Valid, "", v));
                }
                return new GetContactResponse(0, l.toArray(new Contact[0]));
            }
        }

        AddContactResponse addContact(AddContactRequest r, Ice.Current c) {
            Store.User u = me(c);
            synchronized (Chat.this) {
                for (int id : r.userIDList) if (st.user(id) == null) throw new Servant.Refused(301);
                for (int id : r.userIDList) contacts.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(id);
                for (int id : r.groupIDList) if (groups.containsKey(id)) contactGroups.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(id);
                long v = System.currentTimeMillis();
                contactVersions.put(u.id, v);
                return new AddContactResponse(0, v);
            }
        }

        DelContactResponse delContact(DelContactRequest r, Ice.Current c) {
            Store.User u = me(c);
            synchronized (Chat.this) {
                for (int id : r.userIDList) contacts.getOrDefault(u.id, new HashSet<>()).remove(id);
                for (int id : r.groupIDList) contactGroups.getOrDefault(u.id, new HashSet<>()).remove(id);
                long v = System.currentTimeMillis();
                contactVersions.put(u.id, v);
                return new DelContactResponse(0, v);
            }
        }
    }

    // ---- GroupMessage

    final class Groups {
        private ChatGroup group(int id) {
            ChatGroup g = groups.get(id);
            if (g == null || g.info.groupState != EState.Valid) throw new Servant.Refused(602);
            return g;
        }

        private boolean admin(ChatGroup g, int u) { return g.info.creater == u || g.admins.contains(u); }

        private Map<String, Object> members(Set<Integer> ids) {
            List<Map<String, Object>> l = new ArrayList<>();
            for (int id : ids) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("type", 0);
                m.put("name", name(st.user(id)));
                l.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("count", l.size());
            d.put("members", l);
            return d;
        }

        private Map<String, Object> ev(String name, Object data) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("event", name);
            e.put("data", data);
            return e;
        }

        /** The users a member list names: users, and the users of named departments. */
        private Set<Integer> users(GroupMember[] list) {
            Set<Integer> s = new LinkedHashSet<>();
            for (GroupMember m : list) {
                if (m.memberType == EGroupMemberType.GroupDepartment) {
                    for (Store.User u : st.data.users) if (u.depts.contains(m.memberID)) s.add(u.id);
                } else if (st.user(m.memberID) != null) {
                    s.add(m.memberID);
                }
            }
            return s;
        }

        private void touch(ChatGroup g) { g.info.lastUpdate = Math.max(System.currentTimeMillis(), g.info.lastUpdate + 1); }

        GetGroupInfo6Response getGroupInfo6(GetGroupInfo6Request r, Ice.Current c) {
            me(c);
            synchronized (Chat.this) {
                List<GroupInfo6> l = new ArrayList<>();
                for (int id : r.groupIDList) if (groups.containsKey(id)) l.add(groups.get(id).info);
                return new GetGroupInfo6Response(0, l.toArray(new GroupInfo6[0]));
            }
        }

        GetGroupInfoByBizResponse getGroupInfoByBiz(GetGroupInfoByBizRequest r, Ice.Current c) {
            me(c);
            synchronized (Chat.this) {
                for (ChatGroup g : groups.values()) {
                    if (g.info.bizInfo.bizType != null && g.info.bizInfo.bizType.equals(r.bizType) && g.info.bizInfo.bizId.equals(r.bizId)
                            && g.info.groupState == EState.Valid) return new GetGroupInfoByBizResponse(0, g.info);
                }
            }
            throw new Servant.Refused(602);
        }

        CreateGroupResponse createGroup(CreateGroupRequest r, Ice.Current c) {
            GroupInfo i = r.userGroupInfo;
            return create(me(c), i.groupName, i.groupType, i.bulletin, i.desc, i.grouConfig, new GroupBizInfo(), 0, r.memberList);
        }

        CreateGroupResponse createGroup6(CreateGroup6Request r, Ice.Current c) {
            GroupInfo6 i = r.userGroupInfo;
            return create(me(c), i.groupName, i.groupType, i.bulletin, i.desc, i.grouConfig, i.bizInfo, i.groupSubType, r.memberList);
        }

        private CreateGroupResponse create(Store.User u, String name, EGroupType type, String bulletin, String desc, String config,
                                           GroupBizInfo biz, int subType, GroupMember[] list) {
            ChatGroup g;
            Set<Integer> ids = users(list);
            synchronized (Chat.this) {
                g = newGroup(st.ids.incrementAndGet(), name == null || name.isEmpty() ? "group" : name, u.id, type);
                g.info.bulletin = Users.n(bulletin);
                g.info.desc = Users.n(desc);
                g.info.grouConfig = Users.n(config);
                g.info.bizInfo = biz == null ? new GroupBizInfo() : biz;
                g.info.groupSubType = subType;
                g.members.add(u.id);
                g.members.addAll(ids);
            }
            event(convs.get(g.info.sessionID), u, EContentType.Event, ev("CreateGroup", members(g.members)));
            return new CreateGroupResponse(0, g.info.groupID, g.info.sessionID, g.info.userLimit, g.info.lastUpdate);
        }

        AddGroupMemberResponse addGroupMember(AddGroupMemberRequest r, Ice.Current c) {
            Store.User u = me(c);
            Set<Integer> added = new LinkedHashSet<>();
            ChatGroup g;
            synchronized (Chat.this) {
                g = group(r.groupID);
                if (!g.members.contains(u.id)) throw new Servant.Refused(611);
                for (int id : users(r.memberList)) if (g.members.add(id)) added.add(id);
                if (g.members.size() > g.info.userLimit) {
                    g.members.removeAll(added);
                    throw new Servant.Refused(607);
                }
                touch(g);
            }
            if (!added.isEmpty()) event(convs.get(g.info.sessionID), u, EContentType.Event, ev("AddMember", members(added)));
            return new AddGroupMemberResponse(0, g.info.lastUpdate);
        }

        DeleteGroupMemberResponse deleteGroupMember(DeleteGroupMemberRequest r, Ice.Current c) {
            Store.User u = me(c);
            ChatGroup g;
            Set<Integer> gone = new LinkedHashSet<>();
            synchronized (Chat.this) {
                g = group(r.groupID);
                if (!admin(g, u.id)) throw new Servant.Refused(608);
                for (int id : users(r.memberList)) if (g.members.contains(id) && id != g.info.creater) gone.add(id);
            }
            if (!gone.isEmpty()) event(convs.get(g.info.sessionID), u, EContentType.Event, ev("DelMember", members(gone)));
            synchronized (Chat.this) {
                g.members.removeAll(gone);
                g.admins.removeAll(gone);
                g.left.addAll(gone);
                touch(g);
            }
            return new DeleteGroupMemberResponse(0, g.info.lastUpdate);
        }

        AddGroupAdminResponse addGroupAdmin(AddGroupAdminRequest r, Ice.Current c) {
            return new AddGroupAdminResponse(0, admins(me(c), r.groupID, r.userIDList, true));
        }

        CancelGroupAdminResponse cancelGroupAdmin(CancelGroupAdminRequest r, Ice.Current c) {
            return new CancelGroupAdminResponse(0, admins(me(c), r.groupID, r.userIDList, false));
        }

        private long admins(Store.User u, int groupID, int[] ids, boolean add) {
            synchronized (Chat.this) {
                ChatGroup g = group(groupID);
                if (g.info.creater != u.id) throw new Servant.Refused(608);
                for (int id : ids) {
                    if (!g.members.contains(id)) throw new Servant.Refused(609);
                    if (add) g.admins.add(id);
                    else g.admins.remove(id);
                }
                touch(g);
                return g.info.lastUpdate;
            }
        }

        /** Hands the group over to another member (the owner). */
        SetGroupManagerResponse setGroupManager(SetGroupManagerRequest r, Ice.Current c) {
            Store.User u = me(c);
            ChatGroup g;
            Store.User to;
            synchronized (Chat.this) {
                g = group(r.groupID);
                if (g.info.creater != u.id) throw new Servant.Refused(608);
                if (r.userIDList.length == 0 || !g.members.contains(r.userIDList[0])) throw new Servant.Refused(609);
                to = st.user(r.userIDList[0]);
                g.info.creater = to.id;
                g.info.createName = g.info.createNameTC = to.name;
                g.info.createNameEN = nameEN(to);
                g.admins.remove(to.id);
                touch(g);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", to.id);
            d.put("name", to.name);
            event(convs.get(g.info.sessionID), u, EContentType.Event, ev("AdminChange", d));
            return new SetGroupManagerResponse(0, g.info.lastUpdate);
        }

        private GroupMember gm(ChatGroup g, int id) {
            Store.User u = st.user(id);
            return new GroupMember(id, name(u), nameEN(u), name(u), "", u == null ? EUserSex.UnKnown : EUserSex.valueOf(u.sex),
                    EGroupMemberType.GroupUser, state(g, id), admin(g, id) ? ERole.Admin : ERole.Member, g.info.lastUpdate);
        }

        /** Members, then the users who left (as Deleted, so that the app's stored copy drops them). */
        private Set<Integer> listed(ChatGroup g) {
            Set<Integer> s = new LinkedHashSet<>(g.members);
            s.addAll(g.left);
            return s;
        }

        private EState state(ChatGroup g, int id) { return g.members.contains(id) ? EState.Valid : EState.Deleted; }

        GetGroupMemberResponse getGroupMember(GetGroupMemberRequest r, Ice.Current c) {
            me(c);
            synchronized (Chat.this) {
                ChatGroup g = group(r.groupID);
                List<GroupMember> l = new ArrayList<>();
                if (g.info.lastUpdate > r.lastUpdate) for (int id : listed(g)) l.add(gm(g, id));
                return new GetGroupMemberResponse(0, l.toArray(new GroupMember[0]));
            }
        }

        GetGroupUserResponse getGroupUser(GetGroupUserRequest r, Ice.Current c) {
            me(c);
            synchronized (Chat.this) {
                ChatGroup g = group(r.groupID);
                List<GroupUser6> l = new ArrayList<>();
                if (g.info.lastUpdate > r.lastUpdate) {
                    for (int id : listed(g)) {
                        Store.User u = st.user(id);
                        if (u == null) continue;
                        l.add(new GroupUser6(id, u.dept, u.name, nameEN(u), u.name, Users.spell(u.name), Users.spell(u.name).replaceAll("[^A-Z]", ""),
                                "", EUserSex.valueOf(u.sex), state(g, id), g.info.creater == id ? 2 : g.admins.contains(id) ? 1 : 0, g.info.lastUpdate, new HashMap<>()));
                    }
                }
                return new GetGroupUserResponse(0, l.toArray(new GroupUser6[0]));
            }
        }

        GetGroupMessageResponse getHistoryMessage(GetGroupMessageRequest r, Ice.Current c) {
            synchronized (Chat.this) {
                Conv x = mine(r.sessionID, me(c));
                return new GetGroupMessageResponse(0, x.msgs.size(), range(x, r.msgIdx, r.count));
            }
        }

        UserJoinGroupResponse userJoinGroup(UserJoinGroupRequest r, Ice.Current c) {
            Store.User u = me(c);
            ChatGroup g;
            synchronized (Chat.this) {
                g = group(r.groupId);
                if (g.info.grouConfig != null && g.info.grouConfig.startsWith("1")) throw new Servant.Refused(610);
                if (!g.members.add(u.id)) return new UserJoinGroupResponse(0);
                touch(g);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", u.id);
            d.put("name", u.name);
            d.put("nameEn", nameEN(u));
            event(convs.get(g.info.sessionID), u, EContentType.Event, ev("UserJoinGroup", Collections.singletonList(d)));
            return new UserJoinGroupResponse(0);
        }

        UserQuitGroupResponse userQuitGroup(UserQuitGroupRequest r, Ice.Current c) {
            Store.User u = me(c);
            ChatGroup g;
            synchronized (Chat.this) {
                g = group(r.groupID);
                if (!g.members.contains(u.id)) throw new Servant.Refused(611);
                if (g.info.creater == u.id && g.members.size() > 1) throw new Servant.Refused(608);
            }
            event(convs.get(g.info.sessionID), u, EContentType.Event, ev("UserQuit", ""));
            synchronized (Chat.this) {
                g.members.remove(u.id);
                g.admins.remove(u.id);
                g.left.add(u.id);
                touch(g);
            }
            return new UserQuitGroupResponse(0, g.info.lastUpdate);
        }

        GetGroupMessagePageResponse getGroupMessagePage(GetGroupMessagePageRequest r, Ice.Current c) {
            Store.User u = me(c);
            synchronized (Chat.this) {
                ChatGroup g = group(r.groupId);
                if (!g.members.contains(u.id)) throw new Servant.Refused(611);
                return new GetGroupMessagePageResponse(0, srv.web.url() + "/group/messages?group=" + g.info.groupID + "&end="
                        + Users.n(r.endTime) + "&token=" + srv.web.ticket(u.id));
            }
        }

        SendGroupMsgResponse sendGroupMsg(SendGroupMsgRequest r, Ice.Current c) {
            Store.User u = me(c);
            Router.Session s = srv.router.session(c);
            ChatGroup g;
            synchronized (Chat.this) {
                g = groups.get(r.message.receiver);
                if (g == null || g.info.groupState != EState.Valid || !g.members.contains(u.id)) throw new Servant.Refused(611);
            }
            Conv x = convs.get(g.info.sessionID);
            Msg m = post(x, r.message, u, s.deviceID);
            deliver(x, m, s);
            return new SendGroupMsgResponse(0, x.id, m.m.msgID, m.m.msgIdx, m.m.msgIdx, m.m.sendTime);
        }

        ReadGroupMessageResponse readGroupMessage(ReadGroupMessageRequest r, Ice.Current c) {
            return new ReadGroupMessageResponse(0, read(r.sessionID, r.maxMsgIdx, c));
        }

        SearchGroupResponse searchGroup(SearchGroupRequest r, Ice.Current c) {
            Store.User u = me(c);
            String k = r.searchKey == null ? "" : r.searchKey.trim().toLowerCase();
            List<GroupSummary> l = new ArrayList<>();
            synchronized (Chat.this) {
                for (ChatGroup g : groups.values()) {
                    if (g.info.groupState == EState.Valid && g.info.groupType == EGroupType.UserGroup && !k.isEmpty()
                            && (g.info.groupName.toLowerCase().contains(k) || String.valueOf(g.info.groupID).equals(k))) {
                        l.add(new GroupSummary(g.info.groupID, g.info.groupName, g.info.creater, g.info.createName,
                                g.members.contains(u.id) ? 1 : 0, new HashMap<>()));
                    }
                }
            }
            return new SearchGroupResponse(0, l.toArray(new GroupSummary[0]));
        }

        GetUserGroup6Response getUserGroup6(GetUserGroupRequest r, Ice.Current c) {
            Store.User u = me(c);
            List<GroupInfo6> l = new ArrayList<>();
            synchronized (Chat.this) {
                for (ChatGroup g : groups.values()) {
                    if (g.members.contains(u.id) && g.info.lastUpdate > r.lastUpdate && (r.count <= 0 || l.size() < r.count)) l.add(g.info);
                }
            }
            return new GetUserGroup6Response(0, l.toArray(new GroupInfo6[0]));
        }

        ApplyJoinGroupResponse applyJoinGroup(ApplyJoinGroupRequest r, Ice.Current c) {
            Store.User u = me(c);
            ChatGroup g;
            synchronized (Chat.this) {
                g = group(r.groupId);
                if (g.members.contains(u.id)) return new ApplyJoinGroupResponse(0, "");
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("groupId", g.info.groupID);
            body.put("groupName", g.info.groupName);
            body.put("joinUserId", u.id);
            body.put("joinUserName", u.name);
            body.put("joinComment", Users.n(r.comment));
            Set<Integer> to = new LinkedHashSet<>(g.admins);
            to.add(g.info.creater);
            srv.files.notify(to, "GROUP", "GROUP_APPLY", new Gson().toJson(body), "", g.info.groupID, u.id);
            return new ApplyJoinGroupResponse(0, "");
        }

        AgreeApplyResponse agreeApply(AgreeApplyRequest r, Ice.Current c) {
            answer(me(c), r.notifyId, r.comment, 1);
            return new AgreeApplyResponse(0, "");
        }

        DenyApplyResponse denyApply(DenyApplyRequest r, Ice.Current c) {
            answer(me(c), r.notifyId, r.comment, 2);
            return new DenyApplyResponse(0, "");
        }

        /** Answers a join application: the applicant joins (agree), and hears the answer as a notice. */
        private void answer(Store.User u, int notifyId, String comment, int action) {
            Files.Notice n = srv.files.notice(notifyId, u.id);
            if (n == null || !"GROUP_APPLY".equals(n.cmd)) throw new Servant.Refused(612);
            ChatGroup g;
            synchronized (Chat.this) {
                g = group(n.group);
                if (!admin(g, u.id)) throw new Servant.Refused(608);
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("groupId", g.info.groupID);
            a.put("groupName", g.info.groupName);
            a.put("action", action);
            a.put("actorId", u.id);
            a.put("actorName", u.name);
            a.put("actorRole", g.info.creater == u.id ? 2 : 1);
            a.put("actionComment", Users.n(comment));
            String json = new Gson().toJson(a);
            srv.files.answered(n, json);
            srv.files.notify(Collections.singleton(n.applicant), "GROUP", "GROUP_APPLY_ACTION", json, json, g.info.groupID, u.id);
            if (action == 1) {
                Store.User joiner = st.user(n.applicant);
                synchronized (Chat.this) {
                    if (!g.members.add(joiner.id)) return;
                    touch(g);
                }
                event(convs.get(g.info.sessionID), u, EContentType.Event, ev("AddMember", members(Collections.singleton(joiner.id))));
            }
        }

        UpdateGroupInfoResponse updateGroupInfo(UpdateGroupInfoRequest r, Ice.Current c) {
            Store.User u = me(c);
            ChatGroup g;
            GroupInfo6 i = r.userGroupInfo;
            String event = null;
            Object data = null;
            synchronized (Chat.this) {
                g = group(i.groupID);
                if (!g.members.contains(u.id)) throw new Servant.Refused(611);
                if (r.updateType != 1 && !admin(g, u.id)) throw new Servant.Refused(608);
                switch (r.updateType) {
                    case 1:
                        g.info.groupName = g.info.groupNameEN = g.info.groupNameTC = i.groupName;
                        event = "ModifyGroupName";
                        data = i.groupName;
                        break;
                    case 2:
                        g.info.bulletin = i.bulletin;
                        event = "ModifyGroupBulletin";
                        data = i.bulletin;
                        break;
                    default:
                        g.info.grouConfig = Users.n(i.grouConfig);
                        if (i.desc != null && !i.desc.equals(g.info.desc)) {
                            g.info.desc = i.desc;
                            event = "ModifyGroupDesc";
                            data = i.desc;
                        }
                }
                touch(g);
            }
            if (event != null) event(convs.get(g.info.sessionID), u, EContentType.Event, ev(event, data));
            return new UpdateGroupInfoResponse(0, g.info.lastUpdate);
        }

        DeleteGroupResponse deleteGroup(DeleteGroupRequest r, Ice.Current c) {
            Store.User u = me(c);
            ChatGroup g;
            synchronized (Chat.this) {
                g = group(r.groupID);
                if (g.info.creater != u.id) throw new Servant.Refused(608);
            }
            event(convs.get(g.info.sessionID), u, EContentType.Event, ev("DelGroup", ""));
            synchronized (Chat.this) {
                g.info.groupState = EState.Deleted;
                touch(g);
            }
            return new DeleteGroupResponse(0, g.info.lastUpdate);
        }
    }

    // ---- broadcasts (from the data file) and SMS

    private void broadcast(Store.Broadcast b) {
        Set<Integer> to = new LinkedHashSet<>(b.users);
        Map<Integer, Integer> receivers = new LinkedHashMap<>();
        for (int u : b.users) receivers.put(u, 0);
        for (Store.User u : st.data.users) {
            for (int d : b.depts) {
                if (u.depts.contains(d)) {
                    to.add(u.id);
                    receivers.putIfAbsent(-d, d);
                }
            }
        }
        for (int u : to) {
            if (st.user(u) == null) continue;
            SessionMessage m = new SessionMessage();
            m.contentType = EContentType.PicText;
            m.content = new Gson().toJson(text(b.content)).getBytes(StandardCharsets.UTF_8);
            Msg x = post(own(EMessageSessionType.Broadcast, 0, u), m, st.user(b.sender), 0);
            broadcastReceivers.put(x.m.msgID, receivers);
        }
    }

    final class Broadcasts {
        GetBroadcastReceiverResponse getBroadcastReceiver(GetBroadcastReceiverRequest r, Ice.Current c) {
            me(c);
            synchronized (Chat.this) {
                Map<Integer, Integer> m = broadcastReceivers.get(r.msgID);
                if (m == null) throw new Servant.Refused(603);
                List<BroadcastReceiver> l = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : m.entrySet()) {
                    if (e.getKey() < 0) {
                        Store.Dept d = st.dept(e.getValue());
                        l.add(new BroadcastReceiver(d.id, d.id, EGroupMemberType.GroupDepartment, d.name, Users.n(d.nameEN), d.name));
                    } else {
                        Store.User u = st.user(e.getKey());
                        l.add(new BroadcastReceiver(u.id, u.dept, EGroupMemberType.GroupUser, u.name, nameEN(u), u.name));
                    }
                }
                return new GetBroadcastReceiverResponse(0, r.msgID, byId.get(r.msgID).m.sendTime, l.toArray(new BroadcastReceiver[0]));
            }
        }

        ReadBroadcastResponse readBroadcast(ReadBroadcastRequest r, Ice.Current c) {
            return new ReadBroadcastResponse(0, read(own(EMessageSessionType.Broadcast, 0, me(c).id).id, r.maxMsgIdx, c));
        }
    }

    /** An SMS for a user: a message of the user's SMS session (keyed on the user, as the app keys it), from the sender's name or phone. */
    private void sms(Store.Sms s) {
        if (st.user(s.receiver) == null) return;
        SessionMessage m = new SessionMessage();
        m.contentType = EContentType.PicText;
        m.content = new Gson().toJson(text(s.content)).getBytes(StandardCharsets.UTF_8);
        Msg x = post(own(EMessageSessionType.SMS, s.receiver, s.receiver), m, st.user(s.sender), 0);
        if (st.user(s.sender) == null) x.m.senderName = x.m.senderNameEN = x.m.senderNameTC = s.senderName.isEmpty() ? s.senderPhone : s.senderName;
    }

    /** A message of an app to a user, in the user's session of that app (the app's message JSON). */
    void appMessage(int user, Store.App app, String title, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", Users.n(title));
        m.put("content", Users.n(content));
        m.put("appCode", app.code);
        m.put("appType", 0);
        event(own(EMessageSessionType.App, app.id, user), null, EContentType.AppMsg, m);
    }

    final class Sms {
        ReadSmsMessageResponse readSmsMessage(ReadSmsMessageRequest r, Ice.Current c) {
            Store.User u = me(c);
            return new ReadSmsMessageResponse(0, read(own(EMessageSessionType.SMS, u.id, u.id).id, r.maxMsgIdx, c));
        }
    }

    // ---- PublicService

    final class Services {
        private Store.Service service(int id) {
            Store.Service s = st.service(id);
            if (s == null) throw new Servant.Refused(620);
            return s;
        }

        private ServiceInfo info(Store.Service s, int user) {
            boolean sub = subscriptions.get(s.id).contains(user);
            return new ServiceInfo(s.id, s.code, s.name, Users.n(s.nameEN), s.name, s.desc, EState.Valid, EServiceType.NormalService, s.logo,
                    sub ? EServiceState.Subscription : EServiceState.UnSubscription, s.priority, !s.menus.isEmpty(), EServiceSubType.NormalSub,
                    st.loaded);
        }

        SyncServiceResponse syncService(SyncServiceRequest r, Ice.Current c) {
            Store.User u = me(c);
            List<ServiceInfo> l = new ArrayList<>();
            synchronized (Chat.this) {
                for (Store.Service s : st.data.services) l.add(info(s, u.id));
            }
            return new SyncServiceResponse(0, l.toArray(new ServiceInfo[0]));
        }

        GetServiceDetailResponse getServiceDetail(GetServiceDetailRequest r, Ice.Current c) {
            Store.User u = me(c);
            List<ServiceInfo> l = new ArrayList<>();
            synchronized (Chat.this) {
                for (int id : r.serviceIDList) if (st.service(id) != null) l.add(info(st.service(id), u.id));
            }
            return new GetServiceDetailResponse(0, l.toArray(new ServiceInfo[0]));
        }

        /** Subscribing: the service's messages from the data file arrive in the new service session. */
        SubServiceResponse subService(SubServiceRequest r, Ice.Current c) {
            Store.User u = me(c);
            Store.Service s = service(r.serviceID);
            Conv x;
            synchronized (Chat.this) {
                if (!subscriptions.get(s.id).add(u.id)) return new SubServiceResponse(0);
                x = own(EMessageSessionType.Service, s.id, u.id);
            }
            for (String m : s.messages) event(x, null, EContentType.PicText, text(m));
            return new SubServiceResponse(0);
        }

        UnSubServiceResponse unSubService(UnSubServiceRequest r, Ice.Current c) {
            Store.User u = me(c);
            synchronized (Chat.this) {
                subscriptions.get(service(r.serviceID).id).remove(u.id);
            }
            return new UnSubServiceResponse(0);
        }

        GetServiceMenuResponse getServiceMenu(GetServiceMenuRequest r, Ice.Current c) {
            me(c);
            List<ServiceMenu> l = new ArrayList<>();
            for (Store.Menu m : service(r.serviceID).menus) {
                l.add(new ServiceMenu(m.id, m.x, m.y, m.name, m.name, m.name, EMenuType.valueOf(m.type + "Menu"), Users.n(m.value)));
            }
            return new GetServiceMenuResponse(0, l.toArray(new ServiceMenu[0]));
        }

        ReadServiceMessageResponse readServiceMessage(ReadServiceMessageRequest r, Ice.Current c) {
            read(own(EMessageSessionType.Service, service(r.serviceID).id, me(c).id).id, r.maxMsgIdx, c);
            return new ReadServiceMessageResponse(0);
        }

        /** A message to a service; a click-menu command gets the menu's answer from the data file. */
        SendServiceMessageResponse sendServiceMessage(SendServiceMessageRequest r, Ice.Current c) {
            Store.User u = me(c);
            Store.Service s = service(r.message.receiver);
            Router.Session ss = srv.router.session(c);
            Conv x;
            synchronized (Chat.this) {
                if (!subscriptions.get(s.id).contains(u.id)) throw new Servant.Refused(621);
                x = own(EMessageSessionType.Service, s.id, u.id);
            }
            Msg m = post(x, r.message, u, ss.deviceID);
            deliver(x, m, ss);
            String sent = new String(m.m.content, StandardCharsets.UTF_8).trim();
            for (Store.Menu menu : s.menus) {
                if ("Click".equals(menu.type) && sent.equals(menu.value) && menu.answer != null) {
                    event(x, null, EContentType.PicText, text(menu.answer));
                }
            }
            return new SendServiceMessageResponse(0, m.m);
        }

        SetMessageSwitchResponse setMessageSwitch(SetMessageSwitchRequest r, Ice.Current c) {
            Store.User u = me(c);
            synchronized (Chat.this) {
                Conv x = own(EMessageSessionType.Service, service(r.serviceID).id, u.id);
                if (r.msgOffFlag == EState.Valid) x.off.add(u.id);
                else x.off.remove(u.id);
            }
            return new SetMessageSwitchResponse(0);
        }

        SetServiceTopResponse setTopSession(SetServiceTopRequest r, Ice.Current c) {
            Store.User u = me(c);
            long t = Store.now();
            synchronized (Chat.this) {
                own(EMessageSessionType.Service, service(r.serviceID).id, u.id).top.put(u.id, t);
            }
            return new SetServiceTopResponse(0, t);
        }

        CancelServiceTopResponse cancelTopSession(CancelServiceTopRequest r, Ice.Current c) {
            Store.User u = me(c);
            synchronized (Chat.this) {
                own(EMessageSessionType.Service, service(r.serviceID).id, u.id).top.remove(u.id);
            }
            return new CancelServiceTopResponse(0);
        }

        GetServiceMessageResponse getHistoryMessage(GetServiceMessageRequest r, Ice.Current c) {
            Store.User u = me(c);
            synchronized (Chat.this) {
                Conv x = own(EMessageSessionType.Service, service(r.serviceID).id, u.id);
                return new GetServiceMessageResponse(0, x.msgs.size(), range(x, r.msgIdx, r.count));
            }
        }
    }

    void stop() { later.shutdownNow(); }
}
