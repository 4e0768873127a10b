package com.elnovex.eink.util;

import java.util.ArrayList;

/**
 * The items of a group, in drawing order.
 */
public class ItemList<T> extends ArrayList<T> {
}
