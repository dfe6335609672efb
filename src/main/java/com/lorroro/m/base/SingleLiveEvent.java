/*
 * LiveData that delivers each setValue at most once across all its observers. setValue raises a
 * flag and the first wrapped observer to run clears it. Later observers, and replays after a
 * lifecycle restart, are skipped.
 */
package com.lorroro.m.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, final @NonNull Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // Example: two observers and one setValue. The first flips the flag from true to
                // false and receives the value; the second finds false and gets nothing.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T value) {
        // Raised before super.setValue, since super dispatches to active observers synchronously
        // within this call.
        pending.set(true);
        super.setValue(value);
    }

}
