/*
 * Wraps one shared MediaPlayer in a lazily created singleton so audio files play one at a time,
 * with play acting as a start/stop toggle. Callers first load a file with setDataSource, which
 * sets mIsInitialized; play then starts it, stops it when the same path is playing, or stops and
 * reloads when another path is playing. The completion and error listeners attached by
 * setDataSourceImpl report to the callback that play stored and clear the current path. stop
 * resets the player, moves the current path into lastSoundedPath and clears mIsInitialized, so
 * every new play needs a fresh setDataSource first.
 */
package com.lorretec.eweixin.portalUI.chat;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.lorretec.common.log.Log;

/**
 * 声音播放控制器
 * <p>
 * 能控制开始/暂停/停止/释放/设置播放进度
 * <p>
 * 
 * 注意：<br>
 * <br>
 * 1.供外界使用时，要在合适地方调用release来释放方法<br>
 * 2.mCurrentMediaPlayer是MediaPlayer类,不要使用引用的方式 对其进行操作
 */
public class SoundPlayer {

	private static final String TAG = "SoundPlayer";

	private static SoundPlayer instance;

	/**
	 * An empty string means nothing is playing; play compares against it to choose its branch.
	 */
	private String currentSoundingPath = "";
	/**
	 * Written only by stop, which copies the current path here before clearing it.
	 */
	private String lastSoundedPath = "";

	public String getLastPlayedPath(){
		return lastSoundedPath;
	}
	
	public String getCurrentPlayPath(){
		return currentSoundingPath;
	}
	
	/**
	 * Stored by play and invoked by the completion and error listeners.
	 */
	private OnSoundPlayStateCallBack currentCallBack;
	public static interface OnSoundPlayStateCallBack{
		public void onComplete(String path);
		public void onError();
	}
	
	private SoundPlayer() {
	}

	public static SoundPlayer getInstance() {
		if (instance == null) {
			instance = new SoundPlayer();
		}
		return instance;
	}

	public void init(Context ctx) {
		context = ctx;
	}

	/**
	 * Releases and drops the player; play's uninitialized branch is what builds a new one.
	 */
	public void destory() {
		if (mCurrentMediaPlayer != null) {
			mCurrentMediaPlayer.release();
			mCurrentMediaPlayer = null;
		}
		mIsInitialized = false;
	}
	
	private Context context;// 上下文

	public MediaPlayer mCurrentMediaPlayer = new MediaPlayer(); // 播放的Media

	private boolean mIsInitialized = false;// 查看MediaPlayer是否初始化
	
