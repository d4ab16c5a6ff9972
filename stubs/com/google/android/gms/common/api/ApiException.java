/* Stand-in for Play services' ApiException, written for this project: a failed call with its status code. */
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    /**
     * Unlike Play services, there is no getStatusCode here; the message holds the code.
     */
    private final int statusCode;

    public ApiException(int statusCode) {
        super(String.valueOf(statusCode));
        this.statusCode = statusCode;
    }

}
