/*
 * Wraps the view tree of the fragment_third_phone_auth_login layout and exposes nine required
 * child views as typed final fields, plus the ConstraintLayout root. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root to bind directly. bind resolves each child by ID in a fixed order and either
 * builds the instance from all of them or throws, so a returned binding never holds a missing
 * view. The third_layout subtree is wrapped in its own LayoutThirdPlatformGroupBinding rather than
 * exposed as a plain View.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentThirdPhoneAuthLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View ivBg;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout linWeixin;
    @NonNull
    public final HHZLoadingView loadingView;
    /**
     * Nested binding for the included third_layout subtree, built in bind from the View found
     * under that ID.
     */
    @NonNull
    public final LayoutThirdPlatformGroupBinding thirdLayout;
    @NonNull
    public final TextView tvDesinerRegist;
    @NonNull
    public final TextView tvJump;
    @NonNull
    public final TextView tvPhoneNetworkType;

    /**
     * Private so that instances come only from bind, which has checked every argument for null
     * first.
     */
    private FragmentThirdPhoneAuthLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack, @NonNull View ivBg, @NonNull ImageView ivLogo, @NonNull LinearLayout linWeixin, @NonNull HHZLoadingView loadingView, @NonNull LayoutThirdPlatformGroupBinding thirdLayout, @NonNull TextView tvDesinerRegist, @NonNull TextView tvJump, @NonNull TextView tvPhoneNetworkType) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivLogo = ivLogo;
        this.linWeixin = linWeixin;
        this.loadingView = loadingView;
        this.thirdLayout = thirdLayout;
        this.tvDesinerRegist = tvDesinerRegist;
        this.tvJump = tvJump;
        this.tvPhoneNetworkType = tvPhoneNetworkType;
    }

    @NonNull
    public static FragmentThirdPhoneAuthLoginBinding bind(@NonNull View rootView) {
        // id tracks the view currently being looked up, so when a lookup returns null the
        // exception below reports that view; for example, if ivBack and ivBg are found but ivLogo
        // is not, id holds R.id.ivLogo when the nesting falls through.
        int id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
        if (ivBack != null) {
            id = R.id.ivBg;
            View ivBg = ViewBindings.findChildViewById(rootView, R.id.ivBg);
            if (ivBg != null) {
                id = R.id.ivLogo;
                ImageView ivLogo = ViewBindings.findChildViewById(rootView, R.id.ivLogo);
                if (ivLogo != null) {
                    id = R.id.lin_weixin;
                    LinearLayout linWeixin = ViewBindings.findChildViewById(rootView, R.id.lin_weixin);
                    if (linWeixin != null) {
                        id = R.id.loadingView;
                        HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
                        if (loadingView != null) {
                            id = R.id.third_layout;
                            View thirdLayout = ViewBindings.findChildViewById(rootView, R.id.third_layout);
                            if (thirdLayout != null) {
                                // The included view is bound here, before tvDesinerRegist is
                                // searched, so its own lookups run in the middle of this sequence.
                                LayoutThirdPlatformGroupBinding layoutThirdPlatformGroupBinding = LayoutThirdPlatformGroupBinding.bind(thirdLayout);
                                id = R.id.tvDesinerRegist;
                                TextView tvDesinerRegist = ViewBindings.findChildViewById(rootView, R.id.tvDesinerRegist);
                                if (tvDesinerRegist != null) {
                                    id = R.id.tvJump;
                                    TextView tvJump = ViewBindings.findChildViewById(rootView, R.id.tvJump);
                                    if (tvJump != null) {
                                        id = R.id.tvPhoneNetworkType;
                                        TextView tvPhoneNetworkType = ViewBindings.findChildViewById(rootView, R.id.tvPhoneNetworkType);
                                        if (tvPhoneNetworkType != null) {
                                            // The root cast assumes the layout's top element is a
                                            // ConstraintLayout; any other root type fails here
                                            // with ClassCastException after every lookup has
                                            // succeeded.
                                            return new FragmentThirdPhoneAuthLoginBinding((ConstraintLayout) rootView, ivBack, ivBg, ivLogo, linWeixin, loadingView, layoutThirdPlatformGroupBinding, tvDesinerRegist, tvJump, tvPhoneNetworkType);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // the last ID assigned, which is the first view found missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentThirdPhoneAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentThirdPhoneAuthLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the returned View is the layout root itself;
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_third_phone_auth_login, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
