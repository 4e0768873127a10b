/*
 * Abstract main screen that hosts one fragment per function plugin and switches between them. On
 * creation it registers itself as MainUIManager's controller, loads the plugin list and listens
 * for a notification-tap broadcast. That broadcast opens the chat for the tapped session unless
 * that chat is already current. selectCurrentTab hides every cached fragment, creates the
 * requested one on first use in the container that subclasses supply, shows it, and then calls the
 * subclass hook doAddtionalUITrans. Back moves the task to the background instead of closing it.
 */
package com.lorretec.eweixin.portalUI.main;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.DebugTool;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.funcplugin.FunctionPlugin;
import com.lorretec.eweixin.portal.funcplugin.FunctionPluginModule;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.base.MainUIController;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * @ClassName: IndexActivity
 * @Description:应用主框架
 */
public abstract class IndexActivity extends EWeixinManagedActivity implements IActivityController, MainUIController {
    //当前显示的模块
    String currentId = "";

    /**
     * 模块ID对应的fragment
     */
    Map<String, BaseFragment> moduleMap = new HashMap<String, BaseFragment>();

    /**
     * FunctionPlugin对象的集合
     */
    ArrayList<FunctionPlugin> moduleList;

    /**
     * fragment管理器
     */
    FragmentManager fragmentManager = null;
    Context context = null;

    /**
     * Registered in childOnCreate and unregistered in onDestroy.
     */
    BroadcastReceiver receiver;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // Lets other code reach this screen through MainUIManager.getController().
        MainUIManager.getInstance().setController(this);

        fragmentManager = this.getFragmentManager();
        //获取功能插件列表
        FunctionPluginModule fpModule = FunctionPluginModule.getInstance();
        // Subclasses build tabs from this list and select its first entry on start.
        moduleList = fpModule.getFunctionPlugins();

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent.getAction().equals("cn.com.cyrotor.learning.session_notify_touched")) {//跳转到和某个会话相关的界面

                    String localSessionId = intent.getStringExtra("sessionID");


                    // If the user is already in that session's chat, nothing happens.
                    String currSessionID = ChatModule.getInstance().getCurrentLocalSessionId();
                    //当前聊天界面的会话ID
                    if (currSessionID == null || !currSessionID.equals(localSessionId)) {

                        //返回二级，并跳转
                        ChatSession session = ChatModule.getInstance().getChatSession(localSessionId);
                        // An unknown session id gives no session, so the tap is ignored.
                        if (session != null) {

                            String currAppID = Was.getInstance().getCurrAppID();
                            if (currAppID != null) {
                                // Any running web app is killed first, so the chat opens over a
                                // clean stack.
                                Was.getInstance().killApp(currAppID);
                            }

                            // The activity stack is unwound first, so the chat screen is started
                            // on top of what remains.
                            ActivityManager.getInstance().backToSecond();

                            Intent jumpIntent = new Intent(context, KKChatMessageActivity.class);
                            jumpIntent.putExtra("sessionID", session.localSessionId);
                            IndexActivity.this.startActivity(jumpIntent);

                        }

                    }


                } else if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc")) {
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.session_notify_touched");
        filter.addAction("cn.com.cyrotor.learning.easyMI.refreshConfigFromServerSucc");
        // On API 33 and above the receiver is registered as not exported, so only broadcasts from
        // this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Warns once about a missing network connection, using the base activity's shown-toast
        // flag.
        showToast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag lets showToast warn again on the next resume.
        super.setIsShowToast(false);
    }

    @Override
    public void onBackPressed() {//重载返回按钮处理--放到后台并复制数据库文件
        // The task goes to the background and the activity stays alive, so returning does not
        // re-create the fragments.
        moveTaskToBack(true);
        DebugTool.copyDBFile();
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


    /**
     * Handles no messages itself; subclasses use it to post delayed work on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    private void showToast() {
        if (!NetworkUtil.CheckNetWork(this) && !super.getIsShowToast()) {
            CustemToast.showToast(this, getResources().getString(R.string.m01_net_state_no_connection));
        }
    }

    /**
     * Example: select "a" creates fragment a, adds and shows it. Select "b" hides a, then creates
     * and shows b. Select "a" again hides both and shows the cached a. Selecting the current id
     * returns at once and skips doAddtionalUITrans.
     */
    public void selectCurrentTab(String id) {
        if (id.equals(currentId))
            return;
        currentId = id;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        doHide(transaction);

        BaseFragment moduleFragment = moduleMap.get(id);
        if (moduleFragment == null) {
            // The plugin module creates the fragment by id; it is cached so later selections reuse
            // it.
            moduleFragment = (BaseFragment) FunctionPluginModule.getInstance().newInstance(id);
            moduleFragment.setId(id);
            transaction.add(getContainerId(), moduleFragment);
            moduleMap.put(id, moduleFragment);
        }
        transaction.show(moduleFragment);
        transaction.commit();
        doAddtionalUITrans(id);
    }

    public abstract void doAddtionalUITrans(String moduleCode);

    public abstract int getContainerId();

    /**
     * Hides every cached fragment, including the one about to be shown; the later show in the same
     * transaction makes that one visible.
     */
    void doHide(FragmentTransaction transaction) {
        Set<String> keyset = moduleMap.keySet();
        for (String key : keyset) {
            BaseFragment fragment = moduleMap.get(key);
            transaction.hide(fragment);
        }
    }

}
