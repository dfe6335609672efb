/*
 * Turns the adapter_mall_team_goods layout into an object with typed view fields: an image, a
 * container, an item layout and four text views under a RelativeLayout root. inflate creates the
 * tree, optionally attaches it, then calls bind. bind fetches the seven views in order and builds
 * the object only when all are found; otherwise it throws with the name of the first absent view.
 * One ID comes from another module's R class, so this layout depends on that module's resources.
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

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Every view reference is final and non-null once the constructor has run, so callers may use them
 * without null checks.
 */
public final class AdapterMallTeamGoodsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HhzImageView ivIcon;

    @NonNull
    public final LinearLayout llIcon;

    @NonNull
    public final RelativeLayout rlItem;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvJoin;

    @NonNull
    public final TextView tvOriPrice;

    @NonNull
    public final TextView tvPrice;

    /**
     * Only bind calls this, after it has confirmed all seven views exist.
     */
    private AdapterMallTeamGoodsBinding(@NonNull RelativeLayout rootView, @NonNull HhzImageView ivIcon,
            @NonNull LinearLayout llIcon, @NonNull RelativeLayout rlItem, @NonNull TextView tvDesc,
            @NonNull TextView tvJoin, @NonNull TextView tvOriPrice, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llIcon = llIcon;
        this.rlItem = rlItem;
        this.tvDesc = tvDesc;
        this.tvJoin = tvJoin;
        this.tvOriPrice = tvOriPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallTeamGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallTeamGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, so the returned root is the layout's own top view
        // rather than the parent; bind relies on that when it casts the root.
        View root = inflater.inflate(R.layout.adapter_mall_team_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallTeamGoodsBinding bind(@NonNull View rootView) {
        // Name of the view that is looked up; reported if it is missing.
        String name;
        missingId: {
            name = "ivIcon";
            HhzImageView ivIcon = (HhzImageView) rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            name = "llIcon";
            LinearLayout llIcon = (LinearLayout) rootView.findViewById(R.id.ll_icon);
            if (llIcon == null) {
                break missingId;
            }

            name = "rlItem";
            // rlItem is cast to RelativeLayout here, while the web-big binding casts the same
            // R.id.rlItem to LinearLayout; each cast has to match only the layout that class
            // inflates.
            RelativeLayout rlItem = (RelativeLayout) rootView.findViewById(R.id.rlItem);
            if (rlItem == null) {
                break missingId;
            }

            name = "tvDesc";
            TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            name = "tvJoin";
            TextView tvJoin = (TextView) rootView.findViewById(R.id.tv_join);
            if (tvJoin == null) {
                break missingId;
            }

            name = "tvOriPrice";
            TextView tvOriPrice = (TextView) rootView.findViewById(R.id.tv_ori_price);
            if (tvOriPrice == null) {
                break missingId;
            }

            name = "tvPrice";
            // tvPrice uses the ID from com.lorroro.alibc.R instead of this module's R, so the layout
            // must carry that exact ID.
            TextView tvPrice = (TextView) rootView.findViewById(com.lorroro.alibc.R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new AdapterMallTeamGoodsBinding((RelativeLayout) rootView, ivIcon, llIcon, rlItem, tvDesc, tvJoin,
                tvOriPrice, tvPrice);
        }
        // Any break lands here, and name identifies the lookup that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
