/*
 * Binds the item_happening layout: a ConstraintLayout root with an icon, three text views and a
 * nested included layout. bind looks up five children in a fixed order. The child at
 * layout_right_type is not stored as a view; it is handed to ItemMsgRightTypeBinding.bind, and the
 * resulting nested binding is kept in rightTypeBinding. Both inflate overloads finish through
 * bind, so either path runs the same checks.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.span.SimpleDraweeSpanTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.msgview.MsgNewView;

public final class ItemHappeningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionFromText;

    @NonNull
    public final MsgNewView userIcon;

    /**
     * A binding of its own rather than a view; its views are reached through it, and its root is
     * the child found at layout_right_type.
     */
    @NonNull
    public final ItemMsgRightTypeBinding rightTypeBinding;

    @NonNull
    public final UserNameTextView userNameText;

    /**
     * Typed as SimpleDraweeSpanTextView, so the view at tv_u_time must be that class or the cast
     * in bind fails.
     */
    @NonNull
    public final SimpleDraweeSpanTextView userTimeText;

    private ItemHappeningBinding(@NonNull ConstraintLayout rootView, @NonNull MsgNewView ivUIcon,
            @NonNull ItemMsgRightTypeBinding layoutRightType, @NonNull TextView tvActionFrom,
            @NonNull UserNameTextView tvUName, @NonNull SimpleDraweeSpanTextView tvUTime) {
        this.rootView = rootView;
        this.userIcon = ivUIcon;
        this.rightTypeBinding = layoutRightType;
        this.actionFromText = tvActionFrom;
        this.userNameText = tvUName;
        this.userTimeText = tvUTime;
    }

    @NonNull
    public static ItemHappeningBinding bind(@NonNull View rootView) {
        // IDs mix underscore and camel-case spellings; each is assigned to id before its lookup,
        // so the throw reports whichever one returned null.
        int id = R.id.iv_u_icon;
        View findChildViewById = ViewBindings.findChildViewById(rootView, id);
        if (findChildViewById != null) {
            MsgNewView ivUIcon = (MsgNewView) findChildViewById;
            id = R.id.layout_right_type;
            findChildViewById = ViewBindings.findChildViewById(rootView, id);
            if (findChildViewById != null) {
                // The nested binding is built as soon as its child is found, before the remaining
                // IDs are checked.
                ItemMsgRightTypeBinding layoutRightType = ItemMsgRightTypeBinding.bind(findChildViewById);
                id = R.id.tvActionFrom;
                findChildViewById = ViewBindings.findChildViewById(rootView, id);
                if (findChildViewById != null) {
                    TextView tvActionFrom = (TextView) findChildViewById;
                    id = R.id.tv_u_name;
                    findChildViewById = ViewBindings.findChildViewById(rootView, id);
                    if (findChildViewById != null) {
                        UserNameTextView tvUName = (UserNameTextView) findChildViewById;
                        id = R.id.tv_u_time;
                        findChildViewById = ViewBindings.findChildViewById(rootView, id);
                        if (findChildViewById != null) {
                            return new ItemHappeningBinding((ConstraintLayout) rootView, ivUIcon, layoutRightType, tvActionFrom, tvUName, (SimpleDraweeSpanTextView) findChildViewById);
                        }
                    }
                }
            }
        }
        // Example: if tvActionFrom is missing, id equals R.id.tvActionFrom at this point and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemHappeningBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHappeningBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_happening, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
