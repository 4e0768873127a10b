/*
 * Searches the messages and files of one chat session for a keyword and shows a loading view, a
 * result list or a no-result view. A search starts from the keyboard's search action or from a
 * tapped history label. searchData bumps a version counter, starts one background thread for
 * messages and one for files, and logs the keyword. Each thread posts a SearchUnitBean tagged with
 * that version to mResultHandler, which keeps only results of the current search and switches the
 * view once both have arrived. Spaces are stripped from the input as it is typed, and up to ten
 * past keywords for the session are shown as labels.
 */
package com.lorretec.eweixin.portalUI.chat.search;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.eweixin.commonUI.util.LabelsView;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSearchInfo;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.search.adapter.SearchLocalUnitAdapter;
import com.lorretec.eweixin.portalUI.search.bean.SearchUnitBean;
import com.lorretec.eweixin.portalUI.search.utils.KeyBoardUtils;
import com.lorretec.eweixin.portalUI.utils.BundleExtra;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话内搜索
 */

public class ChatSearchActivity extends TitleManageActivity {

    public static final String IS_FROM_SEARCH = "is_from_search";
    public static final String INTENT_SEARCH_KEY_NAME = "keyWord";

    private String sessionId;
    private String keyWord = "";
    /**
     * Cap on file results: searchFile keeps only the first 100 files, while message results are
     * passed on untrimmed.
     */
    private static final int SEARCH_LIMIT_NUM = 100;
    private EditText mSearchEt;
    private LinearLayout mLoadingll, mFaildll;
    private ListView mMultiSearchRl;
    private SearchLocalUnitAdapter mAdapter;
    /**
     * Result units of the current search, one per finished thread; the adapter is handed this same
     * list, and the handler compares its size with threadCountNum to tell when every thread has
     * reported.
     */
    private List<SearchUnitBean> mSearchUnitList = new ArrayList<>();

    private TextView mCancelTv, mClearHistoryTv;
    private ImageView mDelIv;
    private RelativeLayout mSearchHistoryll;

