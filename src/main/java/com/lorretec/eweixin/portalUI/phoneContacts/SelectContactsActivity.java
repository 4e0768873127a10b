/*
 * Lets the user pick contacts from the phone's address book and returns the picks to the calling
 * activity. The "mode" intent extra chooses between a phone-number list (mode 2) and a name list
 * whose contacts carry several numbers (NAME_ONLY). A background thread loads the contacts and
 * posts them to a Handler, which installs the sorted adapter. Checkbox changes and search-result
 * taps record picks in the ChooseData singleton's map and keep the done button's count current.
 * Typing swaps in a filtered search adapter, clearing the text restores the full list, and the
 * done button strips punctuation from the picked numbers before returning them.
 */
package com.lorretec.eweixin.portalUI.phoneContacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.contact.SideBar;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.util.CharacterParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The activity keeps no selection of its own; every pick is read from and written to ChooseData's
 * map, keyed by phone plus id in mode 2 and by name plus id in NAME_ONLY.
 */
public class SelectContactsActivity extends TitleManageActivity {
	private ListView sortListView;
	private SideBar sideBar;
	private TextView dialog;

	private EditText searchText;
	private CharacterParser characterParser;
	private List<ContactInfoModle> SourceDateList;
	private PinyinComparator pinyinComparator;
	private Button cancelButton;
	private LinearLayout shadowLayer;
	private Button select_complete;
	private TextView noResultText;

	LinearLayout loadingFrame;
	private List<ContactInfoModle> readContacts;
	private LinearLayout contentLayout;
	private LinearLayout title_bar;
	private com.lorretec.eweixin.portalUI.phoneContacts.ContactSortAdapter adapter;
	private com.lorretec.eweixin.portalUI.phoneContacts.ContactSortNameAdapter adapterByName;
	private List<ContactInfoModle> name_data;
	private FrameLayout titleBar;
	/**
	 * Read from the "mode" intent extra in initData, defaulting to NUMBER_ONLY; only the values 2
	 * and NAME_ONLY lead to a contact load.
	 */
	private int mode;

	protected static final int NUMBER_ONLY = 0;
	protected static final int NAME_ONLY = 1;

