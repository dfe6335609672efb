/*
 * Shows the first cancellation screen, which fills an announcement with the user's counts of
 * photos, favourite photos, follows and fans. The next button is forwarded to the host through
 * `CrossOutListener`, and back delegates to the activity. `CrossOutListener` is also the contract
 * the confirmation screen uses to report `onConfirm`.
 */
package com.lorroro.m.ui.account.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;

public class CrossOutAttentionFragment extends BaseLifeCycleSupportFragment {

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_cross_out_attention;
    }

    /**
     * Non-null only while attached to a host that implements the interface; otherwise the next
     * button does nothing.
     */
    private CrossOutListener mListener;

    public interface CrossOutListener {
        void onNext();
        void onConfirm();
    }

    TextView tvAttention;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CrossOutListener) {
            mListener = (CrossOutListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvAttention = view.findViewById(R.id.tvAttention);

        view.findViewById(R.id.ivBack).setOnClickListener(onClickListener);
        view.findViewById(R.id.btnNext).setOnClickListener(onClickListener);

        HZUserInfo hzUserInfo = HHZAccountKitKt.currentUserInfo();
        // Without user info or its counter the announcement keeps its layout text rather than
        // being formatted.
        if (hzUserInfo == null || hzUserInfo.counter == null) {
            return;
        }
        // Concatenating with "" turns each count into a string for the four placeholders of the
        // announcement resource, in the order photo, favourite photo, follow, fans.
        tvAttention.setText(getString(R.string.cross_out_announcement,
                "" + hzUserInfo.counter.photo,
                "" + hzUserInfo.counter.favorite_photo,
                "" + hzUserInfo.counter.follow,
                "" + hzUserInfo.counter.fans));
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.btnNext:
                    if (null != mListener) {
                        mListener.onNext();
                    }
                    break;
                case R.id.ivBack:
                    getActivity().onBackPressed();
                    break;
            }
        }
    };
}
