/* Stand-in for Play services' Task, written for this project: an already finished task whose listeners are called on
   the main looper (skipped once their activity is destroyed). */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() { return exception == null; }

    public TResult getResult() {
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    public Task<TResult> addOnSuccessListener(Activity activity, final OnSuccessListener<? super TResult> listener) {
        if (exception == null) deliver(activity, () -> listener.onSuccess(result));
        return this;
    }

    public Task<TResult> addOnFailureListener(Activity activity, final OnFailureListener listener) {
        if (exception != null) deliver(activity, () -> listener.onFailure(exception));
        return this;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, final OnCompleteListener<TResult> listener) {
        deliver(activity, () -> listener.onComplete(this));
        return this;
    }

    /**
     * Skips only after the activity is destroyed; Play services drops activity-scoped listeners at
     * onStop.
     */
    private static void deliver(final Activity activity, final Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || !activity.isDestroyed()) call.run();
        });
    }
}
