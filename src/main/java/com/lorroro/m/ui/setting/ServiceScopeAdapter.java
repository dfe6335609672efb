/*
 * Shows a list of service scopes under one plain header row, and lets the user tick any number of
 * them. Each content row stores its data index in a tag when it is bound. A click reads that
 * index, flips the matching ServiceScope's isChecked flag, redraws only that row's icon, and asks
 * the listener to refresh its confirm state. After each click, whether or not the handling throws,
 * a join point is passed to a click aspect.
 */
package com.lorroro.m.ui.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ServiceScope;
import com.utils.aop.aop.ViewOnClickListenerAspectj;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleItemAdapter;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ServiceScopeAdapter extends BaseMultipleItemAdapter {
    /**
     * Shared with the caller by reference, so clicks change isChecked in the caller's entries
     * directly.
     */
    private ArrayList<ServiceScope> scopes;
    /**
     * May be null, in which case clicks skip the refresh call.
     */
    private ChooseServiceScopeFragment.ConfirmStateListener listener;

    public ServiceScopeAdapter(Context context, ArrayList<ServiceScope> scopes, ChooseServiceScopeFragment.ConfirmStateListener listener) {
        super(context);
        this.scopes = scopes;
        this.headerCount = 1;
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return scopes.size();
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // The header holder binds no views, and onBindViewHolder leaves it untouched.
        return new HeadViewHolder(inflater.inflate(2131559400, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        return new ContentViewHolder(inflater.inflate(2131559399, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContentViewHolder) {
            // Turns the adapter position into a scopes index. With one header, position 3 becomes
            // index 2.
            position -= headerCount;
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.bindData(position);
        }
    }

    static class HeadViewHolder extends RecyclerView.ViewHolder {

        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Static description of the click handler. The static initializer fills it once, and every
         * click's join point reuses it.
         */
        private static JoinPoint.StaticPart clickStaticPart = null;
        @BindView(R.id.split)
        View split;
        @BindView(R.id.tv_select)
        TextView tvSelect;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        static {
            initJoinPoints();
        }

        void onItemClick(View view) {
            // The join point is built before the handler body, so the aspect call in finally has
            // it even if the body throws.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            try {
                // The tag holds the index set by bindData, so a recycled row acts on the entry it
                // last showed.
                int position = (int) view.getTag(R.id.tag_position);
                // Flips the flag in place. For example, an unchecked scope becomes checked, and
                // only this row's icon is redrawn because the adapter is not notified.
                scopes.get(position).isChecked = !scopes.get(position).isChecked;
                ivSelect.setImageResource(scopes.get(position).isChecked ? 2131689629 : 2131689628);
                if (listener != null) {
                    listener.refreshConfirmState();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The lambda only forwards to onItemClick, which holds the click logic.
            itemView.setOnClickListener(view -> onItemClick(view));
        }

        // Describes the click handler for the click tracing aspect
        private static void initJoinPoints() {
            Factory factory = new Factory("ServiceScopeAdapter.java", ContentViewHolder.class);
            clickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1002", "lambda$new$0", "com.lorroro.m.ui.setting.ServiceScopeAdapter$ContentViewHolder",
                            "android.view.View", "v", "", "void"), 78);
        }

        public void bindData(int position) {
            itemView.setTag(R.id.tag_position, position);
            // The first scope hides its split line, and every later one shows it.
            split.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            tvSelect.setText(scopes.get(position).name);
            ivSelect.setImageResource(scopes.get(position).isChecked ? 2131689629 : 2131689628);
        }

    }
}