	MediaPlayer.OnCompletionListener listener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mp) {
            // Ignores completions from a player other than the current one, such as one replaced
            // after an error.
            if(mp == mCurrentMediaPlayer) {
            	if(currentCallBack!=null){
            		currentCallBack.onComplete(currentSoundingPath);
            	}
            	currentSoundingPath = "";
            }
        }
    };
    
    MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
		
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			// For a dead media server the player is discarded and rebuilt, and returning true
			// marks the error as handled. Other errors return false, so MediaPlayer also calls the
			// completion listener, which reports onComplete after onError.
			switch (what) {
	        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
	        	mIsInitialized = false;
	    		mCurrentMediaPlayer.release();
	    		mCurrentMediaPlayer = null;
	    		//重新设置一个播放器
	    		mCurrentMediaPlayer = new MediaPlayer();
	    		currentSoundingPath = "";
	    		Log.error(TAG, "发生系统级别错误，重新构造一个播放器");
	    		if(currentCallBack!=null){
            		currentCallBack.onError();
            	}
	    		return true;
	        default:
	            Log.error(TAG, "Error: " + what + "," + extra);
	            if(currentCallBack!=null){
            		currentCallBack.onError();
            	}
	            break;
	        }
			return false;
		}
	};
	
	/**
	 * 播放声音
	 * 
	 * @param path
	 *            音频文件路径
	 * @return 是否成功，能否播放
	 */
	public boolean play(String path,OnSoundPlayStateCallBack callBack) {
		Log.info(TAG, "play path >> "+path);
		boolean res = false;
		// Example: setDataSource("a") then play("a") starts "a"; a second play("a") stops it and
		// returns false.
		if (isInitialized()) {
			if (path.equals(currentSoundingPath)) {
				// 生成的路径一致，正在播放的就是当前需要播放的，就停止播放，表示立即播放，就清空currentPath
				Log.error(TAG, "立即停止当前播放的");
				stop();
				currentSoundingPath = "";
				currentCallBack = null;
			} else if (currentSoundingPath.equals("")) {
				// 生成的路径不一致，正在播放的是没有的就播放当前这个，表示需要立即播放
				Log.error(TAG, "立即播放当前的");
				// Starts the source that an earlier setDataSource prepared; this branch does not
				// load path itself.
				mCurrentMediaPlayer.start();
				currentSoundingPath = path;
				currentCallBack = callBack;
				res = true;
			} else {
				// 生成的路径不一致，正在播放的不是当前播放的就停止播放，并促使当前声音播放
				Log.error(TAG, "正在播放上一个，先把上一个任务停止");
				stop();
				// stop has reset the player and cleared mIsInitialized, so the new path must be
				// loaded before start.
				setDataSource(path);// 上一个还没播放完成就强制停掉
				if (isInitialized()) {
					mCurrentMediaPlayer.start();
					currentSoundingPath = path;
					res = true;
				}
				// The callback is stored even when loading failed and res stays false.
				currentCallBack = callBack;
			}
		} else {
			Log.error(TAG, "初始化失败，无法播放");
			// 丢弃原来的播放器，重新构造一个
			if(mCurrentMediaPlayer != null){
				mCurrentMediaPlayer.release();
				mCurrentMediaPlayer = null;
			}
			mCurrentMediaPlayer = new MediaPlayer();
			
		}
		return res;
	}

	/**
	 * 设置当前播放文件
	 * 
	 * @param path
	 *            文件Path
	 * @return 是否设置成功
	 */
	public boolean setDataSource(String path) {
		mIsInitialized = setDataSourceImpl(mCurrentMediaPlayer, path);
		return mIsInitialized;
	}

	/**
	 * reset puts the player back to idle so a new source is accepted from any state, and prepare
	 * loads synchronously. Any exception returns false and leaves the listeners unattached.
	 */
	public boolean setDataSourceImpl(MediaPlayer player, String path) {
		try {
			player.reset();
			player.setOnPreparedListener(null);
			player.setDataSource(path);
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.prepare();
		} catch (Exception e) {
			return false;
		}
		player.setOnCompletionListener(listener);
		player.setOnErrorListener(errorListener);
		return true;
	}

	/**
	 * 判断当前播放器是否初始化成功
	 * 
	 * @return 当前播放器是否初始化成功
	 */
	public boolean isInitialized() {
		return mIsInitialized;
	}

	/**
	 * 开始/继续播放当前播放器
	 */
	public void start() {
		mCurrentMediaPlayer.start();
	}

	/**
	 * 停止播放
	 */
	public void stop() {
		if (mCurrentMediaPlayer != null) {
			mCurrentMediaPlayer.reset();
		}
		lastSoundedPath = currentSoundingPath;
		currentSoundingPath = "";
		// Forces a new setDataSource before the next play can start anything.
		mIsInitialized = false;
	}

	/**
	 * 释放当前播放器，当前实例不再可用，需要重新生成一个播放器
	 */
	public void release() {
		// Stops first so the path bookkeeping is updated, then releases; exceptions are only
		// logged.
		try {
			stop();
			mCurrentMediaPlayer.release();
		}catch (Exception e) {
			Log.error(TAG, "",e);
		}
		
	}

	/**
	 * 暂停当前播放器
	 */
	public void pause() {
		mCurrentMediaPlayer.pause();
	}

	/**
	 * Measures length in whole seconds with a throwaway player, e.g. 2500 ms gives "2" and under
	 * one second gives "0". A load failure returns "1".
	 */
	public String duration(String path) {
		MediaPlayer m = new MediaPlayer();
		int i = 0;
		try {
			m.setDataSource(path);
			m.prepare();
			i = m.getDuration() / 1000;
		} catch (Exception ex) {
			i = 1;
			ex.printStackTrace();
		} finally {
			m.release();
		}
		return i <= 0 ? "0" : "" + i;
	}

	/**
	 * 当前播放的进度
	 * 
	 * @return 当前播放进度
	 */
	public long position() {
		return mCurrentMediaPlayer.getCurrentPosition();
	}

	/**
	 * 直接跳转到某进度
	 * 
	 * @param whereto
	 *            目标进度
	 * @return 已经跳转到的进度
	 */
	public long seek(long whereto) {
		// The cast to int truncates values outside the int range.
		mCurrentMediaPlayer.seekTo((int) whereto);
		return whereto;
	}

	/**
	 * 设置播放的声音大小
	 * 
	 * @param vol
	 */
	public void setVolume(float vol) {
		mCurrentMediaPlayer.setVolume(vol, vol);
	}

}
