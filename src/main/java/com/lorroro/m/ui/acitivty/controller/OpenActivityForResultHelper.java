package com.lorroro.m.ui.acitivty.controller;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.collection.ArrayMap;

public class OpenActivityForResultHelper {
    private static ArrayMap<String, OpenActivityForResultHelper> helpers = new ArrayMap<>();
    private ArrayMap<Integer, ResultListener> arrayMap = new ArrayMap<>();

    public interface ResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    public static OpenActivityForResultHelper from(Activity activity) {
        // There is one helper per activity instance, keyed by class name plus hashCode, for
        // example "...MainActivity" followed by its hash digits.
        String key = activity.getClass().getName() + activity.hashCode();
        OpenActivityForResultHelper helper = helpers.get(key);
        if (helper == null) {
            helper = new OpenActivityForResultHelper();
            helpers.put(key, helper);
        }
        return helper;
    }

    private OpenActivityForResultHelper() {
    }

    /**
     * Launches from the host activity, so that activity's onActivityResult must forward here.
     * Nothing is registered when the fragment has no activity.
     */
    public void startActivityForResult(Fragment fragment, int requestCode, Intent intent, ResultListener resultListener) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().startActivityForResult(intent, requestCode);
            // Reusing a request code replaces the listener stored earlier.
            this.arrayMap.put(Integer.valueOf(requestCode), resultListener);
        }
    }

    public void startActivityForResult(android.app.Fragment fragment, int requestCode, Intent intent, ResultListener resultListener) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().startActivityForResult(intent, requestCode);
            this.arrayMap.put(Integer.valueOf(requestCode), resultListener);
        }
    }

    /**
     * Drops pending listeners and removes the helper from the static map.
     */
    public void destroy() {
        if (this.arrayMap != null) {
            this.arrayMap.clear();
        }
        helpers.values().remove(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Removing before calling means each listener fires at most once. Unknown request codes
        // are ignored. A helper with no pending listener leaves the static map, and from() makes
        // a new one when it is needed again.
        ResultListener resultListener = this.arrayMap.remove(Integer.valueOf(requestCode));
        if (this.arrayMap.isEmpty()) {
            helpers.values().remove(this);
        }
        if (resultListener != null) {
            resultListener.onResult(requestCode, resultCode, data);
        }
    }
}
