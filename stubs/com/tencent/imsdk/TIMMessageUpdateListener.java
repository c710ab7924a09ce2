// Stand-in for the Tencent IM SDK (com.tencent.imsdk): the real SDK does its work in native code and
// needs Tencent's IM servers, so it cannot run here. Local stand-in: calls succeed at once and call back;
// no messages arrive from a server. Only the members the app calls.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageUpdateListener {
    boolean onMessagesUpdate(List<TIMMessage> msgs);
}
