/*
 * Shows the "my" settings page. It sets a localized title and places a MineTabFragment, tagged
 * with the id "tab_mobile_my", into the my_setting_layout container. init() runs from
 * childOnCreate and again from each onResume, so every resume commits a new transaction that swaps
 * in a fresh fragment instance. addRefreshStrategy registers size strategies, keyed by view id,
 * for the row layouts, the profile photo and the text views on the inherited viewRefresher. Every
 * MainUIController callback has an empty body and getFunctionPlugin returns null, so calls through
 * that interface change nothing on this screen.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.util.Log;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.my.MineTabFragment;

/**
 * 我的-设置界面
 */
public class MySettingActivity extends TitleManageActivity implements MainUIController  {
    /** 上下文 */
	private Context mContext;

	@Override
	protected void childOnCreate() {
		Log.i("BaseActivity", "onCreate()");
		// The base class setup runs before the layout is set and before init places the fragment.
		super.childOnCreate();

        mContext = this;
		// The layout must be set before init, because the transaction there needs the
		// my_setting_layout container to exist in this activity's views.
		setContentView(R.layout.my_setting_activity);

		init();
	}

	/** 初始化 */
	private void init() {
		setTitleName(getResources().getString(R.string.m05_str_mysetting_my_setting));

		MineTabFragment personInfFrg=new MineTabFragment();
		// 给fragment赋设好功能插件的id
		FunctionPluginModule.getInstance();
		personInfFrg.setId("tab_mobile_my");

		FragmentManager fm = this.getFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// replace removes whatever fragment is already in the container, so the repeated init
		// calls from onResume leave one MineTabFragment, not a stack of them.
		ft.replace(R.id.my_setting_layout, personInfFrg);
		// commit only schedules the transaction; the fragment is attached on a later pass of the
		// main thread, not when this line returns.
		ft.commit();
	}

	@Override
	public void onResume() {
		Log.i("BaseActivity", "onResume()");
		super.onResume();
		init();
	}

    @Override
    protected void onClickBack() {
        super.onClickBack();
        // finish runs after the base handling, so back always closes this screen.
        finish();
    }

    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        // One strategy instance is shared by the six row layouts below, so all of them are resized
        // with the same arguments.
        BaseRefreshStrategy ls = new LayoutSizeStrategy(0, 45, 47, 49) ;

        viewRefresher.addStrategy(R.id.layout_app_sort, ls) ;
        viewRefresher.addStrategy(R.id.layout_device, ls);
        viewRefresher.addStrategy(R.id.layout_fuction, ls);
        viewRefresher.addStrategy(R.id.layout_vpn, ls);
        viewRefresher.addStrategy(R.id.layout_wallet, ls) ;
        viewRefresher.addStrategy(R.id.layout_setting, ls) ;

        BaseRefreshStrategy is = new ImageSizeStrategy(50) ;

        viewRefresher.addStrategy(R.id.person_photo, is);


        BaseRefreshStrategy ts = new TextSizeStrategy(21) ;

        BaseRefreshStrategy ts1 = new TextSizeStrategy(14) ;

        BaseRefreshStrategy ts2 = new TextSizeStrategy(13) ;

        // The profile texts get three sizes: 21 for the name, 14 for the job line and 13 for the
        // department.
        viewRefresher.addStrategy(R.id.person_name, ts);
        viewRefresher.addStrategy(R.id.person_job, ts1);
        viewRefresher.addStrategy(R.id.person_dept, ts2);
        
        
        BaseRefreshStrategy ts3 = new TextSizeStrategy(17) ;

        // Every row label shares size 17, the same size the common settings screen uses for its
        // row names.
        viewRefresher.addStrategy(R.id.app_sort_name, ts3);
        viewRefresher.addStrategy(R.id.vpn_name, ts3);
        viewRefresher.addStrategy(R.id.device_name, ts3);
        viewRefresher.addStrategy(R.id.fuction_name, ts3);
        viewRefresher.addStrategy(R.id.wallet_name, ts3);
        viewRefresher.addStrategy(R.id.setting_name, ts3);
        viewRefresher.addStrategy(R.id.collection_msg_name, ts3);
    }

    @Override
    public BaseFragment getFunctionPlugin(String id) {
        // Returns null for any id, so no plugin fragment is supplied from this screen.
        return null;
    }

    @Override
    public void showRedIcon(String id, boolean isShow) {

    }

    @Override
    public void showNumberIcon(String id, int number) {

    }

    @Override
    public void showShadowLayer() {

    }

    @Override
    public void hideShadowLayer() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void showTabBar() {

    }

    @Override
    public void hideTabBar() {

    }

    @Override
    public void moveMainUIToBack() {

    }

    @Override
    public void beginSession() {

    }

    @Override
    public void scanQR() {

    }

    @Override
    public void addPublicService() {

    }

    @Override
    public void multiVoiceChat() {

    }

    @Override
    public void hideTitleBar() {

    }

    @Override
    public void showTitleBar() {

    }

    @Override
    public void beginOwnSession() {

    }

    @Override
    public void createGroup() {

    }

    @Override
    public void shareURL(String url) {

    }

    @Override
    public void browserFile() {

    }

    @Override
    public void sessionManage() {

    }
}
