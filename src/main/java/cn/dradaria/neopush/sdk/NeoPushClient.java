package cn.dradaria.neopush.sdk;

import android.content.Context;

import java.util.List;

/**
 * 
 * NeoPushClient用于注册、删除注册等
 *
 */
public class NeoPushClient {

	/**
	 * 注册
	 * 
	 * @param context
	 *            上下文
	 * @param appId
	 *            应用ID
	 * @param appKey
	 *            应用key
	 * @param topics
	 *            订阅主题
	 * @param alias
	 *            别名
	 */
	public static void registerPush(Context context, String appId,
			String appKey, List<String> topics, String alias) {
		
	}

	/**
	 * 注销push服务
	 * 
	 * @param context
	 *            上下文
	 */
	public static void unRegisterPush(Context context) {
		
	}

	/**
	 * 
	 * 获取regId
	 */
	public static String getRegId(Context ctx) {
		// Always returns null, so callers must accept a missing regId.
		return null;
	}

}
