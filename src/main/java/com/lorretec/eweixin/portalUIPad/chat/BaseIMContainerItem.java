/*
 * Abstract container item that keeps the session id and read-only flag, passed in through the
 * BaseItem setters, in protected fields for its subclasses.
 */
package com.lorretec.eweixin.portalUIPad.chat;

import android.app.Activity;

import com.lorretec.eweixin.commonUI.containerframework.BaseItem;

public abstract class BaseIMContainerItem extends BaseItem{
	protected String sessionID;
	protected boolean readOnly = false;
	
	public BaseIMContainerItem(Activity context) {
		super(context);
	}
	
	@Override
	public void setSessionId(String sessionId){
		this.sessionID = sessionId;
	}
	
	@Override
	public void setReadOnly(boolean readOnly){
		this.readOnly = readOnly;
	}


}
