package com.alvolia.commonui.widget.vtablayout.vtabview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One tab of a VerticalTabLayout: a checkable cell with a title.
 */
public abstract class TabView extends FrameLayout {

    private boolean checked;

    public TabView(Context context) {
        super(context);
    }

    public abstract TextView getTitleView();

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }
}
