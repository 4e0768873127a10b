package com.lorretec.eweixin.portalUI.chat;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chat.MessageReportInfo;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ShowPersonDetailActivity;

import java.util.List;

public class MessageReportActivity extends TitleManageActivity {

    Context context;
    int msgId = 0;
    Fragment UnreadFrament = null;
    Fragment ReadedFrament = null;
    TextView ReadedPerson, UnreadPerson;
    LinearLayout BtnTitle;
    String localSessionId;
    private ListView searchListView;
    private EditText searchText;
    private TextView search_divider;
    private Button cancelButton;
    private LinearLayout shadowLayer;
    private LinearLayout titleBar;
    private TextView noResultText;
    private ImageView readedIv,unreadIv;

    private LocalBroadcastManager mLocalBroadcastManager;

    private final int REFRESH_TIP_TITLE = 1000;

    private Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_TIP_TITLE) {
                setTipTitle();
            }
        }
    };

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        context = this;
        msgId = getIntent().getIntExtra("serverMsgId", 0);
        localSessionId = getIntent().getStringExtra("localSessionId");
        setContentView(R.layout.broadcast_report);

        setTitleName(getResources().getString(R.string.m02_broadcast_report));

        //返回按钮事件
        TextView back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //未读回执
        LinearLayout unread_click = (LinearLayout) findViewById(R.id.unread_click);
        unreadIv=(ImageView)findViewById(R.id.unread);
        UnreadPerson = (TextView) findViewById(R.id.unread_person_tv);
        unread_click.setOnClickListener(new View.OnClickListener() { //切换到未读回执
            @Override
            public void onClick(View v) {
                showFrag(true);
            }
        });

        //已读回执
        LinearLayout readed_click = (LinearLayout) findViewById(R.id.readed_click);
        readedIv=(ImageView)findViewById(R.id.readed);
        ReadedPerson = (TextView) findViewById(R.id.readed_person_tv);
        readed_click.setOnClickListener(new View.OnClickListener() { //切换到已读回执
            @Override
            public void onClick(View v) {
                showFrag(false);
            }
        });
        setTipTitle();
        showFrag(true);

        searchText = (EditText) findViewById(com.elnovex.eink.R.id.edit_text);
        cancelButton = (Button) findViewById(R.id.button_cancel);
        shadowLayer = (LinearLayout) findViewById(R.id.shadowLayer);
        titleBar = (LinearLayout) findViewById(R.id.title_layout);
        noResultText = (TextView) findViewById(R.id.no_result);

        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    titleBar.setVisibility(View.GONE);
                    shadowLayer.setVisibility(View.VISIBLE);
                    search_divider.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                    searchListView.setVisibility(View.VISIBLE);
                } else {
                    titleBar.setVisibility(View.VISIBLE);
                    shadowLayer.setVisibility(View.GONE);
                    search_divider.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    searchListView.setVisibility(View.GONE);
                }

            }
        });
        search_divider = (TextView) findViewById(R.id.search_divider);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) (search_divider.getLayoutParams());
        p.height = AndroidUtil.getStatusBarHeight(context);
        search_divider.setLayoutParams(p);

        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean consume = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    noResultText.setVisibility(View.GONE);
                    WaittingDialog.initWaittingDialog(context, "查询中...");
                    new Thread() {
                        @Override
                        public void run() {
                            String keyword = searchText.getText().toString();
                            final List<MessageReportInfo> infos = ChatModule.getInstance().searchReportPersonStateInfo(message.msgID, keyword);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    WaittingDialog.endWaittingDialog();
                                    shadowLayer.setVisibility(View.GONE);
                                    hideSoftInputKeyboard();
                                    if (infos.size() == 0) {
                                        noResultText.setVisibility(View.VISIBLE);
                                    } else {
                                        SearchAdapter adapter = new SearchAdapter(infos);
                                        searchListView.setAdapter(adapter);
                                    }

                                }
                            });
                        }
                    }.start();
                    consume = true;
                }
                return consume;
            }
        });
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText.setText("");
                noResultText.setVisibility(View.GONE);
                shadowLayer.setVisibility(View.GONE);
                search_divider.setVisibility(View.GONE);
                hideSoftInputKeyboard();
                searchText.clearFocus();
                titleBar.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
                searchListView.setAdapter(null);
                showFrag(UnreadFrament != null && UnreadFrament.isVisible() ? true : false);
            }
        });
        shadowLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText.setText("");
                noResultText.setVisibility(View.GONE);
                shadowLayer.setVisibility(View.GONE);
                search_divider.setVisibility(View.GONE);
                hideSoftInputKeyboard();
                searchText.clearFocus();
                titleBar.setVisibility(View.VISIBLE);
                searchListView.setVisibility(View.GONE);
                searchListView.setAdapter(null);
                showFrag(UnreadFrament != null && UnreadFrament.isVisible() ? true : false);
            }
        });
        searchListView = (ListView) findViewById(R.id.searchListView);


        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListAdapter currentAdapter = searchListView.getAdapter();
                if (currentAdapter != null) {
                    SearchAdapter adapter = (SearchAdapter) currentAdapter;
                    MessageReportInfo member = (MessageReportInfo) adapter.getItem(position);
                    Intent intent = new Intent(context, ShowPersonDetailActivity.class);
                    intent.putExtra("userID", member.userId);
                    context.startActivity(intent);
                }

            }
        });
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //切换fragment。true为显示未读回执的fragment，false为显示已读回执的fragment
    public void showFrag(Boolean unread) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        if (UnreadFrament == null) {
            UnreadFrament = new MessageReportFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("FRAGTYPE", 0);
            bundle.putInt("MSGID", msgId);
            bundle.putString("localSessionId", localSessionId);
            UnreadFrament.setArguments(bundle);
            fragmentTransaction.add(R.id.fragment_place, UnreadFrament);
        }
        if (ReadedFrament == null) {
            ReadedFrament = new MessageReportFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("FRAGTYPE", 1);
            bundle.putInt("MSGID", msgId);
            bundle.putString("localSessionId", localSessionId);
            ReadedFrament.setArguments(bundle);
            fragmentTransaction.add(R.id.fragment_place, ReadedFrament);
        }

        Fragment fr;
        if (unread) {
            UnreadPerson.setTextColor(getResources().getColor(R.color.skin_kk_main_color));
            ReadedPerson.setTextColor(getResources().getColor(R.color.text_color_gray));
            readedIv.setVisibility(View.INVISIBLE);
            unreadIv.setVisibility(View.VISIBLE);
            fr = UnreadFrament;
        } else {
            UnreadPerson.setTextColor(getResources().getColor(R.color.text_color_gray));
            ReadedPerson.setTextColor(getResources().getColor(R.color.skin_kk_main_color));
            readedIv.setVisibility(View.VISIBLE);
            unreadIv.setVisibility(View.INVISIBLE);
            fr = ReadedFrament;
        }
        fragmentTransaction.hide(UnreadFrament);
        fragmentTransaction.hide(ReadedFrament);
        fragmentTransaction.show(fr);
        fragmentTransaction.commit();
    }

    ChatSessionMessage message;
    void setTipTitle() {
        message= ChatModule.getInstance().getChatsesseionMsgServerMsgID(localSessionId,msgId);
        int readCount = message.readed_report_count;
        int allCount = message.report_count;
        String unreadStr = getResources().getString(R.string.m02_str_broadcast_unread_person);
        unreadStr = unreadStr + "  (" + (allCount - readCount) + ")";

        String readedStr = getResources().getString(R.string.m02_str_broadcast_readed_person);
        readedStr = readedStr + "  (" + (readCount) + ")";
        UnreadPerson.setText(unreadStr);
        ReadedPerson.setText(readedStr);

    }

    @Override
    protected void addRefreshStrategy() {
        TextSizeStrategy top_ts=new TextSizeStrategy(17);
        LayoutSizeStrategy line_lss=new LayoutSizeStrategy(0,34,44,54);
        viewRefresher.addStrategy(R.id.unread_person_tv,top_ts );
        viewRefresher.addStrategy(R.id.readed_person_tv,top_ts );
    }

    class SearchAdapter extends BaseAdapter {
        List<MessageReportInfo> infoList;

        public SearchAdapter(List<MessageReportInfo> infoList) {
            this.infoList = infoList;
        }

        public void setDatas(List<MessageReportInfo> infoList) {
            this.infoList = infoList;
            notifyDataSetChanged();
        }

        public void refreshContactorIcon() {
            notifyDataSetChanged();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            MessageReportInfo member = infoList.get(position);
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.report_search_item, null);
            }
            ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
            TextView displayName = (TextView) convertView.findViewById(R.id.displayName);
            TextView title = (TextView) convertView.findViewById(R.id.title);

            LinearLayout contentLine = (LinearLayout) convertView.findViewById(R.id.content);

            if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.en) {
                icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(member.userId, member.userNameEN)));
                displayName.setText(member.userNameEN);

            } else if (LanguageManager.getInstance().getCurrLanguage() == LanguageManager.Language.zh_cn) {
                icon.setBackgroundDrawable(new BitmapDrawable(ContactModule.getInstance().getPersonIcon(member.userId, member.userName)));
                displayName.setText(member.userName);
            }
            DeptInfo deptInfo = ContactModule.getInstance().getDepartment(member.deptId);
            if (deptInfo != null) {
                title.setText(deptInfo.departmentName);
                title.setVisibility(View.VISIBLE);
                displayName.setGravity(Gravity.BOTTOM);
            } else {
                title.setVisibility(View.GONE);
                displayName.setGravity(Gravity.CENTER_VERTICAL);
            }
            TextView state = (TextView) convertView.findViewById(R.id.report_state);
            state.setText(member.readFlag == true ? getResources().getString(R.string.m02_message_report_p2p_readed) : getResources().getString(R.string.m02_message_report_p2p_unread));
            LinearLayout index_line = (LinearLayout) convertView.findViewById(R.id.index_line);
            index_line.setVisibility(View.GONE);

            ImageSizeStrategy ss = new ImageSizeStrategy(40);
            ss.refreshSelf(icon);

            TextSizeStrategy ts = new TextSizeStrategy(17);
            ts.refreshSelf(displayName);

            ts = new TextSizeStrategy(13);
            ts.refreshSelf(title);

            LayoutSizeStrategy layoutSS = new LayoutSizeStrategy(0, 65, 69, 73);
            layoutSS.refreshSelf(contentLine);
            return convertView;
        }

    }

}
