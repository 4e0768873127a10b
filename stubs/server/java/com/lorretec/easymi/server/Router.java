/*
 * Stand-in of the company's server (test code, not shipped in the app): the Glacier2 router, served
 * in-process on the stand-in's own adapter. A client's routed requests come in on its connection to
 * the router endpoint and reach the KK servants of that adapter by identity; the connection is the
 * session (index, active or command, after the context's "SesseionType"); a request on a connection
 * without a session gets ObjectNotExistException, as from Glacier2. Requests to the client's
 * category (its callback adapter) at the router's server endpoint go back over that same connection, as
 * Glacier2 does.
 */
package com.lorretec.easymi.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Router extends Glacier2._RouterDisp {

    static final class Session {
        final String category = UUID.randomUUID().toString();
        final Ice.Connection con;
        final String type;
        final Map<String, String> ctx;
        volatile int deviceID;
        volatile Store.User user;
        volatile byte[] voucher;
        volatile KK.DeviceCallbackPrx callback;

        Session(Ice.Connection con, Map<String, String> ctx) {
            this.con = con;
            this.ctx = ctx;
            this.type = ctx.containsKey("SesseionType") ? ctx.get("SesseionType") : "command";
        }
    }

    private final StandInServer srv;
    private final Map<Ice.Connection, Session> sessions = new ConcurrentHashMap<>();

    Router(StandInServer srv) { this.srv = srv; }

    Session session(Ice.Current c) {
        Session s = sessions.get(c.con);
        if (s == null) throw new Ice.ObjectNotExistException(c.id, c.facet, c.operation);
        return s;
    }

    /** The command sessions of a user that have a callback. */
    List<Session> of(int userID) {
        List<Session> l = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.user != null && s.user.id == userID && s.callback != null) l.add(s);
        }
        return l;
    }

    List<Session> all() { return new ArrayList<>(sessions.values()); }

    @Override
    public Ice.ObjectPrx getClientProxy(Ice.Current c) {
        return null; // the client sends its routed requests to the router's own endpoint
    }

    @Override
    public Ice.ObjectPrx getServerProxy(Ice.Current c) {
        return srv.callbacks.createDirectProxy(new Ice.Identity("server", "Glacier2"));
    }

    @Override
    public Ice.ObjectPrx[] addProxies(Ice.ObjectPrx[] proxies, Ice.Current c) {
        return new Ice.ObjectPrx[0];
    }

    @Override
    public String getCategoryForClient(Ice.Current c) {
        return session(c).category;
    }

    @Override
    public void createSession_async(Glacier2.AMD_Router_createSession cb, String userId, String password, Ice.Current c)
            throws Glacier2.CannotCreateSessionException {
        cb.ice_response(create(c, userId));
    }

    @Override
    public void createSessionFromSecureConnection_async(Glacier2.AMD_Router_createSessionFromSecureConnection cb, Ice.Current c)
            throws Glacier2.CannotCreateSessionException {
        cb.ice_response(create(c, null));
    }

    private Glacier2.SessionPrx create(Ice.Current c, String userId) throws Glacier2.CannotCreateSessionException {
        Session s = new Session(c.con, new java.util.HashMap<>(c.ctx));
        if ("command".equals(s.type)) {
            String dev = s.ctx.containsKey("DeviceID") ? s.ctx.get("DeviceID") : userId;
            s.deviceID = srv.corp.admit(dev, s.ctx);
        } else if ("active".equals(s.type) && !srv.store.data.corp.code.equalsIgnoreCase(String.valueOf(s.ctx.get("CorpCode")))
                && s.ctx.get("CorpCode") != null && !s.ctx.get("CorpCode").isEmpty()) {
            throw new Glacier2.CannotCreateSessionException("115");
        }
        Session old = sessions.put(c.con, s);
        if (old != null) drop(old);
        srv.callbacks.addDefaultServant(new Forward(s), s.category);
        c.con.setCallback(new Ice.ConnectionCallback() {
            @Override public void heartbeat(Ice.Connection con) { }
            @Override public void closed(Ice.Connection con) { drop(s); }
        });
        return Glacier2.SessionPrxHelper.uncheckedCast(c.adapter.createProxy(new Ice.Identity(s.category, "session")));
    }

    void drop(Session s) {
        if (sessions.remove(s.con, s)) {
            try {
                srv.callbacks.removeDefaultServant(s.category);
            } catch (Ice.LocalException e) {
                // adapter already gone
            }
            srv.users.gone(s);
        }
    }

    @Override
    public void refreshSession_async(Glacier2.AMD_Router_refreshSession cb, Ice.Current c) throws Glacier2.SessionNotExistException {
        if (!sessions.containsKey(c.con)) throw new Glacier2.SessionNotExistException();
        cb.ice_response();
    }

    @Override
    public void destroySession(Ice.Current c) throws Glacier2.SessionNotExistException {
        Session s = sessions.get(c.con);
        if (s == null) throw new Glacier2.SessionNotExistException();
        drop(s);
    }

    @Override
    public long getSessionTimeout(Ice.Current c) { return 60; }

    @Override
    public int getACMTimeout(Ice.Current c) { return 0; }

    /** KK::DeviceSession of a command session (default servant of the category "session"). */
    final class DeviceSession {
        void setCallback(KK.DeviceCallbackPrx callback, Ice.Current c) {
            Session s = session(c);
            s.callback = callback == null ? null : KK.DeviceCallbackPrxHelper.uncheckedCast(c.con.createProxy(callback.ice_getIdentity()));
        }

        void destroy(Ice.Current c) { drop(session(c)); }
    }

    /** A request to a client's category: sent on to the client over its connection. */
    private static final class Forward extends Ice.BlobjectAsync {
        private final Session s;

        Forward(Session s) { this.s = s; }

        @Override
        public void ice_invoke_async(final Ice.AMD_Object_ice_invoke cb, byte[] in, Ice.Current c) {
            Ice.ObjectPrx p = s.con.createProxy(c.id).ice_facet(c.facet);
            if (c.requestId == 0) {
                p.ice_oneway().begin_ice_invoke(c.operation, c.mode, in, c.ctx);
                cb.ice_response(true, new byte[0]);
                return;
            }
            p.begin_ice_invoke(c.operation, c.mode, in, c.ctx, new Ice.Callback_Object_ice_invoke() {
                @Override public void response(boolean ok, byte[] out) { cb.ice_response(ok, out); }
                @Override public void exception(Ice.LocalException e) { cb.ice_exception(e); }
            });
        }
    }
}
