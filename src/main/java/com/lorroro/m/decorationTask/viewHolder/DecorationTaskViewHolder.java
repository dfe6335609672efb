/*
 * Displays one task row inside a group of an expandable, draggable and swipeable list. create
 * inflates the row and passes three click listeners to the constructor, which attaches the row and
 * checkbox listeners and keeps the link listener for the link chips built later. bind applies the
 * row's position within its group, its text, links and completion style, then tags the row and
 * checkbox with the task. Expand flags are read and written through the ExpandableItemState field,
 * and animateHighlight briefly flashes the row background.
 */
package com.lorroro.m.decorationTask.viewHolder;

import android.animation.ValueAnimator;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.DecorationTaskItem;
import com.google.android.flexbox.FlexboxLayout;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;

import java.util.ArrayList;
import java.util.List;

/**
 * Task row inside a group. It can be dragged and swiped, and its expand state flags live in an
 * ExpandableItemState.
 */
public class DecorationTaskViewHolder extends AbstractDraggableSwipeableItemViewHolder implements
        ExpandableItemViewHolder {
    /**
     * Position of the row within its group, passed to bind as type to choose the corner rounding
     * and the split line colour.
     */
    public static final int POSITION_TOP = 1;
    public static final int POSITION_BOTTOM = 2;
    public static final int POSITION_MIDDLE = 3;
    public static final int POSITION_SINGLE = 0;
    ConstraintLayout container;
    View checkView;
    ImageView checkBox;
    TextView taskTitleView;
    TextView remarkView;
    TextView countView;

    FlexboxLayout linkContainer;

    View splitLine;
    /**
     * Holds the expand state flags read and written by getExpandStateFlags, getExpandState and
     * setExpandStateFlags.
     */
    private final ExpandableItemState swipeState = new ExpandableItemState();

    /**
     * Pixel size of 1dp from DisplayUtils, multiplied by whole numbers to size link chip margins
     * and padding.
     */
    private int density;

    private View.OnClickListener linkClickListener;

    public DecorationTaskViewHolder(View itemView, View.OnClickListener clickListener, View
            .OnClickListener
                                            clickCheckListener, View.OnClickListener linkClick) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        checkView = itemView.findViewById(R.id.vCheck);
        checkBox = itemView.findViewById(R.id.ivCheckBox);
        taskTitleView = itemView.findViewById(R.id.tvTask);
        remarkView = itemView.findViewById(R.id.tvRemark);
        countView = itemView.findViewById(R.id.tvCount);
        linkContainer = itemView.findViewById(R.id.flLink);
        splitLine = itemView.findViewById(R.id.splitLine);

        itemView.setOnClickListener(clickListener);
        checkBox.setOnClickListener(clickCheckListener);
        linkClickListener = linkClick;

        density = DisplayUtils.dipToPx(itemView.getContext(), 1.0F);
    }

    public static DecorationTaskViewHolder create(ViewGroup parent, View.OnClickListener clickListener, View
            .OnClickListener clickCheckListener, View.OnClickListener linkClick) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decoration_task_new, parent,
                false);
        return new DecorationTaskViewHolder(inflate, clickListener, clickCheckListener, linkClick);
    }

    @Override
    public int getExpandStateFlags() {
        return swipeState.getFlags();
    }

    @Override
    public ExpandableItemState getExpandState() {
        return swipeState;
    }


    /**
     * 绑定数据
     *
     * @param decorationTaskItem
     * @param type               position type, one of the POSITION_ constants
     */
    public void bind(DecorationTaskItem decorationTaskItem, int type, boolean hasAction) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // A deleted task collapses to zero height and returns before anything else is bound or
        // tagged; otherwise the height goes back to WRAP_CONTENT, but the params are only
        // reapplied at the end.
        if (DecorationTaskItem.isDelete(decorationTaskItem)) {
            layoutParams.height = 0;
            itemView.setLayoutParams(layoutParams);
            return;
        } else {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        }

        // Type selects the corner rounding: bottom corners for POSITION_BOTTOM, all corners for
        // POSITION_MIDDLE, top corners for POSITION_TOP and a plain white fill for
        // POSITION_SINGLE; any other value keeps the previous background.
        switch (type) {
            case POSITION_BOTTOM:
                container.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable
                        .bg_white_corner_bottom_8));
                break;
            case POSITION_MIDDLE:
                container.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable
                        .bg_white_corner_8));
                break;
            case POSITION_SINGLE:
                container.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                break;
            case POSITION_TOP:
                container.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_white_corner_top_8));
                break;
            default:
                break;

        }

        taskTitleView.setText(decorationTaskItem.task_title);

        // Visibility of the remark, checkbox, check view, links and count is staged on a
        // ConstraintSet cloned from the container and applied together by applyTo, which overrides
        // any visibility set directly on those views before it.
        ConstraintSet set = new ConstraintSet();
        set.clone(container);

        if (TextUtils.isEmpty(decorationTaskItem.task_desc)) {
            set.setVisibility(R.id.tvRemark, View.GONE);
        } else {
            set.setVisibility(R.id.tvRemark, View.VISIBLE);
            remarkView.setText(decorationTaskItem.task_desc);
        }

        // hasAction shows or hides both the checkbox and the check view.
        int visibility = hasAction ? View.VISIBLE : View.GONE;
        set.setVisibility(R.id.ivCheckBox, visibility);
        set.setVisibility(R.id.vCheck, visibility);

        // Links are copied into a new list that stays empty when task_rec_list is null or empty,
        // so the link area is hidden in both cases.
        List<DecorationTaskItem.LinkInfo> links = new ArrayList<>();
        if (decorationTaskItem.task_rec_list != null && decorationTaskItem.task_rec_list.size() > 0) {
            links.addAll(decorationTaskItem.task_rec_list);
        }

        if (links.size() == 0) {
            set.setVisibility(R.id.flLink, View.GONE);
        } else {
            addLinks(links);
            set.setVisibility(R.id.flLink, View.VISIBLE);
        }

        // The count view is always hidden here, whatever the task holds.
        set.setVisibility(R.id.tvCount, View.GONE);

        set.applyTo(container);


        // Three check styles: a task completed just now shows the tick on a blue circle with no
        // strike-through; an earlier completed task shows a gray circle with struck, greyed text;
        // any other status shows the empty checkbox and no circle.
        if (decorationTaskItem.isCheckedJustNow && decorationTaskItem.status == 1) {
            checkBox.setImageResource(R.mipmap.icon_task_ok);
            checkView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_blue_circle_24));
            updateCompletedStyle(false);
        } else if (decorationTaskItem.status == 1) {
            checkBox.setImageResource(R.mipmap.icon_task_ok);
            checkView.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_gray_circle_24));
            updateCompletedStyle(true);
        } else {
            checkBox.setImageResource(R.mipmap.icon_task_not_ok);
            checkView.setBackground(null);
            updateCompletedStyle(false);
        }

        // The split line takes the app background colour only for POSITION_SINGLE and POSITION_TOP
        // rows and is transparent for the others.
        splitLine.setBackgroundColor(
                ContextCompat.getColor(
                        itemView.getContext(),
                        (type == POSITION_SINGLE || type == POSITION_TOP) ? R.color.app_backgroud : R.color
                                .transparent));

        // The layout params carry the WRAP_CONTENT height set above; the task is tagged on the row
        // and the checkbox so the listeners given to the constructor can get it from the clicked
        // view.
        itemView.setLayoutParams(layoutParams);
        itemView.setTag(R.id.tag_item, decorationTaskItem);
        checkBox.setTag(R.id.tag_item, decorationTaskItem);
    }

    private void addLinks(List<DecorationTaskItem.LinkInfo> tags) {
        // Old chips are removed first because a reused holder still holds the chips of its
        // previous task.
        linkContainer.removeAllViews();
        for (DecorationTaskItem.LinkInfo link : tags) {
            linkContainer.addView(createLinkView(link));
        }
    }

    private TextView createLinkView(DecorationTaskItem.LinkInfo tag) {
        TextView textView = new TextView(linkContainer.getContext());
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Chips get 8dp right and bottom margins and 8/4/6/4dp left/top/right/bottom padding; with
        // a 1dp size of 3px, the margins come to 24px.
        params.rightMargin = 8 * density;
        params.bottomMargin = 8 * density;
        textView.setLayoutParams(params);
        textView.setPadding(8 * density, 4 * density, 6 * density, 4 * density);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.main_blue_color));

        textView.setTextSize(11);

        textView.setBackground(itemView.getContext().getResources().getDrawable(R.drawable
                .bg_shallow_blue_corner_3));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                itemView.getResources().getDrawable(R.mipmap.icon_blue_arrow), null);
        // Every chip shares the link listener, and the LinkInfo tag tells it which link was
        // clicked.
        textView.setOnClickListener(linkClickListener);
        textView.setText(tag.task_rec_desc);

        textView.setTag(R.id.tag_item, tag);

        return textView;
    }

    /**
     * 更新完成和未完成样式
     *
     * @param isComplete
     */
    private void updateCompletedStyle(boolean isComplete) {
        // Only the strike-through bit changes: OR sets it and AND with the inverted mask clears
        // it, so other paint flags are kept. Completed rows use the hint colour for the title,
        // count and remark, while other rows restore a separate colour for each.
        int mask = Paint.STRIKE_THRU_TEXT_FLAG;
        if (isComplete) {
            taskTitleView.setPaintFlags(taskTitleView.getPaintFlags() | mask);
            int hintColor = ContextCompat.getColor(itemView.getContext(), R.color.hint_color);
            taskTitleView.setTextColor(hintColor);
            countView.setTextColor(hintColor);
            remarkView.setTextColor(hintColor);
        } else {
            taskTitleView.setPaintFlags(taskTitleView.getPaintFlags() & ~mask);
            taskTitleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.all_cont_color));
            countView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.hint_color));
            remarkView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_999999));
        }
    }

    public void animateHighlight() {

        // The current background, such as the rounded drawable from bind, is saved and cleared so
        // flat colour frames can be drawn; onHighlightFrame later puts it back.
        Drawable background = container.getBackground();
        container.setBackground(null);
        // The colour runs from white to a tinted colour and back to white over 500 ms.
        ValueAnimator animator = ValueAnimator.ofArgb(
                itemView.getResources().getColor(R.color.white),
                itemView.getResources().getColor(R.color.mall_new_main_color_transparent_20),
                itemView.getResources().getColor(R.color.white));

        animator.addUpdateListener(animation -> onHighlightFrame(background, animation));
        animator.setDuration(500);

        animator.start();
    }


    private void onHighlightFrame(Drawable drawable, ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        // Frames equal to white put back the saved drawable, and all other frames paint the flat
        // animated colour.
        if (value == itemView.getResources().getColor(R.color.white)) {
            container.setBackground(drawable);
        } else {
            container.setBackgroundColor(value);
        }
    }

    @Override
    public void setExpandStateFlags(int flags) {
        swipeState.setFlags(flags);
    }

    @Override
    public View getSwipeableContainerView() {
        return container;
    }
}
