package state;

/**
 * The signed-in user's state on the server: VIP (which unlocks photos and videos), busy in a call.
 */
public class ConnectionState {
    /**
     * These are public mutable fields with no checks. A fresh instance reads false for every flag
     * and 0 for expireTime.
     */
    public boolean vip;
    public boolean enabled;
    public boolean busy;
    public long expireTime;
}
