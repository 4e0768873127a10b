/*
 * Turns a scanned QR string into an action on the given activity. After a leading BOM is stripped,
 * a URL opens in the default inner app. Otherwise the first two characters pick the case: login
 * codes go to the scan-login screen, and other codes need a numeric id for a person, a public
 * service or a group. Person lookups may sync from the server in an AsyncTask and then pass a
 * department visibility check. Public-service lookups may sync on a worker thread and report back
 * through the caller's handler.
 */
package com.lorretec.easymi.was.plugin.barcode.camera;

import KK.EState;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.chatGroup.AddGroupEntryUtil;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.main.ScanLoginActivity;
import com.lorretec.eweixin.portalUI.publicservice.FollowPublicServActivity;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.List;

public class QRCodeResultManager {
   private static final String TAG = "QRCodeResultManager";
   
   /***
    * 对二维码解析,并且执行动作
    * @param activity
    * @param code 二维码解析出来的字符串
    */
   public static void getQRCodeResult(final Activity activity, String code,final Handler handler){
	   // 去掉首部不可见的 BOM 字符
	   if (null != code && !"".equals(code) && 0xFEFF == code.charAt(0)) 
   		{
		 code = code.substring(1);
   		} 
	   Log.info(TAG, "二维码 code >> "+code);
	   
	   // A URL is normalized by fitWWW and opened in the default inner app; when no default app id
	   // is set, the scan has no visible effect.
	   if (FaceModule.isUrl(code)) {
        	code = FaceModule.fitWWW(code);
        	String defaultAppID = AppModule.getInstance().getDefaultInnerAppID();
        	if(null != defaultAppID && !"".equals(defaultAppID)) {
        		Was.getInstance().loadApp(defaultAppID, code);
        	}
	   } else if(null != code && !"".equals(code) && code.length() >= 2) {

    	// The type is always the first two characters, even for ROLE: codes. For "10123", type is
    	// "10" and id is "123".
    	String type = code.substring(0,2);
        String id = null;
        
        // 带 "ROLE:" 的格式取冒号与换行之间的部分
        if (code.contains("ROLE:")) {
			int end = code.indexOf("\n");
			// The id runs from just after the first colon to the first newline, or to the end, so
			// "10ROLE:456\nx" gives id "456".
			id = code.substring(code.indexOf(":")+1, end < 0 ? code.length() : end);
		} else {
			id = code.substring(2);
		}
        
        // Login codes are passed whole to ScanLoginActivity before any numeric parsing, so their
        // id may be non-numeric.
        if(type.equals("32")){ //扫码登录的数字前缀
        	Intent intent = new Intent(activity, ScanLoginActivity.class);
        	intent.putExtra("qr_code", code);
        	activity.startActivityForResult(intent, 12347);
        }else {
        int pid = -1;
        try {
			// Every other type, group codes included, must carry an integer id; a parse failure
			// shows the generic scan error and stops here.
			pid = Integer.parseInt(id);
		} catch (Exception e) {
			// 可能由于异常的二维码 导致转int异常
			Log.error(TAG, "", e);
			CenterWindowTips alertView = new CenterWindowTips(activity);
	        String s = activity.getResources().getString(R.string.m01_error_hint_qrcode_scan);
	        alertView.setContentStr(s);
	        alertView.show();
			return;
		}
        if(type.equals("10")){  // 角色 人员详情
            
        	final PersonInfo info = ContactModule.getInstance().getPerson(pid);
        	boolean isNetworkConnected = NetworkUtil.CheckNetWork(activity);
        	if(isNetworkConnected){  // 说明当前应用程序 有网络 需要从服务器端 同步 最新的数据了

                // A cached person already marked invalid gets the not-visible tip without a server
                // sync.
                if (info != null && info.userState == EState.InValid) {
                    CenterWindowTips(activity);
                } else {
                    final int targetPid = pid;
                    new AsyncTask<Void, Void, Integer>(){
                	   
                     @Override
                     protected void onPreExecute() {
                    	 WaittingDialog.initWaittingDialog(activity
                    			 , activity.getResources().getString(R.string.m00_scanning));
                     }

                	   @Override
                	   protected Integer doInBackground(Void... params) {
                		   // Runs off the UI thread; onPostExecute treats only a return of 0 as
                		   // success.
                		   int retCode = ContactModule.getInstance().syncPerson(new int[] { targetPid });  // 同步人员信息
                		   return  retCode;
                	   }
                	   
                	   @Override
                	   protected void onPostExecute(Integer result) {
                     WaittingDialog.endWaittingDialog();
                     if (result == 0) {
                         // Re-read after the sync instead of reusing the earlier lookup, which may
                         // have been null or stale.
                         PersonInfo info = ContactModule.getInstance().getPerson(targetPid);
                         if (info == null) {
                             CenterWindowTips(activity);
                         } else { // 在数据表中找到了 该人员， 继续跳转到 人员 详情的页面
                             android.util.Log.e("ADC", "服务器最新的数据同步 功能了！！！！！" + info.userID);
                             // The detail screen opens only if checkUpVisibility passes; on
                             // failure that method shows its own tip.
                             if (checkUpVisibility(info, activity)) {
                                 Intent intent = new Intent(activity, ShowPersonDetailActivity.class);
                                 intent.putExtra("userID", targetPid);
                                 activity.startActivity(intent);
                             }
                         }
                     } else {
                         CenterWindowTips(activity);
                     }
                	   }
                	   
                    }.execute();
                }
        	} else { //对数据的查询操作
        		// Offline, only the locally stored record is used and no sync is attempted.
        		android.util.Log.e("ADC", "查询数据库 :" + (info == null ? null : info.departmentID));
        		if(info == null){
    				CenterWindowTips(activity);
    			} else { // 在数据表中找到了 该人员， 继续跳转到 人员 详情的页面
    				if (checkUpVisibility(info, activity)) {
    					Intent intent  = new Intent(activity,ShowPersonDetailActivity.class);
    					intent.putExtra("userID", pid);
    					activity.startActivity(intent);
    				}
    			}
        	}
        	
        }else if(type.equals("11")){  // 公众服务
        	
        	final int sid = pid;
        	PublicSrv publicSrv = PublicServiceModule.getInstance().getPublicSrv(pid);
        	// When the service is not stored locally, it is synced on a plain thread. The outcome
        	// is posted to the caller's handler, with arg1 holding the sync return code and arg2
        	// the service id. The waiting dialog started here is not ended in this method.
        	if(publicSrv == null){
        		WaittingDialog.initWaittingDialog(activity
       				, activity.getResources().getString(R.string.m01_str_search_public_service));
        		new Thread() {
        			@Override
        			public void run() {
        				int retCode = PublicServiceModule.getInstance().syncPublicServeDetail(sid);// 同步公共服务详情
        				Message msg = handler.obtainMessage();
        				msg.what = 10003;
        				msg.arg1 = retCode;
        				msg.arg2 = sid;
        				handler.sendMessage(msg);
        			};
        		}.start();
    	    
        	}else{  // 添加过，直接传数据给 FollowPublicServActivity
        		// A stored service opens the follow screen directly, passing whether it is already
        		// followed, its name and its description.
        		Intent intent = new Intent(activity, FollowPublicServActivity.class);
	            intent.putExtra("FOLLOWORNOT",PublicServiceModule.getInstance().isFollowedPublicSrv(pid));
	            intent.putExtra("NAME", publicSrv.name);
	            intent.putExtra("DESCS", publicSrv.descs);
				intent.putExtra("SID", pid);
				activity.startActivity(intent);
        	}
        } else if (type.equals("12")) {

			String group_id = id;// 群组编号
			// The creator id is left empty; only the group id string from the code is passed on.
			String owner_id = "";// 创建者编号

			AddGroupEntryUtil.entryAddGroupActiviy(activity, group_id, owner_id);

		}else{
			// Two-character prefixes other than 32, 10, 11 and 12 fall through to the generic scan
			// error.
			Log.info(TAG, "无法被KK识别的二维码类型 type >> "+type);
			CenterWindowTips alertView = new CenterWindowTips(activity);
            String s = activity.getResources().getString(R.string.m01_error_hint_qrcode_scan);
            alertView.setContentStr(s);
            alertView.show();
        }
        
        }
	   }else{
	    		// Reached when the code is not a URL and is null, empty or shorter than two
	    		// characters.
	    		Log.info(TAG, "无法被识别的二维码 >> "+code);
                 CenterWindowTips alertView = new CenterWindowTips(activity);
                 String s = activity.getResources().getString(R.string.m01_error_hint_qrcode_scan);
                 alertView.setContentStr(s);
                 alertView.show();
         }
   }
   
