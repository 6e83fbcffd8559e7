package com.google.android.play.core.tasks;

/**
 * Stand-in (see Task).
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
