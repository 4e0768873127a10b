/*
 * Holds a string-keyed bag of shared values, with typed getters that fall back to a
 * caller-supplied default. One optional listener is told about every write before the value is
 * stored.
 */
package com.elnovex.widget;

import java.util.Hashtable;

/**
 * 该类用于记录一些共享的属性，及其默认值
 * 
 * 
 */
public final class Attributes {

	public static final String KEY_STROKE_COLOR = "KEY_STROKE_COLOR";
	public static final String KEY_STROKE_WIDTH = "KEY_STROKE_WIDTH";
	
	public static final String KEY_TEXTBLOCK_SCROLL = "KEY_TEXTBLOCK_SCROLL";
	
	/**
	 * Hashtable rejects null keys and null values, so putValue with either throws
	 * NullPointerException.
	 */
	private Hashtable<String, Object> mData = new Hashtable<String, Object>();

	/**
	 * Every typed getter follows this pattern: an absent key returns defValue, while a present key
	 * is cast directly. A value stored as a different type, such as an Integer read through
	 * getLong, throws ClassCastException instead of returning the default.
	 */
	public byte getByte(String key, byte defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return (Byte) val;
		}
		return defValue;
	}

	public byte[] getByteArray(String key, byte[] defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return (byte[]) val;
		}
		return defValue;
	}

	public double getDouble(String key, double defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return (Double) val;
		}
		return defValue;
	}

	public double[] getDoubleArray(String key, double[] defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return (double[]) val;
		}
		return defValue;
	}

	public float getFloat(String key, float defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return (Float) val;
		}
		return defValue;
	}

	public float[] getFloatArray(String key, float[] defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return (float[]) val;
		}
		return defValue;
	}

	public int getInt(String key, int defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return (Integer) val;
		}
		return defValue;
	}

	public int[] getIntArray(String key, int[] defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return (int[]) val;
		}
		return defValue;
	}

	public long getLong(String key, long defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return (Long) val;
		}
		return defValue;
	}

	public long[] getLongArray(String key, long[] defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return (long[]) val;
		}
		return defValue;
	}

	public short getShort(String key, short defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return (Short) val;
		}
		return defValue;
	}

	public short[] getShortArray(String key, short[] defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return (short[]) val;
		}
		return defValue;
	}

	public String getString(String key, String defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return (String) val;
		}
		return defValue;
	}

	public Object getValue(String key, Object defValue) {
		Object val = mData.get(key);
		if (val != null) {
			return val;
		}
		return defValue;
	}

	/**
	 * The listener sees the previous value, which is null when the key was new, and is called
	 * before the store. A listener that throws therefore prevents the write.
	 */
	public void putValue(String key, Object value) {
		Object prop = mData.get(key);
		if (mAttributesChangeListener != null) {
			mAttributesChangeListener.onChange(key, prop, value);
		}
		mData.put(key, value);
	}

	public static interface AttributesChangeListener {

		public void onChange(String key, Object oldValue, Object newValue);
	}

	private AttributesChangeListener mAttributesChangeListener;

	/**
	 * Only one listener is kept. Setting another replaces it, and null removes it.
	 */
	public void setAttributesChangeListener(
			AttributesChangeListener attListener) {
		mAttributesChangeListener = attListener;
	}

}
