package com.lorroro.lib.widget.float_button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A floating button that slides out below the screen edge with hide() and back with show(); when
 * attached to a list it hides while the list scrolls down and shows when it scrolls up.
 */
public class FloatingActionButton extends AppCompatImageButton {
    private static final int DURATION = 200;
    private static final int SCROLL_THRESHOLD = 4;
    private boolean shown = true;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
        toggle(true);
    }

    public void hide() {
        toggle(false);
    }

    /** Whether the button is (or is sliding) in sight. */
    @Override
    public boolean isShown() {
        return shown && super.isShown();
    }

    private void toggle(boolean show) {
        if (shown == show) {
            return;
        }
        shown = show;
        int margin = 0;
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            margin = ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
        }
        float hiddenY = getHeight() + margin;
        animate().setDuration(DURATION).translationY(show ? 0 : hiddenY);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > SCROLL_THRESHOLD) {
                    hide();
                } else if (dy < -SCROLL_THRESHOLD) {
                    show();
                }
            }
        });
    }
}
