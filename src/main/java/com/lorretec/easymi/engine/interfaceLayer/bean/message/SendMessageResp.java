/*
 * Carries the result of an HTTP request across a Parcel: a result code, the response content, an
 * error message and parallel lists of header names and values. writeToParcel and readFromParcel
 * must keep the same field order. Content longer than 204800 characters is sent as the path of a
 * temporary file under Constants.ROOTDIR rather than inline.
 */
package com.lorretec.easymi.engine.interfaceLayer.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;

import java.io.File;
import java.util.List;
import java.util.Random;

public class SendMessageResp implements Parcelable {

	public static final Creator<SendMessageResp> CREATOR =new Creator<SendMessageResp>() {
		@Override
		public SendMessageResp createFromParcel(Parcel source) {
			SendMessageResp instance = new SendMessageResp();
			instance.readFromParcel(source);
			return instance;
		}

		@Override
		public SendMessageResp[] newArray(int size) {
			return new SendMessageResp[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.retCode);
		String writeContent = content;
		int isLongContent =0;
		// Content over 204800 characters is saved as UTF-8 to a file. The file name is built from
		// the current time in milliseconds, a random number from 0 to 998 and ".dat". Flag 1 tells
		// the reader to treat the string as a path.
		if(this.content!=null && this.content.length()>204800){//太大写文件
			isLongContent = 1;
			//存为文件
			StringBuffer sb = new StringBuffer();
			sb.append(Constants.ROOTDIR);
			sb.append(System.currentTimeMillis());
			sb.append(new Random().nextInt(999));
			sb.append(".dat");
			String filepath = sb.toString();
			try {
				FileUtil.saveFileContent(filepath,this.content.getBytes("utf-8"));
			} catch (Exception e) {
				Log.e("===","",e);
			}

			writeContent = filepath;
		}
		dest.writeInt(isLongContent);
		dest.writeString(writeContent);
		dest.writeString(this.errMsg);
		dest.writeStringList(headerNameList);
		dest.writeStringList(headerValueList);
	}

	public void readFromParcel(Parcel source) {
		retCode = source.readInt();
		int isLongContent = source.readInt();
		this.content = source.readString();
		// The path is read only when it names a file directly inside Constants.ROOTDIR. The file
		// is then decoded as UTF-8 and deleted after reading; otherwise content keeps the path
		// string.
		if(isLongContent ==1){//内容是文件路径
			try {
				String filepath = content;
				if (isContentFilePath(filepath)) {
					byte[] fileContents = FileUtil.readFileContent(filepath);
					content = new String(fileContents,"utf-8");
					new File(filepath).delete();
				} else {
					Log.e("===","content file not in " + Constants.ROOTDIR + ": " + filepath);
				}
			} catch (Exception e) {
				Log.e("===","",e);
			}
		}
		this.errMsg = source.readString();
		headerNameList = source.createStringArrayList();
		headerValueList = source.createStringArrayList();
	}

	/**
	 * Accepts a path only when it starts with ROOTDIR and the rest is a single non-empty name with
	 * no slash or backslash that is neither "." nor "..". So the root followed by "sub/x.dat" is
	 * rejected.
	 */
	private static boolean isContentFilePath(String filepath) {
		String root = Constants.ROOTDIR;
		if (filepath == null || root == null || !filepath.startsWith(root)) {
			return false;
		}
		String name = filepath.substring(root.length());
		return name.length() > 0 && name.indexOf('/') < 0 && name.indexOf('\\') < 0
				&& !name.equals(".") && !name.equals("..");
	}

	/**
	 * 服务器返回的http内容
	 */
	public String content;
	/**
	 * 请求结果码
	 */
	public int retCode;
	/**
	 * 请求失败原因
	 */
	public String errMsg;
	/**
	 * 需要设置到系统请求中的消息头列表
	 */
	public List<String> headerNameList;
	/**
	 * 需要设置到系统请求中的消息头值列表
	 */
	public List<String> headerValueList;
}
