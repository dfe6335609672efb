/*
 * Runs background tasks one at a time on a single worker thread and lets them be cancelled. The
 * Task base class hides AsyncTask's generic parameters behind no-argument hooks. The executor is
 * static, so every TaskQueue instance feeds the same thread and tasks run in submission order.
 */
package com.lorroro.piclooker.decoder;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class TaskQueue {

    private final static ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(Task task){
        if (task == null){
            return;
        }
        task.executeOnExecutor(executor, new Void[0]);
    }

    public void cancel(Task task){
        if (task == null){
            return;
        }
        // Passing true may interrupt a task that is already running; a cancelled AsyncTask gets
        // onCancelled instead of onPostExecute.
        task.cancel(true);
    }

    static abstract class Task extends AsyncTask<Void, Void, Void> {

        /**
         * Final bridge, so subclasses implement only the no-argument doInBackground.
         */
        @Override
        protected final Void doInBackground(Void... voids) {
            doInBackground();
            return null;
        }

        protected abstract void doInBackground();

        @Override
        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        protected final void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
        }

        @Override
        protected void onCancelled() {}

        @Override
        protected final void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onPostExecute();
        }

        protected void onPostExecute() {}

    }

}
