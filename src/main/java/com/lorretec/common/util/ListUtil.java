package com.lorretec.common.util;

import java.util.List;

/**
 * 列表工具
 */
public class ListUtil {

    public static int[] toArray(List<Integer> list) {
        int[] arr = new int[list.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = list.get(i);
        }
        return arr;
    }
}
