/*
 * LiveData that passes values to its observers only after setValue has raised a shared pending
 * flag. The flag stays raised, so later deliveries also pass, until resetPending lowers it. Every
 * observer passed to observe is wrapped, and all wrappers read the same flag without consuming it.
 */
package com.lorroro.base.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class ManualPreventLiveEvent<T> extends MutableLiveData<T> {

    /**
     * Shared by every wrapped observer. Each setValue raises it, and only resetPending lowers it.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    public void sendEmptyValue() {
        setValue(null);
    }

    public void resetPending() {
        // compareAndSet leaves a flag that is already false unchanged. After this call, values
        // delivered again, for example to a newly added observer, are dropped until the next
        // setValue.
        pending.compareAndSet(true, false);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {

            @Override
            public void onChanged(@Nullable T t) {
                if (pending.get()) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @MainThread
    public void setValue(@Nullable T t) {
        // Raised before super.setValue because super dispatches synchronously to active observers,
        // and those observers read the flag during that call.
        pending.set(true);
        super.setValue(t);
    }
}
