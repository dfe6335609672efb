/*
 * Shows a list for one content type chosen at construction, with an optional header row carrying
 * the title and a footer row that is always present. The constructor stores the given untyped list
 * in the one field matching contentType and leaves the other three null. getDataCount reads only
 * that field and returns 0 for an unknown type. Data rows are bound only for activity content,
 * through ActivityViewHolder, while the header row is an EmptyViewHolder that receives the title
 * and content type.
 */
package com.lorroro.m.ui.homepage.me.photo;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BannerActivity;
import com.entity.BannerArticle;
import com.entity.BannerQuestion;
import com.entity.BlankInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.ActivityViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.EmptyViewHolder;

import java.util.List;

public class EmptyContentAdapter extends BaseMultipleItemAdapter {
    private List<BannerActivity> activityList; // 活动
    private List<BannerArticle> articleList; //专题
    private List<BannerQuestion> questionList; //问答
    private List<BlankInfo> blankList;
    private String title;
    private int contentType;
    public static final int TYPE_ACTIVITY = 1;
    public static final int TYPE_ARTICLE = 2;
    public static final int TYPE_BLANK = 3;
    public static final int TYPE_QUESTION = 4;

    /**
     * The raw list is assigned without element checks, so its elements must match the chosen type,
     * such as BannerActivity for TYPE_ACTIVITY, or reading a row throws ClassCastException.
     */
    public EmptyContentAdapter(Context context, List list, String title, int contentType) {
        super(context);
        this.title = title;
        this.contentType = contentType;
        switch (contentType) {
            case TYPE_ACTIVITY:
                activityList = list;
                break;
            case TYPE_ARTICLE:
                articleList = list;
                break;
            case TYPE_BLANK:
                blankList = list;
                break;
            case TYPE_QUESTION:
                questionList = list;
                break;
            default:
        }

        // A header row exists only for a non-empty title, so headerCount is 0 or 1; the footer
        // count is 1 either way.
        if (!TextUtils.isEmpty(title)) {
            headerCount = 1;
        }
        footerCount = 1;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // When the base type is 9799, activity and question content replace it with their own type
        // constants, while blank and article content keep 9799.
        if (viewType == 9799) {
            if (contentType == TYPE_ACTIVITY) {
                viewType = TYPE_ACTIVITY;
            } else if (contentType == TYPE_QUESTION) {
                viewType = TYPE_QUESTION;
            }
        }
        return viewType;
    }

    @Override
    public int getDataCount() {
        if(contentType == TYPE_ACTIVITY){
            return activityList.size();
        }else if(contentType == TYPE_QUESTION) {
            return questionList.size();
        } else if (contentType == TYPE_BLANK) {
            return blankList.size();
        } else if (contentType == TYPE_ARTICLE) {
            return articleList.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder == null) return;

        // With a title set, headerCount is 1, so adapter position 1 maps to activityList index 0;
        // without a title, position 0 does.
        if (holder instanceof ActivityViewHolder) {
            // Subtracts the header rows that precede the data.
            BannerActivity activity = activityList.get(position - headerCount);
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            activityViewHolder.bind(activity);
        }else if(holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).showEmpty(title, contentType);
        } else if (holder instanceof BottomViewHolder) {
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        // The footer holder is created here and receives no data when bound.
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return new EmptyViewHolder(inflater.inflate(R.layout.adapter_empty, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_ACTIVITY yields a holder here; every other view type returns null.
        if (viewType == TYPE_ACTIVITY) {
            return new ActivityViewHolder(inflater.inflate(R.layout.discovery_card_activity, parent, false));
        }

        return null;
    }
}
