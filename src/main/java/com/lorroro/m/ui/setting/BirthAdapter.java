/*
 * Supplies a scrolling list of consecutive numbers starting at startValue, with padding blank rows
 * both before and after the span of numbered rows.
 */
package com.lorroro.m.ui.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;

public class BirthAdapter extends RecyclerView.Adapter {
    private int startValue;
    private int span;
    private int padding;

    public BirthAdapter(int startVal, int span, int padding) {
        startValue = startVal;
        this.span = span;
        this.padding = padding;
    }

    @Override public int getItemCount() {
        // Blank rows sit at both ends: for example, span 10 and padding 2 give 14 rows.
        return span + padding * 2;
    }

    public void setSpan(int span) {
        this.span = span;
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BirthHolder birthHolder = (BirthHolder) holder;
        // Position maps to startValue + (position - padding). With startValue 1990, span 10 and
        // padding 2, position 2 shows 1990 and position 11 shows 1999, while positions 0, 1, 12
        // and 13 get empty text.
        if (position >= padding && position < span + padding) {
            birthHolder.tvBirth.setText("" + (startValue + position - padding));
        } else {
            birthHolder.tvBirth.setText("");
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BirthHolder(inflater.inflate(R.layout.item_birth, parent, false));
    }

    static class BirthHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_birth)
        TextView tvBirth;

        public BirthHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
