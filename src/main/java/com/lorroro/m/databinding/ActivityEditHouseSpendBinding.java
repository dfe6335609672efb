/*
 * Holds typed references to the views of the activity_edit_house_spend layout. Either inflate
 * overload builds the view tree and passes it to bind, which finds nine views under the root by ID
 * and stores them in final fields. bind either returns an instance with every field set or throws,
 * so a caller never gets a half-filled binding. The root must itself be a RelativeLayout because
 * bind casts it. Nothing is cached: each call makes a new instance over whatever views it is
 * given.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.widget.CustomNumberInputBoard;
import com.lorroro.m.R;

public final class ActivityEditHouseSpendBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which returns it as a RelativeLayout rather
     * than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;
    
    /**
     * Field names differ from the resource IDs, so this one is found through
     * R.id.customInputNumberBoard, and error messages from bind show the ID name, not the field
     * name.
     */
    @NonNull
    public final CustomNumberInputBoard numberBoard;
    
    @NonNull
    public final ImageView backIcon;
    
    @NonNull
    public final LinearLayout spendLayout;
    
    @NonNull
    public final RelativeLayout titleBar;
    
    @NonNull
    public final TextView confirmButton;
    
    @NonNull
    public final TextView spendText;
    
    @NonNull
    public final TextView spendContentText;
    
    @NonNull
    public final TextView spendTitleText;
    
    @NonNull
    public final View splitLine;

    /**
     * Private so instances come only from bind, which has already checked every argument for null.
     */
    private ActivityEditHouseSpendBinding(@NonNull RelativeLayout rootView, @NonNull CustomNumberInputBoard numberBoard,
            @NonNull ImageView backIcon, @NonNull LinearLayout spendLayout,
            @NonNull RelativeLayout titleBar, @NonNull TextView confirmButton, @NonNull TextView spendText,
            @NonNull TextView spendContentText, @NonNull TextView spendTitleText, @NonNull View splitLine) {
        this.rootView = rootView;
        this.numberBoard = numberBoard;
        this.backIcon = backIcon;
        this.spendLayout = spendLayout;
        this.titleBar = titleBar;
        this.confirmButton = confirmButton;
        this.spendText = spendText;
        this.spendContentText = spendContentText;
        this.spendTitleText = spendTitleText;
        this.splitLine = splitLine;
    }

    /**
     * Returns the exact view bind was called with.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are not resolved against any
     * container and the root is left unattached.
     */
    @NonNull
    public static ActivityEditHouseSpendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditHouseSpendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. A non-null parent only supplies layout params
        // here, and attaching, if asked for, is done by the explicit addView below.
        View root = inflater.inflate(R.layout.activity_edit_house_spend, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws even though the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityEditHouseSpendBinding bind(@NonNull View rootView) {
        // Each lookup records the view name that is reported if the view is missing.
        int id;
        String missingId;
        // The labeled block lets any failed lookup jump straight to the throw, carrying the name
        // set just before it. Lookups run in field order, so if customInputNumberBoard is present
        // but ivBack is not, the message ends in ivBack and no later lookup runs.
        missingId: {
            id = R.id.customInputNumberBoard;
            missingId = "customInputNumberBoard";
            CustomNumberInputBoard numberBoard = rootView.findViewById(id);
            if (numberBoard == null) {
                break missingId;
            }

            id = R.id.ivBack;
            missingId = "ivBack";
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.llSpend;
            missingId = "llSpend";
            LinearLayout spendLayout = rootView.findViewById(id);
            if (spendLayout == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            missingId = "rlTitleBar";
            RelativeLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            missingId = "tvConfirm";
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.tvSpend;
            missingId = "tvSpend";
            TextView spendText = rootView.findViewById(id);
            if (spendText == null) {
                break missingId;
            }

            id = R.id.tvSpendContent;
            missingId = "tvSpendContent";
            TextView spendContentText = rootView.findViewById(id);
            if (spendContentText == null) {
                break missingId;
            }

            id = R.id.tvSpendTitle;
            missingId = "tvSpendTitle";
            TextView spendTitleText = rootView.findViewById(id);
            if (spendTitleText == null) {
                break missingId;
            }

            id = R.id.viewSplitLine;
            missingId = "viewSplitLine";
            View splitLine = rootView.findViewById(id);
            if (splitLine == null) {
                break missingId;
            }

            // The cast needs the root to be a RelativeLayout. Any other root type fails here with
            // ClassCastException even when all nine views exist.
            return new ActivityEditHouseSpendBinding((RelativeLayout) rootView, numberBoard, backIcon,
                    spendLayout, titleBar, confirmButton, spendText, spendContentText, spendTitleText,
                    splitLine);
        }
        // Reached only through a break, so missingId always holds a name assigned inside the
        // block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
