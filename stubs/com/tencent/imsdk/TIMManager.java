// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the real SDK does its work in native code and
// needs Tencent's IM servers, so it cannot run here. Local stand-in: calls succeed at once and call back;
// no messages arrive from a server. Only the members the app calls.
package com.tencent.imsdk;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    /**
     * Listeners added here are only kept and never called, unlike the real SDK, which calls them
     * when messages arrive or change.
     */
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<TIMMessageUpdateListener> updateListeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new ConcurrentHashMap<>();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void addMessageUpdateListener(TIMMessageUpdateListener listener) {
        updateListeners.add(listener);
    }

    /** One conversation object per (type, peer), kept for the process. */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversations.computeIfAbsent(type + ":" + peer, k -> new TIMConversation(peer));
    }
}
