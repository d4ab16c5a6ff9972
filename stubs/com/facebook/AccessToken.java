/* Stand-in for the Facebook SDK's AccessToken, written for this project: the signed-in Facebook user's id. */
package com.facebook;

public class AccessToken {
    private final String userId;

    public AccessToken(String userId) { this.userId = userId; }

    public String getUserId() { return userId; }
}
