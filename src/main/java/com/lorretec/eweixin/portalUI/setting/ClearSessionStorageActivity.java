/*
 * Lists the stored chat sessions, lets the user pick some or all of them, and deletes their files
 * on a background thread. initView loads the session storage items from StorageManager into
 * MyAdatper, which keeps its own selection list. The select-all button, row taps and each row's
 * checkbox all change that list and then refresh the header checkbox, the delete button and the
 * selected-size summary. Deleting is only offered while the command connection is CONNECT; after
 * confirmation, doDelete fills successList on a worker thread and then messages handler. The
 * handler removes the successful items from initDatas and from the selection, then reports the
 * counts on the handler's thread.
 */
package com.lorretec.eweixin.portalUI.setting;

import KK.EMessageSessionType;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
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
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.featurePlugin.FeaturePluginManager;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portal.storageManage.SessionStorageData;
import com.lorretec.eweixin.portal.storageManage.StorageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ClearSessionStorageActivity extends TitleManageActivity {

    public static final int SESSION_LIST_SHOW_COUNT = 300;
    ListView listView;
    TextView deleteTextView;
    TextView selectTextView;
    TextView selectSummaryTextView;

    Handler handler;

    MyAdatper adatper;
    ImageView selectButton;

    /**
     * The same list object is handed to the adapter, so removing items here in the handler also
     * changes the adapter's rows.
     */
    List<SessionStorageData> initDatas;//所有会话存储项
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    LinearLayout noMessageHint;
    LinearLayout actionLayout;

    int currentIndex = SESSION_LIST_SHOW_COUNT;

    boolean allSelectFlag = false;//全选状态变量

    /**
     * Shared between threads: the worker thread in doDelete adds to it, and the handler reads and
     * clears it after the worker's single message arrives.
     */
    List<SessionStorageData> successList = new ArrayList<SessionStorageData>();//当前操作成功的项目列表

    @Override
    protected void childOnCreate() {
        super.childOnCreate();

        initView();
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();

        finish();
    }

    private void initView() {
        setContentView(R.layout.m05_storage_manage_clear_session_activity);
        listView = (ListView) findViewById(R.id.listview);
        selectTextView = (TextView) findViewById(R.id.selectTextView);
        deleteTextView = (TextView) findViewById(R.id.deleteTextView);
        selectSummaryTextView = (TextView) findViewById(R.id.selectedSummary);
        selectButton = (ImageView) findViewById(R.id.selectButton);
        noMessageHint = (LinearLayout) findViewById(R.id.no_msg);
        actionLayout = (LinearLayout) findViewById(R.id.actionLayout);

        // Loaded once; later deletions edit this list in place instead of reloading it from
        // StorageManager.
        initDatas = StorageManager.getInstance().getSessionStorageDatas();

        adatper = new MyAdatper(initDatas);
        listView.setAdapter(adatper);

        //全选
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no items, isAllSelected would return true (0 == 0), and the header would
                // flip to its checked look; this guard leaves the header unchanged.
                if (initDatas.size() != 0) {
                    // Toggles the selection: if every item is selected it clears the selection,
                    // otherwise it selects them all.
                    if (isAllSelected()) {
                        adatper.cancelAllSelect();
                    } else {
                        adatper.allSelect();
                    }

                    setSelectState();
                }
            }
        });

        // handleSelect calls setSelectState itself, so a row tap also updates the header and the
        // delete button.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adatper.handleSelect(position);
            }
        });

        //删除
        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is refused with a "no network" toast unless the command connection
                // reports CONNECT.
                if (CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                    Toast.makeText(context, "没有网络", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the confirm button starts doDelete; cancel just closes the dialog.
                    final OptionDialog dialog = new OptionDialog(context);
                    dialog.showOption(false, true);
                    dialog.setTitleStr(context.getResources().getString(R.string.m07_record_action_dialog_title));
                    dialog.setButton1Text(context.getResources().getString(R.string.m07_record_action_dialog_button_cancel));
                    dialog.setButton2Text(context.getResources().getString(R.string.m07_record_action_dialog_button_sure));
                    String optionStr = context.getResources().getString(R.string.m05_storage_manage_clear_session_confirm_delete);
                    dialog.setMessage(optionStr);
                    dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
                        @Override
                        public void onSureClick(boolean optionClick) {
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

        // The no-argument Handler binds to the Looper of the thread running initView, so the list
        // and toast updates below run there, not on the deleting thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Closes the waiting dialog that doDelete opened before starting the worker.
                WaittingDialog.endWaittingDialog();
                List<SessionStorageData> selectList = adatper.getSelectedList();
                //更新数据 清除内存和该View的缓存
                int successCount = successList.size(), selectedCount = selectList.size();
                for (SessionStorageData session : successList) {
                    //删除总缓存中对应的项
                    initDatas.remove(session);
                    // Only successful items leave the selection, so failed ones remain checked for
                    // another try.
                    selectList.remove(session);
                }

                //显示操作结果
                if (successCount == selectedCount) {
                    Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "成功 " + successCount + " 条  , 失败 " + (selectedCount - successCount) + " 条", Toast.LENGTH_SHORT).show();
                }

                // Passes the same list again; its real effect is notifyDataSetChanged, so the
                // removed rows disappear.
                adatper.setDatas(initDatas);
                //设置全选状态
                setSelectState();

                // Emptied so the next deletion starts counting from zero.
                successList.clear();
                // If every item was deleted, this shows the empty hint and hides the action bar.
                checkNoSession();
            }
        };

        setTitleName(getResources().getString(R.string.m05_storage_manage_title_clear_im_img_and_voice));
        // Sets the starting UI: the empty hint, a disabled delete button while nothing is
        // selected, and a "0B" summary.
        checkNoSession();
        setDeleteButtonState();
    }

    private void doDelete() {
        // This is the adapter's live selection list, not a copy; the worker iterates over it.
        final List<SessionStorageData> selectedList = adatper.getSelectedList();
        // An empty selection does nothing, though setDeleteButtonState already disables the button
        // in that case.
        if (selectedList.size() != 0) {
            WaittingDialog.initWaittingDialog(context, "");
            //异步删除
            Thread t = new Thread() {
                @Override
                public void run() {
                    for (SessionStorageData data : selectedList) {
                        // Starts true, so an item with no file paths counts as a success.
                        boolean allGone = true;
                        for(String path:data.allSessionFilePathList) {
                            KKFileManager.getInstance().deleteKKFile(path);
                            // Success is judged by the file no longer existing on disk after the
                            // delete call, not by anything the delete call returns.
                            allGone &= !new File(path).exists();
                        }
                        // An item is added only if none of its files is left after deleting.
                        if (allGone) {
                            successList.add(data);
                        }
                    }
                    // Sent once, after every selected item has been handled, so the handler sees
                    // the final successList.
                    handler.sendEmptyMessage(0);
                }
            };
            t.start();
        }
    }

    /**
     * 判断是否已经全选
     */
    private boolean isAllSelected() {
        List<SessionStorageData> selectedList = adatper.getSelectedList();
        // Compares sizes only. This works because allSelect and handleSelect never add an item
        // twice, so equal sizes mean every row is selected. Two empty lists also count as all
        // selected.
        if (selectedList.size() == initDatas.size()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查没会话了
     */
    private void checkNoSession() {
        // When nothing is left, the header text and image are reset to the unselected look and the
        // select/delete bar is hidden.
        if (initDatas.size() == 0) {
            noMessageHint.setVisibility(View.VISIBLE);
            selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_select));
            selectButton.setBackgroundResource(R.drawable.m03_session_manage_unselect);
            actionLayout.setVisibility(View.GONE);
        } else {
            noMessageHint.setVisibility(View.GONE);
            actionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置当前按钮全选状态
     */
    private void setSelectState() {
        // Called after every selection change; it keeps the header in step and then updates the
        // delete button and summary.
        if (isAllSelected()) {
            selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_cancel_select));
            selectButton.setBackgroundResource(R.drawable.checkbox_checked);
        } else {
            selectTextView.setText(getResources().getString(R.string.m03_l_session_manage_all_select));
            selectButton.setBackgroundResource(R.drawable.checkbox_normal);
        }

        setDeleteButtonState();
    }

    /**
     * 设置删除按钮的状态
     */
    private void setDeleteButtonState() {
        List<SessionStorageData> list = adatper.getSelectedList();
        // With nothing selected, the button is grey and disabled, and the summary shows the label
        // followed by "0B".
        if (list.size() == 0) {
            deleteTextView.setTextColor(Color.GRAY);
            deleteTextView.setEnabled(false);
            selectSummaryTextView.setText(getResources().getString(R.string.m05_storage_manage_clear_file_selected) + "0B");
        } else {
            deleteTextView.setTextColor(Color.RED);
            deleteTextView.setEnabled(true);
            // Adds up the selected items' sizes; for example, 1024 and 2048 give 3072, which
            // FileUtil.convertFileSize then formats.
            long summarySize = 0;
            for (SessionStorageData f : list) {
                summarySize += f.size;
            }
            selectSummaryTextView.setText(getResources().getString(R.string.m05_storage_manage_clear_file_selected) + FileUtil.convertFileSize(summarySize));
        }
    }

    /**
     * Caches a row's child views in the tag of the inflated row, so recycled rows skip
     * findViewById.
     */
    public static class ViewHolder {
        public ImageView head_pic;
        public TextView sessionName;
        public TextView storageSize;
        public ImageView selectButton;
        public RelativeLayout mainLayout;
    }

    /**
     * Rows come from datas; selection is kept as item references in selectList and tested with
     * contains.
     */
    public class MyAdatper extends BaseAdapter {

        /**
         * Replaced by the list passed to the constructor.
         */
        List<SessionStorageData> datas = new ArrayList<SessionStorageData>();

        List<SessionStorageData> selectList = new ArrayList<SessionStorageData>();

        public MyAdatper(List<SessionStorageData> datas) {
            this.datas = datas;
        }

        public void setDatas(List<SessionStorageData> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        public List<SessionStorageData> getSelectedList() {
            return selectList;
        }

        public void allSelect() {
            selectList.clear();
            selectList.addAll(datas);
            notifyDataSetChanged();
        }

        public void cancelAllSelect() {
            selectList.clear();
            notifyDataSetChanged();
        }

        /**
         * 处理某个项目的选中事件
         */
        public void handleSelect(int pos) {
            // Indexes initDatas rather than datas; both lists are the same object here, because
            // the constructor and setDatas are only ever given initDatas.
            SessionStorageData f = initDatas.get(pos);
            if (selectList.contains(f)) {
                selectList.remove(f);
            } else {
                selectList.add(f);
            }
            notifyDataSetChanged();
            // Calls the activity's setSelectState so the header checkbox and delete button follow
            // each single toggle.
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
            final SessionStorageData data = datas.get(position);
            ViewHolder holder = null;
            // A row is inflated and its views looked up only when there is no recycled view to
            // reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(context, R.layout.storage_manage_clear_session_item, null);
                holder.head_pic = (ImageView) convertView.findViewById(R.id.chat_item_head_pic);
                holder.sessionName = (TextView) convertView.findViewById(R.id.session_name);
                holder.storageSize = (TextView) convertView.findViewById(R.id.storage_size);
                holder.selectButton = (ImageView) convertView.findViewById(R.id.selectButton);
                holder.mainLayout = (RelativeLayout) convertView.findViewById(R.id.item_main);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The checkbox image is set on every bind because a recycled row may still show
            // another item's state.
            holder.selectButton.setVisibility(View.VISIBLE);
            //按照选中状态，做展示
            if (selectList.contains(data)) {
                holder.selectButton.setBackgroundResource(R.drawable.checkbox_checked);
            } else {
                holder.selectButton.setBackgroundResource(R.drawable.checkbox_normal);
            }

            holder.selectButton.setOnClickListener(null);
            // The new listener captures this bind's position, so a recycled row toggles the item
            // it now shows.
            holder.selectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleSelect(position);
                }
            });

            //刷新界面的大小
            View item_divider = convertView.findViewById(R.id.item_divider);
            // The storage size text is refreshed with a 17 text-size strategy and the session name
            // with 13, and then the icon and row layout are sized too.
            BaseRefreshStrategy session_name_strategy = new TextSizeStrategy(17);
            BaseRefreshStrategy needupate_strategy = new TextSizeStrategy(13);

            session_name_strategy.refreshSelf(holder.storageSize);
            needupate_strategy.refreshSelf(holder.sessionName);

            BaseRefreshStrategy imgsize_strategy = new ImageSizeStrategy(48);
            imgsize_strategy.refreshSelf(holder.head_pic);

            BaseRefreshStrategy layout_strategy = new LayoutSizeStrategy(0, 70, 74, 78);
            layout_strategy.refreshSelf(holder.mainLayout);

            ChatSession session = data.sessionInfo;
            // Sets a default name; the cases below overwrite it where a better name is found.
            holder.sessionName.setText(session.typeName);
            Bitmap bm = null;
            // Picks the icon and display name by session type. A type with no case leaves bm null,
            // which clears the image view.
            switch (session.sessionType) {
                case Broadcast:
                    bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.broadcast_icon);
                    holder.sessionName.setText(context.getResources().getString(R.string.m02_str_chat_broadcast_msg));
                    break;
                case Group:
                    //群聊天,获取群聊天界面的图片
                    bm = ChatGroupModule.getInstance().getChatGroupIcon(session.typeId, ChatGroup.ChatGroupType.GROUP);
                    break;
                case Discuss:
                    //讨论组，获取讨论组界面的图片
                    bm = ChatGroupModule.getInstance().getChatGroupIcon(session.typeId, ChatGroup.ChatGroupType.DISCUSS);
                    break;
                case Service:
                    //服务号，获取服务号对应的界面图片
                    bm = PublicServiceModule.getInstance().getPublicServiceIcon(session.typeId);

                    PublicSrv publicSrc = PublicServiceModule.getInstance().getPublicSrv(session.typeId);
                    if (publicSrc != null) {
                        holder.sessionName.setText(publicSrc.name);
                    } else {
                        holder.sessionName.setText(session.typeName);
                    }
                    break;
                case P2P:
                    // A P2P session whose typeId is the current user's own ID is shown as "my PC"
                    // with the computer icon. The sessionType test is always true inside this
                    // case.
                    if (session.typeId == UserManager.getInstance().getCurrUserID()
                            && session.sessionType == EMessageSessionType.P2P) {
                        //我的电脑
                        bm = ( (BitmapDrawable) getResources().getDrawable(R.drawable.computer_icon)).getBitmap();
                        holder.sessionName.setText(getResources().getString(R.string.m01_str_session_mypc));
                    } else {
                        // Stays empty when no person info is found, and that empty name is what
                        // getPersonIcon receives.
                        String name = "";
                        PersonNameManager.SimplePersonInfo info = PersonNameManager.getInstance()
                                .asyncPersoninfo(session.typeId);

                        if (info != null) {
                            name = info.getNameN18i();
                            holder.sessionName.setText(name);
                        } else
                            holder.sessionName.setText(session.typeName);
                        bm = ContactModule.getInstance().getPersonIcon(session.typeId, name);
                    }
                    break;
                case App:
                    // The numeric typeId is turned into a String key for the app lookups.
                    bm = AppModule.getInstance().getAppIcon(session.typeId + "");
                    bm = BitmapUtil.toRoundCorner(bm, AndroidUtil.dip2px(context, 90));

                    String appName = AppModule.getInstance().getAppName(session.typeId + "");
                    // An empty app name falls back to the session's typeName.
                    holder.sessionName.setText(appName.equals("") ? session.typeName : appName);
                    break;
                case SMS:
                    // SMS sessions reuse the broadcast icon, with the SMS label as the name.
                    bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.broadcast_icon);
                    holder.sessionName.setText(context.getResources().getString(R.string.m02_msg_sms));
                    break;
                case FeaturePlugin:
                    // The plugin icon is looked up by createrName; the name stays typeName.
                    bm = FeaturePluginManager.getInstance().getPluginIcon(session.createrName);
                    break;
            }
            holder.head_pic.setImageBitmap(bm);

            // Each row shows its own item's size, formatted the same way as the selected-size
            // summary.
            holder.storageSize.setText(FileUtil.convertFileSize(data.size));

            return convertView;
        }
    }

}
