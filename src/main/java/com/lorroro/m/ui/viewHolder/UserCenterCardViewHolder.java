/*
 * Shows the title line of a user center card. The public constructor binds the views in itemView
 * and keeps the content entity and card type, and bind later writes the card name and entry count
 * into mTvTitleArticle. bind reads the list that matches cardType, so content and that list must
 * be non-null when it runs.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.HZUserInfo;
import com.entity.PersonHotContentEntity;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class UserCenterCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mTvTitleArticle)
    TextView mTvTitleArticle;
    @BindView(R.id.mArticleRecycleView)
    BetterRecyclerView mArticleRecycleView;
    @BindView(R.id.spiltView)
    View spiltView;

    private final PersonHotContentEntity content;
    private final int cardType;

    protected UserCenterCardViewHolder() {
        super(null);
        content = null;
        cardType = 0;
    }

    /**
     * cardType is the adapter's card kind: 1 articles, 3 answers, 4 idea books, 5 blank posts,
     * 9 the designers bound to the home.
     */
    public UserCenterCardViewHolder(View itemView, PersonHotContentEntity content, HZUserInfo userInfo, int cardType) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.content = content;
        this.cardType = cardType;
    }

    /** The title names the card and counts its entries. */
    public void bind() {
        // Any cardType other than 1, 3, 4 or 5 falls through to bind_designer_infos. For example,
        // cardType 4 with three ideabook_data entries counts 3, and cardType 7 counts
        // bind_designer_infos.
        int count = cardType == 1 ? content.article_data.size() : cardType == 3 ? content.answer_data.size()
                : cardType == 4 ? content.ideabook_data.size() : cardType == 5 ? content.blank_data.size() : content.bind_designer_infos.size();
        String title = cardType == 1 ? "\u6587\u7ae0" : cardType == 3 ? "\u95ee\u7b54" : cardType == 4 ? "\u88c5\u4fee\u65e5\u5fd7"
                : cardType == 5 ? "\u7a7a\u95f4" : "\u7ed1\u5b9a\u8bbe\u8ba1\u5e08";
        // Name and count are joined by one space, so a type 1 card with 12 articles ends in " 12".
        mTvTitleArticle.setText(title + " " + count);
    }

}
