package com.lorretec.easymi.engine.interfaceLayer;

/**
 * 引擎异步操作的结果回调
 */
public interface DEngineCallBack {
    /**
     * @param retCode 0成功，其它为错误码
     * @param result 结果对象，可为null
     */
    void callBack(int retCode, Object result);
}
