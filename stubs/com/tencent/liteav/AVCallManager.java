// Stand-in for the TRTC audio/video call manager (com.tencent.liteav), which is not served by any Maven
// repository here and needs native TRTC code and Tencent's servers. No calls happen locally, so the
// wait-answer listener is only held. Only the members the app calls.
package com.tencent.liteav;

public class AVCallManager {
    public interface OnWaitAnswerListener {
        void onWaitAnswer();
    }

    private static final AVCallManager INSTANCE = new AVCallManager();
    private OnWaitAnswerListener onWaitAnswerListener;

    public static AVCallManager getInstance() {
        return INSTANCE;
    }

    public void setOnWaitAnswerListener(OnWaitAnswerListener listener) {
        onWaitAnswerListener = listener;
    }
}
