/*
 * Row holding a horizontal strip of idea-book cards. The holder owns one list instance and shares
 * it by reference with its IdeaCardAdapter. setData refills that instance in place and notifies
 * the adapter, and it hides the rl_base layout when it is given no books.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.IdeaBookInfo;
import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NoteIdeaViewHolder extends RecyclerView.ViewHolder {
    HhzRecyclerView recyclerView;
    LinearLayout layout;
    /**
     * This instance is handed to the adapter and must never be reassigned, or the adapter would
     * keep reading the old list.
     */
    private List<IdeaBookInfo> ideaBooks = new ArrayList<>();
    private View.OnClickListener clickListener;
    private IdeaCardAdapter adapter;

    public NoteIdeaViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        recyclerView = itemView.findViewById(R.id.rv_ideabook);
        layout = itemView.findViewById(R.id.rl_base);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        // The row's click listener is passed down so that every card in the strip reports to the
        // same handler.
        adapter = new IdeaCardAdapter(itemView.getContext(), ideaBooks, this.clickListener);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public static NoteIdeaViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_note_more_idea, parent, false);
        return new NoteIdeaViewHolder(view, clickListener);
    }

    public void setData(List<IdeaBookInfo> ideaBooks) {
        // When the list is empty the row is only hidden. The previous books stay in the shared
        // list and are not shown.
        if (ideaBooks.size() != 0) {
            layout.setVisibility(View.VISIBLE);
            // Clearing and copying means later changes to the caller's list do not reach the
            // adapter until the next setData call.
            this.ideaBooks.clear();
            this.ideaBooks.addAll(ideaBooks);
            adapter.notifyDataSetChanged();
        } else {
            layout.setVisibility(View.GONE);
        }

    }
}
