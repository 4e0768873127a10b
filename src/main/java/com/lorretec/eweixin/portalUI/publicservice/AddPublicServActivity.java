/*
 * Shows the public services the user can follow but has not followed yet, and opens a follow
 * screen when one is tapped. inflatData builds the list by taking every followable service from
 * PublicServiceModule and dropping those whose sid is also among the user's own services, then
 * showData and AddPublicServAdapter display it. The list is rebuilt when the follow screen returns
 * RESULT_OK, and when any of three registered broadcasts arrives. InnerReceiver turns each
 * broadcast into a message for innerHandler, which does the rebuild. childOnCreate starts a module
 * sync on a background thread, and onDestroy unregisters the receiver.
 */
package com.lorretec.eweixin.portalUI.publicservice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

import java.util.ArrayList;
import java.util.List;

public class AddPublicServActivity extends TitleManageActivity {
    private ListView                mListView;
    private AddPublicServAdapter adapter;

    /**
     * Request code for FollowPublicServActivity; onActivityResult rebuilds the list only for this
     * code.
     */
    private final int REDUEST_CODE = 1;

    /**
     * innerHandler treats this code, PUBLICSERV_ICON_CHANGE_BACK and MY_PUBLIC_CHANGE the same
     * way: each one triggers a full rebuild.
     */
    private final int PUBLICSERV_DETAIL_CHANGE_BACK = 2;
    private final int PUBLICSERV_ICON_CHANGE_BACK = 3;

    public final int MY_PUBLIC_CHANGE = 4;
    private final String TAG = "AddPublicServActivity";
    private InnerReceiver receiver;
    /**
     * The list now shown by the adapter. The click listener indexes it by position, so it must be
     * replaced together with each adapter refresh.
     */
    private List<PublicSrv> showData;

