/*
 * Shows a header row for a designer's evaluations: a title with a count and a "more" view that
 * carries the designer. The constructor binds the fields with ButterKnife and then attaches
 * moreListener to the more view. bind updates the title and the more view's tag each time the row
 * is shown.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DesignerNewEvaluateEntity;
import com.entity.HZUserInfo;

import com.lorroro.m.R;

public class UserCenterDesignerEvaluateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_view)
    TextView mTitleView;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.more_view)
    TextView mMoreView;

    protected UserCenterDesignerEvaluateViewHolder() {
        super(null);
    }

    public UserCenterDesignerEvaluateViewHolder(View itemView, View.OnClickListener evaluateListener, View.OnClickListener submitListener,
                                                View.OnClickListener tagListener, View.OnClickListener replyListener, View.OnClickListener moreListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mMoreView.setOnClickListener(moreListener);
    }

    /** The "more" view carries the designer for the evaluation list. */
    public void bind(HZUserInfo userInfo, List<DesignerNewEvaluateEntity> evaluations) {
        // A null list counts as 0, so the title never shows "null"; for example, three evaluations
        // give the fixed prefix followed by 3.
        mTitleView.setText("\u8bc4\u4ef7 " + (evaluations == null ? 0 : evaluations.size()));
        // The designer is stored under the key R.id.home_submit_article, so code reading it back
        // from the clicked view must use that same key; a null userInfo is stored as null and
        // overwrites the previous row's value.
        mMoreView.setTag(R.id.home_submit_article, userInfo);
    }
}
