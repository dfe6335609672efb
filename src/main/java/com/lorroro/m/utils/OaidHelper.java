/*
 * Fetches the device OAID through MdidSdkHelper and passes the results to an AppIdsUpdater. start
 * runs the SDK initialization with this object as the listener, then hands the init result code to
 * onError. The SDK later calls OnSupport, which forwards the OAID.
 */
package com.lorroro.m.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OaidHelper implements IIdentifierListener {
    private final AppIdsUpdater appIdsUpdater;

    public OaidHelper(AppIdsUpdater appIdsUpdater){
        this.appIdsUpdater=appIdsUpdater;
    }

    private int initSdk(Context context){

        return MdidSdkHelper.InitSdk(context,true,  this);
    }

    @Override
    public void OnSupport(boolean b, IdSupplier supplier) {
        // With a null supplier the call ends and the updater is not told anything.
        if(supplier==null){
            return;
        }
        String oaid=supplier.getOAID();
        if(appIdsUpdater!=null){
            appIdsUpdater.onOaidReceived(oaid);
        }
    }

    public interface AppIdsUpdater {
         void onOaidReceived(String oaid);
         void onError(int errCode);
    }

    public void start( Context context) {
        int errCode=initSdk(context);
        if(appIdsUpdater!=null) {
            appIdsUpdater.onError(errCode);
        }
    }
}
