/*
 * Static helpers that copy the app's database files to the root of external storage. Each copy
 * deletes the destination first and then calls FileUtil.copyFile. The portal databases are located
 * through PortalInitor.MyDBPathBuilder for a user id, while engine.db and portal.db come straight
 * from Constants.DBDIR. Exceptions are caught inside each method and not rethrown; copyEngineDB
 * and copyDBPortal catch only IOException.
 */
package com.lorretec.eweixin;

import android.os.Environment;
import android.util.Log;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.PortalInitor;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;

import java.io.File;
import java.io.IOException;

public class DebugTool {
    public static void copyDBFile(){
        try{
            int userID = UserManager.getInstance().getCurrUserID();
            // An id of 0 triggers a fallback that looks up the user by the device's user name. If
            // that lookup throws, the empty catch leaves the id at 0 and the copy goes on with it.
            if( userID==0 ){
                try{
                    String deviceUserName = DeviceManager.getInstance().getDeviceUserId();
                    User user = UserManager.getInstance().getUserByUserName(deviceUserName);
                    userID = user.getUserId();
                }catch (Exception e){}
            }
            PortalInitor.MyDBPathBuilder myDBPathBuilder = new PortalInitor.MyDBPathBuilder(userID);

            // Example: "portalcommon" is copied to common.db and "portaluser" to user.db, both at
            // the storage root.
            String src = myDBPathBuilder.getDBPath("portalcommon");
            String dst = Environment.getExternalStorageDirectory().getAbsolutePath() + "/common.db";
            // delete() just returns false when no file exists, so a first copy works as well.
            new File(dst).delete();
            FileUtil.copyFile(src, dst);

            src = myDBPathBuilder.getDBPath("portaluser");
            dst = Environment.getExternalStorageDirectory().getAbsolutePath() + "/user.db";
            new File(dst).delete();
            FileUtil.copyFile(src, dst);
        }catch(Exception e){
            Log.e("===","",e);
        }
    }
    public static void copyEngineDB(){
        try{
            String src = com.lorretec.easymi.engine.Constants.DBDIR+"engine.db";
            String dst = Environment.getExternalStorageDirectory().getAbsolutePath() + "/engine.db";
            new File(dst).delete();
            FileUtil.copyFile(src, dst);
        }catch (IOException e){}

    }
    /**
     * Same as copyDBFile but with no fallback for id 0. The name becomes a prefix, so the name "a"
     * gives a_common.db and a_user.db.
     */
    public static void copyDBFileWithPrefix(String name){
        try{
            int userID = UserManager.getInstance().getCurrUserID();
            PortalInitor.MyDBPathBuilder myDBPathBuilder = new PortalInitor.MyDBPathBuilder(userID);

            String src = myDBPathBuilder.getDBPath("portalcommon");
            String dst = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+ name + "_common.db";
            new File(dst).delete();
            FileUtil.copyFile(src, dst);

            src = myDBPathBuilder.getDBPath("portaluser");
            dst = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+ name + "_user.db";
            new File(dst).delete();
            FileUtil.copyFile(src, dst);
        }catch(Exception e){
            Log.e("===","",e);
        }
    }

    public static void copyDBPortal(){
        try{
            String src = com.lorretec.easymi.engine.Constants.DBDIR+"portal.db";
            String dst = Environment.getExternalStorageDirectory().getAbsolutePath() + "/portal.db";
            new File(dst).delete();
            FileUtil.copyFile(src,dst);

            // The user's portaluser.db is copied only when ContactModule finds a person for the
            // current id. Its folder under DBDIR and under external storage is named by that
            // person's getNameN18i() value.
            PersonInfo user = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
            if(user!=null) {
                String mailuser = user.getNameN18i();
                src = com.lorretec.easymi.engine.Constants.DBDIR + mailuser + "/portaluser.db";
                dst = Environment.getExternalStorageDirectory().getAbsolutePath()+ "/" + mailuser + "/portaluser.db";
                new File(dst).delete();
                FileUtil.copyFile(src, dst);
            }
        }catch(IOException e){
            Log.e("===","",e);
        }
    }
}
