/*
 * Shows a local file or a web page in a WebView under a title bar built in code, then returns to
 * the caller with RESULT_OK and the launching intent. childOnCreate reads the intent extras
 * fullScreen, title, otherButton and filepath. It stacks a status-bar spacer, the title bar, a
 * progress bar and the WebView, in that order. Progress is advanced by a Timer and hidden when the
 * page finishes. Leaving through the back button puts buttonIndex "0" in the intent, and each
 * extra button puts its 1-based position there. onTitleLayout centers the title. It runs after
 * each title-bar layout change and each finished page, and measures the views on either side of
 * the title container.
 */
package com.lorretec.easymi.was.plugin.file;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.was.activity.WasActivity;

import java.util.Timer;
import java.util.TimerTask;

public class DocViewActivity extends WasActivity {
    private static String TAG = "Plugin";

    WebView webView;
    Handler handler;

    private TextView titleTV;
    private RelativeLayout titleContent;
    private LinearLayout titleLayout;
    /**
     * 进度条
     */
    private Timer timer = null;// 计时器，控制progressBar
    /**
     * Counts one-second Timer ticks; the progress value shown is derived from it.
     */
    private int mCount = 0;//计数，控制progressBar
    ProgressBar mProgressBar = null;

    String title;

    protected void childOnCreate() {
        super.childOnCreate();
        // The window starts full screen; the flag is removed below unless the fullScreen extra
        // says otherwise.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

            }
        };


        Intent intent = this.getIntent();

        String fullScreenStr = intent.getStringExtra("fullScreen");

        // Boolean.valueOf gives true only for a case-insensitive "true", so a missing fullScreen
        // extra means the window is not full screen.
        Boolean fullScreen = Boolean.valueOf(fullScreenStr);

        WindowManager.LayoutParams attrs;
        if (!fullScreen) {//不是全屏状态，取消全屏标志

            attrs = getWindow().getAttributes();

            // The full-screen bit is removed from the window attributes, and FLAG_LAYOUT_NO_LIMITS
            // is cleared as well.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }


        LinearLayout mainLayout = new LinearLayout(this);

        LinearLayout buttonsLayout = new LinearLayout(this);

        // Height of the title bar in dip, converted to pixels where its layout params are made.
        int titleHeight = 44;
        TextView dividerTextView = new TextView(this);
        // The divider is as tall as the status bar and acts as a coloured spacer above the title
        // bar.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT,
                        AndroidUtil.getStatusBarHeight(context));

        dividerTextView.setLayoutParams(p);
        dividerTextView.setBackgroundColor(getResources().getColor(R.color.transparent_statebar_background));

        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);


        mainParams.gravity = Gravity.CENTER;
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(Color.WHITE);


        webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            // Every link is loaded in this same WebView instead of being handed to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                // On finish the progress bar is hidden whatever value the timer reached. The title
                // extra takes precedence over the page's own title. The title is then re-centered
                // because its width may have changed.
                mProgressBar.setVisibility(View.GONE);

                if (null != title) {
                    titleTV.setText(title);
                } else {
                    titleTV.setText(webView.getTitle());
                }
                onTitleLayout();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        LinearLayout.LayoutParams webViewparams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(webViewparams);

        titleLayout = new LinearLayout(this);
        // Child widths are only known after layout, so each layout change of the title bar re-runs
        // the centering.
        titleLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                onTitleLayout();
            }
        });
        // 标题栏
        titleLayout.setId(R.id.title_layout);
        // 返回按钮
        TextView back = new TextView(this);
        back.setId(R.id.back);
        back.setTextColor(getResources().getColor(R.color.skin_titlebar_btn_color));
        back.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        back.setPadding(10, 10, 10, 10);
        back.setCompoundDrawablePadding(-5);
        Drawable icon = context.getResources().getDrawable(R.drawable.back_selector);
        // setCompoundDrawables needs drawables that already have bounds, so the icon is sized to
        // its minimum width and height first.
        Rect rect = new Rect(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        icon.setBounds(rect);
        back.setCompoundDrawables(icon, null, null, null);
        back.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams backBtnLP = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        backBtnLP.gravity = Gravity.CENTER_VERTICAL;
        back.setLayoutParams(backBtnLP);
        // 标题
        titleTV = new TextView(this);

        titleTV.setId(R.id.title);
        titleTV.setSingleLine(true);
        titleTV.setEllipsize(TextUtils.TruncateAt.END);

        title = intent.getStringExtra("title");
        if (null != title) {
            titleTV.setText(title);
        } else {
            // Without a title extra, a single space is shown until the page finishes and supplies
            // its own title.
            titleTV.setText(" ");
        }


        titleTV.setTextColor(getResources().getColor(R.color.skin_titlebar_title_color));
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        RelativeLayout.LayoutParams titleTVLP = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // This starting margin of 10 is overwritten by onTitleLayout once widths are known.
        titleTVLP.leftMargin = 10;
        titleTVLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleTV.setLayoutParams(titleTVLP);

        titleContent = new RelativeLayout(this);
        titleContent.setId(R.id.title_content);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Weight 1 makes the title container take whatever width the back button and the extra
        // buttons leave over.
        lp.weight = 1f;
        lp.setMargins(20, 0, 20, 0);
        titleContent.setGravity(Gravity.LEFT);
        titleContent.setLayoutParams(lp);
        titleContent.addView(titleTV);

        LinearLayout.LayoutParams topbParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(this, titleHeight));
        titleLayout.setLayoutParams(topbParams);


        titleLayout.setGravity(Gravity.CENTER);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);

        titleLayout.addView(back);
        titleLayout.addView(titleContent);

        titleLayout.setBackgroundColor(getResources().getColor(R.color.main_app_color));

        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonsParams.gravity = Gravity.RIGHT;
        buttonsLayout.setLayoutParams(buttonsParams);
        buttonsLayout.setPadding(10, 12, 15, 12);
        buttonsLayout.setGravity(Gravity.RIGHT);
        buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);

        // otherButton holds comma-separated labels for the extra buttons on the right of the title
        // bar.
        String otherButtons = intent.getStringExtra("otherButton");

        String filepath = intent.getStringExtra("filepath");
        // 后退事件
        back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The back button finishes with buttonIndex "0", which the
                                        // extra buttons never use.
                                        setResult(RESULT_OK, intent);
                                        intent.putExtra("buttonIndex", "0");
                                        finish();
                                    }
                                }
        );
        if (otherButtons != null) {
            Log.debug(TAG, "otherButtons ==" + otherButtons);
            // For example "Save,Share" yields two buttons tagged 0 and 1, reported as buttonIndex
            // "1" and "2".
            String[] userButtons = otherButtons.split(",");
            for (int i = 0; i < userButtons.length; i++) {


                final TextView userButton = new TextView(this);
                userButton.setGravity(Gravity.CENTER);
                userButton.setText(userButtons[i]);
                userButton.setTextColor(Color.WHITE);
                userButton.setBackgroundResource(Res.getInstance().getDrawable("co_docview_btn"));
                userButton.setTextSize(14);
                userButton.setPadding(10, 0, 10, 0);
                userButton.setHeight(40);
                // The tag holds the button's position, read back in the click handler to compute
                // buttonIndex.
                userButton.setTag(i);

                userButton.setOnClickListener(new View.OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      setResult(RESULT_OK, intent);
                                                      intent.putExtra("buttonIndex", (String.valueOf((Integer) userButton.getTag() + 1)));
                                                      finish();
                                                  }
                                              }
                );
                LinearLayout.LayoutParams buttonLP = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                buttonLP.setMargins(10, 0, 0, 0);
                userButton.setLayoutParams(buttonLP);
                buttonsLayout.addView(userButton);

            }
        }


        LinearLayout progressBarLayout = new LinearLayout(this);


        View view = LayoutInflater.from(this)
                .inflate(R.layout.layout_progressbar_horizon, null);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBarLayout.addView(view);

        // A daemon Timer, so its thread does not keep the process alive.
        timer = new Timer(true);

        // Runs once per second: ticks 1 to 4 show 10, 20, 30, 40, and ticks 5 to 7 show 40, 50,
        // 60, so 40 holds for two ticks; tick 8 cancels the timer and resets the count.
        TimerTask task = new TimerTask() {
            public void run() {
                mCount++;
                if (mCount <= 4) {
                    // 前4秒每秒增加10%，到40%
                    mProgressBar.setProgress(mCount * 10);
                } else if (mCount <= 7) {
                    // 之后3秒进度为40%到60%
                    mProgressBar.setProgress((mCount - 1) * 10);
                } else {
                    // 停止计时并重置计数
                    if (timer != null)
                        timer.cancel();
                    mCount = 0;
                }
            }

        };
        // The delay is 0, so the first tick runs at once and the bar shows 10 right away.
        timer.schedule(task, 0, 1000);

        // The buttons are added after titleContent, so onTitleLayout counts them as right-side
        // width.
        titleLayout.addView(buttonsLayout);

        mainLayout.addView(dividerTextView);
        mainLayout.addView(titleLayout);
        mainLayout.addView(progressBarLayout);

        mainLayout.addView(webView);
        WebSettings webSettings = webView.getSettings();

        webSettings.setSupportZoom(true);     // 支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);     // 支持js
        String filepathUseForLoad = filepath;//除web资源文件外均加file://前缀
        if (!filepath.toLowerCase().startsWith("http://") && !filepath.toLowerCase().startsWith("https://")) {
            filepathUseForLoad = "file://" + filepath;
        }
        webSettings.setAllowFileAccess(true);

        //支持插件
        webSettings.setPluginState(WebSettings.PluginState.ON);

        Log.debug(TAG, "filepath==" + filepathUseForLoad);


        webSettings.setDomStorageEnabled(true);
        //启动数据库
        webSettings.setDatabaseEnabled(true);

        //提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //设置自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        // The content view is set before the URL is loaded, so the WebView is already attached
        // when loading starts.
        super.setContentView(mainLayout);

        webView.loadUrl(filepathUseForLoad);


    }

    /**
     * System back also returns RESULT_OK with the launching intent, but puts no buttonIndex into
     * it here.
     */
    public void onBackPressed() {
        Intent intent = this.getIntent();

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Sums the widths and horizontal margins of the visible views before and after titleContent.
     * When both sums fit in the space left of a centered title, that space becomes the title's
     * left margin; otherwise the margin is reset to 0 and the title is pushed left or right.
     */
    @Override
    protected void onTitleLayout() {

        int leftWidth = 0;
        int rightWidth = 0;

        int childCount = titleLayout.getChildCount();
        int titleContentPos = 0;

        // If no child has the title_content id, the index stays 0. The left loop then runs zero
        // times and every child after index 0 counts as right side.
        for (int i = 0; i < childCount; i++) {
            View childAt = titleLayout.getChildAt(i);
            if (childAt.getId() == R.id.title_content) {
                titleContentPos = i;
                break;
            }
        }


        Log.debug(TAG, "onTitleLayout ");
        for (int i = 0; i < titleContentPos; i++) {
            View childAt = titleLayout.getChildAt(i);
            // A missing child ends the method without changing the title.
            if (null == childAt) {
                return;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childAt.getLayoutParams();

            // Only GONE children are skipped; INVISIBLE ones still take space and are counted.
            if (childAt.getVisibility() == View.GONE) {
                continue;
            }

            leftWidth += params.leftMargin;
            leftWidth += params.rightMargin;
            leftWidth += childAt.getWidth();
        }

        for (int i = titleContentPos + 1; i < childCount; i++) {
            View childAt = titleLayout.getChildAt(i);
            if (null == childAt) {
                return;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childAt.getLayoutParams();

            if (childAt.getVisibility() == View.GONE) {
                continue;
            }

            rightWidth += params.leftMargin;
            rightWidth += params.rightMargin;
            rightWidth += childAt.getWidth();

        }

        Log.debug(TAG, "leftWidth = " + leftWidth + "  rightWidth = " + rightWidth);


        // This is the x at which the title must start to sit centered on the screen; for a
        // 1080-pixel screen and a 300-pixel title it is 540 - 150 = 390.
        int centerOffSet = (getResources().getDisplayMetrics().widthPixels / 2) - (titleTV.getWidth() / 2);
        Log.debug(TAG, "centerOffSet = " + centerOffSet);

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) titleTV.getLayoutParams();

        //标题居中
        if (leftWidth <= centerOffSet && rightWidth <= centerOffSet) {
            titleContent.setGravity(Gravity.LEFT);

            int titleMargin = centerOffSet - leftWidth;
            if (params.leftMargin != titleMargin) {
                params.leftMargin = titleMargin;
                titleTV.setLayoutParams(params);
            }

        }
        //标题不居中
        else {
            if (params.leftMargin != 0) {
                params.leftMargin = 0;
                titleTV.setLayoutParams(params);
            }

            // If both sides exceed centerOffSet, the RIGHT gravity set last is the one that stays.
            if (leftWidth >= centerOffSet) {
                titleContent.setGravity(Gravity.LEFT);
            }
            if (rightWidth >= centerOffSet) {
                titleContent.setGravity(Gravity.RIGHT);
            }
        }

    }

}
