/*
 * A slimmer footer with only a time text and a loading animation, inflated from its own layout by
 * create. The methods switch between the two views by visibility and pass every change to the time
 * text's visibility to VdsAgent. Unlike BottomViewHolder, this holder sets no full-span layout
 * params, so the row takes whatever params inflation gives it.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.widget.BottomLoadingView;

public class BottomViewHolderV65 extends RecyclerView.ViewHolder {

    public TextView normalTimeText;
    BottomLoadingView loadingView;

    public BottomViewHolderV65(View view) {
        super(view);
        normalTimeText = view.findViewById(R.id.normalTime);
        loadingView = view.findViewById(R.id.loadAnimationView);
    }

    public static BottomViewHolderV65 create(ViewGroup parent) {
        return new BottomViewHolderV65(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .view_footer_with_loading_v65_easy, parent, false));
    }

    /**
     * Only the time text changes, and the loading animation keeps its state.
     */
    public void updateForSize(int size) {
        if (size > 0) {
            normalTimeText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(normalTimeText, View.VISIBLE);
        } else {
            normalTimeText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
        }
    }

    /**
     * Hides both views, with the same result as hideAll and hideTimeText.
     */
    public void hideContent(int type) {
        loadingView.setVisibility(View.GONE);
        normalTimeText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
    }

    public void showNormalTime() {
        loadingView.setVisibility(View.GONE);
        normalTimeText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.VISIBLE);
    }

    public void showText(String text) {
        loadingView.setVisibility(View.GONE);
        normalTimeText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.VISIBLE);
        normalTimeText.setText(text);
    }

    public void hideAll() {
        loadingView.setVisibility(View.GONE);
        normalTimeText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
    }

    public void hideTimeText() {
        normalTimeText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Ends with the animation visible and the text emptied. The time text's visibility is left
     * unchanged, so it may stay visible with no text.
     */
    public void showLoadingAndClearText() {
        loadingView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        normalTimeText.setText("");
    }
}
