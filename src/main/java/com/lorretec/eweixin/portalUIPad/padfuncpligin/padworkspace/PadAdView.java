/*
 * Drives an advertisement carousel on a caller-supplied MyGallery, indicator-dot row and single
 * ImageView. runAd rebuilds the dots, then shows one ad alone with rounded corners or fills the
 * gallery through ImageAdapter. ImageAdapter reports Integer.MAX_VALUE items and maps each
 * position onto the ad list by modulo, so scrolling seems endless. A java.util.Timer fires every 3
 * s and posts to viewFindHandler, which advances the gallery one item. startRun and stopRun share
 * the timer and the isRun flag, and touch, touch-up and window attach or detach stop or restart
 * the rotation. Clicking an ad with state 1 and a saved picture opens its link through Was.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jrmf360.rplib.R;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.adviertisement.AdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PadAdView {
	private View myView = null;
	private Context mContext;
	private LayoutInflater mLayoutInflater;
	private MyGallery galllery;
	private FrameLayout adLayout = null;
	private ArrayList<AdInfo> adDataList;
	/**
	 * Starts at the same 300 the gallery is first selected at, and onItemSelected updates it to
	 * the last selected position.
	 */
	private int num=300;
	private String TAG = "PadAdView";	
	private int start_num = 0;
	private boolean isTouch = false;
	private Long runOverTime = 0L;
	ImageAdapter adapter;
	private int upTime;
	private Long downTime;
	private Long scorllEndTime;

	private int[] imageResIDs;
	private LinearLayout viewCircle;

	private ImageView[] imageViews;
	int currentPosition = 0;
	private List<ImageView> adList = new ArrayList<ImageView>();
	private int currentItem = 0;
	private Timer timer;
	private boolean isRun=false;
	private ImageView one_imageview_layout;
	private Context context;

	public PadAdView(Context context, LinearLayout viewCircle, MyGallery galllery, ImageView imageview) {

		this.context = context ;
		this.viewCircle = viewCircle ; 
		this.galllery = galllery ; 
		this.one_imageview_layout  = imageview ; 
		galllery.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				// Rotation restarts on attach only once an adapter is set. Detaching always
				// cancels the timer, so no timer keeps running for a view that is off screen.
				if (galllery.getAdapter() != null) {
					startRun();
				}
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				stopRun();
			}
		});
	}
	public void runAd(ArrayList<AdInfo> adPiclist) {
		adDataList = adPiclist;
		// An empty list returns before any view is touched, so the old dots and images stay. The
		// list must not be null.
		if(adDataList.size() == 0){
			return;
		}else{
		//设置原点图片
		imageViews = new ImageView[adDataList.size()];
		// Old dots are removed before new ones are built, so repeated runAd calls do not stack
		// indicators.
		if (adList.size() > 0) {
			adList.clear();
		}
		
		if(imageViews.length > 0){
			viewCircle.removeAllViews();
		}
		for(int j = 0 ; j < adDataList.size() ; j++){
			// Dots are built only when there are at least two ads, with dot 0 marked selected at
			// first. With a single ad, imageViews holds one null entry, and onItemSelected returns
			// early for that length.
			if(adDataList.size() != 1){
			ImageView image = new ImageView(context);
			LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
				imgLp.gravity= Gravity.CENTER;
			// Each dot gets a 20 dp left margin and a 4 dp bottom margin, converted to pixels.
			imgLp.setMargins(AndroidUtil.dip2px(context,20), 0, 0, AndroidUtil.dip2px(context,4));
			image.setLayoutParams(imgLp);
			image.setScaleType(ImageView.ScaleType.CENTER);
			imageViews[j] = image;
			if(j==0){
				
				imageViews[j].setBackgroundResource(R.drawable.pad_select_on);
			}else{
					
			
				imageViews[j].setBackgroundResource(R.drawable.pad_select);
			}
			viewCircle.addView(image);
			}
		}
		// One adapter is kept across calls. It reads the adDataList field on each call, so a new
		// list shows without a new adapter.
		if(adapter == null){
			adapter = new ImageAdapter();
		}
			
		if(adDataList.size()==1){
			// A single ad skips the gallery and shows its picture with 20 px corners. If the file
			// cannot be decoded, the drawable wraps a null bitmap.
			Bitmap b  = getRoundedCornerBitmap(BitmapFactory.decodeFile(adDataList.get(0).getPicSavePath()), 20);
			BitmapDrawable bmpDraw=new BitmapDrawable(b);
			bmpDraw.setAntiAlias(true);
			one_imageview_layout.setImageDrawable(bmpDraw);;

			one_imageview_layout.setVisibility(View.VISIBLE);
		}else{
			one_imageview_layout.setVisibility(View.GONE);
			galllery.setAdapter(adapter);
		}
		// 滑动改变白色指示器的位置setOnItemSelectedListener
		galllery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if (adDataList == null || adDataList.size() == 0 || imageViews.length <= 1) {
					return;
				}
				// The dot index is the position modulo the ad count. For example, with 3 ads,
				// position 301 selects dot 301 % 3 = 1, and every other dot is reset.
				imageViews[position % adDataList.size()].setBackgroundResource(R.drawable.pad_select_on);
				for (int i = 0; i < imageViews.length; i++) {
					if (position % adDataList.size() == i) {
						continue;
					}else{
					imageViews[i].setBackgroundResource(R.drawable.pad_select);
					}
				}
				num=position;
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		galllery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Gallery positions run far past the list, so they are folded back by modulo. The
				// link opens only for a non-null ad with state 1, a non-empty picture path and a
				// non-empty link URL.
				if(position >= adDataList.size()){
					position = position % adDataList.size() ; 
				}
				if (adDataList.get(position) != null
						&& adDataList.get(position).getState() == 1
						&& !TextUtils.isEmpty(adDataList.get(position).getPicSavePath())) {
					String adUrl = adDataList.get(position).getLinkUrl();
					if (!TextUtils.isEmpty(adUrl)) {
						Map<String, String> callArgs = new HashMap<String, String>();
						Map<String, Object> args = new HashMap<String, Object>();
						if (args != null) {
							Iterator<String> keyIte = args.keySet().iterator();
							while (keyIte.hasNext()) {
								String k = keyIte.next();
								String v = String.valueOf(args.get(k));
								callArgs.put(k, v);
							}
						}
						// 指定启动类型
						callArgs.put("__startType", String.valueOf(2));
						String appId = AppModule.getInstance().getDefaultAppID();
						// The link URL is loaded in the default app, with __startType set to 2.
						Was.getInstance().loadApp(appId, adUrl, callArgs);
					}
				}
			}
		});
		// Negative spacing makes neighbouring items overlap by 50 px.
		galllery.setSpacing(-50);
		// Starting at 300 leaves room to swipe left on the endless adapter. The first ad shown is
		// 300 modulo the ad count, which is ad 0 only when that count divides 300 (for example, 3
		// gives 0 but 7 gives 6).
		galllery.setSelection(300);
		// MyGallery reports the end of a touch here, and the rotation restarts after ACTION_DOWN
		// in ImageAdapter stopped it.
		galllery.setOnTouchUpListener(new TouchUpListener() {
			@Override
			public void touchUpListener() {
				Log.e(TAG, "touchUpListener MotionEvent.ACTION_UP");
				startRun();
			}
		});
		// The flag keeps a repeated runAd from restarting the timer while it is already running.
		if(!isRun){
			isRun = true;
			startRun();
		}
	}//if else  end
	}
	/**
	 * 开始轮播图片
	 */
	private void startRun() {
		// stopRun cancels any current timer and clears isRun, so the check below always passes and
		// at most one timer exists. The task first runs after 3000 ms and then every 3000 ms on
		// the timer thread. It reads the current selection plus one and passes the work to
		// viewFindHandler.
		stopRun();
			if(!isRun){
				if(timer == null){
					timer = new Timer();
				}
				timer.schedule(new TimerTask() {
					@Override
					public void run() {                                                                      	
						currentItem = galllery.getSelectedItemPosition();/// 获取当前的位置
						currentItem++;
						/// 跳转到此 项
						viewFindHandler.sendEmptyMessage(currentItem);
					}
				}, 3000, 3000);
				isRun = true;
			}
	}
	
	/**
	 * 停止轮播图片
	 */
	private void stopRun() {
		isRun = false;
		if(timer != null){
			timer.cancel();
			// A cancelled Timer cannot schedule again, so the reference is cleared and startRun
			// creates a new Timer.
			timer = null;
		}
	}
	/**
	 * The no-argument Handler runs on the Looper of the thread that built this object, so gallery
	 * changes leave the timer thread.
	 */
	private final Handler viewFindHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// The index is moved back one step and the DPAD_RIGHT key then scrolls forward one
			// step with animation. For example, with 300 selected, the timer sends 301, the
			// handler sets 300, and the key moves the gallery to 301.
			if(currentItem>0)currentItem--;
			galllery.setSelection(currentItem);
			galllery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			
			super.handleMessage(msg);
		}
	};
	
	

	
	
	
	/**
	 * 使图片的四个角呈圆弧形
	 * 
	 * @param bitmap  原图
	 * @param roundPx 图片圆弧度
	 * @return 带有圆弧的图片
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int roundPx) {
	    // BitmapFactory.decodeFile returns null for a missing or undecodable file; a null
	    // bitmap gives null.
	    if (bitmap == null) {
	        return null;
	    }
	    int h = bitmap.getHeight();
	    int w = bitmap.getWidth();
	    // A transparent ARGB_8888 canvas gets a black rounded rectangle the size of the image.
	    // SRC_IN then keeps the source pixels only where that rectangle is opaque, so the four
	    // corners come out transparent.
	    Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(output);
	    final Paint paint = new Paint();
	    final Rect src = new Rect(0, 0, w, h);
	    final Rect dst = src;
	    paint.setAntiAlias(true);
	    canvas.drawARGB(0x00, 0x00, 0x00, 0x00);
	    paint.setColor(Color.BLACK);
	    clipAll(canvas, paint, roundPx, w, h);
	    // 设置两张图片重叠交集部分显示上层图片,不相交部分均不显示。这样不能显示四个角
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    canvas.drawBitmap(bitmap, src, dst, paint);
	    return output;
	}

	/**
	 * 绘制铺满画布的圆角矩形
	 * 
	 * @param canvas
	 * @param paint
	 * @param radius
	 * @param w
	 * @param h
	 */
	private static void clipAll(Canvas canvas, Paint paint, int radius, int w, int h) {
		RectF rect = new RectF(0, 0, w, h);
		// The radius is used for both x and y, so each corner is a circular arc of roundPx pixels.
		canvas.drawRoundRect(rect, radius, radius, paint);
	}

	   public class ImageAdapter extends BaseAdapter {

		        @Override
		        public int getCount() {
		            // Integer.MAX_VALUE items let the gallery scroll almost without end. Each
		            // position is mapped onto the ad list by modulo.
		            return Integer.MAX_VALUE;
		        }

		        @Override
		        public Object getItem(int position) {
		            // This returns the folded index as an Integer, not the AdInfo. For example,
		            // with 4 ads, position 9 gives 1.
		            return position >= adDataList.size() ? position % adDataList.size() : position;
		        }

		        @Override
		        public long getItemId(int position) {
		            return position  >= adDataList.size() ? position % adDataList.size() : position;
		        }

		        @Override
		        public View getView(int position, View convertView, ViewGroup parent) {
		            MyImageView imageView = null;
		            int p;
		            if (convertView != null) {
		                imageView = (MyImageView) convertView;
		            } else {
		                imageView = new MyImageView(context);
		            }
		            p = position >= adDataList.size() ? position % adDataList.size() : position;
		            
		            // The picture file is decoded again and given 20 px corners on every bind,
		            // including for recycled views.
		            Bitmap b  = getRoundedCornerBitmap(BitmapFactory.decodeFile(adDataList.get(p).getPicSavePath()), 20);
		            BitmapDrawable bmpDraw=new BitmapDrawable(b);
		            bmpDraw.setAntiAlias(true);
		            imageView.setImageDrawable(bmpDraw);
			    	// Each item is 450 by 180 dp, and FIT_XY stretches the image to fill it.
			    	Gallery.LayoutParams params = new Gallery.LayoutParams(AndroidUtil.dip2px(context, 450),
			    			AndroidUtil.dip2px(context, 180));
		            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		            imageView.setLayoutParams(params);
		           imageView.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						int action = event.getAction();  
				        switch (action) {  
					        case MotionEvent.ACTION_DOWN: {  
					       	 Log.e(TAG, "event.getAction() +padView = "+event.getAction() +"ACTION_DOWN ");
					        	// A finger down stops rotation so the timer does not move the
					        	// gallery during a swipe.
					        	stopRun();
					        }

					        break;  
					        case  MotionEvent.ACTION_MOVE:    
					        {  
					         Log.e(TAG, "event.getAction() +padView = "+event.getAction() +"ACTION_MOVE");
					            //滑动操作  
					        }  
					        break;  
					        case  MotionEvent.ACTION_UP:      
					        {  
					         Log.e(TAG, "event.getAction() +padView = "+event.getAction() +" MotionEvent.ACTION_UP");

					        }  
					        break;
					      default:  
					        break;  
				        } 
				        // Returning false leaves the event unconsumed, so the gallery still
				        // handles the swipe, click and selection.
				        return false;
					}
				});
		          
		            return imageView;
		        }
		    }
}
