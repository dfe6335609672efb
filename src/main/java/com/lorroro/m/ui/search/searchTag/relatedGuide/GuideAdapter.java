/*
 * Lists a tag's articles with one extra divider row inserted at tagPosition, between the current
 * items and the related ones, plus a bottom footer when there is any data. getItemViewType and
 * onBindViewHolder both map adapter positions back to infos, subtracting one for rows past the
 * divider, and onCreateDataViewHolder picks a holder by article type. Example: 5 articles with
 * tagPosition 2 give positions 0–1 for infos 0–1, the divider at 2, and positions 3–5 for infos
 * 2–4.
 */
package com.lorroro.m.ui.search.searchTag.relatedGuide;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.AllHouseViewHolder_3_0;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.DecorationNodeArticalViewHolder;

import java.util.ArrayList;

public class GuideAdapter extends BaseMultipleItemAdapter {

    private ArrayList<DiscoveryInfo> infos;
    /**
     * Divider row index among the data rows; equal to infos.size() when no rows follow it.
     */
    private int tagPosition;
    private FromAnalysisInfo fromAnalysisInfo;

    public GuideAdapter(Context context, ArrayList<DiscoveryInfo> infos, int tagPosition, FromAnalysisInfo fromAnalysisInfo) {
        super(context);
        this.infos = infos;
        this.tagPosition = tagPosition;
        this.fromAnalysisInfo = fromAnalysisInfo;
    }

    @Override
    public int getItemViewType(int position) {
        // 9799 marks a data row in the base adapter
        if (super.getItemViewType(position) == 9799) {
            // View type 0 is reserved for the divider, so an article whose own type is 0 would get
            // the divider's holder.
            if (position == tagPosition) {
                return 0;
            } else if (tagPosition > position) {
                return infos.get(position).type;
            } else {
                return infos.get(position - 1).type;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getDataCount() {
        // The footer is counted only when there are articles; the +1 is the divider row, which
        // exists even for an empty list. With no articles there is a single data row, and since
        // GuideFragment then passes tagPosition 0, which equals infos.size(), that row shows its
        // footer text.
        if (infos.size() == 0) {
            footerCount = 0;
        } else {
            footerCount = 1;
        }
        return infos.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LineViewHolder) {
            LineViewHolder lineViewHolder = (LineViewHolder) holder;
            updateLineHolder(lineViewHolder);
        } else if (!(holder instanceof BottomViewHolder)) {
            DiscoveryInfo info;
            // Uses the same position-to-index mapping as getItemViewType; the divider position
            // never gets here because it has a LineViewHolder.
            if (tagPosition > position) {
                info = infos.get(position);
            } else {
                info = infos.get(position - 1);
            }
            if (holder instanceof AllHouseViewHolder_3_0) {
                // Fields are tried in the order guide, article, blank; an info with none of them
                // binds nothing.
                if (info.guide != null) {
                    ((AllHouseViewHolder_3_0) holder).bindGuide(info.guide, true);
                } else if (info.article != null) {
                    ((AllHouseViewHolder_3_0) holder).bindArticleRedirect(info.article, true, true);
                } else if (info.blank != null) {
                    ((AllHouseViewHolder_3_0) holder).bindBlank(info.blank, true);
                }
            }else {
                if (holder instanceof DecorationNodeArticalViewHolder) {
                    // Only types 5 and 2 produce this holder, matching onCreateDataViewHolder.
                    if (info.type == 5) {
                        ((DecorationNodeArticalViewHolder) holder).bindBlankInfoEnabled(info.blank,false);
                    } else if (info.type == 2) {
                        ((DecorationNodeArticalViewHolder) holder).bindGuideInfoEnabled(info.guide,false);
                    }
                }
            }

        }
    }

    private void updateLineHolder(LineViewHolder holder) {
        // When the divider is the last row, nothing follows it, so the footer text replaces the
        // heading.
        if (tagPosition == infos.size()) {
            holder.footerText.setVisibility(View.VISIBLE);
            holder.infoText.setVisibility(View.GONE);
        } else {
            holder.footerText.setVisibility(View.GONE);
            holder.infoText.setVisibility(View.VISIBLE);
            holder.infoText.setText("相关文章");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the divider from getItemViewType; types 5 and 2 use the guide card layout, and
        // every other type uses the all-house card.
        if (viewType == 0) {
            return new LineViewHolder(inflater.inflate(R.layout.adapter_line, parent, false));
        }
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case 5:
            case 2:
                view = inflater.inflate(R.layout.item_decoration_node_guide_card, parent, false);
                viewHolder = new DecorationNodeArticalViewHolder(view, fromAnalysisInfo, null,null,null);
                break;

            default:
                view = inflater.inflate(R.layout.discovery_card_allhouse_3_0, parent, false);
                viewHolder = new AllHouseViewHolder_3_0(view, fromAnalysisInfo);
                break;
        }

        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }

    /**
     * Holder for the divider row: one text for the heading and one for the footer, toggled by
     * updateLineHolder.
     */
    static class LineViewHolder extends RecyclerView.ViewHolder {

        TextView infoText;
        TextView footerText;

        public LineViewHolder(View itemView) {
            super(itemView);
            infoText = (TextView) itemView.findViewById(R.id.tv_info);
            footerText = (TextView) itemView.findViewById(R.id.tv_footer);
        }
    }
}
