/*
 * Shows a group's administrators as a swipeable list whose last row is a placeholder person with
 * ID -9999; tapping that row opens the member picker to add an admin. getData reads the admins
 * from ChatGroupModule and appends the placeholder, and the adapter, click listener and receiver
 * all tell the two row kinds apart by that ID. Adding goes through a callback registered with
 * CallbackCenter, a confirm dialog and a worker thread. Removing goes through a swipe delete
 * button, a confirm dialog and another worker thread. Both threads post their error code to
 * mHandler, which ends the waiting dialog and shows a toast, while the three registered broadcasts
 * reload the whole list.
 */
package com.lorretec.eweixin.portalUI.chatGroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.commonUI.callback.CallbackCenter;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.commonUI.swipe.adapters.BaseSwipeAdapter;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupPerson;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.util.List;

public class ChatgroupAdminListActivity extends TitleManageActivity {

    /**
     * Group whose admins are listed. It is read from the "groupID" extra in childOnCreate, is 0
     * when that extra is absent, and is passed both to the picker and to the module calls.
     */
    private int groupID = 0;
    private MemberAdaptor adaptor;
    private ListView memberListView;
    private GroupMemberReceiver receiver;
    private LocalBroadcastManager mLocalBroadcastManager;

    /**
     * ID that CallbackCenter returns for the picker callback. It is created on the first tap on
     * the add row, reused on later taps and unregistered in onDestroy.
     */
    private String selectCallbackID;

    /**
     * Message codes for mHandler. arg1 carries the module's error code, and 0 means success.
     */
    private static final int GROUP_ADD_ADMIN_RESULT = 1;
    private static final int GROUP_DEL_ADMIN_RESULT = 2;

    /**
     * Created while the activity is constructed, so it handles messages on that thread's looper.
     * Worker threads therefore hand their results here before any dialog or toast is touched.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case GROUP_ADD_ADMIN_RESULT:{

                    int errorCode  = msg.arg1;
                    // For an add, obj is the picker screen where the choice was confirmed. On
                    // success that screen is finished so the user lands back on this list, and the
                    // toast is still shown through it.
                    ChatGroupMemberListActivity context = (ChatGroupMemberListActivity)msg.obj;


                    WaittingDialog.endWaittingDialog();
                    if(errorCode == 0){
                        context.finish();
                        CustemToast.showToast(context,
                                ChatgroupAdminListActivity.this.getResources().getString(R.string.m02_group_add_admin_succ));
                    }else{

                        CustemToast.showToast(context,
                                ChatgroupAdminListActivity.this.getResources().getString(R.string.m02_group_add_admin_fail));
                    }
                }
                break;
                case GROUP_DEL_ADMIN_RESULT:{
                    int errorCode = msg.arg1;

                    // The list is not reloaded here. It changes only when getData runs again, as
                    // it does for the receiver's broadcasts.
                    WaittingDialog.endWaittingDialog();
                    if(errorCode == 0){
                        CustemToast.showToast(ChatgroupAdminListActivity.this,
                                ChatgroupAdminListActivity.this.getResources().getString(R.string.m02_group_del_admin_succ));
                    }else{

                        CustemToast.showToast(ChatgroupAdminListActivity.this,
                                ChatgroupAdminListActivity.this.getResources().getString(R.string.m02_group_del_admin_fail));
                    }

                }
                break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        // context is inherited from the base activity. The adapter inflates its rows and builds
        // its dialogs with it.
        this.context = this;
        groupID = getIntent().getIntExtra("groupID", 0);

        setContentView(R.layout.im_group_admin_list_activity);

        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        receiver = new GroupMemberReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
        intentFilter.addAction("cn.com.cyrotor.learning.contactorSyncFinish");
        intentFilter.addAction("kk.chatGroup.person.change");
        mLocalBroadcastManager.registerReceiver(receiver,intentFilter);
        // The same receiver listens both through LocalBroadcastManager and system-wide, so each
        // action is handled whichever way it is sent. onDestroy undoes both registrations.
        registerReceiver(receiver,intentFilter);

        TextView tv_title = (TextView)findViewById(R.id.title);
        tv_title.setText(getResources().getString(R.string.m02_group_set_admin));

        TextView back = (TextView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        memberListView = (ListView)findViewById(R.id.admin_list);

        // Initial rows: the current admins followed by the trailing add row.
        List<ChatGroupPerson> memberList = getData();

        adaptor = new MemberAdaptor();
        adaptor.setData(memberList);
        memberListView.setAdapter(adaptor);
        memberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                ChatGroupPerson p = (ChatGroupPerson) adaptor.getItem(position);
                // The placeholder row from getData opens the picker, and any other row opens that
                // person's detail screen.
                if (p.getPersonId() == -9999) {
                    // 点击添加群管理员
                    if (selectCallbackID == null) {
                        // Registered only once, so repeated taps reuse the same callback ID
                        // instead of adding more entries to CallbackCenter.
                        ChatGroupMemberListActivity.SelectCallback cb = new MemberSelectCallback();
                        selectCallbackID = CallbackCenter.getInstance().register(
                                null, cb);
                    }

                    Intent intent = new Intent(
                            ChatgroupAdminListActivity.this,
                            ChatGroupMemberListActivity.class);
                    intent.putExtra("groupID", groupID);
                    intent.putExtra("title",
                            getResources().getString(R.string.m02_group_add_admin));
                    // The owner and existing admins cannot be chosen and departments are left out.
                    // MemberSelectCallback uses only the first person chosen.
                    intent.putExtra("canChooseOwner", false);
                    intent.putExtra("canChooseAdmin", false);
                    intent.putExtra("excludeDepartment", true);
                    intent.putExtra("chooseMode", 1);
                    intent.putExtra("callbackID", selectCallbackID);
                    startActivity(intent);
                } else {
                    // 成员详情页面
                    Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                    intent.putExtra("userID", p.getPersonId());
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Returns the module's admin list with the placeholder appended; for example, two admins give
     * three rows with the add row last. The list is modified in place, so getChatGroupAdmins must
     * return a list that accepts add.
     */
    private List<ChatGroupPerson> getData(){
        List<ChatGroupPerson> personList = ChatGroupModule.getInstance().getChatGroupAdmins(groupID);
        ChatGroupPerson fakeMember = new ChatGroupPerson();
        fakeMember.setPersonId(-9999);
        personList.add(fakeMember);
        return personList;
    }

