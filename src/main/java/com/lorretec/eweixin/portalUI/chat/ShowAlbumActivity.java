/*
 * Shows the device's image albums, supplied by AlbumHelper, as a list, and forwards the user into
 * ShowAlbumDetailActivity for the album they tap, passing on the selection options this activity
 * was started with. The result of picking travels through EWeixinBroadcastSender broadcasts rather
 * than through setResult. A local "close_album" broadcast finishes the screen without reporting a
 * cancel; any other way of leaving makes onDestroy broadcast a cancel and a null picture list.
 * SendImageCache is cleared on entry, on resume when launched from a plug, and whenever the user
 * closes the screen.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.util.AlbumHelper;
import com.lorretec.eweixin.portalUI.chat.util.ImageBucket;
import com.lorretec.eweixin.portalUI.chat.util.ImageItem;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 相册列表
 */
public class ShowAlbumActivity extends TitleManageActivity{
    private ArrayList<String> allPicPaths = new ArrayList<String>();

    private List<ImageBucket> bucketList;
    private ListView listView;
    private AlbumAdapter adapter;

    private int maxCount=0;

    /**
     * Stays true unless the close_album broadcast arrives; onDestroy reads it to decide whether
     * leaving counts as a cancel.
     */
    private boolean cancelFlag = true;
    
    private CloseReceiver receiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    
    /**
     * Filled just before the camera is launched and read in onActivityResult, since the captured
     * file's path is known only here.
     */
    private String currentCameraPath = "";
    private TextView toCamera;
    private boolean singleSelectFlag = false;
    private Context context;
    
    /**
     * Null when the launching intent has no request_code extra; the detail intent sends an empty
     * string in that case.
     */
    private String requestCode = "";
    private TextView closeTextView;
    private boolean isFormPlug;
    
    private boolean isFormPlugSelectPic=false;

    private boolean showSrc=false;
    
    private boolean showEdit=false;
    
    private boolean isNeedCrop=false;
    
    @Override
    protected void childOnCreate() {
    	super.childOnCreate();

    	// Missing extras fall back to these defaults, so a caller that passes nothing gets up to 9
    	// pictures with multi-select and every other option off.
    	maxCount = getIntent().getIntExtra("max_count", 9);
    	singleSelectFlag = getIntent().getBooleanExtra("single_select", false);
    	requestCode = getIntent().getStringExtra("request_code");
    	isFormPlug = getIntent().getBooleanExtra("formPlug", false);
    	isFormPlugSelectPic = getIntent().getBooleanExtra("formPlugSelectPic",false);
    	showSrc = getIntent().getBooleanExtra("showSRC",false);
    	showEdit = getIntent().getBooleanExtra("showEdit", false);
    	isNeedCrop = getIntent().getBooleanExtra("crop", false);
    	
    	setContentView(R.layout.album_layout);
    	context = this;
    	mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
    	receiver = new CloseReceiver();
    	IntentFilter intentFilter = new IntentFilter();
    	// Registered with LocalBroadcastManager, so only broadcasts sent through it in this
    	// process can close the album; onDestroy unregisters it.
    	intentFilter.addAction("close_album");
    	mLocalBroadcastManager.registerReceiver(receiver, intentFilter);
    	
    	SendImageCache.getInstance().clearAllSendImageRelevantCache();
    	
    	// initData must run first because the adapter created in initView reads bucketList.
    	initData();
    	initView();
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	if(receiver != null)
        {
           mLocalBroadcastManager.unregisterReceiver(receiver);
        }
    	if(cancelFlag){
    		EWeixinBroadcastSender.getInstance().sendCancelMultiPicBC();

    		EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(null);
    	}
    	
    	// Pairs with helper.init in initData, so every creation of this screen initializes the
    	// shared helper and every destruction releases it.
    	AlbumHelper.getHelper().release();
    }

    private void initData(){
    	AlbumHelper helper = AlbumHelper.getHelper();
    	helper.init(this);
    	bucketList = helper.getImagesBucketList(false);
    	
    	if(isFormPlug){
    		SendImageCache.getInstance().clearAllSendImageRelevantCache();
    	}
    }

