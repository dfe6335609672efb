/*
 * Redeclares the four ActionMode.Callback methods unchanged, so implementers supply action-mode
 * menu creation, preparation, item clicks and teardown under this one type.
 */
package com.lorroro.m.ui.publish.blankArticle.callback;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public interface TextStyleActionMode extends ActionMode.Callback {

    @Override
    boolean onCreateActionMode(ActionMode mode, Menu menu);

    @Override
    boolean onPrepareActionMode(ActionMode mode, Menu menu);

    @Override
    boolean onActionItemClicked(ActionMode mode, MenuItem item);

    @Override
    void onDestroyActionMode(ActionMode mode);

}
