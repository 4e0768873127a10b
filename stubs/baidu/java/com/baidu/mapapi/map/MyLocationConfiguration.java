// Stand-in for the Baidu map SDK's my-location display settings (com.baidu.mapapi.map.MyLocationConfiguration):
// only its mode names.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode { NORMAL, FOLLOWING, COMPASS }
}
