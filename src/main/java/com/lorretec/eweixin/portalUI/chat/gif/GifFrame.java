package com.lorretec.eweixin.portalUI.chat.gif;

import android.graphics.Bitmap;

/**
 * 一帧图片
 * 
 */
public class GifFrame{
	public Bitmap image;
	public int delay;
	/**
	 * Frames chain through nextFrame, which stays null until another frame is linked after this
	 * one.
	 */
	public GifFrame nextFrame = null;

	/**
	 * gif帧
	 * 
	 * @param bitmap
	 *            帧图片
	 * @param delayTime
	 *            延迟时间
	 */
	public GifFrame(Bitmap bitmap, int delayTime) {
		this.image = bitmap;
		this.delay = delayTime;
	}
}
