/*
 * Lets the user pick a place to send as a chat location, using a map centred on the device fix, a
 * list of nearby places and a keyword search box. The first location fix centres the map, drops a
 * marker and starts a nearby search; dragging the map, the current-position button or picking a
 * keyword result each start a new nearby search around that point. Every search goes through
 * autoSearchNeayBy on a worker thread, and its results return through one of two PoiSearch
 * listeners. Those listeners post message 0 (nearby) or 1 (keyword) to mHandler, which updates the
 * lists on the main thread. The fields pageNum, lastPoiInfo, isSearch_UI and is_search_poilist are
 * shared by all these paths. Confirming returns the chosen PoiInfo under the extra key "location"
 * with RESULT_OK.
 */
package com.lorretec.eweixin.portalUI.chat.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.DotOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiAddrInfo;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.jrmf360.rplib.R;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.ActionStats.SceneAction;
import com.lorretec.easymi.engine.stats.ActionStats.SceneType;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.todo.xlistview.XListView;
import com.lorretec.eweixin.portalUI.todo.xlistview.XListView.IXListViewListener;
import com.lorretec.eweixin.portalUIPad.setting.utils.CustemToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IXListViewListener so that pulling the list past its end calls onLoadMore for the
 * next page of the current kind of search.
 */
public class ChatLocationMsgActivity extends TitleManageActivity implements
		IXListViewListener {

	//引用附近地点：
	MapView mMapView;
	BaiduMap mBaiduMap;
	/**
	 * Backs mAutoAdapter with the nearby places. It is cleared before each search around a new
	 * center, and the send button reads the default row from it.
	 */
	List<PoiInfo> mInfoList;
	/**
	 * Handed to mSearchAdapter both when it is created and on every text change, so the keyword
	 * list always starts from this same list object.
	 */
	List<PoiInfo> mInfoList_search;
	List<PoiAddrInfo> mPoiInfoList;
    ProgressBar mLoadBar;
    BDLocation mCurrentLoaction;
    private ImageView mIv_centerPosition;
    private ImageView mIvCurrentPosition;
    ImageView mSelectImg;
    PoiInfo mCurentInfo;
    /**
     * Set only on the first fix, together with mCurrentLoaction. Keyword searches and the
     * current-position button keep using that first fix while later fixes arrive; before any fix
     * both values are still 0.0.
     */
    double mCurrentLantitude;
    double mCurrentLongitude;
    private IOSLoadingView progressBar;
	
	XListView mListView;	
	LocationClient mLocationClient = null;
	MyBDLocationListner mListner = null;
	public static final int RESULT_CODE = 666;
	Marker markerA = null;
	boolean isFirstLoc = true; //是否是第一次定位
	/**
	 * Screen point of the map center, captured once in initmap; the touch listener does nothing
	 * while it is null.
	 */
	Point mCenterPoint = null;
	LatLng mLoactionLatLng;
	private PoiNearbySearchOption autooption;
	/**
	 * Center of the last keyword-less search, so that loading more nearby places continues around
	 * the point the list was built for.
	 */
	private LatLng mNearbyCenter;
	GeoCoder mGeoCoder = null;
	/**
	 * Latest text of the search box, kept so onLoadMore can request the next page of the same
	 * keyword.
	 */
	private String search_key;
	private PlaceListAdapter mAutoAdapter;
	private SearchPlaceListAdapter mSearchAdapter;
    private Button cancalSearchButton;
    private LinearLayout titlebar;
    private LinearLayout loading_frame;
    private boolean is_location_SUCC = false;
    
    /**
     * Set by onLoadMore and cleared by message 0, which then appends the page instead of replacing
     * the list.
     */
    private boolean loadMore_state = false;
   
    private RelativeLayout list_loading_frame;
    
    private RelativeLayout map_layout;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();	
		
		// initmap must run before initView: it inflates the layout and finds progressBar, and
		// initView looks up views and sets progressBar's visibility.
		initmap();			
		initView();
		
	}
	/**
	 * Also read by onLoadMore to choose between the next keyword page and the next nearby page.
	 */
	private boolean isSearch_UI = false; //是否是在搜索的UI 假如是的话就不用刷新列表
	/**
	 * The list view gets no adapter in initView; the first message 0 attaches mAutoAdapter and
	 * clears this flag.
	 */
	private boolean first_poi_search = true; //第一次刷新 标记  假如是第一次那么就设置给listview
	/**
	 * autoPoiListener drops nearby results while this is true, so results from a stale nearby
	 * search cannot replace the list once a keyword search has started.
	 */
	private boolean is_search_poilist = false; //是否已经在搜索列表的标记，按关键字搜索时变成true，按中心点搜索附近时设置false
	
	/**
	 * Zero-based result page, reset to 0 for each new center or keyword and increased by
	 * onLoadMore; the search thread reads it when it runs.
	 */
	private int pageNum = 0;
	private LinearLayout shadowLayer;
	private void initmap() {
		
		// The map SDK is initialized before setContentView inflates the layout that holds the
		// MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.kk_chat_map_activity);		
		
		mMapView = (MapView)findViewById(R.id.bmapView);
		//设置缩放控件不显示
		mMapView.showZoomControls(false);
		//设置缩放级别
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(18f);
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapStatus(msu);		
		currentMode = LocationMode.FOLLOWING;	
		
		mBaiduMap.setOnMapTouchListener(touchListener);	
		
		mInfoList=new ArrayList<PoiInfo>();
		mInfoList_search= new ArrayList<PoiInfo>();
		
		// Both values are taken before any fix moves the map; the touch listener later converts
		// this screen point back to coordinates.
		mCenterPoint = mBaiduMap.getMapStatus().targetScreen;
		mLoactionLatLng=mBaiduMap.getMapStatus().target;
		
		// Must be enabled for the MyLocationData set by the location listener and the
		// current-position button to be drawn.
		mBaiduMap.setMyLocationEnabled(true);
		mLocationClient = new LocationClient(this);
		mListner = new MyBDLocationListner();
		mLocationClient.registerLocationListener(mListner);
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		option.setLocationNotify(false);
		option.setOpenGps(true);
		option.setIsNeedLocationDescribe(true); 
		option.setIsNeedLocationPoiList(true); 
		option.setIgnoreKillProcess(false); 
		option.SetIgnoreCacheException(false);					
		option.setEnableSimulateGps(false); 
		// Fixes use the same bd09ll coordinate type as the map, so they can be placed on it and
		// searched around without conversion.
		option.setCoorType("bd09ll");
		// A fix is requested every 1000 ms, so onReceiveLocation runs about once a second for as
		// long as the client runs. It is stopped from onKeyDown on back and in onDestroy.
		option.setScanSpan(1000);
		option.setAddrType("all");
		mLocationClient.setLocOption(option);		
		
		// From here on, fixes arrive at MyBDLocationListner.onReceiveLocation.
		mLocationClient.start();
		
		
		// Each kind of search gets its own PoiSearch, so a nearby result and a keyword result can
		// never reach each other's listener.
		mPoiSearch = PoiSearch.newInstance();
		mManualPoiSearch = PoiSearch.newInstance();
		mManualPoiSearch.setOnGetPoiSearchResultListener(ManualpoiListener);
		mPoiSearch.setOnGetPoiSearchResultListener(autoPoiListener);	
		
		progressBar = (IOSLoadingView) findViewById(R.id.progress_bar);	
	}
	
	private EditText searchText;
	private void initView() {
		
		searchText = (EditText) findViewById(com.elnovex.eink.R.id.edit_text);
		cancalSearchButton = (Button) findViewById(R.id.button_cancel);		
		cancalSearchButton.setVisibility(View.GONE);
		shadowLayer = (LinearLayout) findViewById(R.id.shadowLayer);
		shadowLayer.setVisibility(View.GONE);
		
		titlebar = (LinearLayout) findViewById(R.id.title_layout);
		
		loading_frame = (LinearLayout) findViewById(R.id.loading_frame);
		
		map_layout = (RelativeLayout) findViewById(R.id.map_layout);
		list_loading_frame = (RelativeLayout) findViewById(R.id.list_loading_frame);
		
		// The map and the loading frame stay visible until the first message 0 hides the spinner
		// and frame.
		map_layout.setVisibility(View.VISIBLE);
		list_loading_frame.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		
		// Leaves keyword mode: it restores the nearby adapter and its click listener, hides the
		// keyboard and drops focus.
		cancalSearchButton.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				isSearch_UI = false;
				
				ActionStats stats = new ActionStats(SceneType.CONTACT,
						SceneAction.SEARCH, "", "");
				StatsManager.writeActionStats(stats); // 点击操作埋点
				
				searchText.setText("");  
											
				mListView.setVisibility(View.VISIBLE);				
				
				// If no nearby list was ever loaded but a first fix exists, a nearby search around
				// that fix is started so the list is not left empty.
				if(mInfoList.size()==0&&mCurrentLoaction!=null){
					
					LatLng ll = new LatLng(mCurrentLoaction.getLatitude(),
							mCurrentLoaction.getLongitude());
					autoSearchNeayBy(ll,null);
				}				
				
				mListView.setAdapter(mAutoAdapter);
				mListView.setOnItemClickListener(null);
				mListView.setOnItemClickListener(itemClickListener);

				shadowLayer.setVisibility(View.GONE);
				
				//隐藏软键盘
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				
				// Losing focus runs the else branch of the focus listener, which restores the
				// title bar and the map.
				searchText.clearFocus();
			}
		});
 		
 		// Focus alone switches the screen chrome: gaining it shows the shadow and cancel button
 		// and hides the title bar; losing it reverses this.
 		searchText.setOnFocusChangeListener(new OnFocusChangeListener() {			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {				
				if(hasFocus)//获取焦点
				{
					isSearch_UI = true;
					
					shadowLayer.setVisibility(View.VISIBLE);
					cancalSearchButton.setVisibility(View.VISIBLE);
					
					titlebar.setVisibility(View.GONE);
				}else{//失去焦点
					
					isSearch_UI = false;
					
					shadowLayer.setVisibility(View.GONE);
					cancalSearchButton.setVisibility(View.GONE);
					
					titlebar.setVisibility(View.VISIBLE);	
					
					map_layout.setVisibility(View.VISIBLE);
					
					mAutoAdapter.notifyDataSetChanged();
									
				}				
			}
		});
				
		//添加监听  根据输入来搜索  把list适配为search搜索的情况
		searchText.addTextChangedListener(new TextWatcher() {			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {				
				
				String str = s.toString();				
			    search_key = str;			 
				
				// Empty text starts no search; the search adapter is only reset to
				// mInfoList_search.
				if("".equals(str)){					
					
					//适配器设置为 未搜索的状态
					if(mSearchAdapter!=null){
						mSearchAdapter.setData(mInfoList_search);
					}			
					
					if(searchText.hasFocus()){//获取焦点
						shadowLayer.setVisibility(View.VISIBLE);
					}
					
				}else{ //有文本的输入 就按关键字搜索
					
					shadowLayer.setVisibility(View.VISIBLE);
						
					// A new keyword always starts again at the first page.
					pageNum = 0;
					
					isSearch_UI = true;
							
					LatLng latlng = new LatLng(mCurrentLantitude, mCurrentLongitude);
					
					// The search adapter is created lazily, on the first non-empty text.
					if(mSearchAdapter==null){
						mSearchAdapter = new SearchPlaceListAdapter(ChatLocationMsgActivity.this,mInfoList_search);						
					}else{
						mSearchAdapter.setData(mInfoList_search);
					}				
					
					mListView.setVisibility(View.VISIBLE);
			        mListView.setAdapter(mSearchAdapter);
			        	
			        mListView.setOnItemClickListener(null);
					mListView.setOnItemClickListener(searchItemClickListener);					
					
					// Every keystroke that leaves non-empty text starts another keyword search
					// around the first fix.
					autoSearchNeayBy(latlng,searchText.getText().toString());								
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {				
				
			}
		});
		
		
 		//设置点击软键盘的搜索按钮的触发事件
 		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
 			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the IME search action is consumed here; it hides the keyboard and searches
				// again with the current text if that text is not empty.
				if (actionId == EditorInfo.IME_ACTION_SEARCH)
				{
					//叫软键盘消失
					InputMethodManager imm = (InputMethodManager)searchText.getContext()
								    .getSystemService(Context.INPUT_METHOD_SERVICE);		    
							imm.hideSoftInputFromWindow(getCurrentFocus()
									.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					
					//点击软键盘的法大镜按钮
					LatLng latlng = new LatLng(mCurrentLantitude, mCurrentLongitude);
					if(!TextUtils.isEmpty(searchText.getText().toString())){
						search_key = searchText.getText().toString();
						Log.e("bdmap", "点击了，键盘搜索键");
						autoSearchNeayBy(latlng,searchText.getText().toString());	
					}				
					
					return true;
				}else{
					return false;
				}				
			}
		});
 		
 		// The empty click listener makes the shadow layer clickable, so taps on it are consumed
 		// and do not reach the map or list underneath.
 		shadowLayer.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//什么都不做
				
			}
		});
		
		//发送位置
		TextView  mTv_send = (TextView) findViewById(R.id.plus_icon);	
		// The plus_icon view of the title bar is reused as the confirm button that sends the
		// location.
		mTv_send.setBackground(null);
		mTv_send.setVisibility(View.VISIBLE);
		mTv_send.setText(getResources().getString(R.string.m02_sure));
		
		//返回
		TextView  mTv_back= (TextView) findViewById(R.id.back);	
		//位置
		TextView  mTv_title= (TextView) findViewById(R.id.title);	
		mTv_title.setText(getResources().getString(R.string.m02_location));
		
		mListView = (XListView) findViewById(R.id.list_view);
		mListView.setOnItemClickListener(itemClickListener);
		
		mAutoAdapter = new PlaceListAdapter(this, mInfoList);
		mAutoAdapter.setNotifyTip(0);
		
		// Loading more stays off until the first results arrive; pull-to-refresh stays off, so
		// onRefresh is never reached through a pull.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(false);
		mListView.setFocusable(true);	
		mListView.setXListViewListener(this);
		
		mIv_centerPosition = (ImageView) findViewById(R.id.center_position);
		mIvCurrentPosition = (ImageView) findViewById(R.id.current_position);	
		
		// Recentres on the first fix and rebuilds the nearby list from scratch.
		mIvCurrentPosition.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {				
				
				if (mCurrentLoaction == null) {
					Toast.makeText(ChatLocationMsgActivity.this,"定位失败",1000).show();					
				} else {
					
					//把地图动画到当前的位置
					list_loading_frame.setVisibility(View.VISIBLE);
					progressBar.setVisibility(View.VISIBLE);					
					
					// The accuracy circle uses the fix radius, and the direction is fixed at 100.
					MyLocationData locData = new MyLocationData.Builder()
						.accuracy(mCurrentLoaction.getRadius()) // 此处设置开发者获取到的方向信息，顺时针0-360
						.direction(100).latitude(mCurrentLoaction.getLatitude())
						.longitude(mCurrentLoaction.getLongitude()).build();
					mBaiduMap.setMyLocationData(locData);
					latitude =  mCurrentLoaction.getLatitude();
					longitude = mCurrentLoaction.getLongitude();
					Log.e("bdmap", "bdmap:  llA经度 :"+longitude+"  llA纬度: "+latitude);		
					
					LatLng ll = new LatLng(mCurrentLoaction.getLatitude(),
							mCurrentLoaction.getLongitude());
					MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
					mBaiduMap.animateMapStatus(msu);										
				
					
					// Resets before searching: load-more off, list emptied, page 0, default row 0
					// and no tapped place, so send falls back to the first new row.
					mListView.setPullLoadEnable(false);
					mInfoList.clear();
									
					pageNum = 0;
					if(mAutoAdapter!= null){
						mAutoAdapter.setNotifyTip(0);						
					}
					lastPoiInfo = null;
					autoSearchNeayBy(ll,null);						
				}				
			}			
		});
		
		// Without a network the hint is shown, and the loading frame stays up with its spinner
		// hidden.
		if(!NetworkUtil.CheckNetWork(this)){
			CustemToast.showToast(this,getResources().getString(R.string.m02_send_location_hit));
			list_loading_frame.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);			
		}
		
		//点击返回键
		mTv_back.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {					
				// Back from the title bar finishes without setting a result.
				ChatLocationMsgActivity.this.finish();
			}
		});
		
		//点击确定发送位置
		mTv_send.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				
				// If the user tapped no row since the list last started over, the row highlighted
				// in the adapter (row 0 by default) is sent instead. With no rows and nothing
				// tapped, a hint is shown and the activity stays open.
				if(lastPoiInfo == null){				
					
					int pos = -1;
					if(null != mAutoAdapter) {
						pos = mAutoAdapter.getNotifyTip();	
					}
					
					if(mInfoList!=null&&mInfoList.size()>0){
						// Example: after a new nearby search the tip is 0, so sending without a
						// tap returns the first place in mInfoList.
						lastPoiInfo = (PoiInfo) mInfoList.get(pos);
					}					
				}					
				
				if(lastPoiInfo == null){
					CustemToast.showToast(ChatLocationMsgActivity.this,getResources().getString(R.string.m02_send_location_hit));
				}else{
					Intent intent = new Intent();  							
					Bundle bundle=new Bundle();  
					// The caller receives the chosen PoiInfo as a Parcelable under the key
					// "location".
					bundle.putParcelable("location", lastPoiInfo);  
					intent.putExtras(bundle); 
						
					ChatLocationMsgActivity.this.setResult(RESULT_OK, intent);
					ChatLocationMsgActivity.this.finish();
				}				
			}
		});
		
	}
	
	/**
	 * Only logs, since pull-to-refresh is disabled in initView.
	 */
	@Override
    public void onRefresh() {
        Log.e("bdmap", "下啦刷新");
	}

    /**
     * Example: after the first page (pageNum 0, places 1 to 20), the first load-more requests
     * pageNum 1, which holds places 21 to 40.
     */
    @Override
    public void onLoadMore() {       
        loadMore_state = true;
        
        Log.e("bdmap", "加载更多 autooption:"+autooption.mKeyword+" "+autooption.mPageCapacity+" autooption:"+
        autooption.mPageNum+"isSearch :"+isSearch_UI);
        
        // Keyword pages are requested around the first-fix coordinates; nearby pages around the
        // center of the last nearby search.
        LatLng latlug = new LatLng(mCurrentLantitude, mCurrentLongitude);
                
        pageNum++;     
        
        if(isSearch_UI){//搜索情况下
        	if(latlug!=null){
        	    autoSearchNeayBy(latlug, search_key); 
            }
        }else{
        	if(latlug!=null){
        		autoSearchNeayBy(mNearbyCenter != null ? mNearbyCenter : latlug, null); 
            }
        }
    }
    
    LatLng lastLatLng;
    /**
     * The place that send returns; null means nothing was tapped since the list last started over,
     * and send then uses the default row.
     */
    PoiInfo lastPoiInfo;
    /**
     * The last fix that was handled, used to skip later fixes that have exactly the same
     * coordinates.
     */
    BDLocation lastLoaction;
	/**
	 * Removes every overlay from the map, then draws a red dot of radius 20 at the given point.
	 */
	private void showDotOverLay(double latitude, double longitude) {
		mBaiduMap.clear();
		LatLng hmpos = new LatLng(latitude, longitude);
		
		DotOptions dotOption = new DotOptions();
		dotOption.center(hmpos).color(Color.RED).radius(20);
		mBaiduMap.addOverlay(dotOption);
	}

	/**
	 * Created on the main thread, so list and view updates posted from the search listeners run
	 * there. Message 0 carries nearby places and message 1 carries keyword results.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			
			Log.e("bdmap", "msg.what :"+msg.what);
			Log.e("bdmap", "loadMore_state :"+loadMore_state);
			Log.e("bdmap", "first_poi_search :"+first_poi_search);
			Log.e("bdmap","is_search_poilist 搜索数据的标记:"+ is_search_poilist);
			
			
			List<PoiInfo> poi_List= null;
			
			switch (msg.what) {			
			case 0://回调拿到地点集合
				
                // The list is never empty here, because the listeners post only non-empty results.
                poi_List= (List<PoiInfo>) msg.obj;
            	Log.e("bdmap", " poi_List.size(): "+poi_List.size());
				
				map_layout.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
				list_loading_frame.setVisibility(View.GONE);
				shadowLayer.setVisibility(View.GONE);
				
				// The page is appended when it answers onLoadMore (and the flag is cleared),
				// otherwise the list is replaced; a null adapter is only recreated.
				if(mAutoAdapter==null){
					mAutoAdapter = new PlaceListAdapter(ChatLocationMsgActivity.this,mInfoList);
				}else if(loadMore_state){//加载更多的情况下
					loadMore_state = false;
					mAutoAdapter.loadMoreData(poi_List);
				}else{
					mAutoAdapter.setData(poi_List);
				}			
				
				//设置adapter这种情况，只做一次
				if(first_poi_search){
					first_poi_search = false;
					 mListView.setAdapter(mAutoAdapter);
				}
				
				// Loading more is enabled only once a page has arrived; each new search disables
				// it again in autoSearchNeayBy.
				mListView.setPullLoadEnable(true);
                mAutoAdapter.notifyDataSetChanged();
				
				break;
			case 1://搜索的数据
				
				//假如用户输入有内容的时候，才显示地址列表	
				if(!TextUtils.isEmpty(searchText.getText().toString())){
					
					mListView.setVisibility(View.VISIBLE);
					mListView.setPullLoadEnable(true);
	                 
	                progressBar.setVisibility(View.GONE);
	                list_loading_frame.setVisibility(View.GONE);
	                shadowLayer.setVisibility(View.GONE);	
	                
	                // The map is hidden while keyword results are shown; losing focus on the
	                // search box makes it visible again.
	                map_layout.setVisibility(View.GONE);
	                
	                List<PoiInfo> search_list= (List<PoiInfo>) msg.obj;
					// First and later keyword pages both go through loadMoreData; there is no
					// separate replace path in this case.
					mSearchAdapter.loadMoreData(search_list);
					mSearchAdapter.notifyDataSetChanged();
					
					Log.e("bdmap", " search_list.size(): "+search_list.size());
					Log.e("bdmap", " mInfoList_search.size(): "+mInfoList_search.size());
				}
				
				break;

			default:
				break;
			}
		}
	};

	/**
	 * A drag or tap on the map rebuilds the nearby list around the new map center.
	 */
	BaiduMap.OnMapTouchListener touchListener = new BaiduMap.OnMapTouchListener() {
		@Override
		public void onTouch(MotionEvent event) {
			// Only ACTION_UP is handled, so a drag starts one search when the finger lifts rather
			// than one per move event.
			if (event.getAction() == MotionEvent.ACTION_UP && mCenterPoint != null) {
				//根据当前屏幕，搜索对应经纬度
				
				list_loading_frame.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.VISIBLE);
				
				LatLng currentLatLng = mBaiduMap.getProjection().fromScreenLocation(mCenterPoint);
				Log.e("bdmap", "currentLatLnglatitude: "+currentLatLng.latitude+" currentLatLng.longitude:"+currentLatLng.longitude);
				
				// The map status target is the point under the screen center, and the search is
				// centred there.
				mLoactionLatLng=mBaiduMap.getMapStatus().target;
				lastLatLng = mLoactionLatLng;
				
				if(mLoactionLatLng!=null){
					mListView.setPullLoadEnable(false);
					mInfoList.clear();
					
					pageNum = 0;
					autoSearchNeayBy(mLoactionLatLng,null);
				}
				
				// The list scrolls back to the top and the default row returns to 0.
				if(mAutoAdapter!=null){
					mAutoAdapter.setNotifyTip(0);
					mListView.setSelection(0);
				}				
				// Forgetting the tapped place makes send fall back to the first row of the new
				// list.
				lastPoiInfo = null;
			}
		}
	};

	private PoiSearch mPoiSearch;
	private PoiSearch mManualPoiSearch;
	
	//自动列表查询的监听
	OnGetPoiSearchResultListener autoPoiListener = new OnGetPoiSearchResultListener() {
		
		@Override			
		synchronized public void onGetPoiResult(PoiResult result) {
			
			if(result!=null){
				
				if(result.getAllPoi() != null && result.getAllPoi().size() > 0) {
					
					Log.e("bdmap","  isSearch_UI:"+isSearch_UI);
					Log.e("bdmap","  is_search_poilist:"+is_search_poilist);
					Log.e("bdmap","  autoPoiListener:"+autoPoiListener);
					
					if(loadMore_state) {
						
							
					}
						
					// While the search box has focus, nearby results are dropped so they cannot
					// replace the keyword list.
					if(!searchText.hasFocus()){//没获取焦点，说明不是在搜索状态
							if(!is_search_poilist){
								
								Message msg=new Message();
								msg.obj=result.getAllPoi();
								msg.what=0;					
								mHandler.sendMessage(msg);	
							}												
							
					}
						
				}else{
					
					progressBar.setVisibility(View.GONE);
					shadowLayer.setVisibility(View.GONE);
				}									
				
			}else{
				progressBar.setVisibility(View.GONE);
				shadowLayer.setVisibility(View.GONE);
			}						
		}	
		
		@Override
		public void onGetPoiDetailResult(PoiDetailResult arg0) {

		}		

		@Override
		public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {
		}
	};
	
	//搜索列表的监听
	OnGetPoiSearchResultListener ManualpoiListener = new OnGetPoiSearchResultListener() {

		@Override			
		synchronized public void onGetPoiResult(PoiResult result) {
			
			if(result!=null){
				
				if(result.getAllPoi() != null && result.getAllPoi().size() > 0) {
					
					Log.e("bdmap","  isSearch_UI:"+isSearch_UI);
					Log.e("bdmap","  is_search_poilist:"+is_search_poilist);
					Log.e("bdmap","  ManualpoiListener:"+ManualpoiListener);
					
						Message msg=new Message();
						msg.obj=result.getAllPoi();
						msg.what=1;					
						mHandler.sendMessage(msg);					
				}
			}		
						
		}
		
		@Override
		public void onGetPoiDetailResult(PoiDetailResult arg0) {

		}		

		@Override
		public void onGetPoiIndoorResult(PoiIndoorResult indoorResult) {
		}
	};

	/**
	 * Starts a nearby POI search on a new thread. A null or empty keyword searches with a fixed
	 * default keyword and routes results to autoPoiListener (message 0). Any other keyword routes
	 * them to ManualpoiListener (message 1). Each kind uses its own PoiSearch, so results reach
	 * the listener of the kind of search that asked for them.
	 */
	private synchronized void autoSearchNeayBy(final LatLng latlug,
			final String keyword) {
		
		// Load-more stays off while a search runs; message 0 or 1 turns it back on.
		mListView.setPullLoadEnable(false);
		if(TextUtils.isEmpty(keyword)){
			// Only keyword-less searches move the nearby center, so paging a keyword search leaves
			// the nearby paging point unchanged.
			mNearbyCenter = latlug;
		}
		
		
		
		new Thread(new Runnable() {			
			 
			@Override
			public void run() {			
				// The option and pageNum are read when the thread runs, not when the search is
				// started. A pageNum change in between is therefore picked up. Each page holds 20
				// results within 1000 m, nearest first; pageNum 0 is the first page and pageNum 2
				// is the third.
				PoiNearbySearchOption option = new PoiNearbySearchOption();	
				
				option.sortType(PoiSortType.distance_from_near_to_far);
				option.location(latlug);				
				option.radius(1000);
				option.pageCapacity(20);
				option.pageNum(pageNum);
				// Kept only so onLoadMore can log the last request.
				autooption = option;
				
				String realkeyword;
				if(TextUtils.isEmpty(keyword)) {
					mPoiSearch.setOnGetPoiSearchResultListener(autoPoiListener);
					// The flag is set when the thread runs, just before the request is sent; a
					// keyword search started later sets it back to true.
					is_search_poilist=false;
					realkeyword = "写字楼";
					option.keyword(realkeyword);
					// searchNearby returns at once; the result later reaches autoPoiListener.
					mPoiSearch.searchNearby(option);
				}else{
					
					is_search_poilist = true;
										
					realkeyword = keyword;	
					mManualPoiSearch.setOnGetPoiSearchResultListener(ManualpoiListener);
					option.keyword(realkeyword);
					mManualPoiSearch.searchNearby(option);									
					
				}							
			}
		}).start();
	}

	// 用户搜索请求
	private void useractiveSearchNeayBy(final LatLng latlng,
			final String keyword) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				PoiNearbySearchOption option = null;
				
				Log.e("bdmap", "keyword: "+keyword);
				
				if (!TextUtils.isEmpty(keyword)) {
					option = new PoiNearbySearchOption();
					option.keyword(keyword);
					option.sortType(PoiSortType.distance_from_near_to_far);
					option.location(latlng);
					option.radius(1000000);  //假如是用户搜，表示附近范围会大点
					option.pageCapacity(20);
					option.pageNum(pageNum);
					mPoiSearch.searchNearby(option);
				}
			}
		}).start();
	}	

	/**
	 * Selecting a nearby row only records it and animates the map there; animateMapStatus is not a
	 * touch, so no new nearby search starts and the list stays as it is.
	 */
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, final View view,final int position, long id) {			
			Log.e("bdmap", " position:"+ position);
			
			mAutoAdapter.setNotifyTip(position-1);
			
			PoiInfo info = (PoiInfo) mAutoAdapter.getItem(position);
			LatLng la = info.location;					
			lastLatLng = la;
			// This row is now the one send will return.
			lastPoiInfo = info;
			
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(la);
			mBaiduMap.animateMapStatus(u); // 跳转动画
		}
	};

	/**
	 * Picking a keyword result switches back to the nearby list, centres the map on the place and
	 * rebuilds the nearby list around it.
	 */
	AdapterView.OnItemClickListener searchItemClickListener = new AdapterView.OnItemClickListener() {
		
		public void onItemClick(AdapterView<?> parent, final View view,final int position, long id) {
			
			list_loading_frame.setVisibility(View.VISIBLE);		
			progressBar.setVisibility(View.VISIBLE);
			
			mListView.setAdapter(mAutoAdapter);
			mAutoAdapter.setNotifyTip(0);			
			
			mListView.setOnItemClickListener(null); 
			mListView.setOnItemClickListener(itemClickListener);
			
			shadowLayer.setVisibility(View.GONE);
			
			//隐藏软键盘
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			
			// Focus must be gone before the nearby results arrive, because autoPoiListener drops
			// them while the search box is focused; losing focus also restores the map and title
			// bar.
			searchText.clearFocus();
			
			List<PoiInfo> infoList = mSearchAdapter.getInfoList();
			
			Log.e("bdmap", " infoList.size(): "+infoList.size());
			
			PoiInfo info  = (PoiInfo) mSearchAdapter.getItem(position);
			LatLng la = info.location;									
			lastLatLng = la;
			// lastPoiInfo is not reset by the nearby search that follows, so send still returns
			// this picked place.
			lastPoiInfo = info;
			
			//把地图动画到选中的位置
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(la);	
			mBaiduMap.animateMapStatus(u); //跳转动画
			
			// The nearby list is emptied and paging restarts at 0 before searching around the
			// picked place.
			mInfoList.clear();
			
            pageNum = 0;			
			autoSearchNeayBy(la,null);
		}
	};

	private MapStatusUpdate u;
	private double latitude;
	private double longitude;

	private LocationMode currentMode;

	// 显示一个自定义位置
	private void showOverLay(double latitude, double longitude) {

		LatLng hmpos = new LatLng(latitude, longitude);
		BitmapDescriptor bitDescr = BitmapDescriptorFactory
				.fromResource(R.drawable.show_location_icon);

		OverlayOptions optionA = null;
		
		int z_index = 9;

		// 构建MarkerOptions，用于在地图上添加Marker
		MarkerOptions option = new MarkerOptions()
				.position(hmpos).icon(bitDescr).zIndex(z_index)
				.draggable(false);
		
		optionA = option;
		//显示
		mBaiduMap.addOverlay(optionA);

	}
	
	
	// 百度地图SDK接收定位的监听
	private class MyBDLocationListner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {

			// A null fix, or a fix after the map view is gone, only shows the hint.
			if (location == null || mMapView == null) {
				CustemToast.showToast(ChatLocationMsgActivity.this,getResources().getString(R.string.m02_send_location_hit));				
				return;
			}

			//位置没有变化时不处理
			if(lastLoaction!=null){				
				// Example: two fixes both at exactly the same latitude and longitude are one
				// position, and the second one is ignored.
				if(lastLoaction.getLatitude()==location.getLatitude()&&lastLoaction.getLongitude()==location.getLongitude()){				
					return;
				}
			}			
			
			lastLoaction = location;
			
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius()).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			mBaiduMap.setMyLocationData(locData);//设置我的位置
			latitude = location.getLatitude();
			longitude = location.getLongitude();
						
			// Later fixes update only the drawn location; the map view and the list stay where the
			// user left them.
			if (isFirstLoc) {

				// The marker is placed at the fix itself.
				LatLng target = mBaiduMap.getMapStatus().target;
				showOverLay(location.getLatitude(), location.getLongitude());
				
				mCurrentLoaction=location;
				mCurrentLantitude=location.getLatitude();
				mCurrentLongitude=location.getLongitude();

				isFirstLoc = false;
				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
				mBaiduMap.animateMapStatus(msu);
				
				LatLng latlug = new LatLng(location.getLatitude(),
						location.getLongitude());
				// The first nearby search of the screen, which the first message 0 attaches to the
				// list.
				autoSearchNeayBy(latlug,null);
			}
		}

		@Override
		public void onConnectHotSpotMessage(String arg0, int arg1) {
			
		}
	}
	
	
	/**
	 * The map view, the POI searches and the location client are released here.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mMapView != null) {
			mMapView.onDestroy();
		}

		if (mPoiSearch != null) {
			mPoiSearch.destroy();
		}
		if (mManualPoiSearch != null) {
			mManualPoiSearch.destroy();
		}
		if (mLocationClient != null) {
			// The listener is unregistered before the client is stopped.
			mLocationClient.unRegisterLocationListener(mListner);
			mLocationClient.stop();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The MapView must get the activity's lifecycle calls; the nearby list is redrawn when the
		// activity returns.
		mMapView.onResume();
		
		if(mAutoAdapter!=null){
			mAutoAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mMapView != null) {
			mMapView.onPause();
		}
	}		
	
	/**
	 * Back stops the location client and finishes the activity; false is returned for every key,
	 * back included.
	 */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if(mLocationClient!=null){
				mLocationClient.stop();
			}
			Log.d("stop", "定位关闭");
			this.finish();
		}
		return false;
	}
}
