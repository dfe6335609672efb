/*
 * Renders an item's recommended tags in one of several styles chosen by relative_tags_type. Type 2
 * lifts the first tag into a clickable header above the grid. Types 0, 1 and 2 draw two text cells
 * per row, with type 1 styling the first row differently, while type 3 draws up to two rows of
 * inflated cover cards. Every clickable view carries the tag text, the item's index and its
 * suggest reason as tags, and shares the listener given to the constructor. Each bind rebuilds the
 * grid from scratch.
 */
package com.lorroro.m.ui.userCenter.photo;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.entity.RecommendTag;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.ViewHolder;
import com.lorroro.m.utils.ViewBorderHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class WaterFallTagsViewHolderNew extends ViewHolder {
    @BindView(R.id.tableLayout)
    TableLayout tableLayout;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.tvHead)
    TextView tvHead;
    private View.OnClickListener clickListener;

    public WaterFallTagsViewHolderNew(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = onClickListener;
    }

    public void bindData(ContentInfo contentInfo, int postion) {
        // The type picks the layout: 2 adds a header, 3 switches to image cards, and 0 and 1 keep
        // plain text cells. Any other value builds rows with no cells in them.
        int suggestReasonType = contentInfo.relative_tags_type;

        // The tags are copied into a local list, so removing the header tag below leaves
        // contentInfo's list unchanged.
        List<RecommendTag> tagList = new ArrayList<RecommendTag>();
        tagList.clear();
        tagList.addAll(contentInfo.relative_tags_new);

        itemView.setTag(R.id.tag_position, postion);
        itemView.setTag(R.id.tag_object, contentInfo);

        tableLayout.removeAllViews();
        tableLayout.setStretchAllColumns(true);
        // Type 2 shows the header with the first tag and drops that tag from the grid, so 5 tags
        // leave 4 in the grid. VdsAgent is passed each visibility change alongside the real call.
        if (suggestReasonType == 2) {
            rlHead.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rlHead, View.VISIBLE);
            String tag = tagList.get(0).tag;
            tvHead.setText(tag);
            rlHead.setOnClickListener(clickListener);
            rlHead.setTag(R.id.tag_object, tag);
            rlHead.setTag(R.id.tag_position, contentInfo.index);
            rlHead.setTag(R.id.tag_flag, contentInfo.suggest_reason);
            tagList.remove(0);
        } else {
            rlHead.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rlHead, View.GONE);
        }
        // Rows round up over the remaining tags: 3 tags give 2 rows, and 4 tags also give 2.
        int rows = tagList.size() % 2 == 0 ? tagList.size() / 2 : (tagList.size() / 2 + 1);

        TableRow.LayoutParams layoutParams = null;
        // Type 3 uses square 64 dp cells with 5 dp margins and caps the grid at two rows, so at
        // most four cards show. For example, 7 tags give 4 rows, capped to 2.
        if (suggestReasonType == 3) {
            int tablayoutHeight = DisplayUtils.dp2px(itemView.getContext(), 64);
            int tablayoutWidth = DisplayUtils.dp2px(itemView.getContext(), 64);
            // 创建一个tablerow的布局参数
            layoutParams = new TableRow.LayoutParams(tablayoutWidth, tablayoutHeight);

            int margin = DisplayUtils.dp2px(itemView.getContext(), 1) * 5;
            layoutParams.setMargins(margin, margin, margin, margin);
            layoutParams.weight = 1;
            rows = rows > 2 ? 2 : rows;
        } else {
            int tablayoutHeight = DisplayUtils.dp2px(itemView.getContext(), 32);
            int tablayoutWidth = DisplayUtils.dp2px(itemView.getContext(), 63);
            // 创建一个tablerow的布局参数
            layoutParams = new TableRow.LayoutParams(tablayoutWidth, tablayoutHeight);

            int onePx = DisplayUtils.dp2px(itemView.getContext(), 1);
            int margin = onePx * 5;
            int marginV = onePx * 8;
            layoutParams.setMargins(margin, marginV, margin, marginV);
            layoutParams.weight = 1;
        }


        for (int i = 0; i < rows; i++) {
            TableRow row = new TableRow(tableLayout.getContext());
            row.setGravity(Gravity.CENTER);
            row.setWeightSum(2);

            // ele counts the tags left from this row on, and j < ele decides whether a cell gets a
            // tag. For 3 tags, row 1 has ele = 1.
            int ele = tagList.size() - i * 2;
            // 一行填两个
            for (int j = 0; j < 2; j++) {

                // Text cells are added even when empty, which keeps two columns per row. Filled
                // cells are single-line, capped at 4 ems and ellipsized at the end.
                if (suggestReasonType == 0 || suggestReasonType == 1 || suggestReasonType == 2) {
                    TextView textView = new TextView(itemView.getContext());
                    final int index = j + i * 2;
                    if (j < ele) {
                        String tag = tagList.get(index).tag;
                        textView.setId(R.id.mTvTag);
                        textView.setGravity(Gravity.CENTER);
                        // 是否是第一行
                        if (suggestReasonType == 1 && i == 0) {
                            int tagTextColor = itemView.getContext().getResources().getColor(R.color.tag_special_secondary);
                            ViewBorderHelper.setBorder(textView, R.color.tag_special_stoke_color, 3);
                            textView.setTextColor(tagTextColor);
                        } else {
                            textView.setTextColor(itemView.getContext().getResources().getColor(R.color.secondaryText));
                            ViewBorderHelper.setBorder(textView, R.color.greyYYY, 3);
                        }

                        textView.setTextSize(11);
                        textView.setSingleLine(true);
                        textView.setText(tag);
                        textView.setTag(R.id.tag_object, tag);
                        textView.setTag(R.id.tag_position, contentInfo.index);
                        textView.setTag(R.id.tag_flag, contentInfo.suggest_reason);
                        textView.setOnClickListener(clickListener);
                        textView.setMaxEms(4);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                    }
                    row.addView(textView, layoutParams);
                } else if (suggestReasonType == 3) {
                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The card is inflated against the row without attaching it. Unlike text
                    // cells, it is added only when a tag exists, so a row with one remaining tag
                    // holds one card.
                    View rootView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_search_result_list, row, false);
                    TextView tvTagName = (TextView) rootView.findViewById(R.id.tv_tags_name);
                    HhzImageView ivCover = (HhzImageView) rootView.findViewById(R.id.iv_cover);
                    HhzImageView iv_cover_borders = (HhzImageView) rootView.findViewById(R.id.iv_cover_borders);
                    final int index = j + i * 2;
                    if (j < ele) {
                        // Both the cover and its border overlay are made square before the image
                        // loads.
                        iv_cover_borders.setAspectRatio(1);
                        String tag = tagList.get(index).tag;
                        String cover = tagList.get(index).img;
                        tvTagName.setText(tag);
                        ivCover.setAspectRatio(1);
                        BaseHhzImageLoader.loadImage(ivCover, cover);

                        rootView.setTag(R.id.tag_object, tag);
                        rootView.setTag(R.id.tag_position, contentInfo.index);
                        rootView.setTag(R.id.tag_flag, contentInfo.suggest_reason);
                        rootView.setOnClickListener(clickListener);
                        rootView.setLayoutParams(layoutParams1);
                        row.addView(rootView, layoutParams);
                    }

                }
            }

            // Each row spans the table width and wraps its cells' height.
            TableLayout.LayoutParams tlayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tableLayout.addView(row, tlayoutParams);
        }
    }
}
