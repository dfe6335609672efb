package com.lorroro.m.ui.adapter;

import com.lorroro.m.base.BaseMultipleItemAdapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorroro.m.R;
import android.text.TextUtils;

import com.entity.BannerArticle;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.homepage.me.article.viewHolder.SimpleAllHouseViewHolder;

import java.util.List;

/**
 * Lists the user's articles as simple cards, followed by one footer row.
 */
public class MyArticleAdapter extends BaseMultipleItemAdapter {


    private List<BannerArticle> list;
    String userType;
    String uid;
    View.OnClickListener onDeleteDraftListener;
    View.OnClickListener onArticleClickListener;
    public MyArticleAdapter(Context context, List<BannerArticle> articleList, String userType, String uid,
                            View.OnClickListener onDeleteDraftListener, View.OnClickListener onArticleClickListener){
        super(context);
        list = articleList;
        footerCount = 1;
        this.userType = userType;
        this.uid = uid;
        this.onDeleteDraftListener = onDeleteDraftListener;
        this.onArticleClickListener = onArticleClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewtype) {
        // userType, uid and both listeners are passed to each card when it is created. Changing
        // these fields later does not reach holders that already exist.
        // The row's edit and its body both open the article (the click listener tells a draft from a published one).
        return new SimpleAllHouseViewHolder(inflater.inflate(R.layout.simple_card_allhouse_new, parent,false),onArticleClickListener,onDeleteDraftListener,onArticleClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent,false));
    }

    @Override
    public int getContentItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SimpleAllHouseViewHolder) {
            SimpleAllHouseViewHolder simpleAllHouseViewHolder = (SimpleAllHouseViewHolder) holder;
            // The position indexes the article list directly.
            BannerArticle article = list.get(position);
            // Only the signed-in user's drafts (status 3) swipe open to delete.
            simpleAllHouseViewHolder.bindArticle(article, true, article.article_info.status == 3 && TextUtils.equals(uid, JApplication.userDataInfo.uid));
        }
    }


    static class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
