/*
 * Feeds one scrolling column of the number picker. The values are shown as text rows with two
 * blank rows before them and two after, so the value at index k sits at adapter position k + 2.
 */
package com.lorroro.m.im.ui.decorationInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseNumAdapter extends RecyclerView.Adapter {
    private List<String> items = new ArrayList<>();
    @Override
    public int getItemCount() {
        // Four padding rows: two before and two after the values. For example, 3 values give 7
        // rows.
        return items.size() + 4;
    }

    public void setItems(List<String> infos){
        // Copies into the adapter's own list; null simply clears it.
        items.clear();
        if(infos != null){
            items.addAll(infos);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NumViewHolder numViewHolder = (NumViewHolder) holder;
        // Positions 2 to size + 1 map to items at position - 2; padding rows get empty text so a
        // recycled view shows no stale value.
        if(position >= 2 && position < items.size() + 2){
            numViewHolder.numText.setText(items.get(position - 2));
        } else {
            numViewHolder.numText.setText("");
        }
    }

    @NonNull
    @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_num, parent, false);
        // The row's layout params are replaced with full width and wrap-content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new NumViewHolder(view);
    }

    static class NumViewHolder extends RecyclerView.ViewHolder{
        TextView numText;
        public NumViewHolder(@NonNull View itemView) {
            super(itemView);
            numText = itemView.findViewById(R.id.tvBirth);
        }
    }
}
