/*
 * Fans each call event out to the registered listeners, which it holds through weak references so
 * that an otherwise unreachable listener can be garbage collected. Each method walks the list,
 * skips entries whose listener has been collected, and invokes the matching callback. The extra
 * methods rename events on the way: onPeerRejected goes to onPeerReject, onPeerCanceled to
 * onCallCancelled, onUserAccepted to onUserEnter, onUserOfflineAbnormal to onUserDisconnect and
 * reportError to the three-argument onError. Listeners are typed RtcEventAdapter because those
 * extra callbacks exist only there. Since the dispatcher itself extends RtcEventAdapter, it can be
 * used wherever an adapter is expected.
 */
package rtc;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEventDispatcher extends RtcEventAdapter{
    /**
     * Iteration runs over a snapshot, so a listener that adds or removes listeners inside a
     * callback causes no ConcurrentModificationException and does not change the dispatch in
     * progress.
     */
    public CopyOnWriteArrayList<WeakReference<RtcEventAdapter>> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onJoinSuccess(String channel) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            // get() returns null once the listener has been collected; that entry is skipped but
            // stays in the list.
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onJoinSuccess(channel);
            }
        }
    }

    @Override
    public void onError(int err) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onError(err);
            }
        }
    }

    @Override
    public void onNetworkQuality(int uid, int quality) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onNetworkQuality(uid,quality);
            }
        }
    }

    @Override
    public void onUserJoined(int uid, String channel, boolean newData) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onUserJoined(uid,channel,newData);
            }
        }
    }

    @Override
    public void onCallEnded(String account) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onCallEnded(account);
            }
        }
    }

    @Override
    public void onInvited(InvitedEvent event) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onInvited(event);
            }
        }
    }

    @Override
    public void onRemoteStateChanged(String account, int mediaType, int mediaStatus) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onRemoteStateChanged(account,mediaType,mediaStatus);
            }
        }
    }

    @Override
    public void onConnectionLost(int state) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onConnectionLost(state);
            }
        }
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onRtcStats(stats);
            }
        }
    }

    @Override
    public void onPeerMessage(String str) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onPeerMessage(str);
            }
        }
    }

    @Override
    public void onChannelLeft() {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onChannelLeft();
            }
        }
    }

    @Override
    public void onPeerOffline(String account) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onPeerOffline(account);
            }
        }
    }

    /**
     * There is no duplicate check, so a listener added twice receives every event twice.
     */
    public void addListener(RtcEventAdapter listener) {
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * Removes every entry that refers to this listener, including duplicates. Removing during the
     * loop works because the iterator walks a snapshot. Passing null removes the entries whose
     * listeners have been collected, since their get() is null.
     */
    public void removeListener(RtcEventAdapter listener) {
        for (Iterator<WeakReference<RtcEventAdapter>> i = listeners.iterator(); i.hasNext(); ) {
            WeakReference<RtcEventAdapter> item = i.next();
            if (item != null && item.get() == listener) {
                listeners.remove(item);
            }
        }
    }


    /**
     * Counts entries rather than live listeners, so collected references still make the dispatcher
     * non-empty.
     */
    public boolean isEmpty() {
        return listeners == null || listeners.isEmpty();
    }

    @Override
    public void onUserLeft(int uid) {
        // Listeners get onUserLeft both from this method and from onUserOffline, so the two cannot
        // be told apart on the listener side.
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onUserLeft(uid);
            }
        }
    }

    /** Reported by the call manager; reaches the listeners as onError(code, message, fatal). */
    public void reportError(int code, String message, boolean fatal) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onError(code, message, fatal);
            }
        }
    }

    /**
     * Passed on under the same name, onPeerBusy.
     */
    public void onPeerBusy(String account) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onPeerBusy(account);
            }
        }
    }

    /**
     * Delivered to listeners as onPeerReject.
     */
    public void onPeerRejected(String account) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onPeerReject(account);
            }
        }
    }

    /**
     * Delivered to listeners as onCallCancelled.
     */
    public void onPeerCanceled(String account) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onCallCancelled(account);
            }
        }
    }

    /** The peer joined the media channel. */
    public void onUserAccepted(int uid, int elapsed) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onUserEnter(uid, elapsed);
            }
        }
    }

    /** The peer left the media channel by hanging up. */
    public void onUserOffline(int uid) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onUserLeft(uid);
            }
        }
    }

    /**
     * Delivered as onUserDisconnect, which keeps an unexpected drop apart from the onUserLeft sent
     * by onUserOffline.
     */
    public void onUserOfflineAbnormal(int uid) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onUserDisconnect(uid);
            }
        }
    }

    /**
     * Passed on under the same name, with the channel, local uid and elapsed value unchanged.
     */
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter lis = listener.get();
            if (lis != null) {
                lis.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }
    }
}
