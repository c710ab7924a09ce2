// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the real SDK does its work in native code and
// needs Tencent's IM servers, so it cannot run here. Local stand-in: calls succeed at once and call back;
// no messages arrive from a server. Only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private V2TIMGroupListener groupListener;
    private String loginUser;
    private V2TIMUserFullInfo selfInfo;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /** Used by the TUIKit stand-in's login: records the user and succeeds. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        // The userSig is ignored and any user ID succeeds, whereas the real SDK checks the
        // signature with Tencent's servers.
        loginUser = userID;
        if (callback != null) callback.onSuccess();
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    /** Keeps the logged-in user's profile (name, photo) and succeeds. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        selfInfo = info;
        if (callback != null) callback.onSuccess();
    }
}
