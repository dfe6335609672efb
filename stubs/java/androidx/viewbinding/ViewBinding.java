// Stand-in for androidx.databinding:viewbinding (ViewBinding), which no registry that this build reaches serves.
package androidx.viewbinding;

import android.view.View;

/** The generated binding classes implement this: the root view of their layout. */
public interface ViewBinding {
    View getRoot();
}
