/*
 * Binds the store home header item layout to typed view references. inflate builds the tree from
 * item_store_home_head_layout and then calls bind, which looks up twenty-one child views by id in
 * a fixed order and passes them, together with the root, to the private constructor. The first
 * lookup that returns null ends the chain, and the method throws NullPointerException naming that
 * view, so a binding object exists only when every view was found. All references are final and
 * set once, so callers read the fields directly instead of repeating findViewById.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot(). Instances
 * come only from bind (directly or through inflate) because the constructor is private.
 */
public final class ItemStoreHomeHeadLayoutBinding implements ViewBinding {
    /**
     * Holds the root view that bind received, cast to ConstraintLayout. If the layout root is any
     * other class, the cast in bind throws ClassCastException, and it does so only after all
     * twenty-one lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Every public field is non-null once construction ends, because bind calls the constructor
     * only after each lookup returned a view. Code that reads these fields needs no null checks.
     */
    @NonNull
    public final ConstraintLayout clMoreMedia;
    /**
     * Found through R.id.clParent like any other child. findViewById also tests the root itself,
     * so this refers to the same object as rootLayout only if the root carries that id.
     */
    @NonNull
    public final ConstraintLayout clParent;
    @NonNull
    public final ConstraintLayout clStoreInfo;

    /**
     * Typed as plain View, so bind accepts a view of any class under this id. The more specific
     * fields below throw ClassCastException in bind if their view has a different class.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View divider1;
    /**
     * Flow is a ConstraintLayout helper, so it must sit inside a ConstraintLayout to lay anything
     * out. The binding keeps only the helper and does not keep the views it arranges.
     */
    @NonNull
    public final Flow flowStoreTag;
    @NonNull
    public final HhzImageView hivStoreCover;

    @NonNull
    public final AppCompatImageView ivDistance;
    @NonNull
    public final AppCompatImageView ivMorePic;
    @NonNull
    public final AppCompatImageView ivMoreStore;
    @NonNull
    public final AppCompatImageView ivMoreVideo;
    @NonNull
    public final AppCompatImageView ivStoreType;

    @NonNull
    public final LinearLayout llMoreStore;
    @NonNull
    public final LinearLayout llStoreDistance;

    @NonNull
    public final AppCompatTextView tvDistance;
    /**
     * Declared as TextView rather than AppCompatTextView, unlike the other text fields. bind
     * therefore accepts any TextView subclass under this id.
     */
    @NonNull
    public final TextView tvPicNum;

    @NonNull
    public final AppCompatTextView tvStoreDesc;
    @NonNull
    public final AppCompatTextView tvStoreLocation;
    @NonNull
    public final AppCompatTextView tvStoreMoreDesc;
    /// 营业时间
    @NonNull
    public final AppCompatTextView tvStoreOpenTime;
    @NonNull
    public final AppCompatTextView tvStoreTitle;

