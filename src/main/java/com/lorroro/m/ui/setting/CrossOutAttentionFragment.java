/*
 * Shows the first page of account cancellation: a summary of the current user's content counts,
 * with buttons to go back or continue. onViewCreated fills the summary from the cached user.
 * onClick, bound to both buttons, either calls back on the activity or asks CrossOutListener to
 * move on. The listener is the attached context when it implements CrossOutListener, and it is
 * cleared on detach.
 */
package com.lorroro.m.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.aop.AopTracer;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CrossOutAttentionFragment extends BaseLifeCycleSupportFragment {
    /**
     * Filled by ajc$preClinit and used to describe each onClick execution.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private CrossOutListener mListener;

    @BindView(R.id.tv_attention)
    TextView tvAttention;

    static {
        ajc$preClinit();
    }

    // Registers the AspectJ join point used to trace onClick.
    private static void ajc$preClinit() {
        Factory factory = new Factory("CrossOutAttentionFragment.java", CrossOutAttentionFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.setting.CrossOutAttentionFragment", "android.view.View", "view", "",
                "void"), 0);
    }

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
    protected int getFragmentLayout() {
        return R.layout.fragment_cross_out_attention;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HZUserInfo userInfo = JApplication.getInstance().getCurrentUserCache().getCurrentUser();
        // With no cached user or no counter, the layout's default text stays. Otherwise photo,
        // favorite_photo, follow and fans are passed, in that order, as string format arguments.
        if (userInfo != null && userInfo.counter != null) {
            tvAttention.setText(getString(R.string.now_attention,
                    "" + userInfo.counter.photo, "" + userInfo.counter.favorite_photo, "" + userInfo.counter.follow, "" + userInfo.counter.fans));
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_next})
    @Instrumented
    public void onClick(View view) {
        // Built before the switch and handed to AopTracer in finally, so the trace happens even if
        // handling throws.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            VdsAgent.onClick(this, view);
            switch (view.getId()) {
                case R.id.iv_back:
                    getActivity().onBackPressed();
                    break;
                case R.id.btn_next:
                    // With no listener attached, the next click does nothing.
                    if (mListener != null) {
                        mListener.onNext();
                    }
                    break;
            }
        } finally {
            AopTracer.getInstance().afterClick(joinPoint);
        }
    }

    /**
     * The hosting activity implements this interface; this class calls only onNext.
     */
    public interface CrossOutListener {
        void onNext();

        void onConfirm();
    }
}
