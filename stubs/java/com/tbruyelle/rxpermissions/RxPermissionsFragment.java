/*
 * Stand-in for the headless fragment of RxPermissions 0.9 for RxJava 1 (com.tbruyelle.rxpermissions, published on
 * jcenter only; no registry that this build reaches serves it): a platform fragment, as any Activity can hold one,
 * that asks for permissions and hands each answer to the subject that waits for it.
 */
package com.tbruyelle.rxpermissions;

import android.app.Fragment;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

import rx.subjects.PublishSubject;

@SuppressWarnings("deprecation")
public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, PublishSubject<Boolean>> waiting = new HashMap<>();
    private int nextRequestCode = 42;

    void request(String[] permissions, PublishSubject<Boolean> subject) {
        int requestCode = nextRequestCode++ & 0xff;
        waiting.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PublishSubject<Boolean> subject = waiting.remove(requestCode);
        if (subject == null) {
            return;
        }
        boolean granted = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            granted &= i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        subject.onNext(granted);
        subject.onCompleted();
    }
}
