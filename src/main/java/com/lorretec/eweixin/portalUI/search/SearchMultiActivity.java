/*
 * Runs one local search across several categories at once (contacts, groups, discussion groups,
 * official accounts, chat messages, apps, files, favorites) and lists up to five hits per
 * category. Typing two or more characters schedules a search half a second later through
 * mSearchHandler, and the keyboard search action starts one at once. searchData then starts one
 * background thread per chosen category. Each thread posts its result to mResultHandler, tagged
 * with a search version and a category code, and the handler gathers results on the UI thread
 * until every started category has reported, then shows the list. Raising searchVersion on each
 * new search and on destroy makes late results from earlier searches drop out.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionSearchVO;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupSearchVO;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portal.publicservice.PublicServiceModule;
import com.lorretec.eweixin.portal.publicservice.PublicSrv;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.collection.CollectionMsg;
import com.lorretec.eweixin.portalUI.search.adapter.CategoryAdapter;
import com.lorretec.eweixin.portalUI.search.adapter.SearchUnitAdapter;
import com.lorretec.eweixin.portalUI.search.bean.SearchUnitBean;
import com.lorretec.eweixin.portalUI.search.factory.SearchCategoryFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen switches among three panels: loading, result list and failure. Each switch also hides
 * the category grid. mShowTypeList decides both which categories searchData queries and which
 * cards the grid offers.
 */
public class SearchMultiActivity extends TitleManageActivity {
    private ListView mMultiSearchRl;
    private LinearLayout mCategoryLl;
    private TextView mCancelTv;

    /**
     * Extra key under which the search box's current text is passed to the single-category search
     * screens opened from the grid.
     */
    public static final String INTENT_SEARCH_KEY_NAME = "keyWord";

    private EditText mSearchEt;
    private LinearLayout mLoadingll, mFaildll;
    private ImageView mDelIv;

    private SearchUnitAdapter mAdapter;

    /**
     * Extra key for the int array built by showType2int; childOnCreate reads it back.
     */
    private static final String KEY_SHOW_TYPE = "show_type";
    /**
     * Categories to search and to offer in the grid. It is null until childOnCreate decodes the
     * extra, and initView fills it with all eight types when no extra was given.
     */
    private List<ShowType> mShowTypeList = null;

    private CategoryAdapter mCategoryAdapter = null;
    private GridView mCategoryGv;

    /**
     * Shared by the UI thread and the search threads. Each runnable reads the value current when
     * it runs, not the value at the moment it was started.
     */
    private String keyWord = "";

    /**
     * Results of the current round, one SearchUnitBean per category. Only searchData and
     * mResultHandler change it, and both run on the UI thread.
     */
    private List<SearchUnitBean> mSearchUnitList = new ArrayList<>();


    /**
     * Number of category results the current round expects; the result handler shows the list once
     * mSearchUnitList reaches this size.
     */
    private int threadCountNum = 0;

    //版本（用来检查）
    private int searchVersion = 0;

    // Bit per RESULT_SEARCH code already accepted for the current search version.
    private int mReceivedTypes = 0;

    private static final int SEARCH_LIMIT_NUM = 5;//每个类型就展示5条

    /**
     * Message what codes for each category's result. Each code also selects a bit in
     * mReceivedTypes, so the codes must stay distinct and under 32. They are not the ShowType
     * values: GROUPS is 2 as a ShowType but 5 here.
     */
    private static final int RESULT_SEARCH_CONTACTS = 1;
    private static final int RESULT_SEARCH_GROUPS = 5;
    private static final int RESULT_SEARCH_GROUPCHAT = 6;
    private static final int RESULT_SEARCH_OFFICIAL = 8;
    private static final int RESULT_SEARCH_MESSAGES = 7;
    private static final int RESULT_SEARCH_APP = 2;
    private static final int RESULT_SEARCH_FILES = 4;
    private static final int RESULT_SEARCH_COLLECTION = 3;
    public static final String IS_FROM_SEARCH = "is_from_search";

    /**
     * Encodes the list as ints because an Intent extra can carry an int array but not a list of
     * enums. A null list is stored as a null array, which childOnCreate leaves as null, so every
     * category is offered.
     */
    public static void startThisActivity(Context context, List<ShowType> showTypelist) {
        Intent intent = new Intent(context, SearchMultiActivity.class);
        intent.putExtra(KEY_SHOW_TYPE, showType2int(showTypelist));
        context.startActivity(intent);
    }

