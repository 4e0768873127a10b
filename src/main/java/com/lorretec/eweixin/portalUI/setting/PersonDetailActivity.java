/*
 * Shows the signed-in user's profile and lets them edit it and replace their avatar. onResume
 * renders the cached PersonInfo through initUI at once, then a background sync posts message 0 to
 * the handler so initUI runs again with fresh data. Fields open PersonEditActivity or
 * SetSexActvity only when the matching UserSettingModule flag is on. An avatar comes from the
 * camera (written to tempFile) or the album (a broadcast copies the pick into tempFile), and then
 * the system crop writes tempFile_output. A worker thread then scales, uploads and saves the
 * image, and posts message 1 so the handler can report the result on the UI thread.
 */
package com.lorretec.eweixin.portalUI.setting;

import Ice.StringHolder;

import KK.EUserSex;

import android.Manifest;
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
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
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
import java.util.List;

public class PersonDetailActivity extends TitleManageActivity {
    public static final String TAG = "PersonDetailActivity";

    /**
     * Request codes used with startActivityForResult; only the take-photo and crop codes are
     * matched in onActivityResult.
     */
    public static final int REQUEST_MASK = 50000, REQUEST_SELECT_PICTURE = 50001 , REQUEST_TAKE_PHOTO = 50002 ,REQUEST_CROP_PHOTO = 50003;


    private TextView dept;

    private TextView region;

    private TextView displayName;
    private TextView sex;
    private TextView aliasName;
    private TextView numberName;
    private TextView cellPhone;
    private TextView cellPhoneShortNo;
    private TextView telephone;
    private TextView email;
    private TextView backButton;
    private TextView editIcon;
    private TextView title;
    private ImageView icon;
    private LinearLayout icon_line;
    private LinearLayout sign_line;
    private LinearLayout dept_line;
    private LinearLayout sex_line;
    private LinearLayout aliasName_line;
    private LinearLayout region_line;
    private LinearLayout email_line;
    private LinearLayout telephone_line;
    private ImageView phoIcon;
    private ImageView shortnoIcon;
    private ImageView telephoneIcon;
    private ImageView emailIcon;
    private ImageView signIcon;
    private ImageView regionIcon;
    private TextView signature;


    /**
     * Current user's profile; reloaded in onResume and after each sync, and read by initUI, the
     * click listeners, doCrop and the upload thread.
     */
    private PersonInfo info;
    /**
     * Avatar source image: the camera writes it and album picks are copied into it, and doCrop
     * reads it. Set in onResume as external storage root plus "/<userID>.png", e.g. ".../42.png"
     * for user 42.
     */
    protected String tempFile;
    /**
     * Crop result path, assigned by doCrop; the upload thread scales, uploads and copies this
     * file, so doCrop must run before the crop result arrives.
     */
    private String tempFile_output;
    private StringBuilder deptInfosb;
    private String deptPathLength;
    /**
     * Rows inflated for each phone number; cleared and rebuilt on every initUI so repeated calls
     * do not stack duplicate rows.
     */
    private List<View> phoneViewList = new ArrayList<View>();
    private LinearLayout short_no_line;


