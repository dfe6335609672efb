/*
 * Binds the item_designer_add_article_bottom layout, a LinearLayout root with one required
 * TextView whose ID is tvAddArticle. The inflate overloads build the tree and hand it to bind,
 * which returns the root and that view together or throws if the view is absent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemDesignerAddArticleBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvAddArticle;

    private ItemDesignerAddArticleBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddArticle) {
        this.rootView = rootView;
        this.tvAddArticle = tvAddArticle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDesignerAddArticleBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerAddArticleBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view by hand only when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_designer_add_article_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDesignerAddArticleBottomBinding bind(@NonNull View rootView) {
        // Only one child is required, so a miss always reports tvAddArticle and no progress
        // variable is needed.
        TextView tvAddArticle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAddArticle);
        if (tvAddArticle != null) {
            // The root must be a LinearLayout, otherwise this cast throws ClassCastException after
            // the child was found.
            return new ItemDesignerAddArticleBottomBinding((LinearLayout) rootView, tvAddArticle);
        }
        String missingId = rootView.getResources().getResourceName(R.id.tvAddArticle);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
