/*
 * Binds the close icon, the HhzRecyclerView user list and three text views of the
 * dialog_chat_recdesign_notitle layout, whose root is a RelativeLayout. The inflate methods
 * inflate the layout and pass its root to bind, which can also be called on a root that is already
 * inflated. bind checks the five IDs in a fixed order and either returns the binding or throws a
 * NullPointerException naming the first ID it did not find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class DialogChatRecdesignNotitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivClose;
    /**
     * The view found under rvUserList is cast to HhzRecyclerView, so the layout must use that
     * class there, not a plain RecyclerView.
     */
    @NonNull
    public final HhzRecyclerView rvUserList;
    @NonNull
    public final TextView tvPublish;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle2;

    private DialogChatRecdesignNotitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose, @NonNull HhzRecyclerView rvUserList, @NonNull TextView tvPublish, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvUserList = rvUserList;
        this.tvPublish = tvPublish;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogChatRecdesignNotitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The root is inflated with no parent, so its layout_* attributes are not applied and the
        // caller has to set layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogChatRecdesignNotitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching returns the dialog root for bind; attaching with
        // attachToParent true needs a non-null viewGroup, or addView throws.
        View inflate = layoutInflater.inflate(R.layout.dialog_chat_recdesign_notitle, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogChatRecdesignNotitleBinding bind(@NonNull View view) {
        // The lookup order is ivClose, rvUserList, tvPublish, tvTitle, tvTitle2, and i is updated
        // before each lookup, so the first null result decides which ID is reported.
        int i = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (ivClose != null) {
            i = R.id.rvUserList;
            HhzRecyclerView rvUserList = (HhzRecyclerView) ViewBindings.findChildViewById(view, R.id.rvUserList);
            if (rvUserList != null) {
                i = R.id.tvPublish;
                TextView tvPublish = (TextView) ViewBindings.findChildViewById(view, R.id.tvPublish);
                if (tvPublish != null) {
                    i = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (tvTitle != null) {
                        i = R.id.tvTitle2;
                        TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle2);
                        if (tvTitle2 != null) {
                            // The root cast to RelativeLayout throws ClassCastException if bind
                            // was given a root of another type.
                            return new DialogChatRecdesignNotitleBinding((RelativeLayout) view, ivClose, rvUserList, tvPublish, tvTitle, tvTitle2);
                        }
                    }
                }
            }
        }
        // For example, if ivClose, rvUserList and tvPublish are found but tvTitle is missing, i is
        // R.id.tvTitle and the message names it, even if tvTitle2 is missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
