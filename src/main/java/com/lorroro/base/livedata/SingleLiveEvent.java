/*
 * LiveData that hands each setValue to at most one wrapped observer call. The first wrapper whose
 * compareAndSet sees the shared flag raised consumes it. Other observers, and any later deliveries
 * of the same value, are skipped until the next setValue.
 */
package com.lorroro.base.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    public void sendEmptyValue() {
        setValue(null);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {

            @Override
            public void onChanged(@Nullable T t) {
                // The atomic test-and-clear consumes the flag. With two observers, only the first
                // one called for a value receives it.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        // Raised before super dispatches synchronously, so the first active observer can consume
        // it inside this call.
        pending.set(true);
        super.setValue(t);
    }
}
