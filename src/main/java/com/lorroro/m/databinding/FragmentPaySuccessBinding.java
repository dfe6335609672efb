/*
 * Binds the pay-success layout: a LinearLayout root with an HhzRecyclerView, a RelativeLayout
 * title bar and a finish text. bind checks the three children in order and throws on the first one
 * that is absent, so a returned instance has all three fields set. Only the recycler's id comes
 * from the imported library R; the layout and the other two ids are qualified with
 * com.lorroro.m.R.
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

import com.alvolia.commonui.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public final class FragmentPaySuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzRecyclerView recycleView;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvFinish;

    private FragmentPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull HhzRecyclerView recycleView, @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvFinish) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.rlTitleBar = rlTitleBar;
        this.tvFinish = tvFinish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The imported R here is com.alvolia.commonui.R, so this app's layout and ids are fully
        // qualified with com.lorroro.m.R.
        View root = inflater.inflate(com.lorroro.m.R.layout.fragment_pay_success, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after an unattached inflate, so bind gets the layout's
            // LinearLayout. A null parent here throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaySuccessBinding bind(@NonNull View rootView) {
        String missingId;
        // The recycler is the one lookup that uses the library's id, so the layout must assign it
        // that id or bind throws with the name recycleView.
        HhzRecyclerView recycleView = rootView.findViewById(R.id.recycleView);
        if (recycleView != null) {
            RelativeLayout rlTitleBar = rootView.findViewById(com.lorroro.m.R.id.rlTitleBar);
            if (rlTitleBar != null) {
                TextView tvFinish = rootView.findViewById(com.lorroro.m.R.id.tv_finish);
                if (tvFinish != null) {
                    // All three lookups have succeeded. The cast requires the root to be a
                    // LinearLayout.
                    return new FragmentPaySuccessBinding((LinearLayout) rootView, recycleView, rlTitleBar, tvFinish);
                }
                missingId = "tvFinish";
            } else {
                missingId = "rlTitleBar";
            }
        } else {
            missingId = "recycleView";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
