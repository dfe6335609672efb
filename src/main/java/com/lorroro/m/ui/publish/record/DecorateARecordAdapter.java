/*
 * Feeds a RecyclerView with decoration diary records and one footer row, and no header. The record
 * list passed to the constructor is kept by reference, so the owner's changes to it show after
 * notifyDataSetChanged. Before each record is bound, its pioneer_diary_time is filled from the
 * stage list set through setStageList: it takes the diary_time of the stage whose stage_name
 * matches the record's.
 */
package com.lorroro.m.ui.publish.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.RecordInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.publish.record.viewHolder.DecorateARecordViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;

import java.util.List;

public class DecorateARecordAdapter extends BaseMultipleItemAdapter {

    private       View.OnClickListener itemClickListener;
    private       List<RecordInfo>     datas;
    private       List<RecordInfo>     stageList;


    public DecorateARecordAdapter(Context context, List<RecordInfo> entities, View.OnClickListener click) {
        super(context);
        datas = entities;
        itemClickListener = click;
        // With headerCount 0, adapter positions equal indices in datas, which onBindViewHolder
        // relies on when it calls datas.get(position).
        headerCount = 0;
        footerCount = 1;
    }

    @Override
    public int getDataCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BottomViewHolder) {

        } else {
            if (holder instanceof DecorateARecordViewHolder) {
                // This is recomputed on every bind, so a stage list set later reaches rows as they
                // are rebound; the last argument is the index of the last record.
                datas.get(position).pioneer_diary_time = findDiaryTime(datas.get(position).stage_name);
                ((DecorateARecordViewHolder) holder).bind(datas.get(position), position - headerCount, datas.size() - 1);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewtype) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewtype) {

        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewtype) {
        RecyclerView.ViewHolder viewHolder;
        View view = inflater.inflate(R.layout.adapter_decorate_a_record, parent, false);
        viewHolder = new DecorateARecordViewHolder(view, itemClickListener);
        return viewHolder;
    }

    /**
     * Scans stageList in order and compares names with TextUtils.equals, so two null names match.
     * It returns the first matching stage's diary_time, or null when no stage matches.
     * setStageList must run before any record is bound.
     */
    public String findDiaryTime(String stage_name) {
        for (int i = 0; i < stageList.size(); i++) {
            if (TextUtils.equals(stageList.get(i).stage_name, stage_name)) {
                return stageList.get(i).diary_time;
            }
        }
        return null;
    }

    public void setStageList(List<RecordInfo> stage_list) {
        stageList = stage_list;
    }
}
