/*
 * LiveData that delivers to its observers only after a setValue has raised the pending flag. It
 * keeps delivering, including replays to new or restarted observers, until resetPending lowers the
 * flag. postValue also ends in setValue on the main thread, so it raises the flag too.
 */
package com.lorroro.m.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class ManualPreventLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, final @NonNull Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                // Reading the flag without clearing it is what lets several observers, and later
                // re-deliveries, all receive the value.
                if (pending.get()) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T value) {
        // Raised before super.setValue because super dispatches to active observers synchronously.
        pending.set(true);
        super.setValue(value);
    }

    //将状态改为false
    public void resetPending() {
        // Compare-and-set makes this a no-op when nothing is pending.
        pending.compareAndSet(true, false);
    }
}