    private LabelsView mLabelsView;
    private TextView divider;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_chat_local_serch);
        // sessionId must be read before initView, because initView's refreshLabelList uses it to
        // look up the session's server id.
        sessionId = getIntent().getStringExtra(BundleExtra.localSessionId);
        initView();
        initEvent();

        //打开软键盘
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after creation, posted to the decor view, rather than opening the
                // keyboard directly inside childOnCreate.
                KeyBoardUtils.openSoftKeyBoard(ChatSearchActivity.this);
            }
        }, 100);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Exactly one of the three areas is visible at a time: the loading frame while searching, the
     * list on success, and the failure frame when nothing matched.
     */
    private void showSearchingUI() {
        mLoadingll.setVisibility(View.VISIBLE);
        mMultiSearchRl.setVisibility(View.GONE);
        mFaildll.setVisibility(View.GONE);
    }

    private void showSearchSucUI() {
        mLoadingll.setVisibility(View.GONE);
        mMultiSearchRl.setVisibility(View.VISIBLE);
        mFaildll.setVisibility(View.GONE);
    }

    private void showSearchFaildUI() {
        mLoadingll.setVisibility(View.GONE);
        mMultiSearchRl.setVisibility(View.GONE);
        mFaildll.setVisibility(View.VISIBLE);
    }

    private void searchData() {
        // Old results are cleared and the adapter is reset to the empty list before new threads
        // start. Incrementing searchVersion makes replies from an earlier search stale: if it was
        // 3, both new threads tag their messages 4, and a late reply tagged 3 fails the handler's
        // equality test.
        mSearchUnitList.clear();
        mAdapter.setdata(mSearchUnitList, keyWord,sessionId);
        mMultiSearchRl.setAdapter(mAdapter);
        searchVersion++;

        // The version and keyword are copied into finals so each thread searches with this call's
        // values, even if keyWord changes while it runs.
        final int version = searchVersion;
        final String key = keyWord;
        new Thread(new Runnable() {
            @Override
            public void run() {
                searchMsg(version, key);
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                searchFile(version, key);
            }
        }).start();

        // The handler leaves the loading state only after this many units arrive, matching the two
        // threads started above.
        threadCountNum = 2;
        // Each search is logged for the session, and the history labels are hidden while results
        // are shown.
        insertSearchLog(keyWord);
        mSearchHistoryll.setVisibility(View.GONE);
    }

    public void insertSearchLog(String keyword) {
        // Stores the time in whole seconds (milliseconds divided by 1000) under the server session
        // id, which is looked up from the local sessionId.
        long curTime = System.currentTimeMillis() / 1000l;
        ChatSearchInfo searchInfo = new ChatSearchInfo();
        searchInfo.sessionId = ChatModule.getInstance().getSessionInfo(sessionId).serverSessionId;
        searchInfo.searchKey = keyword;
        searchInfo.searchTime = curTime;

        ChatModule.getInstance().insertChatSearchLog(searchInfo);
    }

    private void initView() {
        mMultiSearchRl = findViewById(R.id.multi_search_rl);
        mAdapter = new SearchLocalUnitAdapter(this);
        mMultiSearchRl.setAdapter(mAdapter);
        mCancelTv = findViewById(R.id.search_cancel_tv);
        mSearchEt = findViewById(com.elnovex.eink.R.id.edit_text);
        mLoadingll = findViewById(R.id.loading_frame);
        mFaildll = findViewById(R.id.faild_frame);
        mDelIv = findViewById(R.id.del_iv);
        mClearHistoryTv = findViewById(R.id.del_tip);
        // The adapter starts with the empty result list and the initial empty keyword, before any
        // search has run.
        mAdapter.setdata(mSearchUnitList, keyWord,sessionId);

        //历史的搜索记录的list
        mSearchHistoryll = findViewById(R.id.search_history_ll);

        // The delete icon stays invisible until afterTextChanged sees text; INVISIBLE keeps its
        // layout space.
        mDelIv.setVisibility(View.INVISIBLE);

        // 添加历史数据标签列表
        mLabelsView = findViewById(R.id.labels);

        //隐藏标题
        LinearLayout title_line = (LinearLayout) findViewById(R.id.title_line);
        title_line.setVisibility(View.GONE);
        divider = findViewById(R.id.divider);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
        // The built-in title is hidden, and this divider is sized to the status bar height with a
        // transparent colour, so the content sits below the status bar.
        layoutParams.height = AndroidUtil.getStatusBarHeight(context);
        divider.setLayoutParams(layoutParams);

        //设置透明状态栏
        divider.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));
        refreshLabelList();
    }


    /**
     * 更新历史记录list
     */
    private void refreshLabelList() {
        // Takes at most the first ten entries, indices 0 to 9, in the order the log returns them;
        // a null log yields an empty label list.
        ArrayList<String> label_key_array = new ArrayList<String>();
        List<ChatSearchInfo> search_list = ChatModule.getInstance().getChatSearchLog(ChatModule.getInstance().getSessionInfo(sessionId).serverSessionId);
        if (search_list != null) {
            for (int i = 0; i < search_list.size(); i++) {
                if (i == 10) {
                    break;
                }
                label_key_array.add(search_list.get(i).searchKey);
            }
        }
        mLabelsView.setLabels(label_key_array);
    }


    private void clearHistory() {
        // Calls clearChatSearchLogAll, which takes no session id, then reloads the labels from the
        // log so the view matches what is stored.
        ChatModule.getInstance().clearChatSearchLogAll();
        refreshLabelList();
    }


    private void initEvent() {

        mLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                // Fills the box and puts the cursor at the end, then searches straight away with
                // the label text without waiting for the keyboard action.
                mSearchEt.setText(labelText);
                mSearchEt.setSelection(labelText.length());
                keyWord = labelText;
                //历史的数据搜索
                searchData();

            }
        });

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search. The keyboard is hidden first, and an
                // empty keyword does nothing; returning false lets the default handling run as
                // well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = mSearchEt.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!TextUtils.isEmpty(keyWord)) {
                        showSearchingUI();
                        searchData();
                    }
                }
                return false;
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String curInputStr = s.toString();

                if (s.length() == 0) {
                }

                // Every space, whether typed or pasted, is removed one at a time: "a b c" becomes
                // "ab c" and then "abc". The box is then rewritten, the cursor is moved to the end
                // and a toast is shown. The setText call re-enters this watcher, but that second
                // pass finds no spaces and only sets keyWord.
                if(curInputStr.contains(" ")){
                	while(curInputStr.contains(" ")){
                		int index = curInputStr.indexOf(" ");
                		curInputStr = curInputStr.substring(0,index) + curInputStr.substring(index+1,curInputStr.length());
                	}
                	mSearchEt.setText(curInputStr);
                	mSearchEt.setSelection(curInputStr.length());
                	CustemToast.showToast(ChatSearchActivity.this, getResources().getString(R.string.m02_search_not_support_character));
                }
                // keyWord always holds the space-free text, which is what the search action later
                // reads.
                keyWord = curInputStr;
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();

                if (str.length() > 0) {
                    mDelIv.setVisibility(View.VISIBLE);
                } else {
                    mDelIv.setVisibility(View.INVISIBLE);
                }
            }
        });

        mDelIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box goes through the watcher, which empties keyWord and hides this
                // icon again.
                mSearchEt.setText("");
            }
        });

        mClearHistoryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearHistory();
            }
        });

    }

    Runnable mMsgRunnable = new Runnable() {
        @Override
        public void run() {
            searchMsg(searchVersion, keyWord);
        }
    };

    private void searchMsg(int version, String key) {
        // Runs on a background thread. It queries the session's messages for key, wraps the
        // returned list (null included) in a unit of type 8 with the chat-history title, and posts
        // it with version in arg1.
        Message msg = mResultHandler.obtainMessage();
        msg.arg1 = version;
        List<ChatSessionMessage> msgList = ChatModule.getInstance().searchSessionMsg(sessionId, key);
        SearchUnitBean<ChatSessionMessage> unitBean = new SearchUnitBean<ChatSessionMessage>(8, getString(R.string.str_search_local_chat_history), msgList);
        msg.obj = unitBean;
        mResultHandler.sendMessage(msg);
    }


    Runnable mFileRunnable = new Runnable() {
        @Override
        public void run() {
            searchFile(searchVersion, keyWord);
        }
    };

    private void searchFile(int version, String key) {
        Message msg = mResultHandler.obtainMessage();
        msg.arg1 = version;
        // Same flow as searchMsg, with type 9. A list longer than the cap is cut with subList, so
        // 250 files become the first 100.
        List<KKFile> data = ChatModule.getInstance().searchSessionFile(sessionId, key);
        if(data != null && data.size() > SEARCH_LIMIT_NUM){
            data = data.subList(0, SEARCH_LIMIT_NUM);
        }
        SearchUnitBean<KKFile> unitBean = new SearchUnitBean<KKFile>(9, getString(R.string.str_search_files), data);
        msg.obj = unitBean;
        mResultHandler.sendMessage(msg);
    }

    /**
     * threadCountNum stays 0 until the first search sets it to 2; searchVersion counts the
     * searches started.
     */
    private int threadCountNum = 0;
    private int searchVersion = 0;

    /**
     * Created on the main thread while the activity is built, so handleMessage runs there;
     * mSearchUnitList is changed only here and in searchData. Units whose arg1 differs from
     * searchVersion come from an older search and are dropped. Once the list holds threadCountNum
     * units, the failure view is shown if no unit has data; otherwise the adapter gets the list
     * again and the results are shown.
     */
    Handler mResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int curSearchVersion = msg.arg1;
            int searchUnitType = msg.what;
            if (curSearchVersion == searchVersion) {
                SearchUnitBean unitBean = (SearchUnitBean) msg.obj;
                mSearchUnitList.add(unitBean);
                if (mSearchUnitList.size() == threadCountNum) {
                    if(isNullDataSearchResultList()){
                        showSearchFaildUI();
                    }else {
                        mAdapter.setdata(mSearchUnitList, keyWord,sessionId);
                        showSearchSucUI();
                    }
                }
            }
        }
    };

    /**
     * Returns true for an empty list or when every unit's data is null or empty; one unit with
     * data, such as no messages but 3 files, gives false.
     */
    private boolean isNullDataSearchResultList(){
        boolean isNull = true;
        if(!isEmpty(mSearchUnitList)){
            for (int i = 0; i < mSearchUnitList.size(); i++) {
                if (!isEmpty(mSearchUnitList.get(i).getData())){
                    isNull = false;
                }
            }
        }
        return isNull;
    }

    private boolean isEmpty(List list){
        // A null list and a size-0 list both count as empty.
        if (list == null || list.size() == 0){
            return true;
        }else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyBoardUtils.closeSoftKeyBoard(this);
    }
}
