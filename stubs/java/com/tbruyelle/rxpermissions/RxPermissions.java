/*
 * Stand-in for RxPermissions 0.9 for RxJava 1 (com.tbruyelle.rxpermissions, published on jcenter only; no registry
 * that this build reaches serves it): request(permissions) emits true once all are granted, asking the user
 * through a headless fragment of the activity when some are not granted yet.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import rx.Observable;
import rx.subjects.PublishSubject;

@SuppressWarnings("deprecation")
public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                return Observable.just(true);
            }
            PublishSubject<Boolean> subject = PublishSubject.create();
            fragment().request(permissions, subject);
            return subject;
        });
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
