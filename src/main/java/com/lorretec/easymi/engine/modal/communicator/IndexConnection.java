/*
 * Opens the base Ice connection and, once the session exists, fetches a checked proxy for the
 * "KK.SystemRouter.ID" object. It stores that proxy in proxyObjMap under the same name.
 */
package com.lorretec.easymi.engine.modal.communicator;

import Ice.ObjectPrx;

import KK.SystemRouterPrx;
import KK.SystemRouterPrxHelper;

import com.lorretec.common.log.Log;

public class IndexConnection extends  ICEConnection {
    public static final String PROXY_OBJ_NAME_ROUTER="KK.SystemRouter.ID";

    public IndexConnection(String name) {
        super(name);
    }

    @Override
    protected void getProxyObjs() {
        Log.info(TAG,"get router proxy obj...");
        ObjectPrx objectPrx=communicator.stringToProxy(PROXY_OBJ_NAME_ROUTER);
        // checkedCast is a remote call. Its network errors reach doConnect's catch, which undoes
        // the connection.
        SystemRouterPrx routerPrx=SystemRouterPrxHelper.checkedCast(objectPrx);
        proxyObjMap.put(PROXY_OBJ_NAME_ROUTER,routerPrx);
    }
}
