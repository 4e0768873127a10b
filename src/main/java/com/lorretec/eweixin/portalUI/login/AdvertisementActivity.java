/*
 * Splash screen that shows a locally stored advertisement image with a skip label and a six-second
 * countdown. The back key, the back and quit icons, the skip label, the end of the countdown and
 * the return from the ad's web page all leave through skipAdvert. For a logged-in user who is not
 * setting a gesture password, skipAdvert opens the meeting-invite screen or the main screen;
 * otherwise it only finishes. A receiver registered in childOnCreate and unregistered in onDestroy
 * clears a pending meeting invitation when an invite result other than 1 arrives. That changes
 * which screen skipAdvert picks later.
 */
package com.lorretec.eweixin.portalUI.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.TimerDetectedModule;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.eweixin.portal.ad.Advertisement;
import com.lorretec.eweixin.portal.ad.AdvertisementDAO;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.metting.InviteResultEntity;
import com.lorretec.eweixin.portal.metting.InvitedPersonEntity;
import com.lorretec.eweixin.portal.metting.SRMeetingModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.main.KKMainActivity;
import com.lorretec.eweixin.portalUI.metting.SRMeetingActivity;
import com.lorretec.eweixin.portalUI.other.ShareableWebContentActivity;
import com.lorretec.eweixin.portalUI.setting.gesture.FingerprintManager;

public class AdvertisementActivity extends EWeixinManagedActivity {


    private Context mContext;
    private Advertisement ad;
    private ImageView adImage, adBack, adQuit;
    private TextView adSkip;
    private LinearLayout linearTitle;
    private ProgressBar mProgressBar;
    private AdCountDownTimer adCountDownTimer;
    //会议邀请结果广播接受者
    private InnerBroadcastReceiver innerBroadcastReceiver;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        this.excludeFromFinish = true;
        setContentView(R.layout.activity_splash);

