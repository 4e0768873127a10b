// Stand-in for the Baidu map SDK's screen/coordinate projection (com.baidu.mapapi.map.Projection): Web-Mercator
// scale around the map centre (256-pixel tiles at the map's zoom level).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final MapStatus status;

    Projection(MapStatus status) {
        this.status = status;
    }

    public LatLng fromScreenLocation(Point point) {
        double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(status.target.latitude)) / Math.pow(2, status.zoom);
        double dx = (point.x - status.targetScreen.x) * metresPerPixel;
        double dy = (status.targetScreen.y - point.y) * metresPerPixel;
        double lat = status.target.latitude + Math.toDegrees(dy / 6378137.0);
        double lng = status.target.longitude
                + Math.toDegrees(dx / (6378137.0 * Math.cos(Math.toRadians(status.target.latitude))));
        return new LatLng(lat, lng);
    }
}
