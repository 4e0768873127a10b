package com.lorretec.eweixin.portal.permisson;

/**
 * 权限申请结果回调
 */
public interface PermissionResultCallBack {
    void onResult(boolean granted);
}
