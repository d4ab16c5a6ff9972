package model;

import java.io.Serializable;

/**
 * The callee of an outgoing call: who (userId, IM account, raccId, name, alias, avatar,
 * country), the server's channel (requestId), the price per minute (coins) and the market code
 * passed with the invite (customInfo).
 */
public class ChatParams implements Serializable {
    public String userId;
    public String account;
    public String raccId;
    public String name;
    public String alias;
    public String avatar;
    public String country;
    public String requestId;
    /**
     * coins is the price per minute.
     */
    public int coins;
    /**
     * Despite its name this is an int: the market code sent with the invite.
     */
    public int customInfo;
}
