/*
 * Builds the rows of a search result list for users, brands or designers, chosen by the type
 * string given at construction. The list object, keyword and click listener come from the caller
 * and are kept as references, so rows added to that list by the caller show up after a notify.
 * Each bound row is tagged with the user's uid under R.id.tag_id for the shared click listener to
 * read, and one footer row is added only when the list is non-empty.
 */
package com.lorroro.m.ui.acitivty.search.user;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.ui.acitivty.search.viewHolder.SearchBrandViewHolder;
import com.lorroro.m.ui.acitivty.search.viewHolder.SearchDesignerViewHolder;
import com.lorroro.m.ui.acitivty.search.viewHolder.SearchUserViewHolder;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.List;

public class SearchUserAdapter extends BaseMultipleItemAdapter {
    private List<HZUserInfo> guides;
    private String keyword;
    private String type;
    View.OnClickListener onClickListener;
    /**
     * The constructor's onChoiceListener is stored as onClickListener and handed to every content
     * view holder this adapter creates.
     */
    public SearchUserAdapter(Context context, List<HZUserInfo> guides , String keyword,String type,View.OnClickListener onChoiceListener) {
        super(context);
        this.guides = guides;
        this.keyword = keyword;
        this.footerCount = 1;
        this.type = type;
        this.onClickListener = onChoiceListener;
    }

    /**
     * Takes effect only on rows bound afterwards, so callers notify the adapter once the keyword
     * changes.
     */
    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderView(ViewGroup parent) {
        return null;
    }

    /**
     * These compare against the type passed in; "2" selects designer rows, "0" user rows and "1"
     * brand rows.
     */
    String TYPE_USER = "0";
    String TYPE_BRAND = "1";
    String TYPE_DESIGNER = "2";
    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType) {
        // Any type other than the three known values falls back to the user row layout, so an
        // unknown type still renders rows.
        return type.equals(TYPE_DESIGNER) ? new SearchDesignerViewHolder(inflater.inflate(R.layout.adapter_search_designer, parent, false),onClickListener) :
                type.equals(TYPE_USER) ? new SearchUserViewHolder(inflater.inflate(R.layout.adapter_search_user, parent, false),onClickListener) :
                        type.equals(TYPE_BRAND) ? new SearchBrandViewHolder(inflater.inflate(R.layout.adapter_search_brand, parent, false),onClickListener):
                                new SearchUserViewHolder(inflater.inflate(R.layout.adapter_search_user, parent, false),onClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBottomView(ViewGroup parent) {
        return new BottomViewHolder(inflater.inflate(R.layout.view_footer, parent, false));
    }

    @Override
    public int getContentItemCount() {
        // Recomputed on every count query, so the inherited footerCount follows the list: an empty
        // result sets it to 0 and any rows set it to 1.
        if (guides.size() == 0) footerCount = 0;
        else footerCount = 1;
        return guides.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position is used directly as an index into guides; the uid tag lets the click listener
        // open the matching user without holding the list.
        if (holder instanceof SearchUserViewHolder) {
            HZUserInfo guide = guides.get(position);
            SearchUserViewHolder userHolder = ((SearchUserViewHolder) holder);
            holder.itemView.setTag(R.id.tag_id,guide.uid);
            userHolder.setUserInfo(guides.get(position),keyword);
        } else if(holder instanceof SearchDesignerViewHolder){
            HZUserInfo guide = guides.get(position);
            SearchDesignerViewHolder userHolder = ((SearchDesignerViewHolder) holder);
            holder.itemView.setTag(R.id.tag_id,guide.uid);
            userHolder.setUserInfo(guides.get(position),keyword);
        }else if(holder instanceof SearchBrandViewHolder) {
            HZUserInfo guide = guides.get(position);
            SearchBrandViewHolder userHolder = ((SearchBrandViewHolder) holder);
            holder.itemView.setTag(R.id.tag_id,guide.uid);
            userHolder.setUserInfo(guides.get(position),keyword);
        }
    }

    /**
     * Footer row whose normalTime text view is bound by ButterKnife when the holder is built.
     */
    static class BottomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.normalTime)
        TextView normalTime;

        BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
