/*
 * Tests a permission on Android versions before 6.0 by trying the feature itself instead of asking
 * the system. For the camera it opens the camera and attaches a preview surface, releasing it
 * afterwards. For calendar writing it asks SystemCalendarUtil for a calendar account id. Any
 * failure counts as not granted, and every other permission code is reported as granted.
 */
package com.lorretec.eweixin.portal.permisson;

import android.Manifest;
import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lorretec.easymi.was.plugin.calendar.SystemCalendarUtil;

/**
 * 老版本权限检查类
 * 
 * 由于Android6.0才引入危险权限检查，之前版本都只有声明权限模式（安装时），所以我们的方法是尝试调用相关功能，
 * 如果正常，说明权限有，如果报错，多半是相关功能没有权限而报错。
 * 
 * 调用完后获得权限后记得释放功能避免影响正常功能的使用
 */
public class OlderVersionPermissionCheckModule {

    public static boolean checkPermission(String permissionCode,Context context){

        // permissionCode must not be null, since equals is called on it.
        if(permissionCode.equals(Manifest.permission.CAMERA)){/*摄像头权限*/
            Camera camera = null;
            try {
                //如果只是检查摄像头权限只需要以下代码即可
                SurfaceView surfaceView = new SurfaceView(context);
                SurfaceHolder holder = surfaceView.getHolder();
                // Any Throwable from opening or attaching counts as denied; the finally block
                // releases the camera whether or not the check succeeded, so the feature stays
                // usable.
                camera = Camera.open();
                camera.setPreviewDisplay(holder);
            } catch (Throwable e) {
                e.printStackTrace();
                return false;
            } finally {
                if (camera != null) {
                    camera.release();
                }
            }
            // Reached only when both open and setPreviewDisplay succeeded.
            return true;
        }else if(permissionCode.equals(Manifest.permission.WRITE_CALENDAR)){/*日历权限*/
            try {
                // A negative id counts as denied: for example, -1 gives false, while 0 or any
                // larger id gives true.
                int calId = SystemCalendarUtil.checkAndAddCalendarAccount(context);
                if(calId < 0){
                    return false;
                }else{
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        // Codes other than camera and calendar write are not probed and are treated as granted.
        return true;
    }
}
