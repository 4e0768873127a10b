/*
 * Chooses a push controller by an exact, case-sensitive match of Build.MANUFACTURER against three
 * vendor strings; any other device gets null, so callers must check before calling registerPush.
 */
package com.lorretec.easymi.engine.thirdpartpush;

import android.content.Context;
import android.os.Build;

import com.lorretec.easymi.engine.thirdpartpush.hw.HWControler;
import com.lorretec.easymi.engine.thirdpartpush.nby.NBYControler;
import com.lorretec.easymi.engine.thirdpartpush.xm.XMControler;

public class PushControlerFactory {
	public static AbstractPushControler getPushController(Context context){
		String manufacturer = Build.MANUFACTURER;
		AbstractPushControler controler = null;
		if(manufacturer.equals("Xiaomi")){//小米
			controler = new XMControler(context);
		}else if(manufacturer.equals("HUAWEI")){//华为
			controler = new HWControler(context);
		}else if(manufacturer.equals("nubia")){//努比亚
			controler = new NBYControler(context);
		}
		return controler;
	}
}