        // The receiver is registered before the views and data are set up, and onDestroy
        // unregisters it, so each creation registers it exactly once.
        innerBroadcastReceiver=new InnerBroadcastReceiver();
        IntentFilter intentFilters = new IntentFilter("cn.com.cyrotor.learning.easyMI.srMettingResult");
        this.context.registerReceiver(innerBroadcastReceiver, intentFilters);
        initView();
        ininData();
    }


    private void initView() {
        //广告页面的展示
        adImage = (ImageView) this.findViewById(R.id.ad_image);
        adSkip = (TextView) this.findViewById(R.id.ad_skip);

        adBack = (ImageView) this.findViewById(R.id.ad_back);
        adQuit = (ImageView) this.findViewById(R.id.ad_quit);
        linearTitle = (LinearLayout) this.findViewById(R.id.lintitle);
        mProgressBar = (ProgressBar) this.findViewById(R.id.progressbar);

        // All four views get separate instances of the same listener class, which dispatches on
        // the view id.
        adImage.setOnClickListener(new AdOnClickListener());
        adSkip.setOnClickListener(new AdOnClickListener());
        adBack.setOnClickListener(new AdOnClickListener());
        adQuit.setOnClickListener(new AdOnClickListener());
    }

    private void ininData() {
        mContext = this ;
        ad = AdvertisementDAO.queryAdInformation();
        // decodeFile returns null when the file at local_path can't be decoded, which leaves the
        // image view without a bitmap.
        adImage.setImageBitmap(BitmapFactory.decodeFile(ad.local_path));
        // 6000 ms in total with a tick every 1000 ms. The label shows the remaining time divided
        // by 1000 with the remainder dropped, so 4980 ms shows 4S.
        adCountDownTimer = new AdCountDownTimer(6000, 1000);
        adCountDownTimer.start();
        // Hides the title bar and, on API 19 and above, makes the status bar translucent.
        isShowTitleBarAndStateBar(linearTitle, false, false);
        // An empty page_url removes the image's click listener, so tapping the ad opens nothing.
        if(ad.page_url.length()==0){
            adImage.setOnClickListener(null);
        }
    }

    private void skipAdvert() {
        // Navigation needs a current user and no gesture-password setup in progress; otherwise the
        // splash only finishes.
        if(UserManager.getInstance().getCurrUser()!=null&&!TimerDetectedModule.getInstance().isSettingGesturePwd ) {
            InvitedPersonEntity personEntity = SRMeetingModule.getInstance().invitedPerson;
            //处于有邀请状态
            boolean isFingerPring = FingerprintManager.getInstance(context).isFingerPring();
            String gesturePwd=UserSettingModule.getInstance().getGesturePwd();
            Intent intent ;
            SRMeetingModule.getInstance().setOffLineLogin(false);
            // The invite screen is chosen only when an invitation is pending and neither
            // fingerprint nor a gesture password is set; every other case goes to the main screen.
            // Both targets get offline_logine set to true.
            if (personEntity!=null && !isFingerPring && TextUtils.isEmpty(gesturePwd)) {
                intent = new Intent(this, SRMeetingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("invitedPerson",personEntity);
                intent.putExtras(bundle);
            }else {
                intent = new Intent(this, KKMainActivity.class);
            }
            intent.putExtra("offline_logine",true);
            startActivity(intent);
            // Passing 0 for both animations removes the transition between the splash and the next
            // screen.
            overridePendingTransition(0, 0);
            finish();
        }else{
            finish();
        }
    }

    private void isShowTitleBarAndStateBar(final View v, boolean isShowTitleBar, boolean isShowStateBar) {
        //设置Title的显示和隐藏
        v.setVisibility(isShowTitleBar ? View.VISIBLE : View.GONE);
        //设置4.4或5.0状态的显示和隐藏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//版本号不小于19
            if (isShowStateBar) {//true 显示状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                v.requestLayout();
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                v.requestLayout();
            }
        }
        // Layout is requested again 20 ms later, after the window flag change has been applied.
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.requestLayout();
            }
        }, 20);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res;
        // Back is consumed and sent through skipAdvert instead of simply closing the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            skipAdvert();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onFinish from calling skipAdvert after the activity is
        // destroyed.
        adCountDownTimer.cancel();
        unregisterReceiver(innerBroadcastReceiver);
    }

    class AdOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ad_back:
                    skipAdvert();
                    break;
                case R.id.ad_quit:
                    skipAdvert();
                    break;
                case R.id.ad_image:
                    // Tapping the ad stops the countdown and hides the skip label, so the web page
                    // stays open as long as the user likes. Its result then comes back to
                    // onActivityResult.
                    adCountDownTimer.cancel();
                    adSkip.setVisibility(View.GONE);
                    String url = FaceModule.fitWWW(ad.page_url);
                    Intent intent = new Intent(context, ShareableWebContentActivity.class);
                    intent.putExtra("indexUrl", url);
                    startActivityForResult(intent, 0);
                    break;
                case R.id.ad_skip:
                    // The countdown is stopped before leaving so onFinish cannot run skipAdvert a
                    // second time.
                    adCountDownTimer.cancel();
                    skipAdvert();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request and result code ends the splash, so returning from the ad page moves on.
        skipAdvert();
    }

    class AdCountDownTimer extends CountDownTimer {

        public AdCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            adSkip.setText(getResources().getString(R.string.m01_str_ad_skip) + "\n" + millisUntilFinished / 1000 + "S");
            if (!ClientUpdateModule.is_show_update_dialog) {
                adCountDownTimer.cancel();
            }
            // If gesture-password setup has started, the splash stops the countdown and finishes
            // without opening another screen.
            if(TimerDetectedModule.getInstance().isSettingGesturePwd){
                adCountDownTimer.cancel();
                finish();
            }
        }

        @Override
        public void onFinish() {
            // Reaching the end of the countdown leaves through the same path as pressing skip.
            skipAdvert();
        }
    }
    public class InnerBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.srMettingResult")) {//会议邀请结果广播
                InviteResultEntity inviteResultEntity=intent.getParcelableExtra("cn.com.cyrotor.learning.eweixin.srMettingResult");
                // A null entity leaves the invitation as it is; any result other than 1 clears
                // invitedPerson, so skipAdvert then opens the main screen.
                if(inviteResultEntity!=null&&inviteResultEntity.getResult()!=1){
                    SRMeetingModule.getInstance().invitedPerson=null;
                }
            }
        }
    }
}
