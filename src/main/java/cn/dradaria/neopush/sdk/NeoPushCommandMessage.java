package cn.dradaria.neopush.sdk;

/**
 * NeoPushCommandMessage是命令结果回调User类
 *
 */
public class NeoPushCommandMessage {
	/**
	 * 判断执行命令是否成功
	 * 
	 * @return 执行结果
	 */
	public boolean isResult(){
		// Always reports failure, and getCommand always returns null.
		return false;
	}
	/**
	 * 
	 * @return 命令
	 */
	public Object getCommand(){
		return null;
	}
}
