/*
 * Shows one app's paged to-do list of a given type, loading each page on a background thread and
 * handing the result to the main thread through mHandler. Creation, resume, pull-to-refresh and a
 * tap on the retry layout all set REFRSH_STATE and ask for page 1. Load-more sets LOAD_MORE and
 * asks for the next pageNo. The handler uses these shared flags and the page number carried in
 * each message to decide whether the page replaces the list, is appended to it, or is dropped. It
 * also switches between the list, the empty-state text and the retry layout, and tapping an
 * unlocked item opens its url through Was.
 */
package com.lorretec.eweixin.portalUI.todo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.setting.SettingModule;
import com.lorretec.easymi.portal.todo.ToDoListInfo;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.refresher.RefreshStrategy;
import com.lorretec.eweixin.portalUI.base.BaseFragment;
import com.lorretec.eweixin.portalUI.todo.xlistview.XListView;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ToDoFragment extends BaseFragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private XListView mList;
    private RelativeLayout refresh_layout, no_todo_layout;
    private TextView mTv_show_todo;
    private ToDoAdapter adapter;
    private ImageView mIv_refresh;
    /**
     * Selects which list getTodoList returns and which empty-state text is shown.
     */
    private ToDoModule.ToDoDataType todotype;
    /**
     * Holds the rows currently shown; isLastPage, the failure branch and isShowLoadMoreView read
     * it.
     */
    private ArrayList<ToDoListInfo> todoListInfoCache = new ArrayList<>();
    /**
     * 1-based page asked for next: reset to 1 for a refresh, raised by load-more and lowered again
     * when that load-more fails or is cancelled.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Set by onLoadMore and cleared once its answer, failure or cancellation is handled.
     */
    private boolean LOAD_MORE = false;
    /**
     * Set before every page-1 fetch and cleared when a page-1 answer is handled.
     */
    private boolean REFRSH_STATE = false;
    /**
     * The handler's switch matches these codes as the literals 1 and -1.
     */
    private static int TODO_LIST_SUCC = 1;
    private static int TODO_LIST_fAIL = -1;
    /**
     * Passed as a decimal string both to AppModule to find the app and to Was.loadApp.
     */
    private int appid;

    /**
     * The system makes a restored fragment through this constructor; its screen, restored, finishes itself.
     */
    public ToDoFragment() {
    }

    public ToDoFragment(ToDoModule.ToDoDataType todotype, int appId) {
        this.appid = appId;
        this.todotype = todotype;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog opened here is closed by the first message mHandler handles; onResume, which
        // runs after this, starts a second page-1 fetch.
        View view = inflater.inflate(R.layout.fragment_todo, container, false);
        init(view);

        WaittingDialog.initWaittingDialog(getActivity(), "正在加载，请稍等。。。。。。");
        REFRSH_STATE = true;
        getToDoListData();

        initListener();
        return view;
    }

    /**
     * The fetch runs off the main thread and posts its outcome to mHandler, so views are only
     * touched on the main thread. pageNo is read when this method is called and is posted with the
     * outcome as msg.arg1. If the app is unknown or has no to-do URL, nothing is posted.
     */
    private void getToDoListData() {
        final int page = pageNo;
        new Thread(new Runnable() {
            @Override
            public void run() {

                App app = AppModule.getInstance().getApp(appid + "");
                if (app != null && !TextUtils.isEmpty(app.getTodoListUrl())) {
                    ArrayList<ToDoListInfo> resultList = new ArrayList<ToDoListInfo>();
                    // A result code of 0 is handled as success with resultList filled; any other
                    // code is posted as a failure with the code in msg.obj.
                    int result_code = ToDoModule.getInstance().getTodoList(app.getTodoListUrl(), todotype, page, pageSize, app.getAppCode(), resultList);
                    Log.e("ToDoFragment", "result_code = " + result_code);
                    if (result_code == 0) {
                        Message msg = mHandler.obtainMessage();
                        msg.what = TODO_LIST_SUCC;
                        msg.arg1 = page;
                        msg.obj = resultList;
                        mHandler.sendMessage(msg);

                        Log.e("ToDoFragment", "resultList.size() = " + resultList.size());
                    } else {
                        Message msg = mHandler.obtainMessage();
                        msg.what = TODO_LIST_fAIL;
                        msg.arg1 = page;
                        msg.obj = result_code;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        }).start();
    }

    private void init(View view) {
        refresh_layout = (RelativeLayout) view.findViewById(R.id.refresh_layout);
        mIv_refresh = (ImageView) view.findViewById(R.id.iv_shuffle);
        refresh_layout.setClickable(true);
        no_todo_layout = (RelativeLayout) view.findViewById(R.id.notodo_layout);
        mTv_show_todo = (TextView) view.findViewById(R.id.tv_show_todo);
        mList = (XListView) view.findViewById(R.id.listview);
        mList.setOnItemClickListener(this);
        mList.setXListViewListener(this);
        // Only pull-to-refresh is enabled here; load-more is switched on by isShowLoadMoreView
        // after a full first page.
        mList.setPullRefreshEnable(true);

        // Starts empty; the first successful refresh replaces it with an adapter built on the
        // fetched page.
        adapter = new ToDoAdapter(context);
        mList.setAdapter(adapter);
    }


    private void initListener() {

        refresh_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pageNo is not reset here, so the answer is only accepted if pageNo is already 1.
                REFRSH_STATE = true;
                getToDoListData();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is not a data row, so the adapter index is position minus one.
        if (position != 0) {
            ToDoListInfo item = (ToDoListInfo) adapter.getItem(position - 1);
            if (item.isLock) {
                CustemToast.showToast(context, getResources().getString(R.string.m02_no_supported_access));
            } else {
                Map<String, String> callArgs = new HashMap<String, String>();
                // args starts empty, so the loop adds nothing and callArgs carries only
                // __startType with the value "2".
                Map<String, Object> args = new HashMap<String, Object>();
                if (args != null) {
                    for (String k : args.keySet()) {
                        String v = String.valueOf(args.get(k));
                        callArgs.put(k, v);
                    }
                }
                callArgs.put("__startType", String.valueOf(2));

                Was.getInstance().loadApp(appid + "", item.url, callArgs);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen reloads page 1, and its answer replaces any pages appended by
        // load-more.
        pageNo = 1;
        REFRSH_STATE = true;
        getToDoListData();
    }

    @Override
    public void onRefresh() {
        Log.e("ToDoFragment", "onRefresh ,LOAD_MORE = " + LOAD_MORE);
        REFRSH_STATE = true;
        pageNo = 1;
        // A refresh posted while a load-more is pending takes its place. onLoad stops the pull
        // indicators right after the fetch starts, not when its data arrives.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!LOAD_MORE) {
                    getToDoListData();
                    onLoad();
                } else {
                    LOAD_MORE = false;
                    getToDoListData();
                    onLoad();
                }
            }
        }, 0);
    }

    @Override
    public void onLoadMore() {
        Log.e("ToDoFragment", "onLoadMore ,REFRSH_STATE = " + REFRSH_STATE);
        LOAD_MORE = true;
        // Example: pageNo 1 becomes 2 and page 2 is fetched; if a refresh is pending when the
        // runnable runs, it goes back to 1 with no fetch.
        pageNo++;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!REFRSH_STATE) {
                    getToDoListData();
                    onLoad();
                } else {
                    LOAD_MORE = false;
                    pageNo--;
                    onLoad();
                }
            }
        }, 0);
    }


    /**
     * Stops both pull indicators and stamps the header with the current local time.
     */
    private void onLoad() {
        mList.stopRefresh();
        mList.stopLoadMore();
        long currentTimeMillis = System.currentTimeMillis();
        mList.setRefreshTime(getFormatedDateTime("yyyy-MM-dd HH:mm:ss", currentTimeMillis));
    }

    /**
     * A page whose items are all already cached counts as the end; an empty page does too, since
     * containsAll of an empty list is true.
     */
    private boolean isLastPage(ArrayList<ToDoListInfo> resultList) {
        return todoListInfoCache.containsAll(resultList);
    }


    @Override
    public Handler.Callback getUIHandlerCallBack() {
        return null;
    }

    @Override
    public void addNesseryEventListener() {

    }

    @Override
    public void removeNesseryEventListener() {

    }

    @Override
    public boolean handleKeyBackEvent() {
        return false;
    }

    /**
     * Font style 0 or 1 gives a 10dp divider and padding, style 2 gives 15dp; any other value
     * leaves the list as it is.
     */
    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
        viewRefresher.addStrategy(R.id.listview, new RefreshStrategy() {
            @Override
            public void onRefresh(View view) {
                int maginsize = AndroidUtil.dip2px(context, 10);
                int lagermaginsize = AndroidUtil.dip2px(context, 15);
                XListView listview = (XListView) view;
                switch (SettingModule.getInstance().getFontStyle()) {
                    case 0://小号
                        listview.setDividerHeight(AndroidUtil.dip2px(context, 10));
                        listview.setPadding(maginsize, maginsize, maginsize, maginsize);
                        break;
                    case 1://中号
                        listview.setDividerHeight(AndroidUtil.dip2px(context, 10));
                        listview.setPadding(maginsize, maginsize, maginsize, maginsize);
                        break;
                    case 2://大号
                        listview.setDividerHeight(AndroidUtil.dip2px(context, 15));
                        listview.setPadding(lagermaginsize, lagermaginsize, lagermaginsize, lagermaginsize);
                        break;
                }
            }
        });
    }

    @Override
    public View initCustomView() {
        return null;
    }

    public static String getFormatedDateTime(String pattern, long dateTime) {
        // A new formatter per call, using the default locale and time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new Date(dateTime + 0));
    }

    /**
     * Example with pageSize 20: a cache of 15 rows disables load-more, 20 rows enables it. It runs
     * only after a non-empty page-1 refresh, not after appends.
     */
    private void isShowLoadMoreView() {
        Log.e("ToDoFragment", "todoListInfoCache.size() = " + todoListInfoCache.size());
        if (todoListInfoCache.size() < pageSize) {
            mList.setPullLoadEnable(false);
        } else {
            mList.setPullLoadEnable(true);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * which is where the worker threads' messages are handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, including the ones dropped just below.
            WaittingDialog.endWaittingDialog();
            // While a refresh is pending, the answer of a load-more asked before it is dropped:
            // only the refresh's first page replaces the list.
            if (REFRSH_STATE && msg.arg1 != 1) {
                return;
            }
            switch (msg.what) {
                // Failure: a failed load-more gives back its page number, both flags are cleared,
                // and the user sees a timeout message if rows are shown or the retry layout if
                // none are.
                case -1:
                    Log.e("ToDoFragment", " = 失败了");
                    if (LOAD_MORE && !REFRSH_STATE) {
                        pageNo--;
                    }
                    LOAD_MORE = false;
                    REFRSH_STATE = false;
                    if (todoListInfoCache.size() > 0) {
                        ToDoMainActivity todo = (ToDoMainActivity) getActivity();
                        try {
                            todo.setErrorMessage(
                                    getActivity().getResources().getString(R.string.m02_net_connect_timeout));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (todoListInfoCache.isEmpty()) {
                        refresh_layout.setVisibility(View.VISIBLE);
                    }

                    break;

                case 1:
                    executeViewFresherTask();
                    WaittingDialog.endWaittingDialog();
                    ArrayList<ToDoListInfo> resultList = (ArrayList<ToDoListInfo>) msg.obj;
                    Log.e("ToDoFragment", "resultList.size() = " + resultList.size());
                    // Entered for a refresh or a plain fetch, but only a pending refresh changes
                    // the list, so a success with neither flag set is ignored.
                    if (!LOAD_MORE || REFRSH_STATE) {
                        if (REFRSH_STATE) {
                            REFRSH_STATE = false;
                            todoListInfoCache.clear();
                            if (resultList.size() > 0) {
                                no_todo_layout.setVisibility(View.GONE);
                                refresh_layout.setVisibility(View.GONE);
                                Log.e("ToDoFragment", "resultList.size() = " + resultList.size());
                                todoListInfoCache.addAll(resultList);
                                // The cache gets its own copy of the rows through addAll, while
                                // the new adapter is built on resultList itself.
                                adapter = new ToDoAdapter(context, resultList);
                                mList.setAdapter(adapter);
                                isShowLoadMoreView();
                            } else {
                                try {
                                    mTv_show_todo.setVisibility(View.VISIBLE);
                                    if (ToDoModule.ToDoDataType.TODO == todotype) {
                                        mTv_show_todo.setText(getActivity().getResources().getString(R.string.m02_no_todo_with_you));
                                    } else if (ToDoModule.ToDoDataType.TODO_READ == todotype) {
                                        mTv_show_todo.setText(getActivity().getResources().getString(R.string.m02_no_todo_read_with_you));
                                    } else if (ToDoModule.ToDoDataType.ALREADY_TODO == todotype) {
                                        mTv_show_todo.setText(getActivity().getResources().getString(R.string.m02_no_already_todo_with_you));
                                    }
                                    mTv_show_todo.setTextColor(getResources().getColor(R.color.text_color_hint));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // Passes the empty list so the adapter drops rows left from an
                                // earlier refresh.
                                adapter.setNewListData(resultList);
                                no_todo_layout.setVisibility(View.VISIBLE);
                                no_todo_layout.setVisibility(View.VISIBLE);
                                mIv_refresh.setClickable(false);
                            }
                        }
                    } else {
                        Log.e("ToDoFragment", "REFRSH_STATE = " + REFRSH_STATE);
                        LOAD_MORE = false;
                        // A page of already-cached rows only shows the end toast; nothing is
                        // appended and pageNo stays raised.
                        if (isLastPage(resultList)) {
                            try {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.m02_todo_data_load_end), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The cache and the adapter get the same rows, so later isLastPage
                            // checks compare against what is shown.
                            todoListInfoCache.addAll(resultList);
                            adapter.loadMoreData(resultList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    };
}
