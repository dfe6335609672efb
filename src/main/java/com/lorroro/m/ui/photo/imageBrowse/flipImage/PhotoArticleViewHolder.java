/*
 * Hosts a titled horizontal RecyclerView of article and guide cards. The constructor builds a
 * horizontal LinearLayoutManager and a PhotoArticleCardAdapter over the holder's own articles
 * list, attaches a FixLinearSnapHelper and adds spacing between cards. updateArticles replaces
 * that list's contents in place and notifies the adapter.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.DiscoveryInfo;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.main.article.articleDetail.FixLinearSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class PhotoArticleViewHolder extends RecyclerView.ViewHolder {
    LinearLayout container;
    View dividerLine;
    RecyclerView recyclerView;
    TextView titleView;
    PhotoArticleCardAdapter cardAdapter;
    /**
     * The card adapter holds this same list object, so it must be changed in place and never
     * reassigned, or the adapter would stop seeing updates.
     */
    List<DiscoveryInfo> articles = new ArrayList<>();
    LinearLayoutManager layoutManager;

    public PhotoArticleViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        initView(itemView);

        layoutManager = new LinearLayoutManager(itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);


        cardAdapter = new PhotoArticleCardAdapter(itemView.getContext(), articles, clickListener);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(cardAdapter);

        FixLinearSnapHelper mSnapHelper = new FixLinearSnapHelper(false);
        mSnapHelper.attachToRecyclerView(recyclerView);


        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every card gets a 15dp left gap, and only the last card also gets 15dp on its
                // right. Neighbouring cards are therefore 15dp apart, with 15dp at both ends.
                outRect.left = DisplayUtils.dipToPx(view.getContext(), 15);
                if (parent.getChildAdapterPosition(view) == cardAdapter.getItemCount() - 1) {
                    outRect.right = DisplayUtils.dipToPx(view.getContext(), 15);
                }
            }
        });
    }

    private void initView(View itemView) {
        container = itemView.findViewById(R.id.container);
        dividerLine = itemView.findViewById(R.id.view_line);
        recyclerView = itemView.findViewById(R.id.rv);
        titleView = itemView.findViewById(R.id.title);
    }

    /**
     * Expects a non-null list, whose entries are copied into the shared list; notifyDataSetChanged
     * then rebinds every card.
     */
    public void updateArticles(ArrayList<DiscoveryInfo> discoveries) {
        articles.clear();
        articles.addAll(discoveries);
        titleView.setText("相关文章");
        cardAdapter.notifyDataSetChanged();
    }
}
