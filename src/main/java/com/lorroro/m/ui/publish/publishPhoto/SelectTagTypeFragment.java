/*
 * Shows a list dialog of tag kinds for a tap on a photo and reports the choice to AddTagListener
 * with the tapped point (x, y). The position, the goods option and the listener are set only by
 * getInstance, as plain fields.
 */
package com.lorroro.m.ui.publish.publishPhoto;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * 点图片后选标签类型: 普通标签, 或 (可加商品时) 商品标签; 标签放在点到的位置 (x, y)
 */
public class SelectTagTypeFragment extends DialogFragment {

    private float x;
    private float y;
    private boolean showGoods;
    private AddTagListener addTagListener;

    public static SelectTagTypeFragment getInstance(float x, float y, boolean showGoods, AddTagListener addTagListener) {
        SelectTagTypeFragment fragment = new SelectTagTypeFragment();
        fragment.x = x;
        fragment.y = y;
        fragment.showGoods = showGoods;
        fragment.addTagListener = addTagListener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Item 0 is always the plain tag. Item 1 is offered only when showGoods is set.
        String[] items = showGoods ? new String[]{"标签", "商品"} : new String[]{"标签"};
        return new AlertDialog.Builder(requireContext()).setItems(items, (dialog, which) -> {
            // With no listener, a choice just closes the dialog.
            if (addTagListener == null) {
                return;
            }
            if (which == 0) {
                addTagListener.onTagSelected(x, y);
            } else {
                addTagListener.onGoodsTagSelected(x, y);
            }
        }).create();
    }

    public interface AddTagListener {
        void onTagSelected(float x, float y);

        void onGoodsTagSelected(float x, float y);
    }
}
