/*
 * Picks the config persistence implementation by number: 1 builds an XMLPersistenter, 2 a
 * PREFPersistenter, and any other value throws a RuntimeException naming the type.
 */
package com.lorretec.common.config;

/**
 * 持久化器工厂类
 */
public class PersistenerFactory {
	
	/**
	 * 创建持久化器
	 * @param type 1为XML，2为SharedPreferences
	 * @return
	 */
	public static ConfigModulePersistenter getPersistenter(int type){
		ConfigModulePersistenter sp;
		if ( type == 1){
			sp = new XMLPersistenter();
		} else if ( type == 2 ){
			sp =new PREFPersistenter();
		} else {
			throw new RuntimeException("Not supported ConfigMoudle type["+type+"]!");
		}
		return sp;
	}

}
