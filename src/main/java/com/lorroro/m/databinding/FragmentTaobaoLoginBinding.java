/*
 * Binds the login layout fragment_taobao_login to typed fields, so callers use its views without
 * repeated lookups. The inflate methods inflate that layout and pass it to bind. bind finds each
 * required child by id in a fixed order; for the two included sections it wraps the found view in
 * that section's own binding through its bind method. A missing id makes bind throw a
 * NullPointerException naming it. The root RelativeLayout is stored twice, as the root and as
 * relaContent.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLConstraintLayout;

public final class FragmentTaobaoLoginBinding
implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final BLConstraintLayout constraintTaobaoLogin;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivTaobaoLogo;
    /**
     * A nested binding, not a view: callers reach the included protocol section's children through
     * it, and it is built by ViewLoginRuleBinding.bind.
     */
    @NonNull
    public final ViewLoginRuleBinding llProtocol;
    /**
     * Refers to the same object as rootView, because bind passes the cast root for both
     * parameters; it is never searched for by id.
     */
    @NonNull
    public final RelativeLayout relaContent;
    @NonNull
    public final LayoutThirdPlatformGroupBinding thirdLayout;
    @NonNull
    public final TextView tvDesinerRegist;
    @NonNull
    public final TextView tvLoginText;

    private FragmentTaobaoLoginBinding(@NonNull RelativeLayout rootView, @NonNull BLConstraintLayout constraintTaobaoLogin, @NonNull ImageView ivLogo, @NonNull ImageView ivTaobaoLogo, @NonNull ViewLoginRuleBinding llProtocol, @NonNull RelativeLayout relaContent, @NonNull LayoutThirdPlatformGroupBinding thirdLayout, @NonNull TextView tvDesinerRegist, @NonNull TextView tvLoginText) {
        this.rootView = rootView;
        this.constraintTaobaoLogin = constraintTaobaoLogin;
        this.ivLogo = ivLogo;
        this.ivTaobaoLogo = ivTaobaoLogo;
        this.llProtocol = llProtocol;
        this.relaContent = relaContent;
        this.thirdLayout = thirdLayout;
        this.tvDesinerRegist = tvDesinerRegist;
        this.tvLoginText = tvLoginText;
    }

    @NonNull
    public static FragmentTaobaoLoginBinding bind(@NonNull View rootView) {
        // As in the other bindings here, id is reassigned before each lookup, so on failure it
        // names the view that was not found.
        int id = R.id.constraint_taobao_login;
        BLConstraintLayout constraintTaobaoLogin = (BLConstraintLayout)ViewBindings.findChildViewById(rootView, R.id.constraint_taobao_login);
        if (constraintTaobaoLogin != null) {
            id = R.id.ivLogo;
            ImageView ivLogo = (ImageView)ViewBindings.findChildViewById(rootView, R.id.ivLogo);
            if (ivLogo != null) {
                id = R.id.iv_taobao_logo;
                ImageView ivTaobaoLogo = (ImageView)ViewBindings.findChildViewById(rootView, R.id.iv_taobao_logo);
                if (ivTaobaoLogo != null) {
                    id = R.id.llProtocol;
                    // Looked up as a plain View because it is handed whole to the nested binding's
                    // bind, not cast to a widget type; any failure inside that call propagates
                    // from here.
                    View view = ViewBindings.findChildViewById(rootView, R.id.llProtocol);
                    if (view != null) {
                        ViewLoginRuleBinding viewLoginRuleBinding = ViewLoginRuleBinding.bind(view);
                        // The root is cast at this point, mid-walk, and a root that is not a
                        // RelativeLayout throws ClassCastException before third_layout is even
                        // looked up.
                        RelativeLayout relativeLayout = (RelativeLayout)rootView;
                        id = R.id.third_layout;
                        // The same view variable is reused for the second included section; the
                        // protocol section's binding is already built, so the overwrite loses
                        // nothing.
                        view = ViewBindings.findChildViewById(rootView, R.id.third_layout);
                        if (view != null) {
                            LayoutThirdPlatformGroupBinding layoutThirdPlatformGroupBinding = LayoutThirdPlatformGroupBinding.bind(view);
                            id = R.id.tvDesinerRegist;
                            TextView tvDesinerRegist = (TextView)ViewBindings.findChildViewById(rootView, R.id.tvDesinerRegist);
                            if (tvDesinerRegist != null) {
                                id = R.id.tv_login_text;
                                TextView tvLoginText = (TextView)ViewBindings.findChildViewById(rootView, R.id.tv_login_text);
                                if (tvLoginText != null) {
                                    // relativeLayout fills two parameter slots: the root and
                                    // relaContent.
                                    return new FragmentTaobaoLoginBinding(relativeLayout, constraintTaobaoLogin, ivLogo, ivTaobaoLogo, viewLoginRuleBinding, relativeLayout, layoutThirdPlatformGroupBinding, tvDesinerRegist, tvLoginText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentTaobaoLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return FragmentTaobaoLoginBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentTaobaoLoginBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params, and attaching happens in the branch below;
        // attachToParent set to true with a null viewGroup fails at addView.
        View view = layoutInflater.inflate(R.layout.fragment_taobao_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FragmentTaobaoLoginBinding.bind(view);
    }
}
