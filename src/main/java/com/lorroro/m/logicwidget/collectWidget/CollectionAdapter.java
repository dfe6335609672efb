/*
 * Binds a list of IdeaBookInfo entries into RecyclerView rows, plus a footer row built from a
 * separate layout. Each data row gets the owner's click listener when its holder is created.
 * onBindViewHolder tags the row view with its entry, so that listener can tell which entry was
 * tapped. The list reference is stored as given, so the owner appends to it and then notifies the
 * adapter.
 */
package com.lorroro.m.logicwidget.collectWidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.IdeaBookInfo;
import com.lorroro.base.adapter.BaseMultipleItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterCollectionBinding;
import com.lorroro.m.databinding.AdapterCollectionBottomBinding;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class CollectionAdapter extends BaseMultipleItemAdapter {
    /**
     * This is the caller's own list object. CollectionDialog appends pages to it, and getDataCount
     * reports its current size.
     */
    List<IdeaBookInfo> ideaBooks;

    private View.OnClickListener itemClickListener;

    /**
     * Takes a ChoiceIdeaBookListener but keeps it as a plain click listener, which is attached to
     * every data row in onCreateDataViewHolder.
     */
    public CollectionAdapter(Context context, List<IdeaBookInfo> ideaBooks, CollectionDialog.ChoiceIdeaBookListener listener) {
        super(context);
        this.ideaBooks = ideaBooks;
        this.itemClickListener = listener;
    }

    @Override
    public int getDataCount() {
        return ideaBooks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only data rows are bound, and footer holders keep their inflated layout. Position is
        // used directly as the index into ideaBooks.
        if (!(holder instanceof BottomViewHolder2) && holder instanceof ItemViewHolder) {

            IdeaBookInfo ideaBook = ideaBooks.get(position);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.binding.tvTitle.setText(ideaBook.name);

            // Uses the first cover URL when the list exists and is non-empty; otherwise an empty
            // string goes to the loader.
            BaseHhzImageLoader.loadImage(itemHolder.binding.ivAlbumCover, ideaBook.cover_img != null && ideaBook.cover_img.size() > 0 ? ideaBook.cover_img.get(0) : "");
            // The flag is compared with 1, so any other value, including 0, hides the label.
            itemHolder.binding.recentlyUseTv.setVisibility(ideaBook.is_recently_use == 1 ? View.VISIBLE : View.GONE);
            // ChoiceIdeaBookListener reads this tag on click, so a recycled row must get its tag
            // refreshed on every bind.
            holder.itemView.setTag(R.id.tag_item, ideaBook);
            if (ideaBook.is_private == 1) {
                ((ItemViewHolder) holder).binding.ivPrivate.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).binding.ivPrivate.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int position) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int position) {
        AdapterCollectionBottomBinding binding = AdapterCollectionBottomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BottomViewHolder2(binding);
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int position) {
        AdapterCollectionBinding binding = AdapterCollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ItemViewHolder holder = new ItemViewHolder(binding, itemClickListener);
        return holder;
    }

    static class BottomViewHolder2 extends RecyclerView.ViewHolder {
        public AdapterCollectionBottomBinding binding;

        public BottomViewHolder2(AdapterCollectionBottomBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public AdapterCollectionBinding binding;

        public ItemViewHolder(AdapterCollectionBinding viewBinding, View.OnClickListener listener) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
            itemView.setOnClickListener(listener);
        }
    }
}
