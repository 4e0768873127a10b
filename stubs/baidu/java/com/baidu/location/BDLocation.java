// Stand-in for the Baidu location SDK's fix (com.baidu.location.BDLocation). The stand-in client gives either
// the location set by the setting (TypeGpsLocation) or no fix (TypeCriteriaException, coordinates
// Double.MIN_VALUE as the SDK reports them).
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String addrStr;

    public BDLocation(int locType, double latitude, double longitude, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres: the setting's location is taken as exact. */
    public float getRadius() {
        return 0f;
    }

    /** No altitude is known: Double.MIN_VALUE, as the SDK reports an unknown altitude. */
    public double getAltitude() {
        return Double.MIN_VALUE;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