    /**
     * Maps each type to value() in list order, keeping duplicates. A null list gives null, and an
     * empty list gives an empty array.
     */
    public static int[] showType2int(List<ShowType> showTypelist) {
        int[] result = null;
        if (showTypelist == null) {
            result = null;
        } else {
            int len = showTypelist.size();
            result = new int[len];
            for (int i = 0; i < showTypelist.size(); i++) {
                result[i] = showTypelist.get(i).value();
            }
        }
        return result;
    }

    /**
     * Inverse of showType2int: [1, 7] becomes [CONTACTS, FILES]. An int outside 1 to 8 becomes
     * null through valueOfInt and is added to the list as null.
     */
    public static List<ShowType> int2ShowType(int[] showTypelistInt) {
        List<ShowType> result = null;
        if (showTypelistInt == null) {
            result = null;
        } else {
            result = new ArrayList<>();
            for (int i = 0; i < showTypelistInt.length; i++) {
                ShowType type = ShowType.valueOfInt(showTypelistInt[i]);
                result.add(type);
            }
        }
        return result;
    }

    /**
     * Category ids 1 to 8, used for the Intent extra and the grid cards. value() and valueOfInt
     * map both ways using the same numbers the constructor stores.
     */
    public static enum ShowType {
        CONTACTS(1),
        GROUPS(2),
        GROUPCHAT(3),
        OFFICIAL(4),
        MESSAGES(5),
        APP(6),
        FILES(7),
        COLLECTION(8);

        private int _value;

        private ShowType(int value) {
            _value = value;
        }

        /**
         * Returns null for any number outside 1 to 8.
         */
        public static ShowType valueOfInt(int value) {
            switch (value) {
                case 1:
                    return CONTACTS;
                case 2:
                    return GROUPS;
                case 3:
                    return GROUPCHAT;
                case 4:
                    return OFFICIAL;
                case 5:
                    return MESSAGES;
                case 6:
                    return APP;
                case 7:
                    return FILES;
                case 8:
                    return COLLECTION;
            }
            return null;
        }

        public int value() {
            int result = -1;
            switch (this) {
                case CONTACTS:
                    result = 1;
                    break;
                case GROUPS:
                    result = 2;
                    break;
                case GROUPCHAT:
                    result = 3;
                    break;
                case OFFICIAL:
                    result = 4;
                    break;
                case MESSAGES:
                    result = 5;
                    break;
                case APP:
                    result = 6;
                    break;
                case FILES:
                    result = 7;
                    break;
                case COLLECTION:
                    result = 8;
                    break;
            }
            return result;
        }
    }

    /**
     * Gives the top divider the status bar's height and decodes the category extra. It then builds
     * the views before wiring the listeners, because initEvent uses the views that initView looks
     * up.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.activity_multi_serch);
        TextView tv = (TextView) findViewById(R.id.search_divider);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv.getLayoutParams();
        params.height = AndroidUtil.getStatusBarHeight(context);
        tv.setLayoutParams(params);
        Intent intent = getIntent();
        if (intent != null) {
            int[] showTypelistInt = intent.getIntArrayExtra(KEY_SHOW_TYPE);
            if (showTypelistInt != null) {
                mShowTypeList = int2ShowType(showTypelistInt);
            }
        }

        initView();
        initEvent();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Each of these three methods makes exactly one panel visible (loading, result list or
     * failure) and hides the category grid.
     */
    private void showSearchingUI() {
        mLoadingll.setVisibility(View.VISIBLE);
        mMultiSearchRl.setVisibility(View.GONE);
        mFaildll.setVisibility(View.GONE);
        mCategoryLl.setVisibility(View.GONE);
    }

    private void showSearchSucUI() {
        mLoadingll.setVisibility(View.GONE);
        mMultiSearchRl.setVisibility(View.VISIBLE);
        mFaildll.setVisibility(View.GONE);
        mCategoryLl.setVisibility(View.GONE);
    }

    private void showSearchFaildUI() {
        mLoadingll.setVisibility(View.GONE);
        mMultiSearchRl.setVisibility(View.GONE);
        mFaildll.setVisibility(View.VISIBLE);
        mCategoryLl.setVisibility(View.GONE);
    }

