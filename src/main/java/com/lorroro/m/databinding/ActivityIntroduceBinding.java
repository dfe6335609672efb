/*
 * Gives typed access to the banner and three text views of the activity_introduce layout, whose
 * root must be a FrameLayout. The inflate overloads build the tree and delegate to bind. bind
 * finds each view by ID under the root and stops with a NullPointerException naming the first one
 * missing. Otherwise it returns a new instance with all four fields set.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lorroro.m.R;

public final class ActivityIntroduceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final ConvenientBanner banner;
    
    @NonNull
    public final TextView loginModeText;
    
    @NonNull
    public final TextView homePageText;
    
    @NonNull
    public final TextView visitModeText;

    private ActivityIntroduceBinding(@NonNull FrameLayout rootView, @NonNull ConvenientBanner banner,
            @NonNull TextView loginModeText, @NonNull TextView homePageText,
            @NonNull TextView visitModeText) {
        this.rootView = rootView;
        this.banner = banner;
        this.loginModeText = loginModeText;
        this.homePageText = homePageText;
        this.visitModeText = visitModeText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the returned root stands alone until the caller
        // adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only shapes the root's layout params; the inflater never attaches
        // it, and the addView below does.
        View root = inflater.inflate(R.layout.activity_introduce, parent, false);
        // A true flag with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroduceBinding bind(@NonNull View rootView) {
        // Each lookup records the view name that is reported if the view is missing.
        int id;
        String missingId;
        // The four views are checked in the order cbIntroduce, tvLoginMode, tvToHomePage,
        // tvVisitMode, and only the first missing one is named.
        missingId: {
            id = R.id.cbIntroduce;
            missingId = "cbIntroduce";
            // findViewById's generic result is cast to ConvenientBanner on assignment. A view with
            // this ID but of another class throws ClassCastException instead of breaking out.
            ConvenientBanner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.tvLoginMode;
            missingId = "tvLoginMode";
            TextView loginModeText = rootView.findViewById(id);
            if (loginModeText == null) {
                break missingId;
            }

            id = R.id.tvToHomePage;
            missingId = "tvToHomePage";
            TextView homePageText = rootView.findViewById(id);
            if (homePageText == null) {
                break missingId;
            }

            id = R.id.tvVisitMode;
            missingId = "tvVisitMode";
            TextView visitModeText = rootView.findViewById(id);
            if (visitModeText == null) {
                break missingId;
            }

            // The FrameLayout cast means a different root type throws ClassCastException only
            // after all four lookups have succeeded.
            return new ActivityIntroduceBinding((FrameLayout) rootView, banner, loginModeText,
                    homePageText, visitModeText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
