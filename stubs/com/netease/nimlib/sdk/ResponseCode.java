/* IM SDK stand-in for this project: result codes. */
package com.netease.nimlib.sdk;

public class ResponseCode {
    /**
     * Only the success code; the SDK also names failure codes such as RES_EXCEPTION.
     */
    public static final int RES_SUCCESS = 200;
}
