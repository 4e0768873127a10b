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
import java.util.Map;

public class ToDoReadFragment extends Fragment implements
        XListView.IXListViewListener, AdapterView.OnItemClickListener {
    private XListView mList;

    private ToDoAdapter adapter;
    private RelativeLayout refresh_layout;
    private ImageView mIv_refresh;
    private RelativeLayout no_todo_layout;
    private TextView mTv_show_todo;
    /**
     * Holds every row currently shown, across all loaded pages; it is cleared only when a refresh
     * reply arrives.
     */
    private ArrayList<ToDoListInfo> todoListInfoCache = new ArrayList<ToDoListInfo>();
    /**
     * Counts pages from 1, and page 1 always means a full reload.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private boolean LOAD_MORE = false;
    private boolean REFRSH_STATE = false;
    private int appid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todo, container, false);

        init(view);

        // Set before the first fetch so that the handler treats the reply as a replacement of the
        // whole list.
        REFRSH_STATE = true;
        getToDoReadData();

        initListener();

        return view;
    }

    private void init(View view) {
        // The arguments bundle is required; the app id comes from the "Appid" key, and getInt
        // gives 0 when the key is absent.
        Bundle b = getArguments();
        appid = b.getInt("Appid");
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

    private void getToDoReadData() {
        // The page is copied now, so later changes to pageNo from onRefresh or onLoadMore do not
        // change which page this request asks for or reports in arg1.
        final int page = pageNo;
        new Thread(new Runnable() {
            @Override
            public void run() {
                App app = AppModule.getInstance().getApp(appid+"");
                // When the app is unknown or has no list url, no message is posted and both flags
                // keep their current values.
                if (app != null && !TextUtils.isEmpty(app.getTodoListUrl())) {
                    ArrayList<ToDoListInfo> resultList = new ArrayList<ToDoListInfo>();
                    int result_code = ToDoModule
                            .getInstance()
                            .getTodoList(app.getTodoListUrl(),ToDoModule.ToDoDataType.TODO_READ,page, pageSize, app.getAppCode(), resultList);
                    // A code of 0 means success. Any other code is posted as what -1, with the
                    // code in obj.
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
            }
        }).start();
    }
    private void initListener() {
    	refresh_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This is the retry view shown after a failed load with nothing cached.
                REFRSH_STATE = true;
                getToDoReadData();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Position 0 is skipped and the rest are shifted by one, so list positions run one ahead
        // of adapter indexes.
        if (position == 0) {
            return;
        }
        ToDoListInfo item = (ToDoListInfo) adapter.getItem(position - 1);
        Map<String, String> callArgs = new HashMap<String, String>();

        Map<String, Object> args = new HashMap<String, Object>();
        if (args != null) {
            for (String k : args.keySet()) {
                String v = String.valueOf(args.get(k));
                callArgs.put(k, v);
            }
        }
        
        callArgs.put("__startType", String.valueOf(2));
        
        // The row's url opens inside this fragment's app through Was.
        Was.getInstance().loadApp(appid+"", item.url, callArgs);
    }

    @Override
    public void onRefresh() {
        
        Log.e("ToDoReadFragment", "onRefresh, LOAD_MORE " + LOAD_MORE);
        // A refresh posted while a load-more is pending takes its place.
        REFRSH_STATE = true;
        pageNo = 1;
        // A zero delay runs the block after the current callback. onLoad right after the fetch
        // starts stops the pull indicator at once rather than when data arrives.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!LOAD_MORE) {
                    getToDoReadData();
                    onLoad();
                } else {
                    LOAD_MORE = false;
                    getToDoReadData();
                    onLoad();
                }
            }
        }, 0);
    }

    @Override
    public void onLoadMore() {
        
        Log.e("ToDoReadFragment", "onLoadMore,REFRSH_STATE " + REFRSH_STATE);
        // pageNo advances before the fetch and is restored if a pending refresh skips it.
        LOAD_MORE = true;
        pageNo++;
        // Example: pageNo goes from 2 to 3 here; if a refresh is pending, it returns to 2 and no
        // request is sent.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!REFRSH_STATE) {
                    getToDoReadData();
                    onLoad();
                } else {
                    LOAD_MORE = false;
                    pageNo--;
                }
            }
        }, 0);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 and replaces the list, so rows from earlier pages are
        // dropped.
        REFRSH_STATE = true;
        pageNo = 1;
        getToDoReadData();
    }


    private void onLoad() {
        // Stops both indicators together, because one call site can follow either a refresh or a
        // load-more.
        mList.stopRefresh();
        mList.stopLoadMore();
        long currentTimeMillis = System.currentTimeMillis();
        mList.setRefreshTime(getFormatedDateTime("yyyy-MM-dd HH:mm:ss",
                currentTimeMillis));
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
            case 1:
                onLoad();
                Log.e("DDDDDD", "成功");
                ArrayList<ToDoListInfo> resultList = (ArrayList<ToDoListInfo>) msg.obj;

                // Appending happens only when no refresh is pending. A reply that arrives with
                // neither flag set changes nothing except calling onLoad.
                if (LOAD_MORE && !REFRSH_STATE) {
                    LOAD_MORE = false;
                    // A page whose rows are all cached already, including an empty page, counts as
                    // the end: a toast is shown and nothing is appended.
                    if (isLastPage(resultList)) {
                        // getActivity is null once the fragment is detached; the catch stops that
                        // from ending the app.
                        try {
                            Toast.makeText(
                                    getActivity(),
                                    getActivity()
                                            .getResources()
                                            .getString(
                                                    R.string.m02_todo_data_load_end),
                                    Toast.LENGTH_SHORT).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        todoListInfoCache.addAll(resultList);
                        adapter.loadMoreData(resultList);
                        adapter.notifyDataSetChanged();
                    }
                } else if (REFRSH_STATE) {
                    REFRSH_STATE = false;
                    // A refresh reply replaces the list, so earlier pages leave both the cache and
                    // the adapter.
                    todoListInfoCache.clear();
                    if (resultList.size() > 0) {
                        refresh_layout.setVisibility(View.GONE);
                        no_todo_layout.setVisibility(View.GONE);
                        todoListInfoCache.addAll(resultList);
                        adapter.setNewListData(resultList);
                        // Load-more is turned on only when the first page is full: 20 rows enable
                        // it and 12 rows disable it.
                        isShowLoadMoreView();
                        adapter.notifyDataSetChanged();
                    }else{
                        try {
                            mTv_show_todo.setVisibility(View.VISIBLE);
							mTv_show_todo.setText(getActivity().getResources().getString(
							        R.string.m02_no_todo_read_with_you));
							mTv_show_todo.setTextColor(Color.parseColor("#999999"));
						} catch (Exception e1) {
							e1.printStackTrace();
						}
                        // An empty first page also clears the adapter, so old rows do not stay
                        // visible under the empty message.
                        adapter.setNewListData(resultList);
                        no_todo_layout.setVisibility(View.VISIBLE);
                        no_todo_layout.setVisibility(View.VISIBLE);
                        mIv_refresh.setClickable(false);
                    }
                }

                break;
            case -1:
                onLoad();
                Log.e("DDDDDD", "失败");
                // Only a failed load-more rolls the page back, for example from 3 to 2, so the
                // next load-more asks for the same page again.
                if (LOAD_MORE && !REFRSH_STATE) {
                    pageNo--;
                }
                LOAD_MORE = false;
                REFRSH_STATE = false;

                if (todoListInfoCache.size() > 0) {
                    ToDoMainActivity todo = (ToDoMainActivity) getActivity();
                    try {
                        todo.setErrorMessage(getActivity().getResources()
                                .getString(R.string.m02_net_connect_timeout));
					} catch (Exception e1) {
						e1.printStackTrace();
					}
                }
               
                // With nothing cached there is no list to keep, so the retry view takes its place.
                if(todoListInfoCache.isEmpty()){ // 显示重新加载的View
                    refresh_layout.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
            }
        };

    };

    private boolean isLastPage(ArrayList<ToDoListInfo> resultList) {

        return todoListInfoCache.containsAll(resultList);
    }

    public static String getFormatedDateTime(String pattern, long dateTime) {
        // Builds a new formatter on each call, using the default locale and time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(pattern);
        return sDateFormat.format(new Date(dateTime + 0));
    }
    
    private void isShowLoadMoreView() {
        // Compares the whole cache to one page, so a first page smaller than pageSize turns
        // load-more off.
        if (todoListInfoCache.size() < pageSize) {
            mList.setPullLoadEnable(false);
        } else {
            mList.setPullLoadEnable(true);
        }
    }
}
