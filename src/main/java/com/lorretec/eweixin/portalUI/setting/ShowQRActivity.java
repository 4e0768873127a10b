/*
 * Shows the current user's contact card with a QR code that encodes a vCard, and lets the user
 * share the rendered card to WeChat or save it as an image. childOnCreate sets the layout and then
 * calls initUI, which reads the person and department from the contact module, fills the card
 * views, builds the vCard text partly from those views, renders the QR bitmap and wires the
 * title-bar menu. Both menu actions take the myEcard layout's drawing cache and write it as a PNG
 * to external storage. send2wechat also registers a plugin callback that reports the share result
 * in a dialog. addRefreshStrategy resizes a name view to match the font style setting.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.was.plugin.PluginViewCallback;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptAddress;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.CenterTipDialog;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;

public class ShowQRActivity extends TitleManageActivity {
    private TextView name, department, jobTitle, corpName, mobile1,
            mobile2, mobile3, phone, email, address, hint;
    private ImageView icon, qrIcon;
    /**
     * Container of the whole visible card; its drawing cache is the bitmap written to disk by both
     * the share and the save actions.
     */
    private LinearLayout myEcard;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // The layout must be inflated before initUI, because every findViewById call there depends
        // on it.
        setContentView(R.layout.show_qr_layout);
        initUI();
    }

    /**
     * A null or empty content hides the view and leaves its text untouched; otherwise the text is
     * the prefix followed by the content, e.g. prefix "M: " and content "139" give "M: 139".
     */
    private void setTextViewContent(TextView tv, String content, String prefix) {
        if (TextUtils.isEmpty(content)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(prefix + content);
        }
    }

    /**
     * Views are bound and the title is set in every case, but if there is no person record for the
     * current user ID, the card stays unfilled, no QR code is drawn and the menu button gets no
     * listener.
     */
    void initUI() {
        myEcard = (LinearLayout) findViewById(R.id.ll_my_ecard);
        qrIcon = (ImageView) findViewById(R.id.qr_icon);
        icon = (ImageView) findViewById(R.id.person_icon);
        name = (TextView) findViewById(R.id.tv_name);
        department = (TextView) findViewById(R.id.tv_department);
        jobTitle = (TextView) findViewById(R.id.tv_job_title);
        corpName = (TextView) findViewById(R.id.tv_corp_name);
        mobile1 = (TextView) findViewById(R.id.tv_mobile1);
        mobile2 = (TextView) findViewById(R.id.tv_mobile2);
        mobile3 = (TextView) findViewById(R.id.tv_mobile3);
        phone = (TextView) findViewById(R.id.tv_phone);
        email = (TextView) findViewById(R.id.tv_email);
        address = (TextView) findViewById(R.id.tv_address);
        hint = (TextView) findViewById(R.id.tv_hint);

        setTitleName(getResources().getString(R.string.r_m05_l_show_qr_code));

        PersonInfo info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        if (info != null) {
            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(info.departmentID);
            int ecardLogoID = Res.getInstance().getDrawable("corp_logo_ecard");
            // A result of -1 is taken to mean no "corp_logo_ecard" drawable exists. In that case
            // the corporate logo file is decoded instead, and if the path is null or decoding
            // fails the icon keeps its layout default.
            if (ecardLogoID == -1) {
                String corpLogo = DeviceManager.getInstance().getCorpLogoFilepath();
                if (corpLogo != null) {
                    Bitmap logoBitmap = BitmapFactory.decodeFile(corpLogo);
                    if (logoBitmap != null) {
                        icon.setImageBitmap(logoBitmap);
                    }
                }
            } else {
                // The bundled logo gets a fixed 140 x 50 dp size through the existing layout
                // params object.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon.getLayoutParams();
                params.width = AndroidUtil.dip2px(context, 140);
                params.height = AndroidUtil.dip2px(context, 50);
                icon.setImageResource(ecardLogoID);
            }
            name.setText(info.getNameN18i());
            // A missing department shows as an empty string, and that same empty text later
            // becomes the vCard ROLE value.
            department.setText(deptInfo == null ? "" : deptInfo.departmentName);
            jobTitle.setText(info.getPositionN18i());
            corpName.setText(DeviceManager.getInstance().getCorpName());

            // At most three mobiles are used and any further array entries are ignored. Slots with
            // no entry stay "", so they are hidden and left out of the vCard; e.g. an array of
            // length 2 hides mobile3.
            String[] mobilesArr = info.phone_arr;
            String info_mobile1 = "";
            String info_mobile2 = "";
            String info_mobile3 = "";
            if(mobilesArr != null && mobilesArr.length > 0) {
                info_mobile1 = mobilesArr[0];
            }

            if(mobilesArr != null && mobilesArr.length > 1) {
                info_mobile2 = mobilesArr[1];
            }

            if(mobilesArr != null && mobilesArr.length > 2) {
                info_mobile3 = mobilesArr[2];
            }
            setTextViewContent(mobile1, info_mobile1, getResources().getString(R.string.r_m05_l_mobile));
            setTextViewContent(mobile2, info_mobile2, getResources().getString(R.string.r_m05_l_mobile));
            setTextViewContent(mobile3, info_mobile3, getResources().getString(R.string.r_m05_l_mobile));
            setTextViewContent(phone, info.telephone, getResources().getString(R.string.r_m05_l_phone));
            setTextViewContent(email, info.email, getResources().getString(R.string.r_m05_l_email));
            // The person's region wins; only when it is empty is the first address of the
            // department used, if one exists.
            String addressStr = info.region;
            if (TextUtils.isEmpty(addressStr) && deptInfo != null) {
                DeptAddress[] deptAddrs = deptInfo.address;
                if (deptAddrs != null && deptAddrs.length > 0) {
                    addressStr = deptAddrs[0].name;
                }
            }
            setTextViewContent(address, addressStr, "");
            // The QR payload is a line "10:" plus the user ID, followed by a vCard 3.0 block.
            // Every line ends with '\n', including the END line.
            StringBuffer vcard = new StringBuffer();
            char split = '\n';

            vcard.append("10:" + info.userID);

            vcard.append(split);
            vcard.append("BEGIN:VCARD");
            vcard.append(split);
            vcard.append("VERSION:3.0");
            vcard.append(split);
            // FN uses the raw userName, while the name view shows the localized name from
            // getNameN18i, so the two can differ.
            vcard.append("FN:" + info.userName);//姓名
            vcard.append(split);
            // TITLE, ORG and ROLE are read back from the views just filled, so the QR code matches
            // the displayed text, including empty values.
            vcard.append("TITLE:" + jobTitle.getText());//职位
            vcard.append(split);
            vcard.append("ORG:" + corpName.getText());//公司
            vcard.append(split);

            vcard.append("ROLE:" + department.getText());//部门
            vcard.append(split);

            if (!TextUtils.isEmpty(info_mobile1)) {
                vcard.append("TEL;CELL;VOICE:" + info_mobile1);//手机1
                vcard.append(split);
            }
            if (!TextUtils.isEmpty(info_mobile2)) {
                vcard.append("TEL;CELL;VOICE:" + info_mobile2);//手机2
                vcard.append(split);
            }
            if (!TextUtils.isEmpty(info_mobile3)) {
                vcard.append("TEL;CELL;VOICE:" + info_mobile3);//手机3
                vcard.append(split);
            }
            if (!TextUtils.isEmpty(info.telephone)) {
                vcard.append("TEL;WORK;VOICE:" + info.telephone);//单位电话
                vcard.append(split);
            }
            if (!TextUtils.isEmpty(info.email)) {
                vcard.append("EMAIL;PREF;INTERNET:" + info.email);//电子邮箱
                vcard.append(split);
            }
            // Reads the address view rather than addressStr, so the department-address fallback
            // chosen above is what gets encoded.
            if (!TextUtils.isEmpty(address.getText())) {
                vcard.append("ADR;WORK:" + address.getText());//单位地址
                vcard.append(split);
            }

            vcard.append("END:VCARD");
            vcard.append(split);


            Bitmap bitmap = null;
            try {
                // The QR side is 165 dp converted to pixels. If generation throws, bitmap stays
                // null and the image view is simply cleared.
                bitmap = QRcodeUtil.genQRCode(vcard.toString(), AndroidUtil.dip2px(this, 165));
            } catch (Exception e) {
                e.printStackTrace();
            }
            qrIcon.setImageBitmap(bitmap);

            TextView plusBtn = (TextView)this.findViewById(R.id.plus_icon);
            setPlusIconText(getResources().getString(R.string.m00_titlebar_more));
            plusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RoundActionSheet actionSheet = new RoundActionSheet(ShowQRActivity.this);
                    // With the WeChat ability the menu is send, save, cancel; without it the send
                    // entry is dropped, leaving save and cancel.
                    String[] menuStr = new String[]{getResources().getString(R.string.r_m05_l_send2wechat), getResources().getString(R.string.r_m05_l_save2album), getResources().getString(R.string.r_m05_l_cancel)};
                    if(!ThirdPartyConfigModule.hasAbility("WeiXin"))
                        menuStr = new String[]{getResources().getString(R.string.r_m05_l_save2album), getResources().getString(R.string.r_m05_l_cancel)};
                    actionSheet.addMenu(menuStr,-1);
                    actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
                        @Override
                        public void onItemClick(int pos) {
                            // Shifts the index so positions mean the same thing in both menus.
                            // Without WeChat, tapping save gives pos 0, shifted to 1, so
                            // captureScreen runs; cancel gives 1, shifted to 2, which matches no
                            // branch and does nothing.
                            if(!ThirdPartyConfigModule.hasAbility("WeiXin"))
                                pos++;
                            if(pos == 0) {
                                send2wechat();
                            }
                            else if(pos==1){
                                captureScreen();
                                //截屏
                            }
                        }
                    });
                    actionSheet.show();
                }
            });
        }
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // Closes the screen after the base class has handled the back click.
        finish();
    }

    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        // Font style 0, 1 and 2 map to 17, 19 and 23 dp. Any other value leaves the size as it is.
        // The strategy targets R.id.name, not the card's tv_name view.
        viewRefresher.addStrategy(R.id.name, new RefreshStrategy() {
            @Override
            public void onRefresh(View view) {
                TextView name = (TextView) findViewById(R.id.name);
                switch (SettingModule.getInstance().getFontStyle()) {
                    case 0:
                        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                        break;
                    case 1:
                        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                        break;
                    case 2:
                        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 23);
                        break;
                }
            }
        });
    }

    /**
     * Does nothing further when WeChat is missing. Otherwise the result callback is registered
     * first, then the app ID is registered, the card image is written, and a request carrying the
     * file path is sent.
     */
    private void send2wechat() {
        String AppId = ThirdPartyConfigModule.getThirdPartyConfig("WX_APP_ID");
        Log.e("===", "wxAppId:" + AppId);
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppId);

        // Returns before any callback registration or file write, so only the tip dialog appears.
        if (!api.isWXAppInstalled()) {
            CenterTipDialog tip = new CenterTipDialog(this);
            tip.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title))
                    .setMessage(getResources().getString(R.string.m04_work_share_wx_uninstalled))
                    .singleButton(true)
                    .show();
            return;
        }

        final Context activity = this;
        //注册分享返回插件
        PluginViewExecutor.getInstance().startPluginViewWaitingForBroadCast("kk.sharetowx", null, new PluginViewCallback() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // A missing retCode extra reads as 0. ERR_OK and ERR_USER_CANCEL get their own
                // messages, and any other code is reported as a failed share.
                int errCode = data.getIntExtra("retCode", 0);
                Log.d("BaseActivity", "retCode - " + errCode);
                String errMsg;

                switch (errCode) {
                    default:
                        errMsg = getResources().getString(R.string.m04_work_share_failed);
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        errMsg = getResources().getString(R.string.m04_work_share_succ);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        errMsg = getResources().getString(R.string.m04_work_share_can);
                        break;
                }

                // Uses the captured outer context, because this runs inside the anonymous
                // callback.
                CenterTipDialog tip = new CenterTipDialog(activity);
                tip.setTitleStr(activity.getResources().getString(R.string.m01_str_common_tip_title))
                        .singleButton(true)
                        .setMessage(errMsg)
                        .show();
            }
        });
        api.registerApp(AppId);

        // Each share overwrites the same ecard.png at the external storage root. The drawing cache
        // must be enabled first so getDrawingCache returns a bitmap of the card layout.
        String pictureFilepath = Environment.getExternalStorageDirectory() + "/ecard.png";
        myEcard.setDrawingCacheEnabled(true);
        Bitmap bitmap = myEcard.getDrawingCache();
        FileOutputStream out = null;
        try {
            FileUtil.checkAndCreateDirs(pictureFilepath);
            out = new FileOutputStream(pictureFilepath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            Log.e("BaseActivity","",e);
            // A write failure shows a toast and returns before any request is sent to WeChat.
            CustemToast.showToast(this, getResources().getString(R.string.m04_work_share_failed));
            return;
        } finally {
            IOUtil.closeOutputStream(out);
        }
        // The image path is handed to WeChat only after the file above was written.
        WXImageObject imgObj = new WXImageObject();
        imgObj.setImagePath(pictureFilepath);

        WXMediaMessage msg = new WXMediaMessage(imgObj);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current-millisecond suffix gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the image to a WeChat chat rather than posting it to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }

    private void captureScreen() {
        // Each save overwrites DCIM/KK/ecard.png, and the directories are created if needed before
        // the file is opened.
        String pictureFilepath = Environment.getExternalStorageDirectory() + "/DCIM/KK/ecard.png";
        myEcard.setDrawingCacheEnabled(true);
        Bitmap bitmap = myEcard.getDrawingCache();
        FileOutputStream out = null;
        try {
            FileUtil.checkAndCreateDirs(pictureFilepath);
            out = new FileOutputStream(pictureFilepath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();

            Uri pictureUri = Uri.fromFile(new File(pictureFilepath));
            // The media scanner broadcast makes the saved file show up in the gallery without
            // waiting for a rescan.
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", pictureUri);
            this.sendBroadcast(scanIntent);
            CustemToast.showToast(this, getResources().getString(R.string.m02_str_save_pic_success));
        } catch (Exception e) {
            Log.e("BaseActivity",  "", e);
            // Any exception, from directory creation through the broadcast, ends here, and its
            // message is shown in the toast.
            CustemToast.showToast(this,
                    "保存失败：" + e.getMessage());
        } finally {
            // The stream is closed whether or not the write succeeded, and a garbage collection is
            // then requested.
            IOUtil.closeOutputStream(out);
            System.gc();
        }
    }
}
