/*
 * Wraps the item_attention_designer_question layout, whose root is itself a Flow2Layout with no
 * child that bind looks up. bind casts the given view and stores it as both rootView and ask;
 * inflate creates the layout and passes its root to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

public final class ItemAttentionDesignerQuestionBinding implements ViewBinding {
    @NonNull
    private final Flow2Layout rootView;
    @NonNull
    public final Flow2Layout ask;

    @NonNull
    public static ItemAttentionDesignerQuestionBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. A non-null view that
        // is not a Flow2Layout throws ClassCastException at the cast.
        if (view != null) {
            Flow2Layout flow2Layout = (Flow2Layout) view;
            return new ItemAttentionDesignerQuestionBinding(flow2Layout, flow2Layout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemAttentionDesignerQuestionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAttentionDesignerQuestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_attention_designer_question, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public Flow2Layout getRoot() {
        return this.rootView;
    }

    private ItemAttentionDesignerQuestionBinding(@NonNull Flow2Layout flow2Layout, @NonNull Flow2Layout flow2Layout2) {
        this.rootView = flow2Layout;
        this.ask = flow2Layout2;
    }
}
