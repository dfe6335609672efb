/*
 * Shows a small popup with "dislike" actions for a feed item, anchored to the top-right and offset
 * downward by a given y value. The caller creates it with one of the two getInstance factories.
 * Before showing it, the caller configures the instance with setItemTag, setListener or
 * setTalkDislike, and setDismissListener. These values are plain fields that onViewCreated reads
 * once. If a talk-dislike listener is set, the popup shows a single option that runs that
 * listener. Otherwise it shows both options, tagged with the item, position, id and type so the
 * shared listeners know their target. Each dismissal calls the optional cancel listener.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend;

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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.entity.RecommendInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

public class DislikeContentDialog extends RxDialogFragment {
    /**
     * Argument keys that the factories write and onCreate reads back.
     */
    public static final String PARAM_DATA = "param_data";
    public static final String PARAM_POSITION_Y = "param_position_y";


    /**
     * Set only by the two-argument factory. The one-argument factory leaves it null, so that path
     * must be paired with setTalkDislike, because the other branch of onViewCreated reads
     * recommendInfo.tag.
     */
    private RecommendInfo recommendInfo;
    /**
     * The window's y offset in pixels from the top edge; onStart subtracts 16dp from it.
     */
    private int positionY;

    private View.OnClickListener disappearListener;
    private View.OnClickListener reduceListener;
    private View.OnClickListener talkDislikeListner;
    private int position;
    private String id;
    private int obj_type;

    private TextView mDisappearView;
    private TextView mReduceView;
    private OnCancelListener onCancelListener;


    private void bindView(View view) {
        mDisappearView = view.findViewById(R.id.tv_disappear);
        mReduceView = view.findViewById(R.id.tv_reduce);
    }

    public static DislikeContentDialog getInstance(RecommendInfo data, int y) {
        DislikeContentDialog fragment = new DislikeContentDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_DATA, data);
        bundle.putInt(PARAM_POSITION_Y, y);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the bundled data and y come from arguments. Listeners and setItemTag values are
        // plain fields and must be set on this instance before it is shown. A dialog that the
        // system recreates has none of them, so it dismisses itself.
        if (getArguments() != null) {
            this.recommendInfo = getArguments().getParcelable(PARAM_DATA);
            this.positionY = getArguments().getInt(PARAM_POSITION_Y);
        }
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar. A tap outside dismisses the dialog, which goes through onDismiss
        // and so reaches the cancel listener.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        return inflater.inflate(R.layout.item_feed_recommend_like, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, including a tap outside, so callers can use the listener to
        // undo any state they set when showing the popup.
        if (onCancelListener != null) {
            onCancelListener.onCancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateView, when the dialog already has a window whose attributes can be
        // changed.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dim amount of zero leaves the content behind the popup undimmed.
        layoutParams.dimAmount = 0.0F;
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // With gravity TOP, y is measured down from the top edge. For example, positionY 500 on a
        // 3x density screen gives 16dp = 48px, so y = 452.
        layoutParams.y = positionY - DisplayUtils.dipToPx(getContext(), 16.0F);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
        // Talk mode takes priority: when setTalkDislike has been called, any listeners from
        // setListener are ignored and the reduce option is hidden.
        if (talkDislikeListner != null) {
            mDisappearView.setOnClickListener(talkDislikeListner);
            mDisappearView.setText("不看该话题的回答");
            mReduceView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mReduceView, View.GONE);
        } else {
            // Both views get the same tags, so each shared listener can read the item, position,
            // id and type from the clicked View alone.
            mReduceView.setText("减少 " + recommendInfo.tag + " 的推荐");

            mReduceView.setTag(R.id.tag_item, recommendInfo);
            mDisappearView.setTag(R.id.tag_item, recommendInfo);
            mDisappearView.setTag(R.id.tag_position, position);
            mDisappearView.setTag(R.id.tag_id, id);
            mDisappearView.setTag(R.id.tag_type, obj_type);

            mReduceView.setTag(R.id.tag_position, position);
            mReduceView.setTag(R.id.tag_id, id);
            mReduceView.setTag(R.id.tag_type, obj_type);

            mReduceView.setOnClickListener(reduceListener);
            mDisappearView.setOnClickListener(disappearListener);
        }

    }

    /**
     * This and the next two setters return this so they can be chained. All of them must run
     * before the view is created. setTalkDislike returns void, so it cannot be chained and must
     * come last in a chain.
     */
    public DislikeContentDialog setDismissListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    /**
     * type is stored in obj_type and copied to each option's tag_type.
     */
    public DislikeContentDialog setItemTag(int position, String id, int type) {
        this.position = position;
        this.id = id;
        this.obj_type = type;
        return this;
    }

    public DislikeContentDialog setListener(View.OnClickListener disappearListener, View.OnClickListener reduceListener) {
        this.disappearListener = disappearListener;
        this.reduceListener = reduceListener;
        return this;
    }

    public void setTalkDislike(View.OnClickListener talkDislikeListner) {
        this.talkDislikeListner = talkDislikeListner;
    }

    /**
     * Creates the dialog without a RecommendInfo, which is why it must be paired with
     * setTalkDislike.
     */
    public static DislikeContentDialog getInstance(int originY) {
        DislikeContentDialog fragment = new DislikeContentDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_POSITION_Y, originY);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Called with no arguments from onDismiss, once per dismissal.
     */
    public interface OnCancelListener {
        void onCancel();
    }

}
