package com.lorretec.eweixin.portalUI.todo;

import android.app.Fragment;
import android.graphics.Color;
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
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.todo.ToDoListInfo;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portalUI.todo.xlistview.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AlreadyToDoFragment extends Fragment implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private RelativeLayout refresh_layout;
    private RelativeLayout no_todo_layout;

    private XListView mList;
    private ToDoAdapter adapter;
    /**
     * Holds the same rows as the adapter; it is cleared and refilled on each refresh and extended
     * on each accepted load-more.
     */
    private ArrayList<ToDoListInfo> todoListInfoCache = new ArrayList<ToDoListInfo>();

    /**
     * Page that the next fetch asks for, starting at 1; onLoadMore raises it and failures roll it
     * back.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private int appid;
    /**
     * Set while a load-more reply is awaited; mHandler only appends rows when this is true and no
     * refresh is pending.
     */
    private boolean LOAD_MORE = false;
    /**
     * Set while a refresh reply is awaited; mHandler then drops replies for any page other than 1.
     */
    private boolean REFRSH_STATE = false;

    private TextView mTv_show_todo;
    private ImageView mIv_refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todo, container, false);
        // init must run first so that the list, the adapter and mHandler's views exist before a
        // reply can arrive.
        init(view);
        REFRSH_STATE = true;
        getAlreadyToDoData();
        initListener();
        return view;
    }

    private void init(View view) {
        // Requires the fragment to have been given arguments holding an int under "Appid";
        // otherwise getArguments() returns null here.
        appid = getArguments().getInt("Appid");
        refresh_layout = (RelativeLayout) view.findViewById(R.id.refresh_layout);
        mIv_refresh = (ImageView) view.findViewById(R.id.iv_shuffle);
        refresh_layout.setClickable(true);
        no_todo_layout = (RelativeLayout) view.findViewById(R.id.notodo_layout);
        mTv_show_todo = (TextView) view.findViewById(R.id.tv_show_todo);
        mList = (XListView) view.findViewById(R.id.listview);
        mList.setOnItemClickListener(this);
        mList.setXListViewListener(this);
        mList.setPullRefreshEnable(true);
        adapter = new ToDoAdapter(getActivity());
        mList.setAdapter(adapter);
    }

    private void getAlreadyToDoData() {
        // The page is copied before the thread starts, so a later change to pageNo cannot alter
        // this request, and it travels back in arg1 so mHandler can tell which page answered.
        final int page = pageNo;
        new Thread(new Runnable() {
            @Override
            public void run() {
                App app = AppModule.getInstance().getApp("" + appid);
                // These early returns post no message, so REFRSH_STATE and LOAD_MORE stay as they
                // were set.
                if (app == null) return;
                if (TextUtils.isEmpty(app.getTodoListUrl())) return;
                ArrayList<ToDoListInfo> resultList = new ArrayList<ToDoListInfo>();
                int result_code = ToDoModule.getInstance().getTodoList(app.getTodoListUrl(), ToDoModule.ToDoDataType.ALREADY_TODO, page, pageSize, app.getAppCode(), resultList);
                // A zero result code means success: what=1 carries the filled list. Any other code
                // is sent as what=-1 with the code in obj.
                if (result_code == 0) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = page;
                    msg.obj = resultList;
                    mHandler.sendMessage(msg);
                } else {
                    Message msg = mHandler.obtainMessage();
                    msg.what = -1;
                    msg.arg1 = page;
                    msg.obj = result_code;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();

    }

    private void initListener() {
        refresh_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                REFRSH_STATE = true;
                getAlreadyToDoData();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header
        if (position == 0) return;
        // The adapter has no header row, so the list position is shifted down by one.
        ToDoListInfo item = (ToDoListInfo) adapter.getItem(position - 1);
        Map<String, String> callArgs = new HashMap<String, String>();
        Map<String, Object> args = new HashMap<String, Object>();
        if (args != null) {
            Iterator<String> keys = args.keySet().iterator();
            while (keys.hasNext()) {
                String k = keys.next();
                String v = String.valueOf(args.get(k));
                callArgs.put(k, v);
            }
        }
        // Besides the item's URL, the app is opened with "__startType" set to "2".
        callArgs.put("__startType", String.valueOf(2));
        //调用Was
        Was.getInstance().loadApp("" + appid, item.url, callArgs);

    }

    @Override
    public void onRefresh() {
        Log.e("ToDoFragment", "onRefresh");
        REFRSH_STATE = true;
        pageNo = 1;
        // The posted runnable fetches page 1 whether or not a load-more is pending. onLoad stops
        // the pull indicators at once, before the reply arrives.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // A refresh posted while a load-more is pending takes its place.
                if (!LOAD_MORE) {
                    getAlreadyToDoData();
                    onLoad();
                } else {
                    LOAD_MORE = false;
                    getAlreadyToDoData();
                    onLoad();
                }
            }
        }, 0);
    }

    @Override
    public void onLoadMore() {
        LOAD_MORE = true;
        pageNo++;
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // If a refresh is pending, the page increment is undone instead of fetched, e.g.
                // pageNo 1 goes to 2 and back to 1.
                if (!REFRSH_STATE) {
                    getAlreadyToDoData();
                    onLoad();
                } else {
                    LOAD_MORE = false;
                    pageNo--;
                    onLoad();
                }
            }
        }, 0);
    }

    private void onLoad() {
        mList.stopRefresh();
        mList.stopLoadMore();
        long currentTimeMillis = System.currentTimeMillis();
        // The refresh time shown on the list is the moment the indicators stop, formatted as
        // "yyyy-MM-dd HH:mm:ss".
        mList.setRefreshTime(getFormatedDateTime("yyyy-MM-dd HH:mm:ss", currentTimeMillis));
    }

    private boolean isLastPage(ArrayList<ToDoListInfo> resultList) {

        // An empty result also counts as the last page, since containsAll on an empty list is
        // true.
        return todoListInfoCache.containsAll(resultList);

    }

    public static String getFormatedDateTime(String pattern, long dateTime) {
        // A new formatter is built on each call, using the default locale.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new Date(dateTime + 0));
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // While a refresh is pending, the answer of a load-more asked before it is dropped:
            // only the refresh's first page replaces the list.
            if (REFRSH_STATE && msg.arg1 != 1) {
                return;
            }
            switch (msg.what) {
                case -1:
                    onLoad();
                    // A failed load-more decrements pageNo so that the next attempt asks for the
                    // same page again.
                    if (LOAD_MORE && !REFRSH_STATE) {
                        LOAD_MORE = false;
                        pageNo--;
                    } else if (REFRSH_STATE) {
                        REFRSH_STATE = false;
                    }
                    if (todoListInfoCache.size() > 0) {
                        ToDoMainActivity todo = (ToDoMainActivity) getActivity();
                        try {
                            todo.setErrorMessage(getActivity().getResources().getString(R.string.m02_net_connect_timeout));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (todoListInfoCache.isEmpty()) {
                        refresh_layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    onLoad();
                    ArrayList<ToDoListInfo> resultList = (ArrayList<ToDoListInfo>) msg.obj;

                    // A reply that arrives with neither flag set, such as a second page-1 answer
                    // after both onCreateView and onResume fetched, only stops the indicators.
                    if (LOAD_MORE && !REFRSH_STATE) {
                        LOAD_MORE = false;
                        // When every returned item is already cached, a toast reports the end and
                        // nothing is appended.
                        if (isLastPage(resultList)) {
                            try {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.m02_todo_data_load_end), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        } else {
                            todoListInfoCache.addAll(resultList);
                            adapter.loadMoreData(resultList);
                            adapter.notifyDataSetChanged();
                        }
                    } else if (REFRSH_STATE) {
                        REFRSH_STATE = false;
                        onLoad();
                        todoListInfoCache.clear();
                        if (resultList.size() > 0) {
                            Log.e("SSSS", "" + resultList.size());

                            refresh_layout.setVisibility(View.GONE);
                            no_todo_layout.setVisibility(View.GONE);
                            todoListInfoCache.addAll(resultList);
                            adapter.setNewListData(resultList);
                            // Must follow the cache refill, because it compares the cache size
                            // with pageSize.
                            isShowLoadMoreView();
                            adapter.notifyDataSetChanged();
                        } else {
                            try {
                                mTv_show_todo.setVisibility(View.VISIBLE);
                                mTv_show_todo.setText(getActivity().getResources().getString(R.string.m02_no_todo_with_you));
                                mTv_show_todo.setTextColor(Color.parseColor("#999999"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Clears any rows left from an earlier load, since resultList is empty
                            // here.
                            adapter.setNewListData(resultList);
                            no_todo_layout.setVisibility(View.VISIBLE);
                            no_todo_layout.setVisibility(View.VISIBLE);
                            mIv_refresh.setClickable(false);

                        }
                    }
                    break;

                default:
                    break;
            }
        };
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so the list is refetched whenever the fragment returns
        // to the foreground.
        REFRSH_STATE = true;
        pageNo = 1;
        getAlreadyToDoData();
    }

    private void isShowLoadMoreView() {
        Log.e("AlreadyToDoFragment", "todoListInfoCache.size() =" + todoListInfoCache.size());
        // A first page shorter than a full page means there is nothing more to fetch, e.g. 12 rows
        // < 20 disables pull-to-load, while 20 enables it.
        if (todoListInfoCache.size() < pageSize) {
            mList.setPullLoadEnable(false);
        } else {
            mList.setPullLoadEnable(true);
        }
    }
}
