/*
 * Base screen for single-list searches: childOnCreate sets the layout, fills the views and
 * keyword, wires the listeners and calls a subclass hook after each step. Typed text of two or
 * more characters schedules a search through mSearchHandler after a 500 ms pause, while the IME
 * search key and a keyword passed in the intent start one at once. search() runs the subclass
 * getData and OrderData on a new thread and posts the list to innerHandler, tagged with the
 * searchSeq number. innerHandler drops any result whose number is no longer current, then shows
 * the list through the subclass adapter or shows the empty view.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Context;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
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
 * 描述  所有不进行分类的搜索界面用于继承的基类
 * 需要实现的方法 getData（按关键字索引数据源）
 * getNewAdapter 拿到相应的adapter
 * OrderData 数据源排序
 * initChildItemClickAction listview项目点击监听
 * getSearchTitleName 头标
 * getContentLayoutId 得到布局layoutid 可选 一般用默认的
 */

public abstract class SearchNormalBaseActivity< T > extends TitleManageActivity {
    //定义返回代码
    protected static final int SEARCH_CONUNT = 100;
    /**
     * Message codes read by innerHandler; mSearchHandler also receives SEARCH_RESULT but ignores
     * the code and always searches.
     */
    protected static final int SHOW_NETERROR = -1;
    protected static final int SEARCH_RESULT = 0;

    /**
     * 顶部的搜索进行的view控件
     */
    //正在加载控件
    protected IOSLoadingView loading_progress;
    //搜索结果为空控件
    protected TextView no_result_layout;
    //listview控件
    protected ListView searchListView;
    //输入框
    protected EditText searchText;
    //取消按钮 finish
    protected TextView cancle_btn;
    //头标
    protected TextView titleMsg;

    //搜索关键字
    protected String keyWord;
    protected String searchType;

    //用来存放数据源 用来放后台获取的数据
    protected List<T> sessionList;
    //适配器
    protected SearchSingleTypeBaseActivity.SearchBaseAdapterImpl adaptor;

    /**
     * 不要重写onCreate方法，（针对于继承的子类中），如果需要执行onCreate方法中的操作代码，子类需要
     * 重写childOnCreate
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // Must come before initView, which looks up every view by id in this layout.
        setContentView(getContentLayoutId());

        //获得intent携带的参数
        Intent intent = getIntent();
        // A missing extra becomes "" so initData can call keyWord.length() without a null check.
        keyWord = intent.getStringExtra("keyWord") == null ? "" : intent.getStringExtra("keyWord");

        // Order matters: initData writes into searchText, so the views must exist first, and the
        // listeners are attached only afterwards, so the initial setText does not reach the
        // TextWatcher or schedule a second search.
        initView();

        afterInitView();

        initData();

        afterInitData();

        initListener();

        afterInitListener();
        // 弹出软键盘
        if (keyWord == null || keyWord.trim().length() == 0) {
            // Keyboard opens only when no keyword arrived; with a keyword, initData has already
            // started the search and the keyboard stays closed.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtils.openSoftKeyBoard(SearchNormalBaseActivity.this);
                }
            }, 100);
        }
        afterOnCreate();
    }

    /**
     * 初始化view控件后调用
     */
    protected abstract void afterInitView();

    /**
     * 在初始化数据后调用
     */
    protected abstract void afterInitData();

    /**
     * 在初始化监听器后调用
     */
    protected abstract void afterInitListener();

    /**
     * 父类的onCreate方法中所有初始化调用的方法调用完成之后
     */
    protected abstract void afterOnCreate();

    /**
     * 顶部返回键点击事件， 如有特殊需要（例如数据处理后再关闭界面），请子类重写此方法
     *
     * @param v
     */
    public void back(View v) {
        finish();
    }

