// Stand-in for the Baidu location SDK's listener (com.baidu.location.BDLocationListener).
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String message, int connectType);
}
