/*
 * Concrete main screen with a bottom tab bar that has one equal-width tab per function plugin. The
 * bar is hidden when there is one plugin or none. Start-up shows a loading overlay, builds the
 * tabs and selects the first plugin. Tapping a tab for a module with no fragment yet shows the
 * overlay and selects it after 300ms. Each selection ends in setTabIcon, which highlights the
 * chosen tab. Badge methods update a tab's red dot and unread count, and most other controller
 * hooks are empty.
 */
package com.lorretec.eweixin.portalUI.main;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.MainUIController;

import java.util.HashMap;
import java.util.Map;

public class OtherKKMainActivity extends IndexActivity implements MainUIController,View.OnClickListener {
    public static final String TAG = "OtherKKMainActivity";

    LinearLayout tabContainter,container,loadingFrame;
    /**
     * Maps plugin id to its tab view; filled only by buildTab, so it is empty when there are fewer
     * than two plugins.
     */
    Map<String,RelativeLayout> tabViewMap = new HashMap<String, RelativeLayout>();


    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        initUI();
        initData();
    }

    private void initUI(){
        setContentView(R.layout.kk_main_activity);
        container = (LinearLayout) findViewById(R.id.container);
        tabContainter = (LinearLayout) findViewById(R.id.tab_container);
        loadingFrame = (LinearLayout) findViewById(R.id.loading_frame);
        // The overlay stays visible until hideLoadingView is called.
        loadingFrame.setVisibility(View.VISIBLE);
    }

    private void initData(){
        buildTab();
        // The first plugin, if there is one, is shown on start.
        if(!moduleList.isEmpty()) {
            selectCurrentTab(moduleList.get(0).id);
        }
    }

    /**
     * The first hideLoadingView removes the overlay at once; later calls fade it out.
     */
    boolean firstLoad = true;

    void setTabIcon(String id){
        // Tabs exist only with more than one plugin, so tabViewMap always has an entry for each
        // plugin here.
        if(moduleList.size()>1) {
            for (FunctionPlugin functionPlugin : moduleList) {
                boolean isSelected = id.equals(functionPlugin.id);

                RelativeLayout tab = tabViewMap.get(functionPlugin.id);

                ImageView tabIcon = (ImageView) tab.findViewById(R.id.tab_image);
                // The selected plugin gets its selected icon and the app colour; every other tab
                // gets its normal icon and grey text.
                tabIcon.setBackgroundResource(isSelected?functionPlugin.configObj.selected_icon_res:functionPlugin.configObj.normal_icon_res);

                TextView tabName = (TextView) tab.findViewById(R.id.tab_name);
                tabName.setTextColor(isSelected?getResources().getColor(R.color.main_app_color):Color.GRAY);
            }
        }
    }


    @Override
    public void backToItemTop(String moduleCode) {
    }




    /**
     * All tabs share one params object with zero width and weight 1, so four plugins give four
     * tabs of a quarter of the width each.
     */
    void buildTab(){
        if(moduleList.size()<=1){
            tabContainter.setVisibility(View.GONE);
        }else{
            //per tab, per click action
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1.0F;
            for(int i = 0; i< moduleList.size() ;i ++){
                FunctionPlugin fp = moduleList.get(i);

                RelativeLayout tab =(RelativeLayout) View.inflate(this, R.layout.kk_main_tab_item,null);
                tab.setLayoutParams(params);
                // The tag holds the plugin id, which onClick reads back to choose the module.
                tab.setTag(fp.id);

                TextView tabName = (TextView) tab.findViewById(R.id.tab_name);
                tabName.setText(fp.label_zh_CN);

                tab.setOnClickListener(this);
                tabViewMap.put(fp.id,tab);
                tabContainter.addView(tab);
            }
        }
    }

    @Override
    public BaseFragment getFunctionPlugin(String id) {
        // Always returns null.
        return null;
    }

    @Override
    public void showRedIcon(String id,boolean isShow) {
        // An id with no tab, including any id when the bar is hidden, is ignored.
        RelativeLayout tab = tabViewMap.get(id);
        if(tab != null) {
            TextView msgredPointIcon = (TextView) tab.findViewById(R.id.msg_redpoint_icon);
            msgredPointIcon.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showNumberIcon(String id, int number) {
        RelativeLayout tab = tabViewMap.get(id);
        if(tab != null) {
            TextView msgIcon = (TextView) tab.findViewById(R.id.msg_icon);
            msgIcon.setVisibility(number == 0 ? View.GONE : View.VISIBLE);
            // Zero hides the badge; 7 shows "7" and 150 shows "99+".
            msgIcon.setText(number > 99 ? "99+" : "" + number);
        }
    }

    @Override
    public void showShadowLayer(){
    }

    @Override
    public void hideShadowLayer() {
    }

    @Override
    public void hideLoadingView() {
        if(firstLoad){
            firstLoad = false;
            loadingFrame.setVisibility(View.GONE);
        }else{
            // 创建渐变动画
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setDuration(200);
            // The view would return to full opacity after the fade, but the end listener sets it
            // to GONE first.
            alphaAnimation.setFillAfter(false);
            // 设置动画监听
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    loadingFrame.setVisibility(View.GONE);
                }
            });

            loadingFrame.startAnimation(alphaAnimation);
        }
    }

    @Override
    public void showTabBar() {
        tabContainter.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTabBar() {
        tabContainter.setVisibility(View.GONE);
    }

    @Override
    public void hideTitleBar() {
    }

    @Override
    public void showTitleBar() {
    }

    @Override
    public void onClick(View view) {
        // A module with no fragment yet shows the overlay and waits 300ms before selection creates
        // it; a cached one switches at once.
        final String id = (String) view.getTag();
        if(!moduleMap.containsKey(id)){
            loadingFrame.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    selectCurrentTab(id);
                }
            },300);
        }else{
            selectCurrentTab(id);
        }
    }

    @Override
    public void doAddtionalUITrans(String moduleCode) {
        // Runs after each tab switch so the tab icons follow the selection.
        setTabIcon(moduleCode);
    }

    @Override
    public int getContainerId() {
        // Module fragments are added into the container view from kk_main_activity.
        return R.id.container;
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
    public void beginOwnSession() {
    }

    @Override
    public void createGroup() {
    }

    @Override
    public void moveMainUIToBack() {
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