    //初始化控件
    private void initView() {
        // 获取EditText对象
        searchText = (EditText) findViewById(R.id.search_text);
        // 获取搜索按钮对象
        cancle_btn = (TextView) findViewById(R.id.search_btn);
        // 获取ListView对象
        searchListView = (ListView) findViewById(R.id.search_list);
        // 获取提示无搜索结果对象
        no_result_layout = (TextView) findViewById(R.id.no_result);
        // 获取加载对象
        loading_progress = (IOSLoadingView) findViewById(R.id.progress_bar);

        titleMsg = (TextView) findViewById(R.id.categray_tv);
        // getSearchTitleName is called during initView, before afterInitView and initData, so a
        // subclass must answer it without depending on its own data setup.
        titleMsg.setText(getSearchTitleName());

        searchText.setFocusable(true);
        searchText.setFocusableInTouchMode(true);
        searchText.requestFocus();
        searchText.requestFocusFromTouch();
        // Only the left search icon at start; afterTextChanged adds the right delete icon once
        // text exists, and onTouch relies on that right slot.
        searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0);
    }

    /**
     * 设置头标文字 子类设置
     *
     * @param name
     */
    protected void setTitleMsg(String name) {
        // An empty or null name keeps the current title.
        if (TextUtils.isEmpty(name)) {
        } else {
            titleMsg.setText(name);
        }
    }

    /**
     * Cleared in both branches of initData, which runs before initListener attaches the
     * TextWatcher that reads it.
     */
    private boolean isFirstEntry = true;

    /**
     * 首次搜索进行的搜索关键字  如果有的话
     */
    private void initData() {
        searchText.setText(keyWord);
        // Places the cursor after the keyword.
        searchText.setSelection(keyWord.length());
        sessionList = new ArrayList<T>();
        if (TextUtils.isEmpty(keyWord)) {
            isFirstEntry = false;
        } else {
            // The first search is started directly with the spinner shown, not through the 500 ms
            // delay.
            showLoadProgress();
            search();
            isFirstEntry = false;
        }
    }

    /**
     * Hides both the list and the empty view; hideLoadProgress hides only the spinner, so
     * innerHandler must set those two itself.
     */
    private void showLoadProgress() {
        loading_progress.setVisibility(View.VISIBLE);
        searchListView.setVisibility(View.GONE);
        no_result_layout.setVisibility(View.GONE);
    }

    private void hideLoadProgress() {
        loading_progress.setVisibility(View.GONE);
    }

    private void initListener() {
        searchText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Index 2 is the right drawable, present only while the field has text.
                Drawable drawable = searchText.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // A release inside the delete icon clears the field, e.g. width 600, right padding
                // 20, icon 40: any x above 540 clears. Returning false lets the EditText still
                // move the cursor and take focus.
                if (event.getX() > searchText.getWidth() - searchText.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    // The empty text reaches afterTextChanged, which removes the delete icon and
                    // schedules no search.
                    searchText.setText("");
                }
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
                String editable = s.toString();
                if (s.length() != 0) {
                    // Removes every ' ' character (not tabs), e.g. "a b c" becomes "abc"; setText
                    // re-enters this method with space-free text, so the rewrite stops after one
                    // pass.
                    if (editable.contains(" ")) {
                        while (editable.contains(" ")) {
                            int index = editable.indexOf(" ");
                            editable = editable.substring(0, index)
                                    + editable.substring(index + 1, editable.length());
                        }
                        searchText.setText(editable);
                        searchText.setSelection(editable.length());
                        CustemToast
                                .showToast(SearchNormalBaseActivity.this, getResources().getString(R.string.m02_search_not_support_character));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyWord = s.toString();

                if (s.toString().length() > 0) {
                    searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, R.drawable.search_delete, 0);
                } else {
                    searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0);
                }
                //设置搜索关键字
                SearchNormalBaseActivity.this.keyWord = keyWord;
                // 关键字不为空、长度至少为2且不是首次进入时，延迟进行搜索
                if (!StringUtil.isEmpty(SearchNormalBaseActivity.this.keyWord) && SearchNormalBaseActivity.this.keyWord.length() >= 2 && !isFirstEntry) {
                    // Cancels the pending search, so only the last edit within 500 ms runs, e.g.
                    // typing "ab" then "abc" quickly gives one search for "abc".
                    mSearchHandler.removeCallbacksAndMessages(null);
                    mSearchHandler.sendEmptyMessageDelayed(SEARCH_RESULT, 500);
                }
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches at once for any non-empty text, even one character, without cancelling
                // a search already scheduled by mSearchHandler.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keyWord = searchText.getText().toString();
                    if (!TextUtils.isEmpty(keyWord)) {
                        showLoadProgress();
                        search();
                    }
                }
                return false;
            }
        });
        cancle_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes null; the base back ignores its view argument.
                back(null);//子类可重写back方法
            }
        });

        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                initChildItemClickAction(adapterView, view, position, l);
            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it handles messages
     * on the main thread, where touching the views is allowed.
     */
    Handler innerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops stale results: if searches 3 and 4 were started, the reply tagged 3 arrives
            // while searchSeq is 4 and is ignored.
            if (msg.arg1 != searchSeq) {
                return;
            }
            switch (msg.what) {
                case SHOW_NETERROR://显示网络错误
                    hideLoadProgress();
                    no_result_layout.setVisibility(View.VISIBLE);
                    CustemToast
                            .showToast(SearchNormalBaseActivity.this, getString(R.string.str_search_no_result_net_refresh));
                    break;
                case SEARCH_RESULT:// 显示数据
                    hideLoadProgress();
                    // sessionList takes the new result even when it is null or empty.
                    List<T> searchResult = (List<T>) msg.obj;
                    sessionList = searchResult;
                    if (searchResult != null && searchResult.size() > 0) {
                        no_result_layout.setVisibility(View.GONE);
                        searchListView.setVisibility(View.VISIBLE);
                        // The adapter is built once and then refilled; the keyword it gets is the
                        // field at delivery time, which may differ from the key the search used.
                        if (adaptor == null) {
                            adaptor = getNewAdapter(searchResult, keyWord);//需要子类重写不同adapter
                            searchListView.setAdapter(adaptor);
                        } else {
                            adaptor.setDatas(searchResult, keyWord);
                        }
                    } else {
                        no_result_layout.setVisibility(View.VISIBLE);
                        searchListView.setVisibility(View.GONE);
                    }
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Runs search for whatever keyWord holds when the delayed message fires.
     */
    Handler mSearchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showLoadProgress();
            search();
        }
    };

    private int searchSeq;

    /**
     * getData runs on a new thread, outside the UI thread. A search needs both a network and a
     * command connection in the CONNECT state. Otherwise only the network-error message is sent.
     */
    private void search() {
        // Snapshots the keyword so later typing does not change the key this thread uses.
        final String searchKey = keyWord;
        // searchSeq changes only on the main thread; the thread keeps its own copy in seq to tag
        // its reply.
        final int seq = ++searchSeq;
        new Thread() {
            @Override
            public void run() {
                Message message = innerHandler.obtainMessage();
                message.what = SEARCH_RESULT;
                message.arg1 = seq;
                if (NetworkUtil.CheckNetWork2(SearchNormalBaseActivity.this)
                        && CommunicatorManager.getInstance()
                        .getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
                    // getData and OrderData run off the main thread and must not touch views;
                    // OrderData receives whatever getData returns, null included, and must sort in
                    // place because its return is not used.
                    List<T> result = getData(searchKey, SEARCH_CONUNT);//根据keyword获得数据源
                    OrderData(result);//对解析出数据对象 排序
                    message.obj = result;
                    innerHandler.sendMessage(message);
                } else {
                    message.what = SHOW_NETERROR;
                    innerHandler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * A subclass may return another layout, but it must contain every id initView looks up.
     */
    protected int getContentLayoutId() {
        return R.layout.activity_normal_search_base_layout;
    }

    protected abstract List<T> getData(String keyWord, int count);

    protected abstract SearchSingleTypeBaseActivity.SearchBaseAdapterImpl getNewAdapter(List<T> searchResultList, String keyWord);

    protected abstract void OrderData(List<T> sessionList);

    protected abstract String getSearchTitleName();

    protected abstract void initChildItemClickAction(AdapterView<?> adapterView, View view, int position, long l);

    /**
     * 关闭界面后，关闭软键盘
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearchHandler.removeCallbacksAndMessages(null);
        innerHandler.removeCallbacksAndMessages(null);
        // Queued messages are already removed, but a thread still running would post later;
        // bumping searchSeq makes innerHandler drop that reply.
        searchSeq++;
        KeyBoardUtils.closeSoftKeyBoard(SearchNormalBaseActivity.this);
    }
}
