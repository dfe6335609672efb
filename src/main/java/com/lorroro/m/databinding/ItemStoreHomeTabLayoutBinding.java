/*
 * Binds the store home tab item layout: inflate builds item_store_home_tab_layout, and bind
 * resolves three section containers and two title texts in a fixed order. Each found view goes
 * into a final field. The first missing view makes bind throw NullPointerException that names its
 * id, so a binding exists only with all five views present. Field names differ from the ids they
 * come from, for example designerLayout from clDesigner.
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

import com.lorroro.m.R;

public final class ItemStoreHomeTabLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bound from R.id.clDesigner. Of the three section containers, designer and user have a
     * matching title text field here, while dynamicLayout is bound as a container only.
     */
    @NonNull
    public final ConstraintLayout designerLayout;
    @NonNull
    public final ConstraintLayout dynamicLayout;
    @NonNull
    public final ConstraintLayout userLayout;

    @NonNull
    public final AppCompatTextView designerTitleText;
    @NonNull
    public final AppCompatTextView userTitleText;

    private ItemStoreHomeTabLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout designerLayout,
            @NonNull ConstraintLayout dynamicLayout,
            @NonNull ConstraintLayout userLayout,
            @NonNull AppCompatTextView designerTitleText,
            @NonNull AppCompatTextView userTitleText
    ) {
        this.rootLayout = rootLayout;

        this.designerLayout = designerLayout;
        this.dynamicLayout = dynamicLayout;
        this.userLayout = userLayout;

        this.designerTitleText = designerTitleText;
        this.userTitleText = userTitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemStoreHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because parent.addView is called on it
     * directly. The inflater always receives false, so the value handed to bind is the layout root
     * and not parent.
     */
    @NonNull
    public static ItemStoreHomeTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_store_home_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoreHomeTabLayoutBinding bind(@NonNull View itemLayout) {
        // The messages use id names, not field names. Example: if clDesigner and clDynamic are
        // found but clUser is absent, the text is "Missing required view with ID: clUser", and the
        // two title lookups never run.
        String missingId = "clDesigner";
        ConstraintLayout designerLayout = itemLayout.findViewById(R.id.clDesigner);
        if (designerLayout != null) {
            missingId = "clDynamic";
            ConstraintLayout dynamicLayout = itemLayout.findViewById(R.id.clDynamic);
            if (dynamicLayout != null) {
                missingId = "clUser";
                ConstraintLayout userLayout = itemLayout.findViewById(R.id.clUser);
                if (userLayout != null) {
                    missingId = "tvDesignerTitle";
                    AppCompatTextView designerTitleText = itemLayout.findViewById(R.id.tvDesignerTitle);
                    if (designerTitleText != null) {
                        missingId = "tvUserTitle";
                        AppCompatTextView userTitleText = itemLayout.findViewById(R.id.tvUserTitle);
                        if (userTitleText != null) {
                            // Casting the root happens last, so a root that is not a
                            // ConstraintLayout fails with ClassCastException only after all five
                            // lookups succeed.
                            return new ItemStoreHomeTabLayoutBinding((ConstraintLayout) itemLayout,
                                    designerLayout,
                                    dynamicLayout,
                                    userLayout,

                                    designerTitleText,
                                    userTitleText);

                        }
                    }
                }
            }
        }

        // Reached only from a null lookup, because every successful path returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
