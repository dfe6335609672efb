/*
 * Callback that receives an emulator-detected notice and a boolean check result.
 */
package com.lorroro.device.antifake;

public interface CheckEmulatorCallBack {

     void onEmulatorDetected();
     void onCheckResult(boolean isEmulator);

}
