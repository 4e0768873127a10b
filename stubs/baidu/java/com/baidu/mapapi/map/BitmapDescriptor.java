// Stand-in for the Baidu map SDK's marker image (com.baidu.mapapi.map.BitmapDescriptor): a drawable resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