    /**
     * Starts a new search round on the UI thread. Clearing the list and rebinding the adapter
     * empties the old results. Raising searchVersion and clearing mReceivedTypes make any result
     * still in flight from an earlier round fail the handler's check. threadCountNum can be set
     * after the threads start, because the result handler runs on this same thread and handles no
     * message until this method returns.
     */
    private void searchData() {

        mSearchUnitList.clear();
        mAdapter.setdata(mSearchUnitList, keyWord);
        mMultiSearchRl.setAdapter(mAdapter);
        searchVersion++;
        mReceivedTypes = 0;
        // With no category list, all eight threads start and eight results are awaited.
        if (mShowTypeList == null) {//显示所有类型的结果
            new Thread(mContactsRunnable).start();
            new Thread(mGroupsRunnable).start();
            new Thread(mAppRunnable).start();
            new Thread(mGroupChatRunnable).start();
            new Thread(mPublicRunnable).start();
            new Thread(mCollectionRunnable).start();
            new Thread(mMsgRunnable).start();
            new Thread(mFileRunnable).start();
            threadCountNum = 8;
        } else {//显示指定类型的数据
            if (mShowTypeList.contains(ShowType.CONTACTS)) {
                new Thread(mContactsRunnable).start();
            }
            if (mShowTypeList.contains(ShowType.COLLECTION)) {
                new Thread(mCollectionRunnable).start();
            }
            if (mShowTypeList.contains(ShowType.FILES)) {
                new Thread(mFileRunnable).start();
            }
            if (mShowTypeList.contains(ShowType.GROUPCHAT)) {
                new Thread(mGroupChatRunnable).start();
            }
            if (mShowTypeList.contains(ShowType.GROUPS)) {
                new Thread(mGroupsRunnable).start();
            }
            if (mShowTypeList.contains(ShowType.MESSAGES)) {
                new Thread(mMsgRunnable).start();
            }
            if (mShowTypeList.contains(ShowType.OFFICIAL)) {
                new Thread(mPublicRunnable).start();
            }
            if (mShowTypeList.contains(ShowType.APP)) {
                new Thread(mAppRunnable).start();
            }
            threadCountNum = mShowTypeList.size();
        }
    }

