/*
 * Stand-in of the company's server (test code, not shipped in the app): one servant of a KK interface.
 * The tree's generated KK._XDisp dispatch code reads each request and builds its AMD callback; the
 * operation then goes to the handler's method of the same name (its parameters without the callback),
 * whose return value is the reply. A handler that throws Refused answers the reply type with that retCode.
 * As behind the Glacier2 router, a request on a connection that has no session reaches no servant.
 */
package com.lorretec.easymi.server;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Servant extends Ice.ObjectImpl {

    /** Thrown by a handler: the reply is the reply type with this retCode. */
    static final class Refused extends RuntimeException {
        final int code;
        Refused(int code) { super("retCode " + code, null, false, false); this.code = code; }
    }

    private final String[] ids;
    private final String id;
    private final Object self;
    private final Map<String, Method> ops = new HashMap<>();
    private final Router router;

    Servant(String name, Object handler, Router router) {
        this.router = router;
        try {
            Class<?> disp = Class.forName("KK._" + name + "Disp");
            Class<?> itf = Class.forName("KK." + name);
            ids = (String[]) disp.getField("__ids").get(null);
            id = "::KK::" + name;
            List<Method> all = new ArrayList<>(Arrays.asList(disp.getDeclaredMethods()));
            if (Glacier2.Session.class.isAssignableFrom(itf)) all.addAll(Arrays.asList(Glacier2._SessionDisp.class.getDeclaredMethods()));
            for (Method m : all) {
                if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("___") && m.getParameterCount() == 3) {
                    m.setAccessible(true);
                    ops.put(m.getName().substring(3), m);
                }
            }
            self = Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[]{itf}, (p, m, a) -> call(handler, m, a));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    @Override
    public Ice.DispatchStatus __dispatch(IceInternal.Incoming in, Ice.Current c) {
        router.session(c);
        Method m = ops.get(c.operation);
        if (m == null) {
            return super.__dispatch(in, c);
        }
        try {
            return (Ice.DispatchStatus) m.invoke(null, self, in, c);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new Ice.UnknownException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new Ice.UnknownException(e);
        }
    }

    @Override
    public boolean ice_isA(String s, Ice.Current c) { return Arrays.asList(ids).contains(s); }

    @Override
    public String[] ice_ids(Ice.Current c) { return ids; }

    @Override
    public String ice_id(Ice.Current c) { return id; }

    private static Object call(Object h, Method m, Object[] a) throws Throwable {
        if (m.getDeclaringClass() == Object.class) {
            return m.invoke(h, a);
        }
        String op = m.getName();
        boolean amd = op.endsWith("_async");
        Object[] args = amd ? Arrays.copyOfRange(a, 1, a.length) : a;
        Method hm = null;
        for (Method x : h.getClass().getDeclaredMethods()) {
            if (x.getName().equals(amd ? op.substring(0, op.length() - 6) : op) && x.getParameterCount() == args.length) {
                hm = x;
            }
        }
        if (hm == null) {
            if (!amd) throw new Ice.OperationNotExistException();
            ((Ice.AMDCallback) a[0]).ice_exception(new Ice.OperationNotExistException());
            return null;
        }
        hm.setAccessible(true);
        Method reply = null;
        if (amd) {
            for (Method x : m.getParameterTypes()[0].getMethods()) {
                if (x.getName().equals("ice_response")) reply = x;
            }
        }
        Object r;
        try {
            r = hm.invoke(h, args);
        } catch (InvocationTargetException e) {
            if (!(e.getCause() instanceof Refused) || reply == null || reply.getParameterCount() != 1) throw e.getCause();
            r = reply.getParameterTypes()[0].getDeclaredConstructor().newInstance();
            r.getClass().getField("retCode").setInt(r, ((Refused) e.getCause()).code);
        }
        if (!amd) return r;
        if (reply.getParameterCount() == 0) reply.invoke(a[0]);
        else reply.invoke(a[0], fill(r));
        return null;
    }

    /** Gives every null struct member of a KK reply a default instance: the generated writers need them. */
    static Object fill(Object o) throws ReflectiveOperationException {
        if (o == null || !o.getClass().getName().startsWith("KK.")) return o;
        for (Field f : o.getClass().getFields()) {
            Class<?> t = f.getType();
            if (Modifier.isStatic(f.getModifiers())) continue;
            if (t.getName().startsWith("KK.") && !t.isEnum() && f.get(o) == null) {
                f.set(o, t.getDeclaredConstructor().newInstance());
            }
            if (t.getName().startsWith("KK.") && !t.isEnum()) fill(f.get(o));
            if (t.isArray() && t.getComponentType().getName().startsWith("KK.") && f.get(o) != null) {
                for (Object e : (Object[]) f.get(o)) fill(e);
            }
        }
        return o;
    }
}