	   /**
	    * Returns true if any of the person's departments is visible to the logged-in user, and
	    * false for an empty department list. On false it shows the not-visible tip itself, so
	    * callers only need to skip navigation.
	    */
	   private static boolean checkUpVisibility(PersonInfo info, Activity activity){
		   boolean isDeptVisible = false; // 标识登录人是否有权限查看扫一扫的人员
		   //判断该人员所在的部门是否在可见范围内
           List<DeptInfo> deptInfoList = ContactModule.getInstance()
				   								 .getPersonAllDeptInfos(info.userID);
           for(DeptInfo deptInfo : deptInfoList) {
               android.util.Log.e("ADC", "deptInfoList:" + deptInfo.departmentName);
               boolean flag = ContactModule.getInstance().isDeptVisibleExist(
					   deptInfo.departmentID);
               if (flag) {
            	   isDeptVisible = true;
               }
	   }
           android.util.Log.e("ADC", "flag:" + isDeptVisible);
           if (!isDeptVisible) {
               CenterWindowTips(activity);
        	   return false;
           }
           return true;
	   }
	   
	   /**
	    * Shows the not-visible string, unlike the generic scan-error tips built inline elsewhere
	    * in this class.
	    */
	   private static void CenterWindowTips (Activity activity) {
		   CenterWindowTips alertView = new CenterWindowTips(activity);
           String s = activity.getResources().getString(R.string.m01_str_scan_invalid_not_visible);
           alertView.setContentStr(s);
           alertView.show();
	   }
}
