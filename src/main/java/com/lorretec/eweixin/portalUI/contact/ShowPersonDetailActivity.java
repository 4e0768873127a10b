/*
 * Shows one directory person's profile, picked by the "userID" intent extra, and offers actions on
 * it: call, SMS, chat, mail, copy, favorites and saving to the device phonebook. childOnCreate
 * loads the person from ContactModule. setupViewByUserData then fills every view and sets each
 * button enabled or disabled from the person's data and from ContactModule's visibility checks.
 * Blocking calls run on plain threads and hand their results back to the main thread through
 * handler; these are the person sync, the favorite add or remove, and the nickname sync. A
 * broadcast receiver reloads the whole screen when a contact sync finishes, and reloads the avatar
 * when this person's icon changes.
 */
package com.lorretec.eweixin.portalUI.contact;

import KK.EMessageSessionType;
import KK.EState;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentProviderOperation;
import android.content.ContentProviderOperation.Builder;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.OperationApplicationException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.RawContacts;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.engine.stats.ActionStats;
import com.lorretec.easymi.engine.stats.StatsManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.commonUI.refresher.BaseRefreshStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.PersonNameManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptAddress;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.NickName;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.permisson.PermissionResultCallBack;
import com.lorretec.eweixin.portal.permisson.PermissonCheckModule;
import com.lorretec.eweixin.portal.user.UserModule;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;
import com.lorretec.eweixin.portalUI.chat.util.BigPicScanActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.setting.PersonEditActivity;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuFactory;
import com.lorretec.eweixin.portalUI.utils.msgMenu.MsgMenuNew;
import com.lorretec.eweixin.portalUI.utils.topmenu.MenuBean;
import com.lorretec.eweixin.portalUI.utils.topmenu.TopMenuPopwindow;
import com.lorretec.eweixin.util.PhoneNumUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plugs into TitleManageActivity through its childOnCreate and addRefreshStrategy hooks, and acts
 * as the click listener for the top phone and SMS buttons in onClick.
 */
public class ShowPersonDetailActivity extends TitleManageActivity implements OnClickListener{
	public static final String TAG="ShowContactorDetailActivity";

	/**
	 * Codes in this group go in arg2 of a FEQUENT_CONTACTOR_CHANGE message to tell an add from a
	 * remove. Their values, 20001 and 20002, stay clear of the 10001 to 10003 message codes below.
	 */
	public static final int ACTION_MASK = 20000;
	public static final int ACTION_ADD_FEQUENT_CONTACTOR = ACTION_MASK + 1;
	public static final int ACTION_REMOVE_FEQUENT_CONTACTOR = ACTION_MASK + 2;
	/**
	 * Codes in this group are the what values that handler switches on.
	 */
	public static final int HANDLE_MASK = 10000;
	public static final int FEQUENT_CONTACTOR_CHANGE = HANDLE_MASK + 1;
	public static final int REFRESH_PERSON_CONTENT = HANDLE_MASK + 2;
	public static final int REFRESH_CONTACTOR_ICON = HANDLE_MASK + 3;

	/**
	 * App code looked up in AppModule. When no app has it, the email button is hidden and the
	 * email row gets no tap action.
	 */
	public final static String MAIL_CONST = "KK-WEBMAIL";
	
	private Context mContext;

	protected TextView btnMsgTop;
	/**
	 * Text from the "words" extra. When present it is sent as the sms_body of the SMS compose
	 * intent.
	 */
	protected String contactorPlugWords;
	protected TextView btnEmailTop;

	private TextView btnPhoneTop;

	private TextView btnSMSTop;

	//主部门
	protected DeptInfo mainDeptInfo;
	protected RelativeLayout mLl_memo_line;
	//短号
	protected RelativeLayout mL_cell_short_mobile_line;
	protected RelativeLayout mL_cell_person_phone_line;
	//邮箱
	protected RelativeLayout mL_cell_email_line;
	protected RelativeLayout mLl_dept_line;
	protected RelativeLayout mL_cell_adr_line;
	
	/**
	 * Taken from the "userID" extra. A value of 0 means no extra was given, and then childOnCreate
	 * loads nothing and registers no receiver.
	 */
	protected int userID;
	/**
	 * Null until ContactModule returns the person. handler replaces it after each sync, and the
	 * click listeners check it before use.
	 */
	protected PersonInfo info;
	/**
	 * onResume reloads the current Was app only while this is false.
	 */
	protected boolean inPluginCall = false;
	
	private TextView mTv_cell_email;
	private TextView mTv_cell_phone;
	private TextView mTv_short_mobile;
	private TextView mTv_cell_adr;
	private TextView mTv_signature;
	private TextView mTv_show_position_des;
	private LinearLayout mLl_position_line;

	private LinearLayout main_title_bar;
	private TextView memoText;
	private TextView backIcon;
	private TextView moreIcon;

	private ImageView icon;
	private TextView name;
    private RelativeLayout info_invalid;
    protected RelativeLayout alias_name_line;
    private TextView alias_name;
    private TextView number_name;
    private StringBuilder deptInfosb;
	private String deptPathLength;
	private LinearLayout dept_height_line;

	/**
	 * Set in setupViewByUserData when the call, short number, phone and email entries are all
	 * hidden. When true, the save-to-phonebook entry is left out of the more menu.
	 */
	boolean isHidePhoneContacts;

	private InnerReceiver receiver;
	private TextView mTv_show_position;
	private TextView mTv_show_dept;

	/**
	 * Placeholder text shown in rows whose value is empty or hidden.
	 */
	private String NULL_STR;
	/**
	 * Whether the person is among the favorite contacts. It decides whether the favorite entry
	 * adds or removes, and handler flips it after a successful change.
	 */
	private boolean isFavoritePerson;

	/**
	 * Cleared and refilled by setupViewByUserData, and walked by setAllPhonellTestBlank.
	 */
	private List<View> phonellList;
	
	/**
	 * Every number PhoneNumUtil finds for this person. The top phone button offers these, while
	 * the SMS button asks PhoneNumUtil again for a narrower list.
	 */
	private String[] phoneNumArray;

	/**
	 * The four disabled icons are loaded once in initDrawable and reused each time a top button is
	 * disabled.
	 */
	private Drawable sms_icon_disabled;

	private Drawable phone_icon_disabled;

	private Drawable msg_icon_disabled;

	private Drawable email_icon_disabled;

