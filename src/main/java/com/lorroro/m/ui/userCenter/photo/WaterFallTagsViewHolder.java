/*
 * Lays out an item's related tags as a grid of two text cells per row inside a table layout,
 * rebuilding the grid on every bind. bindData stores the position and item on itemView, clears the
 * previous rows, computes how many rows the tags need and fills each row. An odd tag count leaves
 * an empty cell in the last row. Each tag cell carries its text, the item's index and its suggest
 * reason as tags, and shares the listener passed to the constructor.
 */
package com.lorroro.m.ui.userCenter.photo;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.viewHolder.ViewHolder;
import com.lorroro.m.utils.ViewBorderHelper;

public class WaterFallTagsViewHolder extends ViewHolder {
    @BindView(R.id.tableLayout)
    TableLayout tableLayout;
    private View.OnClickListener clickListener;

    public WaterFallTagsViewHolder(View itemView, View.OnClickListener onClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = onClickListener;
    }

    public void bindData(ContentInfo contentInfo, int postion) {
        itemView.setTag(R.id.tag_position, postion);
        itemView.setTag(R.id.tag_object, contentInfo);

        // Removing old rows first matters because holders are reused. Without it, rows from an
        // earlier item would remain ahead of the new ones.
        tableLayout.removeAllViews();
        tableLayout.setStretchAllColumns(true);
        int tagTextColor = itemView.getContext().getResources().getColor(R.color.secondaryText);
        int tablayoutHeight = DisplayUtils.dp2px(itemView.getContext(), 32);
        int tablayoutWidth = DisplayUtils.dp2px(itemView.getContext(), 63);
        // 创建一个tablerow的布局参数
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(tablayoutWidth, tablayoutHeight);

        int onePx = DisplayUtils.dp2px(itemView.getContext(), 1);
        int margin = onePx * 5;
        int marginV = onePx * 8;
        layoutParams.setMargins(margin, marginV, margin, marginV);
        layoutParams.weight = 1;
        // Rows round up: 5 tags give 5 / 2 + 1 = 3 rows, and 4 tags give 2. An empty list gives 0
        // rows and an empty table.
        int rows = contentInfo.relative_tags.size() % 2 == 0 ? contentInfo.relative_tags.size() / 2 : (contentInfo.relative_tags.size() / 2 + 1);
        for (int i = 0; i < rows; i++) {
            TableRow row = new TableRow(tableLayout.getContext());
            row.setGravity(Gravity.CENTER);
            row.setWeightSum(2);

            // ele is how many tags remain from this row on. For 5 tags, the last row (i = 2) has
            // ele = 1, so only j = 0 gets a tag.
            int ele = contentInfo.relative_tags.size() - i * 2;
            // 一行填两个
            for (int j = 0; j < 2; j++) {
                TextView textView = new TextView(itemView.getContext());
                final int index = j + i * 2;
                // A cell past the last tag is still added as a blank TextView. This keeps two
                // columns in the last row and leaves the single tag in the left half.
                if (j < ele) {
                    String tag = contentInfo.relative_tags.get(index);
                    textView.setId(R.id.mTvTag);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(tagTextColor);
                    textView.setTextSize(11);
                    textView.setSingleLine(true);
                    textView.setText(tag);
                    textView.setTag(R.id.tag_object, tag);
                    // tag_position here holds the item's own index field, not the adapter position
                    // set on itemView.
                    textView.setTag(R.id.tag_position, contentInfo.index);
                    textView.setTag(R.id.tag_flag, contentInfo.suggest_reason);
                    textView.setOnClickListener(clickListener);
                    textView.setMaxEms(4);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    ViewBorderHelper.setBorder(textView, R.color.greyYYY, 3);
                }
                row.addView(textView, layoutParams);
            }

            TableLayout.LayoutParams tlayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tableLayout.addView(row, tlayoutParams);
        }
    }
}
