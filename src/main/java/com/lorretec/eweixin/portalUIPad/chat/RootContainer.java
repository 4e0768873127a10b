/*
 * FrameLayout whose touch events can be diverted to an EventProcesser. While receiveTouchEvent is
 * set and a processor exists, each event goes to the processor and is reported consumed. ACTION_UP
 * or ACTION_CANCEL clears the flag, so the caller must set it again for the next gesture;
 * otherwise normal FrameLayout handling decides.
 */
package com.lorretec.eweixin.portalUIPad.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class RootContainer extends FrameLayout {
	
	public static final String TAG = "RootContainer";
	
	private EventProcesser eventProcesser;
	private boolean receiveTouchEvent = false;
	
	public RootContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setEventProcesser(EventProcesser eventProcesser){
		this.eventProcesser = eventProcesser;
	}
	
	public void setReceiveTouchEvent(boolean receiveTouchEvent){
		this.receiveTouchEvent = receiveTouchEvent;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.i(TAG, "ACTION_DOWN");
			break;
		case MotionEvent.ACTION_UP:
			Log.i(TAG, "ACTION_UP");
			break;
		case MotionEvent.ACTION_MOVE:
			Log.i(TAG, "ACTION_MOVE");
			break;
		case MotionEvent.ACTION_CANCEL:
			Log.i(TAG, "ACTION_CANCEL");
			// Clearing the flag here, before the check below, sends the cancel event itself to
			// super rather than to the processor.
			receiveTouchEvent = false;
			break;
		default:
			break;
		}
		
		boolean ret = true;
		if(receiveTouchEvent && eventProcesser != null){
			// The processor's return value is ignored; the event counts as consumed either way.
			eventProcesser.onTouchEvent(event);
			if(event.getAction() == MotionEvent.ACTION_UP){
				receiveTouchEvent = false;
			}
		}else{
			ret = super.onTouchEvent(event);
		}
		return ret;
	}
	
	public interface EventProcesser{
		public boolean onTouchEvent(MotionEvent event);
	}
}
