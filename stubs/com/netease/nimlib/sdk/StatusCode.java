/* IM SDK stand-in for this project: login status. */
package com.netease.nimlib.sdk;

/**
 * Only two of the SDK's states; the SDK also reports connecting, kick-out and others.
 */
public enum StatusCode { UNLOGIN, LOGINED }
