/*
 * Shows the user's chat sessions in a selectable list and deletes the chosen ones in bulk.
 * initView loads the sessions once into initDatas, which MyAdatper shares and renders row by row.
 * Taps on a row or its check icon toggle that session in the adapter's selection list and refresh
 * the select-all label and delete button. Deleting asks for confirmation; a background thread then
 * removes each selected session on the server and locally, collects successes in successList and
 * posts to handler, which drops those sessions from the shared lists, reports counts and refreshes
 * the screen state.
 */
package com.lorretec.eweixin.portalUI.chat;

import KK.EMessageSessionType;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.chat.ChatDAO;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.im.IMSessioninfoAdaptor;
import com.lorretec.eweixin.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class SessionManageActivity extends TitleManageActivity {

    ListView listView;
    TextView selectTextView;
    ImageView selectButton;
    TextView deleteTextView;
    LinearLayout noMessageHint;
    LinearLayout actionLayout;

    /**
     * This is the same list object the adapter holds as its datas, so removing entries here and
     * then calling setDatas or notifyDataSetChanged updates the rows.
     */
    ArrayList<ChatSession> initDatas;//所有的会话
    /**
     * Created in initView with the no-argument constructor, so it is bound to the looper of the
     * thread running initView; the deletion thread posts to it so list and widget changes happen
     * there rather than on the worker.
     */
    Handler handler;

    /**
     * Passed as the upper argument, with 0 as the start, when getSessionList loads the sessions.
     */
    public static final int SESSION_LIST_SHOW_COUNT = 300;
    int currentIndex = SESSION_LIST_SHOW_COUNT;//从头开始，限制显示的条数

    MyAdatper adatper;
    boolean allSelectFlag = false;//全选标记

    /**
     * Written by the deletion thread, then read and cleared by handler after each run, so it only
     * holds results of the latest batch.
     */
    ArrayList<ChatSession> successList = new ArrayList<ChatSession>();//批量删除时，服务期返回成功的列表

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        initView();
    }

    @Override
    protected void onClickBack(){
        super.onClickBack();
        // finish runs after the base back handling, so the back action always closes this screen.
        finish();
    }

    private void initView(){
        setContentView(R.layout.m02_session_manage_activity);

        listView = (ListView)this.findViewById(R.id.listview);
        selectTextView = (TextView)findViewById(R.id.selectTextView);
        deleteTextView = (TextView)findViewById(R.id.deleteTextView);
        selectButton = (ImageView)findViewById(R.id.selectButton);
        noMessageHint = (LinearLayout)findViewById(R.id.no_msg);
        actionLayout = (LinearLayout)findViewById(R.id.actionLayout);

        // Loaded once here; after that the list only shrinks when handler removes deleted sessions
        // and is never reloaded in this class.
        initDatas = ChatModule.getInstance().getSessionList(0,currentIndex);
        adatper = new MyAdatper(initDatas);
        listView.setAdapter(adatper);

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no sessions isAllSelected would report true because 0 == 0, so the toggle
                // does nothing instead of flipping the labels.
                if(initDatas.size()==0){
                    return;
                }
                // Works as a toggle: a full selection is cleared, and anything less becomes a
                // selection of every row.
                if(isAllSelected()){
                    adatper.cancelAllSelect();
                }else{
                    adatper.allSelect();
                }
                setSelectState();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row taps and the row's own check icon both call handleSelect, so either one
                // toggles the same selection entry.
                adatper.handleSelect(position);
            }
        });

        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs the server, so without a connected command channel only a toast
                // appears and no dialog is shown.
                if(CommunicatorManager.getInstance().getCmdConnectState()!= CommunicatorManagerInterface.ConnState.CONNECT){
                    Toast.makeText(context,"没有网络",Toast.LENGTH_SHORT).show();
                }else {
                    final OptionDialog dialog = new OptionDialog(context);
                    dialog.showOption(false,true);
                    dialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
                    dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
                    dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
                    dialog.setMessage(context.getResources().getString(R.string.m02_delele_session_hint));
                    dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
                        @Override
                        public void onSureClick(boolean optionClick) {
                            // Only the confirm button starts deletion; the cancel callback leaves
                            // the selection as it is.
                            doDelete();
                        }

                        @Override
                        public void onCancelClick() {

                        }

                    });
                    dialog.show();
                }
            }
        });

        handler = new Handler(){
            @Override
            public void handleMessage(Message msg){
                super.handleMessage(msg);
                // Closes the waiting dialog that doDelete opened, whether or not every deletion
                // succeeded.
                WaittingDialog.endWaittingDialog();
                ArrayList<ChatSession> selectList = adatper.getSelectedList();
                // Counts are taken before the removal loop because removing successes shrinks
                // selectList. Example: 5 selected and the server rejects the third, so successList
                // has 2 and the toast reports 2 succeeded and 3 failed, counting the two untried
                // sessions as failures.
                int successCount = successList.size();
                int selectedCount = selectList.size();

                // Sessions that failed or were never tried stay both in the list and in the
                // selection, so the user can try the delete again.
                for(ChatSession suc:successList){
                    initDatas.remove(suc);
                    selectList.remove(suc);
                }

                if(successCount==selectedCount){
                    Toast.makeText(context,"操作成功",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(context,"成功 "+successCount+" 条  , 失败 "+(selectedCount - successCount)+" 条",Toast.LENGTH_SHORT).show();
                }
                // initDatas is already the adapter's list, so this call mainly triggers the
                // redraw.
                adatper.setDatas(initDatas);

                setSelectState();
                // Cleared so the next batch starts from zero and counts aren't mixed between runs.
                successList.clear();
                // Runs after setSelectState on purpose: when every session was deleted, 0 == 0
                // makes setSelectState show the cancel-all state, and checkNoSession then resets
                // the label and icon to the unselected look and hides the action bar.
                checkNoSession();
            }
        };

        setTitleName(getResources().getString(R.string.m00_menu_session_manage));
        // Sets the empty hint and the disabled delete button for the initial data before any
        // selection exists.
        checkNoSession();
        setDeleteButtonState();
    }

    private void doDelete(){
        final ArrayList<ChatSession> selectList = adatper.getSelectedList();

        // An empty selection opens no waiting dialog and starts no thread.
        if(selectList.size()==0){
            return ;
        }

        WaittingDialog.initWaittingDialog(context,"");

        Thread thread = new Thread(){
            @Override
            public void run(){
                // Reads the adapter's selection list directly; handler later counts against this
                // same list.
                ArrayList<ChatSession> selectList = adatper.getSelectedList();
                int ret = 0;
                // Sessions are deleted in selection order and the loop stops at the first non-zero
                // server result, so sessions after it are left untouched.
                for(ChatSession sess:selectList){
                    ret = ChatModule.getInstance().deleteChatSessionOnServer(sess.serverSessionId);
                    if(ret != 0){
                        break;
                    }else{
                        // Local deletion and recording as a success follow only a zero server
                        // result for that session.
                        ChatModule.getInstance().deleteChatSession(sess.localSessionId,-1);
                        successList.add(sess);
                    }
                }
                //将成功的数据从显示数据中删除
                handler.sendEmptyMessage(0);
            }
        };
        thread.start();

    }

    /**
     * 是否全部选中
     */
    private boolean isAllSelected(){
        ArrayList<ChatSession> selectList = adatper.getSelectedList();
        // Compares sizes only; this holds because the selection only ever contains entries of
        // initDatas, and handler removes deleted sessions from both lists together.
        return selectList.size() == initDatas.size();
    }

    private void checkNoSession(){
        // With no sessions the hint is shown, the select control is forced to its unselected look
        // and the action bar is hidden.
        if(initDatas.size()==0){
            noMessageHint.setVisibility(LinearLayout.VISIBLE);
            selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_select));
            selectButton.setBackgroundResource(R.drawable.m03_session_manage_unselect);
            actionLayout.setVisibility(LinearLayout.GONE);
        }else{
            noMessageHint.setVisibility(LinearLayout.GONE);
            actionLayout.setVisibility(LinearLayout.VISIBLE);
        }

    }

    private void setSelectState(){
        // The header shows cancel-all with the selected icon only when every session is selected,
        // otherwise select-all with the unselected icon.
        if(isAllSelected()){
            selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_cancel_select));
            selectButton.setBackgroundResource(R.drawable.m03_session_manage_selected);
        }else{
            selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_select));
            selectButton.setBackgroundResource(R.drawable.m03_session_manage_unselect);
        }
        setDeleteButtonState();
    }

    private void setDeleteButtonState(){
        // An empty selection greys out and disables the delete action; doDelete repeats the empty
        // check on its own.
        if(adatper.getSelectedList().size()==0){
            deleteTextView.setTextColor(Color.GRAY);
            deleteTextView.setEnabled(false);
        }else{
            deleteTextView.setTextColor(Color.RED);
            deleteTextView.setEnabled(true);
        }
    }

    /**
     * 数据适配器
     */
    public class MyAdatper extends BaseAdapter {
        ArrayList<ChatSession> datas = new ArrayList<ChatSession>();
        /**
         * Used only to turn lastActiveTime into the text that TimeUtil receives.
         */
        SimpleDateFormat sdf_D = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        /**
         * Width in pixels left for the preview text, used both as the TextView's maximum width and
         * as the ellipsize limit.
         */
        int contentWith = 0;
        /**
         * Selection is kept as a separate list of sessions, and each row checks it with contains
         * when it is drawn.
         */
        ArrayList<ChatSession> selectList = new ArrayList<ChatSession>();

        public MyAdatper(ArrayList<ChatSession> datas){
            this.datas = datas;
            // Screen width minus 80 dp converted to pixels; for example, if 80 dp converts to 240
            // px on a 1080 px wide screen, the content gets 840 px.
            contentWith = AndroidUtil.getScreenWidth(context)- AndroidUtil.dip2px(context,80);//内容区长度
        }

        public void setDatas(ArrayList<ChatSession> datas){
            // Replaces the backing list and redraws every row.
            this.datas =datas;
            notifyDataSetChanged();
        }

        public ArrayList<ChatSession> getSelectedList(){
            return selectList;
        }

        public void allSelect(){
            // Clearing first keeps duplicates out when select-all runs on a partial selection.
            selectList.clear();
            selectList.addAll(datas);
            notifyDataSetChanged();
        }

        public void cancelAllSelect(){
            selectList.clear();
            notifyDataSetChanged();
        }

        public void handleSelect(int pos){
            // Looks the session up in initDatas, which is the same list as datas in this class,
            // toggles it in the selection, redraws the rows, then refreshes the header and delete
            // button.
            ChatSession session = initDatas.get(pos);
            if(selectList.contains(session)){
                selectList.remove(session);
            }else{
                selectList.add(session);
            }
            notifyDataSetChanged();
            setSelectState();
        }


        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            IMSessioninfoAdaptor.ViewHolder holder;
            final ChatSession session = datas.get(position);
            boolean cache = true;
            String temp;
            // A non-null convertView is a recycled row whose tag holds the ViewHolder built below,
            // so the findViewById lookups run only once per row view.
            if (convertView == null) {
                cache = false;
            }

            if (cache) {
                holder = (IMSessioninfoAdaptor.ViewHolder) convertView.getTag();
            } else {
                holder = new IMSessioninfoAdaptor.ViewHolder();
                convertView = View.inflate(SessionManageActivity.this.context, R.layout.im_sessioninfo_listitem, null);
                holder.itemMain = (RelativeLayout) convertView.findViewById(R.id.item_main);
                holder.head_pic = (ImageView) convertView.findViewById(R.id.chat_item_head_pic);
                holder.send_error = (ImageView) convertView.findViewById(R.id.send_error);
                holder.sending = (ImageView) convertView.findViewById(R.id.sending);
                holder.new_msg_show = (TextView) convertView.findViewById(R.id.new_chat_num);
                holder.contact_name = (TextView) convertView.findViewById(R.id.chat_item_contact_name);
                holder.chat_content = (TextView) convertView.findViewById(R.id.chat_item_chat_content);
                holder.chat_time = (TextView) convertView.findViewById(R.id.chat_item_chat_time);
                holder.muteImage = (ImageView) convertView.findViewById(R.id.muteImage);
                holder.selectButton = (ImageView) convertView.findViewById(R.id.selectButton);

                // Width limit, single line and end ellipsis don't depend on the session, so they
                // are set only when a row view is first built.
                holder.chat_content.setMaxWidth(contentWith);
                holder.chat_content.setSingleLine();
                holder.chat_content.setEllipsize(TextUtils.TruncateAt.END);
                convertView.setTag(holder);
            }

            holder.selectButton.setVisibility(View.VISIBLE);
            if(selectList.contains(session)){
                holder.selectButton.setBackgroundResource(R.drawable.m03_session_manage_selected);
            }else{
                holder.selectButton.setBackgroundResource(R.drawable.m03_session_manage_unselect);
            }
            // A recycled row may still carry a listener for another position, so a new one bound
            // to this position replaces it.
            holder.selectButton.setOnClickListener(null);
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleSelect(position);
                }
            });


            View divider = convertView.findViewById(R.id.item_divider);
            // A non-zero setSessionTopTime selects the alternate background and divider color;
            // both branches set both values so a recycled row doesn't keep the previous session's
            // look.
            if (session.setSessionTopTime != 0) {
                convertView.setBackgroundResource(R.drawable.im_sessioninfo_listitem_selector);
                divider.setBackgroundColor(SessionManageActivity.this.context.getResources().getColor(R.color.item_divider_color_bg));
            } else {
                convertView.setBackgroundResource(R.drawable.btn_white);
                divider.setBackgroundColor(SessionManageActivity.this.context.getResources().getColor(R.color.item_divider_color_normal));
            }
            //刷新主区域元素的字体大小、高度
            BaseRefreshStrategy strategy = new TextSizeStrategy(17);
            // Fixed text, image and layout sizes are applied through the strategies on every bind,
            // not only when the row is built.
            BaseRefreshStrategy strategy2 = new TextSizeStrategy(13);
            BaseRefreshStrategy strategy3 = new TextSizeStrategy(12);

            strategy.refreshSelf(holder.contact_name);
            strategy2.refreshSelf(holder.chat_content);
            strategy3.refreshSelf(holder.chat_time);

            //刷新头像区元素的宽高
            BaseRefreshStrategy strategy4 = new ImageSizeStrategy(48);
            strategy4.refreshSelf(holder.head_pic);
            //刷新整个item的高度
            BaseRefreshStrategy strategy5 = new LayoutSizeStrategy(0, 70, 74, 78);
            strategy5.refreshSelf(holder.itemMain);

            //判断是否为讨论组或群组是否是静音，是则-->显示闭音图标和变颜色
            if (session.sessionType == EMessageSessionType.Discuss || session.sessionType == EMessageSessionType.Group || session.sessionType == EMessageSessionType.Service) {
                // The kickoff property is read only for discussion, group and service sessions.
                // Turned-off notifications take precedence and show the mute icon with the blue
                // badge; a kickoff session then looks the same as a normal one, with no mute icon
                // and the red badge.
                String kickOffFlag = ChatModule.getInstance().getSessionAddtionalProperty(session.localSessionId, "kickoff");
                if (session.mobileMsgNotifyOff) {
                    holder.muteImage.setVisibility(View.VISIBLE);
                    holder.new_msg_show.setBackground(SessionManageActivity.this.context.getResources().getDrawable(R.drawable.new_chat_tips_blue_bg));
                } else if ((kickOffFlag != null && kickOffFlag.equals("true"))) {
                    //被忽略，不显示
                    holder.muteImage.setVisibility(View.GONE);
                    holder.new_msg_show.setBackground(SessionManageActivity.this.context.getResources().getDrawable(R.drawable.new_chat_tips_red_bg));
                } else {
                    holder.muteImage.setVisibility(View.GONE);
                    holder.new_msg_show.setBackground(SessionManageActivity.this.context.getResources().getDrawable(R.drawable.new_chat_tips_red_bg));
                }

            } else {
                // Every other session type gets no mute icon and the red badge background.
                holder.muteImage.setVisibility(View.GONE);
                holder.new_msg_show.setBackground(SessionManageActivity.this.context.getResources().getDrawable(R.drawable.new_chat_tips_red_bg));
            }

            // Stays null when no case below sets it, so setImageBitmap clears any icon a recycled
            // row still shows.
            Bitmap bm = null;
            // P2P sessions prefer the name from PersonNameManager and fall back to typeName; other
            // types start with typeName, and the switch below may override the title.
            if (session.sessionType == EMessageSessionType.P2P) {
                PersonNameManager.SimplePersonInfo pinfo = PersonNameManager.getInstance().asyncPersoninfo(session.typeId);
                if (pinfo != null) {
                    holder.contact_name.setText(pinfo.getNameN18i());
                } else {
                    holder.contact_name.setText(session.typeName);
                }
            } else {
                holder.contact_name.setText(session.typeName);
            }
            switch (session.sessionType) {
                case P2P:
                    //修改我的电脑为本人ID
                    if (session.typeId == UserManager.getInstance().getCurrUserID() && session.sessionType == EMessageSessionType.P2P) {
                        // A P2P session whose typeId is the current user's own id gets the
                        // computer icon and the fixed my-PC title instead of a person's name and
                        // avatar.
                        Resources res = SessionManageActivity.this.context.getResources();
                        BitmapDrawable bmp = (BitmapDrawable) res.getDrawable(R.drawable.computer_icon);
                        bm = bmp.getBitmap();
                        holder.contact_name.setText(SessionManageActivity.this.context.getResources().getString(R.string.m01_str_session_mypc));
                    } else {
                        // Other P2P avatars come from ContactModule, keyed by the id and the same
                        // name choice made for the title.
                        PersonNameManager.SimplePersonInfo pinfo2 = PersonNameManager.getInstance().asyncPersoninfo(session.typeId);
                        if (pinfo2 != null) {
                            bm = ContactModule.getInstance().getPersonIcon(session.typeId, pinfo2.getNameN18i());
                        } else {
                            bm = ContactModule.getInstance().getPersonIcon(session.typeId, session.typeName);
                        }
                    }
                    break;
                case Discuss:
                    bm = ChatGroupModule.getInstance().getChatGroupIcon(session.typeId, ChatGroup.ChatGroupType.DISCUSS);
                    break;
                case Group:
                    bm = ChatGroupModule.getInstance().getChatGroupIcon(session.typeId,ChatGroup.ChatGroupType.GROUP);
                    break;
                case Service:
                    // Service rows take the icon and, when the service is known, its name; an
                    // unknown service keeps typeName.
                    bm = PublicServiceModule.getInstance().getPublicServiceIcon(session.typeId);
                    PublicSrv publicSrc = PublicServiceModule.getInstance().getPublicSrv(session.typeId);
                    if (publicSrc != null) {
                        holder.contact_name.setText(publicSrc.name);
                    } else {
                        holder.contact_name.setText(session.typeName);
                    }
                    break;
                case App:
                    // typeId is turned into a string key for AppModule, and an empty app name
                    // falls back to the session's typeName.
                    bm = AppModule.getInstance().getAppIcon(session.typeId+"");
                    String appName = AppModule.getInstance().getAppName(session.typeId+"");
                    holder.contact_name.setText(appName.equals("") ? session.typeName : appName);
                    break;
                case Broadcast:
                    bm = BitmapFactory.decodeResource(SessionManageActivity.this.context.getResources(), R.drawable.broadcast_icon);
                    holder.contact_name.setText(SessionManageActivity.this.context.getResources().getString(R.string.m02_str_chat_broadcast_msg));
                    break;
                case SMS:
                    // SMS reuses the broadcast icon but gets its own title string.
                    bm = BitmapFactory.decodeResource(SessionManageActivity.this.context.getResources(), R.drawable.broadcast_icon);
                    holder.contact_name.setText(SessionManageActivity.this.context.getResources().getString(R.string.m02_msg_sms));
                    break;
                case FeaturePlugin:
                    // Plugin icons are keyed by createrName rather than typeId, and the title
                    // stays as set above.
                    bm = FeaturePluginManager.getInstance().getPluginIcon(session.createrName);
                    break;
                default:
                    break;
            }
            // Feature plugin rows don't set a title in the switch, so they show typeName from the
            // earlier step.
            holder.head_pic.setImageBitmap(bm);


            Log.e("BaseActivity", "session.sessionType = " + session.sessionType);
            // App sessions may show a badge supplied by the app instead of the unread count.
            if (EMessageSessionType.App == session.sessionType) {
                boolean isToDo = false;
                int badge = 0;
                App app = AppModule.getInstance().getApp(session.typeId+"" );
                Log.e("BaseActivity", "session.typeId = " + session.typeId);
                if (app != null && App.AppMode.TODO_LIST == app.getAppMode() ) {
                    isToDo = true;
                    badge = app.getBadge();
                    Log.e("BaseActivity", "appByCode = " + badge);
                } else if (app != null && App.AppMode.NO_TODO == app.getAppMode()) {
                    App appByCode = AppModule.getInstance().getAppByReciver(app.getAppCode());
                    if (appByCode != null && App.AppMode.TODO_LIST == appByCode.getAppMode()) {
                        isToDo = true;
                        badge = appByCode.getBadge();
                        Log.e("BaseActivity", "appByCode = " + badge + "appByCode =" + appByCode.getAppId());
                    }
                }
                if (isToDo) {
                    // A badge of zero or less hides the bubble and clears its text; a badge above
                    // 99 is shown as " 99+ ".
                    if (badge > 0) {
                        holder.new_msg_show.setVisibility(View.VISIBLE);
                        Log.e("BaseActivity", "badge = " + badge);
                        String count2 = badge > 99 ? " 99+ " : badge + "";
                        holder.new_msg_show.setText(count2);
                    } else {
                        holder.new_msg_show.setVisibility(View.GONE);
                        holder.new_msg_show.setText("");
                    }
                } else {
                    // Unread count is the gap between the newest message index and the user's read
                    // index. Example: 120 - 15 = 105 shows " 99+ ", 42 - 40 = 2 shows "2", and 10
                    // - 10 = 0 hides the bubble.
                    int count = session.maxMessageIndex - session.userReadIndex;
                    if (count <= 0) {
                        holder.new_msg_show.setVisibility(View.GONE);
                        holder.new_msg_show.setText("");
                    } else {
                        String count2 = count > 99 ? " 99+ " : count + "";
                        holder.new_msg_show.setVisibility(View.VISIBLE);
                        holder.new_msg_show.setText(count2);
                    }
                }
            } else {
                // All non-App sessions use the same unread rule: nothing shown at zero or less, "
                // 99+ " above 99.
                int count = session.maxMessageIndex - session.userReadIndex;
                if (count <= 0) {
                    holder.new_msg_show.setVisibility(View.GONE);
                    holder.new_msg_show.setText("");
                } else {
                    String count2 = count > 99 ? " 99+ " : count + "";
                    holder.new_msg_show.setVisibility(View.VISIBLE);
                    holder.new_msg_show.setText(count2);
                }
            }
            // Every branch sets both status icons, so a recycled row can't keep a failed or
            // sending mark from another session.
            if (session.lastMsgStats == 2) {//发送失败
                holder.send_error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
            } else if (session.lastMsgStats == 0) {//发送中
                holder.send_error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.VISIBLE);
            } else {
                holder.send_error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
            }

            // This marker content gets a fixed hint text and a highlight color instead of the
            // message; the other branch resets the color to gray so recycled rows don't keep it.
            if (session.lastMsgContent.equals("_k_k_error_")) {//群组创建失败的语句
                holder.chat_content.setText(SessionManageActivity.this.context.getResources().getString(R.string.m02_session_last_msg_hint_error_msg));
                holder.chat_content.setTextColor(SessionManageActivity.this.context.getResources().getColor(R.color.some_one_at_me_session_text_color));
            } else {
                // A non-empty draft replaces the last message as the preview and gets the draft
                // label in front of it.
                String draft = com.lorretec.eweixin.portal.chat.ChatModule.getInstance().getSessionContentFromDraft(session.draft);
                String content = "";
                if (draft.equals("")) {
                    content = session.lastMsgContent;
                } else {
                    String draftStr = SessionManageActivity.this.context.getResources().getString(R.string.m02_draft);
                    content = draftStr + draft;
                }
                // Emoji codes are converted first, then the text is cut with an end ellipsis to
                // contentWith using the row's own paint, so the cut matches the font size applied
                // above.
                temp = TextUtils.ellipsize(FaceModule.convertStringNew(SessionManageActivity.this.context, content).toString(), holder.chat_content.getPaint(), contentWith, TextUtils.TruncateAt.END).toString();

                SpannableString spannableString = new SpannableString(temp);
                if (!draft.equals("")) {
                    // The red span covers the first 4 characters, or 7 when the language is
                    // English; the count is fixed per language rather than taken from the label
                    // string's length.
                    int draftLen = 4;
                    LanguageManager.Language currLanguage = LanguageManager.getInstance().getCurrLanguage();
                    if (currLanguage == LanguageManager.Language.en) {
                        draftLen = 7;
                    }
                    spannableString.setSpan(
                            new ForegroundColorSpan(Color.RED),
                            0,//[
                            draftLen,//草稿]
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // A draft preview hides the sending icon even when lastMsgStats is 0.
                    holder.sending.setVisibility(View.GONE);
                } else if (ChatDAO.isSessionAddtionalPropertyExist(session.localSessionId, "someoneatme")
                        || ChatDAO.isSessionAddtionalPropertyExist(session.localSessionId, "someonereplyme")) {
                    // With no draft, the at-me property takes precedence over the reply-me one;
                    // its prefix is added and the text is cut again, so the prefix counts toward
                    // the width.
                    String someOne = "";
                    if (ChatDAO.isSessionAddtionalPropertyExist(session.localSessionId, "someoneatme")) {
                        someOne = SessionManageActivity.this.context.getResources().getString(R.string.m02_some_one_at_me);
                    } else if (ChatDAO.isSessionAddtionalPropertyExist(session.localSessionId, "someonereplyme")) {
                        someOne = SessionManageActivity.this.context.getResources().getString(R.string.m02_some_one_at_reply);
                    }
                    content = someOne + content;

                    temp = TextUtils.ellipsize(FaceModule.convertStringNew(SessionManageActivity.this.context, content).toString(), holder.chat_content.getPaint(), contentWith, TextUtils.TruncateAt.END).toString();

                    spannableString = new SpannableString(temp);
                    // The highlight covers exactly the prefix's length, so the message text after
                    // it keeps the base color.
                    spannableString.setSpan(
                            new ForegroundColorSpan(SessionManageActivity.this.context.getResources().getColor(R.color.some_one_at_me_session_text_color)),
                            0,
                            someOne.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.sending.setVisibility(View.GONE);
                }
                // Gray is the base color for every preview; the spans above recolor only the
                // prefixes.
                holder.chat_content.setTextColor(SessionManageActivity.this.context.getResources().getColor(R.color.text_color_gray));
                holder.chat_content.setText(spannableString);
            }

            // A zero time hides the label with INVISIBLE, which, unlike GONE, keeps its space in
            // the row layout.
            if (session.lastActiveTime == 0) {
                holder.chat_time.setVisibility(View.INVISIBLE);
            } else {
                holder.chat_time.setVisibility(View.VISIBLE);
                LanguageManager.Language currLanguage = LanguageManager.getInstance().getCurrLanguage();
                // lastActiveTime is in seconds, and the 1000L literal makes the multiplication
                // long, so 1,000,000 s becomes 1,000,000,000 ms for Date. The formatted string and
                // the current language's ordinal are passed to TimeUtil to build the shown text.
                String timeShow = TimeUtil.compareTime_short(sdf_D.format(new Date(session.lastActiveTime * 1000L)), currLanguage.ordinal());
                holder.chat_time.setText(timeShow);
            }

            return convertView;
        }
    }

}
