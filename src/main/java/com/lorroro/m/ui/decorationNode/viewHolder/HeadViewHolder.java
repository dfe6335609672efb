/*
 * Shows a header description cut to four lines, with a more link that expands it in place. The
 * text travels through tvMore's tag_data tag so the click handler can show it in full, and the
 * expanded flag keeps later binds expanded.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvolia.commonui.widget.textview.MoreTextView;
import com.lorroro.m.R;

public class HeadViewHolder extends RecyclerView.ViewHolder {
    /**
     * Once set it is never reset, so every later bind with non-empty text shows the full text.
     */
    private boolean expanded;
    @BindView(R.id.tv_describe)
    MoreTextView tvDescribe;
    @BindView(R.id.tv_more)
    TextView tvMore;

    public HeadViewHolder(View convertView) {
        super(convertView);
        ButterKnife.bind(this, convertView);

        // tvMore follows the boolean the callback receives: true shows it, false hides it.
        tvDescribe.setMaxLinesCallback((v, b) -> {
            if (b) {
                tvMore.setVisibility(View.VISIBLE);
            } else {
                tvMore.setVisibility(View.GONE);
            }
        });
        // Empty or null text leaves the link visible and does not expand the description.
        tvMore.setOnClickListener(view -> {
            String text = (String) view.getTag(R.id.tag_data);
            if (!TextUtils.isEmpty(text)) {
                tvMore.setVisibility(View.GONE);
                tvDescribe.showAllText(text);
                expanded = true;
            }
        });
    }

    public void bindDescribe(String data) {
        tvMore.setTag(R.id.tag_data, data);

        // Otherwise the text is cut to four lines and the link is made visible again.
        if (expanded && !TextUtils.isEmpty(data)) {
            tvMore.setVisibility(View.GONE);
            tvDescribe.showAllText(data);
        } else {
            tvDescribe.showText(data, 4);
            tvMore.setVisibility(View.VISIBLE);
        }
    }
}
