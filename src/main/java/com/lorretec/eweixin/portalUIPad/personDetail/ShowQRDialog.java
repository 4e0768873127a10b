/*
 * Shows the current user's QR business card. onCreate looks up the logged-in user's PersonInfo,
 * and onCreateView lays out the dialog and fills in the avatar, the name and a QR code built from
 * that user's id. If the lookup returns null, all three views stay unfilled. The left title button
 * goes back through PopDialogManager.
 */
package com.lorretec.eweixin.portalUIPad.personDetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.QRcodeUtil;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.commonUI.popdialog.PopDialogManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUIPad.setting.TitleManagePopDialog;

/**
 * 这个是显示二维码名片的界面
 */
public class ShowQRDialog extends TitleManagePopDialog {
    
    private ImageView qrIcon;
    
    private ImageView icon;
    
    private TextView name;
    
    private PersonInfo info;
    
    public ShowQRDialog(Context context) {
        super(context);
    }
    
    @Override
    public void onCreate() {
        // Resolved once when the dialog is created. initView depends on it and skips all filling
        // when it is null.
        info = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
    }
    
    @Override
    public void onCreateView() {
        setContentView(R.layout.pad_m05_person_detail_show_qr_dialog);
        
        setTitleName(context.getResources().getString(R.string.r_m05_l_show_qr_code));
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
        setFilletBg();
        
        initView();
    }
    
    private void initView() {
        qrIcon = (ImageView) contentView.findViewById(R.id.qr_icon);
        icon = (ImageView) contentView.findViewById(R.id.person_icon);
        name = (TextView) contentView.findViewById(R.id.name);
        
        if (info != null) {
            icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(info.userID,
                    info.userName)));
            name.setText(info.userName);
            
            Bitmap bitmap = null;
            try {
                // The encoded text is the user id with a "10" prefix. The image side is 200 dp
                // converted to pixels for this screen's density.
                bitmap = QRcodeUtil.genQRCode("10" + info.userID, AndroidUtil.dip2px(context, 200.0F));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            qrIcon.setBackgroundDrawable(new BitmapDrawable(bitmap));
            
        }
        
    }
    
    @Override
    public String getItemId() {
        return "ShowQR";
    }
    
    @Override
    protected void onClickLeft() {
        PopDialogManager.getInstance().back();
    }
    
}
