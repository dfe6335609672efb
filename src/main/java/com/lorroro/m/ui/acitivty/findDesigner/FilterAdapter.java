/*
 * Lists designer areas behind a synthetic "全部" row and colours the row whose position equals the
 * static selectIndex. A tap stores the tapped position and posts the area's id on EventBus. Rows
 * are not redrawn on the spot; their colours change on the next bind. With isSend, the first bind
 * of the instance sends FindDesignerFragment.ACTION once.
 */
package com.lorroro.m.ui.acitivty.findDesigner;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.entity.DesignerAreaInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab row of designer areas ("全部" first), as discoveryTopic's FilterAdapter is for tags. Tapping
 * a row records it as selected, for every instance, and posts a FindDesignerUpdateEvent with that
 * area's id ("" for all).
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<DesignerAreaInfo.DesignerArea> areaList = new ArrayList<>();
    /**
     * Static, so every instance shares one selection, and it outlives a single list until reset
     * sets it back to 0.
     */
    private static int selectIndex = 0;
    private final LayoutInflater layoutInflater;
    private final Context context;

    private boolean isSendBroadCast;

    /**
     * isSend: the bar pinned above the designers tells FindDesignerFragment (ACTION) once, on its
     * first bound row, that the areas are shown.
     */
    public FilterAdapter(Context context, boolean isSend) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.isSendBroadCast = isSend;
    }

    /**
     * The "全部" row always comes first, so the area at index i of areas sits at position i + 1.
     * selectIndex is left as it is.
     */
    public void setData(List<DesignerAreaInfo.DesignerArea> areas) {
        areaList.clear();
        DesignerAreaInfo.DesignerArea all = new DesignerAreaInfo.DesignerArea();
        all.id = "";
        all.area_name = "全部";
        areaList.add(all);
        areaList.addAll(areas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterItemViewHolder(layoutInflater.inflate(R.layout.item_designer_choose_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterItemViewHolder itemHolder = (FilterItemViewHolder) holder;
        DesignerAreaInfo.DesignerArea area = areaList.get(position);
        itemHolder.textView.setText(area.area_name);
        itemHolder.relativeLayout.setOnClickListener(v -> {
            // Read at click time from the holder, so the stored position follows the row's current
            // place rather than the one captured at bind.
            selectIndex = holder.getLayoutPosition();
            EventBus.getDefault().post(new FindDesignerUpdateEvent(area.id));
        });
        // Only the row at selectIndex is blue, for both the text and the line view.
        boolean selected = position == selectIndex;
        itemHolder.textView.setTextColor(context.getResources().getColor(selected ? R.color.main_blue_color : R.color.all_cont_color));
        itemHolder.view.setBackgroundColor(context.getResources().getColor(selected ? R.color.main_blue_color : R.color.white));
        // Cleared right after sending, so the broadcast goes out once per instance, on whichever
        // row binds first.
        if (isSendBroadCast) {
            context.sendBroadcast(new android.content.Intent(FindDesignerFragment.ACTION));
            isSendBroadCast = false;
        }
    }

    @Override
    public int getItemCount() {
        return areaList.size();
    }

    class FilterItemViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout relativeLayout;
        final TextView textView;
        final View view;

        FilterItemViewHolder(View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.base_layout);
            textView = itemView.findViewById(R.id.tv);
            view = itemView.findViewById(R.id.line);
        }
    }

    /**
     * Puts the shared selection back on "全部" for every instance.
     */
    public static void reset() {
        selectIndex = 0;
    }
}
