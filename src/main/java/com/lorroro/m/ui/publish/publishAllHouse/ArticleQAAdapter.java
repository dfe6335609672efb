/*
 * Feeds a RecyclerView that shows article questions and answers between one title header row and
 * one footer row for adding a question. Content rows are built from the shared qaList. Each row's
 * clickable container and delete button carry the row's list index as a tag, so the listeners
 * passed in can find the entry. Deleting removes the entry from that same list, rebinds every row
 * and then calls the delete callback. Swiping to reveal the delete button works only for entries
 * whose type is 1.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.entity.ArticleQA;
import com.lorroro.base.adapter.BaseMultipleSwipeItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ArticleQAAdapter extends BaseMultipleSwipeItemAdapter {
    private View.OnClickListener itemClickListener;
    private View.OnClickListener addClickListener;
    private View.OnClickListener deleteClickListener;
    private ArrayList<ArticleQA> qaList;

    public ArticleQAAdapter(Context context, ArrayList<ArticleQA> qaList, View.OnClickListener itemClickListener, View.OnClickListener addClickListener, OnQADeleteListener deleteListener) {
        super(context);
        this.qaList = qaList;
        this.itemClickListener = itemClickListener;
        this.addClickListener = addClickListener;
        // Reads the list index from the tapped button's tag and removes that entry. It then
        // refreshes the whole list rather than one row, because every row's number, tag and
        // last-row styling depends on its index. deleteListener must be non-null, and it runs
        // after the list has already shrunk.
        this.deleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qaList.remove((int) v.getTag(R.id.tag_position));
                ArticleQAAdapter.this.notifyDataSetChanged();
                deleteListener.onDelete();
            }
        };
        // There is one header row and one footer row, and onBindViewHolder subtracts headerCount
        // to turn an adapter position into a qaList index.
        this.headerCount = 1;
        this.footerCount = 1;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swlQa;
    }

    @Override
    public int getContentItemCount() {
        return qaList != null ? qaList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder createBottomViewHolder(ViewGroup parent) {
        return new AddNewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_add_new, parent, false), addClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new QAViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_qa, parent, false), itemClickListener, deleteClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createHeadViewHolder(ViewGroup parent, int viewType) {
        return new EditHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_article_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QAViewHolder) {
            // Adapter position 1 maps to index 0, so the first question is shown as "1. " followed
            // by its title.
            position -= headerCount;
            QAViewHolder vh = (QAViewHolder) holder;
            ArticleQA qa = qaList.get(position);
            vh.swipeLayout.setSwipeEnabled(qa.type == 1);
            // The arrow shows for unanswered entries and the answer text for answered ones, so
            // exactly one of the two is visible.
            vh.goIcon.setVisibility(TextUtils.isEmpty(qa.text) ? View.VISIBLE : View.GONE);
            vh.answerText.setVisibility(TextUtils.isEmpty(qa.text) ? View.GONE : View.VISIBLE);
            vh.questionText.setText((position + 1) + ". " + qa.title);
            //设计师问题在有图片时显示设计师头像
            if (qa.title.equals("你家请了设计师/设计机构吗？") && !StringUtils.isEmpty(qa.pic)) {
                vh.designerPic.setVisibility(View.VISIBLE);
                BaseHhzImageLoader.loadImage(vh.designerPic, qa.pic);
            } else {
                vh.designerPic.setVisibility(View.GONE);
            }
            vh.answerText.setText(qa.text);
            // Both tags are rewritten on every bind, which keeps them correct after the full
            // refresh that follows a delete.
            vh.qaContainer.setTag(R.id.tag_position, position);
            vh.deleteButton.setTag(R.id.tag_position, position);
            // Only the final content row gets the card background and no divider; with three
            // entries that is index 2.
            vh.swipeLayout.setBackgroundResource(position == getContentItemCount() - 1 ? R.drawable.card : R.color.white);
            vh.bottomLine.setVisibility(position == getContentItemCount() - 1 ? View.GONE : View.VISIBLE);
            mItemManger.bindView(vh.itemView, position);
        } else if (holder instanceof EditHeadViewHolder) {
            ((EditHeadViewHolder)holder).setHintText("回答下面问题有可能被推荐（非必填）");
        }
    }

    static class QAViewHolder extends RecyclerView.ViewHolder {
        LinearLayout qaContainer;
        View bottomLine;
        ImageView deleteButton;
        SwipeLayout swipeLayout;
        TextView questionText;
        TextView answerText;
        ImageView goIcon;
        HhzImageView designerPic;

        QAViewHolder(View itemView, View.OnClickListener itemClickListener, View.OnClickListener deleteClickListener) {
            super(itemView);
            bindViews(itemView);
            qaContainer.setOnClickListener(itemClickListener);
            deleteButton.setOnClickListener(deleteClickListener);
        }

        private void bindViews(View itemView) {
            designerPic = (HhzImageView) itemView.findViewById(R.id.desinger_user_pic_iv);
            qaContainer = (LinearLayout) itemView.findViewById(R.id.llQA);
            bottomLine = itemView.findViewById(R.id.bottomLine);
            deleteButton = (ImageView) itemView.findViewById(R.id.ivDeleteQa);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swlQa);
            answerText = (TextView) itemView.findViewById(R.id.tvAnswer);
            questionText = (TextView) itemView.findViewById(R.id.tvQuestion);
            goIcon = (ImageView) itemView.findViewById(R.id.ivQAGo);
        }

    }

    static class AddNewViewHolder extends RecyclerView.ViewHolder {
        TextView addNewText;

        AddNewViewHolder(View itemView, View.OnClickListener addClickListener) {
            super(itemView);
            addNewText = (TextView) itemView.findViewById(R.id.tvAddNew);
            addNewText.setOnClickListener(addClickListener);
            addNewText.setText(addNewText.getContext().getString(R.string.publish_article_add_qa));
        }
    }

    /**
     * Raised after an entry was removed and the list refreshed. It carries no index, so the
     * listener reads the list itself if it needs the new contents.
     */
    public interface OnQADeleteListener{
        void onDelete();
    }
}
