package com.lorroro.m.ui.publish.publishBlankArticle.qrCode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.databinding.ActivityScanZebarBinding;
import com.lorroro.m.databinding.ScanBarBinding;
import com.lorroro.m.ui.viewModel.ScanZebarViewModel;
import com.lorroro.mobile.utils.DeviceApiHelper;

/**
 * 扫码页：相机预览上扫到的二维码地址交给 ScanZebarViewModel 去请求，成功时提示回答的 msg 并关闭，
 * 失败时转到 TransLucentActivity 的“扫描失败”提示。
 */
public class ScanZebarActivity extends BaseLifyCycleActivity {

    /**
     * The caller's simple class name is passed as "pre_page", as for TransLucentActivity.
     */
    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, ScanZebarActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    private ScanZebarViewModel scanZebarViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityScanZebarBinding binding = ActivityScanZebarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The camera preview with its viewfinder goes into the scan bar's frame.
        ScanBarBinding.inflate(getLayoutInflater(), binding.scanBar, true);
        binding.backImage.setOnClickListener(v -> finish());

        scanZebarViewModel = new ViewModelProvider(this).get(ScanZebarViewModel.class);
        scanZebarViewModel.scanResult.observe(this, result -> {
            if (result != null && !TextUtils.isEmpty(result.msg)) {
                ToastUtil.showToastText(result.msg);
            }
            finish();
        });
        scanZebarViewModel.getScanError().observe(this, throwable -> {
            TransLucentActivity.LaunchActivity(this);
            finish();
        });
        DeviceApiHelper.INSTANCE.trackPrePage(getIntent(), this);
    }

    /**
     * A decoded code: its text is the address that the scan lookup asks; an empty one counts as a
     * failed scan.
     */
    public void onScanned(String url) {
        if (TextUtils.isEmpty(url)) {
            TransLucentActivity.LaunchActivity(this);
            finish();
            return;
        }
        scanZebarViewModel.getScanResult(url);
    }
}