    /**
     * Each runnable below runs on its own new thread. It queries one module for at most
     * SEARCH_LIMIT_NUM matches of keyWord, wraps them in a titled SearchUnitBean and posts it to
     * mResultHandler with the category code in what and the version in arg1.
     */
    Runnable mContactsRunnable = new Runnable() {

        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            // The version is read when this thread runs. A thread that read it before a newer
            // search started carries an older number and is discarded; the result handler keeps
            // only one result per category for the current version.
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_CONTACTS;
            List<PersonInfo> list = ContactModule.getInstance().searchPersonLocal(keyWord, SEARCH_LIMIT_NUM);
            SearchUnitBean<PersonInfo> values = new SearchUnitBean<>(0, getString(R.string.str_search_contacts),
                    list);
            msg.obj = values;
            mResultHandler.sendMessage(msg);
        }
    };
    Runnable mGroupsRunnable = new Runnable() {

        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_GROUPS;
            // Groups and discussion groups both use searchGroup and differ only in the
            // ChatGroupType passed.
            List<ChatGroupSearchVO> list = ChatGroupModule.getInstance().searchGroup(keyWord, ChatGroup.ChatGroupType.GROUP, SEARCH_LIMIT_NUM);
            SearchUnitBean<ChatGroupSearchVO> values = new SearchUnitBean<>(1, getString(R.string.str_search_group), list);
            msg.obj = values;
            mResultHandler.sendMessage(msg);
        }

    };
    Runnable mGroupChatRunnable = new Runnable() {

        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_GROUPCHAT;
            List<ChatGroupSearchVO> list = ChatGroupModule.getInstance().searchGroup(keyWord, ChatGroup.ChatGroupType.DISCUSS, SEARCH_LIMIT_NUM);
            SearchUnitBean<ChatGroupSearchVO> values = new SearchUnitBean<>(2,
                    getString(R.string.str_search_disscussion_group), list);
            msg.obj = values;
            mResultHandler.sendMessage(msg);
        }

    };
    Runnable mAppRunnable = new Runnable() {

        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_APP;
            List<App> list = AppModule.getInstance().searchMyApp(keyWord, SEARCH_LIMIT_NUM);
            SearchUnitBean<App> values = new SearchUnitBean<>(5, getString(R.string.str_search_apps), list);
            msg.obj = values;
            mResultHandler.sendMessage(msg);
        }
    };
    Runnable mPublicRunnable = new Runnable() {

        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_OFFICIAL;
            List<PublicSrv> list = PublicServiceModule.getInstance().searchMyPublicSrv(keyWord, SEARCH_LIMIT_NUM);
            SearchUnitBean<PublicSrv> values = new SearchUnitBean<>(3,
                    getString(R.string.str_search_official_accounts), list);
            msg.obj = values;
            mResultHandler.sendMessage(msg);
        }
    };

    Runnable mCollectionRunnable = new Runnable() {

        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_COLLECTION;
            List<CollectionMsg> list = CollectModule.getInstance().searchMyCollectLocal(keyWord, SEARCH_LIMIT_NUM);
            SearchUnitBean<CollectionMsg> values = new SearchUnitBean<CollectionMsg>(6,
                    getString(R.string.str_search_favorite), list);
            msg.obj = values;
            mResultHandler.sendMessage(msg);
        }
    };

    Runnable mMsgRunnable = new Runnable() {

        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_MESSAGES;
            List<ChatSessionSearchVO> list = ChatModule.getInstance().searchMsgLocal(keyWord, SEARCH_LIMIT_NUM);
            SearchUnitBean<ChatSessionSearchVO> values = new SearchUnitBean<>(4,
                    getString(R.string.str_search_chat_history), list);
            msg.obj = values;
            mResultHandler.sendMessage(msg);
        }
    };

    Runnable mFileRunnable = new Runnable() {

        @Override
        public void run() {
            Message msg = mResultHandler.obtainMessage();
            msg.arg1 = searchVersion;
            msg.what = RESULT_SEARCH_FILES;
            // searchFileByName takes no limit, so the list is cut to its first five entries here.
            // subList returns a view backed by the full list.
            List<KKFile> list = KKFileManager.getInstance().searchFileByName(keyWord);
            if (list != null && list.size() > SEARCH_LIMIT_NUM) {
                list = list.subList(0, SEARCH_LIMIT_NUM);
            }
            SearchUnitBean<KKFile> values = new SearchUnitBean<>(7, getString(R.string.str_search_files), list);
            msg.obj = values;
            mResultHandler.sendMessage(msg);
        }
    };

    /**
     * Created while the activity is constructed, so it is bound to the UI thread's looper. As a
     * result, mSearchUnitList, mReceivedTypes and the adapter are only touched on that thread.
     */
    Handler mResultHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            int ver = msg.arg1;
            int what = msg.what;
            Log.d("BaseActivity", "mResultHandler version + " + ver + " type " + what);
            // Results from an older search version are ignored entirely and do not count toward
            // completion.
            // A second result for the same category is ignored as well.
            if (ver == searchVersion && (mReceivedTypes & (1 << what)) == 0) {
                // Codes 1 to 8 use bits 1 to 8. Contacts (1) sets 2 and files (4) sets 16, so
                // after both arrive the mask is 18.
                mReceivedTypes |= 1 << what;
                SearchUnitBean values = (SearchUnitBean) msg.obj;
                // Units are appended in arrival order, which depends on which thread finishes
                // first.
                mSearchUnitList.add(values);
                // The list appears only once every expected category has reported, and the loading
                // panel stays up until then. With two categories, the first result brings the size
                // to 1; only the second, bringing it to 2, shows the list.
                if (mSearchUnitList.size() == threadCountNum) {
                    mAdapter.setdata(mSearchUnitList, keyWord);
                    showSearchSucUI();
                }
            }
        }

    };
    /**
     * Receives the delayed message posted by afterTextChanged. By then keyWord holds the latest
     * text, because each edit removed the earlier pending message before posting a new one.
     */
    Handler mSearchHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            showSearchingUI();
            searchData();
        }
    };

    private void initEvent() {
        mCancelTv.setOnClickListener((android.view.View.OnClickListener) v -> finish());
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action searches at once with any non-empty text, even a
                // single character, whereas typing needs at least two. The soft keyboard is hidden
                // first, whether or not a search starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWord = mSearchEt.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!TextUtils.isEmpty(keyWord)) {
                        showSearchingUI();
                        searchData();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        mSearchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                if (s.length() == 0) {
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // The clear button is shown only while the box holds text.
                if (text.length() > 0) {
                    mDelIv.setVisibility(View.VISIBLE);
                } else {
                    mDelIv.setVisibility(View.INVISIBLE);
                }
                keyWord = text;
                // Debounce: each edit that leaves two or more characters removes any pending
                // search message and posts a new one 500 ms later, so typing "abc" quickly runs
                // one search for "abc". Shorter text only cancels the pending search and leaves
                // the current results on screen.
                if (!StringUtil.isEmpty(keyWord) && keyWord.length() >= 2) {
                    mSearchHandler.removeCallbacksAndMessages(null);
                    mSearchHandler.sendEmptyMessageDelayed(0, 500); //延迟半秒钟搜索
                } else {
                    mSearchHandler.removeCallbacksAndMessages(null);
                }
            }
        });
        // Clearing the text triggers afterTextChanged, which hides this button and cancels any
        // pending search.
        mDelIv.setOnClickListener((android.view.View.OnClickListener) v -> mSearchEt.setText(""));
        mSearchEt.setOnFocusChangeListener((View.OnFocusChangeListener) (v, hasFocus) -> {
        });
        mCategoryGv.setOnFocusChangeListener((View.OnFocusChangeListener) (v, hasFocus) -> {
        });
        // Each grid card opens the single-category search screen for its type, passing the box's
        // current text under INTENT_SEARCH_KEY_NAME.
        mCategoryGv.setOnItemClickListener((AdapterView.OnItemClickListener) (arg0, arg1, pos, id) -> {
            SearchCategoryFactory.CategoryInfo info = (SearchCategoryFactory.CategoryInfo) mCategoryAdapter.getItem(pos);
            switch (info.type) {
                case CONTACTS:
                    Intent contactsIntent = new Intent(SearchMultiActivity.this, SearchContactsActivity.class);
                    contactsIntent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                    startActivity(contactsIntent);
                    break;
                case GROUPS:
                    Intent groupIntent = new Intent(SearchMultiActivity.this, SearchGroupActivity.class);
                    groupIntent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                    startActivity(groupIntent);
                    break;
                case GROUPCHAT:
                    Intent discussIntent = new Intent(SearchMultiActivity.this, SearchDiscussActivity.class);
                    discussIntent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                    startActivity(discussIntent);
                    break;
                case OFFICIAL:
                    Intent publicIntent = new Intent(SearchMultiActivity.this, SearchPublicActivity.class);
                    publicIntent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                    startActivity(publicIntent);
                    break;
                case MESSAGES:
                    Intent messageIntent = new Intent(SearchMultiActivity.this, SearchMessageRecordActivity.class);
                    messageIntent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                    startActivity(messageIntent);
                    break;
                case APP:
                    Intent appIntent = new Intent(SearchMultiActivity.this, SearchAppActivity.class);
                    appIntent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                    startActivity(appIntent);
                    break;
                case FILES:
                    Intent fileIntent = new Intent(SearchMultiActivity.this, SearchFileActivity.class);
                    fileIntent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                    startActivity(fileIntent);
                    break;
                case COLLECTION:
                    Intent collectIntent = new Intent(SearchMultiActivity.this, SearchCollectionActivity.class);
                    collectIntent.putExtra(INTENT_SEARCH_KEY_NAME, mSearchEt.getText().toString());
                    startActivity(collectIntent);
                    break;
            }
        });
    }

    private void initView() {
        mMultiSearchRl = (ListView) findViewById(R.id.multi_search_rl);
        // The adapter starts bound to the empty shared list; searchData rebinds it at the start of
        // each round.
        mAdapter = new SearchUnitAdapter(this);
        mMultiSearchRl.setAdapter(mAdapter);
        mCategoryLl = (LinearLayout) findViewById(R.id.search_category_ll);
        mCancelTv = (TextView) findViewById(R.id.search_cancel_tv);
        mSearchEt = (EditText) findViewById(com.elnovex.eink.R.id.edit_text);
        mLoadingll = (LinearLayout) findViewById(R.id.loading_frame);
        mFaildll = (LinearLayout) findViewById(R.id.faild_frame);
        mDelIv = (ImageView) findViewById(R.id.del_iv);
        mCategoryGv = (GridView) findViewById(R.id.gview);
        // A transparent selector removes the highlight drawn on a pressed grid cell.
        mCategoryGv.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // Without an extra, all eight categories are offered in this order. From here on
        // mShowTypeList is not null.
        if (mShowTypeList == null) {
            mShowTypeList = new ArrayList<>();
            mShowTypeList.add(ShowType.CONTACTS);
            mShowTypeList.add(ShowType.GROUPS);
            mShowTypeList.add(ShowType.GROUPCHAT);
            mShowTypeList.add(ShowType.OFFICIAL);
            mShowTypeList.add(ShowType.MESSAGES);
            mShowTypeList.add(ShowType.APP);
            mShowTypeList.add(ShowType.FILES);
            mShowTypeList.add(ShowType.COLLECTION);
        }
        // The grid cards come from mShowTypeList, so they match the categories searchData queries.
        mCategoryAdapter = new CategoryAdapter(this, mShowTypeList);
        mCategoryGv.setAdapter(mCategoryAdapter);
        mAdapter.setdata(mSearchUnitList, keyWord);
        mDelIv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending debounced search. It then raises searchVersion before dropping
        // queued results, so a result posted after the removal by a thread that read the version
        // earlier still fails the handler's check.
        mSearchHandler.removeCallbacksAndMessages(null);
        searchVersion++;
        mResultHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
