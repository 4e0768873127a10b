// Stand-in for the Baidu map SDK's place search (com.baidu.mapapi.search.poi.PoiSearch), working over a local list
// of places: the system property baidu.places names a UTF-8 file with one place a line,
// "name<TAB>address<TAB>latitude<TAB>longitude[<TAB>tags]" (blank lines and lines starting with # are skipped).
// searchNearby keeps the places within the option's radius (metres) of its location whose name, address or tags
// contain its keyword, orders them nearest first (distance_from_near_to_far; otherwise in file order) and gives the
// listener the asked page on the main thread. Without the setting or its file no place is found.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    public static final String SETTING = "baidu.places";
    private static final double EARTH_RADIUS_M = 6371008.8;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile OnGetPoiSearchResultListener listener;
    private volatile boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.mLocation == null) {
            return false;
        }
        final OnGetPoiSearchResultListener l = listener;
        final PoiResult result = search(option);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (l != null && !destroyed) {
                    l.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    static PoiResult search(PoiNearbySearchOption option) {
        final List<PoiInfo> found = new ArrayList<PoiInfo>();
        final List<Double> distances = new ArrayList<Double>();
        String keyword = option.mKeyword == null ? "" : option.mKeyword.trim().toLowerCase(Locale.ROOT);
        for (String[] place : readPlaces()) {
            PoiInfo info = new PoiInfo();
            info.name = place[0];
            info.address = place[1];
            info.location = new LatLng(Double.parseDouble(place[2]), Double.parseDouble(place[3]));
            double d = distance(option.mLocation, info.location);
            String text = (place[0] + "\t" + place[1] + "\t" + place[4]).toLowerCase(Locale.ROOT);
            if ((option.mRadius <= 0 || d <= option.mRadius) && text.contains(keyword)) {
                found.add(info);
                distances.add(d);
            }
        }
        List<Integer> order = new ArrayList<Integer>();
        for (int i = 0; i < found.size(); i++) {
            order.add(i);
        }
        if (option.mSortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(order, new Comparator<Integer>() {
                @Override
                public int compare(Integer a, Integer b) {
                    return Double.compare(distances.get(a), distances.get(b));
                }
            });
        }
        int capacity = option.mPageCapacity > 0 ? option.mPageCapacity : 10;
        int from = Math.max(0, option.mPageNum) * capacity;
        List<PoiInfo> page = new ArrayList<PoiInfo>();
        for (int i = from; i < order.size() && i < from + capacity; i++) {
            page.add(found.get(order.get(i)));
        }
        return new PoiResult(page, found.size());
    }

    /** Great-circle distance in metres. */
    static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Rows of {name, address, latitude, longitude, tags}; lines that don't parse are skipped. */
    private static List<String[]> readPlaces() {
        List<String[]> places = new ArrayList<String[]>();
        String path = System.getProperty(SETTING);
        if (path == null || path.isEmpty()) {
            return places;
        }
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\t", -1);
                if (f.length < 4) {
                    continue;
                }
                try {
                    Double.parseDouble(f[2].trim());
                    Double.parseDouble(f[3].trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                places.add(new String[] {f[0].trim(), f[1].trim(), f[2].trim(), f[3].trim(), f.length > 4 ? f[4].trim() : ""});
            }
        } catch (IOException e) {
            // an unreadable file lists no places
        }
        return places;
    }
}
