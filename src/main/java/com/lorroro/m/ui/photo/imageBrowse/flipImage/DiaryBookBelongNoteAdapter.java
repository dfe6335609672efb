/*
 * Adapter for a list of UserDiaryBook rows, with holders made by
 * DiaryBookBelongNoteViewHolder.Factory. Every bind passes the shared HZUserInfo together with the
 * book at that position, and all rows share one click listener.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.HZUserInfo;
import com.entity.UserDiaryBook;

import java.util.ArrayList;
import java.util.List;

public class DiaryBookBelongNoteAdapter extends RecyclerView.Adapter {

    View.OnClickListener clickListener;
    List<UserDiaryBook> bookList = new ArrayList<>();
    /**
     * Set through setUserInfo and handed to every row when it binds; null until then.
     */
    private HZUserInfo userInfo;

    public DiaryBookBelongNoteAdapter(List<UserDiaryBook> userDiaryListInfo, View.OnClickListener clickListener) {
        this.bookList = userDiaryListInfo;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    public List<UserDiaryBook> getBookList() {
        return bookList;
    }

    /**
     * No notify call follows, so only rows bound afterwards see the new user.
     */
    public void setUserInfo(HZUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DiaryBookBelongNoteViewHolder) {
            DiaryBookBelongNoteViewHolder viewHolder = (DiaryBookBelongNoteViewHolder) holder;
            // The shared user goes with every book; a null user reaches the holder unchanged.
            viewHolder.bind(userInfo ,bookList.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The factory receives the parent and the shared listener, and inflation happens there.
        return DiaryBookBelongNoteViewHolder.Factory.create(parent, clickListener);
    }
}
