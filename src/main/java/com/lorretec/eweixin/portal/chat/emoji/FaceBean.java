/*
 * Holds one emoji picker cell: its code point and drawable resource id.
 */
package com.lorretec.eweixin.portal.chat.emoji;

public class FaceBean{
	
	public Integer faceHexInt ;
	public int resId ;
	
}