    private void initView(){

    	listView = (ListView) findViewById(R.id.album_list);
    	adapter = new AlbumAdapter();
    	listView.setAdapter(adapter);

    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The listed bucket is looked up again by bucketId to get its image list; when
				// loadBucketSrc returns null the tap does nothing.
				ImageBucket imgBucket=(ImageBucket) adapter.getItem(position);
				ImageBucket  bucket = AlbumHelper.getHelper().loadBucketSrc(imgBucket.bucketId);
				if(null!=bucket){
					List<ImageItem> imageItemList=bucket.imageList;

                    final ArrayList<String> iconPathList = new ArrayList<String>();
                    ArrayList<String> originalIconPathList = new ArrayList<String>();
					for(ImageItem item:imageItemList){
                        iconPathList.add(item.imagePath);
                    }
	                final Intent intent = new Intent(context,ShowAlbumDetailActivity.class);
	                intent.putStringArrayListExtra("icon_list", iconPathList);
                    // A null bucket name becomes the unknown-album string for the detail screen,
                    // while the list row itself shows the name as it is.
                    intent.putExtra("album_name", imgBucket.bucketName==null?getResources().getString(R.string.m02_str_chat_unknow_album):imgBucket.bucketName);
                    intent.putExtra("max_count",maxCount);
                    intent.putExtra("single_select", singleSelectFlag);
                    intent.putExtra("formPlug", isFormPlug);
                    intent.putExtra("formPlugSelectPic", isFormPlugSelectPic);
                    intent.putExtra("showSRC", showSrc);
                    intent.putExtra("showEdit", showEdit);
                    intent.putExtra("crop", isNeedCrop);
                    // Every option received in childOnCreate is forwarded unchanged, so the detail
                    // screen applies the same limits and modes as this one.
                    intent.putExtra("request_code", requestCode==null?"":requestCode);
	                startActivity(intent);
				}
			}
		});
    	
    	 closeTextView = (TextView) findViewById(R.id.plus_icon);
 		setPlusIconText(getResources().getString(R.string.m03_search_cancel));
    	 closeTextView.setOnClickListener(new View.OnClickListener() {
 			@Override
 			public void onClick(View v) {
                // Cancel clears the pending selection before closing; onDestroy then still sends
                // the cancel broadcasts because cancelFlag is true.
                SendImageCache.getInstance().clearAllSendImageRelevantCache();
 				finish();
 			}
 		});
    	 
    	 // 相机按钮暂不显示，传入的 showCamera 参数不生效
	    getIntent().getBooleanExtra("showCamera",false);
	    boolean cameraFlag = false;
	    toCamera = (TextView) findViewById(R.id.back);
	    toCamera.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
	    // Height is 30dp converted to pixels with AndroidUtil.dip2px.
	    toCamera.setHeight(AndroidUtil.dip2px(context, 30));
	    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) toCamera.getLayoutParams();
	    layoutParams.setMargins(AndroidUtil.dip2px(context, 5), AndroidUtil.dip2px(context, 5), AndroidUtil.dip2px(context, 5), AndroidUtil.dip2px(context, 5));
	    toCamera.setLayoutParams(layoutParams);
	    toCamera.setBackground(getResources().getDrawable(R.drawable.icon));
	    toCamera.setOnClickListener(new View.OnClickListener() {
    		@Override
		public void onClick(View v) {
    			//拍照功能
    			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    			// The hh field is the hour on a 12-hour clock, so a photo taken at 15:05:09 gets
    			// 050509... rather 030509 as its time part, followed by .jpg.
    			String timeName = (String) DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
    			timeName = timeName +".jpg";
    			String fileName = Environment.getExternalStorageDirectory() + "/DCIM/";
    			fileName  = fileName + timeName;
    			
            	Uri outputFileUri = Uri.fromFile(new File(fileName));
            	// The path is kept because the camera writes to EXTRA_OUTPUT and onActivityResult
            	// gets no file path back from this code.
            	currentCameraPath = fileName;
            	
            	intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            	startActivityForResult(intent, 9999);
			}
    	});
		// cameraFlag is fixed to false, so the button is always INVISIBLE; unlike GONE, it still
		// takes its place in the title layout.
		toCamera.setVisibility(cameraFlag == true ? View.VISIBLE : View.INVISIBLE);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// 9999 matches the code used when starting the camera above.
    	if(requestCode == 9999){
    		// The path was stored before the camera was launched, because the result intent is
    		// not read here.
    		if(resultCode == RESULT_OK){
    			ArrayList<String> picList = new ArrayList<String>();
    			picList.add(currentCameraPath);
                // A successful capture is reported as a one-element list holding the DCIM file
                // path.
                EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(picList); 
    		}else{
                EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(null);
    		}
    	}else{
            EWeixinBroadcastSender.getInstance().sendGlobelMultiPicBC(null);
    	}
    	super.onActivityResult(requestCode, resultCode, data);
    	// The screen finishes after any result; cancelFlag is still true, so onDestroy follows
    	// this broadcast with a cancel and a null list.
    	finish();
    }

    class AlbumAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return bucketList.size();
		}

		@Override
		public Object getItem(int position) {
			return bucketList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageBucket item = bucketList.get(position);

			ViewHolder holder;
			if(convertView == null){
				convertView = View.inflate(context, R.layout.album_item, null);
				holder = new ViewHolder();

				holder.albumName = (TextView) convertView.findViewById(R.id.album_name);
				holder.albumSize = (TextView) convertView.findViewById(R.id.album_size);
				holder.albumIcon = (ImageView) convertView.findViewById(R.id.album_icon);

				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}

			holder.albumName.setText(item.bucketName);
			// A bucket with count 12 shows as "(12)" next to its name.
			holder.albumSize.setText("("+item.count + ")");
			String head = item.bucketHeadPic;
			// The head picture is decoded and scaled with 100, 100 on every getView call, since
			// the adapter keeps no bitmap cache.
			Bitmap headPic =  BitmapUtil.getScaledBitmap2(head, 100, 100);
			holder.albumIcon.setImageBitmap(headPic);

			return convertView;
		}

		class ViewHolder {
			public TextView albumName;
			public TextView albumSize;
			public ImageView albumIcon;
		}
	}
    
    class CloseReceiver extends BroadcastReceiver
    {
       @Override
       public void onReceive(Context context, Intent intent)
       {
           // Only close_album is in the filter, so this check matches every broadcast this
           // receiver gets.
           if(intent.getAction().equals("close_album"))
           {
        	   // Cleared before finish so onDestroy does not report a cancel for a selection that
        	   // was completed elsewhere.
        	   cancelFlag = false;
               finish();
           }
       }
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
        if(isFormPlug){
        	// Clearing again on each resume drops anything left in the cache when the user returns
        	// from the detail screen, but only when launched from a plug.
        	SendImageCache.getInstance().clearAllSendImageRelevantCache();
    	}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if(keyCode == KeyEvent.KEYCODE_BACK){
    		// Back behaves like the cancel button, clearing the cache before finishing.
    		SendImageCache.getInstance().clearAllSendImageRelevantCache();
    		finish();
    	}
    	return super.onKeyDown(keyCode, event);
    }
}
