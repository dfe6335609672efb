/*
 * Keeps at most one showing snackbar (currentRecord) and one waiting snackbar (nextRecord), each
 * tracked by a SnackbarRecord that holds its Callback weakly. update queues or refreshes a request
 * and asks the showing one to dismiss so the waiting one can take its place. The view then reports
 * back through onShown, which starts the timeout, and onDismissed, which frees the slot and
 * promotes the waiting record. Timeouts are main-looper messages tagged with their record, so
 * removeCallbacksAndMessages(record) cancels just that record's timer. Fields are read and changed
 * under lock.
 */
package com.lorroro.dialog.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class SnackbarManager {

    interface Callback {
        void show();

        void dismiss(int event);
    }

    /**
     * Created lazily by the first getInstance call; the null check is not synchronized.
     */
    private static SnackbarManager instance;

    private final Object lock;
    private static final int MSG_TIMEOUT = 0;

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private final Handler handler;
    private SnackbarRecord currentRecord;
    private SnackbarRecord nextRecord;

    private SnackbarManager() {
        lock = new Object();
        // Only what == 0 (MSG_TIMEOUT) is handled, and its obj is the record whose timer expired.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            public boolean handleMessage(Message message) {
                if (message.what != 0) {
                    return false;
                } else {
                    SnackbarManager.this.handleTimeout((SnackbarManager.SnackbarRecord) message.obj);
                    return true;
                }
            }
        });
    }

    /**
     * Returns false when the callback has been garbage-collected, so callers can treat that record
     * as gone. Otherwise it cancels the record's pending timeout before asking the view to
     * dismiss.
     */
    private boolean dismissRecord(SnackbarRecord record, int event) {
        Callback callback = (Callback) ((SnackbarRecord.getCallbackRef(record)).get());
        if (callback != null) {
            handler.removeCallbacksAndMessages(record);
            callback.dismiss(event);
            return true;
        } else {
            return false;
        }
    }

    static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }

        return instance;
    }

    private void handleTimeout(SnackbarRecord record) {
        synchronized (lock) {
            // A record that is neither current nor next no longer belongs to the queue, so a late
            // timeout for it is ignored; event 2 marks a timeout dismissal.
            if (currentRecord == record || nextRecord == record) {
                dismissRecord(record, 2);
            }

        }
    }

    private boolean isCurrent(Callback callback) {
        return currentRecord != null && currentRecord.matches(callback);
    }

    private boolean isNext(Callback callback) {
        return nextRecord != null && nextRecord.matches(callback);
    }

    /**
     * A duration of -2 schedules nothing, so the snackbar stays until dismissed. Any other value
     * is used directly as the delay in milliseconds, for example 2750 posts the timeout 2750 ms
     * later.
     */
    private void scheduleTimeout(SnackbarRecord record) {
        if (SnackbarRecord.getDuration(record) != -2) {
            handler.removeCallbacksAndMessages(record);
            handler.sendMessageDelayed(Message.obtain(handler, 0, record), SnackbarRecord.getDuration(record));
        }

    }

    /**
     * Only promotes and calls show; the timeout starts later, when the view calls onShown. If the
     * promoted callback is already collected, the slot is left empty.
     */
    private void showNext() {
        if (nextRecord != null) {
            currentRecord = nextRecord;
            nextRecord = null;

            Callback callback = (Callback) ((SnackbarRecord.getCallbackRef(currentRecord)).get());
            if (callback != null) {
                callback.show();
            } else {
                currentRecord = null;
            }
        }

    }

    public void pauseTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                handler.removeCallbacksAndMessages(currentRecord);
            }

        }
    }

    public void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                dismissRecord(currentRecord, event);
            } else if (isNext(callback)) {
                dismissRecord(nextRecord, event);
            }

        }
    }

    public boolean isShowing(Callback callback) {
        synchronized (lock) {
            return isCurrent(callback);
        }
    }

    public boolean isShowingOrNext(Callback callback) {
        synchronized (lock) {
            return isCurrent(callback) || isNext(callback);
        }
    }

    /**
     * Clearing currentRecord first lets showNext promote the waiting record.
     */
    public void onDismissed(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                currentRecord = null;
                if (nextRecord != null) {
                    showNext();
                }
            }

        }
    }

    /**
     * Called once the view is on screen: the current record's timeout starts now.
     */
    public void onShown(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(currentRecord);
            }
        }
    }

    /**
     * Reschedules the full duration, not the time left when pauseTimeout ran.
     */
    public void resumeTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(currentRecord);
            }

        }
    }

    public void restartTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(currentRecord);
            }

        }
    }

    /**
     * If callback is current, its timer restarts with the new duration. Otherwise it becomes (or
     * updates) next, and the current one is dismissed with event 4; its onDismissed then shows
     * next. When there is no current record, or its callback is gone, next is shown at once.
     */
    public void update(int duration, Callback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                SnackbarRecord.setDuration(currentRecord, duration);
                handler.removeCallbacksAndMessages(currentRecord);
                scheduleTimeout(currentRecord);
            } else {
                if (isNext(callback)) {
                    SnackbarRecord.setDuration(nextRecord, duration);
                } else {
                    nextRecord = new SnackbarRecord(duration, callback);
                }

                if (currentRecord == null || !dismissRecord(currentRecord, 4)) {
                    currentRecord = null;
                    showNext();
                }
            }

        }
    }

    /**
     * The weak reference lets a discarded view be collected while its record is still queued.
     */
    private static class SnackbarRecord {
        private final WeakReference<Callback> callbackRef;
        private int duration;

        SnackbarRecord(int duration, Callback callback) {
            this.callbackRef = new WeakReference<>(callback);
            this.duration = duration;
        }

        /**
         * A null callback never matches, even after the referent is collected and get() returns
         * null.
         */
        boolean matches(Callback callback) {
            return callback != null && callbackRef.get() == callback;
        }

        static WeakReference getCallbackRef(SnackbarRecord record) {
            return record.callbackRef;
        }

        static int getDuration(SnackbarRecord record) {
            return record.duration;
        }

        static void setDuration(SnackbarRecord record, int duration) {
            record.duration = duration;
        }
    }
}
