/*
 * Searches files by a keyword and lists the matches, then either opens a tapped file or hands it
 * back to FileChooser, depending on the visit type passed in the intent. Each search runs on a new
 * worker thread and posts its list to innerHandler, tagged with a sequence number. The handler
 * drops any result whose number is no longer the latest, so a slow earlier search cannot overwrite
 * a newer one. Setup must run initView before initData and initListener, since both use the views
 * it looks up.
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
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.map.IOSLoadingView;
import com.lorretec.eweixin.portalUI.file.ShowFileContentActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.lorretec.eweixin.portalUI.search.adapter.SearchLocalFileAdapter;
import com.lorretec.eweixin.portalUI.search.utils.KeyBoardUtils;
import com.lorretec.eweixin.portalUI.utils.BundleExtra;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索文件
 *
 */
public class SearchLocalFileActivity extends TitleManageActivity {

	private String searchType;
	private String keyWord;
	private EditText searchText;
	private TextView cacle_btn;
	
	private LinearLayout search_result_layout;
	private TextView no_result_layout;
	private ListView searchListView;
	private IOSLoadingView loading_progress;
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Null until the first non-empty result arrives, then reused for every later result.
	 */
	SearchLocalFileAdapter adaptor;
	private List<KKFile> searchFile_result;
	private static final int SEARCH_PERSON_RESULT = 0;
	/**
	 * Raised on the UI thread before each search starts, and the value a search started with
	 * travels in Message.arg1 to be compared with this field when the result returns. Example:
	 * searches 1 and 2 are started and search 1 finishes last; its arg1 of 1 no longer equals 2,
	 * so it is ignored.
	 */
	private int searchSeq;
	RoundActionSheet actionSheet;

