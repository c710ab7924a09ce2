/*
 * Requests one fresh location fix from the Tencent location SDK and passes it to a Kotlin function
 * callback. requestLocation configures the request and registers a LocationCallback on the main
 * looper, so the listener runs on the main thread. The listener stores any non-null fix as the
 * app's last location before forwarding it.
 */
package app.common;

import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.bridavo.doctor.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 获取定位
 */

public final class LocationHelper {

    public static final LocationHelper INSTANCE = new LocationHelper();

    /**
     * 请求位置
     *
     * @param onLocation 定位回调
     */
    public final void requestLocation(Function1<? super TencentLocation, Unit> onLocation) {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        request.setAllowGPS(true);
        request.setIndoorLocationMode(true);
        request.setLocMode(10);
        LocationHelper.LocationCallback callback = new LocationHelper.LocationCallback(onLocation);
        TencentLocationManager.getInstance(App.getContext())
                .requestSingleFreshLocation(
                        request,
                        (TencentLocationListener) callback,
                        Looper.getMainLooper()
                );
    }

    /**
     * 定位回调
     */
    public static class LocationCallback implements TencentLocationListener {

        /**
         * The constructor narrows the wildcard type with an unchecked cast; this works because the
         * function only consumes locations.
         */
        public final Function1<TencentLocation, Unit> callback;

        public LocationCallback(Function1<? super TencentLocation, Unit> callback) {
            this.callback = (Function1<TencentLocation, Unit>) callback;
        }

        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            com.blankj.utilcode.util.LogUtils.d("onLocationChanged", String.valueOf(location), error, reason);
            // the last location found, for AppConfig.getLocation()
            if (location != null) app.doctor.core.AppConfig.setLastLocation(location);
            if (this.callback != null) {
                // The location may be null here, and the error code and reason are not passed on,
                // so callers must handle a null location themselves.
                this.callback.invoke(location);
            }

        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
        }
    }
}
