/*
 * ButterKnife binder for DesignersChildTagHolder. bind fetches the tag text view and the clickable
 * RelativeLayout by id from the source, casts them and assigns them to the holder. It returns an
 * unbinder that nulls both fields once. The holder's constructor relies on rlTag being filled here
 * before it sets the click listener.
 */
package com.lorroro.m.ui.chooseDesigner.tag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DesignersChildTagHolder$$ViewBinder<T extends com.lorroro.m.ui.chooseDesigner.tag.DesignersChildTagHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // findRequiredView fails when tv_tag is missing, naming the field in its error. castView
        // then casts the view to TextView.
        target.tvTag = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'");
        // rl_tag is cast to RelativeLayout, which is the type the holder's field declares.
        target.rlTag = (RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.rl_tag, "field 'rlTag'"), R.id.rl_tag, "field 'rlTag'");
        return unbinder;
    }
    
    protected DesignersChildTagHolderUnbinder<T> createUnbinder(T target) {
        return new DesignersChildTagHolderUnbinder<>(target);
    }
    
    protected static class DesignersChildTagHolderUnbinder<T extends DesignersChildTagHolder> implements Unbinder {
            private T target;

            protected DesignersChildTagHolderUnbinder(T target) {
                this.target = target;
            }

            @Override
            public final void unbind() {
                // After the first unbind, target is null, so a second call throws here.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");   
                clearViews(target);
                target = null;
            }

            /**
             * Releases both view references that bind assigned.
             */
            protected void clearViews(T target) {
                target.tvTag = null;
                target.rlTag = null;
            }
    }
}
