// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here. Only the members the app calls.
// Turning a COS object URL into a signed URL needs the app's server: the app registers that step with
// registerCustomLoad; without one the URL is passed through unchanged.
package com.tencent.qcloud.tim.uikit.utils;

public class CosGetSignUtil {
    public interface OnLoadListener {
        void onLoad(String url);
    }

    public interface CustomLoad {
        void load(String cosUrl, OnLoadListener listener);
    }

    private static final CosGetSignUtil INSTANCE = new CosGetSignUtil();
    private CustomLoad customLoad;

    public static CosGetSignUtil newInstance() {
        return INSTANCE;
    }

    public void registerCustomLoad(CustomLoad load) {
        customLoad = load;
    }

    public void loadImg(String cosUrl, OnLoadListener listener) {
        if (customLoad != null) customLoad.load(cosUrl, listener);
        else listener.onLoad(cosUrl);
    }
}