    private String sessionId; //本地会话id
    /**
     * Chooses what a list tap does: FILE_BROWSER opens the file, and any other type returns it to
     * FileChooser.
     */
    private DownloadRecordManager.VISIT_TYPE visitType = DownloadRecordManager.VISIT_TYPE.FILE_BROWSER;
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_search_file_layout);
		searchType = "File";
		keyWord = getIntent().getStringExtra("keyWord");

        // The intent carries the visit type as an enum ordinal, and a missing extra falls back to
        // FILE_BROWSER's ordinal; an ordinal outside the enum's range throws when indexing
        // values().
        int type = getIntent().getIntExtra("type",DownloadRecordManager.VISIT_TYPE.FILE_BROWSER.ordinal());
        visitType = DownloadRecordManager.VISIT_TYPE.values()[type];
        sessionId = getIntent().getStringExtra(BundleExtra.localSessionId);

		// initView must come first, because initData writes into searchText and initListener
		// attaches to the views it finds.
		initView();
		initData();
		initListener();
		initActionSheet();

		// With no usable keyword there is nothing to search yet, so the keyboard is opened
		// instead; posting with a 100 ms delay defers that request until creation has finished.
		if(keyWord == null||keyWord.trim().length()==0){
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    KeyBoardUtils.openSoftKeyBoard(SearchLocalFileActivity.this);
                    searchText.requestFocus();
                }
            },100);
        }
	}
	
	@SuppressWarnings("deprecation")
	public void back(View view) {
		finish();
	}

	//分享文件的菜单
	private void initActionSheet(){
		// The sheet has two entries, send and cancel. Only position 0 acts, forwarding whichever
		// file the adapter recorded as currentSelectFile with a null second argument, and cancel
		// does nothing here.
		actionSheet = new RoundActionSheet(this);
		String[] menuStr = new String[]{
				getResources().getString(R.string.m07_record_action_sheet_menu_sendmsg),
				getResources().getString(R.string.m07_record_action_sheet_menu_cancel)
		};
		actionSheet.addMenu(menuStr,-1);
		actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
			@Override
			public void onItemClick(int pos) {
				if(pos == 0){//分享文件
					KKFile kkFile = adaptor.currentSelectFile;
					if(kkFile!=null){
						ChatModule.getInstance().forwardFileMessage(kkFile,null);
					}
				}
			}
		});
	}
	
	private void initView() {
		searchText = (EditText) findViewById(R.id.search_text);
		cacle_btn = (TextView) findViewById(R.id.search_btn);
		search_result_layout = (LinearLayout) findViewById(R.id.search_result_layout);
		searchListView = (ListView) findViewById(R.id.search_list);
		no_result_layout = (TextView) findViewById(R.id.no_result);
		loading_progress = (IOSLoadingView) findViewById(R.id.progress_bar);
		// 初始化时，获取焦点
		searchText.setFocusable(true);
		searchText.setFocusableInTouchMode(true);
		searchText.requestFocus();
		searchText.requestFocusFromTouch();
		// Only the left search icon is set here; the text watcher adds the right-hand delete icon
		// once there is text.
		searchText.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.search_icon, 0, 0, 0);
	}
	
	private void initData() {
		searchText.setText(keyWord);
		searchFile_result = new ArrayList<KKFile>();
		// A null or empty keyword skips the first search and leaves the list and placeholder as
		// laid out.
		if(!TextUtils.isEmpty(keyWord)){
			// 加载动画
			showLoadProgress();
			// The sequence is bumped on the UI thread before the thread starts, so the worker's
			// result can later be matched against the latest search.
			final int seq = ++searchSeq;
			new Thread(){
				public void run() {
					final Message message = innerHandler.obtainMessage();
					message.what = SEARCH_PERSON_RESULT;
					// The opening search is limited to the session given in the intent, unlike
					// searches started from the keyboard.
					searchFile_result = ChatModule.getInstance().searchSessionFile(sessionId,keyWord);
					message.arg1 = seq;
					message.obj = searchFile_result;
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
		// The list and the no-result text are both hidden while loading, and the handler shows
		// exactly one of them when the matching result arrives.
		searchListView.setVisibility(View.GONE);
		no_result_layout.setVisibility(View.GONE);
	}

	/**  
	 * 隐藏加载转圈进度
	 */
	private void hideLoadProgress() {
		// Only the spinner is hidden; the handler decides whether the list or the placeholder
		// becomes visible.
		loading_progress.setVisibility(View.GONE);
	}

	
	private void initListener() {
		searchText.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Index 2 is the right-hand drawable, which is present only while the field has
				// text, so taps on an empty field are ignored.
				Drawable drawable = searchText.getCompoundDrawables()[2];
				if(drawable != null && event.getAction() == MotionEvent.ACTION_UP){
					// A release counts as hitting the clear icon when it lands within the icon's
					// width of the right padding edge. Example: width 600, right padding 20 and
					// icon 40 give a threshold of 540, so x = 560 clears the field. Returning
					// false lets the EditText still handle the touch.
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
					// Spaces are removed one at a time until none remain, so "a b c" becomes
					// "abc". setText fires this watcher again with the stripped text, which then
					// only updates keyWord, and the caret is moved to the end because setText
					// resets it.
					if (str.contains(" ")) {
						while (str.contains(" ")) {
							int index = str.indexOf(" ");
							str = str.substring(0, index)
									+ str.substring(index + 1, str.length());
						}
						searchText.setText(str);
						searchText.setSelection(str.length());
						CustemToast.showToast(SearchLocalFileActivity.this,
								SearchLocalFileActivity.this
								.getResources()
								.getString(
										R.string.m02_search_not_support_character));
					}
					// This runs for both stripped and untouched text; clearing the field leaves
					// the last keyword in place.
					keyWord = str;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The delete icon is shown only when there is text, and that icon is what the
				// touch listener checks for.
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
				if(actionId == EditorInfo.IME_ACTION_SEARCH){
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(
							SearchLocalFileActivity.this.getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					// The keyword is read from the field again at the moment of searching instead
					// of relying on the watcher's copy.
					keyWord = searchText.getText().toString();
					if(!TextUtils.isEmpty(keyWord)){
						// 加载动画
						showLoadProgress();
						final int seq = ++searchSeq;
						new Thread(){
							public void run() {
								final Message message = innerHandler.obtainMessage();
								message.what = SEARCH_PERSON_RESULT;
								// Keyboard searches go through KKFileManager by file name and do
								// not use sessionId.
								searchFile_result = KKFileManager.getInstance().searchFileByName(keyWord);
								message.arg1 = seq;
								message.obj = searchFile_result;
								innerHandler.sendMessage(message);
							};
						}.start();
					}
				}
				
				// Returning false leaves the editor's default handling of the action in place.
				return false;
			}
		});
		
		
		cacle_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel leaves through ActivityManager.backToSecond rather than finish().
				ActivityManager.getInstance().backToSecond();
			}
		});
		
		searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				KKFile kkFile = (KKFile) adaptor.getItem(position);
				if(kkFile !=null){
					// In browse mode the file is opened and passed both as a path and as the
					// object. In any other mode it is returned to FileChooser only if its path
					// exists; otherwise a toast is shown.
					if(visitType == DownloadRecordManager.VISIT_TYPE.FILE_BROWSER){
                        Intent intent = new Intent(context, ShowFileContentActivity.class);
                        intent.putExtra("kkFile", kkFile.path);
                        intent.putExtra("kkFileObj", kkFile);
                        startActivity(intent);
                    }else{
                        //isFileExist
                        if(!FileUtil.exist(kkFile.path)){
                            Toast.makeText(context,"文件不存在",Toast.LENGTH_SHORT).show();
                        }else{
                            //返回数据
                            FileChooser.setChooseFilePath(kkFile);
                        }
                    }
				}
			}
		});

	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, so view
	 * updates happen there, and worker threads only post to it.
	 */
	Handler innerHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SEARCH_PERSON_RESULT:
				// Results from superseded searches are discarded without hiding the spinner,
				// because the newer search is still running.
				if (msg.arg1 != searchSeq) {
					break;
				}
				hideLoadProgress();
				List<KKFile> searchResult = (List<KKFile>) msg.obj;
				searchFile_result = searchResult;
				if (searchResult != null && searchResult.size() > 0) {
					no_result_layout.setVisibility(View.GONE);
					searchListView.setVisibility(View.VISIBLE);
					if (null == adaptor) {
						adaptor = new SearchLocalFileAdapter(SearchLocalFileActivity.this,
								searchResult,keyWord);
						searchListView.setAdapter(adaptor);
					} else {
						// Later results replace the adapter's data along with the current keyword.
						adaptor.setDatas(searchResult,keyWord);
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
		// Closes the soft keyboard that may have been opened at start so it does not stay up after
		// the screen is gone.
		KeyBoardUtils.closeSoftKeyBoard(this);
	}
}
