/*
 * Renders a compact version of the same server popup inside a fragment. newInstance puts the
 * SystemDialogBean into the arguments, onCreate reads it back, and onViewCreated looks up the
 * views before initDialog writes into them. Only the title, shown in the description view, and up
 * to two buttons are applied; initButton stores each button's scenes type and link as view tags.
 * When the bean is absent, every view keeps the layout's defaults.
 */
package com.lorroro.m.dialog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.lorroro.lib.web.dialog.SystemButtonInfo;
import com.lorroro.lib.web.dialog.SystemDialogBean;
import com.lorroro.lib.web.dialog.SystemPopupInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.viewModel.DecorationKeepAccountsViewModel;

public class DialogSmallFragment extends BaseLifeCycleSupportFragment {

    TextView tvDesc;
    TextView tvButtonL;
    TextView tvButtonR;
    LinearLayout llButton;
    RelativeLayout rlContent;
    RelativeLayout rlBase;

    SystemDialogBean systemDialogBean;
    DecorationKeepAccountsViewModel viewModel;

    /**
     * Passing the bean through arguments lets the system restore it when it recreates the
     * fragment.
     */
    public static DialogSmallFragment newInstance(SystemDialogBean dialogBean) {
        Bundle args = new Bundle();
        args.putParcelable("dialogBean", dialogBean);
        DialogSmallFragment fragment = new DialogSmallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave systemDialogBean null, which makes onViewCreated skip all setup.
        if (getArguments() != null) {
            systemDialogBean = getArguments().getParcelable("dialogBean");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields must be bound after the view exists and before initDialog, because
        // initDialog and initButton write to them directly.
        tvDesc = (TextView) view.findViewById(R.id.tvDesc);
        tvButtonL = (TextView) view.findViewById(R.id.tvButtonL);
        tvButtonR = (TextView) view.findViewById(R.id.tvButtonR);
        llButton = (LinearLayout) view.findViewById(R.id.ll_button);
        rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
        rlBase = (RelativeLayout) view.findViewById(R.id.rl_base);
        if (systemDialogBean != null) {
            initViewModel();
            initDialog();
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(DecorationKeepAccountsViewModel.class);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        viewModel.getResultLiveData().observe(getViewLifecycleOwner(), bean -> {
        });
    }

    private void initDialog() {
        SystemPopupInfo popup_info = systemDialogBean.getPopup_info();

        // tvDesc is the only text view bound here, so the popup's title text, colour and size go
        // into it.
        if (!TextUtils.isEmpty(popup_info.getTitle())) {
            tvDesc.setText(popup_info.getTitle());
            // Color.parseColor throws IllegalArgumentException on a malformed colour string.
            if (!TextUtils.isEmpty(popup_info.getTitle_color())) {
                tvDesc.setTextColor(Color.parseColor(popup_info.getTitle_color()));
            }
            if (popup_info.getTitle_size() != 0) {
                tvDesc.setTextSize(popup_info.getTitle_size());
            }
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        /*按钮列表*/
        if (popup_info.getButton_list() != null) {
            // Two entries fill both buttons and keep their layout visibility, one entry hides the
            // right button, and zero or more than two hide the bar; a null list leaves the bar as
            // the layout declares it.
            if (popup_info.getButton_list().size() == 2) {
                initButton(popup_info.getButton_list().get(0), tvButtonL);
                initButton(popup_info.getButton_list().get(1), tvButtonR);
            } else if (popup_info.getButton_list().size() == 1) {
                tvButtonR.setVisibility(View.GONE);
                initButton(popup_info.getButton_list().get(0), tvButtonL);
            } else {
                llButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化按钮data
     *
     * @param buttonInfo 按钮数据
     * @param textView   按钮
     */
    private void initButton(SystemButtonInfo buttonInfo, TextView textView) {
        // Unlike the activity, tag_item holds the link string here, not the button bean.
        textView.setTag(R.id.tag_id, buttonInfo.getScenes_type());
        textView.setTag(R.id.tag_item, buttonInfo.getLink());
        if (!TextUtils.isEmpty(buttonInfo.getBackground_color())) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(buttonInfo.getBackground_color()));
            // This radius is in pixels: 3 px whatever the screen density.
            gradientDrawable.setCornerRadius(3);
            textView.setBackground(gradientDrawable);
        }
        if (!TextUtils.isEmpty(buttonInfo.getColor())) {
            textView.setTextColor(Color.parseColor(buttonInfo.getColor()));
        }
        textView.setText(buttonInfo.getTitle());
    }

    /**
     * Layout resource for this fragment, supplied to the base class.
     */
    @Override
    protected int getFragmentLayout() {
        return R.layout.dialog_small;
    }
}
