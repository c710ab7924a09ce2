// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which is not served by any Maven
// repository here and needs native code and Tencent's location servers. Only the members the app calls.
// The stand-in's single request reads the last-known fix whatever the options, so they are not kept.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        return this;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoorLocationMode) {
        return this;
    }

    public TencentLocationRequest setLocMode(int locMode) {
        return this;
    }
}
