// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which is not served by any Maven
// repository here and needs native code and Tencent's location servers. Only the members the app calls.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();
}