    /**
     * Takes the root first and then each child in the same order bind looks them up. It only
     * stores references and does no checks of its own, since bind has already checked every
     * argument.
     */
    private ItemStoreHomeHeadLayoutBinding(
            @NonNull ConstraintLayout rootViewId,
            @NonNull ConstraintLayout clMoreMedia,
            @NonNull ConstraintLayout clParent,
            @NonNull ConstraintLayout clStoreInfo,

            @NonNull View divider,
            @NonNull View divider1,
            @NonNull Flow flowStoreTag,
            @NonNull HhzImageView hivStoreCover,

            @NonNull AppCompatImageView ivDistance,
            @NonNull AppCompatImageView ivMorePic,
            @NonNull AppCompatImageView ivMoreStore,
            @NonNull AppCompatImageView ivMoreVideo,
            @NonNull AppCompatImageView ivStoreType,
            @NonNull LinearLayout llMoreStore,
            @NonNull LinearLayout llStoreDistance,
            @NonNull AppCompatTextView tvDistance,
            @NonNull TextView tvPicNum,
            @NonNull AppCompatTextView tvStoreDesc,
            @NonNull AppCompatTextView tvStoreLocation,
            @NonNull AppCompatTextView tvStoreMoreDesc,
            @NonNull AppCompatTextView tvStoreOpenTime,
            @NonNull AppCompatTextView tvStoreTitle
    ) {
        this.rootLayout = rootViewId;
        this.clMoreMedia = clMoreMedia;
        this.clParent = clParent;
        this.clStoreInfo = clStoreInfo;

        this.divider = divider;
        this.divider1 = divider1;
        this.flowStoreTag = flowStoreTag;
        this.hivStoreCover = hivStoreCover;

        this.ivDistance = ivDistance;
        this.ivMorePic = ivMorePic;
        this.ivMoreStore = ivMoreStore;
        this.ivMoreVideo = ivMoreVideo;
        this.ivStoreType = ivStoreType;
        this.llMoreStore = llMoreStore;
        this.llStoreDistance = llStoreDistance;
        this.tvDistance = tvDistance;
        this.tvPicNum = tvPicNum;

        this.tvStoreDesc = tvStoreDesc;
        this.tvStoreLocation = tvStoreLocation;
        this.tvStoreMoreDesc = tvStoreMoreDesc;
        this.tvStoreOpenTime = tvStoreOpenTime;
        this.tvStoreTitle = tvStoreTitle;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Passes a null parent, so LayoutInflater has no container from which to generate
     * LayoutParams. The root's layout_ attributes then apply only once a container later adds the
     * view with its own params.
     */
    @NonNull
    public static ItemStoreHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise parent.addView throws
     * NullPointerException. When it is false, parent may be null or non-null and only shapes the
     * root's LayoutParams.
     */
    @NonNull
    public static ItemStoreHomeHeadLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching. With true, LayoutInflater
        // would return parent instead of the layout root, and bind would then search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.item_store_home_head_layout, parent, false);
        // Attaches by hand after inflation, so parent receives the root with the LayoutParams
        // generated from it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a required view is missing, the exception is thrown
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Can also be called directly on a view tree that was inflated elsewhere. Lookups cover
     * itemLayout itself and all of its descendants.
     */
    @NonNull
    public static ItemStoreHomeHeadLayoutBinding bind(@NonNull View itemLayout) {
        // Before each findViewById, missingId is set to the name of the view about to be looked
        // up. A null result skips every inner block and falls through to the throw, which then
        // reports that name.
        String missingId;
        // Example: if clMoreMedia is found but clParent returns null, missingId is still
        // "clParent" when control reaches the throw. The message then reads "Missing required view
        // with ID: clParent", and no later view is looked up.
        missingId = "clMoreMedia";
        // findViewById returns the first match in its traversal. If two views in the tree share an
        // id, the field gets whichever one is found first.
        ConstraintLayout clMoreMedia = itemLayout.findViewById(R.id.clMoreMedia);
        if (clMoreMedia != null) {
            missingId = "clParent";
            ConstraintLayout clParent = itemLayout.findViewById(R.id.clParent);
            if (clParent != null) {
                missingId = "clStoreInfo";
                ConstraintLayout clStoreInfo = itemLayout.findViewById(R.id.clStoreInfo);
                if (clStoreInfo != null) {
                    missingId = "divider";
                    // This is the only lookup that uses an id from com.lorroro.base.R instead of this
                    // module's R. Changing that id in the base module breaks this bind.
                    View divider = itemLayout.findViewById(com.lorroro.base.R.id.divider);
                    if (divider != null) {
                        missingId = "divider1";
                        View divider1 = itemLayout.findViewById(R.id.divider1);
                        if (divider1 != null) {
                            missingId = "flowStoreTag";
                            Flow flowStoreTag = itemLayout.findViewById(R.id.flowStoreTag);
                            if (flowStoreTag != null) {
                                missingId = "hivStoreCover";
                                // The declared type acts as an implicit cast. If the view under
                                // this id is not an HhzImageView, ClassCastException is thrown
                                // here instead of the NullPointerException at the end.
                                HhzImageView hivStoreCover = itemLayout.findViewById(R.id.hivStoreCover);
                                if (hivStoreCover != null) {
                                    missingId = "ivDistance";
                                    AppCompatImageView ivDistance = itemLayout.findViewById(R.id.ivDistance);
                                    if (ivDistance != null) {
                                        missingId = "ivMorePic";
                                        AppCompatImageView ivMorePic = itemLayout.findViewById(R.id.ivMorePic);
                                        if (ivMorePic != null) {
                                            missingId = "ivMoreStore";
                                            AppCompatImageView ivMoreStore = itemLayout.findViewById(R.id.ivMoreStore);
                                            if (ivMoreStore != null) {
                                                missingId = "ivMoreVideo";
                                                AppCompatImageView ivMoreVideo = itemLayout.findViewById(R.id.ivMoreVideo);
                                                if (ivMoreVideo != null) {
                                                    missingId = "ivStoreType";
                                                    AppCompatImageView ivStoreType = itemLayout.findViewById(R.id.ivStoreType);
                                                    if (ivStoreType != null) {
                                                        missingId = "llMoreStore";
                                                        LinearLayout llMoreStore = itemLayout.findViewById(R.id.llMoreStore);
                                                        if (llMoreStore != null) {
                                                            missingId = "llStoreDistance";
                                                            LinearLayout llStoreDistance = itemLayout.findViewById(R.id.llStoreDistance);
                                                            if (llStoreDistance != null) {
                                                                missingId = "tvDistance";
                                                                AppCompatTextView tvDistance = itemLayout.findViewById(R.id.tvDistance);
                                                                if (tvDistance != null) {
                                                                    missingId = "tvPicNum";
                                                                    // Assigning to TextView accepts an AppCompatTextView
                                                                    // as well, so this lookup is looser than the
                                                                    // tvStore… lookups around it.
                                                                    TextView tvPicNum = itemLayout.findViewById(R.id.tvPicNum);
                                                                    if (tvPicNum != null) {
                                                                        missingId = "tvStoreDesc";
                                                                        AppCompatTextView tvStoreDesc = itemLayout.findViewById(R.id.tvStoreDesc);
                                                                        if (tvStoreDesc != null) {
                                                                            missingId = "tvStoreLocation";
                                                                            AppCompatTextView tvStoreLocation = itemLayout.findViewById(R.id.tvStoreLocation);
                                                                            if (tvStoreLocation != null) {
                                                                                missingId = "tvStoreMoreDesc";
                                                                                AppCompatTextView tvStoreMoreDesc = itemLayout.findViewById(R.id.tvStoreMoreDesc);
                                                                                if (tvStoreMoreDesc != null) {
                                                                                    missingId = "tvStoreOpenTime";
                                                                                    AppCompatTextView tvStoreOpenTime = itemLayout.findViewById(R.id.tvStoreOpenTime);
                                                                                    if (tvStoreOpenTime != null) {
                                                                                        missingId = "tvStoreTitle";
                                                                                        // This is the last lookup; the constructor below
                                                                                        // runs only after it succeeds.
                                                                                        AppCompatTextView tvStoreTitle = itemLayout.findViewById(R.id.tvStoreTitle);
                                                                                        if (tvStoreTitle != null) {
                                                                                            // The root is cast only at this point. A layout
                                                                                            // whose root is not a ConstraintLayout still goes
                                                                                            // through every lookup and then fails here with
                                                                                            // ClassCastException.
                                                                                            return new ItemStoreHomeHeadLayoutBinding((ConstraintLayout) itemLayout,
                                                                                                    clMoreMedia,
                                                                                                    clParent,
                                                                                                    clStoreInfo,

                                                                                                    divider,
                                                                                                    divider1,
                                                                                                    flowStoreTag,
                                                                                                    hivStoreCover,

                                                                                                    ivDistance,
                                                                                                    ivMorePic,
                                                                                                    ivMoreStore,
                                                                                                    ivMoreVideo,
                                                                                                    ivStoreType,
                                                                                                    llMoreStore,
                                                                                                    llStoreDistance,
                                                                                                    tvDistance,
                                                                                                    tvPicNum,

                                                                                                    tvStoreDesc,
                                                                                                    tvStoreLocation,
                                                                                                    tvStoreMoreDesc,
                                                                                                    tvStoreOpenTime,

                                                                                                    tvStoreTitle);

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
        }

        // Reached only by falling out of the nesting after a null lookup, because each successful
        // path has already returned. missingId therefore names the single view that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
