/*
 * Shows the signed-in user's profile as a pop dialog and lets them edit it. Text fields and sex
 * are edited by pushing other dialogs onto PopDialogManager. The avatar can come from the camera
 * or from an album dialog whose pick returns as a local broadcast. Either source is copied or
 * written to tempFile, cropped by the system crop activity into outFile, then uploaded on a worker
 * thread. The worker's result is posted to handler, which updates the icon and shows a toast on
 * the main thread. The receiver is registered in onCreateView and unregistered in onDestory, and
 * the two file paths exist only after onResume has found the user.
 */
package com.lorretec.eweixin.portalUIPad.personDetail;

import Ice.StringHolder;

import KK.EUserSex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUIPad.setting.TitleManagePopDialog;
import com.lorretec.eweixin.portalUIPad.setting.utils.CustemToast;
import com.lorretec.eweixin.portalUIPad.setting.utils.WaittingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 个人资料
 *
 */
public class PersonDetailDialog extends TitleManagePopDialog{
	private static final String TAG = "PersonDetailDialog";
	/**
	 * Re-read in every onResume; while it is null, initUI is skipped and the avatar paths stay
	 * unset.
	 */
	private PersonInfo info;
	private LinearLayout sign_line;
	private TextView signature;
	private ImageView signIcon;
	private LinearLayout phone_line;
	private TextView cellPhone;
	private ImageView phoneIcon;

	private LinearLayout short_no_line;
	private TextView cellPhoneShortNo;
	private ImageView shortnoIcon;


	private LinearLayout ablum_line;
	private ImageView ablum_Icon;
	private LinearLayout camera_line;
	private ImageView camera_Icon;
	private LinearLayout qr_line;
	private TextView displayName;
	private LinearLayout sex_line;
	private TextView sex;
	private TextView pos_title;
	private TextView dept;

	private LinearLayout telephone_line;
	private TextView telephone;
	private ImageView telephoneIcon;

	private LinearLayout email_line;
	private TextView email;
	private ImageView emailIcon;

	private ImageView icon;
	private LocalBroadcastManager mLocalBroadcastManager;
	public PersonDetailDialog(Context context) {
		super(context);
	}

	@Override
	public void onCreateView() {
		setContentView(R.layout.pad_m05_person_detail_dialog);
		setTitleName(context.getResources().getString(R.string.r_m05_l_str_persondetail_data));
		setRightBg(context.getResources().getDrawable(R.drawable.app_close_icon));
		setFilletBg();
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("kk.send_multi_pics");
		mLocalBroadcastManager.registerReceiver(receiver, intentFilter);
	}

