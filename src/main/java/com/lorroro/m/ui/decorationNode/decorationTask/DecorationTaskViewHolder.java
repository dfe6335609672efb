/*
 * Shows one decoration task as a row of an expandable list. The constructor fills the views
 * through ButterKnife and attaches the two click listeners once. bindTask is then called for each
 * task shown: it sets the text, the badge visibilities and the checkbox image. It also stores the
 * task as a tag, so the listeners, which only receive the clicked view, can read the task back
 * from it.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DecorationTask;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.lorroro.m.R;

public class DecorationTaskViewHolder extends AbstractExpandableItemViewHolder {
    @BindView(R.id.iv_check_box)
    ImageView ivCheckBox;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.iv_has_pic)
    ImageView ivHasPic;
    @BindView(R.id.iv_has_buy_link)
    ImageView ivHasBuyLink;
    @BindView(R.id.iv_new_create)
    ImageView ivNewCreate;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.split_line)
    View splitLine;

    /**
     * onItemClicked handles taps on the whole row, and checkBoxListner handles only taps on the
     * checkbox image.
     */
    public DecorationTaskViewHolder(View view, View.OnClickListener onItemClicked, View.OnClickListener checkBoxListner) {
        super(view);
        ButterKnife.bind(this, view);
        view.setOnClickListener(onItemClicked);
        ivCheckBox.setOnClickListener(checkBoxListner);
    }

    public void bindTask(DecorationTask task, boolean isSplitLineShow) {
        tvTask.setText(task.name);

        // TextUtils.isEmpty treats null and "" alike, so a missing remark hides the line and takes
        // no space.
        if (TextUtils.isEmpty(task.remark)) {
            tvRemark.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvRemark, View.GONE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvRemark, View.VISIBLE);
            tvRemark.setText(task.remark);
        }

        if (TextUtils.isEmpty(task.buy_link)) {
            ivHasBuyLink.setVisibility(View.GONE);
        } else {
            ivHasBuyLink.setVisibility(View.VISIBLE);
        }

        if (task.type == 1) {
            ivNewCreate.setVisibility(View.GONE);
        } else {
            ivNewCreate.setVisibility(View.VISIBLE);
        }

        // A null list and an empty list both hide the picture badge.
        if (task.images != null && task.images.size() > 0) {
            ivHasPic.setVisibility(View.VISIBLE);
        } else {
            ivHasPic.setVisibility(View.GONE);
        }

        if (task.task_status == 2) {
            ivCheckBox.setImageResource(R.mipmap.btn_checkbox_selected);
        } else {
            ivCheckBox.setImageResource(R.mipmap.btn_checkbox_default);
        }

        int splitLineVisibility = isSplitLineShow ? View.VISIBLE : View.GONE;
        splitLine.setVisibility(splitLineVisibility);
        VdsAgent.onSetViewVisibility(splitLine, splitLineVisibility);

        // Both tags are rewritten on every bind, so a recycled holder always reports the task it
        // currently shows.
        itemView.setTag(R.id.tag_object, task);
        ivCheckBox.setTag(R.id.tag_object, task);
    }
}
