/*
 * Lets the user pick exactly one of four status options and reports the choice to the hosting
 * activity when the next button is clicked. Tapping an option calls resetStatus, which clears
 * every selection and indicator, marks the tapped option and enables next. The handler then shows
 * that option's image and stores its code in decoration. The listener is set in onAttach only when
 * the activity implements SetUserInfoListener, and it is cleared in onDetach. Clicks made while no
 * listener is set do not report the choice.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.InitViewStatusUtil;

public class SetUserStatusFragment extends BaseLifeCycleSupportFragment {
    SetUserInfoListener setUserInfoListener;
    /**
     * Null until an option is tapped. After that it is one of "1" to "4", set in onClick.
     */
    String decoration;
    @BindView(R.id.tvNome)
    TextView tvNome;
    @BindView(R.id.tvPrepare)
    TextView tvPrepare;
    @BindView(R.id.tvIng)
    TextView tvIng;
    @BindView(R.id.tvLiving)
    TextView tvLiving;
    @BindView(R.id.ivNome)
    ImageView ivNome;
    @BindView(R.id.ivPrepare)
    ImageView ivPrepare;
    @BindView(R.id.ivIng)
    ImageView ivIng;
    @BindView(R.id.ivLiving)
    ImageView ivLiving;
    @BindView(R.id.tvNext)
    TextView tvNext;

    public static SetUserStatusFragment newInstance() {
        SetUserStatusFragment fragment = new SetUserStatusFragment();
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_set_user_status;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InitViewStatusUtil.setBtnStatus(tvNext, false);
        // A null argument only clears the state and does not enable next, so nothing starts out
        // selected.
        resetStatus(null);
    }

    @OnClick({R.id.tvNome, R.id.tvPrepare, R.id.tvIng, R.id.tvLiving, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPrepare:
                // Reset has to run first, because it hides every indicator. Showing the image
                // before it would undo the choice.
                resetStatus(view);
                ivPrepare.setVisibility(View.VISIBLE);
                // The codes follow the case order in onClick: prepare is "1", ing "2", nome "3"
                // and living "4".
                decoration = "1";
                break;
            case R.id.tvIng:
                resetStatus(view);
                ivIng.setVisibility(View.VISIBLE);
                decoration = "2";
                break;
            case R.id.tvNome:
                resetStatus(view);
                ivNome.setVisibility(View.VISIBLE);
                decoration = "3";
                break;
            case R.id.tvLiving:
                resetStatus(view);
                ivLiving.setVisibility(View.VISIBLE);
                decoration = "4";
                break;
            case R.id.tvNext:
                if (setUserInfoListener != null) {
                    // Passes the last option tapped. This is null if next is clicked before any
                    // option has been chosen.
                    setUserInfoListener.setDecoration(decoration);
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SetUserInfoListener) {
            this.setUserInfoListener = (SetUserInfoListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.setUserInfoListener = null;
    }

    /**
     * Clears all four options and hides all four images. With a view, it marks that view selected
     * and enables next. With null, it only clears the state.
     */
    private void resetStatus(@Nullable View view) {
        tvIng.setSelected(false);
        tvPrepare.setSelected(false);
        tvLiving.setSelected(false);
        tvNome.setSelected(false);

        ivIng.setVisibility(View.GONE);
        ivPrepare.setVisibility(View.GONE);
        ivNome.setVisibility(View.GONE);
        ivLiving.setVisibility(View.GONE);

        if (view != null) {
            view.setSelected(true);
            InitViewStatusUtil.setBtnStatus(tvNext, true);
        }
    }
}