	/**
	 * Handles album picks, but only those whose request code equals TAG, the value this dialog
	 * passes to ShowAlbumDialog. Picks meant for other screens on the same action are ignored.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("kk.send_multi_pics")){
				Log.i(TAG, "onReceive ACTION_SEND_MULTI_PICS ");
				String reqCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
				if(reqCode != null && reqCode.equals(TAG)){
					ArrayList<String> filePaths = intent.getStringArrayListExtra("kk.send_multi_pics_list");
					// Only the first path is used, matching the single_select flag sent to the
					// album dialog. The pick is copied over tempFile so that camera and album
					// images both reach doCrop from the same file.
					if (filePaths.size() != 0) {  // 选择了照片
						String tempSrc = filePaths.get(0);
						try {
							if (copyFile(tempSrc, tempFile, true)) {
								doCrop();
							}
				        } catch (Exception e) {
							e.printStackTrace();
				        }
				    }
				}
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Fetching the person again on each resume lets changes made in the edit and sex dialogs
		// show up when onResume runs again.
		info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
		if(info != null){
			// Both names are keyed by user ID on external storage. For user 42 they are 42.png for
			// the raw image and 42crop.png for the crop output.
			tempFile = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+info.userID+".png";   //拍照临时文件
			outFile = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+info.userID+"crop.png"; //裁剪后文件
			initUI();
		}
	}

	/**
	 * Looks up all views, fills them from info and attaches click listeners only to rows the
	 * server config allows to be edited. Rows left unconfigured show no edit icon and do not
	 * respond.
	 */
	private void initUI(){
		icon = (ImageView) contentView.findViewById(R.id.person_icon);
		camera_line = (LinearLayout)contentView.findViewById(R.id.camera_icon_line);
		camera_Icon = (ImageView) contentView.findViewById(R.id.camera_pho_icon);
		ablum_line = (LinearLayout)contentView.findViewById(R.id.ablum_icon_line);
		ablum_Icon = (ImageView) contentView.findViewById(R.id.ablum_pho_icon);
		qr_line = (LinearLayout)contentView.findViewById(R.id.qr_line);
		displayName = (TextView) contentView.findViewById(R.id.display_name);
		sex_line = (LinearLayout)contentView.findViewById(R.id.sex_line);
		sex = (TextView) contentView.findViewById(R.id.sex);


		sign_line = (LinearLayout)contentView.findViewById(R.id.sign_line);
		signature = (TextView) contentView.findViewById(R.id.person_signature);
		signIcon = (ImageView) contentView.findViewById(R.id.sign_icon);
		pos_title = (TextView) contentView.findViewById(R.id.pos_title);
		dept = (TextView) contentView.findViewById(R.id.dept);

		phone_line = (LinearLayout)contentView.findViewById(R.id.phone_line);
		cellPhone = (TextView) contentView.findViewById(R.id.cell_phone);
		phoneIcon = (ImageView) contentView.findViewById(R.id.phone_icon);

		short_no_line = (LinearLayout)contentView.findViewById(R.id.short_no_line);
		cellPhoneShortNo = (TextView) contentView.findViewById(R.id.cell_phone_short_no);
		shortnoIcon = (ImageView) contentView.findViewById(R.id.short_no_icon);


		telephone_line = (LinearLayout)contentView.findViewById(R.id.telephone_line);
		telephone = (TextView) contentView.findViewById(R.id.telephone);
		telephoneIcon = (ImageView) contentView.findViewById(R.id.telephone_icon);

		email_line = (LinearLayout)contentView.findViewById(R.id.email_line);
		email = (TextView) contentView.findViewById(R.id.email);
		emailIcon = (ImageView) contentView.findViewById(R.id.email_icon);

		icon.setImageBitmap(ContactModule.getInstance()
				.getPersonIcon(info.userID, info.userName));
		displayName.setText(info.getNameN18i());
		signature.setText(info.signature);
		pos_title.setText(info.getPositionN18i());
		
		//部门ID为0时不显示部门
		if(info.departmentID == 0)
			dept.setText("");
		else{
		    DeptInfo dinfo = ContactModule.getInstance().getDepartment(info.departmentID);
		    if(dinfo != null)dept.setText(dinfo.departmentName);
		}
		cellPhone.setText(info.phone);
		cellPhoneShortNo.setText(info.shortNo);
		telephone.setText(info.telephone);
		email.setText(info.email);
		//根据配置修改
		if(UserSettingModule.getInstance().getKKConfigPhoto()){
			camera_Icon.setVisibility(View.VISIBLE);
			camera_line.setOnClickListener(this);
			ablum_Icon.setVisibility(View.VISIBLE);
			ablum_line.setOnClickListener(this);
		}

		// Maps null or UnKnown to the unknown label, Female to the female label and every other
		// value to the male label.
		sex.setText((info.sex==null || info.sex== EUserSex.UnKnown)?context.getResources().getString(R.string.r_m05_l_str_sex_unknowed):(info.sex==EUserSex.Female?context.getResources().getString(R.string.r_m05_l_str_sex_female):context.getResources().getString(R.string.r_m05_l_str_sex_male)));
		sex_line.setOnClickListener(this);
		qr_line.setOnClickListener(this);
		if(UserSettingModule.getInstance().getKKConfigContact()){
			phoneIcon.setVisibility(View.VISIBLE);
			phone_line.setOnClickListener(this);
			shortnoIcon.setVisibility(View.VISIBLE);
			short_no_line.setOnClickListener(this);
			telephoneIcon.setVisibility(View.VISIBLE);
			telephone_line.setOnClickListener(this);
			emailIcon.setVisibility(View.VISIBLE);
			email_line.setOnClickListener(this);
		}

		if(UserSettingModule.getInstance().getKKConfigSignature()){
			signIcon.setVisibility(View.VISIBLE);
			sign_line.setOnClickListener(this);
		}

	}

