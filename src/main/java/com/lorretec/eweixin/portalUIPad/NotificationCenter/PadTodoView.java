package com.lorretec.eweixin.portalUIPad.NotificationCenter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.todo.ToDoListInfo;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.commonUI.LifeCycleControlable;
import com.lorretec.eweixin.portalUI.todo.xlistview.XListView;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PadTodoView implements LifeCycleControlable, AdapterView.OnItemClickListener, XListView.IXListViewListener {

    private View pad_todo_content_view;
    private String TAG = "PadTodoView";
    private PadTodoAdapter adapter;

    private Context context;
    private ToDoModule.ToDoDataType todotype;
    private XListView pad_todo_content_listView;
    private TextView mTv_show_todo;

    /**
     * These values match the literal cases 1 and -1 in handleMessage, so they must be changed
     * together.
     */
    private static int TODO_LIST_SUCC = 1;
    private static int TODO_LIST_fAIL = -1;

    /**
     * Read by the fetch thread when it starts, so it must be set before getTodoDataList is called.
     * pageSize is sent with it as the number of rows per page.
     */
    private int pageNo = 1; //默认从第一页拉取
    private int pageSize = 20;
    private TextView mtv;
    private RelativeLayout refresh_layout, no_todo_layout;
    private ImageView mIv_refresh;

    /**
     * Copy of what the adapter shows, kept apart for the last-page and empty-list checks.
     */
    private ArrayList<ToDoListInfo> todoListInfoCache = new ArrayList<>();
    /**
     * LOAD_MORE is true from a load-more request until its result arrives. REFRSH_STATE is true
     * from a refresh request until a successful result. Each one blocks the other kind of request.
     */
    private boolean LOAD_MORE = false;
    private boolean REFRSH_STATE = false;


    public PadTodoView(Context context, ToDoModule.ToDoDataType type){
        this.context = context;
        this.todotype = type;
    }

    @Override
    public View getView() {
        // Inflated here rather than in onCreate, so this must be called first.
        pad_todo_content_view = View.inflate(context, R.layout.pad_m02_todo_content_view, null);
        WaittingDialog.initWaittingDialog(context, "正在加载，请稍等。。。。。。", true);
        return pad_todo_content_view;
    }

    @Override
    public void onCreate() {
        // Marks the first fetch as a refresh, so its result replaces the empty list.
        REFRSH_STATE = true;
        refresh_layout = (RelativeLayout) pad_todo_content_view.findViewById(R.id.refresh_layout);
        mIv_refresh = (ImageView) pad_todo_content_view.findViewById(R.id.iv_shuffle);
        refresh_layout.setClickable(true);

        no_todo_layout = (RelativeLayout) pad_todo_content_view.findViewById(R.id.notodo_layout);
        mTv_show_todo = (TextView) pad_todo_content_view.findViewById(R.id.tv_show_todo);


        pad_todo_content_listView = (XListView) pad_todo_content_view.findViewById(R.id.pad_todo_listview);
        pad_todo_content_listView.setOnItemClickListener(this);
        pad_todo_content_listView.setXListViewListener(this);
        pad_todo_content_listView.setPullRefreshEnable(true);

        adapter = new PadTodoAdapter(context, todotype);

        initListener();
        getTodoDataList();

        // Setting the adapter after the fetch starts works because the result is applied through
        // mHandler. When onCreate runs on mHandler's thread, that result cannot be handled before
        // this method returns.
        pad_todo_content_listView.setAdapter(adapter);
    }


    private void initListener(){
        refresh_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the retry area reloads with the current pageNo. That is 1 unless a
                // load-more has moved it.
                REFRSH_STATE = true;
                getTodoDataList();
            }
        });
    }

    private void getTodoDataList(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread, so it only posts messages, and views are touched in
                // handleMessage. If no app is found for the fixed code, only the waiting dialog is
                // closed and no message is sent, so the flags stay as they were.
                App app = AppModule.getInstance().getRealApp("101");
                if (app == null) {
                    WaittingDialog.endWaittingDialog();
                } else if (app != null && !TextUtils.isEmpty(app.getTodoListUrl())) {
                    ArrayList<ToDoListInfo> resultList = new ArrayList<>();
                    // getTodoList fills resultList. A return code of 0 means success, and any
                    // other code is passed on as the failure message's obj.
                    int result_code = ToDoModule.getInstance().getTodoList(app.getTodoListUrl(), todotype, pageNo, pageSize, app.getAppCode(), resultList);
                    if(result_code == 0){
                        Message msg = mHandler.obtainMessage();
                        msg.what = TODO_LIST_SUCC;
                        msg.obj = resultList;
                        mHandler.sendMessage(msg);
                    } else {
                        Message msg = mHandler.obtainMessage();
                        msg.what = TODO_LIST_fAIL;
                        msg.obj = result_code;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        }).start();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {
        // Every resume reloads from page 1, unless a load-more is still pending.
        onRefresh();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions run one ahead of adapter indexes. Row 0 is ignored, and the entry comes
        // from position - 1.
        if (position != 0) {
            ToDoListInfo item = (ToDoListInfo) this.adapter.getItem(position - 1);
            Map<String, String> callArgs = new HashMap<String, String>();
            Map<String, Object> args = new HashMap<String, Object>();
            if (args != null) {
                for (String k : args.keySet()) {
                    String v = String.valueOf(args.get(k));
                    callArgs.put(k, v);
                }
            }
            // The start type is passed as the string "2", together with the item's url, when the
            // app is opened.
            callArgs.put("__startType", String.valueOf(2));
            App realApp = AppModule.getInstance().getRealApp("101");
            Was.getInstance().loadApp("" + realApp.getAppId(), item.url, callArgs);
        }
    }


    @Override
    public void onRefresh() {
        Log.e("ToDoFragment","onRefresh ,LOAD_MORE = " + LOAD_MORE);
        // Posting with no delay runs the check on mHandler's thread, after messages already
        // queued, so the flags are read and changed on one thread.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!LOAD_MORE){
                    REFRSH_STATE = true;
                    pageNo = 1;
                    getTodoDataList();
                    // Called right after the fetch starts, so the pull indicator stops at once.
                    // handleMessage calls it again when the result arrives.
                    onLoad();
                }
            }
        }, 0);
    }

    @Override
    public void onLoadMore() {
        Log.e("ToDoFragment","onLoadMore ,REFRSH_STATE = " + REFRSH_STATE);
        // The request, and with it the next page, is skipped while a refresh is pending.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!REFRSH_STATE){
                    LOAD_MORE = true;
                    pageNo += 1;
                    getTodoDataList();
                    onLoad();
                }
            }
        }, 0);
    }


    /*
  Handler 处理
   */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every message closes the waiting dialog, whatever its outcome.
            WaittingDialog.endWaittingDialog();
            Log.e(TAG, "msg.what = " + msg.what);
            switch (msg.what) {
                case -1:
                    // A failed load-more gives its page back, so the next load-more asks for it again.
                    if (LOAD_MORE) {
                        LOAD_MORE = false;
                        pageNo -= 1;
                    }
                    onLoad();
                    WaittingDialog.endWaittingDialog();
                    if (PadTodoView.this.todoListInfoCache.size() > 0) {
                        PadToDoListContainer Container = new PadToDoListContainer(context);
                        try {
                            Container.setErrorMessage(context.getResources().getString(R.string.m02_net_connect_timeout));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // With nothing loaded, the retry area is shown. REFRSH_STATE is not cleared on
                    // failure, so after a failed refresh, load-more stays blocked until a refresh
                    // succeeds.
                    if (PadTodoView.this.todoListInfoCache.isEmpty()) {
                        PadTodoView.this.refresh_layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    onLoad();
                    ArrayList<ToDoListInfo> resultList = (ArrayList<ToDoListInfo>) msg.obj;

                    // A load-more result is appended. A refresh does not start while a load-more
                    // is pending (see onRefresh), so a refresh result replaces the whole list.
                    if (LOAD_MORE && !REFRSH_STATE) {
                        LOAD_MORE = false;
                        // A page made only of entries already held is treated as the end of the
                        // list. It is dropped and a toast is shown, but pageNo keeps its increase.
                        if (isLastPage(resultList)){
                            try {
                                Toast.makeText(context, context.getResources().getString(R.string.m02_todo_data_load_end), Toast.LENGTH_SHORT).show();;
                            } catch (Resources.NotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            todoListInfoCache.addAll(resultList);
                            adapter.loadMoreData(resultList);
                            adapter.notifyDataSetChanged();
                        }

                    } else if (REFRSH_STATE){
                        Log.e("ToDoFragment", "REFRSH_STATE = " + REFRSH_STATE);
                        REFRSH_STATE = false;
                        // The cache is rebuilt from scratch, so after a refresh it holds only the
                        // first page.
                        todoListInfoCache.clear();
                        if (resultList.size() > 0) {
                            no_todo_layout.setVisibility(View.GONE);
                            refresh_layout.setVisibility(View.GONE);
                            Log.e("ToDoFragment", "resultList.size() = " + resultList.size());
                            todoListInfoCache.addAll(resultList);
                            adapter.setNewListData(resultList);

                            // Must run after the cache is filled, because it reads the cache size.
                            isShowLoadMoreView();
                            adapter.notifyDataSetChanged();
                        } else {
                            Log.e("ToDoFragment", "REFRSH_STATE = else 進來了");
                            // Passing the empty result clears the adapter, so rows from before the
                            // refresh disappear.
                            adapter.setNewListData(resultList);
                            adapter.notifyDataSetChanged();
                            try {
                                mTv_show_todo.setVisibility(View.VISIBLE);
                                mTv_show_todo.setText(context.getResources().getString(R.string.m02_no_todo_with_you));
                                mTv_show_todo.setTextColor(Color.parseColor("#999999"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            no_todo_layout.setVisibility(View.VISIBLE);
                            no_todo_layout.setVisibility(View.VISIBLE);
                            mIv_refresh.setClickable(false);
                        }
                    }

                    break;
                default:
                    WaittingDialog.endWaittingDialog();
                    break;
            }
        }

    };

    private boolean isLastPage(ArrayList<ToDoListInfo> resultList ){
        return todoListInfoCache.containsAll(resultList);
    }

    /*
    是否需要显示加载更多
     */
    private void isShowLoadMoreView(){
        Log.e("ToDoFragment","todoListInfoCache.size() = " + todoListInfoCache.size());
        // 20 equals pageSize. A first page shorter than a full page means there is nothing more,
        // so pull-up loading is turned off. For example, 12 rows disables it and 20 rows enables
        // it.
        if (todoListInfoCache.size() < 20){
            pad_todo_content_listView.setPullLoadEnable(false);
        } else {
            pad_todo_content_listView.setPullLoadEnable(true);
        }
    }
    /**
     * 停止刷新，设置刷新时间
     */
    private void onLoad() {
        // Stops both indicators, since the caller may be ending either a refresh or a load-more.
        // It then stamps the list with the current time.
        pad_todo_content_listView.stopRefresh();
        pad_todo_content_listView.stopLoadMore();
        long currentTimeMillis = System.currentTimeMillis();
        pad_todo_content_listView.setRefreshTime(getFormatedDateTime("yyyy-MM-dd HH:mm:ss", currentTimeMillis));
    }

    /**
     * 时间戳转字符串
     *
     * @param pattern  指定时间格式
     * @param dateTime 长整形时间戳
     * @return 时间字符串
     */
    public static String getFormatedDateTime(String pattern, long dateTime) {
        // Builds a new formatter on each call, using the default locale and time zone.
        // SimpleDateFormat is not thread-safe, and no instance is shared here.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new Date(dateTime + 0));
    }
}
