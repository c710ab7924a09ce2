// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which is not served by any Maven
// repository here and needs native code and Tencent's location servers. Only the members the app calls.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
