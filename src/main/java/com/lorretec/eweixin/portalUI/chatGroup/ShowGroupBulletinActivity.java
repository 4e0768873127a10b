/*
 * Shows a group's bulletin and, when the intent allows it, lets the user edit and save it in
 * place. childOnCreate reads the intent extras first, then builds the views, then wires editing,
 * and each step relies on what the step before it set. One button switches between a read view and
 * an edit view, with isEditSave tracking which one is open. A text watcher keeps a character
 * counter current and enables the button only when the text differs from primary_bulletin. Saving
 * goes through sendRequest, which checks the length and connectivity, calls the group module and,
 * on success, updates the shown bulletin.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import android.content.Context;
import android.graphics.Color;
import android.support.text.emoji.EmojiCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

/*
* 群公告的界面代码
* */
public class ShowGroupBulletinActivity extends TitleManageActivity{
    Context context;
    /**
     * Currently saved bulletin text; null or empty selects the empty-state layout, and it is
     * replaced only after a successful save.
     */
    String bulletin;
    /**
     * Group whose bulletin is edited; 0 when the intent has no groupID extra.
     */
    int groupid;
    TextView mChatEdit;
    /**
     * Comes from the isGroupBulletin extra; when false the edit button is never set up, so the
     * screen stays read-only.
     */
    boolean isGroupBulletin;
    /**
     * True while the edit view is open, so the next button click saves instead of opening the
     * editor.
     */
    boolean isEditSave;
    EditText mEditGroupBullet;
    TextView mTvLeftNum;
    TextView tv_bulletin;
    LinearLayout noBulletinLayout;
    ScrollView scrollView;
    RelativeLayout mEditLayout;

    private static final String TAG=ShowGroupBulletinActivity.class.getSimpleName();
    EmojiCompat compat = null;
    /**
     * Last saved bulletin, starting as the one received in the intent. The save button is enabled only while the edited text
     * differs from it. It is null when the extra is absent, so in that case any text counts as
     * changed.
     */
    String primary_bulletin = "";

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        compat = EmojiCompat.get();
        // initArgu must run before initView, which reads bulletin to pick the layout to show, and
        // setEditGroupBullet needs the views that initView looks up.
        initArgu();
        initView();

