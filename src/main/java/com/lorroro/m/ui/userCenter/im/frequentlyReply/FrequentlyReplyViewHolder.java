/*
 * Holds one swipeable reply row. Tapping the root runs the caller's click listener. Tapping the
 * delete button first closes the swipe with animation and then runs the caller's delete listener.
 * bindInfo puts the reply on both the root and the delete button under the same tag key, so either
 * listener can tell which reply was touched. Each delete tap is reported to AopTracker through a
 * join point.
 */
package com.lorroro.m.ui.userCenter.im.frequentlyReply;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.entity.FrequentlyReplyInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.aop.AopTracker;
import com.lorroro.m.R;

import java.lang.invoke.MethodHandles;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FrequentlyReplyViewHolder extends RecyclerView.ViewHolder {

    public FrequentlyReplyViewHolder(View view, View.OnClickListener onClickListener, View.OnClickListener deleteListener) {
        super(view);
        // The views must be bound before the listeners below are attached to them.
        ButterKnife.bind(this, view);
        flRoot.setOnClickListener(onClickListener);

        ivDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
                try {
                    VdsAgent.onClick(this, v);
                    // The swipe is closed before the delete listener runs. That listener receives
                    // the delete button itself, whose tag holds the reply.
                    swipeSpace.close(true);
                    deleteListener.onClick(v);
                } finally {
                    // Reported in finally, so the tap is tracked even if the delete listener
                    // throws.
                    AopTracker.aspectOf().afterViewClick(joinPoint);
                }
            }

            private static final JoinPoint.StaticPart joinPointStaticPart;

            static {
                // the lexical class is this anonymous listener class itself
                Factory factory = new Factory("FrequentlyReplyViewHolder.java", MethodHandles.lookup().lookupClass());
                // The StaticPart names this anonymous class, so delete taps are reported against
                // it rather than against the holder.
                joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorroro.m.ui.userCenter.im.frequentlyReply.FrequentlyReplyViewHolder$1", "android.view.View", "v", "", "void"), 0);
            }
        });
    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_delete)
    View ivDelete;
    @BindView(R.id.fl_root)
    View flRoot;
    @BindView(R.id.swipe_space)
    SwipeLayout swipeSpace;

    public void bindInfo(FrequentlyReplyInfo infoInfo) {
        // Visibility is set in both branches, so a reused holder shows the name line again when
        // the new reply has a title.
        if (TextUtils.isEmpty(infoInfo.title)) {
            tvName.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvName, View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvName, View.VISIBLE);
        }
        tvName.setText(infoInfo.title);
        tvDesc.setText(infoInfo.content);
        // Both clickable views carry the reply under the key that the fragment's edit and delete
        // listeners read back.
        flRoot.setTag(2131364298, infoInfo);
        ivDelete.setTag(2131364298, infoInfo);
    }

}
