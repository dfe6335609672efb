/*
 * Renders a titled, horizontally scrolling strip of content cards with an optional "more" link.
 * The constructor sets up the inner list once, with a horizontal layout manager, edge spacing and
 * nested scrolling turned off. bind sets the header, picks one data list from the content and
 * builds a fresh PersonalHotDynamicAdapter for it. Through getMoreType, the stored type decides
 * both the number passed to the adapter and the tracking tag sent when "more" is tapped.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import com.lorroro.m.analysis.ServiceLocator;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DecorationNodeContent;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.managerdecoration.NpaLinearLayoutManager;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ClickTrackEvent;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.userCenter.personal.PersonalHotDynamicAdapter;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BlankViewHolder extends RecyclerView.ViewHolder {
    private View.OnClickListener listener;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rv)
    BetterRecyclerView rv;
    private String source;
    private int type;
    private FromAnalysisInfo analysisInfo;
    private PersonalHotDynamicAdapter adapter;

    public BlankViewHolder(View itemView, View.OnClickListener listener, String source, int type, FromAnalysisInfo analysisInfo) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.type = type;
        LinearLayoutManager manager = new NpaLinearLayoutManager(itemView.getContext());
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing example for three items: position 0 gets 16dp left and 7dp right,
                // position 1 gets only 7dp right, and position 2 gets the 16dp right edge. A
                // single item gets 16dp on both sides.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = DisplayUtils.dp2px(view.getContext(), 16);
                }
                outRect.right = DisplayUtils.dp2px(view.getContext(), 7);
                if (pos == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = DisplayUtils.dp2px(view.getContext(), 16);
                }
            }
        };
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(manager);
        rv.addItemDecoration(itemDecoration);
        // With nested scrolling off, the inner horizontal list does not pass its scroll deltas to
        // the outer scrolling parent.
        rv.setNestedScrollingEnabled(false);
        this.listener = listener;
        this.source = source;
        this.analysisInfo = analysisInfo;
    }

    public void bind(DecorationNodeContent content) {
        bindMoreLink(content);
        // the first non-empty list among common, expert and article data is shown
        List newData;
        HZUserInfo user;
        if (content.common_blank != null && content.common_blank.size() > 0) {
            // The user handed to the adapter is taken from the first entry of the chosen list.
            user = content.common_blank.get(0).user_info;
            newData = content.common_blank;
        } else if (content.expert_blank != null && content.expert_blank.size() > 0) {
            user = content.expert_blank.get(0).user_info;
            newData = content.expert_blank;
        } else if (content.article_data != null && content.article_data.size() > 0) {
            user = content.article_data.get(0).user_info;
            newData = content.article_data;
        } else {
            newData = new ArrayList<>();
            user = null;
        }
        int count = newData.size();
        // A new adapter is made on each bind, so a recycled holder never keeps the previous row's
        // items. The type number must parse as an int, and getMoreType(false) yields one only for
        // types 55, 56 and 1.
        adapter = new PersonalHotDynamicAdapter(this.itemView.getContext(), newData, user, Integer.parseInt(getMoreType(false)), String.valueOf(count), 0, listener);
        rv.setAdapter(adapter);
    }

    private void bindMoreLink(final DecorationNodeContent content) {
        tvHead.setText(content.title);
        // When more is null the label is hidden, so this row offers no link to open.
        if (content.more == null) {
            tvMore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvMore, View.GONE);
        } else {
            tvMore.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvMore, View.VISIBLE);
            tvMore.setText(content.more.text);
            tvMore.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                // The click first records this type's tracking tag together with the source, then
                // opens the more link with the holder's analysis info.
                ServiceLocator.get(ClickTrackEvent.class).trackMoreClick(getMoreType(true), source);
                LinkRouter.openLink(v.getContext(), content.more.link, "", analysisInfo, null);
            });
        }
    }

    // tracking tag when isTrack is set, otherwise the adapter's type number
    private String getMoreType(boolean isTrack) {
        String moreType = "";
        // Any type not listed leaves moreType as the empty string.
        switch (type) {
            case 55:
                moreType = isTrack ? "blank_more" :  String.valueOf(7);
                break;
            case 56:
                moreType = isTrack ? "designer_blank_more" : String.valueOf(8) ;
                break;
            case 1:
                moreType = isTrack ? "article_more" : String.valueOf(10);
                break;
        }
        return moreType;
    }

}
