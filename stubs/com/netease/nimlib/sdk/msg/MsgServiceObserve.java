/* IM SDK stand-in for this project: message observers; registered observers get events on the main thread. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.*;
import com.netease.nimlib.sdk.msg.model.*;

import java.util.List;

public class MsgServiceObserve {
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimCloud.toggle(NimCloud.receiveObservers, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NimCloud.toggle(NimCloud.statusObservers, observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        NimCloud.toggle(NimCloud.notificationObservers, observer, register);
    }
}
