/*
 * Shows one emblem in a centered dialog and lets the user claim it when its status allows.
 * getInstance packs the emblem and its list position into the arguments, and onCreate reads them
 * back. onCreateView inflates and looks up the views, then onViewCreated fills them with initView
 * before subscribing to the view model in bindViewModel. The status sets the layout: "0" hides the
 * background image and shortens the picture area, "1" shows a finished label, and "2" enables the
 * claim button. A successful claim sets the same emblem object to status "1" and posts an
 * EmblemChangeEvent with the status and position.
 */
package com.lorroro.m.ui.homepage.me.emblem;

import com.lorroro.mobile.utils.ErrorUtils;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.entity.EmblemAdorn;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.event.EmblemChangeEvent;
import com.lorroro.m.ui.viewModel.EmblemViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class EmblemDialog extends RxDialogFragment {
    /**
     * Argument keys shared by getInstance and onCreate; changing one breaks the round trip.
     */
    public static final String PARAM_POSITION = "param_position";
    public static final String PARAM_DATA = "param_data";
    /**
     * List position of the emblem, sent back unchanged in EmblemChangeEvent.
     */
    private int position;


    /**
     * Called from onDismiss, so it fires on every dismissal, not only when the user cancels.
     */
    public interface OnCancelListener{
        void onCancel();
    }

    private HhzImageView bgView;
    private TextView nameView;
    private HhzImageView emblemView;
    private TextView describeView;
    private TextView obtainView;
    private LinearLayout llSys;
    private CheckBox checkView;
    private RelativeLayout rlPic;

    private OnCancelListener onCancelListener;
    /**
     * Changed in place after a successful claim, so the claim button's status check sees the new
     * value.
     */
    private EmblemAdorn userEmblemInfo;

    private EmblemViewModel viewModel;

    private void bindView(View view) {
        bgView = view.findViewById(R.id.ivPic);
        nameView = view.findViewById(R.id.tv_name);
        emblemView = view.findViewById(R.id.iv_emblem);
        describeView = view.findViewById(R.id.tv_describe);
        obtainView = view.findViewById(R.id.tv_obtain);
        llSys = view.findViewById(R.id.ll_sys);
        checkView = view.findViewById(R.id.cbChecked);
        rlPic = view.findViewById(R.id.rlPic);
    }

    private void bindViewModel() {
        // Errors are routed through a subject tied to this dialog's lifecycle and its host
        // activity.
        viewModel = new EmblemViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(),getActivity()));
        // Results are observed on the main thread because the handler changes views, and
        // bindToLifecycle ends the subscription together with the dialog.
        viewModel.observable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    // Setting the status to "1" first makes later taps on the claim button fail
                    // its status "2" check, so one success cannot send a second request.
                    userEmblemInfo.status = "1";
                    // This success path uses bg_gray_corner_3 and keeps the current text color,
                    // unlike the status "1" branch of initView, which clears the background and
                    // sets the gray color.
                    obtainView.setBackgroundResource(R.drawable.bg_gray_corner_3);
                    obtainView.setText("已领取");
                    llSys.setVisibility(View.GONE);
                    // Subscribers receive the new status and the row position, for example status
                    // "1" for position 4.
                    EventBus.getDefault().post(new EmblemChangeEvent(userEmblemInfo.status,position));
                }, SafeConsumer.withErrorHandler(e -> {
                    // Failures go to the view model's own handler, and the views stay as they
                    // were.
                    viewModel.handleError(e);
                })));
    }

    /**
     * The position is stored with the emblem so the dialog can report which row changed.
     */
    public static EmblemDialog getInstance(EmblemAdorn emblem, int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_DATA,emblem);
        bundle.putInt(PARAM_POSITION,position);
        EmblemDialog dialog = new EmblemDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    private void initView() {
        // With no emblem in the arguments, none of the views are filled.
        if (userEmblemInfo != null) {

            nameView.setText(userEmblemInfo.name);

            BaseHhzImageLoader.loadImage(emblemView, userEmblemInfo.logo);
            // Any status other than "0", including unknown ones, shows the bg_emblem background.
            if (!TextUtils.equals(userEmblemInfo.status, "0")) {
                BaseHhzImageLoader.loadResourceImage(bgView, R.mipmap.bg_emblem);
            } else {
                bgView.setVisibility(View.GONE);
                // The cast expects rlPic to sit inside a LinearLayout; 150dp is converted to
                // pixels for the device.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlPic.getLayoutParams();
                layoutParams.height = DisplayUtils.dip2px(getActivity(),150);
                rlPic.setLayoutParams(layoutParams);
            }

            describeView.setText(userEmblemInfo.describe);

            // Made visible for every status. An unrecognised status matches no case, so its text
            // and click listener are left unset.
            obtainView.setVisibility(View.VISIBLE);
            switch (userEmblemInfo.status) {
                // 0未获得1已获
                case "0":
                    obtainView.setBackgroundResource(0);
                    obtainView.setTextColor(Color.parseColor("#757575"));
                    obtainView.setText("暂未获得");
                    llSys.setVisibility(View.GONE);
                    break;
                case "1":
                    obtainView.setBackgroundResource(0);
                    obtainView.setTextColor(Color.parseColor("#757575"));
                    obtainView.setText("已领取");
                    llSys.setVisibility(View.GONE);
                    break;
                case "2":
                    obtainView.setBackgroundResource(R.mipmap.btn_unfollow);
                    obtainView.setText("领取");
                    // The listener stays attached after a claim, so it re-checks the status on
                    // each tap.
                    obtainView.setOnClickListener(v -> {
                        if (TextUtils.equals("2", userEmblemInfo.status)) {
                            // The checkbox in llSys decides the second argument: checked sends "1"
                            // and unchecked sends "0".
                            String status = checkView.isChecked() ? "1" : "0";
                            viewModel.updateChecked(userEmblemInfo.emblem_type, status);
                        }
                    });
                    llSys.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, userEmblemInfo stays null and position stays 0.
        if (getArguments() != null) {
            userEmblemInfo = getArguments().getParcelable(PARAM_DATA);
            position = getArguments().getInt(PARAM_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content view is set, which is why it comes before inflation
        // here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_emblem, container, false);
        bindView(root);
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart, once the dialog window exists: width is fixed
        // at 300dp, the window is centered, and its background is made transparent.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.dip2px(getContext(), 300);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before bindViewModel, but the claim listener only reads viewModel when
        // tapped, by which time it has been created.
        initView();
        bindViewModel();
    }

    public void setDismissListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }
}
