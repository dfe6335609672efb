/*
 * Adapter for the drafts list. It mixes four kinds of draft row, chosen by each Document's stored
 * type, with a guide header and a notice footer. It stores the caller's list and four listeners,
 * giving the edit, delete and item-click listeners to every draft holder and the close listener to
 * the header. Positions from the base class include headers, so each lookup subtracts
 * getHeaderCount, and the swipe manager is bound with the same data index.
 */
package com.lorroro.m.ui.homepage.me.draft;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroro.base.adapter.BaseMultipleSwipeItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.ui.homepage.me.article.viewHolder.ArticleAndBlankGuideViewHolder;
import com.lorroro.m.ui.homepage.me.article.viewHolder.SimpleAllHouseViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.ui.viewHolder.DecorationNodeArticalViewHolder;
import com.lorroro.mobile.utils.AppConstants;

import java.util.ArrayList;

public class DraftListAdapter extends BaseMultipleSwipeItemAdapter {

    /**
     * Stored as given, so changes the caller makes to this list show up at the next count or bind.
     */
    private ArrayList<Document> documents;
    View.OnClickListener itemClickListener;
    View.OnClickListener editListener;
    View.OnClickListener deleteListener;
    View.OnClickListener closeGuideListener;

    public DraftListAdapter(Context context, ArrayList<Document> documents, View.OnClickListener onEditDraftListener,
                            View.OnClickListener onDeleteDraftListener, View.OnClickListener onDraftItemClickListener, View.OnClickListener closeGuideListener) {
        super(context);
        this.documents = documents;
        this.editListener = onEditDraftListener;
        this.deleteListener = onDeleteDraftListener;
        this.itemClickListener=onDraftItemClickListener;
        this.closeGuideListener = closeGuideListener;
    }


    @Override
    public int getItemViewType(int position) {
        int super_position = super.getItemViewType(position);
        // Types other than 9799 from the base class pass through. For a data row, the Document's
        // own type is returned: with one header, position 1 reads documents.get(0).
        if (super_position != 9799) {
            return super_position;
        }
        //减去header占的位置
        return documents.get(position - getHeaderCount()).getType();
    }

    @Override
    public int getDataCount() {
        // A null or empty list gives no data rows and returns before the header or footer counts
        // are touched.
        if (documents == null || documents.size() == 0) {
            return 0;
        }

        if(documents.size()>0){
            // Any draft turns on the single footer row.
            footerCount=1;
        }else{
            headerCount=0;
            footerCount=0;
        }
        return documents.size() ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every data holder uses this offset, so the bound position, the view tags and the swipe
        // state all refer to the same index.
        int bindPosition = position - getHeaderCount();
        if (viewHolder instanceof SimpleAllHouseViewHolder) {
            ((SimpleAllHouseViewHolder) viewHolder).bindDocument(documents.get(bindPosition), bindPosition);
            // Registers the row with the swipe manager under its data index; the manager finds the
            // swipe view through getSwipeLayoutResourceId.
            mItemManger.bindView(viewHolder.itemView, bindPosition);
        } else if (viewHolder instanceof DecorationNodeArticalViewHolder) {
            ((DecorationNodeArticalViewHolder) viewHolder).bindDraftDocument(documents.get(bindPosition), bindPosition);
            mItemManger.bindView(viewHolder.itemView, bindPosition);
        } else if (viewHolder instanceof DraftPhotoViewHolder) {
            ((DraftPhotoViewHolder) viewHolder).bind(documents.get(bindPosition), bindPosition);
            mItemManger.bindView(viewHolder.itemView, bindPosition);
        } else if (viewHolder instanceof DraftAnswerViewHolder) {
            ((DraftAnswerViewHolder) viewHolder).bind(documents.get(bindPosition), bindPosition);
            mItemManger.bindView(viewHolder.itemView, bindPosition);
        } else if (viewHolder instanceof BottomViewHolder) {
            ((BottomViewHolder) viewHolder).showText("草稿在应用卸载后会被删除，请及时发布");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        // Types 2 to 5 map to the all-house, decoration-node article, photo and answer draft
        // holders. Any other type gets null.
        if (viewType == 2) {
            return new SimpleAllHouseViewHolder(inflater.inflate(R.layout.simple_card_allhouse_new, parent, false),
                    editListener, deleteListener,itemClickListener);
        } else if (viewType == 3) {
            return new DecorationNodeArticalViewHolder(inflater.inflate(R.layout.item_decoration_node_guide_card, parent, false),
                    null,
                    editListener, deleteListener, itemClickListener);
        } else if (viewType == 4) {
            return new DraftPhotoViewHolder(inflater.inflate(R.layout.item_draft_photo, parent, false), editListener, deleteListener, itemClickListener);
        } else if (viewType == 5) {
            return new DraftAnswerViewHolder(inflater.inflate(R.layout.item_draft_answer, parent, false), editListener, deleteListener, itemClickListener);
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // The header reads AppConstants.SHOW_DRAFT_GUIDE and receives closeGuideListener for
        // dismissing the guide.
        return new ArticleAndBlankGuideViewHolder(inflater.inflate(R.layout.item_article_and_blank_guide_view, parent, false), AppConstants.SHOW_DRAFT_GUIDE, closeGuideListener);
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The id is the same for every row, so each draft layout must contain a swlArticleOrDraft
        // view, which both draft holders look up.
        return R.id.swlArticleOrDraft;
    }
}
