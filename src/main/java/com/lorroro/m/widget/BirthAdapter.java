/*
 * Lists consecutive integers starting at startValue, with paddingCount blank rows before and after
 * them so the first and last values can be scrolled to the middle. Rows are inflated from
 * item_birth, and the holder's text view is bound through ButterKnife.
 */
package com.lorroro.m.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.m.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class BirthAdapter extends RecyclerView.Adapter {

    private int startValue;
    private int visibleCount;
    private int paddingCount;

    public BirthAdapter(int startValue, int visibleCount, int paddingCount) {
        this.startValue = startValue;
        this.visibleCount = visibleCount;
        this.paddingCount = paddingCount;
    }

    @Override
    public int getItemCount() {
        // For example, startValue 1990, visibleCount 3 and paddingCount 2 give 7 rows.
        return visibleCount + paddingCount * 2;
    }

    public void setVisibleCount(int count) {
        this.visibleCount = count;
        // Redraws every row, because the number of rows changes.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BirthHolder birthHolder = (BirthHolder) holder;
        // Continuing the example, positions 2 to 4 show 1990, 1991 and 1992.
        if (position >= paddingCount && position < paddingCount + visibleCount) {
            birthHolder.tvBirth.setText(((startValue + position - paddingCount) + ""));
        } else {
            // Recycled holders may still carry a number, so padding rows are cleared explicitly.
            birthHolder.tvBirth.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_birth, parent, false);
        return new BirthHolder(view);
    }

    static class BirthHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvBirth)
        TextView tvBirth;

        public BirthHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
