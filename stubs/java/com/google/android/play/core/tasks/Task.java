package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play Core's task (see AppUpdateManager): a result that is already known, handed to
 * each success listener on the main thread.
 */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
