// Stand-in for androidx.databinding:viewbinding (ViewBindings), which no registry that this build reaches serves.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/** Lookup that the generated binding classes use for views of included layouts. */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The first view with the id below one of rootView's direct children, or null. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
