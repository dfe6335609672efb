/*
 * Drives a list footer that shows one of several states in the same row: a time text, a loading
 * animation, a loading or empty-state view, an empty-data text, or an icon. Most show methods set
 * the visibility of the time text, both loading views and the empty text together, so callers can
 * switch states in any order. iconView is only ever made visible, by showIcon. Most visibility
 * changes are also passed to the GrowingIO VdsAgent. create inflates the footer layout, and the
 * constructor makes the row span the full width of a StaggeredGridLayoutManager grid.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.BottomLoadingView;
import com.lorroro.m.widget.HHZLoadingView;

public class BottomViewHolder extends RecyclerView.ViewHolder {

    public TextView normalTimeText;
    ImageView iconView;
    BottomLoadingView loadingAnimView;
    HHZLoadingView loadingView;
    TextView emptyDataText;

    public BottomViewHolder(View view) {
        super(view);
        normalTimeText = (TextView) view.findViewById(R.id.normalTime);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        loadingAnimView = (BottomLoadingView) view.findViewById(R.id.loadAnimationView);
        loadingView = (HHZLoadingView) view.findViewById(R.id.loadingView);
        emptyDataText = (TextView) view.findViewById(R.id.emptyData);

        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Full span stretches the footer across every column of a staggered grid instead of
        // leaving it in one cell.
        layoutParams.setFullSpan(true);
        view.setLayoutParams(layoutParams);
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView adds the view itself. The parent
     * supplies the context and the layout params used during inflation.
     */
    public static BottomViewHolder create(ViewGroup parent) {
        return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .view_footer_with_loading, parent, false));
    }

    /**
     * A positive size shows the time text and hides the loading view, and zero or a negative size
     * does the reverse. The animation, the empty text and the icon keep their current state.
     */
    public void updateForSize(int size) {
        if (size > 0) {
            normalTimeText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(normalTimeText, View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(loadingView, View.GONE);
        } else {
            normalTimeText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(loadingView, View.VISIBLE);
        }
    }

    public void setBackground(int color) {
        itemView.setBackgroundColor(color);
    }


    /**
     * Shows only the empty text. The loading view's height is not touched, so params set by an
     * earlier empty-state call remain on it.
     */
    public void showEmptyData() {
        normalTimeText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
        loadingAnimView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(loadingView, View.GONE);
        emptyDataText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(emptyDataText, View.VISIBLE);
    }

    /**
     * Shows the loading view in its empty state, with the empty_comment image and a fixed
     * comment-empty message.
     */
    public void showCommentEmpty() {
        normalTimeText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
        loadingAnimView.setVisibility(View.GONE);
        emptyDataText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyDataText, View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(loadingView, View.VISIBLE);
        // Width matches the parent and height is the screen height less 220dp, both in pixels.
        // These LinearLayout params require the loading view's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils
                .getScreenHeight() - DisplayUtils.dipToPx(itemView.getContext(), 220));
        loadingView.setLayoutParams(params);
        loadingView.showHhzEmpty(R.mipmap.empty_comment, "还没有评论，快来抢沙发吧~");
    }

    /**
     * Works like showCommentEmpty, but with the caller's image and text and 110dp subtracted
     * instead of 220dp, so the view comes out 110dp taller.
     */
    public void showEmpty(int res, String content) {
        normalTimeText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
        loadingAnimView.setVisibility(View.GONE);
        emptyDataText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyDataText, View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(loadingView, View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils
                .getScreenHeight() - DisplayUtils.dipToPx(itemView.getContext(), 110));
        loadingView.setLayoutParams(params);
        loadingView.showEmpty(res, content);
    }

    /**
     * Works like showEmpty, but the height is a fixed 300dp that does not depend on the screen
     * size.
     */
    public void showEmptyCompact(int res, String content) {
        normalTimeText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
        loadingAnimView.setVisibility(View.GONE);
        emptyDataText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyDataText, View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(loadingView, View.VISIBLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils
                .dipToPx(itemView.getContext(), 300));
        loadingView.setLayoutParams(params);
        loadingView.showEmpty(res, content);
    }

    /**
     * The icon stays visible afterwards, since no other method here hides iconView.
     */
    public void showIcon(int id) {
        loadingView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(loadingView, View.GONE);
        emptyDataText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyDataText, View.GONE);
        loadingAnimView.setVisibility(View.GONE);
        normalTimeText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(id);
    }

    /**
     * Keeps whatever text the time view already holds; showText does the same and sets new text.
     */
    public void showNormalTime() {
        loadingView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(loadingView, View.GONE);
        emptyDataText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyDataText, View.GONE);
        loadingAnimView.setVisibility(View.GONE);
        normalTimeText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.VISIBLE);
    }

    public void showText(String text) {
        loadingView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(loadingView, View.GONE);
        emptyDataText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyDataText, View.GONE);
        loadingAnimView.setVisibility(View.GONE);
        normalTimeText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.VISIBLE);
        normalTimeText.setText(text);
    }

    public void hideAll() {
        loadingView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(loadingView, View.GONE);
        emptyDataText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyDataText, View.GONE);
        loadingAnimView.setVisibility(View.GONE);
        normalTimeText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
    }

    /**
     * Shows the loading view and then asks it to switch into its own loading state.
     */
    public void showLoading() {
        normalTimeText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
        loadingAnimView.setVisibility(View.GONE);
        emptyDataText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyDataText, View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(loadingView, View.VISIBLE);
        loadingView.showLoading();
    }

    /**
     * The animation view is hidden and then shown, so it ends up visible, while the loading view,
     * the empty text and the time text are hidden.
     */
    public void showLoadingAnimation() {
        loadingView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(loadingView, View.GONE);
        emptyDataText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyDataText, View.GONE);
        loadingAnimView.setVisibility(View.GONE);
        loadingAnimView.setVisibility(View.VISIBLE);
        normalTimeText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
    }

    /**
     * Sets the same four visibilities as showNormalTime, in a different order.
     */
    public void showNormalTimeOnly() {
        normalTimeText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.VISIBLE);
        loadingAnimView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(loadingView, View.GONE);
        emptyDataText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyDataText, View.GONE);
    }

    /**
     * Hides the same four views as hideAll. iconView is left as it was in both methods.
     */
    public void resetViews() {
        normalTimeText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(normalTimeText, View.GONE);
        loadingAnimView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(loadingView, View.GONE);
        emptyDataText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(emptyDataText, View.GONE);
    }
}
