// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiIndoorResult: the stand-in search never produces one.
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
