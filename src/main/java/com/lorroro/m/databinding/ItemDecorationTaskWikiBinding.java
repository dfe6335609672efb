/*
 * Binds the item_decoration_task_wiki layout, whose root is a ConstraintLayout, to typed fields.
 * inflate creates the view tree and hands the root to bind. bind resolves the child views by ID in
 * a fixed order and, if one is absent, fails with the name of the first missing one. The root
 * serves twice: as the private rootView returned by getRoot and as the public mainLayout field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorationTaskWikiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final HhzImageView ivWiki;
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvWikiBrand;
    @NonNull
    public final TextView tvWikiDesc;
    @NonNull
    public final TextView tvWikiPrice;

    private ItemDecorationTaskWikiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivMore, @NonNull HhzImageView ivWiki, @NonNull ConstraintLayout mainLayout, @NonNull RelativeLayout rlItem, @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvWikiBrand, @NonNull TextView tvWikiDesc, @NonNull TextView tvWikiPrice) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivMore = ivMore;
        this.ivWiki = ivWiki;
        this.mainLayout = mainLayout;
        this.rlItem = rlItem;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.tvWikiBrand = tvWikiBrand;
        this.tvWikiDesc = tvWikiDesc;
        this.tvWikiPrice = tvWikiPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDecorationTaskWikiBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root receives no parent layout params. Pass a parent to the
        // three-argument overload to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationTaskWikiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the view by hand only when asked. attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_decoration_task_wiki, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDecorationTaskWikiBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception at the end names the first child that
        // was not found, in the order ivClose, ivMore, ivWiki, rl_item and so on.
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivClose != null) {
            id = R.id.ivMore;
            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMore);
            if (ivMore != null) {
                id = R.id.ivWiki;
                HhzImageView ivWiki = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivWiki);
                if (ivWiki != null) {
                    // mainLayout is the root itself and is not looked up, so it can never be the
                    // reported missing view and id is not updated for it. The cast happens here,
                    // after three children were already found. A root that is not a
                    // ConstraintLayout therefore fails with ClassCastException rather than the
                    // missing-view exception.
                    ConstraintLayout mainLayout = (ConstraintLayout) rootView;
                    // The resource ID is rl_item with an underscore while the field is rlItem, so
                    // a failure at this step shows rl_item in the message.
                    id = R.id.rl_item;
                    RelativeLayout rlItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_item);
                    if (rlItem != null) {
                        id = R.id.tvTime;
                        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
                        if (tvTime != null) {
                            id = R.id.tvType;
                            TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvType);
                            if (tvType != null) {
                                id = R.id.tvWikiBrand;
                                TextView tvWikiBrand = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWikiBrand);
                                if (tvWikiBrand != null) {
                                    id = R.id.tvWikiDesc;
                                    TextView tvWikiDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWikiDesc);
                                    if (tvWikiDesc != null) {
                                        id = R.id.tvWikiPrice;
                                        TextView tvWikiPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvWikiPrice);
                                        if (tvWikiPrice != null) {
                                            // mainLayout is passed twice, filling both the private
                                            // rootView and the public mainLayout with the same
                                            // view.
                                            return new ItemDecorationTaskWikiBinding(mainLayout, ivClose, ivMore, ivWiki, mainLayout, rlItem, tvTime, tvType, tvWikiBrand, tvWikiDesc, tvWikiPrice);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. id still holds the ID that failed, and it is turned
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
