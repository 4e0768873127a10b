/*
 * Abstract single-category search screen that takes a starting keyword from the intent, runs
 * searches on a background thread and shows the results through a subclass-supplied adapter. Three
 * triggers start a search: a non-empty starting keyword, the keyboard search action, and typing at
 * least two characters, which is debounced by mSearchHandler and runs as a local search. Non-local
 * searches go through getData only when the network check passes and the command connection is
 * CONNECT; otherwise SHOW_NETERROR is sent. Each search takes a new searchSeq value, and
 * innerHandler drops any reply whose sequence is no longer current. Subclasses supply the title,
 * the data query, the ordering, the adapter and the item-click handling.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.map.IOSLoadingView;
import com.lorretec.eweixin.portalUI.search.utils.KeyBoardUtils;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索基类
 */
public abstract class SearchSingleTypeBaseActivity<T> extends TitleManageActivity{
    /**
     * Passed as the searchCount argument of getData on every search.
     */
    protected static final int SEARCH_CONUNT = 100;
    protected List<T> sessionList;
    protected SearchBaseAdapterImpl adaptor;
    protected EditText searchText;
    protected LinearLayout search_result_layout;
    protected ListView searchListView;
    protected TextView no_result_layout;
    protected TextView cancle_btn;
    protected String keyWord;
    protected IOSLoadingView loading_progress;
    protected TextView titleName;
    /**
     * Read by search() when it starts; the triggers set it first, false for the starting keyword
     * and the search key, true for debounced typing.
     */
    protected boolean isSearchLocal = false;
    /**
     * Both branches of initData clear this before initListener attaches the text watcher, so the
     * watcher's gate is already open when typing begins.
     */
    private boolean isFirstEntry = true;
    /**
     * Incremented by each search() and by onDestroy; a result is applied only while its captured
     * value still equals this field.
     */
    private int searchSeq;
    protected static final int SEARCH_RESULT = 0;
    protected static final int SHOW_NETERROR = -1;
    protected String searchType;
    /**
     * Subclasses may return another layout, but it must contain every view id that initView looks
     * up.
     */
    protected int getContentLayoutId(){
        return R.layout.activity_search_base_layout;
    }
    /**
     * The search triggers overwrite this flag before calling search(), so a value set here lasts
     * only until the next trigger.
     */
    protected void switchSearchLocal(boolean isSearchLocal){
        this.isSearchLocal=isSearchLocal;
    }
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // Order matters: initView must bind the views before initData writes the keyword and may
        // show the spinner, and listeners are attached last so setting the starting text fires no
        // watcher.
        setContentView(getContentLayoutId());
        keyWord = this.getIntent().getStringExtra("keyWord");
        initView();
        initData();
        initListener();
        // The soft keyboard opens on its own only when no starting keyword was passed, posted on
        // the decor view with a 100 ms delay.
        if (keyWord == null || keyWord.trim().length() == 0) {
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtils.openSoftKeyBoard(SearchSingleTypeBaseActivity.this);
                }
            }, 100);
        }
    }
    public void back(View view){
        finish();
    }
    private void initView(){
        searchText = (EditText) findViewById(R.id.search_text);
        cancle_btn = (TextView) findViewById(R.id.search_btn);
        search_result_layout = (LinearLayout) findViewById(R.id.search_result_layout);
        searchListView = (ListView) findViewById(R.id.search_list);
        no_result_layout = (TextView) findViewById(R.id.no_result);
        loading_progress = (IOSLoadingView) findViewById(R.id.progress_bar);
        titleName = (TextView) findViewById(R.id.categray_tv);
        titleName.setText(getSearchTitleName());
        searchText.setFocusable(true);
        searchText.setFocusableInTouchMode(true);
        searchText.requestFocus();
        searchText.requestFocusFromTouch();
        searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0);
    }

    private void initData(){
        searchText.setText(keyWord);
        // Puts the cursor after the starting keyword, or at 0 when the keyword is null.
        searchText.setSelection(keyWord == null ? 0 : keyWord.length());
        sessionList = new ArrayList<>();
        if (TextUtils.isEmpty(keyWord)) {
            isFirstEntry = false;
        } else {
            // A starting keyword triggers an immediate non-local search, so it needs the network
            // and the connection check.
            showLoadProgress();
            isSearchLocal = false;
            search();
            isFirstEntry = false;
        }
    }
    /**
     * Hides both the list and the empty-result text while a search runs; innerHandler restores one
     * of them when the reply arrives.
     */
    private void showLoadProgress(){
        loading_progress.setVisibility(View.VISIBLE);
        searchListView.setVisibility(View.GONE);
        no_result_layout.setVisibility(View.GONE);
    }
    private void hideLoadProgress(){
        loading_progress.setVisibility(View.GONE);
    }
    private void initListener(){
        searchText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand compound drawable, which afterTextChanged sets only
                // while the field holds text.
                Drawable drawable = searchText.getCompoundDrawables()[2];
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap clears the field when it lands on the delete icon's area at the right
                    // edge; for example, width 600, right padding 20 and icon width 40 give a
                    // threshold of 540, so x = 550 clears and x = 500 does not.
                    if (event.getX() > searchText.getWidth() - searchText.getPaddingRight() - drawable.getIntrinsicWidth()) {
                        searchText.setText("");
                    }
                }
                // Returning false lets the EditText handle the touch as usual, for cursor
                // placement and focus.
                return false;
            }
        });
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String textStr = s.toString();
                if (s.length() == 0) {
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                if (s.toString().length() > 0) {
                    searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, R.drawable.search_delete, 0);
                } else {
                    searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0);
                }
                keyWord = str;
                // Debounce: each qualifying change drops any pending search and schedules one 500
                // ms later, so typing "ab" then "abc" within that time runs only one search, for
                // "abc". Text shorter than two characters schedules nothing.
                if (!StringUtil.isEmpty(keyWord)&&keyWord.length()>=2&&!isFirstEntry){
                    mSearchHandler.removeCallbacksAndMessages(null);
                    mSearchHandler.sendEmptyMessageDelayed(SEARCH_RESULT, 500);
                }
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keyWord = searchText.getText().toString();
                    // An empty field on the search key starts nothing, and the previous results
                    // stay on screen.
                    if (!TextUtils.isEmpty(keyWord)){
                        showLoadProgress();
                        isSearchLocal  = false;
                        search();
                    }
                }
                return false;
            }
        });
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel does not just finish this screen; it delegates to
                // ActivityManager.backToSecond.
                ActivityManager.getInstance().backToSecond();
            }
        });
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              initChildItemClickAction(parent, view, position, id);
            }
        });
    }
    /**
     * 子类返回标题名
     */
    protected abstract String getSearchTitleName();


    /**
     * Captures the sequence number, keyword and local flag at call time, so later edits to the
     * fields do not change what the worker thread searches for or how it is tagged.
     */
    private void search() {
        final int seq = ++searchSeq;
        final String word = keyWord;
        final boolean local = isSearchLocal;
        new Thread() {
            @Override
            public void run() {
                Message message = innerHandler.obtainMessage();
                message.what=SEARCH_RESULT;
                message.arg1 = seq;
                // A local search skips both checks. Otherwise getData runs only if the network
                // check passes and the command connection state is CONNECT; OrderData then sorts
                // the list on the worker thread before it is posted.
                if (local || (NetworkUtil.CheckNetWork2(SearchSingleTypeBaseActivity.this) && CommunicatorManager.getInstance().getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT)) {
                    List<T> result = getData(word, SEARCH_CONUNT);
                    OrderData(result);
                    message.obj=result;
                    innerHandler.sendMessage(message);
                } else {
                    innerHandler.sendMessage(innerHandler.obtainMessage(SHOW_NETERROR, seq, 0));
                }
            }
        }.start();
    }
    /**
     * Created when the activity is constructed, so its messages are handled on the main thread,
     * where the views can be touched.
     */
    Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stale replies are ignored; for example, if search 3 is still running when search 4
            // starts, its reply carries arg1 = 3 while searchSeq is 4, so it is dropped.
            if (msg.arg1 != searchSeq) {
                return;
            }
            switch (msg.what){
                case SEARCH_RESULT:
                    hideLoadProgress();
                    List<T> searchResult = (List<T>) msg.obj;
                    sessionList = searchResult;
                    // A null or empty result shows the no-result text instead of the list.
                    if (searchResult!=null&&searchResult.size()>0){
                        no_result_layout.setVisibility(View.GONE);
                        searchListView.setVisibility(View.VISIBLE);
                        // The adapter is created once through getNewAdapter; later results reuse
                        // it through setDatas with the current keyWord field.
                        if (adaptor == null){
                            adaptor = getNewAdapter(searchResult, keyWord);
                            searchListView.setAdapter(adaptor);
                        }else{
                            adaptor.setDatas(searchResult,keyWord);
                        }
                    }else{
                        no_result_layout.setVisibility(View.VISIBLE);
                        searchListView.setVisibility(View.GONE);
                    }
                    break;
                // The spinner is hidden, the list shown again, and a toast is shown.
                case SHOW_NETERROR:
                    hideLoadProgress();
                    searchListView.setVisibility(View.VISIBLE);
                    CustemToast.showToast(SearchSingleTypeBaseActivity.this, getString(R.string.str_search_no_result_net_refresh));
                    break;
            }
        }
    };
    /**
     * 子类处理排序
     */
    protected abstract void OrderData(List<T> sessionList);

    /**
     * 子类获取搜索数据
     */
    protected abstract List<T> getData(String keyWord, int searchCount);

    /**
     * 搜索结果的详情页面子List的点击事件
     */
    protected abstract void initChildItemClickAction(AdapterView<?> parent, View view, int position, long id);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bumping the sequence makes the reply of any thread still running fail the check in
        // innerHandler.
        searchSeq++;
        // Clears pending debounced searches and undelivered results so none of them runs after
        // destroy.
        mSearchHandler.removeCallbacksAndMessages(null);
        innerHandler.removeCallbacksAndMessages(null);
        KeyBoardUtils.closeSoftKeyBoard(this);
    }
    Handler mSearchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showLoadProgress();
            // Debounced typing always searches locally, so it runs without the network and
            // connection checks.
            isSearchLocal = true;
            search();
        }
    };
    /**
     * Called only for the first non-empty result; the returned adapter receives later results
     * through setDatas.
     */
    protected abstract SearchBaseAdapterImpl getNewAdapter(List<T> searchResult, String keyWord);

    /**
     * 搜索通用Adapter
     * @param <T>
     */
    public static abstract class SearchBaseAdapterImpl<T> extends BaseAdapter {
        protected Context mContext;
        protected String keyword;
        protected List<T> mList = new ArrayList<T>();
        /**
         * Copies the given list into its own ArrayList, so later changes to the caller's list do
         * not alter the rows; an empty keyword leaves the field null.
         */
        public SearchBaseAdapterImpl(Context context, List<T> searchResultList, String keyword){
            mContext = context;
            if (!StringUtil.isEmpty(keyword)){
                this.keyword = keyword;
            }
            if (searchResultList != null){
                mList = new ArrayList<T>();
                mList.addAll(searchResultList);
            }
        }

        /**
         * Replaces the rows in place and refreshes the list; the list must be non-null, since
         * addAll is called on it directly.
         */
        public void setDatas(List<T> searchResultList, String keyword){
            this.keyword = keyword;
            mList.clear();
            mList.addAll(searchResultList);
            notifyDataSetChanged();
        }
        public void refreshContactorIcon(){
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return mList.size() == 0 ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null when there are no rows; otherwise position must be within the list
            // bounds.
            return mList.size() == 0 ? null : mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
