/*
 * Runs a hold-to-talk voice recording screen and reports the outcome to the caller through
 * setResult. A qualifying press starts SoundMeter writing an .amr file named after the start time.
 * A 200 ms poll task redraws the volume icon from the amplitude, and a background thread counts
 * elapsed seconds and posts countdown and time-up messages to innerHandler. Releasing in the
 * bottom quarter of the screen returns result 0 with the file's path, name and size; releasing
 * higher deletes the file and sets result 3; takes under two seconds are discarded. The flag field
 * (1 idle, 2 recording) and timeMax are shared by the touch, timer and handler paths.
 */
package com.lorretec.easymi.was.plugin.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jrmf360.rplib.R;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.chat.SoundMeter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecord extends EWeixinManagedActivity implements View.OnTouchListener{
	
	private View rcEKPChat_popup;//这是录音图标的页面
	private LinearLayout voice_rcd_hint_rcding,voice_rcd_hint_loading,
	voice_rcd_hint_tooshort,del_re;//del_re:上滑取消发送框
	
	private LinearLayout voice_icon; //录音显示框
	private ImageView ekpvolume;//响度显示
	private SoundMeter mSoundMeter;//声音图片变化
	private Handler mHandler = new Handler(); 
	
	/**
	 * Both are read from the timer thread and the handler. startVoiceT also identifies the current
	 * take, so a timer thread left over from an earlier take stops once a new take begins.
	 */
	private volatile long startVoiceT, endVoiceT;//录音开始结束时间，用于判断录音时长
	
	private TextView timeHint;//显示还可录制多少秒
	private TextView ekprecordButton;//按住行语音，松开结束语音（自定义）
	/**
	 * Holds ACTION_NOT_RECORD (1) or ACTION_RECORDING (2); it is written on the UI thread and read
	 * by the timer thread, hence volatile.
	 */
	private volatile int flag = 1;//录音时的手势
	public final static int ACTION_NOT_RECORD = 1;//还未开始录音
	public final static int ACTION_RECORDING = 2;//正在录音
	
	private String pathstring;
	private String voiceName;
	/**
	 * Message codes for innerHandler: 4 carries elapsed seconds in arg1 for the countdown, and 5
	 * ends the take at the length limit.
	 */
	private final int CHANGE_HINT_MSG = 4;
	private final int TIMES_UP_SEND = 5;
	
	private static final int POLL_INTERVAL = 200;
	/**
	 * Together with the timer thread, the countdown shows from 55 s and the take is sent at 60 s.
	 */
	private static final int MAX_VOICE_LENGTH = 60;//音频最大长度（s）
	private int screenHeight;
	
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		setContentView(R.layout.activity_ekp_record);
		initView();
	}
	
	private void initView(){
		final TextView back=(TextView) findViewById(R.id.ekp_record_back_name);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in = new Intent();
				in.putExtra("cancel","取消录音");
				// Result code 3 marks every cancel or error path; only a successful take uses 0.
				setResult(3,in);				
				finish();
			}
		});
		
		mSoundMeter = new SoundMeter();
		WindowManager mWindowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = mWindowManager.getDefaultDisplay();
		// Sets the cancel boundary: touches above three quarters of this height count as
		// slide-to-cancel, so on a 1920 px screen the line is at 1440.
		screenHeight = display.getHeight();//取得手机高度  
		
		ekpvolume=(ImageView) findViewById(R.id.volume);
		rcEKPChat_popup = (View)this.findViewById(R.id.rcEKPChat_popup);
		del_re = (LinearLayout)this.findViewById(R.id.del_re);
		voice_rcd_hint_rcding = (LinearLayout)this
				.findViewById(R.id.voice_rcd_hint_rcding);
		voice_rcd_hint_loading = (LinearLayout)this
				.findViewById(R.id.voice_rcd_hint_loading);
		voice_rcd_hint_tooshort = (LinearLayout)this
				.findViewById(R.id.voice_rcd_hint_tooshort);
		voice_icon = (LinearLayout)this.findViewById(R.id.voice_icon);
		timeHint = (TextView) this.findViewById(R.id.timeHint);
		ekprecordButton = (TextView)this.findViewById(R.id.record_ekp_button);
		// This listener does nothing and reports the event as not handled by itself.
		ekprecordButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				return false;
			}
		});
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		// While timeMax is set the take has already been sent, so every gesture is ignored until
		// the next ACTION_UP clears it below.
		if(!timeMax){
			int[] location = new int[2];  
	        ekprecordButton.getLocationInWindow(location); //获取在当前窗口内的绝对坐标  
	        int btn_rc_Y = location[1];  
	        int btn_rc_X = location[0];
	        int[] del_location = new int[2];  
	        del_re.getLocationInWindow(del_location); //获取在当前窗口内的绝对坐标  
	        int del_Y = del_location[1];  
	        int del_x = del_location[0];
			// A press starts a take only when idle and when it lands below and to the right of the
			// button's top-left corner in window coordinates.
			if(event.getAction() == MotionEvent.ACTION_DOWN && flag == 1){
		        if(event.getY() > btn_rc_Y && event.getX() > btn_rc_X){//判断手势按下的位置是否是语音录制按钮的范围内
		        	ekprecordButton.setText("按住 说话");
		        	rcEKPChat_popup.setVisibility(View.VISIBLE);
					voice_rcd_hint_loading.setVisibility(View.VISIBLE);
					voice_rcd_hint_rcding.setVisibility(View.GONE);
					voice_rcd_hint_tooshort.setVisibility(View.GONE);
					// Swaps the loading hint for the recording hint after 300 ms, unless a
					// too-short message is being shown.
					mHandler.postDelayed(new Runnable() {
						public void run() {
							if (!isShort) {
								voice_rcd_hint_loading.setVisibility(View.GONE);
								voice_rcd_hint_rcding.setVisibility(View.VISIBLE);
							}
						}
					}, 300);
					del_re.setVisibility(View.GONE);
					startVoiceT = System.currentTimeMillis();
					voiceName = startVoiceT + ".amr";
					// Checks that an app-private file with an "ekp_" prefixed name can be created.
					// If it cannot, the popup is hidden after 500 ms and result 3 with an error
					// extra is set, but the activity stays open.
					if(!getWorldReadpermission("ekp", voiceName)){
						mHandler.postDelayed(new Runnable() {
							public void run() {
								voice_rcd_hint_tooshort.setVisibility(View.GONE);
								rcEKPChat_popup.setVisibility(View.GONE);
								isShort = false;
							}
						}, 500);
						Intent in = new Intent();
						in.putExtra("error","录音失败");
						setResult(3,in);
						return false;
					}

					start(ChatModule.getInstance().getVoiceRealPath("ekp",
										voiceName));
							
					flag = 2;
					// Captured so this thread stops when the take ends (flag back to 1), when the
					// limit is hit, or when a newer take replaces startVoiceT.
					final long takeStart = startVoiceT;
					new Thread(){
						public void run(){
							while(!timeMax && flag!=1 && takeStart == startVoiceT){
								long currTime = System.currentTimeMillis();
								// Counts whole elapsed seconds: 57400 ms gives 57, so the hint
								// shows 3 seconds left. At 60 while still recording, one
								// TIMES_UP_SEND is posted and setting timeMax ends the loop.
								int currWidth =(int) ((currTime - takeStart)/1000);
								if(currWidth >= 55 && currWidth < MAX_VOICE_LENGTH){
									Message msg = innerHandler.obtainMessage();
									msg.what = CHANGE_HINT_MSG;
									msg.arg1 = currWidth;
									innerHandler.sendMessage(msg);
								}else if (currWidth >= MAX_VOICE_LENGTH && flag == ACTION_RECORDING) {
									innerHandler.sendEmptyMessage(TIMES_UP_SEND);
									timeMax = true;
								}
		
								try {
									Thread.sleep(300);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}
					}.start();
		        }
			}
			else if(event.getAction() == MotionEvent.ACTION_UP && flag == 2){//录音结束
				ekprecordButton.setText("按住 说话");
				ekprecordButton.setBackgroundResource(R.drawable.saying_button);
				// Above the boundary the take is cancelled: recording stops, the file is deleted
				// and result 3 is set, while the activity stays open for another try.
				if(event.getY()<screenHeight*3/4){//手指已移到上滑区域，结束录音取消发送
					Log.v("TAG", "取消录制1");
					rcEKPChat_popup.setVisibility(View.GONE);
					del_re.setVisibility(View.GONE);
					stop();
					flag = 1;
					File file = new File(ChatModule.getInstance().getVoiceRealPath("ekp",
							voiceName));
					if (file.exists())
						file.delete();
					Intent in = new Intent();
					in.putExtra("cancel", "用户取消录音");
					setResult(3, in);
				}else{//结束录音
					voice_rcd_hint_rcding.setVisibility(View.GONE);
					endVoiceT = System.currentTimeMillis();
					flag = 1;
					stop();
					// Truncated to whole seconds, so 1999 ms gives 1 and is rejected as too short,
					// while 2000 ms is kept.
					int time=(int) ((endVoiceT - startVoiceT) / 1000);
					if ( time < 2) {
						isShort = true;
						voice_rcd_hint_loading.setVisibility(View.GONE);
						voice_rcd_hint_rcding.setVisibility(View.GONE);
						voice_rcd_hint_tooshort.setVisibility(View.VISIBLE);
						// The too-short hint stays for 500 ms; isShort stops the delayed 300 ms
						// runnable from replacing it with the recording hint.
						mHandler.postDelayed(new Runnable() {
							public void run() {
								voice_rcd_hint_tooshort.setVisibility(View.GONE);
								rcEKPChat_popup.setVisibility(View.GONE);
								isShort = false;
							} 
						}, 500);
						File file = new File(ChatModule.getInstance().getVoiceRealPath("ekp",
												voiceName));
						if (file.exists()) {
										file.delete();
						}
						return false;
					}
					rcEKPChat_popup.setVisibility(View.GONE);
					pathstring=ChatModule.getInstance().getVoiceRealPath("ekp",
							voiceName);
					Log.v("TAG", "pathstring is :"+pathstring);
					File f = new File(pathstring);
					// The size goes to the caller as a string extra; it is 0 if the file is
					// missing.
					long size=getFileSize(f);
					
					Intent in = new Intent();
					in.putExtra("fullpath",pathstring);
					in.putExtra("name","ekp_"+voiceName);
					in.putExtra("size",size+"");
					// Result 0 returns the full path, the "ekp_" prefixed name and the byte size
					// to the caller.
					this.setResult(0,in);
					
					this.finish();
				}
				return true;
			}
			// While recording, move events switch the button and hints between cancel and send
			// states. Which one applies is decided only on ACTION_UP.
			if(event.getY()<screenHeight*3/4){//手指上滑到上部区域时，切换为取消发送状态
				if(flag == ACTION_RECORDING){
					ekprecordButton.setText("松开手指，取消发送"); 
					ekprecordButton.setBackgroundResource(R.drawable.saying_button_on);
					voice_icon.setVisibility(View.GONE);
					del_re.setVisibility(View.VISIBLE);

					del_re.setBackgroundResource(R.drawable.voice_rcd_hint_bg);
					if(event.getY()>=del_Y && event.getY()<=del_Y+del_re.getHeight() &&
							event.getX()>=del_x && event.getX()<=del_x+del_re.getWidth()){
					}
				}else return false;

			}else{
				if(flag == ACTION_RECORDING){
					ekprecordButton.setText("松开 结束"); 
					ekprecordButton.setBackgroundResource(R.drawable.saying_button_on);
					voice_icon.setVisibility(View.VISIBLE);
					del_re.setVisibility(View.GONE);
					del_re.setBackgroundResource(0);
				}else return false;
			}
		}
		// Any release clears timeMax, so after an automatic send the next press can start a new
		// take.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			timeMax = false;
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * Reschedules itself every 200 ms until stop() removes it, so the volume icon follows the
	 * amplitude for the whole take.
	 */
	private Runnable mPollTask = new Runnable() {  
        public void run() {  
            double amp = mSoundMeter.getAmplitude();  
            updateDisplay(amp);  
            mHandler.postDelayed(mPollTask, POLL_INTERVAL);  
        }  
    };
    private Runnable mSleepTask = new Runnable() {  
        public void run() {  
            stop();  
        }  
    };
    /**
     * The first amplitude poll runs 200 ms after recording begins.
     */
    private void start(String name) {  
        mSoundMeter.start(name);
        mHandler.postDelayed(mPollTask, POLL_INTERVAL);  
    }  
    /**
     * Pending poll callbacks are removed before the meter stops, so a queued poll cannot redraw
     * the icon after it is reset to the lowest level.
     */
    private void stop() {  
        mHandler.removeCallbacks(mSleepTask);  
        mHandler.removeCallbacks(mPollTask);  
        mSoundMeter.stop();
        ekpvolume.setImageResource(R.drawable.amp1);
    }  
    private void updateDisplay(double signalEMA) {  
        
        // The amplitude is truncated to int and mapped in pairs, from 0–1 to amp1 up to 10–11 to
        // amp6. For example, 4.7 becomes 4 and shows amp3. Values of 12 or more, and values that
        // truncate below zero, show amp7.
        switch ((int) signalEMA) { 
        case 0:
        case 1:
            ekpvolume.setImageResource(R.drawable.amp1);
            break;
        case 2:
        case 3:
            ekpvolume.setImageResource(R.drawable.amp2);
            break;
            
        case 4:
        case 5:
            ekpvolume.setImageResource(R.drawable.amp3);
            break;
        case 6:
        case 7:
            ekpvolume.setImageResource(R.drawable.amp4);
            break;
            
        case 8:
        case 9:
            ekpvolume.setImageResource(R.drawable.amp5);
            break;
        case 10:
        case 11:
            ekpvolume.setImageResource(R.drawable.amp6);
            break;
            default:
                ekpvolume.setImageResource(R.drawable.amp7);
            break;
        }
    }
    
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	private boolean isShort = false;
	private volatile boolean timeMax = false;
	
	/**
	 * Created on the UI thread, so messages posted from the timer thread are handled there and may
	 * update views.
	 */
	private Handler innerHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == CHANGE_HINT_MSG) {
				int currWidth = msg.arg1;
				// Skips the countdown update if the limit was reached between the post and its
				// handling.
				if(!timeMax){
					timeHint.setText("还可以再录制 " + (MAX_VOICE_LENGTH - currWidth) + " 秒");
				}
			} else if (msg.what == TIMES_UP_SEND) {
				// Sends the take at the 60 s limit like a normal release but without the too-short
				// check. The finger is still down, so onTouchEvent ignores the gesture until
				// release.
				timeHint.setText("手指上滑，取消发送");
				ekprecordButton.setText("按住 说话");
				voice_rcd_hint_rcding.setVisibility(View.GONE);
				endVoiceT = System.currentTimeMillis();
				flag = 1;
				int time=(int) ((endVoiceT - startVoiceT) / 1000);
				stop();
				pathstring=ChatModule.getInstance().getVoiceRealPath("ekp",
						voiceName);
				Log.v("TAG", "pathstring is :"+pathstring);
				File f = new File(pathstring);
				long size=getFileSize(f);
				
				Intent in = new Intent();
				in.putExtra("fullpath",pathstring);
				in.putExtra("name","ekp_"+voiceName);
				in.putExtra("size",size+"");
				setResult(0,in);				
				finish();
				rcEKPChat_popup.setVisibility(View.GONE);
			}
		}
	};
	
    /**
     * Creates or truncates an app-private file named sessionId + "_" + fileName and closes it at
     * once. It returns false only when openFileOutput throws FileNotFoundException.
     */
    public boolean getWorldReadpermission(String sessionId,String fileName) {  
		    boolean permissions = true; 
		    FileOutputStream fos = null;
	   	 try{
		    	fos = this.openFileOutput(sessionId+ "_" + fileName,
							Context.MODE_PRIVATE);
		    	if(fos == null){
		    		return permissions;
		    	}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				permissions = false;
			} finally{
				if(fos != null){
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
   
        return permissions;  
  
    }
    
	/**
	 * Reads the size with available() on a fresh stream. It returns 0 when the file does not exist
	 * or when opening or reading fails.
	 */
	public long getFileSize(File f){
		long size=0;
		if(f.exists()){
			try {
				FileInputStream fis=new FileInputStream(f);
				size=fis.available();
				fis.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		Log.v("TAG", "文件大小为"+size);
		return size;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back stops any running take and sets result 3 before the default handling, which closes
		// the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			if (flag == ACTION_RECORDING) {
				stop();
				flag = 1;
			}
			Intent in = new Intent();
			in.putExtra("cancel","取消录音");
			setResult(3,in);
		}

		return super.onKeyDown(keyCode, event);
	}
}
