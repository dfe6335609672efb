/*
 * Stand-in for RxPermissions' headless fragment (com.tbruyelle.rxpermissions2, published on jcenter/JitPack only;
 * no registry that this build reaches serves it): it asks for permissions on behalf of RxPermissions and
 * hands each answer to the subject that waits for it.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, PublishSubject<Boolean>> waiting = new HashMap<>();
    private int nextRequestCode = 42;

    void request(String[] permissions, PublishSubject<Boolean> subject) {
        int requestCode = nextRequestCode++ & 0xff;
        waiting.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishSubject<Boolean> subject = waiting.remove(requestCode);
        if (subject == null) {
            return;
        }
        boolean granted = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            granted &= i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
