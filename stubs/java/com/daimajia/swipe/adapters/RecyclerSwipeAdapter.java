// Stand-in for com.daimajia.swipe.adapters.RecyclerSwipeAdapter of com.daimajia.swipe:library: the
// served class extends the support library's RecyclerView.Adapter, which no registry reachable here
// serves; this one extends androidx's. Its item manager keeps one row open at a time.
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final ItemManager mItemManger = new ItemManager();

    /**
     * The id of the SwipeLayout in the row at position.
     */
    public abstract int getSwipeLayoutResourceId(int position);

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    public class ItemManager {
        private final Map<SwipeLayout, Integer> positions = new WeakHashMap<>();
        private int openPosition = RecyclerView.NO_POSITION;

        /**
         * Called from onBindViewHolder: shows the row open or closed as it was left.
         */
        public void bindView(View view, int position) {
            SwipeLayout swipeLayout = view.findViewById(getSwipeLayoutResourceId(position));
            if (swipeLayout == null) {
                return;
            }
            if (!positions.containsKey(swipeLayout)) {
                swipeLayout.addSwipeListener(new SimpleSwipeListener() {
                    @Override
                    public void onStartOpen(SwipeLayout layout) {
                        for (SwipeLayout other : positions.keySet()) {
                            if (other != layout) {
                                other.close();
                            }
                        }
                    }

                    @Override
                    public void onOpen(SwipeLayout layout) {
                        Integer opened = positions.get(layout);
                        openPosition = opened == null ? RecyclerView.NO_POSITION : opened;
                    }

                    @Override
                    public void onClose(SwipeLayout layout) {
                        Integer closed = positions.get(layout);
                        if (closed != null && closed == openPosition) {
                            openPosition = RecyclerView.NO_POSITION;
                        }
                    }
                });
            }
            positions.put(swipeLayout, position);
            if (position == openPosition) {
                swipeLayout.open(false);
            } else {
                swipeLayout.close(false);
            }
        }

        public void closeAllItems() {
            openPosition = RecyclerView.NO_POSITION;
            for (SwipeLayout layout : positions.keySet()) {
                layout.close();
            }
        }
    }
}
