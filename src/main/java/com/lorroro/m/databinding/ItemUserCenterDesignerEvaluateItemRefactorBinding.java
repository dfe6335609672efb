/*
 * Binds the child views of one evaluation row layout to typed, non-null fields, so callers reach
 * them without repeated lookups. Control runs from either inflate overload into bind: the layout
 * is inflated detached, optionally added to the given parent, and then bind looks up each required
 * child id in a fixed order. The child with id evaluate_pic_layout is wrapped in its own
 * ItemEvaluatePicListLayoutBinding, not kept as a raw view. A binding is built only when every
 * lookup succeeds; otherwise bind throws a NullPointerException naming the first id it could not
 * find.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public final class ItemUserCenterDesignerEvaluateItemRefactorBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintNick;

    /**
     * Nested binding built in bind from the evaluate_pic_layout child, so that layout's own views
     * are reached through this object rather than looked up again.
     */
    @NonNull
    public final ItemEvaluatePicListLayoutBinding evaluatePicLayout;

    @NonNull
    public final HhzImageView ivAvatar;

    @NonNull
    public final HhzImageView ivLevel;

    @NonNull
    public final View line;

    @NonNull
    public final BetterRecyclerView rlTag;

    @NonNull
    public final TextView tvEvaluateContent;

    @NonNull
    public final TextView tvEvaluateLevel;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvRecommendReason;

    @NonNull
    public final TextView tvSubDes;

    @NonNull
    public final TextView tvTimeDesc;

    /**
     * Private, so the only way to get an instance is bind, which passes a non-null value for every
     * parameter or throws first.
     */
    private ItemUserCenterDesignerEvaluateItemRefactorBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintNick, @NonNull ItemEvaluatePicListLayoutBinding evaluatePicLayout, @NonNull HhzImageView ivAvatar, @NonNull HhzImageView ivLevel, @NonNull View line, @NonNull BetterRecyclerView rlTag, @NonNull TextView tvEvaluateContent, @NonNull TextView tvEvaluateLevel, @NonNull TextView tvNick, @NonNull TextView tvRecommendReason, @NonNull TextView tvSubDes, @NonNull TextView tvTimeDesc) {
        this.rootView = rootView;
        this.constraintNick = constraintNick;
        this.evaluatePicLayout = evaluatePicLayout;
        this.ivAvatar = ivAvatar;
        this.ivLevel = ivLevel;
        this.line = line;
        this.rlTag = rlTag;
        this.tvEvaluateContent = tvEvaluateContent;
        this.tvEvaluateLevel = tvEvaluateLevel;
        this.tvNick = tvNick;
        this.tvRecommendReason = tvRecommendReason;
        this.tvSubDes = tvSubDes;
        this.tvTimeDesc = tvTimeDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserCenterDesignerEvaluateItemRefactorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is never attached, and LayoutInflater has no
        // parent from which to build LayoutParams for the root's layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterDesignerEvaluateItemRefactorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand below; the parent,
        // when given, still lets the inflater build matching LayoutParams. If attachToParent is
        // true and parent is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_user_center_designer_evaluate_item_refactor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs whether or not the root was attached, so a layout missing a required child
        // fails here, after it may already have been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ItemUserCenterDesignerEvaluateItemRefactorBinding bind(@NonNull View rootView) {
        // Receives the id of the first child found missing; every failing branch sets it and it is
        // read only once the nested checks fall through to the throw.
        int id;
        // The lookup order decides which id the error reports. For example, if both tv_nick and
        // tv_time_desc are absent, the message names tv_nick, because it is checked first and the
        // later lookups never run.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraint_nick);
        if (constraintLayout2 == null) {
            id = R.id.constraint_nick;
        } else {
            View picLayoutView = ViewBindings.findChildViewById(rootView, R.id.evaluate_pic_layout);
            if (picLayoutView != null) {
                // The nested layout is bound as soon as its view is found, so its own lookups run
                // before the remaining children of this row are checked.
                ItemEvaluatePicListLayoutBinding picListBinding = ItemEvaluatePicListLayoutBinding.bind(picLayoutView);
                HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
                if (hhzImageView == null) {
                    id = R.id.ivAvatar;
                } else {
                    HhzImageView hhzImageView2 = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level);
                    if (hhzImageView2 == null) {
                        id = R.id.iv_level;
                    } else {
                        View lineView = ViewBindings.findChildViewById(rootView, R.id.line);
                        if (lineView == null) {
                            id = R.id.line;
                        } else {
                            BetterRecyclerView betterRecyclerView = (BetterRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rl_tag);
                            if (betterRecyclerView == null) {
                                id = R.id.rl_tag;
                            } else {
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_evaluate_content);
                                if (textView == null) {
                                    id = R.id.tv_evaluate_content;
                                } else {
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_evaluate_level);
                                    if (textView2 == null) {
                                        id = R.id.tv_evaluate_level;
                                    } else {
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_nick);
                                        if (textView3 == null) {
                                            id = R.id.tv_nick;
                                        } else {
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_recommend_reason);
                                            if (textView4 == null) {
                                                id = R.id.tv_recommend_reason;
                                            } else {
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_des);
                                                if (textView5 == null) {
                                                    id = R.id.tv_sub_des;
                                                } else {
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time_desc);
                                                    if (textView6 == null) {
                                                        id = R.id.tv_time_desc;
                                                    } else {
                                                        // Reached only when all twelve children were found;
                                                        // the cast of rootView throws ClassCastException if
                                                        // the root is not a ConstraintLayout.
                                                        return new ItemUserCenterDesignerEvaluateItemRefactorBinding((ConstraintLayout) rootView, constraintLayout2, picListBinding, hhzImageView, hhzImageView2, lineView, betterRecyclerView, textView, textView2, textView3, textView4, textView5, textView6);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                id = R.id.evaluate_pic_layout;
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view; it throws Resources.NotFoundException for an id the resources do not
        // hold.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
