/*
 * Wraps one IAppOffice instance so callers can configure and open a document using plain strings,
 * booleans and this class's own listener interfaces instead of the library's types. The
 * constructor builds the instance from an Activity, and each setter and query forwards one-to-one.
 * init and setOnOpenResultListener wrap the caller's listener in a library listener that relays
 * each callback unchanged. appOpen starts the open, and unInit hands teardown to the library.
 */
package com.selnotix.office.kinggrid;

import android.app.Activity;
import android.util.Log;

import cn.wps.moffice.client.ActionType;

import com.kinggrid.iappoffice.IAppOffice;

import java.util.ArrayList;

public class KingGridOfficeManager {

	private static final String TAG = "KK_OfficeManager"; 
	/**
	 * The single library handle that every method forwards to; it is assigned only in the
	 * constructor.
	 */
	private IAppOffice iappoffice;
	
	public KingGridOfficeManager(Activity activity){
		iappoffice = new IAppOffice(activity);
	}
	/**
	 * Converts each name with valueOf, so every string must match an ActionType constant exactly.
	 * An unknown name throws IllegalArgumentException and a null list throws NullPointerException,
	 * and in either case the library receives no list.
	 */
	public void setMenuHidden(ArrayList<String> actionTypeStrList) {
		ArrayList<ActionType> actionlist = new ArrayList<ActionType>();
		for(String actionTypeStr : actionTypeStrList){
			Log.d(TAG, "MenuHidden : " + actionTypeStr);
			actionlist.add(ActionType.valueOf(actionTypeStr));
		}
		iappoffice.setMenuHiddenList(actionlist);
	}
	
 	/**
 	 * The caller's listener must be non-null, or the failure only surfaces later, when the library
 	 * reports a registration result.
 	 */
 	public void init(final OnRegisterResultListener listener) {
		iappoffice.init(new com.kinggrid.iappoffice.IAppOffice.OnRegisterResultListener() {
			
			@Override
			public void registerSuccess() {
				listener.registerSuccess();
			}
			
			@Override
			public void registerFail() {
				listener.registerFail();
			}
		});
	}
	
	public void unInit() {
		iappoffice.unInit();
	}
	
	public void setCopyRight(String licenseId) {
		iappoffice.setCopyRight(licenseId);
	}
	
	public void setSerialNumber(String serialNumber) {
		iappoffice.setSerialNumber(serialNumber);
	}
	
	public void setUseMethod2(boolean userMethod2) {
		iappoffice.setUseMethod2(userMethod2);
	}
	
	public long checkCopyRight() {
		return iappoffice.checkCopyRight();
	}
	
	public void setReadOnly(boolean isReadOnly) {
		iappoffice.setReadOnly(isReadOnly);
	}
	
	public void setPackageName(String packageName) {
		iappoffice.setPackageName(packageName);
	}
	
	public void setUserName(String userName) {
		iappoffice.setUserName(userName);
	}
	
	public void setIsClearFile(boolean isClear) {
		iappoffice.setIsClearFile(isClear);
	}

	public void setIsClearTrace(boolean isClearTrace) {
		iappoffice.setIsClearTrace(isClearTrace);
	}
	
	public void setIsReviseMode(boolean isReviseMode) {
		iappoffice.setIsReviseMode(isReviseMode);
	}
	public boolean isWPSInstalled() {
		return iappoffice.isWPSInstalled();
	}
	
	public boolean isWPSPerInstalled() {
		return iappoffice.isWPSPerInstalled();
	}
	
	public void setUseWPSPersonalEdition(boolean useWPSPer) {
		iappoffice.setUseWPSPersonalEdition(useWPSPer);
	}
	
	public void setFileName(String fileName) {
		iappoffice.setFileName(fileName);
	}
	
	public void setFileType(String fileType) {
		iappoffice.setFileType(fileType);
	}	

	public void setIsDocShowView(boolean isDocShowView) {
		iappoffice.setIsDocShowView(isDocShowView);
	}	
	/**
	 * Each call wraps the given listener in a new adapter that passes the open outcome through
	 * unchanged.
	 */
	public void setOnOpenResultListener(final OnOpenResultListener listener) {
		iappoffice.setOnOpenResultListener(new com.kinggrid.iappoffice.IAppOffice.OnOpenResultListener() {
			@Override
			public void openSuccess() {
				listener.openSuccess();
			}
			
			@Override
			public void openFail() {
				listener.openFail();
			}
		});
	}
	
	public void setFileProviderAuthor(String fileProviderAuthor) {
		iappoffice.setFileProviderAuthor(fileProviderAuthor);
	}
	
	public void appOpen(boolean localFlag) {
		iappoffice.appOpen(localFlag);
	}

	/**
	 * Caller-side open outcome callbacks, fed by the adapter built in setOnOpenResultListener.
	 */
	public interface OnOpenResultListener {
		
		public void openSuccess();
		
		public void openFail();
	}
	
	/**
	 * Caller-side registration callbacks, fed by the adapter built in init.
	 */
	public interface OnRegisterResultListener {
		
		public void registerSuccess();
		
		public void registerFail();
	}
}
