/*
 * Shows the text returned by LogCollector's flush and, when the copy control is tapped, puts that
 * displayed text on the clipboard and confirms with a toast.
 */
package com.lorroro.m.ui.debug;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorroro.lib.utils.LogCollector;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.databinding.ActivityCheckNetBinding;

public class ShowDebugLogActivity extends AppCompatActivity {

    private ActivityCheckNetBinding binding;

    public static void LaunchActivity(Context context) {
        context.startActivity(new Intent(context, ShowDebugLogActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCheckNetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // flush is called only here in onCreate, so the text reflects the moment the screen was
        // created and is not reloaded while it stays open.
        binding.resultText.setText(LogCollector.getInstance().flush());

        binding.backIcon.setOnClickListener(view -> {
            onBackPressed();
        });
        binding.copyText.setOnClickListener(view -> {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the TextView's current text instead of calling flush again.
            cmb.setText(binding.resultText.getText().toString());
            ToastUtil.showToastText(this, "复制成功！");
        });
    }
}
