/*
 * Holds typed references to the twenty child views of the dialog_sku_filter layout plus its
 * LinearLayout root, so dialog code can read and update them without repeated lookups. The inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each child id in a fixed
 * order, stops at the first lookup that returns null and throws a NullPointerException naming that
 * id. When every view is present, bind passes them all to the private constructor, and getRoot
 * later returns the root it was given.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DialogSkuFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout bottomLayout;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView minusButton;
    @NonNull
    public final ImageView plusButton;
    @NonNull
    public final HhzImageView spuImage;
    @NonNull
    public final LinearLayout chooseNumLayout;
    @NonNull
    public final LinearLayout operateLayout;
    @NonNull
    public final LinearLayout paramsLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout chooseNumContainer;
    @NonNull
    public final TextView addCartView;
    @NonNull
    public final TextView buyView;
    @NonNull
    public final TextView buyPriceView;
    /**
     * Bound to the id tvChoosedSku, and that same spelling is what a missing-view exception
     * reports, not the field name.
     */
    @NonNull
    public final TextView chosenSkuView;
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final TextView limitNumView;
    @NonNull
    public final TextView numView;
    @NonNull
    public final TextView sellPriceView;
    @NonNull
    public final TextView spuTipsView;
    @NonNull
    public final TextView stockView;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so none of the
     * twenty-one fields is null once an instance exists.
     */
    private DialogSkuFilterBinding(
            @NonNull LinearLayout rootLayout, @NonNull FrameLayout bottomLayout,
            @NonNull ImageView closeButton, @NonNull ImageView minusButton,
            @NonNull ImageView plusButton, @NonNull HhzImageView spuImage,
            @NonNull LinearLayout chooseNumLayout, @NonNull LinearLayout operateLayout,
            @NonNull LinearLayout paramsLayout, @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout chooseNumContainer, @NonNull TextView addCartView,
            @NonNull TextView buyView, @NonNull TextView buyPriceView,
            @NonNull TextView chosenSkuView, @NonNull TextView confirmView,
            @NonNull TextView limitNumView, @NonNull TextView numView,
            @NonNull TextView sellPriceView, @NonNull TextView spuTipsView,
            @NonNull TextView stockView
    ) {
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.closeButton = closeButton;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.spuImage = spuImage;
        this.chooseNumLayout = chooseNumLayout;
        this.operateLayout = operateLayout;
        this.paramsLayout = paramsLayout;
        this.progressBar = progressBar;
        this.chooseNumContainer = chooseNumContainer;
        this.addCartView = addCartView;
        this.buyView = buyView;
        this.buyPriceView = buyPriceView;
        this.chosenSkuView = chosenSkuView;
        this.confirmView = confirmView;
        this.limitNumView = limitNumView;
        this.numView = numView;
        this.sellPriceView = sellPriceView;
        this.spuTipsView = spuTipsView;
        this.stockView = stockView;
    }


    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogSkuFilterBinding bind(@NonNull View root) {

        String missingId;
        // The labeled block gives every failed lookup one shared exit. A break jumps straight to
        // the throw after the block, and missingId then holds the name set just before that
        // lookup. Lookups after the failing one are never run.
        missingId:
        {
            // The order of these lookups decides which id is reported when several are absent. For
            // example, if both ivPlus and tvStock are missing, the exception names ivPlus, because
            // the search stops there.
            missingId = "flBottom";
            FrameLayout bottomLayout = root.findViewById(R.id.fl_bottom);
            if (bottomLayout == null) {
                break missingId;
            }

            missingId = "ivClose";
            // ivClose resolves through com.alvolia.commonui.R while the other ids here use
            // com.lorroro.m.R. The view in the layout must carry that exact id for this lookup to
            // find it.
            ImageView closeButton = root.findViewById(com.alvolia.commonui.R.id.ivClose);
            if (closeButton == null) {
                break missingId;
            }

            missingId = "ivMinus";
            ImageView minusButton = root.findViewById(R.id.ivMinus);
            if (minusButton == null) {
                break missingId;
            }

            missingId = "ivPlus";
            ImageView plusButton = root.findViewById(R.id.ivPlus);
            if (plusButton == null) {
                break missingId;
            }

            missingId = "ivSpu";
            // findViewById infers its return type from the variable. If the view carrying this id
            // is not an HhzImageView, this line throws ClassCastException instead of taking the
            // missing-id path.
            HhzImageView spuImage = root.findViewById(R.id.ivSpu);
            if (spuImage == null) {
                break missingId;
            }

            missingId = "llChooseNum";
            LinearLayout chooseNumLayout = root.findViewById(R.id.llChooseNum);
            if (chooseNumLayout == null) {
                break missingId;
            }

            missingId = "llOperate";
            LinearLayout operateLayout = root.findViewById(R.id.llOperate);
            if (operateLayout == null) {
                break missingId;
            }

            missingId = "llParams";
            LinearLayout paramsLayout = root.findViewById(R.id.llParams);
            if (paramsLayout == null) {
                break missingId;
            }

            missingId = "progressBar";
            ProgressBar progressBar = root.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            missingId = "rlChooseNum";
            // Distinct from chooseNumLayout: this is the RelativeLayout with id rlChooseNum, while
            // that field is the LinearLayout with id llChooseNum. Both must be present.
            RelativeLayout chooseNumContainer = root.findViewById(R.id.rlChooseNum);
            if (chooseNumContainer == null) {
                break missingId;
            }

            missingId = "tvAddCart";
            TextView addCartView = root.findViewById(R.id.tvAddCart);
            if (addCartView == null) {
                break missingId;
            }

            missingId = "tvBuy";
            TextView buyView = root.findViewById(R.id.tvBuy);
            if (buyView == null) {
                break missingId;
            }

            missingId = "tvBuyPrice";
            TextView buyPriceView = root.findViewById(R.id.tvBuyPrice);
            if (buyPriceView == null) {
                break missingId;
            }

            missingId = "tvChoosedSku";
            TextView chosenSkuView = root.findViewById(R.id.tvChoosedSku);
            if (chosenSkuView == null) {
                break missingId;
            }

            missingId = "tvConfirm";
            TextView confirmView = root.findViewById(R.id.tvConfirm);
            if (confirmView == null) {
                break missingId;
            }

            missingId = "tvLimitNum";
            TextView limitNumView = root.findViewById(R.id.tvLimitNum);
            if (limitNumView == null) {
                break missingId;
            }

            missingId = "tvNum";
            TextView numView = root.findViewById(R.id.tvNum);
            if (numView == null) {
                break missingId;
            }

            missingId = "tvSellPrice";
            TextView sellPriceView = root.findViewById(R.id.tvSellPrice);
            if (sellPriceView == null) {
                break missingId;
            }

            missingId = "tvSpuTips";
            TextView spuTipsView = root.findViewById(R.id.tvSpuTips);
            if (spuTipsView == null) {
                break missingId;
            }

            missingId = "tvStock";
            TextView stockView = root.findViewById(R.id.tvStock);
            if (stockView == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. Eleven of them
            // are TextViews, so swapping two of those still compiles but leaves fields pointing at
            // the wrong views. The cast requires the root to be a LinearLayout.
            return new DialogSkuFilterBinding((LinearLayout) root,
                    bottomLayout, closeButton, minusButton, plusButton,
                    spuImage, chooseNumLayout, operateLayout,
                    paramsLayout, progressBar, chooseNumContainer,
                    addCartView, buyView, buyPriceView,
                    chosenSkuView, confirmView, limitNumView,
                    numView, sellPriceView, spuTipsView,
                    stockView);
        }
        // Reached only through a break, so the message always names the first id whose lookup
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogSkuFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSkuFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root itself is returned. The parent, if given,
        // supplies layout params, and addView attaches the root separately. A true attachToParent
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_sku_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
