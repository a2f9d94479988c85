/*
 * Stand-in for Google Play services' com.google.android.gms.tasks.OnCompleteListener (library not
 * served here): the callback that a finished Task is handed to.
 */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