    /**
     * These keys are sent as the "str" extra to PersonEditActivity to say which field is being
     * edited.
     */
    private static  final  String PHONE="EditPhone";//编辑电话
    private static final String SHORTNUM="EditShortNum";//编辑短号
    private static final String TELEPHONE="EditTelephone";//编辑电话
    private static final String EMAIL="EditEmail";//编辑邮箱
    public static final String SIGN="EditSignature";//编辑签名
    private static final String REGION="EditRegion";//编辑地区
    private  LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Built with no Looper argument, so it binds to the thread creating the activity (the main
     * thread) and its handleMessage may touch views.
     */
    private Handler handler=new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // what 1 comes from the upload thread in onActivityResult, with arg1 and arg2 holding
            // its two return codes.
            if(msg.what==1)
            {
                // Called only for the upload result, so the upload dialog stays open until the
                // upload thread reports back.
                WaittingDialog.endWaittingDialog();
                int retCode=msg.arg1, retCode2=msg.arg2;
                // Success needs both codes 0: arg1 is the upload or -999 local-file result, arg2
                // the profile update. The new icon is reloaded because the upload thread cleared
                // its cache.
                if (retCode == 0 && retCode2 == 0){
                    int currUserID =UserModule.getInstance().getCurrUserID();
                    PersonInfo info = ContactModule.getInstance().getPerson(currUserID);
                    PersonDetailActivity.this.icon.setImageBitmap(
                            ContactModule.getInstance().getPersonIcon(info.userID , info.userName));
                    CustemToast.showToast(PersonDetailActivity.this, getResources().getString(R.string.m05_str_persondetail_icon_upload_succ));
                }else if( retCode == -999) {
                    // 压缩图片或拷贝本地头像失败
                    CustemToast.showToast(PersonDetailActivity.this, getResources().getString(R.string.m05_str_persondetail_compress_icon_err));
                }else {
                    // Example: upload returns 0 but modPerson returns 5, so arg1=0 and arg2=5, and
                    // the toast ends in "0|5".
                    CustemToast.showToast(PersonDetailActivity.this, getResources().getString(R.string.m05_str_persondetail_icon_upload_fail) + retCode + "|" + retCode2);
                }

            }else if(msg.what==0)
            {
                // what 0 comes from the sync thread in onResume; the profile is read again so
                // initUI shows the synced values.
                info=ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
                if (info != null) {
                    initUI();// 同步完成后重新加载界面
                }
            }
        }
    };

    /**
     * 接收相册中选中的图片
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("kk.send_multi_pics")){

                Log.i(TAG, "onReceive ACTION_SEND_MULTI_PICS ");
                // The album is opened with request_code TAG in initActionSheet; other request
                // codes are ignored so picks made for other screens do not change the avatar.
                String requestCode =intent.getStringExtra("kk.send_multi_pics_requestcode" ) ;
                if (requestCode !=null && requestCode.equals(TAG)) {
                    ArrayList<String> arrayList = intent.getStringArrayListExtra("kk.send_multi_pics_list");
                    // Only the first entry is used, since the album was opened with single_select.
                    if (arrayList.size() == 0) {
                        return;
                    }
                    String srcPath = arrayList.get(0);
                    try {
                        // Copying into tempFile gives the album path and the camera path the same
                        // crop input; crop starts only when the copy reports true.
                        if (copyFile(srcPath, tempFile, true)) {
                            doCrop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    @Override
    protected void childOnCreate(){
        super.childOnCreate();
        setContentView(R.layout.person_detail_layout);
        // Registered here and unregistered in onDestroy, so album results are heard for the whole
        // life of the activity.
        mLocalBroadcastManager= LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("kk.send_multi_pics");
        mLocalBroadcastManager.registerReceiver(receiver,filter);

        // 加载资源字符串
        loadResStr() ;

        // 初始化更换头像的ActionSheet
        initActionSheet() ;
    }

    @Override
    protected void onDestroy() {
        // The receiver is set at construction, so this undoes the registration from childOnCreate.
        if(mLocalBroadcastManager!=null && receiver!=null){
            mLocalBroadcastManager.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        //同步自己的信息

        new Thread()
        {
            public void run()
            {
                // Network sync runs off the UI thread; the empty message 0 then moves the reload
                // back onto the handler's thread.
                ContactModule.getInstance().syncPerson(new int[]{UserManager.getInstance().getCurrUserID()}) ;
                handler.sendEmptyMessage(0);
            }
        }.start();
        // Reads the cached profile at once so the screen fills before the sync finishes; a null
        // result leaves the screen and tempFile untouched.
        info=ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        if (info != null) {
            tempFile = Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+info.userID+".png";
            initUI() ;
            if(deptPathLength != null && "0".equals(deptPathLength)){
                dept.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dept_line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,getTextViewHeight(dept) + AndroidUtil.dip2px(PersonDetailActivity.this, 24)));

                    }
                },500);
            }else{
                // Keeps a long department path to one right-aligned line that ends in an ellipsis.
                dept.setMaxLines(1);
                dept.setEllipsize(TextUtils.TruncateAt.END);
                dept.setGravity(Gravity.RIGHT);
            }
        }
    }

    /**
     * 初始化界面信息
     * 此方法中显示头像，UI信息，设置了详细信息的各种监听器。
     */
    void initUI() {

        // Every view is looked up again on each call, because initUI runs from both onResume and
        // the sync message.
        icon_line = (LinearLayout)findViewById(R.id.icon_line);
        // 头像
        icon = (ImageView) findViewById(R.id.person_icon);

        //头像右边的图标
        phoIcon =(ImageView) findViewById(R.id.pho_icon);
        // 头像下的签名
        sign_line = (LinearLayout) findViewById(R.id.sign_line);
        signature = (TextView) findViewById(R.id.person_signature);
        signIcon = (ImageView) findViewById(R.id.sign_icon);

        dept_line = (LinearLayout) findViewById(R.id.dept_line);
        // 职位
        title = (TextView) findViewById(R.id.pos_title);
        // 部门
        dept = (TextView) findViewById(R.id.dept);
        //地区
        region = (TextView) findViewById(R.id.region_title);

        //显示名
        displayName = (TextView)findViewById(R.id.display_name);
        //性别
        sex_line = (LinearLayout)findViewById(R.id.sex_line);
        sex = (TextView)findViewById(R.id.sex);

        //别名
        aliasName_line = (LinearLayout)findViewById(R.id.alias_name_line);
        aliasName = (TextView)findViewById(R.id.tv_alias_name);
        //工号
        numberName = (TextView)findViewById(R.id.tv_number_name);

        // 电话可以有多个
        LinearLayout phonell = (LinearLayout)findViewById(R.id.phonell);
        // Removes the rows of the last call before new ones are inflated, keeping phonell and
        // phoneViewList in step.
        phonell.removeAllViews();
        phoneViewList.clear();
        LayoutInflater inflater = LayoutInflater.from(this);

        // A null or empty phone array still gets one blank row (the else branch), so there is
        // always a row to tap for editing.
        if(!isEmptyArray(info.phone_arr)){
            for(int i=0;i<info.phone_arr.length;i++){
                View infoView = inflater.inflate(
                        R.layout.item_mine_person_phone_num, null);
                TextView tv = (TextView)infoView.findViewById(R.id.cell_phone);
                TextView title= (TextView)infoView.findViewById(R.id.tv_phone);
                tv.setText(info.phone_arr[i]);

                phonell.addView(infoView);
                phoneViewList.add(infoView);

                // Rows inflated here apply TextSizeStrategy(17) directly to their own number and
                // label, the same size addRefreshStrategy registers for the fixed labels.
                BaseRefreshStrategy strategy = new TextSizeStrategy(17);
                strategy.refreshSelf(tv);
                strategy.refreshSelf(title);


            }
        }else {
            View infoView = inflater.inflate(
                    R.layout.item_mine_person_phone_num, null);
            TextView tv = (TextView)infoView.findViewById(R.id.cell_phone);
            TextView title= (TextView)infoView.findViewById(R.id.tv_phone);
            tv.setText("");
            phonell.addView(infoView);
            phoneViewList.add(infoView);
            BaseRefreshStrategy strategy = new TextSizeStrategy(17);
            strategy.refreshSelf(tv);
            strategy.refreshSelf(title);
        }

        // findViewById returns the first match in the tree, which here is the cell_phone view of
        // the first inflated phone row; its text is set again from info.phone below.
        cellPhone = (TextView)findViewById(R.id.cell_phone);
        short_no_line = (LinearLayout) findViewById(R.id.short_no_line);
        cellPhoneShortNo = (TextView)findViewById(R.id.cell_phone_short_no);
        shortnoIcon =(ImageView) findViewById(R.id.short_no_icon);

        telephone_line = (LinearLayout)findViewById(R.id.telephone_line);
        telephone = (TextView)findViewById(R.id.telephone);
        telephoneIcon =(ImageView) findViewById(R.id.telephone_icon);

        email_line = (LinearLayout)findViewById(R.id.email_line);
        email = (TextView)findViewById(R.id.email);
        emailIcon =(ImageView) findViewById(R.id.email_icon);

        region_line = (LinearLayout)findViewById(R.id.region_line);
        regionIcon =(ImageView) findViewById(R.id.region_icon);




        backButton = (TextView) findViewById(R.id.back);
        editIcon = (TextView) findViewById(R.id.plus_icon);

        setTitleName(getResources().getString(R.string.r_m05_l_str_persondetail_data));
        // The icon comes from ContactModule; after an upload its cache is cleared so this call
        // loads the new file.
        icon.setImageBitmap(ContactModule.getInstance().getPersonIcon(info.userID, info.name_i18n.value()));

        String personIconPath = ContactModule.getInstance().getPersonIconPath(info.userID);
        File file = new File(personIconPath);
        // File.length is 0 when no file exists at the icon path.
        Log.e(TAG, "info.userID: " + info.userID + " path:" + personIconPath + " file.length:" + file.length());

        // 自己的签名
        signature.setText(info.signature);

        // The description is added in brackets only when present, e.g. "Engineer" plus "Backend"
        // gives "Engineer(Backend)".
        String positionName = info.getPositionN18i() + (isEmpty(info.positionDesc) ? "" : "(" + info.positionDesc + ")");
        Log.e(TAG,"position = "+positionName);
        title.setText(positionName);
        // 根据配置，设置别名是否需要显示
        String showNickName = ConfigManager.getInstance().getGlobalConfig("kk_config_show_user_alias");
        // The alias row shows only when the config value is exactly "1"; a null or other value
        // hides it.
        if("1".equals(showNickName)){
            if(!TextUtils.isEmpty(info.aliasName))
                aliasName.setText(info.aliasName);
        }else {
            aliasName_line.setVisibility(View.GONE);
        }
        //如果工号不为空，显示工号。
        if(!TextUtils.isEmpty(info.jobNumber))
            numberName.setText(info.jobNumber);
        displayName.setText(info.getNameN18i());
        region.setText(isEmpty(info.region)?"":info.region);
        // Department ID 0 means no department, so the field is left blank.
        if ( info.departmentID == 0)
            dept.setText("");
        else {
            // The plain department name is shown first, then replaced by the getDeptStr text when
            // that is not empty.
            DeptInfo userDept = ContactModule.getInstance().getDepartment(info.departmentID);
            if(userDept!=null)
                dept.setText(userDept.departmentName);
            deptInfosb = new StringBuilder();
            String userVisibleDeptString = ContactModule.getInstance().getDeptStr(ContactModule.getInstance().getDepartment(info.departmentID));
            Log.e(TAG,"deptInfo = "+userVisibleDeptString);
            if (!TextUtils.isEmpty(userVisibleDeptString))
                dept.setText(userVisibleDeptString);

        }

        cellPhone.setText(info.phone);
        cellPhoneShortNo.setText(info.shortNo);
        telephone.setText(info.telephone);
        email.setText(info.email);

        dept_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //是否可以编辑头像
        if(UserSettingModule.getInstance().getKKConfigPhoto()){
            // Tapping the avatar row opens the action sheet only when photo editing is allowed;
            // otherwise the row gets no listener here.
            phoIcon.setVisibility(View.VISIBLE);
            icon_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionSheet.show();
                }
            });
        }

        // Null and UnKnown show "unknown" and Female shows "female"; any other value shows "male".
        sex.setText(info.sex==null || info.sex== EUserSex.UnKnown? getResources().getString(R.string.r_m05_l_str_sex_unknowed) :
                info.sex==EUserSex.Female ?getResources().getString(R.string.r_m05_l_str_sex_female): getResources().getString(R.string.r_m05_l_str_sex_male));
        sex_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PersonDetailActivity.this, SetSexActvity.class);
                // A null sex is sent as the UnKnown ordinal, so SetSexActvity always gets an int.
                i.putExtra("sex",info.sex==null ? EUserSex.UnKnown.ordinal() : info.sex.ordinal());
                i.putExtra("id", info.userID);//传ID 进去
                startActivity(i);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                PersonDetailActivity.this.finish();
            }
        });

        //是否可以编辑电话、短号、座机、邮箱、地区

        if(UserSettingModule.getInstance().getKKConfigContact()){
            //遍历所有View
            if(phoneViewList!=null){
                // Every phone row shares one listener and shows its edit icon; the listener does
                // not pass which row was tapped.
                for(int i=0;i<phoneViewList.size();i++){
                    View v = phoneViewList.get(i);
                    ImageView icon=(ImageView) v.findViewById(R.id.phone_icon);
                    v.setOnClickListener(phoneClickListener);
                    icon.setVisibility(View.VISIBLE);
                }
            }

            // Short number and telephone pass count_limit 16, email and region 64, signature 64,
            // phones 36.
            shortnoIcon.setVisibility(View.VISIBLE);
            short_no_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(PersonDetailActivity.this, PersonEditActivity.class);
                    i.putExtra("str",SHORTNUM);
                    i.putExtra("count_limit", 16);
                    startActivity(i);
                }
            });
            telephoneIcon.setVisibility(View.VISIBLE);

            telephone_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(PersonDetailActivity.this, PersonEditActivity.class);
                    i.putExtra("str",TELEPHONE);
                    i.putExtra("count_limit", 16);
                    startActivity(i);
                }
            });

            emailIcon.setVisibility(View.VISIBLE);

            email_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(PersonDetailActivity.this, PersonEditActivity.class);
                    i.putExtra("str",EMAIL);
                    i.putExtra("count_limit", 64);
                    startActivity(i);
                }
            });

            regionIcon.setVisibility(View.VISIBLE);

            region_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(PersonDetailActivity.this, PersonEditActivity.class);
                    i.putExtra("str",REGION);
                    i.putExtra("count_limit", 64);
                    startActivity(i);
                }
            });
        }

        // The signature row is editable on its own flag, apart from the contact flag above.
        if(UserSettingModule.getInstance().getKKConfigSignature()){
            signIcon.setVisibility(View.VISIBLE);
            sign_line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(PersonDetailActivity.this, PersonEditActivity.class);
                    i.putExtra("str",SIGN);
                    i.putExtra("count_limit", 64);
                    startActivity(i);
                }
            });
        }

    }

    /**
     * Shared by every phone row and attached in initUI only when contact editing is allowed.
     */
    View.OnClickListener phoneClickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(PersonDetailActivity.this, PersonEditActivity.class);
            intent.putExtra("str", PHONE);
            intent.putExtra("count_limit", 36);
            startActivity(intent);
        }
    };

    /**
     * Null and zero-length strings both count as empty.
     */
    private boolean isEmpty(String s){
        return s==null || s.length()==0;
    }
    /**
     * Null and zero-length arrays both count as empty.
     */
    private boolean isEmptyArray(String[] s){
        return s==null || s.length==0;
    }
    // ----------------定制化操作---------------------

    String res_str_take_camera ;                    // 拍照
    String res_str_cancel ;                         // 取消
    String res_str_get_pic_from_ablum ;             // 从相册取图片
    String res_str_choose_pic_hint ;  				// 选择图片操作

    /**
     * Must run before initActionSheet, whose menu is built from these strings; childOnCreate keeps
     * that order.
     */
    protected void loadResStr()
    {
        res_str_take_camera = getResources().getString(R.string.m05_str_persondetail_take_camera) ;
        res_str_cancel = getResources().getString(R.string.m05_str_persondetail_cancel) ;
        res_str_get_pic_from_ablum = getResources().getString(R.string.m05_str_persondetail_ablum_pic) ;
        res_str_choose_pic_hint = getResources().getString(R.string.m05_str_persondetail_choose_pic_hint) ;
    }
    /**
     * 初始化更换头像（拍照或从相册选取）的ActionSheet
     */
    RoundActionSheet actionSheet ;
    /**
     * Menu order fixes the positions used below: 0 camera, 1 album, 2 cancel.
     */
    protected void initActionSheet()
    {
        actionSheet = new RoundActionSheet(this) ;
        String[] menuStr = {res_str_take_camera , res_str_get_pic_from_ablum , res_str_cancel } ;
        // Passes 2, the index of the cancel entry in menuStr.
        actionSheet.addMenu(menuStr, menuStr.length - 1) ;
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {

            @Override
            public void onItemClick(int pos) {
                // Camera capture starts only after the CAMERA permission callback reports true; a
                // false result does nothing.
                if(pos == 0){
                    PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CAMERA,new PermissionResultCallBack() {
                        @Override
                        public void onResult(boolean result) {
                            if(result){
                                // EXTRA_OUTPUT makes the camera write the full image to tempFile
                                // instead of returning a thumbnail.
                                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                                Uri tempFileUri = Uri.fromFile(new File(tempFile));
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri);
                                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
                            }
                        }
                    });
                }else if(pos == 1){
                    // Clears image-send cache state before the album opens.
                    SendImageCache.getInstance().clearAllSendImageRelevantCache();
                    Intent i = new Intent(PersonDetailActivity.this, ShowAlbumActivity.class) ;
                    i.putExtra("single_select", true) ;
                    // The album is started with startActivity, so its result comes back through
                    // the broadcast receiver with this TAG, not through onActivityResult.
                    i.putExtra("request_code", TAG) ;
                    startActivity(i);
                }
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, final int resultCode,
                                    final Intent data) {
        Log.i(TAG , "onActivityResult requestCode >> "+requestCode +" resultCode >> "+resultCode) ;
        // Only a successful crop starts the upload; any result that is not RESULT_OK, such as a
        // cancelled crop, is ignored.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CROP_PHOTO)
        {
            // The dialog is closed by the handler when message 1 arrives.
            WaittingDialog.initWaittingDialog(this, getResources().getString(R.string.m05_str_persondetail_icon_uploading));
            new Thread()
            {
                public void run()
                {
                    int retCode = 0, retCode2 = 0;
                    StringHolder resultUrl = new StringHolder();
                    // Scaling uses bounds 1000 and 1000; if it reports failure the upload is
                    // skipped and the code becomes -999.
                    boolean scal_suss_flag = BitmapUtil.getScaledBitmap(tempFile_output, 1000, 1000);
                    if (scal_suss_flag) {
                        // resultUrl is filled by the upload and then stored in the profile by
                        // modPerson.
                        retCode = ContactModule.getInstance().uploadPersonIcon(info.userID,tempFile_output, resultUrl);
                    }else{
                        retCode = -999;
                    }
                    if (retCode == 0) {
                        // After a good upload the crop output is also kept as the local source
                        // icon; a copy failure here is only logged.
                        String srcIconPath = ContactModule.getInstance().getPersonSrcIconPath(UserManager.getInstance().getCurrUserID());
                        try {
                            copyFile(tempFile_output, srcIconPath, true);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        //上传成功才更新url,上传失败那么服务器url是没变化的
                        retCode2=ContactModule.getInstance().modPerson(info, resultUrl.value);

                        // Local files are only rewritten after the server profile holds the new
                        // URL.
                        if (retCode2 == 0) {
                            boolean copydestFileflag =false;

                            // The small display icon lives at getPersonIconPath, the same path
                            // initUI reads.
                            String destFileName =  ContactModule.getInstance().getPersonIconPath(UserManager.getInstance().getCurrUserID()); // 目标图片名
                            //根据目标名称创建目标图片缓存
                            try {
                                //删除缓存的图片。
                                FileUtil.deleteDir(tempFile);
                                // The same output file is scaled again with bounds 100 and 100
                                // before it becomes the display icon.
                                boolean scal_suss_flag2 = BitmapUtil.getScaledBitmap(tempFile_output,
                                        100, 100);
                                if(scal_suss_flag2){
                                    copydestFileflag = copyFile(tempFile_output, destFileName ,true); //从源头文件拷贝。
                                }
                                // Clearing the cache makes the next getPersonIcon call read the
                                // new file; if the scale or copy fails, -999 is reported instead.
                                if(  scal_suss_flag2 && copydestFileflag){
                                    // 删除头像缓存，下次重新从文件加载
                                    ContactModule.getInstance().delPersonIconCache(info.userID);
                                }else{
                                    // 压缩图片后拷贝本地头像异常，需要给出提示。
                                    retCode = -999;
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                // An IO failure while copying is reported as -999, which the
                                // handler shows as the compress error.
                                retCode = -999;
                            }
                        }
                    }
                    // Both codes go to the handler, e.g. a failed 1000-bound scale sends arg1=-999
                    // and arg2=0.
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = retCode;
                    msg.arg2 = retCode2;
                    handler.sendMessage(msg);
                }
            }.start();

        }else if(resultCode == RESULT_OK&&requestCode== REQUEST_TAKE_PHOTO){
            // A camera photo is already in tempFile, so it goes straight to cropping.
            doCrop();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * 所拍的照片进行裁剪操作
     */
    void doCrop() {

        // Crop input is always tempFile, for both the camera and the album paths.
        Uri uri = Uri.fromFile(new File(tempFile));
        // For user 42 the output is ".../output42.png", apart from the input file.
        tempFile_output = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+"output"+info.userID+".png";
        Uri output_uri = Uri.fromFile(new File(tempFile_output));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        // With return-data false the cropped image is written to the output URI instead of being
        // returned in the intent.
        intent.putExtra("return-data", false);
        intent.putExtra("output", output_uri);
        intent.putExtra("outputFormat", "PNG");
        // The result comes back to onActivityResult as REQUEST_CROP_PHOTO.
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * 实现文件拷贝
     */
    public boolean copyFile(String srcFileName , String destFileName ,
                            boolean reWrite) throws IOException
    {
        // Returns false without copying when the source is missing, is not a regular file or
        // cannot be read.
        boolean suss_flag =false ;
        File srcFile = new File(srcFileName) ;
        File destFile = new File(destFileName) ;

        if(!srcFile.exists() || !srcFile.isFile() ||  !srcFile.canRead())
        {
            return suss_flag ;
        }

        // An existing target is deleted first only when reWrite is true.
        if(destFile.exists() && reWrite)
        {
            destFile.delete() ;
        }

        InputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            inStream = new FileInputStream(srcFile);
            outStream = new FileOutputStream(destFile);
            // Copies in 1024-byte blocks until read returns -1 at end of file.
            byte[] buf = new byte[1024];
            int byteRead = 0;
            while ((byteRead = inStream.read(buf)) != -1) {
                outStream.write(buf, 0, byteRead);
            }
            outStream.flush();
        } catch (IOException e) {
            // IOExceptions reach the caller, who decides whether to log them or report -999.
            throw e;
        }catch (Exception e) {
            e.printStackTrace() ;
        } finally {
            // Nested finally closes the input stream even when closing the output throws.
            try {
                if (outStream != null) outStream.close();
            } finally {
                if (inStream != null) inStream.close();
            }
        }
        suss_flag = true ;

        return suss_flag ;
    }

    private String getDeptInfo(int deptId) {
        DeptInfo d = ContactModule.getInstance().getDepartment(deptId);
        if (d != null) {
            getDeptInfo(d.parentID);
            deptInfosb.append(d.departmentName + "-");
            return deptInfosb.toString().substring(0, deptInfosb.length() - 1);
        } else {
            return "";
        }

    }

    /**
     * 获得整个TextView的高度
     */
    private int getTextViewHeight(TextView pTextView){
        // getLayout is null before the view is laid out, so this must run after a layout pass.
        Layout layout = pTextView.getLayout();
        // getLineTop at index lineCount gives the bottom of the last line, i.e. the height of all
        // the text.
        int desired = layout.getLineTop(pTextView.getLineCount());
        // Compound paddings are added so the result covers the whole view, not just the text.
        int padding = pTextView.getCompoundPaddingTop() + pTextView.getCompoundPaddingBottom();
        return desired + padding;
    }

    /**
     * 添加各个控件的刷新策略
     */
    @Override
    protected void addRefreshStrategy() {
        // One text-size strategy instance is shared by all the labels and values below.
        BaseRefreshStrategy refreshStrategy = new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.tv_icon, refreshStrategy);
        viewRefresher.addStrategy(R.id.tv_qrcode, refreshStrategy);
        viewRefresher.addStrategy(R.id.tv_name, refreshStrategy);
        viewRefresher.addStrategy(R.id.tv_sign, refreshStrategy);
        viewRefresher.addStrategy(R.id.tv_title, refreshStrategy);
        viewRefresher.addStrategy(R.id.tv_dept_name, refreshStrategy);
        viewRefresher.addStrategy(R.id.tv_phone, refreshStrategy);
        viewRefresher.addStrategy(R.id.tv_short_number, refreshStrategy);
        viewRefresher.addStrategy(R.id.tv_landline_telephone, refreshStrategy);
        viewRefresher.addStrategy(R.id.tv_email, refreshStrategy);

        viewRefresher.addStrategy(R.id.dept, refreshStrategy);
        viewRefresher.addStrategy(R.id.person_signature, refreshStrategy);
        viewRefresher.addStrategy(R.id.sex, refreshStrategy);
        viewRefresher.addStrategy(R.id.display_name, refreshStrategy);
        viewRefresher.addStrategy(R.id.pos_title, refreshStrategy);
        viewRefresher.addStrategy(R.id.cell_phone, refreshStrategy);
        viewRefresher.addStrategy(R.id.cell_phone_short_no, refreshStrategy);
        viewRefresher.addStrategy(R.id.telephone, refreshStrategy);
        viewRefresher.addStrategy(R.id.email, refreshStrategy);
        viewRefresher.addStrategy(R.id.tv_gender, refreshStrategy);
        viewRefresher.addStrategy(R.id.tv_number_name, refreshStrategy);
        viewRefresher.addStrategy(R.id.number_name, refreshStrategy);
        viewRefresher.addStrategy(R.id.tv_alias_name, refreshStrategy);
        viewRefresher.addStrategy(R.id.alias_name, refreshStrategy);
        viewRefresher.addStrategy(R.id.tv_title, refreshStrategy);

        //地区
        viewRefresher.addStrategy(R.id.region, refreshStrategy);

        //默认头像
        BaseRefreshStrategy iconStrategy = new ImageSizeStrategy(48);
        // The avatar image gets an image-size strategy with value 48.
        viewRefresher.addStrategy(R.id.person_icon, iconStrategy);

        //显示头像的布局
        BaseRefreshStrategy iconLineStrategy= new LayoutSizeStrategy(0,65,67,69);
        // The avatar row, signature row and other rows each use their own LayoutSizeStrategy
        // values.
        viewRefresher.addStrategy(R.id.icon_line, iconLineStrategy);

        //签名布局
        BaseRefreshStrategy signLineLineStrategy= new LayoutSizeStrategy(0,60,64,68);
        viewRefresher.addStrategy(R.id.sign_line, signLineLineStrategy);

        //各个布局高度

        BaseRefreshStrategy layoutLineStrategy= new LayoutSizeStrategy(0,45,47,49);
        // The field rows share one layout strategy instance.
        viewRefresher.addStrategy(R.id.phone_line, layoutLineStrategy);
        viewRefresher.addStrategy(R.id.short_no_line, layoutLineStrategy);
        viewRefresher.addStrategy(R.id.telephone_line, layoutLineStrategy);
        viewRefresher.addStrategy(R.id.email_line, layoutLineStrategy);
        viewRefresher.addStrategy(R.id.pos_line, layoutLineStrategy);
        viewRefresher.addStrategy(R.id.name_line, layoutLineStrategy);
        viewRefresher.addStrategy(R.id.region_line, layoutLineStrategy);
    }
}
