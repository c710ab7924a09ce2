/*
 * Reads the JPUSH_CHANNEL entry from the application's manifest meta-data to name the distribution
 * channel.
 */
package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.bridavo.doctor.App;

/**
 * 渠道号
 */
public class ChannelHelper {

    public static String getChannel(){
        String channel = "xfd";
        Context context = App.getContext();
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle metaData = appInfo.metaData;
                if (metaData != null) {
                    return (String) metaData.get("JPUSH_CHANNEL");
                }
            }
            // Reached only when the meta-data bundle is absent, giving an empty result; the
            // initial value survives only if the package lookup throws NameNotFoundException, and
            // a present bundle returns its entry even when that entry is null.
            channel = "";
        } catch (PackageManager.NameNotFoundException e) {
        }
        return channel;
    }
}
