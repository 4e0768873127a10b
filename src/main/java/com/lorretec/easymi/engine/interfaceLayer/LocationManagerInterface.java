package com.lorretec.easymi.engine.interfaceLayer;

/**
 * 位置接口
 */
public interface LocationManagerInterface {
    /**
     * 最近一次的位置
     * @return {经度, 纬度}，位置未知时两项都为null
     */
    Double[] getLocationAtOnce();
}
