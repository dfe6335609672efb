/*
 * Gives typed, final references to the fourteen id-bearing views of R.layout.activity_guide plus
 * its RelativeLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind
 * resolves each id in a fixed order and calls the private constructor only once every view is
 * found, so a built instance never holds a null field. The first absent id aborts with a
 * NullPointerException naming that id. The instance keeps no other state and does no work after
 * construction.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolia.commonui.widget.UserGuideView;
import com.lorroro.m.R;

/**
 * Holds the views of activity_guide, the user-guide overlay (guide picture, search hint, permission and notice dialogs).
 */
public final class ActivityGuideBinding implements ViewBinding {
    /**
     * The inflated layout's top view, kept private so callers reach it only through getRoot; bind
     * casts the passed view to RelativeLayout, so a layout whose top element is another type fails
     * there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A RelativeLayout found among the root's descendants, never the root view itself, because the
     * id search in bind does not match rootView.
     */
    @NonNull
    public final RelativeLayout guideRoot;

    @NonNull
    public final LinearLayout guideContent;

    /**
     * Typed as UserGuideView; the lookup's generic result is assigned to this type, so a view with
     * this id but of another class throws ClassCastException inside bind.
     */
    @NonNull
    public final UserGuideView guideView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final LinearLayout permissionLayout;

    @NonNull
    public final TextView tvPermissionTitle;

    @NonNull
    public final TextView tvPermissionTips;

    @NonNull
    public final LinearLayout llGuideDialog;

    @NonNull
    public final ImageView ivGuideDialogIcon;

    @NonNull
    public final TextView tvGuideDialogTitle;

    @NonNull
    public final TextView tvGuideDialogContent;

    @NonNull
    public final TextView tvGuideDialogConfirm;

    @NonNull
    public final ImageView guideDialogClose;

    private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout guideRoot, @NonNull LinearLayout guideContent, @NonNull UserGuideView guideView, @NonNull EditText etSearch, @NonNull TextView tvSearch, @NonNull LinearLayout permissionLayout, @NonNull TextView tvPermissionTitle, @NonNull TextView tvPermissionTips, @NonNull LinearLayout llGuideDialog, @NonNull ImageView ivGuideDialogIcon, @NonNull TextView tvGuideDialogTitle, @NonNull TextView tvGuideDialogContent, @NonNull TextView tvGuideDialogConfirm, @NonNull ImageView guideDialogClose) {
        this.rootView = rootView;
        this.guideRoot = guideRoot;
        this.guideContent = guideContent;
        this.guideView = guideView;
        this.etSearch = etSearch;
        this.tvSearch = tvSearch;
        this.permissionLayout = permissionLayout;
        this.tvPermissionTitle = tvPermissionTitle;
        this.tvPermissionTips = tvPermissionTips;
        this.llGuideDialog = llGuideDialog;
        this.ivGuideDialogIcon = ivGuideDialogIcon;
        this.tvGuideDialogTitle = tvGuideDialogTitle;
        this.tvGuideDialogContent = tvGuideDialogContent;
        this.tvGuideDialogConfirm = tvGuideDialogConfirm;
        this.guideDialogClose = guideDialogClose;
    }

    /**
     * Returns the same RelativeLayout that bind received, which is the view to display or add to a
     * container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument overload with a null parent and attachToParent false;
     * without a parent the inflater builds no LayoutParams from the root element's layout
     * attributes.
     */
    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned View is the layout's own root,
        // not the parent; passing parent still lets the inflater create LayoutParams that fit that
        // parent type.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads finish here, so inflation and binding share one lookup path.
        return bind(root);
    }

    @NonNull
    public static ActivityGuideBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step; when the block is left early it still names
        // the view that was not found, which the error message below reports.
        int id;
        // Labeled block: each failed lookup breaks out to the throw after it, while success
        // returns from inside, so the code after the block runs only when a view is missing.
        missingId: {
            id = R.id.guideRoot;
            // ViewBindings.findChildViewById searches the root's children and their subtrees,
            // returning null when none has this id or when rootView is not a ViewGroup.
            RelativeLayout guideRoot = ViewBindings.findChildViewById(rootView, id);
            if (guideRoot == null) {
                break missingId;
            }

            // Lookups run in field order, so with both guideContent and guideView absent the error
            // names guideContent; only the first gap is reported per call.
            id = R.id.guideContent;
            LinearLayout guideContent = ViewBindings.findChildViewById(rootView, id);
            if (guideContent == null) {
                break missingId;
            }

            id = R.id.guideView;
            UserGuideView guideView = ViewBindings.findChildViewById(rootView, id);
            if (guideView == null) {
                break missingId;
            }

            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.permissionLayout;
            LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (permissionLayout == null) {
                break missingId;
            }

            id = R.id.tvPermissionTitle;
            TextView tvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTitle == null) {
                break missingId;
            }

            id = R.id.tvPermissionTips;
            TextView tvPermissionTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTips == null) {
                break missingId;
            }

            id = R.id.llGuideDialog;
            LinearLayout llGuideDialog = ViewBindings.findChildViewById(rootView, id);
            if (llGuideDialog == null) {
                break missingId;
            }

            id = R.id.ivGuideDialogIcon;
            ImageView ivGuideDialogIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideDialogIcon == null) {
                break missingId;
            }

            id = R.id.tvGuideDialogTitle;
            TextView tvGuideDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideDialogTitle == null) {
                break missingId;
            }

            id = R.id.tvGuideDialogContent;
            TextView tvGuideDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideDialogContent == null) {
                break missingId;
            }

            id = R.id.tvGuideDialogConfirm;
            TextView tvGuideDialogConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideDialogConfirm == null) {
                break missingId;
            }

            id = R.id.guideDialogClose;
            ImageView guideDialogClose = ViewBindings.findChildViewById(rootView, id);
            if (guideDialogClose == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast of rootView happens last,
            // so a missing child is reported before a wrong root type.
            return new ActivityGuideBinding((RelativeLayout) rootView, guideRoot, guideContent, guideView, etSearch, tvSearch, permissionLayout, tvPermissionTitle, tvPermissionTips, llGuideDialog, ivGuideDialogIcon, tvGuideDialogTitle, tvGuideDialogContent, tvGuideDialogConfirm, guideDialogClose);
        }
        // getResourceName gives the full name in package:type/entry form; for example, if
        // guideView is the first missing view the message ends in <package>:id/guideView.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, and no partial binding is returned; the views already found stay in the tree
        // untouched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
