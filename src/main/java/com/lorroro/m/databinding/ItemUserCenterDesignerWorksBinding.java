/*
 * Binds the item_user_center_designer_works layout: a title and two "more" text views, a tag
 * container, a more-card container and three nested work cards. Each work card is exposed as its
 * own ItemUserCenterDesignerWorksCardBinding rather than as a view. inflate builds the tree and
 * can attach it, then bind looks up the children in declaration order and binds each card as soon
 * as its container is found. A failed lookup, here or inside a card's own bind, ends in a
 * NullPointerException that names the missing id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class ItemUserCenterDesignerWorksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout clCardMore;
    @NonNull
    public final LinearLayout llTags;
    @NonNull
    public final TextView tvBottomMore;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvTitle;
    /**
     * The three card fields hold bindings, not views; a card's view is reached through getRoot()
     * on that binding.
     */
    @NonNull
    public final ItemUserCenterDesignerWorksCardBinding vHouseCard1;
    @NonNull
    public final ItemUserCenterDesignerWorksCardBinding vHouseCard2;
    @NonNull
    public final ItemUserCenterDesignerWorksCardBinding vHouseCard3;

    private ItemUserCenterDesignerWorksBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCardMore, @NonNull LinearLayout llTags, @NonNull TextView tvBottomMore, @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull ItemUserCenterDesignerWorksCardBinding vHouseCard1, @NonNull ItemUserCenterDesignerWorksCardBinding vHouseCard2, @NonNull ItemUserCenterDesignerWorksCardBinding vHouseCard3) {
        this.rootView = rootView;
        this.clCardMore = clCardMore;
        this.llTags = llTags;
        this.tvBottomMore = tvBottomMore;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
        this.vHouseCard1 = vHouseCard1;
        this.vHouseCard2 = vHouseCard2;
        this.vHouseCard3 = vHouseCard3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemUserCenterDesignerWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterDesignerWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_center_designer_works, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCenterDesignerWorksBinding bind(@NonNull View rootView) {
        // i tracks the id of the lookup in progress, so the final throw can name whichever view
        // was missing first.
        int i = R.id.clCardMore;
        ConstraintLayout clCardMore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clCardMore);
        if (clCardMore != null) {
            i = R.id.llTags;
            LinearLayout llTags = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTags);
            if (llTags != null) {
                i = R.id.tvBottomMore;
                TextView tvBottomMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBottomMore);
                if (tvBottomMore != null) {
                    i = R.id.tvMore;
                    TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMore);
                    if (tvMore != null) {
                        i = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                        if (tvTitle != null) {
                            i = R.id.vHouseCard1;
                            // The card container is fetched as a plain View because only the card
                            // binding's own bind casts and searches inside it.
                            View vHouseCard1 = ViewBindings.findChildViewById(rootView, R.id.vHouseCard1);
                            if (vHouseCard1 != null) {
                                // Binding card 1 at once means a view missing inside it throws
                                // from the card's bind, with that inner id, before vHouseCard2 is
                                // searched for.
                                ItemUserCenterDesignerWorksCardBinding vHouseCard1Binding = ItemUserCenterDesignerWorksCardBinding.bind(vHouseCard1);
                                i = R.id.vHouseCard2;
                                View vHouseCard2 = ViewBindings.findChildViewById(rootView, R.id.vHouseCard2);
                                if (vHouseCard2 != null) {
                                    ItemUserCenterDesignerWorksCardBinding vHouseCard2Binding = ItemUserCenterDesignerWorksCardBinding.bind(vHouseCard2);
                                    i = R.id.vHouseCard3;
                                    View vHouseCard3 = ViewBindings.findChildViewById(rootView, R.id.vHouseCard3);
                                    if (vHouseCard3 != null) {
                                        // The third card is bound inside the constructor call, so
                                        // it is checked last. The cast to LinearLayout fails with
                                        // ClassCastException if the root is of another type.
                                        return new ItemUserCenterDesignerWorksBinding((LinearLayout) rootView, clCardMore, llTags, tvBottomMore, tvMore, tvTitle, vHouseCard1Binding, vHouseCard2Binding, ItemUserCenterDesignerWorksCardBinding.bind(vHouseCard3));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when one of the outer lookups returned null. Failures inside a card's bind
        // throw from that bind and never get here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
