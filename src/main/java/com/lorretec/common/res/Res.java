/*
 * Resolves Android resource ids by name at run time through reflection. init loads one nested R
 * class per ResType from a fixed package and stores it at that type's ordinal. Each getter then
 * reads the named static int field through getRes.
 */
package com.lorretec.common.res;

import android.content.Context;

/**
 * Looks up resource ids by name through the application's R classes.
 *
 */
public class Res {

	private static Res instance = new Res();
	
	private enum ResType{
		anim,layout,raw,id,drawable,color
	};
		
	private Class<?>[] rClazzes;
	
	private String pkgName;
	
	private Res(){
		rClazzes = new Class[ResType.values().length];
	}
	
	public static Res getInstance(){
		return instance;
	}
	
	public void init(Context context){
		pkgName = "com.selnotix.kkplus";
		for(int i = 0;i < rClazzes.length;i ++){
			try {
				// Builds the binary name of a nested class, e.g. com.selnotix.kkplus.R$layout; a
				// class that fails to load leaves its slot null.
				rClazzes[i] = Class.forName(pkgName+".R$"+ResType.values()[i].name());
			} catch (ClassNotFoundException e) {
				e.printStackTrace(System.out);
			}
		}		
	}
	
	public void destroy(){
	}
	
	private int getRes(ResType type,String resName){
		int v = -1;
		try {
			Class<?> clazz = rClazzes[type.ordinal()];
			// Any failure returns -1, including init not yet called (null class) or a name with no
			// such field.
			v = clazz.getField(resName).getInt(null);
		} catch (Exception e) {
		}
		return v;
	}
	
	public int getLayout(String name){
		return getRes(ResType.layout,name);
	}
	
	public int getID(String name){
		return getRes(ResType.id,name);
	}
	
	public int getRaw(String name){
		return getRes(ResType.raw,name);
	}
	
	public int getDrawable(String name){
		return getRes(ResType.drawable,name);
	}
	
	public int getAnim(String name){
		return getRes(ResType.anim,name);
	}
	
	public int getColor(String name){
		return getRes(ResType.color,name);
	}
}
