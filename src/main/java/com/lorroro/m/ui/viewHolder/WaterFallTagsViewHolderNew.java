/*
 * Renders a content item's recommended tags in a waterfall feed in a style chosen by
 * relative_tags_type. bind copies the tag list and, for type 2, moves the first tag into a header.
 * It then builds a two-column table: types 0, 1 and 2 use rounded text cells, and type 3 uses
 * inflated image cells in at most two rows. The header and every filled cell carry the tag text,
 * the content index and the suggest reason as view tags for the shared external listener, and the
 * position and content are set on the item view.
 */
package com.lorroro.m.ui.viewHolder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.RecommendTag;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.ViewStyleUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class WaterFallTagsViewHolderNew extends RecyclerView.ViewHolder {
    TableLayout tagTable;
    RelativeLayout headLayout;
    TextView headText;
    private View.OnClickListener clickListener;

    public WaterFallTagsViewHolderNew(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        tagTable = (TableLayout) itemView.findViewById(R.id.tableLayout);
        headLayout = (RelativeLayout) itemView.findViewById(R.id.rlHead);
        headText = (TextView) itemView.findViewById(R.id.tvHead);
        this.clickListener = onClickListener;
    }

    public void bind(ContentInfo contentInfo, int position) {
        int relative_tags_type = contentInfo.relative_tags_type;
        // A local copy lets the header tag be removed without shrinking
        // contentInfo.relative_tags_new, which would otherwise lose a tag on each rebind.
        List<RecommendTag> relative_tags = new ArrayList<>();
        relative_tags.clear();
        relative_tags.addAll(contentInfo.relative_tags_new);
        itemView.setTag(R.id.tag_position, position);
        itemView.setTag(R.id.tag_item, contentInfo);
        tagTable.removeAllViews();
        tagTable.setStretchAllColumns(true);
        // type 2 shows the first tag as a header
        if (relative_tags_type == 2) {
            headLayout.setVisibility(View.VISIBLE);
            // Type 2 needs at least one tag, because get(0) is read with no size check. The
            // header's view tags mirror the cells' tags, so the listener can handle a header tap
            // the same way as a cell tap.
            String tag = relative_tags.get(0).tag;
            headText.setText(tag);
            headLayout.setOnClickListener(clickListener);
            headLayout.setTag(R.id.tag_item, tag);
            headLayout.setTag(R.id.tag_position, contentInfo.index);
            headLayout.setTag(R.id.tag_type, contentInfo.suggest_reason);
            // Rows are counted from the remaining tags: 5 tags give a header plus 2 rows holding
            // the other 4.
            relative_tags.remove(0);
        } else {
            headLayout.setVisibility(View.GONE);

        }
        // This is the ceiling of size/2, the same as in the older tag holder.
        int rowNum = relative_tags.size() % 2 == 0 ? relative_tags.size() / 2
                        : relative_tags.size() / 2 + 1;
        TableRow.LayoutParams rowParams = null ;
        // Type 3 uses square 64dp cells with 5dp margins and at most 2 rows, so at most 4 image
        // tags are shown. For example, 7 tags give rowNum 4, which is capped to 2. Every other
        // type uses 63x32dp cells with 8dp vertical margins.
        if (relative_tags_type == 3) {
            int height = DisplayUtils.dipToPx(itemView.getContext(), 64);
            int width = DisplayUtils.dipToPx(itemView.getContext(), 64);
            rowParams = new TableRow.LayoutParams(width, height);
            int margin = DisplayUtils.dipToPx(itemView.getContext(), 1);
            rowParams.setMargins(5 *  margin,  5 * margin, 5 * margin, 5 * margin);
            rowParams.weight = 1;
            rowNum = rowNum>2?2:rowNum;
        } else {
            int height = DisplayUtils.dipToPx(itemView.getContext(), 32);
            int width = DisplayUtils.dipToPx(itemView.getContext(), 63);
            rowParams = new TableRow.LayoutParams(width, height);
            int margin = DisplayUtils.dipToPx(itemView.getContext(), 1);
            rowParams.setMargins(5 *  margin, margin * 8, 5 * margin, margin * 8);
            rowParams.weight = 1;
        }

        for (int i = 0; i < rowNum; i++) {
            TableRow tableRow = new TableRow(tagTable.getContext());
            tableRow.setGravity(Gravity.CENTER);
            tableRow.setWeightSum(2);
            // size is the number of tags left from this row's start; a cell is filled only when j
            // < size.
            int size = relative_tags.size() - 2 * i;
            for (int j = 0; j < 2; j++) {
                // Types outside 0 to 3 add no cells, but the empty rows are still added to the
                // table.
                if (relative_tags_type == 0 || relative_tags_type == 1 || relative_tags_type == 2) {
                    TextView tagView = new TextView(itemView.getContext());
                    int index = 2 * i + j;
                    if (j < size) {
                        String tag = relative_tags.get(index).tag;
                        tagView.setId(R.id.tv_tag);
                        tagView.setGravity(Gravity.CENTER);
                        tagView.setTextSize(11);
                        tagView.setSingleLine(true);
                        tagView.setText(tag);
                        tagView.setTag(R.id.tag_item, tag);
                        tagView.setTag(R.id.tag_position, contentInfo.index);
                        tagView.setTag(R.id.tag_type, contentInfo.suggest_reason);
                        tagView.setOnClickListener(clickListener);
                        tagView.setMaxEms(4);
                        tagView.setEllipsize(TextUtils.TruncateAt.END);

                        // Type 1 highlights the first row, up to two tags, in blue on a shallow
                        // blue-green background; all other cells use the tab color on the app
                        // background.
                        if(relative_tags_type == 1&&i==0){
                            int textColor = itemView.getContext().getResources().getColor(R.color.main_blue_color);
                            ViewStyleUtils.setRoundedBackground(tagView, R.color.main_shallow_blue_green_color, 3);
                            tagView.setTextColor(textColor);
                        }else {
                            int textColor = itemView.getContext().getResources().getColor(R.color.tab_color);
                            tagView.setTextColor(textColor);
                            ViewStyleUtils.setRoundedBackground(tagView, R.color.app_backgroud, 3);
                        }
                    }
                    // Text types add a cell even when it is empty, so a lone last tag still takes
                    // half the row.
                    tableRow.addView(tagView, rowParams);
                } else if (relative_tags_type == 3) {
                    RelativeLayout.LayoutParams textLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    View tagView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_recommend_flowlayout_tag_with_url, tableRow, false);
                    TextView itemTvTag = (TextView) tagView.findViewById(R.id.tvTag);
                    HhzImageView itemIvTag = (HhzImageView) tagView.findViewById(R.id.ivTag);
                    HhzImageView ivShadow = (HhzImageView) tagView.findViewById(R.id.ivShadow);
                    int index = 2 * i + j;
                    // For type 3 an unfilled slot adds no view at all, so a lone last image tag is
                    // the only child of its row.
                    if (j < size) {
                        // The shadow and the tag image are both forced to a square aspect ratio.
                        ivShadow.setAspectRatio(1);
                        String tag = relative_tags.get(index).tag;
                        String img = relative_tags.get(index).img;
                        itemTvTag.setText(tag);
                        itemIvTag.setAspectRatio(1);
                        BaseHhzImageLoader.loadImage(itemIvTag, img);
                        tagView.setTag(R.id.tag_item, tag);
                        tagView.setTag(R.id.tag_position, contentInfo.index);
                        tagView.setTag(R.id.tag_type, contentInfo.suggest_reason);
                        tagView.setOnClickListener(clickListener);
                        tagView.setLayoutParams(textLp);
                        tableRow.addView(tagView, rowParams);
                    }
                }
            }
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                tagTable.addView(tableRow, params);
        }
    }
}
