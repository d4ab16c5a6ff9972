/* Stand-in for Play services tasks' OnFailureListener, written for this project. */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
