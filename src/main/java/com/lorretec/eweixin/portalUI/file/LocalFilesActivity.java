/*
 * Hosts the local file screen: a row of tabs built at run time, each with its own fragment. A
 * fragment is added to the container the first time its tab is selected and is only shown or
 * hidden after that. The intent's int "type" picks browse or select mode, which is passed to every
 * fragment and to the search and classify screens. The first tab lists the KK files; the SD card
 * tab appears only when a card is present, and the wechat and qq tabs only when the matching
 * package is installed. Fragments call showMenu, which opens an action sheet to forward or delete
 * a file; a confirmed delete refreshes the current tab through IFileFragmentControl.
 */
package com.lorretec.eweixin.portalUI.file;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LocalFilesActivity extends TitleManageActivity  {
    public static final String TAG = "LocalFilesActivity";
    private Context context;
    private List<String> tabList;
    private LinearLayout tabContainer;
    /**
     * Maps tab name to its tab view. selectCurrentTab reaches the label and underline inside by
     * child index.
     */
    Map<String, RelativeLayout> tabViewMap = new HashMap<>();
    /**
     * Maps tab name to its fragment, built once per tab in initData. The same names are the tags
     * on the tab views.
     */
    Map<String, Fragment> moduleMap = new HashMap<>();
    /**
     * Records whether a tab's fragment has been added to the FragmentManager yet. Each entry
     * starts false and turns true on the tab's first selection.
     */
    Map<String, Boolean> moduleLoadMap = new HashMap<>();
    private FragmentManager fragmentManager;
    private DownloadRecordManager.VISIT_TYPE visitType;
    TopMenuGridPopuwindow sortWindow;
    /**
     * Name of the last selected tab. onResume and the delete callback use it to find the fragment
     * to refresh.
     */
    String currentTabName;
    /**
     * Header button that opens the type grid; it is visible only while the first tab is selected.
     */
    TextView classify;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_local_files);
        context = this;
        // A missing extra reads as 0, so an intent without "type" opens in browse mode; any
        // nonzero value means select mode.
        int typeInt = getIntent().getIntExtra("type", 0);
        if(typeInt == 0){
            visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;
        }else{
            visitType = DownloadRecordManager.VISIT_TYPE.SELECT_FILE;
        }
        // initView must run first, because initData adds tabs to tabContainer and commits through
        // fragmentManager, both set there.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData has already selected the first tab, so the lookup normally finds a fragment.
        // Any exception from the refresh is caught and ignored, so the resume goes on either way.
        try {
            Object obj = moduleMap.get(currentTabName);
            if (obj != null) {
                IFileFragmentControl control = (IFileFragmentControl) obj;
                control.refreshData();//更新此时显示的 tab，当前的 fragment。
            }
        }catch(Exception e){}
    }

    private void initView(){
        // Grid popup of file types. Choosing an entry opens FileClassifyActivity with the entry's
        // id as mimeType and SORT_TYPE.ALL, in the same visit mode.
        sortWindow = new TopMenuGridPopuwindow(LocalFilesActivity.this, AndroidUtil.dip2px(context,24));
        sortWindow.initDefault();
        sortWindow.setOnItemClickListener(new TopMenuGridPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(MenuBean bean) {
                Intent intent = new Intent(context, FileClassifyActivity.class);
                intent.putExtra("title", bean.menuName);
                intent.putExtra("type", visitType.ordinal());
                intent.putExtra("sortType", KKFile.SORT_TYPE.ALL.ordinal());
                intent.putExtra("mimeType", bean.menuId);
                startActivity(intent);
            }
        });
        setTitleName(getResources().getString(R.string.m07_record_local_files));
        TextView back = (TextView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        classify = (TextView)findViewById(R.id.plus_icon);
        classify.setText(getResources().getString(R.string.m07_record_tabbar_minetype));
        classify.setVisibility(View.VISIBLE);
        classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortWindow.show();
            }
        });
        LinearLayout fragmentContainer = (LinearLayout)findViewById(R.id.fragment_place);
        tabContainer = (LinearLayout)findViewById(R.id.tab_container);
        fragmentManager = getFragmentManager();
    }

    private void initData(){
        tabList = new ArrayList<>();
        // The first tab is always the KK files list; the SD card, wechat and qq tabs depend on the
        // device.
        tabList.add(getResources().getString(R.string.m07_record_kk_files));
        if(DeviceUtil.checkSDcard())
            tabList.add(getResources().getString(R.string.m07_record_sdcard_files));
        if(DeviceUtil.chechAppInstallState(context, "com.tencent.mm")) {
            tabList.add(getResources().getString(R.string.m07_record_wechat_files));
        }
        if(DeviceUtil.chechAppInstallState(context, "com.tencent.mobileqq")) {
            tabList.add(getResources().getString(R.string.m07_record_qq_files));
        }
        moduleLoadMap.clear();
        tabViewMap.clear();
        // For each tab name, in order, this appends a tab view to the strip, creates its fragment
        // and marks it not loaded. Names are the map keys, so two tabs with the same label would
        // share one entry.
        for(String tabName : tabList){
            RelativeLayout tabView = (RelativeLayout) buildTab(tabName);
            tabContainer.addView(tabView);
            tabViewMap.put(tabName, tabView);
            Fragment fragment = getFragment(tabName);
            moduleMap.put(tabName, fragment);
            moduleLoadMap.put(tabName, false);
        }
        // Selects the first tab, which adds its fragment right away; the other fragments wait
        // until their tab is tapped.
        selectCurrentTab(tabList.get(0));
    }

    /**
     * 按照 tab 的名称来选择 fragment。
     */
    private Fragment getFragment(String tabName){
        // Only the exact label of the first tab yields KKLocalFileFragment. Every other label
        // yields SDCardFileFragment, which is told its source through the TabType string.
        Fragment fragment;
        Bundle bundle = new Bundle();
        if(tabName.equals(getResources().getString(R.string.m07_record_kk_files))){
            fragment = new KKLocalFileFragment();
        }else{
            fragment = new SDCardFileFragment();
            bundle.putString("TabType", tabName);
        }
        // Every fragment gets the visit mode; KKLocalFileFragment reads it in onAttach.
        bundle.putSerializable("VisitType", visitType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 创建 tab 视图，放在 activity 中
     */
    private View buildTab(String tabName) {
        // Width 0 with weight 1 gives each tab an equal share of the strip. Inside, a vertical
        // layout centred in the tab holds the label at index 0 and a 2 dp underline at index 1,
        // the order selectCurrentTab relies on.
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        RelativeLayout outerLayout = new RelativeLayout(context);
        outerLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        LinearLayout innerLayout = new LinearLayout(context);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        innerLayout.setLayoutParams(relativeParams);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textParams.weight = 1;
        TextView nameTV = new TextView(context);
        nameTV.setGravity(Gravity.CENTER);
        nameTV.setText(tabName);
        nameTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
        nameTV.setTextColor(getResources().getColor(R.color.text_color_black));
        nameTV.setLayoutParams(textParams);
        innerLayout.addView(nameTV);
        ImageView flag = new ImageView(context);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 2));
        flag.setBackgroundColor(getResources().getColor(R.color.skin_kk_main_color));
        flag.setVisibility(View.INVISIBLE);
        flag.setLayoutParams(imageParams);
        innerLayout.addView(flag);
        outerLayout.addView(innerLayout);
        // The tag carries the tab name, which the click listener uses as the key into the maps.
        outerLayout.setTag(tabName);
        outerLayout.setOnClickListener(tabClickListener);
        return outerLayout;
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final String tabNmae = (String)v.getTag();
            // Shows the type button only on the first tab, by comparing the tag with that tab's
            // label.
            classify.setVisibility(tabNmae.equals(getResources().getString(R.string.m07_record_kk_files))? View.VISIBLE:View.GONE);
            selectCurrentTab(tabNmae);
        }
    };

    /**
     * 启用指定的 tab。
     */
    private void selectCurrentTab(String tabNmae) {
        // A single transaction restyles every tab, hides all fragments and then shows the chosen
        // one.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for(String name : tabList) {
            boolean isSelectedMode = name.equals(tabNmae);
            RelativeLayout tabView = tabViewMap.get(name);
            LinearLayout innerLayout = (LinearLayout)tabView.getChildAt(0);
            TextView nameTV = (TextView)innerLayout.getChildAt(0);
            // The selected label takes the main colour and its underline shows. Other labels go
            // black, and their underlines stay INVISIBLE rather than GONE, so they keep their
            // space and every tab keeps the same height.
            nameTV.setTextColor(getResources().getColor(isSelectedMode ? R.color.skin_kk_main_color : R.color.text_color_black));
            ImageView flag = (ImageView)innerLayout.getChildAt(1);
            flag.setVisibility(isSelectedMode?View.VISIBLE:View.INVISIBLE);
        }
        doHide(transaction);
        Fragment moduleFragment = moduleMap.get(tabNmae);
        boolean isLoad = moduleLoadMap.get(tabNmae);
        // The first selection adds the fragment to fragment_place; later ones only show it, so
        // each fragment keeps its view and list while hidden.
        if(!isLoad) {
            moduleLoadMap.put(tabNmae, true);
            transaction.add(R.id.fragment_place, moduleFragment);
        }
        currentTabName = tabNmae;
        transaction.show(moduleFragment);
        // commitAllowingStateLoss lets the switch commit even after the activity's state has been
        // saved, though such a change can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 遍历当前获得的所有 fragment，隐藏掉
     */
    private void doHide(FragmentTransaction transaction) {
        // Queues a hide for every fragment in the map, including ones not yet added. The caller
        // then shows the chosen one in the same transaction.
        Set<String> keys = moduleMap.keySet();
        for(String key : keys) {
            Fragment moduleFragment = moduleMap.get(key);
            transaction.hide(moduleFragment);
        }
    }

    /**
     * Offers send, delete and cancel. Position 0 forwards the file through ChatModule, position 1
     * opens the delete confirmation, and cancel does nothing here.
     */
    private void showSingleSheet(final KKFile kkFile){
        RoundActionSheet actionSheet = new RoundActionSheet(this);
        String[] strings = new String[] { getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg), getResources().getString(R.string.m07_record_action_sheet_menu_delete), getResources().getString(R.string.m07_record_action_sheet_menu_cancel) };
        actionSheet.addMenu(strings, 1);
        actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if(pos==0){
                    ChatModule.getInstance().forwardFileMessage(kkFile, null);
                }else if(pos==1){
                    showDeleteDialog(kkFile);
                }
            }
        });
        actionSheet.show();
    }

    private void showDeleteDialog(final KKFile kkFile) {
        OptionDialog dialog = new OptionDialog(context);
        dialog.showOption(false,false);
        dialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
        dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
        dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
        dialog.setMessage(context.getResources().getString(R.string.m07_record_action_dialog_hint_delete_file));
        dialog.setClickListener(new OptionDialog.OnPopuClickListener() {

            @Override
            public void onSureClick(boolean isCheck) {
                // Deletes by path, then reloads the current tab so the removed entry drops out of
                // its list.
                KKFileManager.getInstance().deleteKKFile(kkFile.path);
                Object obj = moduleMap.get(currentTabName);
                if (obj != null) {
                    IFileFragmentControl control = (IFileFragmentControl) obj;
                    control.refreshData();//更新此时显示的 tab，当前的 fragment。
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    /**
     * When isKKFilePath is true, the path is looked up among managed records; when false, a KKFile
     * is built from a plain local file. KKLocalFileFragment always passes true.
     */
    public void showMenu(String filePath, boolean isKKFilePath){
        KKFile kkFile;
        if(isKKFilePath){
            kkFile = KKFileManager.getInstance().getKKFile(filePath);
        }else{
            kkFile = KKFile.buildKKFileWithLocalFile(filePath);
        }
        showSingleSheet(kkFile);
    }
}
