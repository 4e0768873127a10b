// Stand-in for the Baidu map SDK's overlay description (com.baidu.mapapi.map.OverlayOptions).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