        setEditGroupBullet();
    }

    private void initView(){
        setContentView(R.layout.im_groupbulletindetail_activity);
        TextView title = (TextView)findViewById(R.id.title);
        title.setText(getResources().getString(R.string.m02_show_group_bulletin));
        mEditGroupBullet=(EditText)findViewById(R.id.edit_group_bullet);
        TextView back = (TextView)findViewById(R.id.back);
        mTvLeftNum=(TextView)findViewById(R.id.tv_left_num);
        mChatEdit=(TextView) findViewById(R.id.plus_icon);
        mEditLayout=(RelativeLayout)findViewById(R.id.edit_ll);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        scrollView=(ScrollView)findViewById(R.id.scroll_content);
        noBulletinLayout=(LinearLayout)findViewById(R.id.no_bulletin_layout);
        tv_bulletin=(TextView)findViewById(R.id.group_bulletin);
        // A non-empty bulletin is shown in the scroll view; otherwise the empty-state layout takes
        // its place, so exactly one of the two is visible.
        if(!StringUtil.isEmpty(bulletin)){
            tv_bulletin.setText(bulletin);
            scrollView.setVisibility(View.VISIBLE);
            noBulletinLayout.setVisibility(View.GONE);
        }else{
            scrollView.setVisibility(View.GONE);
            noBulletinLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initArgu() {
        context = this;
        bulletin = this.getIntent().getStringExtra("bulletin");
        Log.d(TAG, "initArgu bulletin  " + bulletin);
        primary_bulletin = bulletin;
        // A missing extra defaults to false, leaving the screen read-only.
        isGroupBulletin = getIntent().getBooleanExtra("isGroupBulletin", false);
        groupid = this.getIntent().getIntExtra("groupID", 0);
    }

    /*
    * 允许编辑时，显示编辑按钮并可编辑群公告
    * */
    private void setEditGroupBullet(){
        if(isGroupBulletin){
            mChatEdit=(TextView) findViewById(R.id.plus_icon);
            mChatEdit.setText(getResources().getString(R.string.m02_l_bulletin_edit));
            mChatEdit.setVisibility(View.VISIBLE);
            mTvLeftNum=(TextView)findViewById(R.id.tv_left_num);
            mChatEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first click opens the editor, prefilled with the current bulletin and
                    // with the cursor at its end; the counter is refreshed here only when there is
                    // text to prefill.
                    if(!isEditSave){
                        //跳到编辑页，编辑群公告
                        noBulletinLayout.setVisibility(View.GONE);
                        mEditLayout.setVisibility(View.VISIBLE);
                        mTvLeftNum.setVisibility(View.VISIBLE);
                        mChatEdit.setText(getResources().getString(R.string.m02_l_bulletin_save));
                        scrollView.setVisibility(View.GONE);
                        if(!TextUtils.isEmpty(bulletin)){
                            mEditGroupBullet.setText(bulletin);
                            mEditGroupBullet.setSelection(bulletin.length());
                            refreshContentSize(bulletin);
                        }
                        // The button becomes save but starts disabled, since the text still equals
                        // primary_bulletin; the watcher enables it once the user changes anything.
                        isEditSave=true;
                        mChatEdit.setEnabled(false);
                    } else {//保存编辑的内容
                        // On a failed save the editor stays open with the edited text, and
                        // isEditSave stays true so the next click retries.
                        if(sendRequest()){
                            mEditLayout.setVisibility(View.GONE);
                            mTvLeftNum.setVisibility(View.GONE);
                            mChatEdit.setText(getResources().getString(R.string.m02_l_bulletin_edit));
                            // After saving, the read view is chosen again from the new bulletin,
                            // so saving an empty text brings back the empty-state layout.
                            scrollView.setVisibility(StringUtil.isEmpty(bulletin) ? View.GONE : View.VISIBLE);
                            noBulletinLayout.setVisibility(StringUtil.isEmpty(bulletin) ? View.VISIBLE : View.GONE);
                            tv_bulletin.setText(bulletin);
                            isEditSave=false;
                        }
                    }
                }
            });
        }
        // Registered whether or not editing is allowed; each change, including the programmatic
        // setText when entering edit mode, updates the counter and the button's enabled state.
        mEditGroupBullet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                refreshContentSize(editable);
                if(!editable.toString().equals(primary_bulletin)){
                    mChatEdit.setEnabled(true);
                }else{
                    mChatEdit.setEnabled(false);
                }
            }
        });
    }

    private void refreshContentSize(CharSequence tagget) {
        // The length comes from StringUtil's emoji-aware count rather than the raw char count,
        // which matches the limit check in sendRequest.
        int count = StringUtil.countRealLengthByEmojiString(tagget.toString());
        if (count > 1000){
            SpannableString spannableString = new SpannableString(count+"/1000");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff2826"));
            // Over the limit, the first four characters are tinted red, which covers the whole
            // count for values from 1001 to 9999; for example 1234 gives the text 1234/1000 with
            // 1234 in red.
            spannableString.setSpan(colorSpan, 0,4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvLeftNum.setText(spannableString);
        }else{
            mTvLeftNum.setText(count+"/1000");
        }
    }

    //发送请求给后台，更改群公告
    private boolean sendRequest(){
        String editedString = mEditGroupBullet.getText().toString();
        // Empty text skips the limit check, so an empty bulletin can be saved; anything over 1000
        // counted characters is refused before any network use.
        if(!StringUtil.isEmpty(editedString) && StringUtil.countRealLengthByEmojiString(editedString) > 1000){
            CustemToast.showLongToast(this,getString(R.string.m02_l_bulletin_limit_char),
                    CustemToast.AlertType.IMAGE_FILE);
            return false;
        }
        //如果无网络，或者无法连接服务器
        if(!NetworkUtil.CheckNetWork2(this) || CommunicatorManager.getInstance().getCmdConnectState()
                != CommunicatorManagerInterface.ConnState.CONNECT) {
            CustemToast.showLongToast(this, getString(R.string.m02_l_bulletin_no_network),
                    CustemToast.AlertType.IMAGE_FILE);
            return false;
        } else {
            // Runs on the thread that handled the click and waits for the module's return code.
            int retCode = ChatGroupModule.getInstance().modifyChatGroupBulletin(groupid,
                    mEditGroupBullet.getText().toString());
            // 0 means the server accepted the change. Only then are bulletin and primary_bulletin replaced, so a failed
            // save leaves the shown text unchanged.
            if(retCode==0){
                CustemToast.showLongToast(this,getString(R.string.m02_l_bulletin_save_suc),
                        CustemToast.AlertType.IMAGE_SUCCESS);
                bulletin = editedString;
                primary_bulletin = editedString;
                tv_bulletin.setText(bulletin);
                return true;
            }else{
                CustemToast.showLongToast(this,getString(R.string.m02_l_bulletin_save_failed),
                        CustemToast.AlertType.IMAGE_FILE);
            }
        }
        return false;
    }

    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        // Registers a TextSizeStrategy built with 17 for the bulletin text view, using the
        // viewRefresher inherited from the base activity.
        BaseRefreshStrategy textView_refresh=new TextSizeStrategy(17);
        viewRefresher.addStrategy(R.id.group_bulletin,textView_refresh);
    }
}
