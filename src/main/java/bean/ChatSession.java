package bean;

/**
 * The server's answer whether a call may start. canChat/canCall: allowed; vip: the caller is
 * VIP; needDiamond: the call costs diamonds; hasDiamond/enoughDiamonds/diamondEnough: the caller
 * has enough of them; channelName and coins (price per minute) when allowed.
 */
public class ChatSession {
    public String channelName;
    /**
     * Price per minute, as the class comment gives.
     */
    public long coins;
    public boolean canChat;
    public boolean canCall;
    public boolean vip;
    public boolean needDiamond;
    public boolean hasDiamond;
    /**
     * hasDiamond, enoughDiamonds and diamondEnough carry the same meaning. Each is false when the
     * answer lacks it.
     */
    public boolean enoughDiamonds;
    public boolean diamondEnough;
}
