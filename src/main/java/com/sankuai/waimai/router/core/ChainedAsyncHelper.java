/*
 * Runs items one after another through an asynchronous step. Each item's callback decides the
 * flow: onNext moves to the following item, and onComplete stops the chain and passes its code to
 * the caller. Running out of items reports onNext to the caller.
 */
package com.sankuai.waimai.router.core;

import android.support.annotation.NonNull;

import java.util.Iterator;

public abstract class ChainedAsyncHelper<T> {

    public final void run(@NonNull final Iterator<T> iterator, @NonNull final UriRequest request, @NonNull final UriCallback callback) {
        next(iterator, request, callback);
    }

    private void next(@NonNull final Iterator<T> iterator, @NonNull final UriRequest request, @NonNull final UriCallback callback) {
        if (iterator.hasNext()) {
            runAsync(iterator.next(), request, new UriCallback() {
                @Override
                public void onNext() {
                    next(iterator, request, callback);
                }

                @Override
                public void onComplete(int code) {
                    callback.onComplete(code);
                }
            });
        } else {
            // An empty iterator reaches this branch at once.
            callback.onNext();
        }
    }

    protected abstract void runAsync(@NonNull T item, @NonNull UriRequest request, @NonNull UriCallback callback);

}
