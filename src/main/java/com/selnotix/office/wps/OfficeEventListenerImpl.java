/*
 * Answers the WPS office client's callbacks. It allows every action except changing the comment
 * user, rejects package validation, and neither forbids nor hides any view. It also moves file
 * bytes between local paths and the client's streams. Opening copies a file into the client's
 * output stream and saving copies the client's input stream into a file, both in 64 KB chunks, and
 * each returns 0 on success and -1 on failure.
 */
package com.selnotix.office.wps;

import android.os.RemoteException;
import android.util.Log;

import cn.wps.moffice.client.ActionType;
import cn.wps.moffice.client.AllowChangeCallBack;
import cn.wps.moffice.client.OfficeEventListener;
import cn.wps.moffice.client.OfficeInputStream;
import cn.wps.moffice.client.OfficeOutputStream;
import cn.wps.moffice.client.ViewType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class OfficeEventListenerImpl extends OfficeEventListener.Stub {
	
	
	protected MOfficeClientService service = null;
	private boolean mIsValidPackage = true;
	public OfficeEventListenerImpl(MOfficeClientService service) {
		this.service = service;
	}

	@Override
	public boolean isValidPackage(String packageName, String certificate) throws RemoteException {
		return false;
	}
	
	@Override
	public boolean isActionAllowed(String paramString, ActionType paramActionType) throws RemoteException {
		Log.d("OfficeEventListener", "isActionAllowed" + paramActionType.toString());
		// Only AT_CHANGE_COMMENT_USER is refused; every other action type is allowed. A null type
		// already throws at the log call above.
		if (paramActionType.equals(ActionType.AT_CHANGE_COMMENT_USER)) {
			return false;
		}
		return true;
	}

	@Override
	public int invoke(String paramString1, String paramString2) throws RemoteException {
		return 0;
	}

	@Override
	public void setAllowChangeCallBack(AllowChangeCallBack paramAllowChangeCallBack) throws RemoteException {
		
	}
	@Override
	public boolean isViewForbidden(String paramString, ViewType paramViewType) throws RemoteException {
		return false;
	}

	@Override
	public boolean isViewInVisible(String paramString, ViewType paramViewType) throws RemoteException {
		return false;
	}

	@Override
	public void onMenuAtion(String paramString1, String paramString2) throws RemoteException {
		
	}

	@Override
	public String getMenuText(String paramString1, String paramString2) throws RemoteException {
		return null;
	}

	
	/**
	 * Chunk size of 65536 bytes, shared by the open and save copies.
	 */
	private static final int BUFFER_SIZE = 65536;
	@Override
	public int onOpenFile(String path, OfficeOutputStream output) throws RemoteException {
		return normalOpenFile(path, output);
	}
	
	private static int normalOpenFile(String path, OfficeOutputStream output) throws RemoteException{
		// Result code: stays 0 unless opening or reading the file throws an IOException, which
		// sets it to -1.
		int i = 0;
		byte[] buffer = new byte[BUFFER_SIZE];
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(new File(path));
			int count = 0;
			count = fileInputStream.read(buffer);
			// Stops when read returns -1 at end of file, so an empty file writes nothing and still
			// returns 0.
			while(count > 0) {
				output.write(buffer, 0, count);
				count = fileInputStream.read(buffer);
			}
		} catch (IOException e) {
			e.printStackTrace();
			i = -1;
		} finally {
			if (fileInputStream != null)
				try {
					fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			// The client's stream is closed on both success and failure, after the file stream.
			output.close();
		}
		return i;	
	}

	@Override
	public int onSaveFile(OfficeInputStream input, String path) throws RemoteException  {
		return normalSaveFile(input, path);
	}
	
	private static int normalSaveFile(OfficeInputStream input, String path) throws RemoteException {
		// Starts at -1 so that both a null input and an IOException report failure; only a
		// finished copy sets 0.
		int i = -1;
		if (input != null) {
			byte[] buffer = new byte[BUFFER_SIZE];
			FileOutputStream fileOutputStream = null;
			try {
				// Creates or truncates the target file before any bytes arrive, so a copy that
				// fails midway leaves a partly written file.
				fileOutputStream = new FileOutputStream(path);
				// The client's read reports its byte count through this one-element array rather
				// than through its return value.
				int[] readCount = new int[1];
				// Ends on a negative return or a zero count, so a read of zero bytes is treated as
				// end of data.
				while((input.read(buffer, readCount) >= 0)&&(readCount[0] > 0))
					fileOutputStream.write(buffer, 0, readCount[0]);
				i = 0;
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fileOutputStream != null)
					try {
						fileOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
		}
		return i;

	}

	@Override
	public int onCloseFile() throws RemoteException {
		return 0;
	}

}
