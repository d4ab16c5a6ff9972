/* IM SDK stand-in for this project: signalling observers; events arrive on the main thread. */
package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.*;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

public class SignallingServiceObserver {
    public void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register) {
        NimCloud.toggle(NimCloud.signalObservers, observer, register);
    }
}
