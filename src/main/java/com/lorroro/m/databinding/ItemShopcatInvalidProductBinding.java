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

/**
 * Holder for item_shopcat_invalid_product. The root is a SwipeLayout, and a second SwipeLayout,
 * swlArticleOrDraft, is bound separately from it.
 */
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
     * This is the root of the inflated item. getRoot returns it, not swlArticleOrDraft.
     */
    @NonNull
    private final SwipeLayout rootView;
    @NonNull
    public final SwipeLayout swlArticleOrDraft;
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvInvalid;

    private ItemShopcatInvalidProductBinding(@NonNull SwipeLayout swipeLayout, @NonNull RelativeLayout relativeLayout, @NonNull HhzImageView hhzImageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout, @NonNull SwipeLayout swipeLayout2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = swipeLayout;
        this.goodsData = relativeLayout;
        this.goodsImage = hhzImageView;
        this.goodsName = textView;
        this.goodsSize = textView2;
        this.linShopcatProduct = linearLayout;
        this.swlArticleOrDraft = swipeLayout2;
        this.tvCollect = textView3;
        this.tvInvalid = textView4;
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
    public static ItemShopcatInvalidProductBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the inflated SwipeLayout is what bind receives.
        View inflate = layoutInflater.inflate(R.layout.item_shopcat_invalid_product, viewGroup, false);
        // Passing true needs a non-null parent, otherwise addView throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemShopcatInvalidProductBinding bind(@NonNull View view) {
        String str;
        // Eight lookups run in field order, and the first missing one decides the message.
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.goods_data);
        if (relativeLayout != null) {
            HhzImageView hhzImageView = (HhzImageView) view.findViewById(R.id.goods_image);
            if (hhzImageView != null) {
                TextView textView = (TextView) view.findViewById(R.id.goods_name);
                if (textView != null) {
                    TextView textView2 = (TextView) view.findViewById(R.id.goods_size);
                    if (textView2 != null) {
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.lin_shopcat_product);
                        if (linearLayout != null) {
                            // findViewById also matches the view it is called on. If the root
                            // carries this ID, swlArticleOrDraft and rootView are the same object.
                            SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(R.id.swlArticleOrDraft);
                            if (swipeLayout != null) {
                                TextView textView3 = (TextView) view.findViewById(R.id.tv_collect);
                                if (textView3 != null) {
                                    TextView textView4 = (TextView) view.findViewById(R.id.tv_invalid);
                                    if (textView4 != null) {
                                        // The root cast runs only after every child is found. A
                                        // root that is not a SwipeLayout throws ClassCastException
                                        // here.
                                        return new ItemShopcatInvalidProductBinding((SwipeLayout) view, relativeLayout, hhzImageView, textView, textView2, linearLayout, swipeLayout, textView3, textView4);
                                    }
                                    str = "tvInvalid";
                                } else {
                                    str = "tvCollect";
                                }
                            } else {
                                str = "swlArticleOrDraft";
                            }
                        } else {
                            str = "linShopcatProduct";
                        }
                    } else {
                        str = "goodsSize";
                    }
                } else {
                    str = "goodsName";
                }
            } else {
                str = "goodsImage";
            }
        } else {
            str = "goodsData";
        }
        // For example, a layout lacking both tv_collect and tv_invalid reports only "tvCollect".
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