	private AdapterView.OnItemClickListener itemClickListener;
	/**
	 * - 文本控件
	 */
	private TextView mTitle;
	private TextView mDialogText;
	private Button mTv;
	/**
	 * Holds the results of the latest filterData call, and SearchItemClickListener indexes it by
	 * row position, so it must be the list behind the adapter being shown.
	 */
	private List<ContactInfoModle> filterDateList;
	boolean isSticky = false;
	/**
	 * Created on the first search and later refreshed through setData, so each mode reuses one
	 * search adapter.
	 */
	private SearchPhoneResultAdaptor searchAdaptor = null;
	private SearchNameResultAdaptor searchNameAdaptor = null;
	private SearchItemClickListener searchItemClickListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏程序标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_phone_contact);

		
		// initViews runs first so that sortListView and the waiting dialog exist before the loader
		// thread's message can reach the handler.
		initViews();
		initData();
		initLintener();
	}

	private void initData() {
		
		Intent intent = getIntent();
		mode = intent.getIntExtra("mode", NUMBER_ONLY);
		// The thread also assigns readContacts itself, and the handler assigns it again from
		// msg.obj on the UI thread; message what 0 builds the phone adapter and what 1 builds the
		// name adapter.
		if (2 == mode) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					readContacts = ContactUtil.getContact(SelectContactsActivity.this);
					Message msg = handler.obtainMessage();
					msg.what = 0;
					msg.obj = readContacts;
					handler.sendMessage(msg);
				}
			}).start();
		} else if (NAME_ONLY == mode) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					readContacts = ContactUtil.getContactsShowName(SelectContactsActivity.this);


					Message msg = handler.obtainMessage();
					msg.what = 1;
					msg.obj = readContacts;
					handler.sendMessage(msg);
				}
			}).start();
		}
		// Kept in a field so filterData can attach the same listener each time it installs a
		// search adapter.
		searchItemClickListener = new SearchItemClickListener();
	}
	
	private void initViews() {
		// The waiting dialog stays up until the handler receives the loader's message.
		WaittingDialog.initWaittingDialog(this, "正在读取中，请稍候.....");
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialog = (TextView) findViewById(R.id.dialog);
		// The side bar writes the letter being touched into this TextView.
		sideBar.setTextView(dialog);
		
		loadingFrame = (LinearLayout) findViewById(R.id.loading_frame);
		searchText = (EditText) findViewById(com.elnovex.eink.R.id.edit_text); // 搜索框
		cancelButton = (Button) findViewById(R.id.button_cancel);// 取消按钮
		shadowLayer = (LinearLayout) findViewById(R.id.shadowLayer); // 阴影层
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		title_bar = (LinearLayout) findViewById(R.id.title_layout);
		sortListView = (ListView) findViewById(R.id.contact_list);
		select_complete = (Button) findViewById(R.id.select_complete_text);
		noResultText = (TextView) findViewById(R.id.no_result);
		mTitle = (TextView) findViewById(R.id.title);
		mTitle.setText("手机通讯录");
		// The cancel button is shown only while the search box has focus.
		cancelButton.setVisibility(View.GONE);
		
		LinearLayout ll =(LinearLayout) findViewById(R.id.ll);	
		
		// Tapping the outer layout just hides the soft keyboard.
		ll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		});
	
		if (2 == mode) {
		} else if (NAME_ONLY == mode) {
		}
	}

	private void initLintener() {
		contentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

				imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		});
		searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus clears ChooseData's search-result list and trades the title bar
				// for the shadow layer and cancel button; losing focus reverses the swap.
				if (hasFocus) { // 获得焦点
					ChooseData.getInstance().getSearch_result_list().clear();
					title_bar.setVisibility(View.GONE);
					shadowLayer.setVisibility(View.VISIBLE);
					cancelButton.setVisibility(View.VISIBLE);
				} else { // 失去焦点
					title_bar.setVisibility(View.VISIBLE);
					shadowLayer.setVisibility(View.GONE);
					cancelButton.setVisibility(View.GONE);
				}

			}
		});
		select_complete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The list holds the same objects that are stored in ChooseData's map, so the
				// formatting below changes them there as well.
				ArrayList<ContactInfoModle> selectList = getLastSelectContact();
				if (2 == mode) {
					for (ContactInfoModle contactInfoModle : selectList) {
						String phone = contactInfoModle.getPhone();

						String formatPhone = formatString(phone);
						contactInfoModle.setPhone(formatPhone);
					}
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					// The caller reads the picks as a Serializable under "contact" inside the
					// Bundle extra "return".
					bundle.putSerializable("contact", selectList);
					intent.putExtra("return", bundle);
					setResult(RESULT_OK, intent);
					finish();
				} else if (NAME_ONLY == mode) {
					// Name-mode contacts carry a list of numbers, so each number is formatted and
					// the list is replaced as a whole.
					for (ContactInfoModle contactInfoModle : selectList) {
						ArrayList<String> formatNumbers = new ArrayList<String>();
						ArrayList<String> number = contactInfoModle.getNumber();
						for(String string:number){
						
							String formatPhone = formatString(string);
						
							formatNumbers.add(formatPhone);
						}
						contactInfoModle.setNumber(formatNumbers);
					}
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("contact", selectList);
					
				
					intent.putExtra("return", bundle);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					// In any other mode the button only closes the screen, with RESULT_CANCELED,
					// when nothing has been picked.
					if (selectList.size() == 0) {
						Intent intent = new Intent();
						setResult(RESULT_CANCELED, intent);
						finish();
					}

				}
			}
		});

		searchText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String str = s.toString();
				// Empty text restores the full sorted adapter for the mode, drops the item
				// listener and shows the side bar again.
				if ("".equals(str)) {
					if (2 == mode) {
						sortListView.setAdapter(adapter);
						sortListView.setOnItemClickListener(null);
						shadowLayer.setVisibility(View.VISIBLE);
						sideBar.setVisibility(View.VISIBLE);
						noResultText.setVisibility(View.GONE);
					} else if (NAME_ONLY == mode) {
						sortListView.setAdapter(adapterByName);
						sortListView.setOnItemClickListener(null);
						shadowLayer.setVisibility(View.VISIBLE);
						sideBar.setVisibility(View.VISIBLE);
						noResultText.setVisibility(View.GONE);
					}
				} else {
					filterData(str);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The search key only hides the keyboard; filtering already happens on each
				// keystroke, and returning true consumes the action.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					noResultText.setVisibility(View.GONE);
					InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					return true;
				}
				return false;
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setText("") fires the text watcher first, which shows the shadow layer, so the
				// layer is hidden again afterwards.
				if (2 == mode) {
					searchText.setText("");
					sortListView.setAdapter(adapter);
					sortListView.setOnItemClickListener(null);
					sideBar.setVisibility(View.VISIBLE);
					noResultText.setVisibility(View.GONE);
					shadowLayer.setVisibility(View.GONE);
					InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					searchText.clearFocus();
				} else if (NAME_ONLY == mode) {
					searchText.setText("");
					sortListView.setAdapter(adapterByName);
					sortListView.setOnItemClickListener(null);
					sideBar.setVisibility(View.VISIBLE);
					noResultText.setVisibility(View.GONE);
					shadowLayer.setVisibility(View.GONE);
					InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					searchText.clearFocus();
				}
			}
		});
		// Tapping the shadow layer ends searching by hiding it, hiding the keyboard and clearing
		// focus, which runs the focus-lost branch.
		shadowLayer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shadowLayer.setVisibility(View.GONE); // 隐藏阴影层
				InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				searchText.clearFocus();
			}
		});
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				if (2 == mode) {
					// getPositionForSection returns -1 when no row starts with that letter, and
					// the list is left where it is.
					int position = adapter.getPositionForSection(s.charAt(0));
					if (position != -1) {
						sortListView.setSelection(position);
					}
				} else if (NAME_ONLY == mode) {
					int position = adapterByName.getPositionForSection(s.charAt(0));
					if (position != -1) {
						sortListView.setSelection(position);
					}
				}
			}
		});

		// This toast listener stays only until the list's adapter is switched, because each switch
		// sets the item listener to null or to searchItemClickListener.
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Toast.makeText(getApplication(), ((ContactInfoModle)parent.getItemAtPosition(position)).getName(),
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 为ListView填充数据
	 */
	private List<ContactInfoModle> filledData(List<ContactInfoModle> list) {
		// Each contact gets a sort letter taken from the first character of its name's converted
		// spelling; every converted name needs at least one character for substring(0, 1).
		List<ContactInfoModle> mSortList = new ArrayList<ContactInfoModle>();
		for (int i = 0; i < list.size(); i++) {
			ContactInfoModle info = list.get(i);
			// 汉字转换成拼音
			String sortString = characterParser.getSelling(list.get(i).getName()).substring(0, 1).toUpperCase();
			// Example: if getSelling gives a string starting with "z", the letter is "Z"; a digit
			// or symbol gives "#".
			if (sortString.matches("[A-Z]")) {
				info.setSortLetters(sortString.toUpperCase());
			} else {
				info.setSortLetters("#");
			}
			mSortList.add(info);
		}
		return mSortList;
	}

	private void filterData(String filterStr) {
		// A fresh list is built on every call, so the list the search adapter showed before is
		// never changed in place.
		filterDateList = new ArrayList<ContactInfoModle>();
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = readContacts;
		} else {
			filterDateList.clear();
			// Before the loader has finished, readContacts is null and the loop runs over an empty
			// list, which shows "no result".
			for (ContactInfoModle info : readContacts != null ? readContacts : new ArrayList<ContactInfoModle>()) {
				// s holds only the query's first character, so the broader checks below match on
				// that single character.
				char charAt = filterStr.charAt(0);
				String s = String.valueOf(charAt);
				String name = info.getName();
				String phone = info.getPhone();

				if (2 == mode) {
					// A query starting with 0, 1 or + is taken as a number and matched only as a
					// phone substring; for example, "138" keeps every contact whose phone contains
					// "138".
					if (filterStr.startsWith("0") || filterStr.startsWith("1") || filterStr.startsWith("+")) {
						if (phone.indexOf(filterStr.toString()) != -1) {
							filterDateList.add(info);
						}
					} else {
						// Other queries match if the name contains the query, the converted name
						// starts with the query or with its uppercased first character, or the
						// phone contains the first character or the whole query.
						if (name.indexOf(filterStr.toString()) != -1
								|| characterParser.getSelling(name).startsWith(filterStr.toString())
								|| characterParser.getSelling(name).startsWith(s.toUpperCase())
								||

								info.getPhone().indexOf(s) != -1 || phone.contains(filterStr.toString())) {
							filterDateList.add(info);
						}
					}
				} else if (NAME_ONLY == mode) {
					// Name mode applies the same name tests, plus a phone match on the first
					// character only.
					if (name.indexOf(filterStr.toString()) != -1
							|| characterParser.getSelling(name).startsWith(filterStr.toString())
							|| characterParser.getSelling(name).startsWith(s.toUpperCase())
							|| info.getPhone().indexOf(s) != -1) {

						filterDateList.add(info);
					}
				}

			}
		}
		if (2 == mode) {
			if (searchAdaptor == null) {
				searchAdaptor = new SearchPhoneResultAdaptor(SelectContactsActivity.this, filterDateList, checkBoxCallback);
			} else {
				searchAdaptor.setData(filterDateList);
			}
			sortListView.setAdapter(searchAdaptor);
			// The search listener replaces any earlier one, so a tap on a result adds that contact
			// straight to the selection.
			sortListView.setOnItemClickListener(null);
			sortListView.setOnItemClickListener(searchItemClickListener);
			// The side bar is hidden because search results are not grouped by letter.
			shadowLayer.setVisibility(View.GONE);
			sideBar.setVisibility(View.GONE);
		} else if (NAME_ONLY == mode) {
			if (searchNameAdaptor == null) {
				searchNameAdaptor = new SearchNameResultAdaptor(SelectContactsActivity.this, filterDateList, checkBoxCallback);
			} else {
				searchNameAdaptor.setData(filterDateList);
			}
			sortListView.setAdapter(searchNameAdaptor);
			sortListView.setOnItemClickListener(null);
			sortListView.setOnItemClickListener(searchItemClickListener);

			shadowLayer.setVisibility(View.GONE);
			sideBar.setVisibility(View.GONE);
		}
		// The no-result text follows the size of the filtered list, and zero matches show it.
		if (filterDateList.size() == 0) {
			noResultText.setVisibility(View.VISIBLE);
		} else {
			noResultText.setVisibility(View.GONE);
		}
	}

	protected void changeNumber() {
		ArrayList<ContactInfoModle> selectList = new ArrayList<ContactInfoModle>();
		ChooseData instance = ChooseData.getInstance();
		HashMap<String, ContactInfoModle> getselectMap = instance.getselectMap();
		Set<String> keySet = getselectMap.keySet();
		Set<Map.Entry<String, ContactInfoModle>> entrySet = getselectMap.entrySet();
		Iterator<Map.Entry<String, ContactInfoModle>> iterator = entrySet.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, ContactInfoModle> next = iterator.next();
			String key = next.getKey();
			ContactInfoModle value = next.getValue();
			selectList.add(value);
		}
		int size = selectList.size();
		// The count comes from the map's keys, so three picked entries set the button text to
		// "完成(3)".
		select_complete.setText("完成(" + keySet.size() + ")");

	}

	/**
	 * HashMap iteration gives no fixed order, so the returned picks need not follow the order they
	 * were checked in.
	 */
	private ArrayList<ContactInfoModle> getLastSelectContact() {
		ArrayList<ContactInfoModle> selectList = new ArrayList<ContactInfoModle>();
		ChooseData instance = ChooseData.getInstance();
		HashMap<String, ContactInfoModle> getselectMap = instance.getselectMap();
		Set<String> keySet = getselectMap.keySet();
		Set<Map.Entry<String, ContactInfoModle>> entrySet = getselectMap.entrySet();
		Iterator<Map.Entry<String, ContactInfoModle>> iterator = entrySet.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, ContactInfoModle> next = iterator.next();
			String key = next.getKey();
			ContactInfoModle value = next.getValue();
			selectList.add(value);
		}
		return selectList;
	}

	/**
	 * The Handler is created with the activity on the main thread, so handleMessage runs there and
	 * may safely touch the views.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// The waiting dialog is closed for any message, before the branch for the mode is
			// chosen.
			WaittingDialog.endWaittingDialog();
			switch (msg.what) {

			case 0:
				readContacts = (List<ContactInfoModle>) msg.obj;
				adapter = new ContactSortAdapter(SelectContactsActivity.this, readContacts, checkBoxCallback);
				sortListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();

				break;

			case 1:
				readContacts = (List<ContactInfoModle>) msg.obj;
				adapterByName = new ContactSortNameAdapter(SelectContactsActivity.this, readContacts, checkBoxCallback);
				sortListView.setAdapter(adapterByName);
				adapterByName.notifyDataSetChanged();

				break;
			}
		};
	};

	CheckBoxCallBack checkBoxCallback = new CheckBoxCallBack() {

		@Override
		public void onCheckedChanged(ContactInfoModle info, boolean isChecked) {
			ArrayList<ContactInfoModle> selectList = ChooseData.getInstance().getSelectList();
			ArrayList<ContactInfoModle> search_result_list2 = ChooseData.getInstance().getSearch_result_list();
			HashMap<String, ContactInfoModle> getselectMap = ChooseData.getInstance().getselectMap();

			if (isChecked) {

				if (2 == mode) {
					// The containsKey check keeps the first object stored under a key, so checking
					// the same row again does not replace it.
					if (!getselectMap.containsKey(info.getPhone() + info.getId())) {

						getselectMap.put(info.getPhone() + info.getId(), info);
					}
				} else if (NAME_ONLY == mode) {
					// In name mode two contacts with the same name stay apart only through their
					// ids.
					if (!getselectMap.containsKey(info.getName() + info.getId())) {

						getselectMap.put(info.getName() + info.getId(), info);
					}
				}
				changeNumber();
			} else {
				// Unchecking removes the same composite key that checking stored, so the key must
				// be built identically in both branches.
				if (2 == mode) {
					getselectMap.remove(info.getPhone() + info.getId());
				} else if (NAME_ONLY == mode) {
					getselectMap.remove(info.getName() + info.getId());
				}
				changeNumber();
			}
			changeNumber();
		}
	};

	/**
	 * Removes the listed ASCII and full-width punctuation, spaces and hyphens; for example, "+86
	 * 138-1234-5678" becomes "8613812345678".
	 */
	public String formatString(String s) {
		String str = s.replaceAll("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]", "");
		return str;
	}

	@Override
	protected void onClickBack() {
		// finish() is called after the base class handler so the back action always closes this
		// screen.
		super.onClickBack();
		finish();
	}

	/**
	 * Used only while a search adapter is shown; a tap records the row as a pick and goes back to
	 * the full list.
	 */
	class SearchItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

			if (2 == mode) {
				HashMap<String, ContactInfoModle> getselectMap = ChooseData.getInstance().getselectMap();
				// Unlike the checkbox path, put is called without a containsKey check, so any
				// earlier entry under this key is replaced.
				getselectMap.put(filterDateList.get(position).getPhone() + filterDateList.get(position).getId(), filterDateList.get(position));

				// Clearing the text fires the watcher, which installs the full adapter and shows
				// the shadow layer; the lines below set the adapter again, update the count and
				// hide the layer.
				searchText.setText("");
				sortListView.setAdapter(adapter);
				changeNumber();
				sortListView.setOnItemClickListener(null);
				sideBar.setVisibility(View.VISIBLE);
				noResultText.setVisibility(View.GONE);
				shadowLayer.setVisibility(View.GONE);
				InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				searchText.clearFocus();
			}
			else if (NAME_ONLY == mode) {
				HashMap<String, ContactInfoModle> getselectMap = ChooseData.getInstance().getselectMap();
				// Name mode keys the pick by name plus id, matching the keys the checkbox callback
				// uses.
				getselectMap.put(filterDateList.get(position).getName() + filterDateList.get(position).getId(), filterDateList.get(position));

				searchText.setText("");
				sortListView.setAdapter(adapterByName);
				changeNumber();
				sortListView.setOnItemClickListener(null);
				sideBar.setVisibility(View.VISIBLE);
				noResultText.setVisibility(View.GONE);
				shadowLayer.setVisibility(View.GONE);
				InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				searchText.clearFocus();
			}
		}

	}
}
