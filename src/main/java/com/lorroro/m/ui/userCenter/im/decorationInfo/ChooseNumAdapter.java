/*
 * Shows a list of strings as rows of one layout, padded with two blank rows above the items and
 * two below them. setItems copies the given list and refreshes the view. onBindViewHolder maps
 * each adapter position back to an item index, or to blank text for a padding row.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseNumAdapter extends RecyclerView.Adapter{
    private List<String> items;

    public ChooseNumAdapter(){
        items = new ArrayList<>();
    }

    /**
     * The strings are copied into the adapter's own list, so later changes to the caller's list
     * are not shown. Passing null leaves no items, but the four blank rows remain.
     */
    public void setItems(List<String> items){
        this.items.clear();
        if(items!=null){
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    // two empty rows are padded before and after the items
    @Override
    public int getItemCount() {
        return items.size()+4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BirthHolder birthHolder = (BirthHolder) holder;
        // With 3 items the count is 7: positions 2–4 show items 0–2, and positions 0, 1, 5 and 6
        // are padding. Padding rows must set empty text because a recycled holder still carries
        // its old text.
        if(position>=2 && position<items.size()+2){
            birthHolder.tvBirth.setText(items.get(position-2));
        }else{
            birthHolder.tvBirth.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_bir,parent,false);
        // Full width, with height wrapping the content.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1,-2));
        return new BirthHolder(view);
    }

    static class BirthHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_birth)
        TextView tvBirth;

        public BirthHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
