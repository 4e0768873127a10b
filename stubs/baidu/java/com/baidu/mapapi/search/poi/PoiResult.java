// Stand-in for the Baidu map SDK's place-search result (com.baidu.mapapi.search.poi.PoiResult): one page of places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {
    private final List<PoiInfo> allPoi;
    private final int totalPoiNum;

    public PoiResult(List<PoiInfo> allPoi, int totalPoiNum) {
        this.allPoi = allPoi;
        this.totalPoiNum = totalPoiNum;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    public int getTotalPoiNum() {
        return totalPoiNum;
    }
}
