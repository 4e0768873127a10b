/*
 * Searches chat messages in one local session by keyword and opens the chat screen at a tapped
 * match. Each search runs on a new worker thread that calls ChatModule.searchSessionMsg and posts
 * the list to innerHandler, tagged with a sequence number, and the handler ignores any result
 * whose number is not the latest. The keyword is fixed in a local copy and in searchedKeyWord
 * before the thread starts, so the list is labelled with the word that actually produced it.
 * initView must run before initData and initListener, which use the views it looks up.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.KKChatMessageActivity;
import com.lorretec.eweixin.portalUI.chat.map.IOSLoadingView;
import com.lorretec.eweixin.portalUI.search.adapter.SearchLocalMessageAdapter;
import com.lorretec.eweixin.portalUI.search.utils.KeyBoardUtils;
import com.lorretec.eweixin.portalUI.utils.BundleExtra;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天历史记录搜索界面
 */
public class SearchLocalMessageRecordActivity extends TitleManageActivity {
	private String keyWord;
	private EditText searchText;
	private TextView cancle_btn;
	
	private LinearLayout search_result_layout;
	private TextView no_result_layout;
	private ListView searchListView;
	private IOSLoadingView loading_progress;
	private SearchLocalMessageAdapter adaptor;
	private List<ChatSessionMessage> sessionList;
	/**
	 * This comes from the intent, and every search on this screen is limited to this session.
	 */
	private String sessionId; //local sessionid
	private String searchType;
	private static final int SEARCH_PERSON_RESULT = 0;
	/**
	 * Raised on the UI thread before each search; a result carries its value in arg1 and is shown
	 * only if it still equals this field.
	 */
	private int searchSeq;
	/**
	 * Holds the keyword of the latest started search, set together with searchSeq and passed to
	 * the adapter with its result, so typing afterwards does not change how shown results are
	 * labelled.
	 */
	private String searchedKeyWord;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_search_message_layout);
		keyWord = getIntent().getStringExtra("keyWord");
		sessionId = getIntent().getStringExtra(BundleExtra.localSessionId);
		initView();
		initData();
		initListener();

		// No keyword means nothing to search yet, so the keyboard is opened after a 100 ms delay
		// instead.
		if(keyWord == null||keyWord.trim().length()==0){
			getWindow().getDecorView().postDelayed(new Runnable() {
				@Override
				public void run() {
					KeyBoardUtils.openSoftKeyBoard(SearchLocalMessageRecordActivity.this);
				}
			},100);
		}
	}

	@SuppressWarnings("deprecation")
	public void back(View view) {
		finish();
	}

	private void initView() {
		searchText = (EditText) findViewById(R.id.search_text);
		cancle_btn = (TextView) findViewById(R.id.search_btn);
		search_result_layout = (LinearLayout) findViewById(R.id.search_result_layout);
		searchListView = (ListView) findViewById(R.id.search_list);
		no_result_layout = (TextView) findViewById(R.id.no_result);
		loading_progress = (IOSLoadingView) findViewById(R.id.progress_bar);
		// 初始化时，获取焦点
		searchText.setFocusable(true);
		searchText.setFocusableInTouchMode(true);
		searchText.requestFocus();
		searchText.requestFocusFromTouch();
		// Only the left search icon is set; the text watcher adds the right-hand delete icon once
		// there is text.
		searchText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon ,0, 0, 0);
	}
	private void initData() {
		searchText.setText(keyWord);
		sessionList = new ArrayList<ChatSessionMessage>();
		// A null or empty keyword leaves the screen empty with no search started.
		if(!TextUtils.isEmpty(keyWord)){
			// 加载动画
			showLoadProgress();
			final int seq = ++searchSeq;
			// The keyword is copied before the thread starts, so the worker and the result label
			// both use the value at this moment.
			final String word = keyWord;
			searchedKeyWord = word;
			new Thread(){
				public void run() {
					final Message message = innerHandler.obtainMessage();
					message.what = SEARCH_PERSON_RESULT;
					message.arg1 = seq;
					sessionList = ChatModule.getInstance().searchSessionMsg(sessionId,word);
					message.obj = sessionList;
					innerHandler.sendMessage(message);
				};
			}.start();
		}
	}

	/**  
	 * 显示加载转圈进度
	 */
	private void showLoadProgress() {
		loading_progress.setVisibility(View.VISIBLE);
		// The list and the no-result text stay hidden until the matching result decides which one
		// to show.
		searchListView.setVisibility(View.GONE);
		no_result_layout.setVisibility(View.GONE);
	}

	/**  
	 * 隐藏加载转圈进度
	 */
	private void hideLoadProgress() {
		loading_progress.setVisibility(View.GONE);
	}

	private void initListener() {
		searchText.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Index 2 is the right drawable, which is set only while there is text. A release
				// within its width of the right padding edge clears the field. Example: width 600,
				// padding 20 and icon 40 clear the field for x above 540.
				Drawable drawable = searchText.getCompoundDrawables()[2];
				if(drawable != null && event.getAction() == MotionEvent.ACTION_UP){
					if(event.getX() > searchText.getWidth()-searchText.getPaddingRight()-drawable.getIntrinsicWidth()){
						searchText.setText("");
					}
				}
				return false;
			}
		});
		// 添加焦点监听器
		searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
		searchText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				String str = s.toString();
				if (s.length() != 0) {
					// All spaces are removed, so "hi there" becomes "hithere". keyWord is not set
					// on this pass; setText fires the watcher again with the stripped text, and
					// that nested call takes the else branch and stores it.
					if (str.contains(" ")) {
						while (str.contains(" ")) {
							int index = str.indexOf(" ");
							str = str.substring(0, index)
									+ str.substring(index + 1, str.length());
						}
						searchText.setText(str);
						searchText.setSelection(str.length());
						CustemToast.showToast(SearchLocalMessageRecordActivity.this,
								SearchLocalMessageRecordActivity.this
								.getResources()
								.getString(
										R.string.m02_search_not_support_character));
					} else {
						// Empty text never reaches here, so clearing the field keeps the previous
						// keyword.
						keyWord = str;
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The right-hand delete icon exists only while there is text, and the touch
				// listener depends on it.
				if (s.toString().length() > 0) {
					searchText.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.search_icon, 0,
							R.drawable.search_delete, 0);
				} else {
					searchText.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.search_icon, 0, 0, 0);
				}
			}
		});

		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				//动作标识，搜索
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							SearchLocalMessageRecordActivity.this.getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					// The field is read again at the moment of searching; an empty field starts
					// nothing and leaves the current results on screen.
					keyWord = searchText.getText().toString();
					if(!TextUtils.isEmpty(keyWord)){
						// 加载动画
						showLoadProgress();
						final int seq = ++searchSeq;
						final String word = keyWord;
						searchedKeyWord = word;
						new Thread(){
							public void run() {
								final Message message = innerHandler.obtainMessage();
								message.what = SEARCH_PERSON_RESULT;
								message.arg1 = seq;
								sessionList = ChatModule.getInstance().searchSessionMsg(sessionId,word);
								message.obj = sessionList;
								innerHandler.sendMessage(message);
							};
						}.start();
					}
				}

				// Returning false keeps the editor's default handling of the action.
				return false;
			}
		});

		cancle_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityManager.getInstance().backToSecond();
			}
		});

		searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ChatSessionMessage chatSessionVo = (ChatSessionMessage)adaptor.getItem(position);
				// The tapped message carries only its local session id and index, so the session
				// is looked up to rebuild the id for KKChatMessageActivity from its sessionType
				// and typeId.
				ChatSession session = ChatModule.getInstance().getSessionInfo(chatSessionVo.localSessionId);
				Intent intent = new Intent(SearchLocalMessageRecordActivity.this,KKChatMessageActivity.class);
				String localSessionId = ChatModule.getInstance().getLocalSessionId(session.sessionType,session.typeId);
				intent.putExtra("sessionID", localSessionId);
				// Besides the session id, the chat screen receives the isfromnewsearch flag and
				// the matched message's index.
				intent.putExtra("isfromnewsearch", true);
				intent.putExtra("msgIndex",chatSessionVo.msgIndex);
				startActivity(intent);
			}
		});
	}

	/**
	 * Built with the no-argument constructor, this handler runs on the constructing thread's
	 * looper, so view updates happen there and never on a worker.
	 */
	Handler innerHandler = new Handler(){
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case SEARCH_PERSON_RESULT:
				// A result from a superseded search is dropped without hiding the spinner, since a
				// newer search is still running.
				if (msg.arg1 != searchSeq) {
					break;
				}
				hideLoadProgress();
				List<ChatSessionMessage> searchResult = (List<ChatSessionMessage>) msg.obj;
				if (searchResult != null && searchResult.size() > 0) {
					no_result_layout.setVisibility(View.GONE);
					searchListView.setVisibility(View.VISIBLE);
					// The adapter is made on the first non-empty result and reused after that.
					// Each result replaces the list along with the keyword it was searched with.
					if (null == adaptor) {
						adaptor = new SearchLocalMessageAdapter(SearchLocalMessageRecordActivity.this,
								searchResult,searchedKeyWord);
						searchListView.setAdapter(adaptor);
					} else {
						adaptor.setDatas(searchResult,searchedKeyWord);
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the soft keyboard that may have been opened for an empty starting keyword.
		KeyBoardUtils.closeSoftKeyBoard(this);
	}
}
