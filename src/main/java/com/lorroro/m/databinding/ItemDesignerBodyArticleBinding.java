/*
 * Binds the item_designer_body_article layout: a ConstraintLayout root, nine plain child views and
 * four included sub-layouts. The four sub-layouts are one ItemDecorationCompanyTitleBinding and
 * three ItemUserCenterDesignerWorksCardBinding, each exposed as its own binding object. Both
 * inflate methods create the view tree and hand it to bind, which resolves every id in a fixed
 * order and binds each included root as soon as it is found. The instance is built only after
 * that. All references are final, so an instance stays tied to the one view tree it was built
 * from, and re-inflating yields a new binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLTextView;

public final class ItemDesignerBodyArticleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final ConstraintLayout clHighlight;

    /**
     * Holds the binding of the layout included under id clTitle rather than its root view; that
     * layout's views are reached through this object, and its root through getRoot.
     */
    @NonNull
    public final ItemDecorationCompanyTitleBinding clTitle;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final View split;

    @NonNull
    public final TextView tvItem1;

    @NonNull
    public final TextView tvItem2;

    @NonNull
    public final TextView tvItem3;

    @NonNull
    public final TextView tvNull;

    @NonNull
    public final BLTextView tvSubmit;

    /**
     * vHouseCard1 to vHouseCard3 are three separate instances of the same card binding, one per
     * included copy of that layout, each built from its own root view.
     */
    @NonNull
    public final ItemUserCenterDesignerWorksCardBinding vHouseCard1;

    @NonNull
    public final ItemUserCenterDesignerWorksCardBinding vHouseCard2;

    @NonNull
    public final ItemUserCenterDesignerWorksCardBinding vHouseCard3;

    private ItemDesignerBodyArticleBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout clHighlight,
        @NonNull ItemDecorationCompanyTitleBinding clTitle, @NonNull ImageView ivTop,
        @NonNull View split, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
        @NonNull TextView tvItem3, @NonNull TextView tvNull, @NonNull BLTextView tvSubmit,
        @NonNull ItemUserCenterDesignerWorksCardBinding vHouseCard1,
        @NonNull ItemUserCenterDesignerWorksCardBinding vHouseCard2,
        @NonNull ItemUserCenterDesignerWorksCardBinding vHouseCard3) {
      this.rootView = rootView;
      this.clCard = clCard;
      this.clHighlight = clHighlight;
      this.clTitle = clTitle;
      this.ivTop = ivTop;
      this.split = split;
      this.tvItem1 = tvItem1;
      this.tvItem2 = tvItem2;
      this.tvItem3 = tvItem3;
      this.tvNull = tvNull;
      this.tvSubmit = tvSubmit;
      this.vHouseCard1 = vHouseCard1;
      this.vHouseCard2 = vHouseCard2;
      this.vHouseCard3 = vHouseCard3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemDesignerBodyArticleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDesignerBodyArticleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params to the inflater; with attachToParent true and a
      // null parent, the addView call below throws.
      View root = inflater.inflate(R.layout.item_designer_body_article, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ItemDesignerBodyArticleBinding bind(@NonNull View rootView) {
      // On a missing view, the block is left with id holding the view to report.
      int id;
      missingId: {
        // Ids are checked top to bottom, so when several views are absent only the first one in
        // this order is reported.
        id = R.id.clCard;
        ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
        if (clCard == null) {
          break missingId;
        }

        id = R.id.cl_highlight;
        ConstraintLayout clHighlight = ViewBindings.findChildViewById(rootView, id);
        if (clHighlight == null) {
          break missingId;
        }

        id = R.id.clTitle;
        View clTitle = ViewBindings.findChildViewById(rootView, id);
        if (clTitle == null) {
          break missingId;
        }
        // The included layout is bound at once, so a view missing inside it fails from that
        // layout's own bind before any outer id after clTitle is checked.
        ItemDecorationCompanyTitleBinding binding_clTitle = ItemDecorationCompanyTitleBinding.bind(clTitle);

        id = R.id.iv_top;
        ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
        if (ivTop == null) {
          break missingId;
        }

        id = R.id.split;
        View split = ViewBindings.findChildViewById(rootView, id);
        if (split == null) {
          break missingId;
        }

        id = R.id.tv_item_1;
        TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem1 == null) {
          break missingId;
        }

        id = R.id.tv_item_2;
        TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem2 == null) {
          break missingId;
        }

        id = R.id.tv_item_3;
        TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
        if (tvItem3 == null) {
          break missingId;
        }

        id = R.id.tv_null;
        TextView tvNull = ViewBindings.findChildViewById(rootView, id);
        if (tvNull == null) {
          break missingId;
        }

        id = R.id.tv_submit;
        // The lookup result is assigned to a BLTextView, so a view with this id of another class
        // fails with ClassCastException instead of the missing-view error.
        BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
        if (tvSubmit == null) {
          break missingId;
        }

        id = R.id.vHouseCard1;
        View vHouseCard1 = ViewBindings.findChildViewById(rootView, id);
        if (vHouseCard1 == null) {
          break missingId;
        }
        // Each card gets its own bind call on its own root, so the three card bindings never share
        // view references even though their layout is the same.
        ItemUserCenterDesignerWorksCardBinding binding_vHouseCard1 = ItemUserCenterDesignerWorksCardBinding.bind(vHouseCard1);

        id = R.id.vHouseCard2;
        View vHouseCard2 = ViewBindings.findChildViewById(rootView, id);
        if (vHouseCard2 == null) {
          break missingId;
        }
        ItemUserCenterDesignerWorksCardBinding binding_vHouseCard2 = ItemUserCenterDesignerWorksCardBinding.bind(vHouseCard2);

        id = R.id.vHouseCard3;
        View vHouseCard3 = ViewBindings.findChildViewById(rootView, id);
        if (vHouseCard3 == null) {
          break missingId;
        }
        ItemUserCenterDesignerWorksCardBinding binding_vHouseCard3 = ItemUserCenterDesignerWorksCardBinding.bind(vHouseCard3);

        // Reached only when all thirteen lookups succeeded. The root cast throws
        // ClassCastException if the root is not a ConstraintLayout.
        return new ItemDesignerBodyArticleBinding((ConstraintLayout) rootView, clCard, clHighlight,
            binding_clTitle, ivTop, split, tvItem1, tvItem2, tvItem3, tvNull, tvSubmit,
            binding_vHouseCard1, binding_vHouseCard2, binding_vHouseCard3);
      }
      // getResourceName turns the int id into its full name, for example
      // com.lorroro.m:id/tv_submit, so the message names the view rather than giving a bare
      // number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
