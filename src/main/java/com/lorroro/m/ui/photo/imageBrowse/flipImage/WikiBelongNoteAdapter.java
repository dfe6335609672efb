package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.WikiInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;

import java.util.List;

/**
 * RecyclerView adapter that lists the WikiInfo entries for one note. Item count comes straight
 * from wikiList. Every data row is created by WikiBelongNoteViewHolder.create with the shared
 * click listener, then bound with its item, the current noteId and its position. Header and footer
 * creation return null.
 */
public class WikiBelongNoteAdapter extends BaseMultipleItemAdapter {

    List<WikiInfo> wikiList;
    View.OnClickListener clickListener;

    /**
     * wikiList must be non-null, since getDataCount reads its size.
     */
    public WikiBelongNoteAdapter(Context context, List<WikiInfo> wikiList, String noteId, View.OnClickListener clickListener) {
        super(context);
        this.wikiList = wikiList;
        this.clickListener = clickListener;
        this.noteId = noteId;
    }

    String noteId;


    @Override
    public int getDataCount() {
        return wikiList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are left unbound.
        if (holder instanceof WikiBelongNoteViewHolder) {
            ((WikiBelongNoteViewHolder) holder).bind(wikiList.get(position), noteId, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        return WikiBelongNoteViewHolder.create(parent, clickListener);
    }

    /**
     * Returns the adapter's own list, so changes made through it change what the adapter shows.
     */
    public List<WikiInfo> getWikiList() {
        return wikiList;
    }

    /**
     * Rows already bound keep the old id; the new id reaches only rows bound after this call.
     */
    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }


    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int bottomPosition) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerPosition) {
        return null;
    }
}