    @Override
    protected void onDestroy() {
        Log.e("==", "ChatGroupMemberListActivity.onDestroy()");
        super.onDestroy();

        if(receiver != null ){
            mLocalBroadcastManager.unregisterReceiver(receiver);
            unregisterReceiver(receiver);
        }

        // Drops the picker callback registered by the item click listener.
        CallbackCenter.getInstance().unregister(selectCallbackID);
    }

    /**
     * Shows a waiting dialog on the given screen (the picker), then calls addChatGroupAdmin on a
     * new thread. The error code is posted to mHandler with that screen in obj, so the handler can
     * end the dialog and close the screen.
     */
    private void addGroupAdmin(final Context context, final ChatGroupMember admin){
        WaittingDialog.initWaittingDialog(context, getResources().getString(R.string.m06_in_process));

        new Thread(){
            @Override
            public void run() {
                int errorCode = ChatGroupModule.getInstance().addChatGroupAdmin(groupID, admin.memberID);
                Message msg =new Message();
                msg.what = GROUP_ADD_ADMIN_RESULT;
                msg.obj = context;
                msg.arg1 = errorCode;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Works the same way as addGroupAdmin, but the waiting dialog belongs to this activity and the
     * handler only shows a toast here.
     */
    private void delGroupAdmin(final ChatGroupPerson admin){
        WaittingDialog.initWaittingDialog(context, getResources().getString(R.string.m06_in_process));
        new Thread(){
            @Override
            public void run() {
                int errorCode = ChatGroupModule.getInstance().cancelChatGroupAdmin(groupID, admin.getPersonId());
                Message msg =new Message();
                msg.what = GROUP_DEL_ADMIN_RESULT;
                msg.obj = context;
                msg.arg1 = errorCode;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Adapter over infoList with two view types: type 0 is the add row and type 1 is an admin.
     * Only admin rows can be swiped to reveal a delete button. setData has to run before the list
     * is shown because getCount reads infoList directly.
     */
    class MemberAdaptor extends BaseSwipeAdapter{
        List<ChatGroupPerson> infoList;

        public MemberAdaptor() {
        }

        public void setData(List<ChatGroupPerson> data) {
            infoList = data;
            notifyDataSetChanged();
        }

        /**
         * Rebinds every row from the same list, so fillValues fetches each icon from ContactModule
         * again.
         */
        public void refreshContactorIcon(){
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            ChatGroupPerson p = (ChatGroupPerson) getItem(position);
            // Uses the same -9999 test as generateView and fillValues, so recycled views keep the
            // layout that their row needs.
            if(p.getPersonId() == -9999)
                return 0;
            return 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            return infoList.size();
        }

        @Override
        public Object getItem(int position) {
            return infoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        @Override
        public View generateView(int position, ViewGroup parent) {
            ChatGroupPerson p = (ChatGroupPerson) getItem(position);
            View view = null;

            if(p.getPersonId() == -9999){
                // The layout choice has to match getItemViewType. A view inflated for one kind
                // must never be bound as the other, because each kind relies on the views found in
                // its own layout.
                view = View.inflate(context, R.layout.im_group_admin_list_activity_listfake, null);
            }else{
                view = View.inflate(context, R.layout.im_group_admin_list_activity_listitem, null);
            }
            return view;
        }

        @Override
        public void fillValues(int position, final View convertView) {

            final ChatGroupPerson p = (ChatGroupPerson) getItem(position);

            SwipeLayout swipeLayout = (SwipeLayout)convertView.findViewById(getSwipeLayoutResourceId(position));

            if(p.getPersonId() == -9999){
                ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
                TextView displayName = (TextView)convertView.findViewById(R.id.name);
                LinearLayout content = (LinearLayout)convertView.findViewById(R.id.content);
                // The add row cannot be swiped, so its delete button never shows.
                swipeLayout.setSwipeEnabled(false);
                // Applies fixed sizes to the name, the icon and the content layout. Admin rows use
                // the same values, so both kinds of row line up.
                BaseRefreshStrategy refresher = new TextSizeStrategy(17);
                refresher.refreshSelf(displayName);
                refresher = new ImageSizeStrategy(46);
                refresher.refreshSelf(icon);
                refresher = new LayoutSizeStrategy(0, 65, 67, 69);
                refresher.refreshSelf(content);
            }else {
                ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
                TextView displayName = (TextView) convertView.findViewById(R.id.name);
                LinearLayout content = (LinearLayout)convertView.findViewById(R.id.content);
                // The localised name serves both as the label and as the input for building the
                // icon in ContactModule.
                String org_name = p.getName_i18n().value();

                icon.setBackgroundDrawable(
                        new BitmapDrawable(
                                ContactModule.getInstance().getPersonIcon(p.getPersonId(), org_name)
                        )
                );
                displayName.setText(org_name);


                // Turned back on at every bind, because the adapter can reuse a view for another
                // row.
                swipeLayout.setSwipeEnabled(true);
                Button deleteButton = (Button) convertView.findViewById(R.id.delete);
                // A fresh listener is set at every bind and captures this row's person. A reused
                // view therefore removes the admin now shown, not the one it showed before.
                deleteButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Closes any open swipe before the dialog appears, so the row slides back
                        // into place.
                        closeAllItems();
                        Log.e("===", "delete:"+p.getName()+","+p.getPersonId());
                        final OptionDialog dialog = new OptionDialog(context);
                        dialog.showOption(false, true);
                        String hint = context.getResources().getString(R.string.m02_group_del_admin_hint);
                        dialog.setTitleStr(context.getResources().getString(R.string.m02_group_del_admin));
                        dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
                        dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
                        dialog.setMessage(hint);
                        dialog.setClickListener(new OptionDialog.OnPopuClickListener() {

                            @Override
                            public void onSureClick(boolean optionClick) {

                                // Only the confirm button starts the removal. Cancel leaves the
                                // admin unchanged.
                                delGroupAdmin(p);
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                        dialog.show();
                    }
                });
                BaseRefreshStrategy refresher = new TextSizeStrategy(17);
                refresher.refreshSelf(displayName);
                refresher = new ImageSizeStrategy(46);
                refresher.refreshSelf(icon);
                refresher = new LayoutSizeStrategy(0, 65, 67, 69);
                refresher.refreshSelf(content);
            }

        }
    }

    /**
     * Receives the picker's result. It does nothing if no person was chosen, and it shows a toast
     * and stops if the command connection is not CONNECT. Otherwise it asks for confirmation on
     * the picker screen, for the first chosen person only, before calling addGroupAdmin.
     */
    private class MemberSelectCallback implements ChatGroupMemberListActivity.SelectCallback {
        @Override
        public void onChooseResult(final ChatGroupMemberListActivity context,
                String callbackFlag, List<ChatGroupMember> deptList,
                List<ChatGroupMember> personList) {

            if (personList.size() == 0) {
                return;
            }

            CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
            if (connState != CommunicatorManagerInterface.ConnState.CONNECT){
                CustemToast.showToast(context,
                        getResources().getString(R.string.m02_kk_chat_non_network));
                return;
            }

            final ChatGroupMember admin = personList.get(0);
            // Built on the picker screen, which is still in front while this callback runs.
            OptionDialog dialog = new OptionDialog(context);
            dialog.showOption(false, true);
            String hint = context.getResources().getString(R.string.m02_group_add_admin_hint);
            // Every "___" in the hint text is replaced with the chosen person's localised name.
            hint = hint.replace("___", admin.getNameN18i());
            dialog.setTitleStr(context.getResources().getString(R.string.m02_group_add_admin));
            dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
            dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
            dialog.setMessage(hint);
            dialog.setClickListener(new OptionDialog.OnPopuClickListener() {

                @Override
                public void onSureClick(boolean optionClick) {

                    addGroupAdmin(context, admin);
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog.show();
        }
    }

    /**
     * Each of the three registered actions rebuilds the full list through getData, so the add row
     * stays last after every reload.
     */
    public class GroupMemberReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cn.com.cyrotor.learning.eweixin.contactorIconChange"
                    .equals(intent.getAction())) {
                List<ChatGroupPerson> memberList = getData();
                adaptor.setData(memberList);
            }else if("cn.com.cyrotor.learning.contactorSyncFinish".equals(intent.getAction())){

                List<ChatGroupPerson> memberList = getData();
                adaptor.setData(memberList);
            }else if("kk.chatGroup.person.change".equals(intent.getAction())){

                List<ChatGroupPerson> memberList = getData();
                adaptor.setData(memberList);
            }
        }
    }
}
