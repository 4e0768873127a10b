package com.elnovex.eink.element;

import com.elnovex.eink.data.ChartData;

/**
 * A renderer whose {@link #setDocument(ChartData)} ignores the data it already holds.
 */
public class GuardedGroupItem extends InkRendererImpl {
	
	/**
	 * Set document. Note that this method has no effects if the data is same as 
	 * the one stored in this item.
	 */
	@Override
	public void setDocument(ChartData data) {
		// This is a reference comparison: an equal but distinct ChartData is still passed on.
		if (data != document) {
			super.setDocument(data);
		}
	}
}
