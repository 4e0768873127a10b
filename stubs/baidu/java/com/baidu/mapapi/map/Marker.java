// Stand-in for the Baidu map SDK's marker on the map (com.baidu.mapapi.map.Marker).
package com.baidu.mapapi.map;

public class Marker extends Overlay {
    Marker(MarkerOptions options) {
        super(options);
    }
}
