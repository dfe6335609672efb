/*
 * A RecyclerView whose only extra behaviour is switchLayoutManager, which passes the given manager
 * to setLayoutManager. Nothing in this class reads TYPE_LIST or TYPE_STAGGER.
 */
package com.lorroro.m.ui.view;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

public class SwitchRecyclerView extends RecyclerView {

    public static final int TYPE_LIST = 1;
    public static final int TYPE_STAGGER = 2;
    public SwitchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SwitchRecyclerView(Context context) {
        super(context);
        init();
    }

    /**
     * All three constructors call this. It is currently empty.
     */
    private void init() {

    }

    public void switchLayoutManager(LayoutManager layoutmanager) {
        setLayoutManager(layoutmanager);
    }

}
