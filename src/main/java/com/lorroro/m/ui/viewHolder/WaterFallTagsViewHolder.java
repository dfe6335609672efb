/*
 * Lays out a content item's related tag strings as a two-column table of rounded text cells in a
 * waterfall feed. bind rebuilds the table on each call and stores the position and content on the
 * item view. Each filled cell carries the tag, the content's index and its suggest reason as view
 * tags for the shared external click listener.
 */
package com.lorroro.m.ui.viewHolder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.ViewStyleUtils;

public class WaterFallTagsViewHolder extends RecyclerView.ViewHolder {
    TableLayout tagTable;
    private View.OnClickListener clickListener;

    public WaterFallTagsViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        tagTable = (TableLayout) itemView.findViewById(R.id.tableLayout);
        this.clickListener = onClickListener;
    }

    /**
     * contentInfo.relative_tags must be non-null, since its size is read before any row is built.
     */
    public void bind(ContentInfo contentInfo, int position) {
        itemView.setTag(R.id.tag_position, position);
        itemView.setTag(R.id.tag_item, contentInfo);
        tagTable.removeAllViews();
        tagTable.setStretchAllColumns(true);
        int textColor = itemView.getContext().getResources().getColor(R.color.tab_color);
        int height = DisplayUtils.dipToPx(itemView.getContext(), 32);
        int width = DisplayUtils.dipToPx(itemView.getContext(), 63);
        // One LayoutParams object is shared by every cell: 63x32dp with weight 1, 5dp side margins
        // and 8dp vertical margins. With the row's weightSum of 2, the two cells split the row
        // width.
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(width, height);
        int margin = DisplayUtils.dipToPx(itemView.getContext(), 1);
        rowParams.setMargins(5 * margin, margin * 8, 5 * margin, margin * 8);
        rowParams.weight = 1;
        // This is the ceiling of size/2: 5 tags give 3 rows, 4 give 2, and 0 give no rows.
        int rowNum =
                contentInfo.relative_tags.size() % 2 == 0 ? contentInfo.relative_tags.size() / 2
                        : contentInfo.relative_tags.size() / 2 + 1;
        for (int i = 0; i < rowNum; i++) {
            TableRow tableRow = new TableRow(tagTable.getContext());
            tableRow.setGravity(Gravity.CENTER);
            tableRow.setWeightSum(2);
            // size is the number of tags left from this row's start. With 5 tags, row 2 has size
            // 1, so cell j=1 stays an empty, unstyled TextView and the lone tag keeps half the
            // width.
            int size = contentInfo.relative_tags.size() - 2 * i;
            for (int j = 0; j < 2; j++) {
                TextView tagView = new TextView(itemView.getContext());
                int index = 2 * i + j;
                if (j < size) {
                    String tag = contentInfo.relative_tags.get(index);
                    tagView.setId(R.id.tv_tag);
                    tagView.setGravity(Gravity.CENTER);
                    tagView.setTextColor(textColor);
                    tagView.setTextSize(11);
                    tagView.setSingleLine(true);
                    tagView.setText(tag);
                    tagView.setTag(R.id.tag_item, tag);
                    tagView.setTag(R.id.tag_position, contentInfo.index);
                    tagView.setTag(R.id.tag_type, contentInfo.suggest_reason);
                    tagView.setOnClickListener(clickListener);
                    tagView.setMaxEms(4);
                    tagView.setEllipsize(TextUtils.TruncateAt.END);
                    ViewStyleUtils.setRoundedBackground(tagView, R.color.app_backgroud, 3);
                }
                // Every cell is added, empty or not, so each row always has two columns.
                tableRow.addView(tagView, rowParams);
            }
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            tagTable.addView(tableRow, params);
        }
    }
}
