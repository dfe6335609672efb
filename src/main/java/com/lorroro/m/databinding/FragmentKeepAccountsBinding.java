/*
 * Holds typed references to the views of the fragment_keep_accounts layout, so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree from that layout and
 * hands it to bind. bind finds every required child by id and passes them, with the root, to the
 * private constructor; bind can also be called directly on a tree inflated elsewhere. The root
 * must be a RelativeLayout, and every listed id must be present with a matching view type,
 * otherwise bind throws rather than returning a partly filled object. All fields are final, so one
 * binding always refers to one view tree.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class FragmentKeepAccountsBinding implements ViewBinding {
    /**
     * The top-level view of the inflated tree, kept private and exposed only through getRoot, so
     * it is what callers attach to a container.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final ConstraintLayout clStore;

    @NonNull
    public final ConstraintLayout clTopView;

    @NonNull
    public final ConstraintLayout clWikiCard;

    @NonNull
    public final EditText etMoney;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final ImageView ivDeleteGood;

    @NonNull
    public final HhzImageView ivGood;

    @NonNull
    public final ImageView ivShoppingBag;

    @NonNull
    public final LinearLayout linAll;

    @NonNull
    public final LinearLayout linTags;

    @NonNull
    public final LinearLayout llMoney;

    @NonNull
    public final RadioButton rbLocal;

    @NonNull
    public final RadioButton rbOnline;

    @NonNull
    public final RadioGroup rgBuyWay;

    /**
     * Declared as a plain View, so any view class under this id passes bind; the same holds for
     * vDivider.
     */
    @NonNull
    public final View transView;

    @NonNull
    public final TextView tvBrandHint;

    /**
     * Declared as EditText despite the tv prefix, as are tvBrandType, tvGoodsName and tvShopName;
     * bind fails with a ClassCastException if the layout puts a plain TextView under this id.
     */
    @NonNull
    public final EditText tvBrandName;

    @NonNull
    public final EditText tvBrandType;

    @NonNull
    public final TextView tvBuyHint;

    @NonNull
    public final TextView tvGoodName;

    @NonNull
    public final TextView tvGoodsHint;

    @NonNull
    public final EditText tvGoodsName;

    @NonNull
    public final TextView tvRelatedGood;

    @NonNull
    public final TextView tvRelatedGoodHint;

    @NonNull
    public final TextView tvRemarkHint;

    @NonNull
    public final TextView tvShopHint;

    @NonNull
    public final EditText tvShopName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTypeHint;

    @NonNull
    public final View vDivider;

    @NonNull
    public final ImageView vhIvBack;

    /**
     * Found by findChildViewById, so this is a descendant of the root and a different object from
     * rootView, although both are RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout viewHead;

    /**
     * Private, so instances come only from bind or the inflate overloads; it stores the arguments,
     * and bind calls it only after every lookup has returned non-null.
     */
    private FragmentKeepAccountsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSave,
            @NonNull ConstraintLayout clStore, @NonNull ConstraintLayout clTopView,
            @NonNull ConstraintLayout clWikiCard, @NonNull EditText etMoney, @NonNull EditText etRemark,
            @NonNull ImageView ivDeleteGood, @NonNull HhzImageView ivGood, @NonNull ImageView ivShoppingBag,
            @NonNull LinearLayout linAll, @NonNull LinearLayout linTags, @NonNull LinearLayout llMoney,
            @NonNull RadioButton rbLocal, @NonNull RadioButton rbOnline, @NonNull RadioGroup rgBuyWay,
            @NonNull View transView, @NonNull TextView tvBrandHint, @NonNull EditText tvBrandName,
            @NonNull EditText tvBrandType, @NonNull TextView tvBuyHint, @NonNull TextView tvGoodName,
            @NonNull TextView tvGoodsHint, @NonNull EditText tvGoodsName, @NonNull TextView tvRelatedGood,
            @NonNull TextView tvRelatedGoodHint, @NonNull TextView tvRemarkHint, @NonNull TextView tvShopHint,
            @NonNull EditText tvShopName, @NonNull TextView tvTitle, @NonNull TextView tvTypeHint,
            @NonNull View vDivider, @NonNull ImageView vhIvBack, @NonNull RelativeLayout viewHead) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.clStore = clStore;
        this.clTopView = clTopView;
        this.clWikiCard = clWikiCard;
        this.etMoney = etMoney;
        this.etRemark = etRemark;
        this.ivDeleteGood = ivDeleteGood;
        this.ivGood = ivGood;
        this.ivShoppingBag = ivShoppingBag;
        this.linAll = linAll;
        this.linTags = linTags;
        this.llMoney = llMoney;
        this.rbLocal = rbLocal;
        this.rbOnline = rbOnline;
        this.rgBuyWay = rgBuyWay;
        this.transView = transView;
        this.tvBrandHint = tvBrandHint;
        this.tvBrandName = tvBrandName;
        this.tvBrandType = tvBrandType;
        this.tvBuyHint = tvBuyHint;
        this.tvGoodName = tvGoodName;
        this.tvGoodsHint = tvGoodsHint;
        this.tvGoodsName = tvGoodsName;
        this.tvRelatedGood = tvRelatedGood;
        this.tvRelatedGoodHint = tvRelatedGoodHint;
        this.tvRemarkHint = tvRemarkHint;
        this.tvShopHint = tvShopHint;
        this.tvShopName = tvShopName;
        this.tvTitle = tvTitle;
        this.tvTypeHint = tvTypeHint;
        this.vDivider = vDivider;
        this.vhIvBack = vhIvBack;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view on every call: the one passed to bind, cast to RelativeLayout.
        return rootView;
    }

    @NonNull
    public static FragmentKeepAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams and
        // nothing is attached; the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKeepAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching still lets parent build LayoutParams for the
        // root from its layout_ attributes; attaching is done separately below, and only when
        // asked for.
        View root = inflater.inflate(R.layout.fragment_keep_accounts, parent, false);
        // A true attachToParent needs a non-null parent; with a null parent, addView is called on
        // null and a NullPointerException is thrown before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing id throws when the root may already be inside
        // parent.
        return bind(root);
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches the root's
     * descendants, not the root itself.
     */
    @NonNull
    public static FragmentKeepAccountsBinding bind(@NonNull View rootView) {
        // Looks up each required child view in order; the id of the first missing one is reported.
        int id;
        // Each null lookup breaks out of this labelled block, skipping the return, so code after
        // the block is reached only when id holds the lookup that failed.
        missingId: {
            id = R.id.btn_save;
            // The generic result is cast to the local's declared type, so a view of the wrong
            // class under this id throws a ClassCastException here instead of breaking out; every
            // lookup below works the same way.
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cl_store;
            ConstraintLayout clStore = ViewBindings.findChildViewById(rootView, id);
            if (clStore == null) {
                break missingId;
            }

            id = R.id.cl_top_view;
            ConstraintLayout clTopView = ViewBindings.findChildViewById(rootView, id);
            if (clTopView == null) {
                break missingId;
            }

            id = R.id.cl_wiki_card;
            ConstraintLayout clWikiCard = ViewBindings.findChildViewById(rootView, id);
            if (clWikiCard == null) {
                break missingId;
            }

            id = R.id.etMoney;
            EditText etMoney = ViewBindings.findChildViewById(rootView, id);
            if (etMoney == null) {
                break missingId;
            }

            id = R.id.et_remark;
            EditText etRemark = ViewBindings.findChildViewById(rootView, id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.iv_delete_good;
            ImageView ivDeleteGood = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteGood == null) {
                break missingId;
            }

            id = R.id.iv_good;
            HhzImageView ivGood = ViewBindings.findChildViewById(rootView, id);
            if (ivGood == null) {
                break missingId;
            }

            id = R.id.iv_shopping_bag;
            ImageView ivShoppingBag = ViewBindings.findChildViewById(rootView, id);
            if (ivShoppingBag == null) {
                break missingId;
            }

            id = R.id.linAll;
            LinearLayout linAll = ViewBindings.findChildViewById(rootView, id);
            if (linAll == null) {
                break missingId;
            }

            id = R.id.linTags;
            LinearLayout linTags = ViewBindings.findChildViewById(rootView, id);
            if (linTags == null) {
                break missingId;
            }

            id = R.id.ll_money;
            LinearLayout llMoney = ViewBindings.findChildViewById(rootView, id);
            if (llMoney == null) {
                break missingId;
            }

            id = R.id.rb_local;
            RadioButton rbLocal = ViewBindings.findChildViewById(rootView, id);
            if (rbLocal == null) {
                break missingId;
            }

            id = R.id.rb_online;
            RadioButton rbOnline = ViewBindings.findChildViewById(rootView, id);
            if (rbOnline == null) {
                break missingId;
            }

            id = R.id.rg_buy_way;
            RadioGroup rgBuyWay = ViewBindings.findChildViewById(rootView, id);
            if (rgBuyWay == null) {
                break missingId;
            }

            id = R.id.transView;
            View transView = ViewBindings.findChildViewById(rootView, id);
            if (transView == null) {
                break missingId;
            }

            id = R.id.tv_brand_hint;
            TextView tvBrandHint = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandHint == null) {
                break missingId;
            }

            id = R.id.tvBrandName;
            EditText tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            id = R.id.tvBrandType;
            EditText tvBrandType = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandType == null) {
                break missingId;
            }

            id = R.id.tv_buy_hint;
            TextView tvBuyHint = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyHint == null) {
                break missingId;
            }

            id = R.id.tv_good_name;
            TextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodName == null) {
                break missingId;
            }

            id = R.id.tv_goods_hint;
            TextView tvGoodsHint = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsHint == null) {
                break missingId;
            }

            id = R.id.tvGoodsName;
            EditText tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_related_good;
            TextView tvRelatedGood = ViewBindings.findChildViewById(rootView, id);
            if (tvRelatedGood == null) {
                break missingId;
            }

            id = R.id.tv_related_good_hint;
            TextView tvRelatedGoodHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRelatedGoodHint == null) {
                break missingId;
            }

            id = R.id.tv_remark_hint;
            TextView tvRemarkHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarkHint == null) {
                break missingId;
            }

            id = R.id.tv_shop_hint;
            TextView tvShopHint = ViewBindings.findChildViewById(rootView, id);
            if (tvShopHint == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            EditText tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type_hint;
            TextView tvTypeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeHint == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.vh_iv_back;
            ImageView vhIvBack = ViewBindings.findChildViewById(rootView, id);
            if (vhIvBack == null) {
                break missingId;
            }

            id = R.id.viewHead;
            RelativeLayout viewHead = ViewBindings.findChildViewById(rootView, id);
            if (viewHead == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout; any other root type throws
            // a ClassCastException even when every child was found.
            return new FragmentKeepAccountsBinding((RelativeLayout) rootView, btnSave, clStore, clTopView, clWikiCard,
                    etMoney, etRemark, ivDeleteGood, ivGood, ivShoppingBag, linAll, linTags, llMoney, rbLocal,
                    rbOnline, rgBuyWay, transView, tvBrandHint, tvBrandName, tvBrandType, tvBuyHint, tvGoodName,
                    tvGoodsHint, tvGoodsName, tvRelatedGood, tvRelatedGoodHint, tvRemarkHint, tvShopHint, tvShopName,
                    tvTitle, tvTypeHint, vDivider, vhIvBack, viewHead);
        }
        // getResourceName turns the numeric id into its package:type/entry form. If btn_save is
        // absent, for example, the message ends in id/btn_save, and none of the later ids are
        // tried.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown, not returned as null, so callers of bind and inflate never have
        // to check the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
