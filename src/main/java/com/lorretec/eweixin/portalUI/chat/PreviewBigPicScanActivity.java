/*
 * Shows a list of local image paths from the launching Intent as a swipeable, zoomable full-screen
 * pager, where the user can select pictures, toggle sending originals, edit a picture or save a
 * copy. initData must run before initUI, because initUI reads the path list, start index and flags
 * that initData fills in. Selection state is kept outside the activity in the SendImageCache
 * singleton under the key "1000". The check box, count label and size label re-read that state
 * after every change. Sending copies edited temp files next to their originals, broadcasts the
 * final path list, closes the album screens through local broadcasts and finishes.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.chat.util.HackyViewPager;
import com.lorretec.eweixin.portalUI.chat.util.PhotoView;
import com.lorretec.eweixin.portalUI.chat.util.PhotoViewAttacher;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.utils.CenterMenu;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 放大预览图片  包含缩放等功能
 *
 */
public class PreviewBigPicScanActivity extends EWeixinManagedActivity {
    
    /**
     * Log tag; some calls below pass the same text as a literal instead.
     */
    public static final String TAG = "PreviewBigPicScanActivity";
    
    /**
     * Page shown first, read from the "index" extra. The onPageSelected parameter shadows this
     * name, so the field keeps the starting page and not the current one.
     */
    private int index = 0;
    
    /**
     * Becomes null when the "userID" extra is absent, and it is then concatenated into the
     * save-to-phone path as is.
     */
    private String userId = "";
    
    private String msgID = "";
    
    /**
     * Page count returned by getCount, copied once from picPaths in initData.
     */
    private int size = 0;
    
    private int type = 0;
    
    /**
     * Sent back with the picture-list broadcast. The single-select path turns null into an empty
     * string, while the send button passes the value unchanged.
     */
    private String requestCode = "";
    
    /**
     * Set from the "showSRC" extra; decides whether the original-image toggle and its label are
     * shown.
     */
    private boolean showSrc = false;
    
    /**
     * Set from the "showEdit" extra; decides whether the edit button is shown.
     */
    private boolean showEdit = false;
    private LocalBroadcastManager mLocalBroadcastManager;
    
    public static final int HANDLE_EVENT_MASK = 800;
    
    /**
     * The only message code innerHandler acts on. msg.obj must then be a Bundle holding "index"
     * and "flag".
     */
    public static final int HANDLE_EVENT_REFRESH = 801;
    
    /**
     * One entry per page, so page i shows picPaths.get(i). The same strings are the keys used
     * against SendImageCache.
     */
    ArrayList<String> picPaths;
    
    ArrayList<String> select_indexs;
    
    ArrayList<String> selectPicPaths;
    
    ViewPager viewPager;
    
    SamplePagerAdapter adapter;

    /**
     * Bitmaps decoded by the adapter, keyed by page position and recycled in destroyItem. Edited
     * bitmaps taken from SendImageCache are never put here, so this map never recycles them.
     */
    Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();
    
    /**
     * Becomes true on the first window focus and is never reset.
     */
    boolean initFlag = false;
    
    /**
     * When true, one tap on the check box hands the selection back and closes the screen.
     */
    boolean singleSelectFlag;

    private RelativeLayout bottomLayout;
    
    private ImageView check_pic;
    
    private TextView mTv_sendCount;
    
    private TextView mTv_send_pic;
    
    /**
     * Alpha given to the send button and the count label while nothing is selected.
     */
    public static final float ALPHA_MASK = 0.4F;
    
    private TextView mTv_picSize;
   
    private ImageView mIv_source_pic;
    
    /**
     * Selection limit, 9 unless the "max_count" extra says otherwise. When it is exactly 9, the
     * limit hint comes from a string resource; any other value builds the message with the number.
     */
    private int maxCount;
    
    /**
     * Path of the starting page; used once to set the first check box state.
     */
    private String first_path;
    
    /**
     * Request code for EditImageActivity, matched again in onActivityResult.
     */
    private final int EDITIMAGE_REQUEST_CODE = 9999;
    
