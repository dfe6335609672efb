/*
 * A dialog that shows the original-content statement. The item layout is inflated inside the outer
 * layout's scroll view. The caller reads the switch through getSwitchStatus and may set a listener
 * that takes over the confirm view's click.
 */
package com.lorroro.m.ui.publish;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import com.lorroro.m.databinding.FragmentOriginalStatementBinding;
import com.lorroro.m.databinding.ItemOriginalStatementBinding;

/**
 * 原创声明框：开关表示是否原创，tvMe 确认；参数 hide_action 为 true 时只展示声明，不显示开关和确认。
 */
public class OriginalFragment extends DialogFragment {

    private ItemOriginalStatementBinding itemBinding;
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public boolean getSwitchStatus() {
        // This is false until onCreateView has inflated the item, so it is read after the dialog
        // is shown.
        return itemBinding != null && itemBinding.ssSwitch.isChecked();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentOriginalStatementBinding binding = FragmentOriginalStatementBinding.inflate(inflater, container, false);
        // attachToRoot is true, so the item is added straight into scrollView and needs no
        // addView.
        itemBinding = ItemOriginalStatementBinding.inflate(inflater, binding.scrollView, true);
        boolean hideAction = getArguments() != null && getArguments().getBoolean("hide_action", false);
        itemBinding.ssSwitch.setVisibility(hideAction ? View.GONE : View.VISIBLE);
        itemBinding.tvMe.setVisibility(hideAction ? View.GONE : View.VISIBLE);
        // A set listener replaces the default dismiss, so that caller must close the dialog
        // itself.
        itemBinding.tvMe.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            } else {
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
