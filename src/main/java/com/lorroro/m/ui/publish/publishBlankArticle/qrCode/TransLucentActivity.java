/*
 * Shows an alert that reads "Scan failed, please try again" as soon as it opens, and finishes
 * itself when its button is tapped. The dialog cannot be dismissed with back or by a tap outside
 * it, so that button is what closes the screen. Launching it records the caller's simple class
 * name as the pre_page extra, which onCreate passes with the intent to
 * DeviceApiHelper.trackPrePage.
 */
package com.lorroro.m.ui.publish.publishBlankArticle.qrCode;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.mobile.utils.DeviceApiHelper;

public class TransLucentActivity extends BaseLifyCycleActivity {

    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, TransLucentActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }


    private void initDialog(Context context) {
        Dialog dialog = new AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                .setTitle("提示")
                .setMessage("扫描失败，请重试")
                .setPositiveButton("好的", (dialog1, which) -> {
                    finish();
                })
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog(this);
        DeviceApiHelper.INSTANCE.trackPrePage(getIntent(), this);
    }
}
