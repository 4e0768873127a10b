/*
 * Shows the public services the user has subscribed to, as a list that stays current.
 * childOnCreate registers InnerReceiver for three broadcast actions, fills the list from
 * PublicServiceModule, then starts a background thread to sync with the server. Each matching
 * broadcast becomes a message on innerHandler, which reloads the whole list and shows or hides the
 * empty-result view. Tapping a row opens a Service and a SigService chat session for that
 * service's sid and launches KKPublicChatActivity. The receiver registered in childOnCreate is
 * released in onDestroy.
 */
package com.lorretec.eweixin.portalUI.publicservice;

import KK.EMessageSessionType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

import java.util.List;

/**
 * 公众号 列表方式 显示 已经添加的公众号列表
 */
public class ShowPublicServActivity extends TitleManageActivity {

    public final String TAG = "ShowPublicServActivity";

    private AddPublicServAdapter adapter;
    private ListView mListView;
    private LinearLayout noResult;

    InnerReceiver receiver;

    /**
     * Message codes are offsets from this base, so they come out as 10001 (detail), 10002 (icon)
     * and 10003 (subscription change).
     */
    public final int HANDLE_MASK = 10000;
    public final int PUBLICSERV_DETAIL_CHANGE_BACK = HANDLE_MASK + 1;
    public final int PUBLICSERV_ICON_CHANGE_BACK = HANDLE_MASK + 2;
    public final int MY_PUBLIC_CHANGE = HANDLE_MASK + 3;

    /**
     * 内部Handler用于更新UI
     */
    Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // All three codes take one path: the sid that InnerReceiver puts in msg.obj is never
            // read, and the full list is fetched again, so one reload covers icon, detail and
            // membership changes.
            if (msg.what == PUBLICSERV_ICON_CHANGE_BACK ||
                    msg.what == PUBLICSERV_DETAIL_CHANGE_BACK || msg.what == MY_PUBLIC_CHANGE) {
                //每次从新获取数据结果集(刷新数据)
                List<PublicSrv> list = PublicServiceModule.getInstance().getAllMyPublicSrvs();
                // An empty list shows the noResult placeholder and a non-empty one hides it,
                // matching what initView does on first display.
                if (list.size() == 0) {
                    noResult.setVisibility(View.VISIBLE);
                } else {
                    noResult.setVisibility(View.GONE);
                }
                // The handler is created on the main thread, so this runs after childOnCreate
                // returns, when initView has already set adapter.
                adapter.refreshList(list);
            }
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // The layout has to be set before initView, because initView looks up noResult and
        // show_list with findViewById.
        setContentView(R.layout.show_public_serv_layout);
        //注册广播（用于更改当前页面数据）
        receiver = new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.eweixin.publicSrvIconChange");
        filter.addAction("cn.com.cyrotor.learning.eweixin.publicSrvDetailChange");
        filter.addAction("cn.com.cyrotor.learning.eweixin.myPublicSrvChange");
        // Registration comes before initView. A broadcast that arrives early is only queued as a
        // handler message and is handled once the views exist.
        registerReceiver(receiver, filter);
        initView();

        //尝试与服务器同步当前公众号状态
        new Thread(){
            @Override
            public void run() {
                // The sync runs off the UI thread and its result is not used here; the list
                // changes on screen only when one of the registered broadcasts comes in.
                PublicServiceModule.getInstance().syncPublicServ();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // This pairs with registerReceiver in childOnCreate, so the receiver stops delivering once
        // the activity is destroyed.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void initView() {
        setTitleName(getResources().getString(R.string.m03_l_public_service_title));
        setPlusIconBg(getResources().getDrawable(R.drawable.add_contact_selector));

        noResult = (LinearLayout) findViewById(R.id.no_result_return);

        mListView = (ListView) findViewById(R.id.show_list);
        // The first fill reads the same module list that the handler reloads later.
        List<PublicSrv> list = PublicServiceModule.getInstance().getAllMyPublicSrvs();
        adapter = new AddPublicServAdapter(this, list);
        mListView.setAdapter(adapter);
        if (list.size() == 0) {
            noResult.setVisibility(View.VISIBLE);
        } else {
            noResult.setVisibility(View.GONE);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PublicSrv serv = (PublicSrv) adapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(ShowPublicServActivity.this, KKPublicChatActivity.class);
                // The Service session is the one whose localSessionId is passed on. The SigService
                // session for the same sid is opened with an empty name, and its return value is
                // dropped.
                ChatSession chatsession = ChatModule.getInstance().startChatSession(EMessageSessionType.Service, serv.sid, serv.name, false);
                ChatModule.getInstance().startChatSession(EMessageSessionType.SigService, serv.sid, "", false);

                intent.putExtra("sessionID", chatsession.localSessionId);
                intent.putExtra("SID", serv.sid);
                intent.putExtra("NAME", serv.name);
                intent.putExtra("DESCS", serv.descs);
                // The literal 3 is sent as the session type, and typeId repeats the sid.
                intent.putExtra("sessionType", 3);
                intent.putExtra("typeId", serv.sid);
                // This flag tells the chat screen that it was opened from this list.
                intent.putExtra("ShowPublicServActivity", true);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        Log.debug(TAG, "onClickBack()");
        // After the base class handles back, finish closes the screen.
        finish();
    }

    @Override
    protected void onClickPlusIcon() {
        super.onClickIcon();
        Log.debug(TAG, "onClickIcon()");
        Intent addPublicServ = new Intent(this, AddPublicServActivity.class);
        startActivity(addPublicServ);
    }

    @Override
    protected void onDbClickTitle() {
        super.onDbClickTitle();
        Log.debug(TAG, "onDbClickTitle()");
        // A double tap on the title scrolls the list back to its first row.
        mListView.deferNotifyDataSetChanged();
        mListView.setSelection(0);
    }


    /**
     * 内部广播接收器
     * 1、用于响应公众号图标变更/服务名称/简介变更的广播
     * 2、用于响应 当前用户自身订阅的公众号编号变更，例如：增加/删除
     */
    public class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Icon and detail changes both read the sid from the key
            // "eweixin.publicSrvDetailChange.sid"; if that extra is missing, the sid defaults to
            // 0.
            Log.error(TAG, "onReceive(Action=" + intent.getAction() + ")");
            if (intent.getAction().equals("cn.com.cyrotor.learning.eweixin.publicSrvIconChange")) {
                //公众号图标更新
                int sId = intent.getIntExtra("eweixin.publicSrvDetailChange.sid", 0);
                Message msg = innerHandler.obtainMessage();
                msg.what = PUBLICSERV_ICON_CHANGE_BACK;
                msg.obj = sId;
                innerHandler.sendMessage(msg);
            } else if (intent.getAction().equals("cn.com.cyrotor.learning.eweixin.publicSrvDetailChange")) {
                //公众号描述或者名称变更
                int sId = intent.getIntExtra("eweixin.publicSrvDetailChange.sid", 0);
                Message msg = innerHandler.obtainMessage();
                msg.what = PUBLICSERV_DETAIL_CHANGE_BACK;
                msg.obj = sId;
                innerHandler.sendMessage(msg);
            } else if (intent.getAction().equals("cn.com.cyrotor.learning.eweixin.myPublicSrvChange")) {
                //检测到自己订阅的公众号编号发生了变化
                Message msg = innerHandler.obtainMessage();
                // A subscription change sends no sid; the handler reloads everything anyway.
                msg.what = MY_PUBLIC_CHANGE;
                innerHandler.sendMessage(msg);
            }
        }
    }
}
