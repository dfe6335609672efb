/*
 * Shows a topic's talk feed in a RecyclerView. Each ContentInfo becomes one of three data rows: a
 * related-topics strip, a fold row or a full talk card, and a footer follows the data.
 * getItemViewType picks the row kind from the item's photo data, onCreateDataViewHolder builds the
 * matching holder, and the two onBindViewHolder overloads fill it. The click listeners given to
 * the constructor, the talk item listener and one shared FromAnalysisInfo go into every TalkHolder
 * it creates. contentList is kept by reference, so its size and items are read live on every count
 * and bind.
 */
package com.lorroro.m.ui.topic.talkdetail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.TopicListInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemTalkBinding;
import com.lorroro.m.ui.topic.interf.ITalkItemClickListener;
import com.lorroro.m.ui.topic.talkdetail.viewholder.TalkHolder;
import com.lorroro.m.ui.topic.talkdetail.viewholder.TopicFoldViewHolder;
import com.lorroro.m.ui.topic.talkdetail.viewholder.TopicViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TalkDetailAdapter extends BaseMultipleItemAdapter {

    /**
     * Row kinds for data items, returned by getItemViewType and matched in onCreateDataViewHolder.
     * They must differ from one another and from the non-data types the base adapter returns.
     */
    private static int viewTypeTopic = 1;
    private static int viewTypeTalk = 2;
    private static int viewTypeFold = 3;

    /**
     * Passed unchanged to every TalkHolder.bindData call.
     */
    private int talkType;
    /**
     * One instance, tagged "Topic" in the constructor, shared by all TalkHolders this adapter
     * creates.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    private List<ContentInfo> contentList;
    private TopicListInfo topicListInfo;

    private View.OnClickListener addAttentionClickListener;
    private View.OnClickListener checkWikiClickListener;
    private View.OnClickListener commentClickListener;
    private View.OnClickListener likeClickListener;
    private View.OnClickListener collectClickListener;
    private View.OnClickListener shareClickListener;
    private View.OnClickListener reportClickListener;
    private View.OnClickListener videoItemClickListener;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener doCommentClickListener;
    
    /**
     * TalkHolders receive this listener when they are built, so set it before talk rows are
     * created. Fold rows read the field at click time and so see later changes.
     */
    public void setTalkItemClickListener(ITalkItemClickListener talkItemClickListener) {
        this.talkItemClickListener = talkItemClickListener;
    }

    private ITalkItemClickListener talkItemClickListener;

    @Override
    public int getItemViewType(int position) {
        // 9799: view type the base adapter reports for data items
        if (super.getItemViewType(position) == 9799) {
            // The check order sets the priority, and position is used directly as the index into
            // contentList. Any related questions make the row a topic strip, even when its photo
            // id is "-1". Only without them does id "-1" mark a fold row, and every other item is
            // a talk card. For example, an empty relative_question_list with id "-1" gives
            // viewTypeFold.
            if (contentList.get(position).photo.relative_question_list.size() != 0) {
                return viewTypeTopic;
            } else if (TextUtils.equals(contentList.get(position).photo.photo_info.id, "-1")) {
                return viewTypeFold;
            } else {
                return viewTypeTalk;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    public TalkDetailAdapter(Fragment fragment, TopicListInfo topicListInfo, List<ContentInfo> contentInfoList, int talkType,
                             View.OnClickListener addAttentionClickListener,
                             View.OnClickListener likeClickListener, View.OnClickListener collectClickListener,
                             View.OnClickListener shareClickListener, View.OnClickListener commentClickListener,
                             View.OnClickListener reportClickListener, View.OnClickListener itemClickListener,
                             View.OnClickListener doCommentClickListener,
                             View.OnClickListener videoItemClickListener,
                             View.OnClickListener checkWikiClickListener) {
        super(fragment.getActivity());
        this.contentList = contentInfoList;
        this.topicListInfo = topicListInfo;
        this.talkType = talkType;
        this.addAttentionClickListener = addAttentionClickListener;
        this.checkWikiClickListener = checkWikiClickListener;
        this.commentClickListener = commentClickListener;
        this.likeClickListener = likeClickListener;
        this.collectClickListener = collectClickListener;
        this.shareClickListener = shareClickListener;
        this.reportClickListener = reportClickListener;
        this.videoItemClickListener = videoItemClickListener;
        this.itemClickListener = itemClickListener;
        this.doCommentClickListener = doCommentClickListener;
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "Topic";
    }

    @Override
    public int getDataCount() {
        // Side effect: the footer is counted only when at least one item exists, so an empty list
        // shows no footer row. The count is recomputed on every call.
        if (contentList.size() > 0) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        return contentList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload means a partial update: only a TalkHolder is refreshed through
        // refreshReactiveOperation, and the rest of the row keeps its views. Other holders ignore
        // such updates, and an empty payload falls back to a full bind.
        if (payloads != null && !payloads.isEmpty() ) {
            if (viewHolder instanceof TalkHolder) {
                TalkHolder talkHolder = ((TalkHolder) viewHolder);
                ContentInfo contentInfo = contentList.get(position);
                talkHolder.refreshReactiveOperation(contentInfo);
            }
        }else {
            onBindViewHolder(viewHolder,position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return null;
    }


    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomType) {
        return BottomViewHolder.create(parent);
    }

    /**
     * 创建一个新的 RecyclerView.ViewHolder 并初始化其 View。
     */
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // An unmatched view type yields null.
        if (viewType == viewTypeFold) {
            return new TopicFoldViewHolder(inflater.inflate(R.layout.item_talk_fold, parent, false));
        } else if (viewType == viewTypeTalk) {
            return new TalkHolder(ItemTalkBinding.inflate(inflater, parent, false),
                    addAttentionClickListener, likeClickListener, collectClickListener, shareClickListener,
                    commentClickListener, reportClickListener, itemClickListener, doCommentClickListener,
                    videoItemClickListener, checkWikiClickListener,
                    talkItemClickListener, fromAnalysisInfo);
        } else if (viewType == viewTypeTopic) {
            return TopicViewHolder.create(parent);
        }
        return null;
    }

    /**
     * 显示出 RecyclerView.ViewHolder 的内容
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof TalkHolder) {
            ((TalkHolder) viewHolder).bindData(contentList.get(position), position, talkType);
        } else if (viewHolder instanceof BottomViewHolder) {
            ((BottomViewHolder) viewHolder).showNormalTimeOnly();
        } else if (viewHolder instanceof TopicViewHolder) {
            // This item's related list is passed with the current topic's id, so
            // topicListInfo.topic_info must be set.
            ArrayList<TopicListInfo> relative_topic_list = contentList.get(position).photo.relative_question_list;
            ((TopicViewHolder) viewHolder).bind(relative_topic_list,topicListInfo.topic_info.id);
        } else if (viewHolder instanceof TopicFoldViewHolder) {
            TopicFoldViewHolder holder = (TopicFoldViewHolder) viewHolder;
            // Listeners are set again on each bind, replacing the old ones. A tap on the whole row
            // calls onReplyClick, and a tap on the description view calls onMoreClick.
            holder.itemView.setOnClickListener(v -> {
                if (talkItemClickListener != null) {
                    talkItemClickListener.onReplyClick();
                }
            });

            holder.getDescView().setOnClickListener(v -> {
                if (talkItemClickListener != null) {
                    talkItemClickListener.onMoreClick();
                }
            });
        }
    }

}
