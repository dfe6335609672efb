/*
 * Shows a bottom-anchored style picker for one selected blank-article content block: the user
 * marks it as title (type 2) or body (type 1), or toggles bold over the selected text range.
 * newInstance packs the entity and a flag into arguments, onCreate unpacks them, and
 * onCreateDialog builds the window, looks up views and then sets the start state. Choices are not
 * returned to the caller; each is posted as a BlankStyleHolder on the default EventBus. Picking
 * title or body dismisses the dialog, while bold toggling leaves it open.
 */
package com.lorroro.m.ui.publish.blankArticle.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.entity.BlankContentEntity;
import com.entity.BlankStyleEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.ui.publish.blankArticle.listener.BlankStyleHolder;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class StyleChoiceDialog extends RxDialogFragment {
    public static final String PAR_SELECT_CONTENT = "PAR_SELECT_CONTENT";
    public static final String PAR_IS_SELECT_STYLE = "PAR_IS_SELECT_STYLE";
    public static final String PAR_SELECT_TYPE = "PAR_SELECT_TYPE";
    TextView tvChoice;
    TextView tvBold;
    TextView tvTitle;
    TextView tvContent;
    ImageView ivBoldChoice;
    ImageView ivTitleChoice;
    ImageView ivContentChoice;
    FrameLayout flBold;
    FrameLayout flTitle;
    FrameLayout flContent;

    BlankContentEntity contentEntity;
    boolean isSelectStyle = false;
    /**
     * Starts at 3 and is overwritten from the entity in onCreate; only 1 and 2 show a check mark.
     */
    int type = 3;

    /**
     * Use this factory so onCreate finds both arguments; the entity travels as a Parcelable.
     */
    public static StyleChoiceDialog newInstance(BlankContentEntity entity, boolean isStyle) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(PAR_IS_SELECT_STYLE, isStyle);
        arguments.putParcelable(PAR_SELECT_CONTENT, entity);
        StyleChoiceDialog fragment = new StyleChoiceDialog();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isSelectStyle = getArguments().getBoolean(PAR_IS_SELECT_STYLE);
            contentEntity = getArguments().getParcelable(PAR_SELECT_CONTENT);
            // The type is copied so later choices change this field, not the entity.
            type = contentEntity.type;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        // 去掉dialog的标题，需要在setContentView()之前
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_choice_style);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        // Clearing the window background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams params = window.getAttributes();
        // Gravity and MATCH_PARENT width make the dialog span the screen along its bottom edge.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // The view lookup must come first, because the no-argument initView and check read the
        // views it fills in.
        initView(dialog);
        initView();
        return dialog;
    }

    private void initView(Dialog dialog) {
        tvChoice = dialog.findViewById(R.id.tv_choice);
        tvBold = dialog.findViewById(R.id.tv_bold);
        tvTitle = dialog.findViewById(R.id.tv_title);
        tvContent = dialog.findViewById(R.id.tv_content);
        ivBoldChoice = dialog.findViewById(R.id.iv_bold_choice);
        ivTitleChoice = dialog.findViewById(R.id.iv_title_choice);
        ivContentChoice = dialog.findViewById(R.id.iv_content_choice);
        flBold = dialog.findViewById(R.id.fl_bold);
        flTitle = dialog.findViewById(R.id.fl_title);
        flContent = dialog.findViewById(R.id.fl_content);
        // All four clickable views go through onViewClicked, which switches on the view id.
        dialog.findViewById(R.id.tv_choice).setOnClickListener(this::onViewClicked);
        dialog.findViewById(R.id.fl_bold).setOnClickListener(this::onViewClicked);
        dialog.findViewById(R.id.fl_title).setOnClickListener(this::onViewClicked);
        dialog.findViewById(R.id.fl_content).setOnClickListener(this::onViewClicked);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void onViewClicked(View view) {
        // Reports the click to the GrowingIO tracking agent before it is handled.
        VdsAgent.lambdaOnClick(view);
        switch (view.getId()) {
            case R.id.tv_choice:
                dismiss();
                break;
            case R.id.fl_bold:
                changeBold();
                break;
            case R.id.fl_title:
                // The check mark is moved before the event is posted and the dialog closes, so
                // subscribers receive type 2.
                type = 2;
                ivContentChoice.setVisibility(View.GONE);
                ivTitleChoice.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new BlankStyleHolder(type));
                dismiss();
                break;
            case R.id.fl_content:
                type = 1;
                ivContentChoice.setVisibility(View.VISIBLE);
                ivTitleChoice.setVisibility(View.GONE);
                EventBus.getDefault().post(new BlankStyleHolder(type));
                dismiss();
                break;
            default:
        }
    }

    /**
     * Flips tvBold's selected state and posts a style with style_type 1 when turning bold on, or 0
     * when turning it off, over the selection's start and end; the 1 passed to BlankStyleHolder
     * goes with this style payload.
     */
    private void changeBold() {
        BlankStyleEntity blankStyleEntity = new BlankStyleEntity();
        if (tvBold.isSelected()) {
            tvBold.setSelected(false);
            blankStyleEntity.style_type = 0;
            blankStyleEntity.start = contentEntity.content.start;
            blankStyleEntity.end = contentEntity.content.end;
        } else {
            tvBold.setSelected(true);
            blankStyleEntity.style_type = 1;
            blankStyleEntity.start = contentEntity.content.start;
            blankStyleEntity.end = contentEntity.content.end;
        }
        EventBus.getDefault().post(new BlankStyleHolder(1, blankStyleEntity));
    }

    //检测选中的内容是否是加黑
    public void check() {
        boolean isBold = false;
        int start = contentEntity.content.start;
        int end = contentEntity.content.end;
        for (int i = 0; i < contentEntity.content.style.size(); i++) {
            // A style run counts only if it covers the whole selection; for example, selection
            // 3..8 is bold under run 0..10 but not under run 5..10.
            if (contentEntity.content.style.get(i).start <= start &&
                    contentEntity.content.style.get(i).end >= end &&
                    contentEntity.content.style.get(i).style_type == 1) {
                isBold = true;
                break;
            }
        }
        if (isBold) {
            tvBold.setSelected(true);
        } else {
            tvBold.setSelected(false);
        }
    }

    private void initView() {
        // The bold row appears only for type-1 content opened with isSelectStyle true; in every
        // other case it is hidden.
        if (contentEntity.type == 1) {
            if (isSelectStyle) {
                flBold.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(flBold, View.VISIBLE);
            } else {
                flBold.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(flBold, View.GONE);
            }
        } else {
            flBold.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(flBold, View.GONE);
        }

        // check sets tvBold's selected state from the existing styles, so changeBold's first
        // toggle goes the right way.
        check();

        // Marks the current type; any type other than 1 or 2 leaves both check marks as the layout
        // defines them.
        if (type == 1) {
            ivContentChoice.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            ivTitleChoice.setVisibility(View.VISIBLE);

        }
    }
}
