/*
 * Binds the item_shopcat_invalid_product layout, whose root is a SwipeLayout, to typed fields. The
 * fields are a RelativeLayout, an HhzImageView, a LinearLayout, a nested SwipeLayout and four
 * TextViews. The inflate overloads produce the tree and pass it to bind. bind resolves the eight
 * children one after another, in field order, and the first miss ends the search with a
 * NullPointerException naming that field. Only bind calls the private constructor, so an instance
 * always holds all nine views, root included.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemShopcatInvalidProductBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout goodsData;
    @NonNull
    public final HhzImageView goodsImage;
    @NonNull
    public final TextView goodsName;
    @NonNull
    public final TextView goodsSize;
    @NonNull
    public final LinearLayout linShopcatProduct;
    /**
     * Kept private and exposed only through getRoot; it is the view that was passed to bind.
     */
    @NonNull
    private final SwipeLayout rootView;
    /**
     * This is resolved by ID like the other children. Because findViewById also checks the view it
     * is called on, it can be the root itself if the root carries the swlArticleOrDraft ID.
     */
    @NonNull
    public final SwipeLayout swlArticleOrDraft;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvInvalid;

    private ItemShopcatInvalidProductBinding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout goodsData, @NonNull HhzImageView goodsImage, @NonNull TextView goodsName, @NonNull TextView goodsSize, @NonNull LinearLayout linShopcatProduct, @NonNull SwipeLayout swlArticleOrDraft, @NonNull TextView tvCollect, @NonNull TextView tvInvalid) {
        this.rootView = rootView;
        this.goodsData = goodsData;
        this.goodsImage = goodsImage;
        this.goodsName = goodsName;
        this.goodsSize = goodsSize;
        this.linShopcatProduct = linShopcatProduct;
        this.swlArticleOrDraft = swlArticleOrDraft;
        this.tvCollect = tvCollect;
        this.tvInvalid = tvInvalid;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SwipeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemShopcatInvalidProductBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemShopcatInvalidProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup lets the root's layout attributes become LayoutParams of the parent's
        // type; attaching is deferred to the explicit check below.
        View root = layoutInflater.inflate(R.layout.item_shopcat_invalid_product, viewGroup, false);
        // attachToParent true requires a non-null viewGroup, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopcatInvalidProductBinding bind(@NonNull View view) {
        String missingId;
        // The chain checks goods_data first and tv_invalid last. For example, if the first five
        // are found but swlArticleOrDraft is not, missingId becomes "swlArticleOrDraft" and
        // tv_collect and tv_invalid are never looked up.
        RelativeLayout goodsData = (RelativeLayout) view.findViewById(R.id.goods_data);
        if (goodsData != null) {
            HhzImageView goodsImage = (HhzImageView) view.findViewById(R.id.goods_image);
            if (goodsImage != null) {
                TextView goodsName = (TextView) view.findViewById(R.id.goods_name);
                if (goodsName != null) {
                    TextView goodsSize = (TextView) view.findViewById(R.id.goods_size);
                    if (goodsSize != null) {
                        // Here lin_shopcat_product must be a LinearLayout. In other layouts the
                        // same ID can be bound as a different type, so the cast follows this
                        // layout alone.
                        LinearLayout linShopcatProduct = (LinearLayout) view.findViewById(R.id.lin_shopcat_product);
                        if (linShopcatProduct != null) {
                            SwipeLayout swlArticleOrDraft = (SwipeLayout) view.findViewById(R.id.swlArticleOrDraft);
                            if (swlArticleOrDraft != null) {
                                TextView tvCollect = (TextView) view.findViewById(R.id.tv_collect);
                                if (tvCollect != null) {
                                    // This is the eighth and final lookup; success here means
                                    // every child is present.
                                    TextView tvInvalid = (TextView) view.findViewById(R.id.tv_invalid);
                                    if (tvInvalid != null) {
                                        // The root must be a SwipeLayout, or the cast throws
                                        // ClassCastException after all eight lookups have
                                        // succeeded.
                                        return new ItemShopcatInvalidProductBinding((SwipeLayout) view, goodsData, goodsImage, goodsName, goodsSize, linShopcatProduct, swlArticleOrDraft, tvCollect, tvInvalid);
                                    }
                                    missingId = "tvInvalid";
                                } else {
                                    missingId = "tvCollect";
                                }
                            } else {
                                missingId = "swlArticleOrDraft";
                            }
                        } else {
                            missingId = "linShopcatProduct";
                        }
                    } else {
                        missingId = "goodsSize";
                    }
                } else {
                    missingId = "goodsName";
                }
            } else {
                missingId = "goodsImage";
            }
        } else {
            missingId = "goodsData";
        }
        // This is the single failure exit; the message carries the field name from missingId, such
        // as "goodsSize", rather than the layout ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
