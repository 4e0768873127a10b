/*
 * Shows one map location and offers to navigate there in an external map app or to forward it to
 * chosen contacts. The location comes either from a chat location message (JSON extra) or from a
 * plugin caller (address and coordinate-type extras). childOnCreate fixes the order of setup:
 * initData reads the target coordinates and converts them to BD-09, and initmap initializes the
 * SDK, inflates the layout and draws the marker. initMapType then fills the address labels and
 * wires the map-choice button, and initCurrentLoaction starts location updates whose first fix
 * becomes the route origin. Results reach the caller through loactionPluginBackInfo, and
 * forwarding runs on a worker thread that reports to innerHandler on the main thread.
 */
package com.lorretec.eweixin.portalUI.chat.map;

import KK.EContentType;
import KK.EMessageSessionType;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.jrmf360.rplib.R;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.util.PositionUtil;
import com.lorretec.easymi.was.plugin.location.Gps;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ShowMapDetailActivity extends TitleManageActivity
{
	//用于显示地图  
	private MapView mMapView; 
	BaiduMap mBaiduMap;  
	//经度  
	private double longitude;
	//纬度 
	private double latitude;

	/**
	 * Raw JSON of the chat location message. When it is null or empty, the screen was opened by a
	 * plugin caller, and initMapType shows the plugin address instead.
	 */
	private String contentJson;
	private String fromAddressPlugin;
	private String addressPlugin;
	/**
	 * Code for the coordinate system of latitude/longitude. initData overwrites this default with
	 * the intent extra, converts non-"2" values to BD-09 and then stores "2", so afterwards it
	 * holds "2" or null.
	 */
	private String coordinateTypePlugin = "2";


	private TextView mMapAddress;//消息体的地址
	private TextView mMapAddressDetail;//消息体的详细地址
	/**
	 * Destination name used in the navigation intents: either the message address followed
	 * directly by its title, or the plugin target address.
	 */
	private String address;//拼接在一起的地址
	private String addressDetail;
	/**
	 * Set to true when the package lookup for that app fails; a true flag hides that app's entry
	 * in the popup.
	 */
	private boolean isBaidu = false;
	private boolean isGaode = false;
	private boolean isTencent = false;
	private RelativeLayout mLayoutMapLocation;
	private LinearLayout mLayoutMapType;
	private LinearLayout mLayoutMapNoOther;
	private PopupWindow popWindow;
	private TextView mMapBaidu;
	private TextView mMapGaode;
	private TextView mMapTencent;
	/**
	 * Package names probed by isAppInstalled. Index 0 sets isGaode, index 1 sets isBaidu and index
	 * 2 sets isTencent, so the order of the adds below matters.
	 */
	private List<String> mListInfo = new ArrayList<String>();

	private LocationClient mLocationClient;
	private MyBDLocationListner mListner;
	/**
	 * Only the first location fix is stored; later callbacks are ignored.
	 */
	private boolean isFirstLoc = true;
	/**
	 * Route origin in bd09ll taken from the first fix; it stays 0.0 until that fix arrives.
	 */
	private double mCurrentLongitude;
	private double mCurrentLantitude;

	@Override
	protected void childOnCreate()
	{
		// initData must run first because initmap draws at latitude/longitude. initmap must
		// precede initMapType because it calls setContentView, which the findViewById calls there
		// depend on.
		super.childOnCreate();
		initData();
		initmap();
		initMapType();
		initCurrentLoaction();
	}

	public void initCurrentLoaction(){
		// The client reports bd09ll, the same system as the stored destination, so origin and
		// destination in the Baidu route intent agree. It runs until onDestroy or the back key
		// stops it.
		mLocationClient = new LocationClient(ShowMapDetailActivity.this);
		mListner=new MyBDLocationListner();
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
		option.setCoorType("bd09ll");
		// Requests a fix every 1000 ms; the listener keeps only the first one.
		option.setScanSpan(1000);
		option.setAddrType("all");
		mLocationClient.setLocOption(option);
		mLocationClient.start();
	}
	private void initMapType()
	{

		mLayoutMapLocation = (RelativeLayout) findViewById(R.id.map_location_view);

		Button mTypeMap = (Button) findViewById(R.id.btn_map_type);
		mMapAddress = (TextView) findViewById(R.id.map_address);
		mMapAddressDetail = (TextView) findViewById(R.id.map_address_detail);
		// Chat path: the message JSON supplies address and title. On a JSONException the stack
		// trace is printed and the labels keep whatever was set before the failure.
		if(!TextUtils.isEmpty(contentJson)){
			try{
				Map<String, Object> parse = JSONParser.parse(contentJson);
				address = (String) parse.get("address");
				addressDetail = (String)parse.get("title");
				mMapAddress.setText(address);
				mMapAddressDetail.setText(addressDetail);
				// Example: address "X Road" and title "Y Tower" give "X RoadY Tower", the name
				// passed as the destination to the map apps.
				address +=addressDetail;
			}catch (JSONException e){
				e.printStackTrace();
			}
			// A point that comes from a chat message is treated as BD-09, whatever initData left
			// in this field.
			coordinateTypePlugin = "2";//内部
		}else {//外部进入
			// Plugin path: only the target address is shown, in the detail label, and it also
			// serves as the destination name.
			address = addressPlugin;
			mMapAddressDetail.setText(addressPlugin);
			mMapAddress.setVisibility(View.GONE);
		}


		// Order matters: isAppInstalled maps index 0, 1 and 2 to isGaode, isBaidu and isTencent.
		mListInfo.add("com.autonavi.minimap");
		mListInfo.add("com.baidu.BaiduMap");
		mListInfo.add("com.tencent.map");
		mTypeMap.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				//设置一个PopupWindow
				isAppInstalled(context, mListInfo);
			}
		});
	}
	/**
	 * 判断手机是否有高德、腾讯、百度地图应用
	 * @param context
	 * @param packageNameList
	 */
	private void isAppInstalled(Context context, List<String> packageNameList) {
		// Probes each package in turn. A NameNotFoundException leaves packageInfo null, which
		// marks that app as absent by setting its flag to true.
		for (int i = 0; i < packageNameList.size(); i++) {
			PackageInfo packageInfo = null;

			try {
				packageInfo = context.getPackageManager().getPackageInfo(packageNameList.get(i), 0);
			} catch (PackageManager.NameNotFoundException e) {
				packageInfo = null;
				e.printStackTrace();
			}

			if(packageInfo == null){
				if(i==0){
					isGaode = true;
				}else if(i==1){
					isBaidu = true;
				}else if(i==2){
					isTencent = true;
				}
			}
		}
		// The bottom location bar is hidden while the popup is open; the dismiss listener set at
		// the end restores it.
		mLayoutMapLocation.setVisibility(View.GONE);
		View parent = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
		View popview = View.inflate(this,R.layout.map_type_popupwindow,null);
		mLayoutMapType = (LinearLayout) popview.findViewById(R.id.map_type_view);
		mLayoutMapNoOther = (LinearLayout) popview.findViewById(R.id.map_no_other_view);

		// Focusable popup with a background drawable, so a touch outside it closes it.
		popWindow = new PopupWindow(popview,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				true);
		popWindow.setOutsideTouchable(true);
		popWindow.setBackgroundDrawable(new BitmapDrawable());
		popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		// When all three lookups failed, only the no-other-app view is shown and "2" is reported
		// to the caller, without finishing the screen.
		if(isGaode == true && isTencent == true && isBaidu == true){
			mLayoutMapNoOther.setVisibility(View.VISIBLE);
			mLayoutMapType.setVisibility(View.GONE);
			loactionPluginBackInfo("2");

		}else{
			mLayoutMapNoOther.setVisibility(View.GONE);
			mLayoutMapType.setVisibility(View.VISIBLE);
			mMapBaidu = (TextView) popview.findViewById(R.id.map_baidu);
			mMapGaode = (TextView) popview.findViewById(R.id.map_gaode);
			mMapTencent = (TextView) popview.findViewById(R.id.map_tencent);
			// Each entry is visible only if its package was found.
			mMapGaode.setVisibility(isGaode ? View.GONE: View.VISIBLE);
			mMapBaidu.setVisibility(isBaidu ? View.GONE: View.VISIBLE);
			mMapTencent.setVisibility(isTencent ? View.GONE: View.VISIBLE);
			View.OnClickListener clickLisener  = new View.OnClickListener(){

				@Override
				public void onClick(View v)
				{
					switch (v.getId()){
						case R.id.map_baidu://根据地址名
							Intent baiduIntent = null;
							Log.e("ADC","baidla"+latitude+"baidulon"+longitude);

							try
							{
								// Baidu route: the origin is the first location fix, named by
								// fromAddressPlugin or a fixed default label when that is empty.
								// The destination uses the stored latitude/longitude, which are
								// BD-09 after initData, plus the encoded address.
								if(TextUtils.isEmpty(fromAddressPlugin)){
									fromAddressPlugin = "我的位置";
								}
								baiduIntent =Intent.getIntent("intent://map/direction?region=beijing"+
										"&origin=name:"+fromAddressPlugin+"|latlng:"+mCurrentLantitude+","+mCurrentLongitude+
										"&destination=latlng:"+ latitude +","+longitude+"|name:"+Uri.encode(address)+
										"&mode=driving&&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

							}
							catch (URISyntaxException e)
							{
								e.printStackTrace();
							}
							startActivity(baiduIntent);
							break;
						case R.id.map_gaode:
							Intent gaodeIntent = null;
							try
							{
								// This intent takes the destination from
								// loactionPosition("GCJ-02"); with code "2" that runs
								// bd09_To_Gcj02 on the stored point.
								double [] dgaode = loactionPosition("GCJ-02");
								Log.e("ADC","gaola"+dgaode[0]+"gaolon"+dgaode[1]);
								gaodeIntent = Intent.getIntent("androidamap://route?" +
										"sourceApplication=" + "appname" + "&poiname=" +
										"fangheng" + "&dlat=" + dgaode[0] +
										"&dlon=" + dgaode[1] + "&dname=" + Uri.encode(address)
										+ "&dev=" + "0" + "&t=" + "0");
							}
							catch (URISyntaxException e)
							{
								e.printStackTrace();
							}
							startActivity(gaodeIntent);
							break;
						case R.id.map_tencent:
							Intent intent = null;

							try
							{
								// The BD-09 first fix is converted to GCJ-02 for fromcoord; the
								// from part is added only when a start name was supplied.
								Gps gps = PositionUtil.bd09_To_Gcj02(mCurrentLantitude,mCurrentLongitude);
								double [] dtencent = loactionPosition("GCJ-02");
								Log.e("ADC","tentla"+dtencent[0]+"tentlon"+dtencent[1]);
								if(!TextUtils.isEmpty(fromAddressPlugin)){
									intent = Intent.getIntent("qqmap://map/routeplan?type=drive"+
											"&from="+fromAddressPlugin+"&fromcoord="+gps.getWgLat()+","+gps.getWgLon()+
											"&to="+Uri.encode(address)+"&tocoord="+dtencent[0]+","+dtencent[1]);
								}else{
									intent = Intent.getIntent("qqmap://map/routeplan?type=drive"+
											"&to="+Uri.encode(address)+"&tocoord="+dtencent[0]+","+dtencent[1]);
								}

							}
							catch (URISyntaxException e)
							{
								e.printStackTrace();
							}
							startActivity(intent);
							break;
					}
					// After launching the chosen app, "0" is reported, the popup closes and the
					// screen finishes.
					loactionPluginBackInfo("0");
					popWindow.dismiss();
					ShowMapDetailActivity.this.finish();

				}
			};

			mMapGaode.setOnClickListener(clickLisener);
			mMapBaidu.setOnClickListener(clickLisener);
			mMapTencent.setOnClickListener(clickLisener);

		}

		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mLayoutMapLocation.setVisibility(View.VISIBLE);
			}
		});
	}

	private void initData(){
		Intent intent = getIntent();
		//经度  
		String lg = intent.getStringExtra("longitude");
		// Both coordinate extras must be present and numeric, otherwise Double.valueOf throws.
		longitude = Double.valueOf(lg);
		//纬度  
		String lt = intent.getStringExtra("latitude");
		latitude =Double.valueOf(lt);
		contentJson = intent.getStringExtra("contentJson");
		addressPlugin = intent.getStringExtra("targetAddress");
		fromAddressPlugin = intent.getStringExtra("fromAddress");
		coordinateTypePlugin = intent.getStringExtra("coordinateType");
		Log.e("ADC","addressPlugin:"+addressPlugin+"coordinateTypePlugin:"+coordinateTypePlugin);
		// Any type other than "2" is converted to BD-09 in place, then the code is set to "2" so
		// that later conversions treat the point as BD-09. A missing type leaves the coordinates
		// as given and the field null.
		if(coordinateTypePlugin!=null && !"2".equals(coordinateTypePlugin)){
			setTypeLoaction();
			coordinateTypePlugin = "2";
			Log.i("ADC","  统一转化成百度坐标 longitude:"+longitude+"latitude:"+latitude);
		}

	}
	private void initmap(){

		//在使用SDK各组件之前初始化context信息，传入ApplicationContext  
		//注意该方法要再setContentView方法之前实现  
		SDKInitializer.initialize(getApplicationContext());

		setContentView(R.layout.map_detail_activity);

		//获取地图控件引用  
		mMapView = (MapView) findViewById(R.id.bmapView);

		mMapView.showZoomControls(false);

		//设置比例尺  
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(17.0f);
		//获取BaiduMap  
		mBaiduMap = mMapView.getMap();

		mBaiduMap.setMapStatus(msu);

		//定义Maker坐标点  
		LatLng llA= new LatLng(latitude,longitude);

		// The map's my-location data is placed at the target point, not at the device position,
		// with fixed accuracy and direction values.
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(17)
				.direction(100).latitude(latitude)
				.longitude(longitude).build();
		mBaiduMap.setMyLocationData(locData);

		Log.e("bdmap","bdmap:  llA经度 :"+longitude+"  llA纬度: "+latitude);
		LatLng ll= new LatLng(latitude,longitude);
		//设置经度纬度中心点
		MapStatusUpdate msu1 = MapStatusUpdateFactory.newLatLng(ll);


		// This second status update centers the camera on the target, keeping the zoom level of 17
		// set above.
		mBaiduMap.setMapStatus(msu1);


		showOverLay(latitude,longitude);

		TextView back = (TextView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// The back arrow reports "1" to the caller before closing.
				loactionPluginBackInfo("1");
				ShowMapDetailActivity.this.finish();
			}
		});

		TextView title = (TextView) findViewById(R.id.title);
		title.setText("位置");

		TextView plus_icon = (TextView) findViewById(R.id.plus_icon);
		plus_icon.setText("更多");
		// The forward menu exists only for chat messages, since forwarding sends contentJson as
		// the new message body.
		plus_icon.setVisibility(contentJson==null?View.GONE:View.VISIBLE);

		plus_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{

				final RoundActionSheet actionSheet=new RoundActionSheet(ShowMapDetailActivity.this);

				String[] menus = {"转发","取消"};
				actionSheet.addMenu(menus,menus.length-1);
				actionSheet.show();
				actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
					@Override
					public void onItemClick(int pos) {
						// Item 0 forwards the location; item 1 only hides the sheet.
						if(pos==0){
							doForward();
						}else if(1==pos){
							actionSheet.hide();
						}
					}});
			}
		});
	}

	private void showDotOverLay(double latitude,double longitude){
		mBaiduMap.clear();

		LatLng hmpos = new LatLng(latitude, longitude);
		DotOptions dotOption = new DotOptions();
		dotOption.center(hmpos).color(Color.BLUE).radius(20);
		mBaiduMap.addOverlay(dotOption);
	}


	/**
	 * Adds a non-draggable marker with the location icon at zIndex 9, without clearing existing
	 * overlays first.
	 */
	private void showOverLay(double latitude,double longitude){

		LatLng hmpos = new LatLng(latitude, longitude);
		//构建Marker图标  
		BitmapDescriptor bitDescr = BitmapDescriptorFactory.fromResource(R.drawable.show_location_icon);
		//构建MarkerOption，用于在地图上添加Marker  
		OverlayOptions mMarkerOption = new MarkerOptions().position(hmpos).icon(bitDescr).zIndex(9).draggable(false);
		//在地图上添加Marker，并显示  
		mBaiduMap.addOverlay(mMarkerOption);

	}

	public void doForward(){

		// Opens the contact chooser and registers a callback that removes itself on its first
		// result, so each call handles one selection. A null or empty selection sends nothing.
		ChooseUtil.getInstance().toChooseForward(ShowMapDetailActivity.this);
		ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback()
		{
			@Override
			public void onChooseResult(List<ChatGroupMember> memberList)
			{
				ChooseUtil.getInstance().removeCallBack(this);
				if(null == memberList || memberList.size() == 0)
				{
					return;
				}
				sendMsgForward(memberList);
			}
		});
	}

	void sendMsgForward(final List<ChatGroupMember> memberList)
	{
		// Shows the waiting dialog through the handler, then does all session and message work off
		// the main thread.
		innerHandler.sendEmptyMessage(m02_chat_send_ing);
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				List<ChatSessionMessage> msgList = new ArrayList<ChatSessionMessage>();
				// Selections of more than 20 members wait 1500 ms before processing.
				if(memberList.size()>20){
					try
					{
						Thread.sleep(1500);
					}
					catch (InterruptedException e)
					{
					}
				}
				// commonUserLevelLogic returns a tip text. If the list is empty at this point and
				// a tip exists, only the tip dialog is shown and nothing is sent.
				String contentTip = ContactModule.getInstance().commonUserLevelLogic(memberList);
				if(memberList.size() == 0&&!TextUtils.isEmpty(contentTip)){

					Message msg = innerHandler.obtainMessage();
					msg.what = m02_user_level_cannot_choose;
					msg.obj = contentTip;
					innerHandler.sendMessage(msg);

					return;
				}


				for(int i = 0; i < memberList.size(); i++)
				{
					ChatGroupMember member = memberList.get(i);
					// 创建转发用的聊天会话
					EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
					if(member.type == ChatGroupMember.ChatGroupMemberType.PERSON)
					{
						forwardSessionType = EMessageSessionType.P2P;
					}else if(member.type == ChatGroupMember.ChatGroupMemberType.GROUP)
					{
						forwardSessionType = EMessageSessionType.Group;
					}else if(member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS)
					{
						forwardSessionType = EMessageSessionType.Discuss;
					}
					// The chat session is started before the message for that member is created.
					ChatModule.getInstance().startChatSession(forwardSessionType, member.memberID, member.name, false);
					// 转发
					ChatSessionMessage forwardMsg = getForwardMsg(forwardSessionType, member.memberID);
					msgList.add(forwardMsg);
				}

				// All messages are built before any of them is sent.
				for(int i = 0; i < msgList.size(); i++)
				{
					ChatSessionMessage msg = msgList.get(i);
					ChatModule.getInstance().sendChatMessage(msg);
				}

				// A non-empty tip replaces the success toast; both outcomes close the waiting
				// dialog.
				if(!TextUtils.isEmpty(contentTip)){
					Message msg = innerHandler.obtainMessage();
					msg.what = m02_user_level_cannot_choose;
					msg.obj = contentTip;
					innerHandler.sendMessage(msg);
				}else{
					innerHandler.sendEmptyMessage(m02_chat_send_already);
				}
			}
		}).start();


	}

	ChatSessionMessage getForwardMsg(EMessageSessionType forwardSessionType, int receiverId)
	{
		Log.e("222222","contentJson:"+contentJson);
		// Creates a Location message whose body is contentJson unchanged, then re-reads it by its
		// local session ID and local message ID.
		ChatSessionMessage forwardMsg = ChatModule.getInstance().createMessage(forwardSessionType, receiverId, EContentType.Location, contentJson,0);
		// 按本地会话ID和本地消息ID重新获取下forwardMsg
		return ChatModule.getInstance().getMessageByLocaMsgIDX(forwardMsg.localSessionId, forwardMsg.localMsgID);
	}

	/**
	 * Message codes for innerHandler: "sending" shows the dialog, "already sent" closes it with a
	 * toast, and "cannot choose" closes it and shows the tip appended to a fixed prefix.
	 */
	private final int m02_chat_send_ing = 100002;
	private final int m02_chat_send_already = 100003;
	private final int m02_user_level_cannot_choose = 100011;
	/**
	 * Created on the main thread with the default constructor, so messages posted by the worker
	 * thread are handled on the main looper, where they may touch views.
	 */
	private Handler innerHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case m02_chat_send_ing:
				{
					WaittingDialog.initWaittingDialog(ShowMapDetailActivity.this, getResources().getString(R.string.m02_str_chat_sendding));
					break;
				}
				case m02_chat_send_already:
				{
					WaittingDialog.endWaittingDialog();
					CustemToast.showToast(ShowMapDetailActivity.this, getResources().getString(R.string.m02_str_chat_already_sended));
					break;
				}
				case m02_user_level_cannot_choose:
				{
					WaittingDialog.endWaittingDialog();
					String contentTip = (String) msg.obj;
					CenterWindowTips alertView = new CenterWindowTips(ShowMapDetailActivity.this);
					alertView.setTitleStr(getResources().getString(R.string.m01_str_common_tip_title));
					alertView.setTitleGravity(Gravity.LEFT);
					alertView.setContentStr(getResources().getString(R.string.m02_user_level_cannot_choose) + contentTip);
					alertView.setsureButtonStr(getResources().getString(R.string.m05_str_mysettinglanguage_sure));
					alertView.setType(1);
					alertView.setClickListener(new CenterWindowTips.OnClickListener()
					{

						@Override
						public void onSureClick()
						{
						}

						@Override
						public void onCancelClick()
						{
						}
					});
					alertView.show();

					break;
				}
			}
		}
	};


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the listener and stops updates before the map view is destroyed.
		if (mLocationClient != null) {
			mLocationClient.unRegisterLocationListener(mListner);
			mLocationClient.stop();
		}
		//在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
		mMapView.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		//在activity执行onResume时执行mMapView. onResume()，实现地图生命周期管理
		mMapView.onResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		//在activity执行onPause时执行mMapView. onPause()，实现地图生命周期管理
		mMapView.onPause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Location updates are stopped, "1" is reported and the screen closes.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if (mLocationClient !=null){
				mLocationClient.stop();
			}
			loactionPluginBackInfo("1");
			Log.d("ADC","定位关闭");
			ShowMapDetailActivity.this.finish();
		}
		return false;
	}
	public void loactionPluginBackInfo(String info){
		// Broadcasts the result code to the plugin caller: "0" after opening a map app, "1" on
		// back, and "2" when none of the three map apps is installed.
		EWeixinBroadcastSender.getInstance().sentMapDetailResult(info);
		Log.d("ADC","插件返回信息");
	}

	/** 百度坐标系 (BD-09) 与国测局坐标系 (GCJ-02) 的转换
	 *  即 百度 转 谷歌、高德
	 * @param bd_lat
	 * @param bd_lon
	 */
	public double[] bdToGaoDe(double bd_lat, double bd_lon) {
		// The result order follows the axes: element 0 comes from x, the longitude minus 0.0065,
		// and element 1 from y, the latitude minus 0.006.
		double[] gd_lat_lon = new double[2];
		double PI = 52.35987755982988;
		double x = bd_lon - 0.0065;
		double y = bd_lat - 0.006;
		double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
		double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
		gd_lat_lon[0] = z * Math.cos(theta);
		gd_lat_lon[1] = z * Math.sin(theta);
		return gd_lat_lon;
	}

	/** 国测局坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
	 *  即 谷歌、高德 转 百度
	 * @param gd_lon
	 * @param gd_lat
	 */
	public static double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
		// Parameters are taken as (lon, lat). Element 0 is the x result plus 0.0065 and element 1
		// is the y result plus 0.006.
		double[] bd_lat_lon = new double[2];
		double PI = 52.35987755982988;
		double x = gd_lon;
		double y = gd_lat;
		double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
		double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
		bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
		bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
		return bd_lat_lon;
	}

	/**
	 * 将传入坐标统一转化为百度坐标
	 */
	public void setTypeLoaction(){
		// Code "1" goes straight through gcj02_To_Bd09. Code "3" first passes through
		// PositionUtil.transform and then gcj02_To_Bd09. Any other code leaves the point
		// unchanged.
		if("1".equals(coordinateTypePlugin)){//gcj02 转化为统一的百度坐标
			Gps gps = PositionUtil.gcj02_To_Bd09(latitude,longitude);
			latitude = gps.getWgLat();
			longitude = gps.getWgLon();
		}else if("3".equals(coordinateTypePlugin)){
			Gps gpsGCJ = PositionUtil.transform(latitude,longitude);
			gpsGCJ = PositionUtil.gcj02_To_Bd09(gpsGCJ.getWgLat(),gpsGCJ.getWgLon());
			latitude = gpsGCJ.getWgLat();
			longitude = gpsGCJ.getWgLon();
		}
	}

	/**
	 * @param mapType 目标地图的坐标系：BD-09 或 GCJ-02
	 * @return  纬度、经度
	 */
	public double[] loactionPosition(String mapType){
		// Returns [latitude, longitude] in the requested system, taking the stored point to be in
		// the system coordinateTypePlugin names, and converts only when the two differ. Example:
		// with "2" and "GCJ-02" the point goes through bd09_To_Gcj02; with "2" and "BD-09" it is
		// returned as is; a null or unknown code returns the stored point.
		double [] lat_lon = new double [2];
		lat_lon[0] = latitude;
		lat_lon[1] = longitude;

		if("1".equals(coordinateTypePlugin)){
			if("BD-09".equals(mapType)){
				lat_lon[0] = PositionUtil.gcj02_To_Bd09(latitude,longitude).getWgLat();
				lat_lon[1] = PositionUtil.gcj02_To_Bd09(latitude,longitude).getWgLon();
			}
		}else if("2".equals(coordinateTypePlugin)){
			if("GCJ-02".equals(mapType)){
				lat_lon[0] = PositionUtil.bd09_To_Gcj02(latitude,longitude).getWgLat();
				lat_lon[1] = PositionUtil.bd09_To_Gcj02(latitude,longitude).getWgLon();
			}
		}else if("3".equals(coordinateTypePlugin)){
			// Code "3" always passes through transform first, and goes on to BD-09 only when BD-09
			// is requested.
			Gps gpsGCJ = PositionUtil.transform(latitude,longitude);
			if("BD-09".equals(mapType)){
				gpsGCJ = PositionUtil.gcj02_To_Bd09(gpsGCJ.getWgLat(),gpsGCJ.getWgLon());

			}
			lat_lon[0] = gpsGCJ.getWgLat();
			lat_lon[1] = gpsGCJ.getWgLon();
		}
		return lat_lon;
	}

	private class MyBDLocationListner implements BDLocationListener{
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix shows a toast and leaves the stored origin unchanged.
			if (location == null) {
				CustemToast.showToast(ShowMapDetailActivity.this, getResources().getString(R.string.m02_send_location_hit));
				return;
			}
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			// The first non-null fix becomes the route origin used by the Baidu and Tencent
			// intents.
			if(isFirstLoc){
				mCurrentLantitude = location.getLatitude();
				mCurrentLongitude = location.getLongitude();
				isFirstLoc = false;
				Log.i("ADC","自己位置 longitude:"+mCurrentLongitude+"latitude:"+mCurrentLantitude);
			}
		}

		@Override
		public void onConnectHotSpotMessage(String hotSpotMessage, int connectType) {

		}
	}
}
