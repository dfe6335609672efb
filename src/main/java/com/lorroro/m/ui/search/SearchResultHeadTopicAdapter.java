/*
 * Renders each notable topic of a search result as a single TextView showing the title behind a
 * bold "# ", and turns a tap on it into tracking calls plus link navigation. The adapter reads the
 * package-level keyword and notables fields, which must be filled before the list is laid out.
 * onBindViewHolder passes each notable, the keyword and a last-item flag to ViewHolder.bind. The
 * holder builds its view entirely in code in create, and bind resets padding, text, show tracking
 * and the click listener every time a holder is reused.
 */
package com.lorroro.m.ui.search;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.SearchTypeInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.lib.utils.DisplayUtils;

import java.util.List;

public class SearchResultHeadTopicAdapter extends RecyclerView.Adapter<SearchResultHeadTopicAdapter.ViewHolder> {
    /**
     * Search term passed into each item's click tracking; it is captured when an item is bound, so
     * a later change reaches only items bound afterwards.
     */
    String keyword;
    /**
     * Must be non-null before the RecyclerView first asks for the count, because getItemCount
     * dereferences it directly; an empty list simply shows no items.
     */
    List<SearchTypeInfo.Notable> notables;

    @Override
    public int getItemCount() {
        return notables.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The last flag is true only for the final index: with 3 notables, position 2 gets true
        // and positions 0 and 1 get false.
        holder.bind(notables.get(position), keyword, notables.size() - 1 == position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(parent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public static ViewHolder create(ViewGroup parent) {
            // The view is built in code rather than inflated: colour from a fixed resource id,
            // 12dp text and a 20dp left inset, which bind later overwrites for each position.
            TextView textView = new TextView(parent.getContext());
            textView.setTextColor(parent.getContext().getResources().getColor(2131099970));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            textView.setPadding(DisplayUtils.dipToPx(parent.getContext(), 20), 0, 0, 0);
            return new ViewHolder(textView);
        }

        public void bind(SearchTypeInfo.Notable notable, String keyword, boolean isLast) {
            // Padding is set in both branches because holders are recycled; a former last item
            // reused in the middle would otherwise keep its 20dp right inset.
            if (isLast) {
                itemView.setPadding(DisplayUtils.dipToPx(itemView.getContext(), 20), 0, DisplayUtils.dipToPx(itemView.getContext(), 20), 0);
            } else {
                itemView.setPadding(DisplayUtils.dipToPx(itemView.getContext(), 20), 0, 0, 0);
            }
            SpannableString spannableString = new SpannableString("# " + notable.getTitle());
            // The span covers indices 0 up to 2 exclusive, only the '#' and the space, so the
            // title itself keeps normal weight.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((TextView) itemView).setText(spannableString);
            // Runs on every bind, so scrolling an item away and back records another show event.
            SensorsTracker.trackShow(notable.getStatSign());
            // The listener is replaced on each bind so the captured notable and keyword always
            // match the item now displayed.
            itemView.setOnClickListener(view -> {
                VdsAgent.lambdaOnClick(view);
                ServiceLocator.get(ActionTracker.class).searchTopicClick(keyword, notable.getLink());
                SensorsTracker.trackClick(notable.getStatSign());
                ServiceLocator.get(AnalyticsService.class).logEvent("searchresultcontents_topic", notable.getLink(), notable.getStatSign());
                // The view's context is cast to Activity to pass its class simple name as the
                // source; a context that is not an Activity throws ClassCastException here.
                LinkRouter.openLink(view.getContext(), notable.getLink(), ((Activity) view.getContext()).getClass().getSimpleName(), null, null);
            });
        }

    }
}
