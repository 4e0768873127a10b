/*
 * Abstract base for a selectable contact list with search. childOnCreate builds the views and
 * takes a content adapter (tagged type 1) and a search adapter (tagged type 2) from the subclass.
 * It then wires all listeners in bindEvent and registers a layout listener that detects the soft
 * keyboard. Typing swaps the list between the content adapter and freshly queried search results.
 * cancelFlag lets the cancel button clear the text without the text watcher reopening search mode.
 * The selected count and the submit button's state come from the shared ChooseUtil lists and are
 * refreshed on every onResume.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;

import java.util.ArrayList;

/**
 * Subclasses must return non-null adapters from getContentAdapter and getSearchAdapter, because
 * childOnCreate writes their type field at once.
 */
public abstract class BaseSearchListActivity extends ChooseBaseActivity {
    
    ListView listView;
    EditText searchEditText;
    TextView cancelSearch;
    LinearLayout shadowLayer;
    SideBar sideBar;
    DataSourceAdapter contentAdapter;
    DataSourceAdapter searchAdapter;
    Context context;
    TextView noResultText;
    TextView mDialogText;
    private RelativeLayout searchBtn;
    private LinearLayout titleBar;
    WindowManager mWindowManager;
    TextView submit;
    /**
     * Set by the cancel button just before it clears the text, so the next empty-text event is
     * consumed once instead of showing the overlay again.
     */
    boolean cancelFlag = false;
    protected LinearLayout selected_infos;
    protected LinearLayout selectd_count;
    TextView personCount;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        // Must be obtained before bindEvent, which attaches mDialogText to the window through this
        // manager.
        mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Assigned before initView because initView reads a string through context.
        context = this;
        setContentView(R.layout.base_search_activity_layout);
        initView();
        contentAdapter = getContentAdapter();
        // The type values let the item click listener tell which adapter the list is showing.
        contentAdapter.type = 1;
        searchAdapter = getSearchAdapter();
        searchAdapter.type = 2;
        // Content data is fetched once here; later refreshes go through setAdapterData in
        // onResume.
        contentAdapter.setData(getContentData());
        listView.setAdapter(contentAdapter );

        bindEvent();

		// Set before the layout listener is registered, because that listener divides and
		// subtracts with it on every layout pass.
		screenHeight = DeviceInfo.getScreenHeight();