    public AddPublicServActivity() {
    }

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        this.setContentView(R.layout.activity_add_public_serv);
        initView();
        receiver =new InnerReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.cyrotor.learning.eweixin.publicSrvIconChange");
        filter.addAction("cn.com.cyrotor.learning.eweixin.publicSrvDetailChange");
        // Only these three actions reach InnerReceiver, and it ignores any other.
        filter.addAction("cn.com.cyrotor.learning.eweixin.myPublicSrvChange");
        this.registerReceiver(receiver,filter);
        // initView has already run, so the first list reflects the module's data from before this
        // sync finishes, and childOnCreate does not wait for it.
        Thread thread = new Thread()
        {
            public void run()
            {
                 PublicServiceModule.getInstance().syncPublicServ();
            }
        };
        thread.start();

    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        if(receiver!=null)
        {
            // Pairs with the registration in childOnCreate, so no broadcast reaches this screen
            // after it is destroyed.
            unregisterReceiver(receiver);
        }
        PublicServiceModule.getInstance().clearCanPublicNewIcon();
    }

    private void initView()
    {
        // Only logged; the count does not change what is displayed.
        int newCount=PublicServiceModule.getInstance().getCanPublicSrvNewCount();
        Log.error(TAG, "ffffffffff:" + newCount);
        setTitleName(getResources().getString(R.string.m03_l_public_service_add_title));
         mListView = (ListView) this.findViewById(R.id.add_public_serv_list);
        // The list must exist before the adapter is built, because the adapter keeps a reference
        // to it.
        showData = inflatData();
        adapter = new AddPublicServAdapter(this, showData);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Any tap clears the module's new-service markers before the follow screen opens.
                PublicServiceModule.getInstance().clearCanPublicNewIcon();
                PublicSrv serv = showData.get(position);
                Intent intent = new Intent(AddPublicServActivity.this,FollowPublicServActivity.class);
                // Passed as false because inflatData leaves only services the user does not
                // already follow.
                intent.putExtra("FOLLOWORNOT",false);
                intent.putExtra("NAME",serv.name);
                intent.putExtra("DESCS",serv.descs);
                intent.putExtra("SID",serv.sid);
                startActivityForResult(intent,REDUEST_CODE);
            }
        });
    }

    private void showNoResultView(List<PublicSrv> showData)
    {
        LinearLayout noResult = (LinearLayout) this.findViewById(R.id.no_result_return);
        // An empty list shows the no-result panel and a non-empty one hides it, so the panel stays
        // correct after every rebuild.
        if(showData.size() == 0)
        {
            noResult.setVisibility(View.VISIBLE);
        }
        else
        {
            noResult.setVisibility(View.GONE);
        }
    }

    /**
     * Example: followable sids {1,2,3} and own sids {2} give a result of {1,3}. This method also
     * updates the no-result panel as a side effect.
     */
    private List<PublicSrv> inflatData()
    {
        List<PublicSrv> showData = PublicServiceModule.getInstance().getAllCanPublicSrvs();
        Log.error(TAG,"all can follow public server size:"+showData.size());
        List<PublicSrv> myData = PublicServiceModule.getInstance().getAllMyPublicSrvs();
        Log.error(TAG,"all my follow public server size:"+myData.size());
        List<PublicSrv> allCanPublicServ = new ArrayList<>();
        for(PublicSrv serv1:showData)
        {
            for(PublicSrv serv2:myData)
            {
                // If the own list holds the same sid twice, serv1 is added twice, which removeAll
                // still handles correctly.
                if(serv1.sid == serv2.sid)
                {
                    allCanPublicServ.add(serv1);
                }
            }
        }
        // This edits the list object that getAllCanPublicSrvs returned.
        showData.removeAll(allCanPublicServ);
        showNoResultView(showData);
        return showData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.error(TAG,"onActivityResult(requestCode:"+requestCode+",resultCode:"+resultCode+")");
        // A cancelled or failed follow screen leaves the list as it is.
        if(resultCode== Activity.RESULT_OK)
        {
            switch (requestCode)
            {
                case REDUEST_CODE:
                    showData = inflatData();
                    Log.error(TAG,"adapter.notifyDataSetChanged()");
                    adapter.refreshList(showData);
                    break;
                default:
                    break;
            }
        }
    }

    public void refreshItemView(int itemIndex){
        // Converts an adapter position into a child index among the visible rows. For example,
        // item 5 with the first visible row at 3 gives child 2; an item above the visible range is
        // skipped.
        int visiblePosstion = mListView.getFirstVisiblePosition();
        if(itemIndex-visiblePosstion>=0){
            View convertView = mListView.getChildAt(itemIndex-visiblePosstion);
            AddPublicServAdapter.ViewHolder holder = (AddPublicServAdapter.ViewHolder) convertView.getTag();

            holder.head = (ImageView) convertView.findViewById(R.id.public_item_icon);
            holder.newNotice = (ImageView) convertView.findViewById(R.id.new_notice);
            holder.name = (TextView) convertView.findViewById(R.id.public_serv_name);

        }
    }

    /**
     * Created on the activity's thread, so rebuilds triggered by broadcasts touch the views on
     * that thread.
     */
    private Handler innerHandler = new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            //刷新指定UI
            if(msg.what==PUBLICSERV_ICON_CHANGE_BACK||msg.what==PUBLICSERV_DETAIL_CHANGE_BACK||msg.what==MY_PUBLIC_CHANGE){
                // The sid in msg.obj is not read here; every matching message rebuilds the whole
                // list.
                showData = inflatData();
                adapter.refreshList(showData);
            }
        }
    };

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }



    public class InnerReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Log.error(TAG,"onReceive(Action="+intent.getAction()+")");
            if(intent.getAction().equals("cn.com.cyrotor.learning.eweixin.publicSrvIconChange")){
                // Reads the sid from the extra key used by both change actions, and falls back to
                // 0 when it is missing.
                int sId = intent.getIntExtra("eweixin.publicSrvDetailChange.sid",0);
                Message msg = innerHandler.obtainMessage();
                msg.what = PUBLICSERV_ICON_CHANGE_BACK;
                msg.obj = sId;
                innerHandler.sendMessage(msg);
            }else if(intent.getAction().equals("cn.com.cyrotor.learning.eweixin.publicSrvDetailChange")){
                int sId = intent.getIntExtra("eweixin.publicSrvDetailChange.sid",0);
                Message msg = innerHandler.obtainMessage();
                msg.what = PUBLICSERV_DETAIL_CHANGE_BACK;
                msg.obj = sId;
                innerHandler.sendMessage(msg);
            }
            else if(intent.getAction().equals("cn.com.cyrotor.learning.eweixin.myPublicSrvChange")){
                Message msg = innerHandler.obtainMessage();
                msg.what = MY_PUBLIC_CHANGE;
                innerHandler.sendMessage(msg);
            }
        }
    }
}
