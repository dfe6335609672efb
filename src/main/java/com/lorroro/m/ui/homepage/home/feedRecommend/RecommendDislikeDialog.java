/*
 * Shows a small popup at the top right of the screen that lists the feedback reasons in a
 * RecommendInfo as tappable text rows with thin dividers between them. The Builder creates the
 * dialog through getInstance, which packs the data and the offset y into arguments. Its other
 * methods set the listeners and the feed item's position, id and type as plain fields. When shown,
 * onCreate reads the arguments, onCreateView inflates the container and onViewCreated adds one row
 * per reason, or dismisses at once if there are none. onStart then positions the window. Each row
 * carries view tags so one shared click listener can tell which reason and which feed item were
 * chosen.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.entity.RecommendInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

public class RecommendDislikeDialog extends RxDialogFragment {
    public static final String PARAM_DATA = "param_data";
    public static final String PARAM_POSITION_Y = "param_position_y";


    private RecommendInfo recommendInfo;
    private LinearLayout llLike;
    /**
     * Vertical pixel offset from the top edge, applied as the window's params.y in onStart.
     */
    private int y;
    /**
     * Called from onDismiss, so it fires for every dismissal: a tap outside, an explicit dismiss,
     * or the automatic dismiss when there are no reasons.
     */
    private OnCancelListener onCancelListener;
    /**
     * One listener is shared by all reason rows; addView reads it while building rows, so it must
     * be set before the view is created.
     */
    private View.OnClickListener onClickListener;
    /**
     * Together with position and obj_type, copied into the tags of every row; set through
     * setItemTag.
     */
    private String id;
    private int position;
    private int obj_type;

    /**
     * Every with* call changes the same dialog instance that getInstance created, and build
     * returns it. All calls must come before the dialog is shown, because rows copy the fields in
     * onViewCreated.
     */
    public static class Builder {
        private RecommendDislikeDialog dialog;

        public Builder(RecommendInfo recommendInfo, int y) {
            this.dialog = RecommendDislikeDialog.getInstance(recommendInfo, y);
        }

        public RecommendDislikeDialog build() {
            return this.dialog;
        }

        public Builder withDismissListener(OnCancelListener listener) {
            this.dialog.setDismissListener(listener);
            return this;
        }

        public Builder withItemTag(int position, String id, int objType) {
            this.dialog.setItemTag(position, id, objType);
            return this;
        }

        public Builder withItemClickListener(View.OnClickListener listener) {
            this.dialog.setOnItemClickListener(listener);
            return this;
        }
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private void bindView(View rootView) {
        llLike = (LinearLayout) rootView.findViewById(R.id.ll_like);
    }

    /**
     * The data and offset go into arguments rather than fields, so onCreate can read them back
     * even when the fragment manager recreates the fragment.
     */
    public static RecommendDislikeDialog getInstance(RecommendInfo recommendInfo, int y) {
        RecommendDislikeDialog fragment = new RecommendDislikeDialog();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_DATA, recommendInfo);
        args.putInt(PARAM_POSITION_Y, y);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog built with the bare constructor has no arguments and keeps a null
        // recommendInfo, which makes onViewCreated dismiss it.
        if (getArguments() != null) {
            recommendInfo = getArguments().getParcelable(PARAM_DATA);
            y = getArguments().getInt(PARAM_POSITION_Y);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // this runs here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.item_feed_recommend_dislike, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.onCancelListener != null) {
            this.onCancelListener.onCancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dimAmount of 0 leaves the screen behind undarkened. With TOP gravity, y is measured
        // down from the top, so y = 300 places the popup 300 px below the top edge, flush right.
        params.dimAmount = 0f;
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        params.y = y;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // A transparent window background means only the inflated layout is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing RecommendInfo or a null reason list dismisses the dialog immediately; an empty
        // list does the same in the else branch below.
        if (recommendInfo == null || recommendInfo.feedback_list == null) {
            dismiss();
        } else {
            final int size = recommendInfo.feedback_list.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    // The last-item flag stops a divider after the final row; with size 3, rows 0,
                    // 1 and 2 are added, with dividers after rows 0 and 1 only.
                    addView(recommendInfo.feedback_list.get(i), recommendInfo.tag, i, i == size - 1);
                }
            } else {
                dismiss();
            }
        }
    }

    public void setDismissListener(OnCancelListener dismissListener) {
        this.onCancelListener = dismissListener;
    }

    public void setOnItemClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Each row is 40dp tall, as wide as its text plus 20dp padding on each side, and centered
     * horizontally within the container.
     */
    private void addView(RecommendInfo.FeedBackInfo info, String tag, int position, boolean lastItem) {
        final Context context = llLike.getContext();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dipToPx(context, 40));
        int padding = DisplayUtils.dipToPx(context, 20);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        TextView tv = new TextView(context);
        tv.setLayoutParams(layoutParams);
        tv.setPadding(padding, tv.getPaddingTop(), padding, tv.getPaddingBottom());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(11);
        tv.setTextColor(getResources().getColor(R.color.comm_color));
        tv.setText(info.remark);
        tv.setOnClickListener(onClickListener);
        // The click listener reads these tags: tag_item holds the chosen FeedBackInfo and tag
        // holds the RecommendInfo's tag string. tag_position, tag_id and tag_type hold the feed
        // item values from setItemTag, not the row index.
        tv.setTag(R.id.tag_item, info);
        tv.setTag(R.id.tag, tag);
        tv.setTag(R.id.tag_position, this.position);
        tv.setTag(R.id.tag_id, this.id);
        tv.setTag(R.id.tag_type, this.obj_type);
        llLike.addView(tv);
        if (!lastItem) {
            // The divider spans the full width and is 0.5dp tall after conversion to pixels.
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPx(context, 0.5f));
            View line = new View(context);
            line.setLayoutParams(layoutParams);
            line.setBackgroundColor(getResources().getColor(R.color.all_line_color));
            llLike.addView(line);
        }
    }

    public void setItemTag(int position, String id, int objType) {
        this.position = position;
        this.id = id;
        this.obj_type = objType;
    }
}
