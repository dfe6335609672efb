/*
 * Draws a header row with an honour selector and a filter control, and all three clickable parts
 * share one listener. The constructor binds the views and attaches the listener. bindData styles
 * the views from a DesignerSearchEntity and tags each with an index the listener reads to tell
 * which control was tapped.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DesignerSearchEntity;
import com.lorroro.m.R;

public class SelectViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.tv_honour)
	TextView tvHonour;
	@BindView(R.id.iv_honour)
	ImageView ivHonour;
	@BindView(R.id.ll_honour)
	RelativeLayout llHonour;
	@BindView(R.id.tv_filter)
	TextView tvFilter;
	@BindView(R.id.iv_filter)
	ImageView ivFilter;

	public SelectViewHolder(View itemView, View.OnClickListener listener) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		llHonour.setOnClickListener(listener);
		ivFilter.setOnClickListener(listener);
		tvFilter.setOnClickListener(listener);
	}

	public static SelectViewHolder create(ViewGroup parent, View.OnClickListener listener) {
		View view = LayoutInflater.from(parent.getContext()).inflate(2131558589, parent, false);
		return new SelectViewHolder(view, listener);
	}

	public void bindData(DesignerSearchEntity data) {
		// The honour styling changes only when a selection exists. Otherwise the earlier text and
		// colours stay, since nothing resets them.
		if (data.designerSelectEntity != null) {
			tvHonour.setText(data.designerSelectEntity.title);
			tvHonour.setTextColor(tvHonour.getContext().getResources().getColor(2131100031));
			ivHonour.setBackgroundResource(2131689568);
		}
		// tag values tell the click listener which control was tapped
		ivFilter.setTag(R.id.tv_tab_index, 1);
		tvFilter.setTag(R.id.tv_tab_index, 1);
		llHonour.setTag(R.id.tv_tab_index, 2);
		// More than one entry in data.list switches the filter to the first colour and icon pair.
		// Zero or one entries use the other pair.
		if (data.list.size() > 1) {
			tvFilter.setTextColor(tvHonour.getContext().getResources().getColor(2131100031));
			ivFilter.setImageResource(2131690425);
		} else {
			tvFilter.setTextColor(tvHonour.getContext().getResources().getColor(2131100016));
			ivFilter.setImageResource(2131690424);
		}
	}
}
