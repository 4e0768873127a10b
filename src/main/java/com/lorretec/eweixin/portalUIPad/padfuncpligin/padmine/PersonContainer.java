/*
 * Shows the current user's profile page: photo, name, job, signature, phone, short number,
 * landline and email, read from ContactModule. Configuration switches decide whether tapping a row
 * pushes a PersonEditItem or whether tapping the photo opens the camera/album popup. A camera
 * shot, or an album pick delivered by local broadcast, lands in tempFile. doCrop then crops it
 * into tempFile_output. The crop result starts a background thread that scales, uploads, saves and
 * caches the picture, then reports two result codes to the handler, which refreshes the photo and
 * shows a toast.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import Ice.StringHolder;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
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
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.StackContainer;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogAnimation;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.chat.ShowAlbumActivity;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

//设置-个人详细页面
public class PersonContainer extends StackContainer {

    /**
     * Also serves as the request code the album broadcast must carry: the album intents send the
     * literal "PersonDetailActivity", which the receiver compares with TAG, so both must stay
     * equal.
     */
    public static final String TAG = "PersonDetailActivity";
    /**
     * Request codes are offsets from this base: 50001 for picking a picture, 50002 for the camera
     * and 50003 for cropping; the plugin callback switches on the last two.
     */
    public static final int REQUEST_MASK      = 50000;
    public static final int REQUEST_SELECT_PICTURE = REQUEST_MASK+1; //从相册选择图片
    public static final int REQUEST_TAKE_PHOTO	   = REQUEST_MASK+2; //点击拍照得到图片
    public static final int REQUEST_CROP_PHOTO     = REQUEST_MASK+3; //裁剪图片

    //资源文件字符串读取
    String res_str_take_camera;
    /**
     * These menu labels are filled by loadResStr and must be set before initActionSheet builds its
     * menu array.
     */
    String res_str_cancel;
    String res_str_get_pic_from_ablum;
    String res_str_choose_pic_hint;

    /**
     * Profile of the logged-in user, reloaded in getContentView and onResume; the upload thread
     * reads its userID and passes it to modPerson.
     */
    public PersonInfo info;
    /**
     * 控件
     */
    public  ImageView icon;
    private LinearLayout icon_line;
    private LinearLayout qr_line;
    private LinearLayout short_no_line;
    private LinearLayout telephone_line;
    private LinearLayout email_line;
    private LinearLayout sign_line;

    private LinearLayout phone_line;

    private TextView displayName;
    private TextView jobName;
    private TextView signature;
    private ImageView signIcon;
    private ImageView telephoneIcon;
    private ImageView phoneIcon;
    private ImageView emailIcon;
    private ImageView shortnoIcon;
    private TextView cellPhone;
    private TextView cellPhoneShortNo;
    private TextView telephone;
    private TextView email;
    private StringBuilder deptInfosb;
    RoundActionSheet actionSheet;
    /**
     * 保存头像路径
     */
    protected String tempFile;
    /**
     * Cropped-image path, built in doCrop as "output" + userID + ".png" under external storage and
     * read by the upload thread; tempFile above holds the uncropped camera or album image.
     */
    public String tempFile_output;

    /**
     * Kept so onDestroy can unregister the same receiver that getContentView registered.
     */
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * Replaced by a newly built popup on every photo tap; PopupwindowOnClick dismisses whichever
     * one is current.
     */
    PointerPopupWindow headPopup;
    TextView headCamera;
    TextView HeadAlbum;
    TextView HeadCancel;

    View rootView;

    /**
     * Item IDs handed to PersonEditItem so the pushed editor knows which field it edits.
     */
    private static final String PHONE = "EditPhone";//手机
    private static final String SHORTNUM = "EditShortNum";//短号
    private static final String TELEPHONE = "EditTelephone";//座机
    private static final String EMAIL = "EditEmail";//邮箱

    /**
     * Public, unlike the other editor keys, so code outside this class can refer to the signature
     * editor ID.
     */
    public static final String SIGN = "EditSignature";


    public PersonContainer(Activity context){
        super(context);
    }

    @Override
    public View getContentView(){

        // Loads the user first, because tempFile and initUI both dereference info.
        this.info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());

        // Camera output and album copies are written here, e.g. user 42 gives "<external
        // storage>/42.png".
        this.tempFile = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+info.userID+".png";

        rootView = View.inflate(context, R.layout.pad_my_person_detail_layout, null);
        initUI(rootView);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.send_multi_pics");
        // Receives the album's selection; registered once per content view and removed in
        // onDestroy.
        mLocalBroadcastManager.registerReceiver(receiver,filter);

        // loadResStr must run before initActionSheet, otherwise the menu would be built from null
        // labels.
        loadResStr();
        initActionSheet();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the profile on every resume so values saved by a PersonEditItem appear when the
        // page comes back; a null profile leaves the previous screen as is.
        this.info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        if (info != null) {
        this.tempFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + info.userID + ".png";

            if (rootView != null) {
                // initUI only works on an inflated view, so nothing is rebound before
                // getContentView has run.
                initUI(rootView);
            }
            Log.e("ABC", "onResume" + info.phone);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void handleEvent(Event event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in getContentView.
        if(mLocalBroadcastManager!=null && receiver!= null)
            mLocalBroadcastManager.unregisterReceiver(receiver);
    }
    /**
     * 界面初始化
     */
    void initUI(View view){

        // Looks the views up again on every call and sets text and listeners afresh, so calling it
        // from onResume on the same root replaces old listeners instead of adding to them.
        ImageView mBack = (ImageView)view.findViewById(R.id.back);
        mBack.setVisibility(View.GONE);
        TextView mTitle = (TextView)view.findViewById(R.id.title);
        mTitle.setText(context.getResources().getString(R.string.m05_str_mysetting_my_setting));
        icon_line = (LinearLayout)view.findViewById(R.id.icon_line);
        icon = (ImageView)view.findViewById(R.id.person_icon);

        qr_line = (LinearLayout)view.findViewById(R.id.qr_line);
        displayName = (TextView)view.findViewById(R.id.display_name);
        jobName = (TextView)view.findViewById(R.id.pad_setting_job);
        sign_line = (LinearLayout)view.findViewById(R.id.sign_line);
        signature = (TextView)view.findViewById(R.id.person_signature);
        signIcon = (ImageView)view.findViewById(R.id.sign_icon);

        phone_line = (LinearLayout)view.findViewById(R.id.phone_line);
        cellPhone = (TextView)view.findViewById(R.id.cell_phone);
        phoneIcon = (ImageView)view.findViewById(R.id.phone_icon);

        short_no_line = (LinearLayout)view.findViewById(R.id.short_no_line);
        cellPhoneShortNo = (TextView)view.findViewById(R.id.cell_phone_short_no);
        shortnoIcon = (ImageView)view.findViewById(R.id.short_no_icon);

        telephone_line = (LinearLayout)view.findViewById(R.id.telephone_line);
        telephone = (TextView)view.findViewById(R.id.telephone);
        telephoneIcon = (ImageView)view.findViewById(R.id.telephone_icon);

        email_line = (LinearLayout)view.findViewById(R.id.email_line);
        email = (TextView)view.findViewById(R.id.email);
        emailIcon = (ImageView)view.findViewById(R.id.email_icon);


        // 加载本地图像
        icon.setImageBitmap(ContactModule.getInstance().getPersonIcon(info.userID, info.userName));
        // The icon file path and its length are only logged for diagnostics.
        String path = ContactModule.getInstance().getPersonIconPath(info.userID);
        File f = new File(path);
        Log.e(TAG, "info.userID: "+info.userID+" path:"+path+" file.length:"+f.length());

        displayName.setText(info.userName);
        // A null or empty position shows the "no position" string instead of a blank job line.
        if(info.getPositionN18i() == null ||"".equals(info.getPositionN18i()))
            jobName.setText(context.getResources().getString(R.string.m05_str_mysetting_noposition));
        else
            jobName.setText(info.getPositionN18i());

        signature.setText(info.signature);
        Log.e(TAG,"position = "+info.getPositionN18i());


        // A departmentID of 0 skips the department lookup; otherwise the visible department string
        // is built and only written to the log.
        if(info.departmentID!=0){

            ContactModule.getInstance().getDepartment(info.departmentID);
            deptInfosb = new StringBuilder();
            String deptInfo = ContactModule.getInstance().getUserVisibleDeptString(ContactModule.getInstance().getDepartment(info.departmentID));

            Log.e(TAG,"deptInfo = "+deptInfo);

        }


        cellPhone.setText(info.phone);
        cellPhoneShortNo.setText(info.shortNo);
        telephone.setText(info.telephone);
        email.setText(info.email);


        // 界面上 config 控制
        if(UserSettingModule.getInstance().getKKConfigPhoto()){
            // Photo changes are offered only when the photo configuration switch is on; otherwise
            // the icon has no click handler.
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    headPopup = create();
                    headPopup.setAlignMode(PointerPopupWindow.AlignMode.CENTER_FIX);
                    headPopup.showAsPointer(v);
                }
            });

        }

        // 二维码
        qr_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The QR row is always active, regardless of configuration, and pushes a
                // ShowQRItem with a pop animation.
                ShowQRItem imItem = new ShowQRItem(context);
                imItem.setItemID("QR");
                pushItem(imItem);
                PopDialogAnimation.executeAnimation(
                        PopDialogAnimation.AnimationType.DEFAULT,
                        imItem.getView(), false);

            }
        });
        // 电话号码编辑
        if(UserSettingModule.getInstance().getKKConfigContact()){
            // One contact switch enables the phone, short number, landline and email editors
            // together; the edit icons are shown only in this case.
            phoneIcon.setVisibility(View.VISIBLE);
            phone_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonEditItem imItem = new PersonEditItem(context);
                    // Each editor is told to confirm on pause, then pushed on the container stack
                    // and animated in.
                    imItem.setNeedConfirmWhenPause(true);
                    imItem.setItemID(PHONE);
                    pushItem(imItem);
                    PopDialogAnimation.executeAnimation(
                            PopDialogAnimation.AnimationType.DEFAULT,
                            imItem.getView(), false);

                }

            });

            // 短号编辑
            shortnoIcon.setVisibility(View.VISIBLE);
            short_no_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonEditItem imItem = new PersonEditItem(context);
                    imItem.setItemID(SHORTNUM);
                    imItem.setNeedConfirmWhenPause(true);
                    pushItem(imItem);
                    PopDialogAnimation.executeAnimation(
                            PopDialogAnimation.AnimationType.DEFAULT,
                            imItem.getView(), false);

                }
            });

            // 座机编辑页
            telephoneIcon.setVisibility(View.VISIBLE);
            telephone_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonEditItem imItem = new PersonEditItem(context);
                    imItem.setItemID(TELEPHONE);
                    imItem.setNeedConfirmWhenPause(true);
                    pushItem(imItem);
                    PopDialogAnimation.executeAnimation(
                            PopDialogAnimation.AnimationType.DEFAULT,
                            imItem.getView(), false);

                }
            });

            // 邮箱编辑页
            email_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PersonEditItem imItem = new PersonEditItem(context);
                    imItem.setItemID(EMAIL);
                    imItem.setNeedConfirmWhenPause(true);
                    pushItem(imItem);
                    PopDialogAnimation.executeAnimation(
                            PopDialogAnimation.AnimationType.DEFAULT,
                            imItem.getView(), false);

                }
            });



        }
        // 个性签名编辑
        if(UserSettingModule.getInstance().getKKConfigSignature()){
            // The signature editor has its own configuration switch, separate from the contact
            // fields.
            signIcon.setVisibility(View.VISIBLE);
            sign_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonEditItem imItem = new PersonEditItem(context);
                    imItem.setItemID(SIGN);
                    imItem.setNeedConfirmWhenPause(true);
                    pushItem(imItem);
                    PopDialogAnimation.executeAnimation(
                            PopDialogAnimation.AnimationType.DEFAULT,
                            imItem.getView(), false);

                }
            });

        }

    }

    /**
     * 读取资源文件
     */
    protected void loadResStr(){

        // Reads the camera, cancel, album and hint labels from resources into fields used when the
        // action sheet menu is built.
        this.res_str_take_camera = context.getResources().getString(R.string.m05_str_persondetail_take_camera);
        this.res_str_cancel = context.getResources().getString(R.string.m05_str_persondetail_cancel);
        this.res_str_get_pic_from_ablum = context.getResources().getString(R.string.m05_str_persondetail_ablum_pic);
        this.res_str_choose_pic_hint = context.getResources().getString(R.string.m05_str_persondetail_choose_pic_hint);
    }

    private PointerPopupWindow create() {
        // Builds a new pointer popup sized by the popup_width dimension, inflates the
        // camera/album/cancel layout into it and wires its buttons before returning it.
        headPopup = new PointerPopupWindow(context, context.getResources().getDimensionPixelSize(R.dimen.popup_width));

        View view= context.getLayoutInflater().inflate(R.layout.pad_my_pophead, null);
        setOnClickHead(view);
        headPopup.setContentView(view);
        headPopup.setPointerImageRes(R.drawable.ic_popup_pointer);

        return headPopup;
    }

    private void setOnClickHead(View view){
        // Each of the three buttons gets its own PopupwindowOnClick instance; the handler branches
        // on the view ID.
        headCamera = (TextView)view.findViewById(R.id.camera);
        HeadAlbum = (TextView)view.findViewById(R.id.album);
        HeadCancel = (TextView)view.findViewById(R.id.cancel);
        headCamera.setOnClickListener(new PopupwindowOnClick());
        HeadAlbum.setOnClickListener(new PopupwindowOnClick());
        HeadCancel.setOnClickListener(new PopupwindowOnClick());
    }
    /**
     * Handles the popup buttons: camera asks for permission, album opens the picker, cancel does
     * nothing extra, and every button then closes the popup.
     */
    class PopupwindowOnClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {

            if(v.getId()==R.id.camera){
                // The capture starts only when the permission callback reports true; a refusal
                // leaves nothing running.
                PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                    @Override
                    public void onResult(boolean result) {
                        if(result){
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // EXTRA_OUTPUT makes the camera write straight to tempFile, where
                            // doCrop later reads it after the REQUEST_TAKE_PHOTO result.
                            Uri tempFileUri = Uri.fromFile(new File(tempFile));
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri);
                            PluginViewExecutor.getInstance().startPluginView(REQUEST_TAKE_PHOTO,intent,new FunctionPlutionClass());
                        }
                    }
                });
            }else if(v.getId()==R.id.album){
                // 进入相册
                SendImageCache.getInstance().clearAllSendImageRelevantCache();
                // Clears the shared image-send cache before opening a single-select album; the
                // choice comes back through the local broadcast, not through an activity result.
                Intent intent = new Intent(context, ShowAlbumActivity.class);
                intent.putExtra("single_select", true);
                // This value must equal TAG, or the receiver ignores the returned picture.
                intent.putExtra("request_code", "PersonDetailActivity");
                context.startActivity(intent);
            }

            // Runs for every button, so the popup closes right away, even while a permission
            // prompt is still pending.
            if(headPopup!=null && headPopup.isShowing()){
                headPopup.dismiss();
            }

        }
    }

    protected void initActionSheet(){

        // Builds a three-entry sheet (camera, album, cancel) whose click handling mirrors the
        // popup buttons.
        actionSheet = new RoundActionSheet(context);
        String[] menuStr = {res_str_take_camera,res_str_get_pic_from_ablum,res_str_cancel};
        // menuStr.length - 1 is 2, the index of the cancel entry.
        actionSheet.addMenu(menuStr, menuStr.length - 1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {

                // Position 0 starts the camera and 1 the album; position 2 (cancel) matches
                // neither branch and does nothing.
                if(pos == 0){

                    PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA, new PermissionResultCallBack() {
                        @Override
                        public void onResult(boolean result) {
                            if(result){
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                Uri tempFileUri = Uri.fromFile(new File(tempFile));
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri);
                                PluginViewExecutor.getInstance().startPluginView(REQUEST_TAKE_PHOTO,intent,new FunctionPlutionClass());
                            }
                        }
                    });
                }else if(pos == 1){
                    // 进入相册
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                    Intent intent = new Intent(context, ShowAlbumActivity.class);
                    intent.putExtra("single_select", true);
                    intent.putExtra("request_code", "PersonDetailActivity");
                    context.startActivity(intent);
                }
            }
        });
    }

    // 剪裁图片

    void doCrop() {

        // Crops whatever is currently in tempFile, whether it came from the camera or from an
        // album copy.
        Uri uri = Uri.fromFile(new File(tempFile));
        // A separate output file keeps the uncropped source intact while the cropper writes its
        // result.
        tempFile_output = Environment.getExternalStorageDirectory().getAbsolutePath()+"/output"+info.userID+".png";
        Uri output_uri = Uri.fromFile(new File(tempFile_output));

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Asks for a 1:1 crop written to output_uri as PNG, with no bitmap in the result intent,
        // so the upload reads the image from tempFile_output.
        intent.putExtra("crop", "true");
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 缩放到正方形
        intent.putExtra("scale", true);
        // 不以Bitmap直接返回
        intent.putExtra("return-data", false);
        // 输出文件路径
        intent.putExtra("output", output_uri);
        // 输出格式为PNG
        intent.putExtra("outputFormat", "PNG");
        // The result comes back to FunctionPlutionClass with REQUEST_CROP_PHOTO and starts the
        // upload.
        PluginViewExecutor.getInstance().startPluginView(REQUEST_CROP_PHOTO,intent,new FunctionPlutionClass());

    }


    /**
     * 功能插件回调
     * 处理拍照与裁剪页面返回的结果
     */
    class FunctionPlutionClass implements PluginViewCallback {

        /**
         * Any result other than RESULT_OK is ignored; a camera result leads to cropping and a crop
         * result leads to the upload thread.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Log.i(TAG,"onActivityResult requestCode >> "+requestCode+" resultCode >> "+resultCode);
            // A cancelled camera or crop screen returns RESULT_CANCELED and falls through with
            // no dialog and no message, so nothing is left waiting.
            if (resultCode == Activity.RESULT_OK)
            {

                switch (requestCode)
                {

                    // Shows the waiting dialog before the work begins; the handler closes it
                    // whatever the outcome.
                    case REQUEST_CROP_PHOTO:
                        WaittingDialog.initWaittingDialog(context,context.getResources().getString(R.string.m05_str_persondetail_icon_uploading));

                        // Scaling, uploading and file copies run off the UI thread; results go
                        // back only through the handler message.
                        new Thread() {
                            public void run() {
                                StringHolder resultUrl = new StringHolder();
                                int retCode2 = 0;
                                //压缩
                                boolean scal_suss_flag = BitmapUtil.getScaledBitmap(tempFile_output,1000,1000);
                                // -999 marks a local image failure, distinct from upload error
                                // codes; retCode2 stays 0 unless modPerson runs.
                                int retCode = scal_suss_flag?ContactModule.getInstance()
                                        .uploadPersonIcon(info.userID, tempFile_output, resultUrl):-999;
                                if (retCode == 0) {
                                    // 上传后先覆盖原始图片 然后再调用服务器接口保存 若上传失败，直接处理完成，不运行下面流程
                                    String destpath = ContactModule.getInstance().getPersonSrcIconPath(UserManager.getInstance().getCurrUserID());
                                    try {
                                        copyFile(tempFile_output,destpath,true);
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }

                                    // Stores the uploaded image URL on the server-side profile; a
                                    // non-zero result skips the local thumbnail step.
                                    retCode2 = ContactModule.getInstance().modPerson(info, resultUrl.value);

                                    if (retCode2 == 0) {
                                        //压缩为100*100后保存
                                        boolean copydestFileflag = false;
                                        String destFileName = ContactModule.getInstance()
                                                .getPersonIconPath(UserManager.getInstance().getCurrUserID());

                                        try {
                                            // Makes the 100 by 100 version that is copied to the
                                            // local icon path.
                                            boolean scal_suss_flag2 = BitmapUtil.getScaledBitmap(tempFile_output,100,100);
                                            if(scal_suss_flag2){
                                                copydestFileflag = copyFile(tempFile_output,destFileName,true);
                                            }
                                            // Deletes the uncropped source once the profile update
                                            // has succeeded.
                                            FileUtil.deleteDir(tempFile);
                                            // A failed scale or copy turns retCode into -999 even
                                            // though the server already holds the new image; only
                                            // full success drops the cached icon so the new file
                                            // is read.
                                            if(!scal_suss_flag2 || !copydestFileflag)
                                                retCode = -999;
                                            else{
                                                ContactModule.getInstance().delPersonIconCache(info.userID);
                                            }
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            retCode = -999;
                                        }
                                    }

                                }

                                // 通知UI刷新
                                Message msg = handler.obtainMessage();
                                // what = 1 is the only code the handler acts on; arg1 and arg2
                                // carry the upload and profile-update results.
                                msg.what = 1;
                                msg.arg1 = retCode;
                                msg.arg2 = retCode2;
                                handler.sendMessage(msg);
                            }

                            ;
                        }.start();
                        break;

                    case REQUEST_TAKE_PHOTO:
                        // Camera output is already in tempFile, so cropping can start at once.
                        doCrop();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Created during construction with no looper argument, so messages run on the thread that
     * built this container, where the icon and toasts can be touched.
     */
    private Handler handler = new Handler()
    {
        public void handleMessage(android.os.Message msg)
        {
            // Closes the waiting dialog before any message code is checked, so it never stays
            // open.
            WaittingDialog.endWaittingDialog();

            if (msg.what == 1)
            {
                int retCode = msg.arg1;
                int retCode2 = msg.arg2;
                // Only both codes at 0 count as success; the icon is reloaded from ContactModule
                // for the current user.
                if (retCode == 0 && retCode2 == 0)
                {
                    int currUserID = UserModule.getInstance().getCurrUserID();
                    PersonInfo info = ContactModule.getInstance().getPerson(currUserID);

                    icon.setImageBitmap(ContactModule.getInstance()
                            .getPersonIcon(info.userID, info.userName));

                    CustemToast.showToast(context, context.getResources()
                            .getString(R.string.m05_str_persondetail_icon_upload_succ));
                }
                else if(retCode == -999){
                    // -999 comes from a scale or copy failure, so the compression error message is
                    // shown.
                    CustemToast.showToast(context,context.getResources().getString(R.string.m05_str_persondetail_compress_icon_err));
                }
                else
                {
                    // Shows both codes after the failure text, e.g. an upload returning 3 gives
                    // "3|0", and a profile update returning 5 after a good upload gives "0|5".
                    CustemToast.showToast(context, context.getResources()
                            .getString(R.string.m05_str_persondetail_icon_upload_fail)+retCode+"|"+retCode2);

                }
            }
        }

        ;
    };

    /**
     * Returns true when the source exists, is a file and is readable; otherwise it returns false
     * without touching the destination.
     */
    public boolean copyFile(String srcFileName, String destFileName, boolean reWrite) throws IOException
    {
        boolean byteSize = false;
        File           srcFile       = new File(srcFileName);
        File           destFile      = new File(destFileName);

        if (srcFile.exists() && srcFile.isFile() && srcFile.canRead())
        {
            // With reWrite set, an existing destination is deleted before the copy starts.
            if (destFile.exists() && reWrite)
            {
                destFile.delete();
            }

            InputStream   inStream     = null;
            FileOutputStream outStream    = null;
            try
            {
                inStream     = new FileInputStream(srcFile);
                outStream    = new FileOutputStream(destFile);
                int             byteRead      = 0;
                byte[]          buf           = new byte[1024];

                // Copies in 1024-byte chunks until read returns -1.
                while ((byteRead = inStream.read(buf)) != -1)
                {
                    outStream.write(buf, 0, byteRead);
                }

                outStream.flush();
                outStream.close();
                inStream.close();
            }
            catch (IOException ex){
                throw ex;
            }catch (Exception ex1){
                ex1.printStackTrace();
            }
            finally
            {
                try { if (outStream != null) outStream.close(); } catch (IOException e) { e.printStackTrace(); }
                try { if (inStream != null) inStream.close(); } catch (IOException e) { e.printStackTrace(); }
            }

            // Reached after the copy, or after a non-IO exception, as long as the source checks
            // passed.
            byteSize = true;
        }

        return byteSize;
    }


    /**
     * 添加文字大小刷新策略
     */
    @Override
    protected void addRefreshStrategy() {
        // One strategy object is shared by all value text views, passed 16 so their text size is
        // refreshed together.
        BaseRefreshStrategy refreshStrategy = new TextSizeStrategy(16);
        //主内容区域
        //职务
        viewRefresher.addStrategy(R.id.pad_setting_job,refreshStrategy);
        //手机
        viewRefresher.addStrategy(R.id.cell_phone,refreshStrategy);
        //短号
        viewRefresher.addStrategy(R.id.cell_phone_short_no,refreshStrategy);
        //座机
        viewRefresher.addStrategy(R.id.telephone,refreshStrategy);
        //个性签名
        viewRefresher.addStrategy(R.id.person_signature,refreshStrategy);
        //邮箱
        viewRefresher.addStrategy(R.id.email,refreshStrategy);

        // Field labels use a second shared TextSizeStrategy, passed 18.
        BaseRefreshStrategy refreshStrategy1 = new TextSizeStrategy(18);
        //手机
        viewRefresher.addStrategy(R.id.tv_phone,refreshStrategy1);
        //短号
        viewRefresher.addStrategy(R.id.tv_short_number,refreshStrategy1);
        //座机
        viewRefresher.addStrategy(R.id.tv_landline_telephone,refreshStrategy1);
        //邮箱
        viewRefresher.addStrategy(R.id.tv_email,refreshStrategy1);
        //二维码
        viewRefresher.addStrategy(R.id.tv_qrcode,refreshStrategy1);
        // 编辑个性签名
        viewRefresher.addStrategy(R.id.tv_sign,refreshStrategy1);
        // Every clickable row is refreshed with the same LayoutSizeStrategy, built from 0, 50, 52,
        // 54.
        BaseRefreshStrategy refreshStrategy2 = new LayoutSizeStrategy(0,50,52,54);
        viewRefresher.addStrategy(R.id.phone_line,refreshStrategy2);
        viewRefresher.addStrategy(R.id.short_no_line,refreshStrategy2);
        viewRefresher.addStrategy(R.id.telephone_line,refreshStrategy2);
        viewRefresher.addStrategy(R.id.email_line,refreshStrategy2);
        viewRefresher.addStrategy(R.id.qr_line,refreshStrategy2);
        viewRefresher.addStrategy(R.id.sign_line,refreshStrategy2);

        // The two spacer views share a LayoutSizeStrategy built from 0, 20, 20, 30.
        BaseRefreshStrategy refreshStrategy3 = new LayoutSizeStrategy(0,20,20,30);
        viewRefresher.addStrategy(R.id.spacing_email,refreshStrategy3);
        viewRefresher.addStrategy(R.id.spacing_qr,refreshStrategy3);
    }

    /**
     * Gets album selections; each broadcast is checked by action and request code before anything
     * is copied.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "kk.send_multi_pics" action registered in getContentView is handled.
            if (intent.getAction().equals("kk.send_multi_pics")) {
                Log.i(TAG, "onReceive ACTION_SEND_MULTI_PICS ");
                String requestCode = intent.getStringExtra("kk.send_multi_pics_requestcode");
                // Broadcasts from other album users carry other request codes and are ignored
                // here.
                if(requestCode != null && requestCode.equals(TAG)) {
                    ArrayList<String> list = intent.getStringArrayListExtra("kk.send_multi_pics_list");
                    if(list.size() != 0){
                        // The album was opened in single-select mode, so only the first path is
                        // used.
                        String compressedFile_s = list.get(0);
                        try {
                            // The picked image is copied over tempFile so doCrop reads it from the
                            // same place as a camera shot; a missing source returns false and no
                            // crop starts.
                            if (copyFile(compressedFile_s,tempFile,true)) {
                                //进行剪裁
                                doCrop();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
    };


}
