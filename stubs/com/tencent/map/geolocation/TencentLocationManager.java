// Stand-in for the Tencent location SDK (com.tencent.map.geolocation), which is not served by any Maven
// repository here and needs native code and Tencent's location servers. Only the members the app calls.
// A single request reports, on the given looper, the newest last-known fix of the system
// LocationManager (error 0), or null with error 404 "unknown" when there is none or no permission.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Context context;

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new TencentLocationManager(app);
        return instance;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException ignored) {
        }
        final Location fix = best;
        new Handler(looper).post(() -> {
            if (fix == null) {
                listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "unknown");
            } else {
                listener.onLocationChanged(new TencentLocation() {
                    public double getLatitude() { return fix.getLatitude(); }
                    public double getLongitude() { return fix.getLongitude(); }
                }, TencentLocation.ERROR_OK, "OK");
            }
        });
        // Always 0 here, even when no fix or no permission is found, which reach the listener only
        // as error 404; the real SDK returns a non-zero code when a request cannot start.
        return 0;
    }
}
