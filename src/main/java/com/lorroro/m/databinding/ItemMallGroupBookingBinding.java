/*
 * Binds item_mall_group_booking, a FrameLayout root with fourteen child views covering images,
 * price texts, a sold-out marker and a cancel-collect control. The inflate overloads create the
 * tree and call bind. bind fetches every child by id and constructs the binding only when all of
 * them exist; otherwise it throws, naming the first absent id. Fields are final and set once in
 * the constructor.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemMallGroupBookingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RelativeLayout cancelCollect;

    @NonNull
    public final TextView cancelCollectText;

    @NonNull
    public final FrameLayout bg;

    @NonNull
    public final HhzImageView activity;

    @NonNull
    public final HhzImageView bgImage;

    @NonNull
    public final ImageView sellOut;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final RelativeLayout base;

    /**
     * item is looked up under rl_item but typed as FrameLayout, so the view with that id must be a
     * FrameLayout or a subclass.
     */
    @NonNull
    public final FrameLayout item;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView oriPrice;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView reminder;

    @NonNull
    public final TextView tag;

    /**
     * The constructor only stores references; it is private so instances come from bind, which has
     * already rejected every null lookup before calling it.
     */
    private ItemMallGroupBookingBinding(@NonNull FrameLayout rootView,
            @NonNull RelativeLayout cancelCollect, @NonNull TextView cancelCollectText,
            @NonNull FrameLayout bg, @NonNull HhzImageView activity, @NonNull HhzImageView bgImage,
            @NonNull ImageView sellOut, @NonNull LinearLayout priceLayout,
            @NonNull RelativeLayout base, @NonNull FrameLayout item, @NonNull TextView name,
            @NonNull TextView oriPrice, @NonNull TextView price, @NonNull TextView reminder,
            @NonNull TextView tag) {
        this.root = rootView;
        this.cancelCollect = cancelCollect;
        this.cancelCollectText = cancelCollectText;
        this.bg = bg;
        this.activity = activity;
        this.bgImage = bgImage;
        this.sellOut = sellOut;
        this.priceLayout = priceLayout;
        this.base = base;
        this.item = item;
        this.name = name;
        this.oriPrice = oriPrice;
        this.price = price;
        this.reminder = reminder;
        this.tag = tag;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMallGroupBookingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallGroupBookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // root here is the freshly inflated view; parent only supplies layout params unless
        // attachToParent is true, in which case parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_mall_group_booking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallGroupBookingBinding bind(@NonNull View rootView) {
        // Fails with the name of the first required view that is missing.
        String missingId;
        // Lookups run in the order of the fields; the first null one records its id name and
        // breaks to the throw, so later ids are not checked. For example, a layout missing both
        // tv_reminder and tv_tag reports only tvReminder.
        missingId: {
            // findViewById searches the root and its descendants and returns the first match, so
            // with duplicate ids the first view in tree order is bound.
            RelativeLayout cancelCollect = rootView.findViewById(R.id.cancel_collect_rl);
            if (cancelCollect == null) {
                missingId = "cancelCollectRl";
                break missingId;
            }

            TextView cancelCollectText = rootView.findViewById(R.id.cancel_collect_tv);
            if (cancelCollectText == null) {
                missingId = "cancelCollectTv";
                break missingId;
            }

            FrameLayout bg = rootView.findViewById(R.id.fl_bg);
            if (bg == null) {
                missingId = "flBg";
                break missingId;
            }

            HhzImageView activity = rootView.findViewById(R.id.iv_activity);
            if (activity == null) {
                missingId = "ivActivity";
                break missingId;
            }

            HhzImageView bgImage = rootView.findViewById(R.id.iv_bg);
            if (bgImage == null) {
                missingId = "ivBg";
                break missingId;
            }

            // sellOut is a plain ImageView, unlike the HhzImageView fields, so any ImageView under
            // iv_sell_out satisfies the assignment.
            ImageView sellOut = rootView.findViewById(R.id.iv_sell_out);
            if (sellOut == null) {
                missingId = "ivSellOut";
                break missingId;
            }

            LinearLayout priceLayout = rootView.findViewById(R.id.ll_price);
            if (priceLayout == null) {
                missingId = "llPrice";
                break missingId;
            }

            RelativeLayout base = rootView.findViewById(R.id.rl_base);
            if (base == null) {
                missingId = "rlBase";
                break missingId;
            }

            // The view under rl_item is assigned to a FrameLayout variable, so it must be a
            // FrameLayout or a subclass or this line throws ClassCastException.
            FrameLayout item = rootView.findViewById(R.id.rl_item);
            if (item == null) {
                missingId = "rlItem";
                break missingId;
            }

            TextView name = rootView.findViewById(R.id.tv_name);
            if (name == null) {
                missingId = "tvName";
                break missingId;
            }

            TextView oriPrice = rootView.findViewById(R.id.tv_ori_price);
            if (oriPrice == null) {
                missingId = "tvOriPrice";
                break missingId;
            }

            TextView price = rootView.findViewById(R.id.tv_price);
            if (price == null) {
                missingId = "tvPrice";
                break missingId;
            }

            TextView reminder = rootView.findViewById(R.id.tv_reminder);
            if (reminder == null) {
                missingId = "tvReminder";
                break missingId;
            }

            TextView tag = rootView.findViewById(R.id.tv_tag);
            if (tag == null) {
                missingId = "tvTag";
                break missingId;
            }

            // The root cast to FrameLayout fails with ClassCastException if the layout's root
            // element is of another type.
            return new ItemMallGroupBookingBinding((FrameLayout) rootView, cancelCollect,
                    cancelCollectText, bg, activity, bgImage, sellOut, priceLayout, base, item, name,
                    oriPrice, price, reminder, tag);
        }
        // A missing view is reported as a NullPointerException carrying the camel-case id name
        // rather than the field name, for example cancelCollectRl for cancelCollect.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
