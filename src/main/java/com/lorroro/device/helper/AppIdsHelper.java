/*
 * Asks the identifier SDK for OAID, VAID and AAID and hands at most one result to the
 * AppIdsUpdater. requestIdsWithOptions starts the SDK with this object as its listener. The ids
 * then arrive in onSupport, or three empty strings are delivered at once if the SDK throws or
 * returns a failure code. Both paths end in deliver.
 */
package com.lorroro.device.helper;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 通过移动安全联盟（MSA）SDK 获取 OAID/VAID/AAID，结果交给 AppIdsUpdater；
 * 设备不支持或初始化失败时回调空字符串，调用方据此退回设备号。
 */
public class AppIdsHelper implements IIdentifierListener {
    private final AppIdsUpdater appIdsUpdater;
    /**
     * Set by the first deliver that reaches a non-null updater and never reset, so later results
     * from either path are dropped.
     */
    private boolean delivered = false;

    public AppIdsHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    public void requestIds(Context context) {
        requestIdsWithOptions(context, true, true, true);
    }

    public void requestIdsWithOptions(Context context, boolean isGetOAID, boolean isGetVAID, boolean isGetAAID) {
        int code;
        try {
            // Catching Throwable also covers errors such as a missing SDK class, which end in an
            // empty delivery.
            code = MdidSdkHelper.InitSdk(context, false, isGetOAID, isGetVAID, isGetAAID, this);
        } catch (Throwable e) {
            deliver("", "", "");
            return;
        }
        // 这些返回码表示初始化失败、不会再有 onSupport 回调；其余情况等待回调
        switch (code) {
            case 1008611:
            case 1008612:
            case 1008613:
            case 1008615:
            case 1008616:
                deliver("", "", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onSupport(IdSupplier supplier) {
        if (supplier == null || !supplier.isSupported()) {
            deliver("", "", "");
            return;
        }
        deliver(orEmpty(supplier.getOAID()), orEmpty(supplier.getAAID()), orEmpty(supplier.getVAID()));
    }

    private synchronized void deliver(String oaid, String aaid, String vaid) {
        if (delivered || appIdsUpdater == null) {
            return;
        }
        delivered = true;
        appIdsUpdater.update(oaid, aaid, vaid);
    }

    private static String orEmpty(String id) {
        return id == null ? "" : id;
    }
}
