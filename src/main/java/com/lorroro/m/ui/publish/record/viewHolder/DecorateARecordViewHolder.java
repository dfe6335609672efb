/*
 * Shows one diary record as a timeline row: a title built from the record's day and stage, a
 * remark, and a three-column grid of the record's images. The constructor finds the views and
 * wires both the triangle and the image adapter to the caller's click listener. bind then fills
 * the row for each record. The triangle carries the record and its position as tags, so that one
 * shared listener can tell which row was tapped. The grid, its spacing and its adapter are built
 * once per holder, and each bind only swaps the picture list.
 */
package com.lorroro.m.ui.publish.record.viewHolder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.RecordInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.publish.record.RecordImgItemAdapter;
import com.lorroro.mobile.utils.TimeUtils;

public class DecorateARecordViewHolder extends RecyclerView.ViewHolder {

    RecyclerView recyclerView;
    TextView subTitleView;
    TextView titleView;
    LinearLayout contentLayout;
    View lineView;
    RelativeLayout timelineLayout;
    TextView topLine;
    ImageView dotView;//圆点
    TextView bottomLine;
    ImageView triangleView;
    private RecordImgItemAdapter imageAdapter;
    private FromAnalysisInfo analysisInfo;

    public DecorateARecordViewHolder(View itemView, View.OnClickListener onItemClickListener) {
        super(itemView);
        initView(itemView);
        triangleView.setOnClickListener(onItemClickListener);
        setRecyclerView(itemView, onItemClickListener);
        analysisInfo = new FromAnalysisInfo();
    }

    private void initView(View itemView) {
        recyclerView = itemView.findViewById(R.id.rlView);
        triangleView = itemView.findViewById(R.id.iv_triangle);
        subTitleView = itemView.findViewById(R.id.tvSubTitle);
        titleView = itemView.findViewById(R.id.tvTitle);
        contentLayout = itemView.findViewById(R.id.lin_content);
        lineView = itemView.findViewById(R.id.view_line);
        timelineLayout = itemView.findViewById(R.id.rlTimeline);
        bottomLine = itemView.findViewById(R.id.tv_bottom_line);
        dotView = itemView.findViewById(R.id.tvDot);
        topLine = itemView.findViewById(R.id.tv_top_line);
    }


    private RecyclerView.LayoutManager layoutManager;

    /**
     * Spacing is 1dp converted to pixels, and every gap is six times that. Columns 0 and 1 get a
     * right gap and every row after the first gets a top gap. For example, item 4 (second row,
     * middle column) gets both right and top set to 6*spacing, while item 2 (first row, last
     * column) gets neither.
     */
    private void setRecyclerView(View itemView, View.OnClickListener onClickListener) {
        final float padding = 1.0F;
        final int spacing = DisplayUtils.dipToPx(itemView.getContext(), padding);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildLayoutPosition(view);
                if (pos < parent.getLayoutManager().getItemCount()) {
                    outRect.left = 0;
                    outRect.right = 0;
                    if (pos % 3 == 0 || pos % 3 == 1) {
                        outRect.right = spacing * 6;
                    }
                    outRect.top = pos > 2 ? spacing * 6 : 0;
                    outRect.bottom = 0;
                }
            }
        });
        layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        ((GridLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        imageAdapter = new RecordImgItemAdapter(itemView.getContext(), onClickListener);
        recyclerView.setAdapter(imageAdapter);
    }

    public void bind(RecordInfo recordInfo, int position, int size) {
        triangleView.setTag(R.id.tag_item, recordInfo);
        triangleView.setTag(R.id.tag_position, position);
        // Position 0 hides the top connector but keeps its space. The bottom connector is removed
        // only when position equals size exactly, so the caller's choice of size decides which row
        // counts as last.
        topLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        bottomLine.setVisibility(position == size ? View.GONE : View.VISIBLE);
        // When pioneer_diary_time is empty the record's own diary_time is used, so the day index
        // is measured from the record itself.
        String pname = !TextUtils.isEmpty(recordInfo.pioneer_diary_time) ?
                recordInfo.pioneer_diary_time : recordInfo.diary_time;
        // Times are held as strings of seconds, and appending "000" turns them into milliseconds,
        // e.g. "1234" becomes "1234000". Long.valueOf throws NumberFormatException if either
        // string is not a plain number.
        long index = TimeUtils.getDayIndex(Long.valueOf(recordInfo.diary_time + "000"), Long.valueOf(pname + "000"));
        String title = TimeUtils.formatDateSmart((recordInfo.diary_time+"000")) +
                " " + recordInfo.stage_name + "第" + index + "天";
        titleView.setText(title);
        subTitleView.setText(recordInfo.remark);
        // An empty image list hides the grid. The adapter is still handed the list, so a recycled
        // holder does not keep showing the previous record's pictures.
        recyclerView.setVisibility(recordInfo.image_list.size() > 0 ?
                View.VISIBLE : View.GONE);
        imageAdapter.setPicList(recordInfo.image_list);
    }

}
