/*
 * Lazily builds one instance per module key by loading a class by name and calling its Context
 * constructor with the value of UUEnv.gc(). The static map is filled once when the class loads and
 * ties each UUEnv.MODULE_* key to a ModuleFetcher. getModule looks up the fetcher, and the fetcher
 * builds and caches the instance on first use. A module is created only when its key is first
 * requested, so UUEnv.sc must run before that or the constructor receives null.
 */
package com.gardatia.sandbox.manager;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public final class UUModuleCacher {

    /**
     * Written only in the static block below, and private, so every later access is a read through
     * get.
     */
    private static final HashMap<String, ModuleFetcher<?>> sModules;

    static {
        sModules = new HashMap<String, ModuleFetcher<?>>();
        sModules.put(UUEnv.MODULE_SANDBOX, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.wrapper.sdk.sandbox.UUSandbox");
            }
        });
        sModules.put(UUEnv.MODULE_VPN, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.wrapper.sdk.vpn.UUModuleVpn");
            }
        });
        sModules.put(UUEnv.MODULE_UPN, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.wrapper.sdk.upn.UUModuleUpn");
            }
        });
        sModules.put(UUEnv.MODULE_GUARD, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.sandbox.guard.GuarderManager");
            }
        });
        sModules.put(UUEnv.MODULE_VPNSVR, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.sandbox.vpnsvr.UUVpnSvr");
            }
        });
        sModules.put(UUEnv.MODULE_DEVICEOWNER, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.uudeviceowner.UUdeviceOwnerManager");
            }
        });
        sModules.put(UUEnv.MODULE_UPNSVR, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.sandbox.upnsvr.UUUpnSvr");
            }
        });
        sModules.put(UUEnv.MODULE_NETSVR, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.sandbox.netsvr.UUNetSvr");
            }
        });
        sModules.put(UUEnv.MODULE_VPNSDK, new ModuleFetcher<Object>() {
            @Override
            public Object createModule() {
                return create("com.gardatia.sandbox.vpnsdk.UUModuleVpn");
            }
        });
    }

    private UUModuleCacher() {
        // do nothing
    }

    /**
     * Requires a declared constructor taking exactly one Context. A missing class, a missing
     * constructor or an exception from the constructor is printed and turned into a null result
     * instead of propagating.
     */
    static Object create(final String cls) {
        Object ret = null;
        try {
            Class<?> c = Class.forName(cls);
            Constructor<?> cst = c.getDeclaredConstructor(Context.class);
            ret = cst.newInstance(UUEnv.gc());
        } catch (Throwable tn) {
            tn.printStackTrace();
        }
        return ret;
    }

    public static Object getModule(final String type) {
        final ModuleFetcher<?> fetcher = sModules.get(type);
        // An unknown key returns null without creating anything, the same result callers see when
        // a module class failed to load.
        return (null != fetcher) ? (Object) fetcher.getModule() : null;
    }

    abstract static class ModuleFetcher<T> {

        private T mCachedInstance;

        public abstract T createModule();

        public final T getModule() {
            // Locking on the fetcher means concurrent first calls for one key share a single
            // instance, while different keys never block each other. A null from createModule is
            // not cached, so a failed creation is retried on the next call.
            synchronized (this) {
                if (null == mCachedInstance) {
                    mCachedInstance = createModule();
                }
                return mCachedInstance;
            }
        }

    }

}