    /**
     * Holds the check box state last set by refreCheckBox for the current page. The original-image
     * toggle reads it to decide whether it must also select the current picture.
     */
    private boolean isSelectCurrPic;
    
    /**
     * Only changes the label of the send button.
     */
    private boolean isFormPlugSelectPic = false;
    
    /**
     * Last selection count seen by refreCheckCount. It keeps its old value when the cache returns
     * a null list.
     */
    private int mCount;
    
    /**
     * Together with isNeedCrop, hides the bottom bar and the check box.
     */
    private boolean isFormCustomCarmer = false;
    
    private boolean isNeedCrop = false;
    
    
    
    /**
     * The broadcast manager is fetched first because the click handlers built in initUI send
     * through it.
     */
    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        initData();
        initUI();
    }
    
    /**
     * A no-argument Handler binds to the creating thread's Looper, here the thread running
     * childOnCreate. Messages must arrive as HANDLE_EVENT_REFRESH for anything to happen.
     */
    Handler innerHandler = new Handler(){
      public void handleMessage(Message msg) {
        if(msg.what==HANDLE_EVENT_REFRESH){
            
          Bundle bundle = (Bundle)msg.obj;
          // The progress bar is hidden whatever the outcome; the toast and error logs follow only
          // when "flag" is false.
          adapter.hideProgressBar(bundle.getInt("index"));
          if(!bundle.getBoolean("flag")){
            Toast.makeText(PreviewBigPicScanActivity.this, "下载原图失败", Toast.LENGTH_LONG).show();
            Log.error("PreviewBigPicScanActivity", "下载失败");
            Log.error("PreviewBigPicScanActivity", "resultIndex >> "+bundle.getInt("index")+" userID >> "+bundle.getString("userID")+" msgID >> "+bundle.getString("msgID"));
          }
        }
      }
    };
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter's holder and page maps; the bitmaps in cacheMap are left as they are.
        if(adapter!=null){
            adapter.release();
        }
    }
    
    /**
     * Preconditions: the "picPaths" extra must be present and index must be inside it. For
     * example, with 3 paths and index 5, picPaths.get throws at first_path.
     */
    void initData() {
        Intent intent = getIntent();
        picPaths = intent.getStringArrayListExtra("picPaths");
        Log.error(TAG, "picPaths.size: " + picPaths.size());
        size = picPaths.size();
        index = intent.getIntExtra("index", 0);
        userId = intent.getStringExtra("userID");
        singleSelectFlag = intent.getBooleanExtra("singleSelectFlag", false);
        requestCode = intent.getStringExtra("request_code");
        maxCount = intent.getIntExtra("max_count", 9);
        isFormPlugSelectPic = intent.getBooleanExtra("formPlugSelectPic", false);
        isFormCustomCarmer = intent.getBooleanExtra("from_custom_camera", false);
        showSrc = intent.getBooleanExtra("showSRC", false);
        showEdit = intent.getBooleanExtra("showEdit", false);
        //是否需要裁剪界面
        isNeedCrop = intent.getBooleanExtra("crop", false);
        first_path = picPaths.get(index);
    }
    
    /**
     * Builds the views, wires every click handler, then sets the first check box, count and
     * original-toggle state from SendImageCache.
     */
    void initUI() {
        setContentView(R.layout.activity_preview_big_image_layout);
            TextView mTv = (TextView) findViewById(R.id.back);
            bottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
            mTv_sendCount = (TextView) findViewById(R.id.sendCount); //确定（已选择）
            mTv_send_pic = (TextView) findViewById(R.id.send);
            
            if (isFormPlugSelectPic) {
            	mTv_send_pic.setText(getResources().getString(R.string.m02_show_album_detail_selected));
            }
            
            check_pic = (ImageView) findViewById(R.id.check_pic);
            
            mIv_source_pic = (ImageView) findViewById(R.id.source_image);
            
            mTv_picSize = (TextView) findViewById(R.id.source_size_text);
            // Hidden until refreCheckCount or the original toggle decides there is a size to show.
            mTv_picSize.setVisibility(View.GONE);
        
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }
            
            // Resets the newly shown page to scale 1, then redraws the check box and count for its
            // path.
            @Override
            public void onPageSelected(int index) {
                adapter.zoomToMin(index);
                
                refreCheckBox(picPaths.get(index));
                refreCheckCount();
            }
        });
        // The adapter is attached before setCurrentItem so the starting page can be created at
        // that position.
        adapter = new SamplePagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(index);
        
        mTv.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
                
            }
        });
        
        TextView mTv_edit = (TextView) findViewById(R.id.edit);
        TextView mTv_source = (TextView) findViewById(R.id.source_text);
        // Optional controls start hidden, and the extras turn them back on.
        mTv_edit.setVisibility(View.GONE);
        mIv_source_pic.setVisibility(View.GONE);
        mTv_source.setVisibility(View.GONE);
        if(showSrc){
            mIv_source_pic.setVisibility(View.VISIBLE);
            mTv_source.setVisibility(View.VISIBLE);
        }
        if(showEdit){
        	mTv_edit.setVisibility(View.VISIBLE);
        }
        
        //自定义摄像头或者需要裁剪的情况下隐藏底部栏
        if (isFormCustomCarmer || isNeedCrop) {
        	bottomLayout.setVisibility(View.GONE);
        	
        	//这里要隐藏多选按钮
        	check_pic.setVisibility(View.GONE);
        	
        }
        
        
        mTv_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Editing always works on the current page. If an edited temp file already exists
                // for it, editing continues from that file instead of the original.
                int currentItem = viewPager.getCurrentItem();
                String pic_path = picPaths.get(currentItem);
                String editImageTempPath = SendImageCache.getInstance().getEditImageTempPath(pic_path);
                Intent intent = new Intent(PreviewBigPicScanActivity.this,EditImageActivity.class);
                intent.putExtra("first_sourPath", pic_path);
                // For /a/b/c.jpg, generateTempPath gives /a/edit_temp, so the target becomes
                // /a/edit_temp<millis>.png, a file in /a and not inside a folder.
                String edit_temptargetPath_head = generateTempPath(pic_path);
                if (editImageTempPath!=null) {
                    intent.putExtra("sourPath", editImageTempPath);
                    intent.putExtra("targetPath", edit_temptargetPath_head+System.currentTimeMillis()+".png");
                }else {
                    intent.putExtra("sourPath", pic_path);
                    intent.putExtra("targetPath", edit_temptargetPath_head+System.currentTimeMillis()+".png");
                }
                startActivityForResult(intent, EDITIMAGE_REQUEST_CODE);
            }
        });
        
        refreCheckCount();
        
        mTv_send_pic.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Nothing happens while the selection list is null or empty.
                List<String> sendPicCache = SendImageCache.getInstance().getSendPicCache("1000");
                if (sendPicCache != null) {
                    int count = sendPicCache.size();
                    if (count != 0) {
                        Intent closedetail_Intent = new Intent("close_album_detail");  
                        Intent closeIntent = new Intent("close_album");  
                        // The album screens are told to close before the result list is built.
                        mLocalBroadcastManager.sendBroadcast(closeIntent);
                        mLocalBroadcastManager.sendBroadcast(closedetail_Intent);
                        List<String> sendPicCache2 = SendImageCache.getInstance().getSendPicCache("1000");
                		if (sendPicCache2 != null&&sendPicCache2.size()>0) {//保存编辑后的图片，并将编辑后图片的路径返回
                		    // The cast requires the cache to return an ArrayList; any other List
                		    // type throws ClassCastException here.
                		    ArrayList<String> result = (ArrayList<String>) sendPicCache2;
                		    ArrayList<String> last_result= new ArrayList<String>();
                		    // Keeps the selection order. An edited picture is copied beside its
                		    // original as <millis>edit_image.png, then its temp is deleted and a
                		    // media scan is requested. An unedited picture keeps its path.
                		    for (String pic_path : result) {
                		        String editImageTempPath = SendImageCache.getInstance().getEditImageTempPath(pic_path);
                                if (!TextUtils.isEmpty(editImageTempPath)) {
                                    File file = new File(pic_path);
                                    String parentRootPath = file.getParent();
                                    String targetpath = parentRootPath+"/"+ System.currentTimeMillis()+"edit_image.png";
                                    // On IOException the picture is left out of last_result, its
                                    // temp file is kept, no media scan runs and the user is told.
                                    try {
                                       FileUtil.copyFile(editImageTempPath, targetpath);
                                       last_result.add(targetpath);//放入真正的path给接受者
                                       FileUtil.deleteDir(editImageTempPath);
                                       //update ui
                                       Uri localUri = Uri.fromFile(new File(targetpath)); //刷新文件夹
                                       Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
                                       PreviewBigPicScanActivity.this.sendBroadcast(localIntent); 
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(PreviewBigPicScanActivity.this, "保存编辑后的图片失败", Toast.LENGTH_LONG).show();
                                    }
                                    
                                }else {
                                    last_result.add(pic_path);//用户没有编辑， ，保持原来的path给接受者
                                }
                            }
                		    // Both broadcasts carry the same list.
                		    EWeixinBroadcastSender.getInstance().sendMultiPicBC(last_result,requestCode);
                            EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(last_result);
                		}
                        // Finishes even when a copy failed, so that picture is simply missing from
                        // the result.
                        PreviewBigPicScanActivity.this.finish();
                    }
                }
            }
        });
        
        refreCheckBox(first_path);
        
        check_pic.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                //判断是否已经选择了当前的图片
                int switchPicCachecount = SendImageCache.getInstance().switchPicCache("1000", picPaths.get(viewPager.getCurrentItem()), maxCount);
				//判断是否大于最大数
                List<String> sendPicCache = SendImageCache.getInstance().getSendPicCache("1000");
                if (sendPicCache!=null) {
                    if (switchPicCachecount >maxCount) {
                        if (maxCount == 9) {
                        	Toast.makeText(PreviewBigPicScanActivity.this, getString(R.string.m02_select_pic_hint), 1000).show();
						}else {
							Toast.makeText(PreviewBigPicScanActivity.this, "最多可勾选"+maxCount+"张", 1000).show();
						}
					}
				}
                // Membership is re-read after the switch rather than toggled locally.
                refreCheckBox(picPaths.get(viewPager.getCurrentItem()));
                // In single-select mode the first tap returns the whole current list, or an empty
                // list when the cache gives null, and finishes.
                if (singleSelectFlag) {
                    List<String> resultList =SendImageCache.getInstance().getSendPicCache("1000");
                    ArrayList<String> last_resultList= new ArrayList<String>();
                    if (resultList != null) {
                        // Same ArrayList requirement as the send handler.
                        last_resultList = (ArrayList<String>) resultList;
                    }
                    //首先关闭所有相册界面
                    Intent closedetail_Intent = new Intent("close_album_detail");  
                    Intent closeIntent = new Intent("close_album");  
                    mLocalBroadcastManager.sendBroadcast(closeIntent);
                    mLocalBroadcastManager.sendBroadcast(closedetail_Intent);
                    EWeixinBroadcastSender.getInstance().sendMultiPicBC(last_resultList,requestCode==null?"":requestCode);
                    EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(last_resultList);
                    PreviewBigPicScanActivity.this.finish();
                }else {
                    refreCheckCount();
                }
            }
        });
        
        // Matches the original toggle to the flag shared through SendImageCache.
        refreshSendSourcePicState();
        
        mIv_source_pic.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Turning the flag off hides the size label. Turning it on shows the size when
                // something is selected, and selects the current picture through check_pic if it
                // is not selected yet. In single-select mode that also finishes the screen.
                if (SendImageCache.getInstance().getIsSendSourcePic()){
                    SendImageCache.getInstance().setIsSendSourcePic(false);
                    mIv_source_pic.setImageResource(R.drawable.not_select);
                    mTv_picSize.setVisibility(View.GONE);
                }else {
                    SendImageCache.getInstance().setIsSendSourcePic(true);
                    mIv_source_pic.setImageResource(R.drawable.yes_selected);
                    if (mCount > 0)  { 
                        setSelectPicSize();
                    }
                    if (!isSelectCurrPic) {
                        check_pic.callOnClick();
                    }
                }
            }
        });
    }
    
    /**
     * 刷新原图按钮选择状态
     */
    private void refreshSendSourcePicState () {
        // Same drawing as the toggle's click handler, but without changing the flag or the
        // selection.
        if (SendImageCache.getInstance().getIsSendSourcePic()){
            mIv_source_pic.setImageResource(R.drawable.yes_selected);
            if (mCount > 0)  { 
                setSelectPicSize();
            }
        }else {
            mIv_source_pic.setImageResource(R.drawable.not_select);
            mTv_picSize.setVisibility(View.GONE);
        }
    }
    
    /**
     * Shows the checked state only when the path is in the list and the list is within maxCount. A
     * path that is in the list while the list is over the limit changes nothing. For example, with
     * maxCount 3 and four entries, the previous drawable and isSelectCurrPic stay as they were.
     */
    public void refreCheckBox(String currItemPath){
        if (SendImageCache.getInstance().isContainPath("1000", currItemPath)) {
            List<String> sendPicCache = SendImageCache.getInstance().getSendPicCache("1000");
            if(sendPicCache == null || sendPicCache.size() <= maxCount){
                check_pic.setBackgroundResource(R.drawable.checkbox_checked);
    			isSelectCurrPic = true;
			}
		}else {
			check_pic.setBackgroundResource(R.drawable.checkbox_normal);
			isSelectCurrPic = false;
		}
    }
    
    public void refreCheckCount(){
        // A null list leaves the alpha, the label and mCount untouched. The size check below then
        // uses the old mCount.
        List<String> sendPicCache = SendImageCache.getInstance().getSendPicCache("1000");
        if (sendPicCache != null) {
            int count = sendPicCache.size();
            if (count > 0) {
                mTv_send_pic.setAlpha(1.0f);
                mTv_sendCount.setAlpha(1.0f);
            }else {
                mTv_send_pic.setAlpha(ALPHA_MASK);
                mTv_sendCount.setAlpha(ALPHA_MASK);
            }
            mCount = count;
            mTv_sendCount.setText(count+"");
        }
        // The size label is shown only when something is selected and originals are to be sent.
        if (mCount > 0 && SendImageCache.getInstance().getIsSendSourcePic()) {
            setSelectPicSize();
        }else {
            mTv_picSize.setVisibility(View.GONE);
        }
    }
    
    /**
     * Shows the string from getAllImageSize wrapped in parentheses.
     */
    private void setSelectPicSize() {
        mTv_picSize.setVisibility(View.VISIBLE);
        String allImageSize = SendImageCache.getInstance().getAllImageSize();
        mTv_picSize.setText("("+allImageSize+")");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first focus gain changes initFlag.
        if(hasFocus && !initFlag){
            initFlag=true;
        }
    }
    
    /**
     * 返回菜单
     * @return
     */
    String[] getMenus() {        
        // Labels for the long-press menu. Its single entry, position 0, means save to phone, and
        // any language other than English falls back to the Chinese text.
        String[] timeStr = null; 
        LanguageManager.Language currentLanguage = LanguageManager.getInstance().getCurrLanguage();
        switch (currentLanguage) {                                                                  
            case zh_cn:
            	timeStr = new String[] {
                        "保存到手机"
                };  
                break;
            case en:
            	timeStr = new String[] {
                        "Saved to Album"
                };  
                break;
            default:
                timeStr = new String[] {
                        "保存到手机"
                };
                break;
        } 
        return timeStr;
    }

    /**
     * Slots for one page's views, looked up by position through viewHolderMap.
     */
    static class ViewHolder {
        public View send;
        public View bigPic;
        public View smallPic;
        public View backIcon;
        public View select_icon;
        public View shadowLayer;
        public View progressBar;
    }
    
    /**
     * Pages are built lazily, one per path. itemMap keeps live page views by position so
     * onActivityResult can reach the current page's image.
     */
    class SamplePagerAdapter extends PagerAdapter {
        /**
         * Every lookup in this map returns null unless a holder has been stored for that position.
         * In that case the holder helpers below do nothing.
         */
        private HashMap<Integer,ViewHolder> viewHolderMap = new HashMap<Integer, ViewHolder>();
        
        private HashMap<Integer,View> itemMap = new HashMap<Integer, View>();
        
        @Override
        public int getCount() {        
            // Uses the count fixed in initData, not picPaths.size().
            return size;
        }
        
        /**
         * Resets the page to scale 1 so a zoom does not carry over when the user comes back to it.
         */
        public void zoomToMin(int index){
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if(holder!=null){
                ((PhotoView)holder.bigPic).zoomTo(1.0f, 0, 0);
            }
        }
        
        /**
         * Shows the spinner and dims the page with a translucent black layer.
         */
        public void showProgressBar(int index){
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if(holder!=null){
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.shadowLayer.setBackgroundColor(Color.parseColor("#AA000000"));
            }
        }
        
        /**
         * Undoes showProgressBar by hiding the spinner and making the layer transparent.
         */
        public void hideProgressBar(int index){
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if(holder!=null){
                holder.progressBar.setVisibility(View.GONE);
                holder.shadowLayer.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        
        /**
         * Shows the full image and hides the small one and the shadow layer.
         */
        public void setBigPic(int index,Bitmap bitmap){
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if(holder!=null){
                holder.bigPic.setVisibility(View.VISIBLE);
                holder.smallPic.setVisibility(View.GONE);
                holder.shadowLayer.setVisibility(View.GONE);
                ((ImageView)holder.bigPic).setImageBitmap(bitmap);
            }
        }
        
        /**
         * Shows the small image in place of the big one, leaving the shadow layer as it is.
         */
        public void setSmallPic(int index,Bitmap bitmap){
            ViewHolder holder = viewHolderMap.get(new Integer(index));
            if(holder!=null){
                holder.bigPic.setVisibility(View.GONE);
                holder.smallPic.setVisibility(View.VISIBLE);
                ((ImageView)holder.smallPic).setImageBitmap(bitmap);
            }
        }
        
        /**
         * Clears both maps. Views and bitmaps themselves are not touched.
         */
        public void release(){
            viewHolderMap.clear();
            itemMap.clear();
        }
        
        @Override
        public boolean isViewFromObject(View view, Object object) {        
            // instantiateItem returns the page view itself, so identity is the match.
            return view == object;
        }
        
        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            Log.info("PreviewBigPicScanActivity", "instantiateItem position >> "+position);
            
            // An edited bitmap in SendImageCache takes precedence. Otherwise the file is decoded
            // with a 1000 by 1000 request, and only that decoded bitmap goes into cacheMap.
            final String path = picPaths.get(position);
            LinearLayout pic_viewPager_item = (LinearLayout) View.inflate(container.getContext(), R.layout.preview_pic_viewpager_item, null);
            final PhotoView bigPic = (PhotoView) pic_viewPager_item.findViewById(R.id.big_pic);
            Bitmap editImageCache = SendImageCache.getInstance().getEditImageCache(path);
            if (editImageCache != null) {
                Bitmap edit_bitmap = editImageCache;
                bigPic.setImageBitmap(edit_bitmap);
            }else {
                Bitmap scaledBitmap = BitmapUtil.getScaledBitmap2(path, 1000, 1000);
                cacheMap.put(position, scaledBitmap);
                bigPic.setImageBitmap(scaledBitmap);
            }
            // Both tap listeners are empty, so taps do nothing.
            bigPic.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                
                @Override
                public void onPhotoTap(View arg0, float arg1, float arg2) {
                }

                
            });
            bigPic.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                
                @Override
                public void onViewTap(View arg0, float arg1, float arg2) {
                }
            });
            // A long press opens a menu whose only item copies the original file, not any edited
            // version.
            bigPic.setOnLongClickListener(new View.OnLongClickListener() {
        
                @Override
                public boolean onLongClick(View arg0) {
                    
                    Log.debug(TAG, "图片被长按了");
                    CenterMenu cMenu = new CenterMenu(PreviewBigPicScanActivity.this);
                    cMenu.setTitle(null);
                    cMenu.generateMenu(getMenus());
                    cMenu.setOnItemClickListener(new CenterMenu.OnItemClickListener() {
                        
                        @Override
                        public void onItemClick(int pos) {
                            if(pos==0){
                                // The target sits in the KK folder with the userId as a prefix.
                                // For userId u1 it is PATH/KK/u1<millis>.jpg, while the directory
                                // created below is PATH/KK/u1/.
                                String target=KKChatMessageActivity.PATH + "KK/" + userId+System.currentTimeMillis()+".jpg";
                                try {
                                    File file = new File(KKChatMessageActivity.PATH + "KK/" + userId+"/");
                                    if(!file.exists()){
                                        file.mkdirs();
                                    }
                                    // On IOException the copy is skipped, and so are the scan
                                    // broadcast and success toast.
                                    FileUtil.copyFile(path, target);
                                    Uri localUri = Uri.fromFile(new File(target)); //刷新文件夹
                                    Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
                                    PreviewBigPicScanActivity.this.sendBroadcast(localIntent); 
                                    CustemToast.showToast(PreviewBigPicScanActivity.this, getResources().getString(R.string.m02_str_save_pic_success));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    // Returning true consumes the long press.
                    return true;
                }
            });
            
            // Each page fills the pager.
            container.addView(pic_viewPager_item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Read by onActivityResult to refresh the image after editing.
            itemMap.put(position, pic_viewPager_item);
            
            View pageItem = pic_viewPager_item;
            
            return pageItem;
        }
        
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view, drops the itemMap entry only if it still holds this exact view,
            // then recycles the bitmap decoded for this position.
            Log.info("PreviewBigPicScanActivity", "destroyItem position >> "+position);
            container.removeView((View) object);
            // The identity check protects an entry that a newer instantiateItem at the same
            // position may already have replaced.
            if (itemMap.get(position) == object) {
                itemMap.remove(position);
            }
            Bitmap bitmap = cacheMap.remove(Integer.valueOf(position));
            if(bitmap!=null&&!bitmap.isRecycled()){
                Log.info("PreviewBigPicScanActivity", "释放内存 >>"+bitmap);
                bitmap.recycle();
            }
        }
        
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == EDITIMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
			// With RESULT_OK, data must not be null, or this line throws.
			String saveFilePath = data.getStringExtra("save_file_path");
			if (adapter != null) {
				int currentItem = viewPager.getCurrentItem();
				String currentPicPath = picPaths.get(currentItem);
				View item = adapter.itemMap.get(currentItem);
				View v = item != null ? item.findViewById(R.id.big_pic) : null;
                if (v != null) {
                	PhotoView pic = (PhotoView)v;
                	// The decoded save file is used only when the page has no path.
                	if(currentPicPath!=null){
                    Bitmap editImageCache = SendImageCache.getInstance().getEditImageCache(currentPicPath);
                    pic.setImageBitmap(editImageCache);
                	}else{
                	    pic.setImageBitmap(BitmapFactory.decodeFile(saveFilePath));
                	}
                }
			}
		}
	}
    
    /**
     * 生成编辑文件路径
     * @param curr_pic_path
     * @return
     */
    private String generateTempPath(String curr_pic_path) {
        // The picture needs at least two parent folders. For a bare file name getParent returns
        // null, and new File(null) throws NullPointerException.
        File file = new File(curr_pic_path);
        String parentpath = file.getParent();
        File file2 = new File(parentpath);
        String parent = file2.getParent();
        return parent+"/"+"edit_temp";
    }

}