	/**
	 * These keys go into the Bundle under "str" to tell PersonEditDialog which field to edit.
	 */
	private static final String PHONE = "EditPhone";
	private static final String EMAIL = "EditEmail";
	private static final String TELEPHONE = "EditTelephone";
	private static final String SHORTNUM = "EditShortNum";
	public static final String SIGN = "EditSignature";

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Bundle data = new Bundle();
		switch (v.getId()) {
		case R.id.sign_line:
			data.putString("str", SIGN);
			PopDialogManager.getInstance().push(
					new PersonEditDialog(context, data));
			break;
		case R.id.phone_line:
			data.putString("str", PHONE);
			PopDialogManager.getInstance().push(
					new PersonEditDialog(context, data));
			break;
		case R.id.short_no_line:
			data.putString("str", SHORTNUM);
			PopDialogManager.getInstance().push(
					new PersonEditDialog(context, data));
			break;
		case R.id.telephone_line:
			data.putString("str", TELEPHONE);
			PopDialogManager.getInstance().push(
					new PersonEditDialog(context, data));
			break;
		case R.id.email_line:
			data.putString("str", EMAIL);
			PopDialogManager.getInstance().push(
					new PersonEditDialog(context, data));
			break;
		case R.id.camera_icon_line:
			Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    		Uri imageUri = Uri.fromFile(new File(tempFile));
    		mIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
    		((Activity)context).startActivityForResult(mIntent,REQUEST_TAKE_PHOTO);
			break;
		case R.id.ablum_icon_line:
			data.putBoolean("single_select", true);
			// TAG is the request code the receiver matches, so the picked image comes back to this
			// dialog.
			data.putString("request_code", TAG);
			PopDialogManager.getInstance().push(new ShowAlbumDialog(context,data));
			break;
		case R.id.qr_line:
			PopDialogManager.getInstance().push(
					new ShowQRDialog(context));
			break;
		case R.id.sex_line:
			PopDialogManager.getInstance().push(
					new SetSexDialog(context));
			break;
		}
	}

	private String tempFile;
	private String outFile;
	/**
	 * The camera (50002) and crop (50003) codes let onActivityResult tell the two results apart.
	 */
	public static final int REQUEST_MASK = 50000;
	public static final int REQUEST_SELECT_PICTURE = 50001;
	public static final int REQUEST_TAKE_PHOTO = 50002;     //拍照
	public static final int REQUEST_CROP_PHOTO = 50003;     //相片裁剪

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		Log.i(TAG, "onActivityResult requestCode >> "+requestCode+" resultCode >> "+resultCode);
		// Only successful results act; a cancelled camera or crop does nothing.
		if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_CROP_PHOTO){
			
			WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m05_str_persondetail_icon_uploading));
			
			// The upload and profile update run off the main thread. Their codes travel back
			// through handler because the views and toasts must be touched on the main thread.
			new Thread() {
				public void run() {
					StringHolder resultUrl = new StringHolder();
					BitmapUtil.getScaledBitmap(outFile, 100, 100);
					// Only an upload code of 0 goes on to modPerson with the URL returned in
					// resultUrl. code2 keeps its 0 default when the upload fails, so the handler
					// judges failure from code as well.
					int code = ContactModule.getInstance().uploadPersonIcon(
							info.userID, outFile, resultUrl);
					int code2 = 0;
					if (code == 0) {
						code2 = ContactModule.getInstance().modPerson(info,
								resultUrl.value);
						if (code2 == 0) {
							// 更新成功后保存到本地头像文件
							String path = ContactModule.getInstance().getPersonIconPath(
											UserManager.getInstance().getCurrUserID());
							try {
								// Copying the crop over the local avatar path and clearing the
								// cache makes the next getPersonIcon call load the new picture.
								copyFile(outFile, path, true);
								ContactModule.getInstance().delPersonIconCache(info.userID);
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					Message msg = handler.obtainMessage();
					// what = 1 marks an upload result; arg1 and arg2 carry the upload and
					// profile-update codes.
					msg.what = 1;
					msg.arg1 = code;
					msg.arg2 = code2;
					handler.sendMessage(msg);
				}
			}.start();
		}else if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_TAKE_PHOTO){
			doCrop();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

    @SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The waiting dialog is closed for any message, before the result is checked.
			WaittingDialog.endWaittingDialog();
			if (msg.what == 1) {
				int code = msg.arg1;
				int code2 = msg.arg2;
				if (code == 0 && code2 == 0) {
					User currUser = UserModule.getInstance().getCurrUser();
					icon.setImageBitmap(ContactModule.getInstance().getPersonIcon(currUser.getUserId(),currUser.getUserRealName()));
					CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_persondetail_icon_upload_succ));
					// The temporary files are deleted only on full success, so after a failure
					// they are still there for another try.
					new File(tempFile).delete();
					new File(outFile).delete();
				} else if (code == -999) {
					CustemToast.showToast(context,context.getResources().getString(R.string.m05_str_persondetail_compress_icon_err));
				} else {
					// For any other failure both codes are appended to the message. An upload code
					// of 5 with no profile update shows as "5|0".
					CustemToast.showToast(context, context.getResources().getString(R.string.m05_str_persondetail_icon_upload_fail) + code + "|"+ code2);
				}
			}
		}
	};

	@Override
	public String getItemId() {
		return "PersonDetail";
	}

	@Override
	public void onDestory() {
		// Unregistering here pairs with the registration in onCreateView, so picks are no longer
		// delivered to a closed dialog.
		if(mLocalBroadcastManager != null && receiver != null){
			mLocalBroadcastManager.unregisterReceiver(receiver);
		}
		super.onDestory();
	}

	@Override
	protected void onClickRight() {
		PopDialogManager.getInstance().close();
	}

    /**
     * Starts the system crop activity on tempFile with a 1:1 aspect ratio and PNG output written
     * to outFile. Because return-data is false, onActivityResult reads the image from outFile, not
     * from the Intent.
     */
    void doCrop() {
    	Uri uri = Uri.fromFile(new File(tempFile));
    	Uri outUri = Uri.fromFile(new File(outFile));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        ((Activity)context).startActivityForResult(intent,REQUEST_CROP_PHOTO);
    }
    
	/**
	 * Returns false without touching the destination when the source is missing, not a regular
	 * file or unreadable. With overlay true, an existing destination is deleted first. An
	 * IOException during the copy is rethrown to the caller.
	 */
	public boolean copyFile(String srcFileName, String destFileName,
			boolean overlay) throws IOException {
		boolean retVal = false;
		File srcFile = new File(srcFileName);
		File destFile = new File(destFileName);
		if (srcFile.exists() == false || !srcFile.isFile()
				|| srcFile.canRead() == false) {
			return false;
		}
		if (destFile.exists() && overlay == true) {
			destFile.delete();
		}
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = new FileInputStream(srcFile);
			out = new FileOutputStream(destFile);
			byte buffer[] = new byte[1024];
			int byteRead;
			// Copies in 1024-byte chunks until read returns -1 at end of file.
			while ((byteRead = in.read(buffer)) != -1) {
				out.write(buffer, 0, byteRead);
			}
			out.flush();
			out.close();
			in.close();
		} catch (IOException e) {
			throw e;
		} catch (Exception e) { 
			e.printStackTrace();
		} finally {
			// The finally block closes the streams again so they are released even when the copy
			// throws. After the normal close in the try block, closing again has no further
			// effect.
			if (out != null) {
				try { out.close(); } catch (IOException ignored) { }
			}
			if (in != null) {
				try { in.close(); } catch (IOException ignored) { }
			}
		}

		retVal = true;
		return retVal;
	}

}
