/*
 * Shows a list of UserDiaryListInfo rows through DiaryBelongNoteViewHolder, with one click
 * listener shared by all rows. One HZUserInfo, set through setUserInfo, is passed with every item
 * at bind time. It supplies the avatar and nickname when a diary lacks its own.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.entity.UserDiaryListInfo;
import com.lorroro.m.databinding.AdapterDiaryBelongNoteBinding;

import java.util.ArrayList;
import java.util.List;

public class DiaryBelongNoteAdapter extends RecyclerView.Adapter {

    View.OnClickListener clickListener;
    List<UserDiaryListInfo> diaryList = new ArrayList<>();
    /**
     * Shared by every row; stays null until setUserInfo is called.
     */
    private HZUserInfo userInfo;

    public DiaryBelongNoteAdapter(List<UserDiaryListInfo> userDiaryListInfo, View.OnClickListener clickListener) {
        this.diaryList = userDiaryListInfo;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return diaryList.size();
    }

    public List<UserDiaryListInfo> getDiaryList() {
        return diaryList;
    }

    /**
     * Does not notify the adapter, so rows already bound keep their old text until they rebind.
     * Call it before the first bind when diaries may lack an avatar or nick, because the holder
     * reads this object's fields in that case.
     */
    public void setUserInfo(HZUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DiaryBelongNoteViewHolder) {
            DiaryBelongNoteViewHolder viewHolder = (DiaryBelongNoteViewHolder) holder;
            // The same user object goes with every diary; only the list item changes per position.
            viewHolder.bindData(userInfo ,diaryList.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView adds the row itself.
        AdapterDiaryBelongNoteBinding binding = AdapterDiaryBelongNoteBinding.inflate(LayoutInflater.from(parent.getContext()) ,parent ,false);
        DiaryBelongNoteViewHolder holder = new DiaryBelongNoteViewHolder(binding, clickListener);
        return holder;
    }
}