		getWindow().getDecorView().getViewTreeObserver()
				.addOnGlobalLayoutListener(globalLayoutListener);// 给当前界面注册监听
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The selection lists live in the ChooseUtil singleton, so the count and submit button are
        // recomputed each time the activity returns to the foreground.
        changeNumber();
        setAdapterData();
    }
    private void initView(){
        listView = (ListView) findViewById(R.id.contactor_list);
        searchBtn = (RelativeLayout) findViewById(R.id.search_btn);
        searchEditText = (EditText) findViewById(com.elnovex.eink.R.id.edit_text);
        cancelSearch = (TextView) findViewById(R.id.button_cancel);
        shadowLayer = (LinearLayout) findViewById(R.id.shadowLayer);
        sideBar = (SideBar) findViewById(R.id.sideBar);
        sideBar.setSmoothMove(true);
        noResultText = (TextView) findViewById(R.id.no_result);
        noResultText.setText(context.getString(R.string.m03_search_at_result_nothing));
        submit = (TextView) findViewById(R.id.select_complete_text);
        
        // Inflated with no parent; bindEvent adds it to the window as a floating view and hands it
        // to the side bar.
        mDialogText = (TextView) View.inflate(this, R.layout.list_position, null);
        mDialogText.setVisibility(View.INVISIBLE);
        titleBar = (LinearLayout) findViewById(R.id.title_layout);
        selected_infos = (LinearLayout) findViewById(R.id.selectd_info);
        selectd_count = (LinearLayout) findViewById(R.id.selectd_count);
        personCount = (TextView)findViewById(R.id.person_count);
    }

	/**
	 * Keyboard state from the previous layout pass, so the animations run only when the state
	 * changes, not on every layout.
	 */
	private boolean mIsSoftKeyboardShowing;

	private int screenHeight;
	
	ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

		@Override
		public void onGlobalLayout() {
			Rect rectgle = new Rect();
			Window window = BaseSearchListActivity.this.getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(rectgle);// 可视区域大小值
			// The keyboard counts as shown when it covers more than a third of the screen. For
			// example, with a screen of 1920 and a visible bottom of 1100, the height is 820,
			// which is above 640.
			int keyboardheight = screenHeight - rectgle.bottom;
			boolean isKeyboardShowing = (screenHeight - rectgle.bottom) > (screenHeight / 3) ? true : false;

			if (!mIsSoftKeyboardShowing && isKeyboardShowing) {
				// The selection bar slides up by the keyboard height from wherever it currently
				// sits, so it stays above the keyboard.
				float curTranslationY = selected_infos.getTranslationY();
				ObjectAnimator animator = ObjectAnimator.ofFloat(selected_infos, "translationY",
						new float[] { curTranslationY, 0 - keyboardheight });
				animator.setDuration(100);
				animator.start();
				
				// The no-result text animates from its current position to the vertical middle of
				// the visible part. A visible bottom of 1000 puts it at screen Y 500.
				int textY = rectgle.bottom/2;
				int [] location = new int[2];
				noResultText.getLocationOnScreen(location);
				// Y is the on-screen top and already includes the current translation, so
				// subtracting (Y - textY) lands it at textY. For example, Y 800 with translation 0
				// and textY 500 animates to -300.
				int Y = location[1];
				float textTranslationY = noResultText.getTranslationY();
				ObjectAnimator animator1 = ObjectAnimator.ofFloat(noResultText, "translationY",
						new float[] { textTranslationY, textTranslationY-(Y-textY) });
				animator1.setDuration(100);
				animator1.start();					
			} else if (mIsSoftKeyboardShowing && !isKeyboardShowing) {
				float curTranslationY = selected_infos.getTranslationY();
				ObjectAnimator animator = ObjectAnimator.ofFloat(selected_infos, "translationY",
						new float[] { curTranslationY, 0 });
				animator.setDuration(100);
				animator.start();
				
				float textTranslationY = noResultText.getTranslationY();
				ObjectAnimator animator1 = ObjectAnimator.ofFloat(noResultText, "translationY",
						new float[] { textTranslationY, 0 });
				animator1.setDuration(100);
				animator1.start();		
			}
			// Stored after both branches so the next layout pass compares against this result.
			mIsSoftKeyboardShowing = isKeyboardShowing;

		}
	};

    void bindEvent(){
        // Initial state: no cancel button, and submit disabled and half transparent until
        // changeNumber finds a selection.
        cancelSearch.setVisibility(View.GONE);
        submit.setEnabled(false);
        submit.setAlpha(0.5f);
        submit.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                hiddInputMethod();
                searchEditText.clearFocus();
                selectComplete();
            }
        });

        cancelSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                shadowLayer.setVisibility(View.GONE);
                cancelSearch.setVisibility(View.GONE);
                hiddInputMethod();
                listView.setAdapter(contentAdapter);
                noResultText.setVisibility(View.GONE);
                // Must be set before setText("") below, which runs the text watcher synchronously.
                cancelFlag = true;
                searchEditText.setText("");
                searchEditText.clearFocus();
                sideBar.setVisibility(View.VISIBLE);
                titleBar.setVisibility(View.VISIBLE);
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                titleBar.setVisibility(View.GONE);
                shadowLayer.setVisibility(View.VISIBLE);
                cancelSearch.setVisibility(View.VISIBLE);
                searchEditText.setVisibility(View.VISIBLE);
                searchBtn.setVisibility(View.GONE);
                // Focus is requested first, so the forced soft input has a focused field to attach
                // to.
                searchEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(searchEditText, InputMethodManager.SHOW_FORCED);
            }
        });
        
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Empty text from the cancel button only clears the flag. Empty text from the user
                // deleting the query returns to the full list but keeps the overlay and cancel
                // button, so search mode stays open.
                if("".equals(str)) {
                    if(cancelFlag){
                        cancelFlag = false;
                    }else{
                        listView.setAdapter(contentAdapter);
                        shadowLayer.setVisibility(View.VISIBLE);
                        sideBar.setVisibility(View.VISIBLE);
                        noResultText.setVisibility(View.GONE);
                        cancelSearch.setVisibility(View.VISIBLE);
                    }
                }else{
                    // The subclass is queried on every non-empty change, and the search adapter is
                    // reattached each time. The no-result text depends on the adapter's count
                    // after setData.
                    Object data = getSearchData(str);
                    searchAdapter.setData(data);
                    listView.setAdapter(searchAdapter);
                    onSearchAdapterShow();
                    shadowLayer.setVisibility(View.GONE);
                    sideBar.setVisibility(View.GONE);
                    if (searchAdapter.getCount() == 0) {
                        noResultText.setVisibility(View.VISIBLE);
                    } else {
                        noResultText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });
        
        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus fully exits search mode: the title bar and search button come back
                // and the query is cleared.
                if(!hasFocus){
                    titleBar.setVisibility(View.VISIBLE);
                    shadowLayer.setVisibility(View.GONE);
                    cancelSearch.setVisibility(View.GONE);
                    searchEditText.clearFocus();
                    noResultText.setVisibility(View.GONE);
                    searchBtn.setVisibility(View.VISIBLE);
                    searchEditText.setText("");
                    // Hidden again because the setText("") above runs the text watcher, which
                    // shows the shadow and the cancel button when cancelFlag is not set.
                    shadowLayer.setVisibility(View.GONE);
                    cancelSearch.setVisibility(View.GONE);
                }
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                hiddInputMethod();
                // Returning false leaves the default handling of the editor action in place after
                // the keyboard is hidden.
                return false;
            }
        });
        
        // Tapping the overlay clears focus, which runs the focus listener above and resets the
        // search UI.
        shadowLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shadowLayer.setVisibility(View.GONE);
                hiddInputMethod();
                searchEditText.clearFocus();
            }
        });

        // The letter popup floats in its own window that can neither take focus nor receive
        // touches, so it never blocks the list or the keyboard.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        // Detaching first means a repeated bindEvent call does not add the same view to the window
        // twice.
        if (mDialogText.getParent() != null) {
            mWindowManager.removeViewImmediate(mDialogText);
        }
        mWindowManager.addView(mDialogText, lp);
        sideBar.setVisibility(View.VISIBLE);
        sideBar.setTextView(mDialogText);
        sideBar.setListView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's type tag picks the callback. A search item click goes back to the
                // content list only when the subclass returns true, and callOnClick then runs the
                // cancel handler to reset the search UI.
                DataSourceAdapter curAdaper = (DataSourceAdapter)listView.getAdapter();
                if(curAdaper.type == 1){
                    onContentItemClick(curAdaper.getItem(position));
                    sideBar.setVisibility(View.VISIBLE);
                }else{
                    boolean backToContentAdapter = onSearchItemClick(curAdaper.getItem(position));
                    if(backToContentAdapter){
                        listView.setAdapter(contentAdapter);
                        cancelSearch.callOnClick();
                    }
                }
            }
        });
        
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes every long press, so it does nothing and does not fall
                // through to a click.
                return true;
            }
        });

      selected_infos.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
              // The selected-detail screen opens only when at least one member is selected.
              if (selectList.size()>0){
                hiddInputMethod();
                goSelectedDetail();
              }
          }
      });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
          @Override
          public void onScrollStateChanged(AbsListView view, int scrollState) {
            // The keyboard hides as soon as the user starts dragging the list.
            if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
              hiddInputMethod();
            }
          }

          @Override
          public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

          }
        });
    }

  void goSelectedDetail(){
        Intent intent = new Intent(BaseSearchListActivity.this, SelectedDetailActivity.class);
        startActivity(intent);
  }
  private void hiddInputMethod(){
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
  }

	/**
	 * 更新选择人数
	 */
	protected void changeNumber() {
        ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
	    int num;
	    // When ChooseUtil's flag is set, sticky members count toward the total; for example, 2
	    // sticky and 3 selected give 5, or 3 without the flag.
	    if(ChooseUtil.getInstance().getResultIncludeSticky()){
            num = stickyList.size()+selectList.size();
        }else {
            num = selectList.size();
        }
		// With zero selected, the count row is hidden but keeps its space, and submit returns to
		// its disabled, half-transparent state.
		if (num==0) {
            selectd_count.setVisibility(View.INVISIBLE);
            submit.setEnabled(false);
            submit.setAlpha(0.5f);
		}else{
            personCount.setText(String.valueOf(num)+getResources().getString(R.string.m02_create_group_select_p_hint));
            selectd_count.setVisibility(View.VISIBLE);
            submit.setEnabled(true);
            submit.setAlpha(1f);
        }
	}

    /**
     * Called once in childOnCreate; the returned adapter is kept for the activity's lifetime and
     * reattached whenever search ends.
     */
    abstract DataSourceAdapter getContentAdapter();
    
    /**
     * Called once in childOnCreate, and its result is passed directly to the content adapter's
     * setData.
     */
    abstract Object getContentData();

    abstract DataSourceAdapter getSearchAdapter();

    /**
     * 获取查询数据
     */
    abstract Object getSearchData(String str);

    /**
     * 设置界面列表数据
     */
    abstract void setAdapterData();
    
    /**
     * Receives the item at the clicked position of the content adapter; the side bar is made
     * visible again after it returns.
     */
    abstract void onContentItemClick(Object obj);

    /**
     * 查询结果列表显示时的回调
     */
    abstract void onSearchAdapterShow();
    
    /**
     * 查询结果列表项点击回调
     * 
     * @param obj
     *            点击对象
     * @return 是否返回到主界面
     */
    abstract boolean onSearchItemClick(Object obj);
    
}
