/*
 * Binds the quantity dialog layout and exposes the number input, the two image buttons beside it
 * and the confirm text as typed fields. inflate builds the tree and passes its root to bind. bind
 * looks the four views up in a fixed order and either returns a binding over all of them or throws
 * naming the first one that is absent. The binding holds only these view references and keeps no
 * other state.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class DialogChangeNumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText goodsNumInput;
    @NonNull
    public final ImageView increaseGoodsNumButton;
    @NonNull
    public final ImageView reduceGoodsNumButton;
    @NonNull
    public final TextView confirmText;
    /**
     * Private, so every instance comes from bind after all four lookups have succeeded.
     */
    private DialogChangeNumBinding(@NonNull LinearLayout rootView, @NonNull EditText goodsNumInput, @NonNull ImageView increaseGoodsNumButton, @NonNull ImageView reduceGoodsNumButton, @NonNull TextView confirmText) {
        this.rootView = rootView;
        this.goodsNumInput = goodsNumInput;
        this.increaseGoodsNumButton = increaseGoodsNumButton;
        this.reduceGoodsNumButton = reduceGoodsNumButton;
        this.confirmText = confirmText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogChangeNumBinding bind(@NonNull View rootView) {
        // missingId is assigned only on the branch where a lookup fails. It is read once, by the
        // single throw that every failing branch falls through to.
        String missingId;
        // Lookups run in the order input, increase, reduce, confirm, and each runs only if the one
        // before it succeeded. With increase_goods_Num and tv_confirm both missing, the message
        // names increaseGoodsNum alone.
        EditText goodsNumInput = (EditText) rootView.findViewById(R.id.goods_Num);
        if (goodsNumInput != null) {
            ImageView increaseGoodsNumButton = (ImageView) rootView.findViewById(R.id.increase_goods_Num);
            if (increaseGoodsNumButton != null) {
                ImageView reduceGoodsNumButton = (ImageView) rootView.findViewById(R.id.reduce_goodsNum);
                if (reduceGoodsNumButton != null) {
                    TextView confirmText = (TextView) rootView.findViewById(R.id.tv_confirm);
                    if (confirmText != null) {
                        // The root must itself be a LinearLayout; a root of another type makes
                        // this cast throw ClassCastException.
                        return new DialogChangeNumBinding((LinearLayout) rootView, goodsNumInput, increaseGoodsNumButton, reduceGoodsNumButton, confirmText);
                    }
                    missingId = "tvConfirm";
                } else {
                    // Reported names drop the underscores and mixed casing of the resource ids:
                    // reduce_goodsNum is reported as reduceGoodsNum.
                    missingId = "reduceGoodsNum";
                }
            } else {
                missingId = "increaseGoodsNum";
            }
        } else {
            missingId = "goodsNum";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChangeNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but unattached gives the root layout params from parent while
        // still returning the root itself to bind.
        View root = inflater.inflate(R.layout.dialog_change_num, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
