/*
 * An ImageView that redraws itself after every horizontal offset, so it moves visibly while the
 * gallery slides it.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.content.Context;
import android.widget.ImageView;

public class MyImageView extends ImageView {

	public MyImageView(Context context) {
		super(context);
	}
	
	@Override  
	public void offsetLeftAndRight(int offset) {  
		super.offsetLeftAndRight(offset);  
	   /**滑动时会不断调用此方法移动视图，这里每次移动后都重绘，
	   * 以保证滑动时有动画效果
	   */ 
	   invalidate();
	}
}