	String wallPaperFile = "";
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_contact_person_detail);

		phonellList = new ArrayList<View>();

		// mContext is the activity itself; lineOnclickListener and initMoreData use it inside
		// their anonymous classes.
		mContext = this;
		NULL_STR = mContext.getString(R.string.str_null);
		userID=this.getIntent().getIntExtra("userID", 0);
		contactorPlugWords = getIntent().getStringExtra("words");
		// A missing extra gives 0 and leaves the screen unfilled, with no listeners, receiver or
		// sync.
		if(userID!=0){
			info=ContactModule.getInstance().getPerson(userID);
			// Order matters here. initViews must run before setupViewByUserData and initListener,
			// because both use the view fields. initMenuStrs must run before the fill, which
			// copies the add or remove label into menu_str_favorite. initDrawable must run before
			// any setTopBtnDisabled call.
			initMenuStrs();
			initDrawable();
			initViews();
			// When the local cache has no person yet, the views stay empty until a sync-finished
			// broadcast makes handler load and fill them.
			if(info!=null){
				setupViewByUserData();
			}
			initListener();
			ActionStats actionStats = new ActionStats(ActionStats.SceneType.CONTACT, ActionStats.SceneAction.VIEW, "", "");
			StatsManager.writeActionStats(actionStats);
			// Registered only on this branch, so onDestroy checks receiver for null before
			// unregistering it.
			receiver = new InnerReceiver();
			IntentFilter filter= new IntentFilter();
			filter.addAction("cn.com.cyrotor.learning.contactorSyncFinish");
			filter.addAction("cn.com.cyrotor.learning.eweixin.contactorIconChange");
			registerReceiver(receiver, filter);
			// Syncs this one person off the main thread. The screen shows cached data meanwhile,
			// and is refilled if a sync-finished broadcast arrives.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ContactModule.getInstance().syncPerson(new int[]{userID});
				}
			}).start();
		}
	}
	@SuppressLint("InflateParams")
	private void initMenuStrs(){
		menu_str_call = getResources().getString(R.string.m03_l_person_call_phone);
		menu_str_save_contact = getResources().getString(R.string.m03_add_to_phonebook);
		menu_str_copy = getResources().getString(R.string.m03_copy);
		menu_str_add_favorite = getResources().getString(R.string.m03_add_favorit_person);
		menu_str_del_favorite = getResources().getString(R.string.m03_del_favorit_person);
		menu_str_cancel = getResources().getString(R.string.m03_search_cancel);
	}
	/**
	 * setCompoundDrawables draws a drawable only inside the bounds it already has, so the bounds
	 * are set once here.
	 */
	private void initDrawable() {

		sms_icon_disabled = getResources().getDrawable(R.drawable.person_detail_sms_disabled);
		phone_icon_disabled = getResources().getDrawable(R.drawable.person_detail_phone_disabled);
		msg_icon_disabled = getResources().getDrawable(R.drawable.person_detail_msg_disabled);
		email_icon_disabled = getResources().getDrawable(R.drawable.person_detail_email_disabled);
		// All four icons take the SMS icon's minimum size as their box, so they line up when
		// several top buttons are disabled together; an icon of another size is drawn scaled into
		// that box.
		Rect rect = new Rect(0,0,sms_icon_disabled.getMinimumWidth(),  sms_icon_disabled.getMinimumHeight());
		sms_icon_disabled.setBounds(rect);
		phone_icon_disabled.setBounds(rect);
		msg_icon_disabled.setBounds(rect);
		email_icon_disabled.setBounds(rect);
	}

	private void initListener() {
		backIcon.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				ShowPersonDetailActivity.this.finish();
			}
		});

		icon.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View view) {
				// A tap on the avatar opens a one-picture viewer on the person's source icon path.
				// Here userID is passed as a string, unlike the int extra used for the other
				// screens.
				String personSrcIconPath = ContactModule.getInstance().getPersonSrcIconPathToShow(userID);
				ArrayList<String> picList = new ArrayList<>();
				picList.add(personSrcIconPath);
				Intent intent = new Intent();
				intent.setClass(ShowPersonDetailActivity.this, BigPicScanActivity.class);
				intent.putStringArrayListExtra("picPaths", picList);
				intent.putExtra("userID", String.valueOf(userID));
				startActivity(intent);
			}
		});

		mLl_memo_line.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the memo editor. onResume reads the nickname again, so an edited memo
				// shows on return.
				Intent detail_intent = new Intent(ShowPersonDetailActivity.this, PersonEditActivity.class);
				detail_intent.putExtra("userID", userID);
				detail_intent.putExtra("str", "MEMO");
				startActivity(detail_intent);
			}
		});

		moreIcon.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View view) {
				// menuStrs is rebuilt on every tap, so it reflects the current favorite label and
				// isHidePhoneContacts.
				RoundActionSheet actionSheet = new RoundActionSheet(ShowPersonDetailActivity.this);
				if (isHidePhoneContacts) {
					menuStrs = new String[]{menu_str_favorite, menu_str_cancel};
				} else {
					menuStrs = new String[]{menu_str_favorite, menu_str_save_contact, menu_str_cancel};
				}
				// The second argument is the index of the last entry, the cancel item.
				actionSheet.addMenu(menuStrs, menuStrs.length - 1);
				actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {

					@Override
					public void onItemClick(int pos) {
						// Position 0 is the favorite entry in both menu layouts.
						if (pos == 0) {
							ActionStats actionStats = new ActionStats(ActionStats.SceneType.CONTACT, ActionStats.SceneAction.SEARCH, "", "");
							StatsManager.writeActionStats(actionStats);
							WaittingDialog.initWaittingDialog(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_adding_favorite));
							// The change runs on a thread. The handler gets the error code in arg1
							// and the action in arg2, closes the waiting dialog, and updates
							// isFavoritePerson only when the code is 0.
							if (isFavoritePerson) {
								new Thread() {
									public void run() {
										Message message = handler.obtainMessage();
										message.what = FEQUENT_CONTACTOR_CHANGE;
										int errorCode = ContactModule.getInstance().delFavoriteContactors(new int[]{userID});
										message.arg1 = errorCode;
										message.arg2 = ACTION_REMOVE_FEQUENT_CONTACTOR;
										handler.sendMessage(message);
									}
								}.start();
							} else {
								new Thread() {
									public void run() {
										Message message = handler.obtainMessage();
										message.what = FEQUENT_CONTACTOR_CHANGE;
										int errorCode = ContactModule.getInstance().addFavoriteContactors(new int[]{userID});
										message.arg1 = errorCode;
										message.arg2 = ACTION_ADD_FEQUENT_CONTACTOR;
										handler.sendMessage(message);
									}
								}.start();
							}
							// This broadcast goes out as soon as the thread starts, before the
							// result is known. The handler sends another one after a successful
							// change.
							BroadcastSender.getInstance().sendOnlyFequentContactorChangeBC();
						} else if (!isHidePhoneContacts && pos == 1) {
							// insertToPhoneContactor runs only after WRITE_CONTACTS is granted.
							// Any exception it throws, including RemoteException or
							// OperationApplicationException from the batch, is logged and turned
							// into the error toast.
							PermissonCheckModule.getInstance().checkPermission(Manifest.permission.WRITE_CONTACTS, new PermissionResultCallBack() {

								public void onResult(boolean result) {
									if (result) {
										try{
											insertToPhoneContactor();
											CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_added_to_phonebook));
										}catch(Exception e){
											CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_add_to_phonebook_err));
											Log.error(TAG, "",e);
										}
									}
								}
							});
						}
					}
				});
				actionSheet.show();
			}
		});

		// The department and signature clicks are registered here once. They do nothing until
		// the person has been loaded.
		mLl_dept_line.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (info == null) {
					return;
				}
				Intent intent = new Intent(ShowPersonDetailActivity.this,ShowDeptActivity.class);
				intent.putExtra("init_deptId", info.departmentID);
				startActivity(intent);
			}
		});

		mTv_signature.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (info == null) {
					return;
				}
				Intent intent = new Intent(ShowPersonDetailActivity.this,PersonSignatureActivity.class);
				intent.putExtra("signature_detail", info.signature);
				startActivity(intent);

			}
		});

		// Each listener captures the text as it is now. setupViewByUserData registers them again
		// whenever it refills the views.
		mLl_dept_line.setOnLongClickListener(new PhoneNumOnLongClickListener(mTv_show_dept.getText().toString(), mLl_dept_line));
		mLl_position_line.setOnLongClickListener(new PhoneNumOnLongClickListener(mTv_show_position.getText().toString(), mLl_position_line));
		mL_cell_adr_line.setOnLongClickListener(new PhoneNumOnLongClickListener(mTv_cell_adr.getText().toString(), mL_cell_adr_line));
	}

	/**
	 * Empties the cell_mobile text found under each view in phonellList. It runs just before the
	 * loop that disables the phone rows and writes NULL_STR into each of them.
	 */
	private void setAllPhonellTestBlank(){
		if(phonellList != null){
			for (int i = 0; i < phonellList.size(); i++) {
				View view = phonellList.get(i).findViewById(R.id.cell_mobile);
				((TextView)view).setText("");
			}
		}
	}
	
	/**
	 * 初始化界面
	 * */
	private void initViews() {
		// Only looks views up, with nothing that depends on the person, so it runs even when info
		// is null.
		mL_cell_short_mobile_line = (RelativeLayout) findViewById(R.id.cell_short_mobile_line);
		mTv_short_mobile = (TextView) findViewById(R.id.cell_short_mobile);
		mL_cell_person_phone_line  = (RelativeLayout)findViewById(R.id.cell_person_phone_line);
		mTv_cell_phone = (TextView) findViewById(R.id.cell_person_phone_number);
		mL_cell_email_line = (RelativeLayout) findViewById(R.id.cell_email_line);
		mTv_cell_email = (TextView) findViewById(R.id.cell_email_number);
		
		mL_cell_adr_line = (RelativeLayout) findViewById(R.id.adr_line);
		mTv_cell_adr = (TextView) findViewById(R.id.show_adr);
		mTv_signature = (TextView) findViewById(R.id.signature);
		mLl_memo_line= (RelativeLayout) findViewById(R.id.memo_line);
		memoText=(TextView) findViewById(R.id.show_memo);
		
		mLl_dept_line= (RelativeLayout) findViewById(R.id.dept_line);
		dept_height_line = (LinearLayout) findViewById(R.id.dept_height_line);
		mTv_show_dept = (TextView) findViewById(R.id.show_dept);
		this.mLl_position_line= (LinearLayout) findViewById(R.id.position_line);
		mTv_show_position=(TextView) findViewById(R.id.show_position);
		mTv_show_position_des=(TextView) findViewById(R.id.show_position_des);

		info_invalid = (RelativeLayout) findViewById(R.id.invalid_layout);

		this.alias_name_line = (RelativeLayout)findViewById(R.id.alias_name_line);
		this.alias_name=(TextView) findViewById(R.id.tv_alias_name);
		this.number_name = (TextView)findViewById(R.id.tv_number_name);
		
		backIcon=(TextView) findViewById(R.id.back);
		moreIcon=(TextView) findViewById(R.id.plus_icon);
		icon=(ImageView) findViewById(R.id.head_icon);
		name=(TextView) findViewById(R.id.person_name);
		// The title text stays blank; the person's name goes into the name view instead.
		this.setTitleName("");

		moreIcon.setText(getResources().getString(R.string.m00_titlebar_more));
		moreIcon.setVisibility(View.VISIBLE);
		this.btnMsgTop = (TextView)findViewById(R.id.person_detail_top_msg);
		btnEmailTop = (TextView)findViewById(R.id.person_detail_top_email);
		btnPhoneTop = (TextView)findViewById(R.id.person_detail_top_phone);
		btnSMSTop = (TextView)findViewById(R.id.person_detail_top_sms);
	}

	/**
	 * Empty hook, called at the end of setupViewByUserData after every view is filled, so a
	 * subclass can adjust the layout.
	 */
	protected void afterViewLayout(){}
	
	/**
	 * 显示UI
	 * */
	@SuppressLint("InflateParams")
	private void setupViewByUserData(){
		// Fills every view from info, which must be non-null. It runs on create and again on every
		// REFRESH_PERSON_CONTENT, so each part clears or re-enables what the last call left before
		// writing.
		isFavoritePerson = ContactModule.getInstance().isFavoritePerson(userID);
		phoneNumArray = PhoneNumUtil.getInstance().getAllPhoneNum(info);
		mainDeptInfo = ContactModule.getInstance().getDepartment(info.departmentID);
		//电话
		final LinearLayout phonell = (LinearLayout) findViewById(R.id.phonell);
		// Removing the old rows first keeps a refill from showing each number twice.
		phonell.removeAllViews();
		phonellList.clear();
		LayoutInflater inflater = LayoutInflater.from(this);
		// Adds one row per number, each with copy on long press and the action sheet on tap. With
		// no numbers, a single NULL_STR row is added with no listeners.
		if(!isEmptyArray(info.phone_arr)){
			for (int i = 0; i < info.phone_arr.length; i++) {
				View infoView =  inflater.inflate(R.layout.item_contact_person_phone_num, null);
				TextView tv = ((TextView)infoView.findViewById(R.id.cell_mobile));
				tv.setText(info.phone_arr[i]);
				String phonenum = info.phone_arr[i];
				infoView.setOnLongClickListener(new PhoneNumOnLongClickListener(phonenum, infoView));
				infoView.setOnClickListener(lineOnclickListener);
				phonell.addView(infoView);
				new TextSizeStrategy(17).refreshSelf(tv);
				phonellList.add(phonell);
			}
		}else{
			View infoView =  inflater.inflate(R.layout.item_contact_person_phone_num, null);
			TextView tv = ((TextView)infoView.findViewById(R.id.cell_mobile));
			tv.setText(NULL_STR);
			phonell.addView(infoView);
			new TextSizeStrategy(17).refreshSelf(tv);
			phonellList.add(phonell);
		}
		//地址
		final LinearLayout adrll = (LinearLayout) findViewById(R.id.adrll);
		adrll.removeAllViews();
		// Addresses come from the main department, not from the person. Each row opens the map on
		// tap and copies the address name on long press.
		if(null != mainDeptInfo && null != mainDeptInfo.address && mainDeptInfo.address.length != 0){
			DeptAddress[] addresss = mainDeptInfo.address;
			for(int i = 0; i < addresss.length; i++){
				View infoView =  inflater.inflate(R.layout.item_contact_person_adr, null);
				TextView tv = ((TextView)infoView.findViewById(R.id.dept_show_adr));
				tv.setText(addresss[i].name);
				DeptAddress deptAddress = addresss[i];
				infoView.setOnClickListener(new AdrClickListener(deptAddress));
				infoView.setOnLongClickListener(new PhoneNumOnLongClickListener(addresss[i].name, infoView));
				adrll.addView(infoView);
			}
		}else{
			// With no main department, or no addresses, the whole address list is hidden.
			adrll.setVisibility(View.GONE);
		}
		
		//性别图标
		final ImageView sexIcon = (ImageView) findViewById(R.id.person_detail_top_sex);
		
		// Each flag records that one kind of entry was hidden by ContactModule. Together they
		// decide isHidePhoneContacts and whether the top phone button stays usable.
		boolean isHideSendMsg = false,
				isHideCallPhone = false, isHideShortMobile = false, isHidePhone = false, isHideEmail = false;
		
		//根据是否有号码设置电话和短信按钮
		if(isEmptyArray(phoneNumArray)){
			// With no number at all, both the call and SMS buttons are disabled.
			setTopBtnDisabled(btnPhoneTop, phone_icon_disabled);
			setTopBtnDisabled(btnSMSTop, sms_icon_disabled);
		}else{
			// A StateListDrawable uses the first state set that matches. That is why pressed is
			// added before enabled, and the empty set is added last as the fallback.
			StateListDrawable sd_phone = new StateListDrawable();
			Drawable normal = context.getResources().getDrawable(R.drawable.person_detail_phone);
			Drawable pressed = context.getResources().getDrawable(R.drawable.person_detail_phone_pressed);
			sd_phone.addState(new int[]{ android.R.attr.state_pressed }, pressed);
			sd_phone.addState(new int[]{ android.R.attr.state_enabled }, normal);
			sd_phone.addState(new int[] {}, normal);
			StateListDrawable sd_sms = new StateListDrawable();
			normal = context.getResources().getDrawable(R.drawable.person_detail_sms);
			pressed = context.getResources().getDrawable(R.drawable.person_detail_sms_pressed);
			sd_sms.addState(new int[]{ android.R.attr.state_pressed }, pressed);
			sd_sms.addState(new int[]{ android.R.attr.state_enabled }, normal);
			sd_sms.addState(new int[] {}, normal);
			setTopBtnEnabled(btnPhoneTop, sd_phone);
			setTopBtnEnabled(btnSMSTop, sd_sms);
		}
		
		boolean isMailAppCodeEmpty = false;
		App app = AppModule.getInstance().getAppByCode(MAIL_CONST);
		if(app == null){
			isMailAppCodeEmpty = true;
		}
		
		if(isMailAppCodeEmpty){
			// With no mail app, the email button is hidden and the message button gets left and
			// right margins of 30 and 35 dp. Otherwise it gets only the 35 dp right margin.
			btnEmailTop.setVisibility(View.GONE);
			LayoutParams lp = (LayoutParams)btnMsgTop.getLayoutParams();
			lp.setMargins(AndroidUtil.dip2px(context, 30), 0, AndroidUtil.dip2px(context, 35), 0);
			btnMsgTop.setLayoutParams(lp);
		}else{
			btnEmailTop.setVisibility(View.VISIBLE);
			LayoutParams lp = (LayoutParams)btnMsgTop.getLayoutParams();
			lp.setMargins(0, 0, AndroidUtil.dip2px(context, 35), 0);
			btnMsgTop.setLayoutParams(lp);
		}
		
		if(isEmpty(info.email)){
			// An empty email leaves the email button disabled, even when a mail app exists.
			setTopBtnDisabled(btnEmailTop, email_icon_disabled);
		}else{
			StateListDrawable sd_email = new StateListDrawable();
			Drawable normal = context.getResources().getDrawable(R.drawable.person_detail_email);
			Drawable pressed = context.getResources().getDrawable(R.drawable.person_detail_email_pressed);
			sd_email.addState(new int[]{ android.R.attr.state_pressed }, pressed);
			sd_email.addState(new int[]{ android.R.attr.state_enabled }, normal);
			sd_email.addState(new int[] {}, normal);
			setTopBtnEnabled(btnEmailTop, sd_email);
		}

		RelativeLayout btn_top_layout = (RelativeLayout) findViewById(R.id.btn_top_layout);
		// Rows are first filled with the raw values; the visibility checks below may overwrite
		// them with NULL_STR.
		mTv_short_mobile.setText(isEmpty(info.shortNo) ? NULL_STR : info.shortNo);
		mTv_cell_phone.setText(isEmpty(info.telephone) ? NULL_STR : info.telephone);
		mTv_cell_email.setText(isEmpty(info.email) ? NULL_STR : info.email);
		// These two rows are re-enabled here, because a previous fill may have disabled them.
		mL_cell_person_phone_line.setEnabled(true);
		mL_cell_short_mobile_line.setEnabled(true);
		
		// The chat button stays enabled only when both the global show-IM setting and the
		// visibility check with argument 4 pass.
		if(!UserSettingModule.getInstance().getKKConfigShowIM()){
			setTopBtnDisabled(btnMsgTop, msg_icon_disabled);
			isHideSendMsg = true;
		}else{
			if(!ContactModule.getInstance().isContactFuncVisible(info,4)){
				setTopBtnDisabled(btnMsgTop, msg_icon_disabled);
				isHideSendMsg = true;
			}
		}
		
		// Argument 1 controls the number list and SMS. Every phone row is disabled and shows
		// NULL_STR. The top phone button is disabled only further down, when the other two number
		// checks also fail.
		if(!ContactModule.getInstance().isContactFuncVisible(info,1)){
			setAllPhonellTestBlank();
			setTopBtnDisabled(btnSMSTop, sms_icon_disabled);
			isHideCallPhone = true;
			
			for(int i = 0; i < phonell.getChildCount(); i++){
				View child = phonell.getChildAt(i);
				child.setEnabled(false);
				TextView tv = (TextView)child.findViewById(R.id.cell_mobile);
				tv.setText(NULL_STR);
			}
		}
		
		// Argument 3 controls the short number row.
		if(!ContactModule.getInstance().isContactFuncVisible(info,3)){
			mTv_short_mobile.setText(NULL_STR);
			mL_cell_short_mobile_line.setEnabled(false);
			isHideShortMobile = true;
		}
		
		// Argument 2 controls the telephone row.
		if(!ContactModule.getInstance().isContactFuncVisible(info,2)){
			mTv_cell_phone.setText(NULL_STR);
			mL_cell_person_phone_line.setEnabled(false);
			isHidePhone = true;
		}
		
		// Argument 5 controls email. The button is disabled, the row shows NULL_STR and the row is
		// disabled, even when a mail app exists.
		if(!ContactModule.getInstance().isContactFuncVisible(info,5)){
			setTopBtnDisabled(btnEmailTop, email_icon_disabled);
			mTv_cell_email.setText(NULL_STR);
			mL_cell_email_line.setEnabled(false);
			isHideEmail = true;
		}
		// An empty region hides the region row. The text is still set, and it is what that row's
		// long-press listener copies.
		if(isEmpty(info.region)){
			mL_cell_adr_line.setVisibility(View.GONE);
		}
		mTv_cell_adr.setText(isEmpty(info.region) ? getString(R.string.str_null) : info.region);
		number_name.setText(isEmpty(info.jobNumber) ? NULL_STR : info.jobNumber);
		// The alias row appears only when the global config value is exactly "1"; any other or
		// missing value hides it.
		String showNickName = ConfigManager.getInstance().getGlobalConfig("kk_config_show_user_alias");
		if("1".equals(showNickName)){
			alias_name.setText(isEmpty(info.aliasName) ? NULL_STR : info.aliasName);
		}else{
			alias_name_line.setVisibility(View.GONE);
		}
		
		main_title_bar = (LinearLayout) findViewById(R.id.main_title_bar);
		deptInfosb = new StringBuilder();
		// A null sex, or UnKnown, hides the icon; the default branch leaves the icon as it was.
		if (info.sex != null) {
			switch (info.sex) {
			case Male:
				sexIcon.setBackgroundResource(R.drawable.male);
				sexIcon.setVisibility(View.VISIBLE);
				break;
			case Female:
				sexIcon.setBackgroundResource(R.drawable.female);
				sexIcon.setVisibility(View.VISIBLE);
				break;
			case UnKnown:
				sexIcon.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		} else {
			sexIcon.setVisibility(View.GONE);
		}
		
		// getPersonIcon receives the localized name together with the id, and the same name fills
		// the name view.
		Bitmap personIcon = ContactModule.getInstance().getPersonIcon(userID, info.name_i18n.value());
		icon.setImageBitmap(personIcon);
		name.setText(info.name_i18n.value());
		mTv_signature.setText(info.signature);
		// The department text comes from the main department looked up at the top, which the
		// address check above already treats as possibly null.
		String userVisibleDeptString = ContactModule.getInstance().getDeptStr(mainDeptInfo);
		mTv_show_dept.setText(userVisibleDeptString);
		mTv_show_position.setText(info.getPositionN18i());
		if(!isEmpty(info.positionDesc)){
			mTv_show_position_des.setText(info.positionDesc);
		}
		// Long-press listeners are created again so they copy the text just written, replacing the
		// ones initListener set.
		mLl_dept_line.setOnLongClickListener(new PhoneNumOnLongClickListener(mTv_show_dept.getText().toString(), mLl_dept_line));
		mLl_position_line.setOnLongClickListener(new PhoneNumOnLongClickListener(mTv_show_position.getText().toString(), mLl_position_line));
		mL_cell_adr_line.setOnLongClickListener(new PhoneNumOnLongClickListener(mTv_cell_adr.getText().toString(), mL_cell_adr_line));
		
		// The trimmed text of each row decides whether that row gets its copy and tap listeners.
		if(!TextUtils.isEmpty(mTv_short_mobile.getText().toString().trim())){
			mL_cell_short_mobile_line.setOnLongClickListener(new PhoneNumOnLongClickListener(mTv_short_mobile.getText().toString().trim(), mL_cell_short_mobile_line));
			mL_cell_short_mobile_line.setOnClickListener(lineOnclickListener);
		}
		if(!TextUtils.isEmpty(mTv_cell_phone.getText().toString().trim())){
			mL_cell_person_phone_line.setOnLongClickListener(new PhoneNumOnLongClickListener(mTv_cell_phone.getText().toString().trim(), mL_cell_person_phone_line));
			mL_cell_person_phone_line.setOnClickListener(lineOnclickListener);
		}
		// On long press the email row copies info.email. On tap it opens the mail app only when
		// that app exists.
		if(!TextUtils.isEmpty(mTv_cell_email.getText().toString().trim())){
			if(isMailAppCodeEmpty){
				mL_cell_email_line.setOnClickListener(null);
			}else{
				mL_cell_email_line.setOnClickListener(mailOnclickListener);
			}
            mL_cell_email_line.setOnLongClickListener(new PhoneNumOnLongClickListener(info.email, mL_cell_email_line));
		}

		// Disabled buttons fire no clicks, so these listeners act only on buttons left enabled
		// above.
		btnPhoneTop.setOnClickListener(this);
		btnSMSTop.setOnClickListener(this);
		btnEmailTop.setOnClickListener(mailOnclickListener);
		btnMsgTop.setOnClickListener(sendMsgOnclickListener);
		// On the viewer's own profile, the action buttons and the more menu are hidden, and the
		// number and email rows are disabled.
		if(userID == UserManager.getInstance().getCurrUserID()){
			btn_top_layout.setVisibility(View.GONE);
			moreIcon.setVisibility(View.GONE);
			mL_cell_short_mobile_line.setEnabled(false);
			mL_cell_person_phone_line.setEnabled(false);
			mL_cell_email_line.setEnabled(false);
		}
		// An invalid user gets the invalid banner, and all four top buttons are disabled.
		if( this.info != null && this.info.userState == EState.InValid){
			setUserInvalid();
		}

		// The label reads remove only for a Valid favorite; it reads add when the person is not a
		// favorite or is not Valid.
		if (!isFavoritePerson || this.info.userState != EState.Valid) {
			menu_str_favorite = menu_str_add_favorite;
		} else {
			menu_str_favorite = menu_str_del_favorite;
		}

		// Example: when the checks for arguments 1, 2, 3 and 5 all fail, the more menu shrinks to
		// favorite and cancel.
		if (isHideCallPhone && isHideShortMobile && isHidePhone && isHideEmail) {
			isHidePhoneContacts = true;
		}
		// The top phone button stays enabled while any of the list, telephone or short number
		// entries is visible.
		if (isHideCallPhone && isHideShortMobile && isHidePhone) {
			setTopBtnDisabled(btnPhoneTop, phone_icon_disabled);
		}
		// The cached memo is shown right away. The thread below syncs it and redraws it only when
		// syncNickName returns true.
		NickName nickName = ContactModule.getInstance().getNickName(info.userID);
		memoText.setText(nickName == null ? "" : nickName.nickName);
		new Thread() {
			@Override
			public void run() {
				try {
					// info here still means the field. Errors are printed, and the cached memo
					// stays on screen.
					if (ContactModule.getInstance().syncNickName(info.userID)) {
						// The update is posted to handler so the text view is changed on the main
						// thread.
						handler.post(new Runnable() {
							@Override
							public void run() {
								NickName nickName = ContactModule.getInstance().getNickName(info.userID);
								memoText.setText(nickName == null ? "" : nickName.nickName);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
		LinearLayout contact_information_layout = (LinearLayout) findViewById(R.id.contact_information_layout);
		User currUser = UserManager.getInstance().getCurrUser();
		String userName;
		// This local info shadows the field for the rest of the method. It holds the viewer's own
		// name info, not the person being shown.
		PersonNameManager.SimplePersonInfo info = PersonNameManager.getInstance().asyncPersoninfo(currUser.getUserId());
		if (info != null) {
			userName = info.getNameN18i();
		} else {
			userName = currUser.getUserRealName();
		}
		// The background is a watermark of the viewer's own name. When PersonNameManager returns
		// nothing, the account's real name is used instead.
		Drawable watermarkBg = UserModule.getInstance().getWatermarkBg(this, userName, 14, Color.parseColor("#f2f2f2"), 170, 40);
		contact_information_layout.setBackground(watermarkBg);

		afterViewLayout();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// When the current Was app runs in a child process, it is loaded again here, unless
		// inPluginCall is set.
		String currAppID = Was.getInstance().getCurrAppID();
		if(!inPluginCall && currAppID != null && Was.getInstance().isCurrAppAtChildProcess()){
			Was.getInstance().loadApp(currAppID);
		}
		
		// Reads the memo again, so an edit made in PersonEditActivity shows on return.
		if(info != null){
			NickName nickName = ContactModule.getInstance().getNickName(info.userID);
			memoText.setText(nickName == null ? "" : nickName.nickName);
		}

		// When deptPathLength is "0", the department text gets its full height. Otherwise it is
		// cut to one line with an ellipsis at the end.
		if (this.deptPathLength != null && "0".equals(this.deptPathLength)) {
			// The 500 ms delay lets the text view finish layout first, since getLayout returns
			// null before then.
			mTv_show_dept.postDelayed(new Runnable() {
				@Override
				public void run() {
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dept_height_line.getLayoutParams();
					Layout layout = mTv_show_dept.getLayout();
					// Example: for three lines, getLineTop(3) is the bottom of the third line.
					// Adding the top and bottom compound padding gives the height the text needs.
					int desired = layout.getLineTop(mTv_show_dept.getLineCount());
					int padding = mTv_show_dept.getCompoundPaddingTop()
							+ mTv_show_dept.getCompoundPaddingBottom();
					layoutParams.height = desired + padding;
				}
			}, 500);
		} else {
			mTv_show_dept.setMaxLines(1);
			mTv_show_dept.setEllipsize(TruncateAt.END);
		}
	}
	/**
	 * Marks the screen for a person who is no longer valid, and clears the banner's click
	 * listener.
	 */
	private void setUserInvalid() {
		info_invalid.setVisibility(View.VISIBLE);
		info_invalid.setOnClickListener(null);
		moreIcon.setVisibility(View.GONE);
		setTopBtnDisabled(btnSMSTop, sms_icon_disabled);
		setTopBtnDisabled(btnPhoneTop, phone_icon_disabled);
		setTopBtnDisabled(btnMsgTop, msg_icon_disabled);
		setTopBtnDisabled(btnEmailTop, email_icon_disabled);
	}
	/**
	 * The icon must already have bounds, as initDrawable set for the disabled icons.
	 * setEnabled(false) stops the button's clicks.
	 */
	private void setTopBtnDisabled(TextView textView, Drawable icon){

		textView.setCompoundDrawables(null, icon, null, null);
		textView.setTextColor(getResources().getColor(R.color.text_color_disabled));
		textView.setEnabled(false);
	}

	private void setTopBtnEnabled(TextView textView, Drawable icon){
		// Icons built in setupViewByUserData get their bounds here from their own minimum size,
		// since setCompoundDrawables needs bounds.
		icon.setBounds(new Rect(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight()));
		textView.setCompoundDrawables(null, icon, null, null);
		textView.setTextColor(getResources().getColor(R.color.text_gray));
		textView.setEnabled(true);
	}

	/**
	 * Builds the path from the root department down, because it recurses on parentID before
	 * appending. Example: C under B under A appends "A-", "B-", "C-" and returns "A-B-C" with the
	 * last dash cut. deptInfosb is shared across calls, so it must be reset before a new path. An
	 * id with no department returns "".
	 */
	private String getDeptInfo(int departmentId) {
		DeptInfo deptInfo = ContactModule.getInstance().getDepartment(departmentId);
		if (deptInfo != null) {
			this.getDeptInfo(deptInfo.parentID);
			deptInfosb.append(deptInfo.departmentName + "-");
			return deptInfosb.toString().substring(0, deptInfosb.length() - 1);
		}
		return "";
	}


	/**
	 * 发送消息
	 * */
	View.OnClickListener sendMsgOnclickListener=new OnClickListener() {
		// Starts a P2P session with this person through ChatModule and opens its local session id
		// in the chat screen. info must be loaded, because its name is read.
		public void onClick(View v) {
			ActivityManager.getInstance().backToSecond();
			ChatSession chatSession=ChatModule.getInstance().startChatSession(EMessageSessionType.P2P, userID, info.name_i18n.value(), false);
			Intent intent=new Intent(ShowPersonDetailActivity.this, KKChatMessageActivity.class);
			intent.putExtra("sessionID", chatSession.localSessionId);
			intent.putExtra("fromContact", true);
			ShowPersonDetailActivity.this.startActivity(intent);
		}
	};
	
	
	/**
	 * Tap handler shared by the phone list rows, the short number row and the telephone row. It
	 * finds the number by checking which view was tapped.
	 */
	View.OnClickListener lineOnclickListener=new OnClickListener() {
		// Kept as a field so the action sheet callback can read it. It keeps its last value
		// between taps until a branch below sets it again.
		String mobile;
		@Override
		public void onClick(final View v) {
			if(info!=null){
				// Phone list rows are matched by id and read from their own text; the other two
				// rows read the raw field from info.
				if(v.getId()==R.id.cell_mobile_line){
					TextView tv=(TextView)v.findViewById(R.id.cell_mobile);
					mobile=tv.getText().toString().trim();
				}else if(v.equals(mL_cell_short_mobile_line)){
					mobile=info.shortNo;
				}else if(v.equals(mL_cell_person_phone_line)){
					mobile=info.telephone;
				}
				if(!isEmpty(mobile)){
					RoundActionSheet actionSheet = new RoundActionSheet(ShowPersonDetailActivity.this);
					// The entries are call, save to phonebook, copy and cancel. Position 3 is
					// cancel and does nothing.
					String[] menuStrs = new String[]{menu_str_call, menu_str_save_contact, menu_str_copy, menu_str_cancel};
					actionSheet.addMenu(menuStrs, menuStrs.length - 1);
					actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
						@Override
						public void onItemClick(int pos) {
							// Call goes through goToTelOrSMS with type 1, so it still waits for
							// the CALL_PHONE check.
							if (pos == 0) {
								goToTelOrSMS(1, mobile);
							} else if (pos == 1) {
								PermissonCheckModule.getInstance().checkPermission(Manifest.permission.WRITE_CONTACTS, new PermissionResultCallBack() {
									public void onResult(boolean result) {
										if (result) {
											try{
												insertToPhoneContactor();
												CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_added_to_phonebook));
											}catch(Exception e){
												CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_add_to_phonebook_err));
												Log.error(TAG, "",e);
											}
										}
									}
								});
							} else if (pos == 2) {
								// Copy here puts the number on the clipboard without the toast
								// that doCopy shows.
								ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
								ClipData cd = ClipData.newPlainText("label", mobile);
								clipboardManager.setPrimaryClip(cd);
							}
						}
					});
					actionSheet.show();
				}
			}
		}
	};
	/**
	 * 发送电子邮件
	 * */
	View.OnClickListener mailOnclickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Needs a loaded person with an email; otherwise it only logs.
			if(info != null && !TextUtils.isEmpty(info.email)){
				// Same code as MAIL_CONST. The app is looked up again at tap time, so the tap
				// follows whatever AppModule holds then.
				String appCode = "KK-WEBMAIL";
				App app = AppModule.getInstance().getAppByCode(appCode);
				if(app == null){
					Log.error(TAG, "没有appCode <"+appCode+"> 对应的app");
				}else{
					Map<String, String> param = new HashMap<String, String>();
					param.put("personal", info.name_i18n.value());
					param.put("cmd", "write");
					param.put("toAddress", info.email);
					// The mail app is loaded through Was, with the person's name, a write command
					// and the address as parameters.
					Was.getInstance().loadApp(app.getAppId(), null, param);
				}
			}else {
				Log.error(TAG, "没有邮件信息");
			}
		}
	};
	/**
	 * 
	 * @param actionType 1 拨打电话,2 发送短信
	 */
	private void goToTelOrSMS(int actionType,String mobile) {
		// Type 1 builds a direct call intent on tel:. Type 2 builds an SMS compose intent on
		// smsto:, with the optional plug words as the body. Any other type builds nothing and
		// returns. Either intent starts only after the CALL_PHONE check reports true.
		Intent intent = null;
		
		if (actionType == 1 && !mobile.equals("")) {//拨打电话
			intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
		} else if (actionType == 2 && !mobile.equals("")) {//发送短信
			Uri uri = Uri.parse("smsto:" + (mobile == null ? "" : mobile));
			intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(uri);
			if(contactorPlugWords!=null){
				intent.putExtra("sms_body", contactorPlugWords);
			}
		}
		if (intent != null) {
			final Intent targetIntent=intent;
			PermissonCheckModule.getInstance().checkPermission(Manifest.permission.CALL_PHONE, new PermissionResultCallBack() {
				
				public void onResult(boolean result) {
					if(result){
						startActivity(targetIntent);
					}
				}
			});
		}
	}


	/**
	 * Its onReceive runs on the main thread and only forwards work to handler, which does the
	 * reload.
	 */
	class InnerReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context arg0, Intent bcIntent) {
			if (bcIntent.getAction().equals("cn.com.cyrotor.learning.contactorSyncFinish")) {
				handler.sendEmptyMessage(REFRESH_PERSON_CONTENT);
			} else if (bcIntent.getAction().equals("cn.com.cyrotor.learning.eweixin.contactorIconChange")) {
				int iconUserId = bcIntent.getIntExtra("eweixin.contactorIconChange.contactorID", 0);
				// Icon changes for other people are ignored; a missing id extra reads as 0.
				if (userID == iconUserId) {
					handler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
				}
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// receiver is null when the activity started without a userID, and unregistering a
		// receiver that was never registered would throw.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

	/**
	 * The more menu's current entries, rebuilt on each tap of moreIcon.
	 */
	private String[] menuStrs;

	/**
	 * Created with the activity on the main thread, so every message below is handled there,
	 * including results sent from worker threads.
	 */
	private Handler handler = new Handler() {
		@SuppressLint("HandlerLeak")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// After a sync, reloads the person from the cache and refills the screen. A null
			// result keeps the old views.
			case REFRESH_PERSON_CONTENT:
				info = ContactModule.getInstance().getPerson(userID);
				if (info != null) {
					setupViewByUserData();
				}
				break;

			// Redraws only the avatar, and applies the invalid state in case it changed.
			case REFRESH_CONTACTOR_ICON:
				if( info != null ){
					Bitmap personIcon = ContactModule.getInstance().getPersonIcon(userID, info.name_i18n.value());
					icon.setImageBitmap(personIcon);
					if (info.userState == EState.InValid) {
						setUserInvalid();
					}
				}
				break;

			// An error code of 0 means success. The label, the flag, the toast and the broadcast
			// then follow the action in arg2. Any other code is appended after the error text in
			// the toast.
			case FEQUENT_CONTACTOR_CHANGE:
				WaittingDialog.endWaittingDialog();
				int errorCode = msg.arg1;
				int action = msg.arg2;
				if (errorCode == 0) {
					if(action == ShowPersonDetailActivity.ACTION_ADD_FEQUENT_CONTACTOR){
						menu_str_favorite = menu_str_del_favorite;
						isFavoritePerson = true;
						CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_added_favorite));
						BroadcastSender.getInstance().sendOnlyFequentContactorChangeBC();
					}else{
						menu_str_favorite = menu_str_add_favorite;
						isFavoritePerson = false;
						CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_del_favorite));
						BroadcastSender.getInstance().sendOnlyFequentContactorChangeBC();
					}
				} else {
					CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_add_favorite_error) + errorCode);
				}

				break;

			default:
				break;
			}
		}
	};

	/**
	 * Labels loaded by initMenuStrs. menu_str_favorite holds one of the add or remove labels; it
	 * is chosen in setupViewByUserData and swapped by handler.
	 */
	String menu_str_call;
	String menu_str_save_contact;
	String menu_str_copy;
	String menu_str_favorite;
	String menu_str_del_favorite;
	String menu_str_add_favorite;
	String menu_str_cancel;

	/**
	 * Ids for the popup menu entries built in initMoreData.
	 */
	private static final int MENU_DEAL_CONTACTS = 1000;
	private static final int MENU_SAVE_PHONE = 1001;

	@SuppressLint("InflateParams")
	private void initMoreData() {
		// Builds a popup under moreIcon. It always has the save-to-phone entry. The favorite entry
		// appears only for another user, with an icon that shows whether a tap adds or removes.
		ArrayList<MenuBean> menuItemList = new ArrayList<>();
		MenuBean tempMenu = new MenuBean();
		tempMenu.menuId = MENU_SAVE_PHONE;
		tempMenu.normal_icon_res = R.drawable.m03_save_to_mobile;
		tempMenu.menuName = getResources().getString(R.string.m03_add_to_phonebook);
		menuItemList.add(tempMenu);
		if(userID!=UserManager.getInstance().getCurrUserID()){
			tempMenu = new MenuBean();
			tempMenu.menuId = MENU_DEAL_CONTACTS;
			tempMenu.menuName = getResources().getString(R.string.m03_add_to_contacts);
			if (isFavoritePerson) {
				tempMenu.normal_icon_res = R.drawable.m03_click_to_delete_contacts;
			} else {
				tempMenu.normal_icon_res = R.drawable.m03_click_to_save_contacts;
			}
			menuItemList.add(tempMenu);
		}

		TopMenuPopwindow topMenuWindow = new TopMenuPopwindow(mContext, menuItemList);
		topMenuWindow.setItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> groupView, View contentView, int position, long id) {
				// Dispatches on menuId rather than position, because the favorite entry may be
				// absent.
				switch (menuItemList.get(position).menuId) {
				case MENU_DEAL_CONTACTS:
					ActionStats actionStats = new ActionStats(ActionStats.SceneType.CONTACT, ActionStats.SceneAction.SEARCH, "", "");
					StatsManager.writeActionStats(actionStats);
					WaittingDialog.initWaittingDialog(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_adding_favorite));
					if (isFavoritePerson) {
						new Thread() {
							public void run() {
								Message message = handler.obtainMessage();
								message.what = FEQUENT_CONTACTOR_CHANGE;
								int errorCode = ContactModule.getInstance().delFavoriteContactors(new int[]{userID});
								message.arg1 = errorCode;
								message.arg2 = ACTION_REMOVE_FEQUENT_CONTACTOR;
								handler.sendMessage(message);
							}
						}.start();
					} else {
						new Thread() {
							public void run() {
								Message message = handler.obtainMessage();
								message.what = FEQUENT_CONTACTOR_CHANGE;
								int errorCode = ContactModule.getInstance().addFavoriteContactors(new int[]{userID});
								message.arg1 = errorCode;
								message.arg2 = ACTION_ADD_FEQUENT_CONTACTOR;
								handler.sendMessage(message);
							}
						}.start();
					}
					BroadcastSender.getInstance().sendOnlyFequentContactorChangeBC();
					break;

				case MENU_SAVE_PHONE:
					/**添加到手机联系人*/
					PermissonCheckModule.getInstance().checkPermission(Manifest.permission.WRITE_CONTACTS, new PermissionResultCallBack() {
						
						public void onResult(boolean result) {
							if(result){
								try{
									insertToPhoneContactor();
									CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_added_to_phonebook));
								}catch(Exception e){
									CustemToast.showToast(ShowPersonDetailActivity.this, getResources().getString(R.string.m03_add_to_phonebook_err));
									Log.error(TAG, "",e);
								}
							}
						}
					});
					break;
				}
				
			}
		});
		
		topMenuWindow.setBackGround(getResources().getDrawable(R.drawable.m01_top_menu_right_bg));
		topMenuWindow.showPopupWindow(moreIcon);
		
	
	}
	
	/*
	 * 保存联系人到手机通讯录 */
	private void insertToPhoneContactor() throws RemoteException, OperationApplicationException {
		// Does nothing when the person has no number at all.
		String[] nums = PhoneNumUtil.getInstance().getAllPhoneNum(info);
		boolean hasPhoneNum = false;
		if(!isEmptyArray(nums)){
			hasPhoneNum = true;
		}
		if(hasPhoneNum){
			ContentResolver cr = this.getContentResolver();
			ContentValues cv = new ContentValues();
			// The insert with empty values only creates the raw contact whose id ties the
			// data rows together.
			Uri rawContactUri =  cr.insert(RawContacts.CONTENT_URI, cv);
			// The new row's id links every data row in the batch below.
			long rawContactId = ContentUris.parseId(rawContactUri);
			ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>(); 
			// One phone row per number, each typed as mobile. The MIME string is the one
			// Phone.CONTENT_ITEM_TYPE holds.
			for(int i = 0; i<nums.length; i++){
				String number = nums[i];
				Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
				// withYieldAllowed lets the provider yield between the operations of a long batch.
				builder.withYieldAllowed(true);
				builder.withValue("raw_contact_id", rawContactId);
				builder.withValue(ContactsContract.Data.MIMETYPE,
							"vnd.android.cursor.item/phone_v2");
				builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
				builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
				ops.add(builder.build());
			}
			// Next, one name row with the localized name as its display name.
			Builder builder = ContentProviderOperation.newInsert(
					ContactsContract.Data.CONTENT_URI);
			builder.withYieldAllowed(true);
			builder.withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
			builder.withValue(ContactsContract.Data.MIMETYPE,
					"vnd.android.cursor.item/name");
			builder.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, info.name_i18n.value());
			ops.add(builder.build());
			// Then one work email row; a null email is stored as an empty string.
			builder = ContentProviderOperation.newInsert(
					ContactsContract.Data.CONTENT_URI);
			builder.withYieldAllowed(true);
			builder.withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
			builder.withValue(ContactsContract.Data.MIMETYPE,
					"vnd.android.cursor.item/email_v2");
			builder.withValue(ContactsContract.CommonDataKinds.Email.DATA, info.email==null?"":info.email);
			builder.withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
			ops.add(builder.build());
			// applyBatch can throw; each caller turns that into the error toast.
			cr.applyBatch(ContactsContract.AUTHORITY, ops);
		}
		
	}
	
	/**
	 * 复制内容到剪切板
	 * @param text
	 */
	public void doCopy(String text) {
		// Puts the text on the clipboard as plain text under the label "label" and confirms with a
		// toast.
		ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData cd = ClipData.newPlainText("label", text);
		clipboardManager.setPrimaryClip(cd);
		CustemToast.showToast(this, getResources().getString(R.string.m03_copy_suc));
	}

	/**
	 * Holds one department address. A tap opens the map screen at its coordinates, or shows a
	 * toast when the map ability is off.
	 */
	private class AdrClickListener implements OnClickListener{
		DeptAddress deptAddress;
		
		public AdrClickListener(DeptAddress deptAddress) {
			this.deptAddress = deptAddress;
		}

		@Override
		public void onClick(View arg0) {
			boolean hasBaiduMap = UserSettingModule.getInstance().hasBaiduMapAbility();
			if(!hasBaiduMap){
				Toast.makeText(context, context.getResources().getString(R.string.m05_no_function_map), Toast.LENGTH_SHORT).show();
			}
			else{
				Intent intent=new Intent(context, ShowMapDetailActivity.class);
				// The coordinates are passed as strings built by concatenation.
				intent.putExtra("longitude", deptAddress.longitude+"");
				intent.putExtra("latitude", deptAddress.latitude+"");
				context.startActivity(intent);
			}
		}
		
	}
	
	
	/**
	 * Long-press copy menu for one row. phoneNum is the text captured at creation, so the listener
	 * must be created again whenever the row text changes.
	 */
	private class PhoneNumOnLongClickListener implements OnLongClickListener{
		String phoneNum;
		View showView;
		public PhoneNumOnLongClickListener(String phoneNum, View showView){
			this.phoneNum = phoneNum;
			this.showView = showView;
		}
		
		@Override
		public boolean onLongClick(View arg0) {
			
			String[] menuList = new String[]{context.getResources().getString(R.string.m02_msg_control_copy)};
			
			// The factory may return null. In that case no menu shows, but the press is still
			// consumed.
			MsgMenuNew msgMenu = MsgMenuFactory.create(context, showView, menuList);
			if (msgMenu != null) {
			msgMenu.setOnItemClickListener(new MsgMenuNew.OnItemClickListener(){

				@Override
				public void onItemClick(String name, int position) {
					try {
						// Entries are matched by label text, so this check must use the same
						// resource as the menu list above.
						if (name.equals(context.getResources().getString(R.string.m02_msg_control_copy))) {
							// A null value is copied as an empty string.
							doCopy(phoneNum == null ? "" : phoneNum);
						}
					} catch (Exception e) {
						Log.error(TAG, "", e);
					}
					
				}

				@Override
				public void dismiss() {
				}
			});
			msgMenu.show();
			}
			// Returning true consumes the long press, so a click listener on the same view,
			// such as on the phone rows, does not also fire when the finger lifts.
			return true;
		}
	}





	/**
	 * Only null and zero length count as empty; a string of spaces does not, unlike the trimmed
	 * checks in setupViewByUserData.
	 */
	private boolean isEmpty(String str){
		if(str==null || str.length()==0){
			return true;
		}
		return false;
	}
	/**
	 * Null and zero-length arrays count as empty; the elements themselves are not checked.
	 */
	private boolean isEmptyArray(String[] strs){
		if(strs==null || strs.length==0){
			return true;
		}
		return false;
	}

	@Override
	protected void addRefreshStrategy() {
		// Registers sizing rules with viewRefresher. One shared text strategy covers all the
		// detail text ids, one layout strategy covers the row ids, and a second layout strategy
		// covers the position row.
		super.addRefreshStrategy();
		//用户姓名
		BaseRefreshStrategy tr = new TextSizeStrategy(17);
		viewRefresher.addStrategy(R.id.person_name, tr);
		viewRefresher.addStrategy(R.id.cell_mobile, tr);
		viewRefresher.addStrategy(R.id.cell_short_mobile,tr);
		viewRefresher.addStrategy(R.id.cell_person_phone_number,tr);
		viewRefresher.addStrategy(R.id.cell_email_number,tr);
		viewRefresher.addStrategy(R.id.show_dept,tr);
		viewRefresher.addStrategy(R.id.signature,tr);
		viewRefresher.addStrategy(R.id.show_position,tr);
		viewRefresher.addStrategy(R.id.show_position_des,tr);
		viewRefresher.addStrategy(R.id.tv_number_name,tr);
		viewRefresher.addStrategy(R.id.tv_alias_name,tr);
		viewRefresher.addStrategy(R.id.show_adr,tr);
		viewRefresher.addStrategy(R.id.show_memo,tr);

		BaseRefreshStrategy rsl = new LayoutSizeStrategy(0, 60, 64, 68);
		viewRefresher.addStrategy(R.id.cell_mobile_line, rsl);
		viewRefresher.addStrategy(R.id.cell_short_mobile_line, rsl);
		viewRefresher.addStrategy(R.id.cell_person_phone_line,rsl);
		viewRefresher.addStrategy(R.id.cell_email_line, rsl);
		viewRefresher.addStrategy(R.id.number_line, rsl);
		viewRefresher.addStrategy(R.id.alias_name_line,rsl);
		viewRefresher.addStrategy(R.id.adr_line, rsl);
		viewRefresher.addStrategy(R.id.memo_line, rsl);

		BaseRefreshStrategy rsl2 = new LayoutSizeStrategy(0, 90, 94, 98);
		viewRefresher.addStrategy(R.id.position_line, rsl2);
	}
    @Override
    public void onClick(View v) {
		// A phone tap offers every number. An SMS tap asks PhoneNumUtil for the narrower
		// getOnlyPhoneNum list. Any other view leaves type 0, for which goToTelOrSMS builds no
		// intent.
		String[] phoneNumArray1 = phoneNumArray;
		final int finaltype;
		int tempType=0;
		if (v.equals(btnPhoneTop)) {
			tempType = 1;
		} else if (v.equals(btnSMSTop)) {
			tempType = 2;
			phoneNumArray1 = PhoneNumUtil.getInstance().getOnlyPhoneNum(info);
		}

		finaltype = tempType;

		// The chosen number reaches goToTelOrSMS, with the type held in a final copy so the
		// callback can read it.
		PhoneNumUtil.getInstance().showPhoneNumMenu(this, phoneNumArray1, new PhoneNumUtil.onPhoneNumMenuClickListener() {
			@Override
			public void onclick(String num) {
				goToTelOrSMS(finaltype, num);
			}
		});
	}
}
