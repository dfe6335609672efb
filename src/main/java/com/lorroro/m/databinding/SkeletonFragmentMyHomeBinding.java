/*
 * Holds typed references to the views of the skeleton_fragment_my_home layout, where each child
 * keeps its layout type (ConstraintLayout, LinearLayout, ShimmerFrameLayout or plain View).
 * inflate builds the layout, takes care of attaching it to a parent and hands the root to bind.
 * Callers may also call bind on their own inflated root. bind resolves twenty-five child ids one
 * by one and throws as soon as one is absent, so an instance exists only when all are present. The
 * fields are final and public, set once by the private constructor, and the root is exposed as a
 * FrameLayout through getRoot.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorroro.m.R;

/**
 * The private constructor means bind is the only way to obtain an instance, and every public field
 * is non-null by the time one exists.
 */
public final class SkeletonFragmentMyHomeBinding implements ViewBinding {
    /**
     * bind casts to FrameLayout before storing it here, so a layout whose root is another type
     * cannot be bound.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout cl01;
    /**
     * Each name with a Bg suffix is filled from the matching id ending in _bg, for example cl01Bg
     * from cl01_bg, as a separate view from its unsuffixed partner.
     */
    @NonNull
    public final ConstraintLayout cl01Bg;
    @NonNull
    public final ConstraintLayout cl02;
    @NonNull
    public final ConstraintLayout cl02Bg;
    /**
     * Typed as LinearLayout even though the name starts with cl. Its type follows the declared
     * type in bind, not the name prefix.
     */
    @NonNull
    public final LinearLayout cl02ll01;
    @NonNull
    public final LinearLayout cl02ll01Bg;
    @NonNull
    public final View cl02view01;
    @NonNull
    public final View cl02view01Bg;
    @NonNull
    public final ConstraintLayout cl03;
    @NonNull
    public final ConstraintLayout cl03Bg;
    @NonNull
    public final View cl03view01;
    @NonNull
    public final View cl03view01Bg;
    @NonNull
    public final View cl03view02;
    @NonNull
    public final View cl03view02Bg;
    /**
     * Also a LinearLayout despite the cl prefix. Changing the layout element to another type would
     * make the cast in bind fail.
     */
    @NonNull
    public final LinearLayout cl04;
    @NonNull
    public final LinearLayout cl04Bg;
    @NonNull
    public final LinearLayout ll01;
    @NonNull
    public final LinearLayout ll01Bg;
    @NonNull
    public final LinearLayout ll02;
    @NonNull
    public final LinearLayout ll02Bg;
    /**
     * Holds the ShimmerFrameLayout under the id shimmer, typed so its methods can be called
     * without casting.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;
    @NonNull
    public final View view01;
    @NonNull
    public final View view01Bg;
    @NonNull
    public final View view02;
    @NonNull
    public final View view02Bg;

    /**
     * Stores references already resolved and null-checked by bind; no validation happens here.
     */
    private SkeletonFragmentMyHomeBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout cl01, @NonNull ConstraintLayout cl01Bg,
            @NonNull ConstraintLayout cl02, @NonNull ConstraintLayout cl02Bg,
            @NonNull LinearLayout cl02ll01, @NonNull LinearLayout cl02ll01Bg,
            @NonNull View cl02view01, @NonNull View cl02view01Bg, @NonNull ConstraintLayout cl03,
            @NonNull ConstraintLayout cl03Bg, @NonNull View cl03view01, @NonNull View cl03view01Bg,
            @NonNull View cl03view02, @NonNull View cl03view02Bg, @NonNull LinearLayout cl04,
            @NonNull LinearLayout cl04Bg, @NonNull LinearLayout ll01,
            @NonNull LinearLayout ll01Bg, @NonNull LinearLayout ll02,
            @NonNull LinearLayout ll02Bg, @NonNull ShimmerFrameLayout shimmer,
            @NonNull View view01, @NonNull View view01Bg, @NonNull View view02,
            @NonNull View view02Bg) {
        this.rootView = rootView;
        this.cl01 = cl01;
        this.cl01Bg = cl01Bg;
        this.cl02 = cl02;
        this.cl02Bg = cl02Bg;
        this.cl02ll01 = cl02ll01;
        this.cl02ll01Bg = cl02ll01Bg;
        this.cl02view01 = cl02view01;
        this.cl02view01Bg = cl02view01Bg;
        this.cl03 = cl03;
        this.cl03Bg = cl03Bg;
        this.cl03view01 = cl03view01;
        this.cl03view01Bg = cl03view01Bg;
        this.cl03view02 = cl03view02;
        this.cl03view02Bg = cl03view02Bg;
        this.cl04 = cl04;
        this.cl04Bg = cl04Bg;
        this.ll01 = ll01;
        this.ll01Bg = ll01Bg;
        this.ll02 = ll02;
        this.ll02Bg = ll02Bg;
        this.shimmer = shimmer;
        this.view01 = view01;
        this.view01Bg = view01Bg;
        this.view02 = view02;
        this.view02Bg = view02Bg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout handed to bind, which is the inflated root when built through
        // inflate.
        return rootView;
    }

    @NonNull
    public static SkeletonFragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller must place the returned root in the view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkeletonFragmentMyHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the inflater build layout params for the root, while false defers
        // attaching to the explicit addView below.
        View root = inflater.inflate(R.layout.skeleton_fragment_my_home, parent, false);
        // attachToParent true with a null parent fails at the addView call, so a parent is
        // required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view has been attached, so a missing child surfaces as an exception
        // with the root already in the parent.
        return bind(root);
    }

    @NonNull
    public static SkeletonFragmentMyHomeBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that, after an early break, it still holds the id that
        // could not be found.
        int id;
        // Leaving this block by break skips the return and goes straight to the exception.
        // Completing it returns the finished binding.
        missingId: {
            id = R.id.cl01;
            // The generic lookup is cast to ConstraintLayout on assignment, so a child of another
            // type under cl01 throws ClassCastException rather than taking the missing-id path.
            ConstraintLayout cl01 = ViewBindings.findChildViewById(rootView, id);
            if (cl01 == null) {
                break missingId;
            }
            id = R.id.cl01_bg;
            ConstraintLayout cl01Bg = ViewBindings.findChildViewById(rootView, id);
            if (cl01Bg == null) {
                break missingId;
            }
            id = R.id.cl02;
            ConstraintLayout cl02 = ViewBindings.findChildViewById(rootView, id);
            if (cl02 == null) {
                break missingId;
            }
            id = R.id.cl02_bg;
            ConstraintLayout cl02Bg = ViewBindings.findChildViewById(rootView, id);
            if (cl02Bg == null) {
                break missingId;
            }
            id = R.id.cl02ll01;
            // Resolved as a LinearLayout. As with every lookup here, a null result ends the block
            // with id set to cl02ll01.
            LinearLayout cl02ll01 = ViewBindings.findChildViewById(rootView, id);
            if (cl02ll01 == null) {
                break missingId;
            }
            id = R.id.cl02ll01_bg;
            LinearLayout cl02ll01Bg = ViewBindings.findChildViewById(rootView, id);
            if (cl02ll01Bg == null) {
                break missingId;
            }
            id = R.id.cl02view01;
            View cl02view01 = ViewBindings.findChildViewById(rootView, id);
            if (cl02view01 == null) {
                break missingId;
            }
            id = R.id.cl02view01_bg;
            View cl02view01Bg = ViewBindings.findChildViewById(rootView, id);
            if (cl02view01Bg == null) {
                break missingId;
            }
            id = R.id.cl03;
            ConstraintLayout cl03 = ViewBindings.findChildViewById(rootView, id);
            if (cl03 == null) {
                break missingId;
            }
            id = R.id.cl03_bg;
            ConstraintLayout cl03Bg = ViewBindings.findChildViewById(rootView, id);
            if (cl03Bg == null) {
                break missingId;
            }
            id = R.id.cl03view01;
            View cl03view01 = ViewBindings.findChildViewById(rootView, id);
            if (cl03view01 == null) {
                break missingId;
            }
            id = R.id.cl03view01_bg;
            View cl03view01Bg = ViewBindings.findChildViewById(rootView, id);
            if (cl03view01Bg == null) {
                break missingId;
            }
            id = R.id.cl03view02;
            View cl03view02 = ViewBindings.findChildViewById(rootView, id);
            if (cl03view02 == null) {
                break missingId;
            }
            id = R.id.cl03view02_bg;
            View cl03view02Bg = ViewBindings.findChildViewById(rootView, id);
            if (cl03view02Bg == null) {
                break missingId;
            }
            id = R.id.cl04;
            LinearLayout cl04 = ViewBindings.findChildViewById(rootView, id);
            if (cl04 == null) {
                break missingId;
            }
            id = R.id.cl04_bg;
            LinearLayout cl04Bg = ViewBindings.findChildViewById(rootView, id);
            if (cl04Bg == null) {
                break missingId;
            }
            id = R.id.ll01;
            LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
            if (ll01 == null) {
                break missingId;
            }
            id = R.id.ll01_bg;
            LinearLayout ll01Bg = ViewBindings.findChildViewById(rootView, id);
            if (ll01Bg == null) {
                break missingId;
            }
            id = R.id.ll02;
            LinearLayout ll02 = ViewBindings.findChildViewById(rootView, id);
            if (ll02 == null) {
                break missingId;
            }
            id = R.id.ll02_bg;
            LinearLayout ll02Bg = ViewBindings.findChildViewById(rootView, id);
            if (ll02Bg == null) {
                break missingId;
            }
            id = R.id.shimmer;
            // The same shimmer id name as in the message-summary skeleton, but it is resolved in
            // this layout's own view tree.
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.view01;
            View view01 = ViewBindings.findChildViewById(rootView, id);
            if (view01 == null) {
                break missingId;
            }
            id = R.id.view01_bg;
            View view01Bg = ViewBindings.findChildViewById(rootView, id);
            if (view01Bg == null) {
                break missingId;
            }
            id = R.id.view02;
            View view02 = ViewBindings.findChildViewById(rootView, id);
            if (view02 == null) {
                break missingId;
            }
            id = R.id.view02_bg;
            View view02Bg = ViewBindings.findChildViewById(rootView, id);
            if (view02Bg == null) {
                break missingId;
            }
            // Runs only after all twenty-five lookups return non-null. The FrameLayout cast then
            // requires the layout's root element to be a FrameLayout.
            return new SkeletonFragmentMyHomeBinding((FrameLayout) rootView, cl01, cl01Bg, cl02,
                                                     cl02Bg, cl02ll01, cl02ll01Bg, cl02view01,
                                                     cl02view01Bg, cl03, cl03Bg, cl03view01,
                                                     cl03view01Bg, cl03view02, cl03view02Bg, cl04,
                                                     cl04Bg, ll01, ll01Bg, ll02, ll02Bg, shimmer,
                                                     view01, view01Bg, view02, view02Bg);
        }
        // Converts the id of the first failed lookup into its resource name for the message. For
        // example, an absent view02_bg is reported under that name.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child ends binding with this exception instead of returning an object with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
