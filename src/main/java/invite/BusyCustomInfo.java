package invite;

/**
 * The custom info of the automatic "busy" reject sent while another call is going on.
 */
public class BusyCustomInfo {
    /**
     * This carries callRtcType like InviteCustomInfo, so the call manager handles this reject too.
     */
    public String callRtcType = "p2p";
    public String busyFlag;
    public String peerAccount;

    public BusyCustomInfo(String busyFlag, String peerAccount) {
        this.busyFlag = busyFlag;
        this.peerAccount = peerAccount;
    }
}
