/*
 * Holds a list row with a "clear" button and a flow layout of previously used tags. The
 * constructor attaches the clear handler once. bind hands the tag list, the flow layout and the
 * check listener to FlowTagViews.addNoteTagHistory, which builds the tag views.
 */
package com.lorroro.m.ui.publish.noteTag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.PhotoTagModule;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.FlowTagViews;

public class NoteTagHistoryViewHolder extends RecyclerView.ViewHolder {
    View.OnClickListener checkListener;
    TextView clearView;
    Flow2Layout tagFlowLayout;
    public NoteTagHistoryViewHolder(View itemView, View.OnClickListener clickListener, View.OnClickListener checkListener) {
        super(itemView);
        clearView = itemView.findViewById(R.id.tvClear);
        tagFlowLayout = itemView.findViewById(R.id.flTagList);
        // The clear handler is set in the constructor rather than in bind, so it stays the same
        // for the holder's whole life, across rebinds.
        clearView.setOnClickListener(clickListener);
        this.checkListener = checkListener;
    }
    public static NoteTagHistoryViewHolder create(ViewGroup parent, View.OnClickListener clickListener, View.OnClickListener checkListener){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_tags_history, parent, false);
        return  new NoteTagHistoryViewHolder(view, clickListener, checkListener);
    }

    public void bind(PhotoTagModule photoTagModule) {
        // Each bind passes the module's tag_list along with checkListener, which FlowTagViews
        // receives for the tag views it adds.
        FlowTagViews.addNoteTagHistory(tagFlowLayout.getContext(), photoTagModule.tag_list, tagFlowLayout, checkListener);
    }
}
