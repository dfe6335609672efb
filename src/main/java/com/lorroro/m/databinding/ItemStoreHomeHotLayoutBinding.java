/*
 * Binds the store home "hot" item layout: inflate builds item_store_home_hot_layout, and bind
 * resolves four child views by id in a fixed order. At the first missing view, bind throws
 * NullPointerException. The field names differ from the ids they come from, and error messages use
 * the id names.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.widget.flowlayout.FlowLayout;
import com.lorroro.m.R;

public final class ItemStoreHomeHotLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Filled from R.id.flContent. A failure therefore reports "flContent", not the field name.
     */
    @NonNull
    public final FlowLayout contentFlow;
    @NonNull
    public final AppCompatTextView lookMoreText;
    @NonNull
    public final AppCompatTextView hotTitleText;
    @NonNull
    public final AppCompatTextView moreText;

    private ItemStoreHomeHotLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull FlowLayout contentFlow,
            @NonNull AppCompatTextView lookMoreText,
            @NonNull AppCompatTextView hotTitleText,
            @NonNull AppCompatTextView moreText
    ) {
        this.rootLayout = rootLayout;

        this.contentFlow = contentFlow;
        this.lookMoreText = lookMoreText;
        this.hotTitleText = hotTitleText;
        this.moreText = moreText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemStoreHomeHotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, otherwise parent.addView throws
     * NullPointerException. Inflating with false keeps the returned view as the layout root that
     * bind expects to cast.
     */
    @NonNull
    public static ItemStoreHomeHotLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_store_home_hot_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreHomeHotLayoutBinding bind(@NonNull View itemLayout) {
        // Example: if flContent and tvHotLookMore are found but tvHotTitle is not, the message
        // reads "Missing required view with ID: tvHotTitle", even though the field is named
        // hotTitleText.
        String missingId = "flContent";
        FlowLayout contentFlow = itemLayout.findViewById(R.id.flContent);
        if (contentFlow != null) {
            missingId = "tvHotLookMore";
            AppCompatTextView lookMoreText = itemLayout.findViewById(R.id.tvHotLookMore);
            if (lookMoreText != null) {
                missingId = "tvHotTitle";
                AppCompatTextView hotTitleText = itemLayout.findViewById(R.id.tvHotTitle);
                if (hotTitleText != null) {
                    missingId = "tvMore";
                    AppCompatTextView moreText = itemLayout.findViewById(R.id.tvMore);
                    if (moreText != null) {
                        // The cast to ConstraintLayout comes after all four lookups. A differently
                        // rooted layout fails here with ClassCastException, not with the
                        // missing-view message.
                        return new ItemStoreHomeHotLayoutBinding((ConstraintLayout) itemLayout,
                                contentFlow,
                                lookMoreText,
                                hotTitleText,
                                moreText);

                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
