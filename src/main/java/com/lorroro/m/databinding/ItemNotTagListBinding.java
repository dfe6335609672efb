/*
 * Binds the item_not_tag_list layout, a LinearLayout root with two HhzImageViews and five
 * TextViews, to final typed fields. Both inflate overloads inflate the layout and pass it to bind,
 * which also accepts a view inflated elsewhere. bind walks the seven children in one fixed order
 * and stops at the first that is absent, throwing with that child's resource name. Only a fully
 * resolved layout produces an instance.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemNotTagListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final HhzImageView ivIcon;
    @NonNull
    public final HhzImageView ivlogo;
    @NonNull
    public final TextView tvAttr;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvModelName;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so instances come only from bind, which passes it seven non-null
     * children.
     */
    private ItemNotTagListBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivIcon, @NonNull HhzImageView ivlogo, @NonNull TextView tvAttr, @NonNull TextView tvDesc, @NonNull TextView tvModelName, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivlogo = ivlogo;
        this.tvAttr = tvAttr;
        this.tvDesc = tvDesc;
        this.tvModelName = tvModelName;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemNotTagListBinding bind(@NonNull View view) {
        // i is reassigned before each of the seven lookups. For example, if ivIcon and ivlogo are
        // found but tvAttr is not, i holds R.id.tvAttr at the throw, and the remaining four are
        // never searched.
        int i = R.id.ivIcon;
        HhzImageView ivIcon = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (ivIcon != null) {
            i = R.id.ivlogo;
            HhzImageView ivlogo = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivlogo);
            if (ivlogo != null) {
                i = R.id.tvAttr;
                TextView tvAttr = (TextView) ViewBindings.findChildViewById(view, R.id.tvAttr);
                if (tvAttr != null) {
                    i = R.id.tvDesc;
                    TextView tvDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesc);
                    if (tvDesc != null) {
                        i = R.id.tvModelName;
                        TextView tvModelName = (TextView) ViewBindings.findChildViewById(view, R.id.tvModelName);
                        if (tvModelName != null) {
                            i = R.id.tvMore;
                            TextView tvMore = (TextView) ViewBindings.findChildViewById(view, R.id.tvMore);
                            if (tvMore != null) {
                                i = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (tvTitle != null) {
                                    // Arguments follow the field order. The root must be a
                                    // LinearLayout or this cast throws ClassCastException.
                                    return new ItemNotTagListBinding((LinearLayout) view, ivIcon, ivlogo, tvAttr, tvDesc, tvModelName, tvMore, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the int ID held in i back to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemNotTagListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the root's layout params are not resolved against any container, and
        // the view stays unattached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemNotTagListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is applied by addView below rather than by the inflater, so true requires
        // a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_not_tag_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
