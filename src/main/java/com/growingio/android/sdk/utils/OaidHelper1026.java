/*
 * Fetches a device advertising identifier through the MdidSdkHelper library and returns it
 * synchronously. getOaid initialises the certificate once, starts the SDK with this object as its
 * listener, then blocks on this object's monitor until onSupport sets complete or about 30 seconds
 * pass. onSupport runs as the SDK callback: it stores oaid when the supplier offers one and wakes
 * all waiters. complete and oaid are the state the two share. Native libraries are loaded once in
 * a static initializer, and any load failure is swallowed.
 */
package com.growingio.android.sdk.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class OaidHelper1026 implements IIdentifierListener {

    private final static String TAG = "GIO.oaid";

    /**
     * Declared volatile so that the unsynchronized fast-path check in getOaid sees the value
     * written by the callback thread.
     */
    private volatile boolean complete = false;
    private boolean isDeviceSupported = false;
    private String oaid;
    //是否已经初始化证书
    private boolean isCertInit = false;

    static {
        initSDKLibrary();
    }

    private static void initSDKLibrary() {
        loadLibrary("nllvm1630571663641560568");
        loadLibrary("nllvm1623827671");
    }

    private static void loadLibrary(String libName) {
        try {
            // A Throwable is caught so that a missing or incompatible library does not stop the
            // class from loading.
            System.loadLibrary(libName);
        } catch (Throwable ignored) {
        }
    }

    public OaidHelper1026() {}

    public String getOaid(Context context) {
        int errCode;
        try {
            if (!isCertInit) {
                // The returned flag is stored, so InitCert is retried on later calls only while it
                // has not yet succeeded.
                isCertInit = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context));
            }
            errCode = MdidSdkHelper.InitSdk(context, true, this);
        } catch (Throwable ex) {
            Log.e(TAG, "InitSdkError: ", ex);
            return null;
        }
        // These listed return codes are treated as failures and yield null without waiting. Any
        // other code falls through to wait for the callback.
        switch (errCode) {
            case 1008611:
            case 1008612:
            case 1008613:
            case 1008615:
            case 1008616:
                Log.e(TAG, "MdidSdkHelper.InitSdk failed, and returnCode: " + errCode);
                return null;
            default:
                break;
        }

        // If a callback arrived during InitSdk or an earlier call, the result is returned without
        // taking the lock.
        if (complete) return oaid;

        synchronized (this) {
            if (complete) return oaid;
            long start = System.currentTimeMillis();
            while (!complete) {
                try {
                    wait(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Each wait lasts at most 3 seconds, and the loop gives up once more than 30
                // seconds have elapsed, so it makes about 10 to 11 waits before returning oaid,
                // possibly still null. An interrupt only shortens one wait.
                if (!complete && (System.currentTimeMillis() - start) > 30000) break;
            }
        }
        return oaid;
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        // Here complete is set without reading an identifier, so a caller waiting in getOaid wakes
        // and returns the current oaid.
        if (idSupplier == null || !idSupplier.isSupported() || idSupplier.isLimited()) {
            synchronized (this) {
                complete = true;
                notifyAll();
            }
            return;
        }

        if (idSupplier.isSupported()) isDeviceSupported = true;
        else if (isDeviceSupported) return;

        try {
            // A failure here is logged and leaves oaid unchanged, but complete is still set below
            // so that waiters are released.
            oaid = idSupplier.getOAID();
        } catch (Throwable e) {
            Log.e(TAG, "getOAID failed: ", e);
        }

        synchronized (this) {
            complete = true;
            notifyAll();
        }
    }

    private static String loadPemFromAssetFile(Context context) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(context.getAssets().open(context.getPackageName() + ".cert.pem")));
            // Each line is appended with a newline restored, because readLine strips it. On
            // IOException the method logs and falls through to return an empty string.
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) stringBuilder.append(line).append('\n');
            return stringBuilder.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException ignored) {
            }
        }
        return "";
    }
}
