package invite;

/**
 * The custom info of a call invite and of its answer (serialised as JSON). The call manager
 * handles only signalling events whose custom info carries "callRtcType".
 */
public class InviteCustomInfo {
    /**
     * The field must be present, because the call manager ignores custom info without callRtcType.
     */
    public String callRtcType = "p2p";
    public int inviteCode;
    public int operatorId;
    public int market;
    public String rtcChannelName;
    /** The account the other side answers for (the caller's raccId on an invite). */
    public String peerAccount;

    /**
     * Only peerAccount is set here, so the numbers stay 0 and rtcChannelName stays null.
     */
    public InviteCustomInfo(String peerAccount) {
        this.peerAccount = peerAccount;
    }

    /**
     * raccId is stored as peerAccount.
     */
    public InviteCustomInfo(int inviteCode, int operatorId, int market, String rtcChannelName, String raccId) {
        this.inviteCode = inviteCode;
        this.operatorId = operatorId;
        this.market = market;
        this.rtcChannelName = rtcChannelName;
        this.peerAccount = raccId;
    }
}
