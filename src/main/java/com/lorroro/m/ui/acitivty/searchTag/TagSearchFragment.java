/*
 * A fragment that supplies the activity_day_search layout and otherwise leaves its lifecycle to
 * the base class. Its factory returns an instance whose argument bundle is empty.
 */
package com.lorroro.m.ui.acitivty.searchTag;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lorroro.m.R;
import com.lorroro.m.ui.fragment.BaseLifeCycleSupportFragment;

public class TagSearchFragment extends BaseLifeCycleSupportFragment {

    // Fragment argument keys and defaults
    public static final boolean ARG_HID_TAG = false;
    /**
     * The String constants are Bundle key names, and the other constants hold fixed values.
     * ARG_FROM and ARG_ACT_FROM have the same key string, so a value stored under either one is
     * read back through both.
     */
    public static final String ARG_KEY = "key_word";
    public static final boolean ARG_ISABOUTPHOTO = false;
    public static final Context ARG_CTX = null;
    public static final String ARG_FROM = "key_from";
    public static final String ARG_SEARCH_TYPE = "key_type";
    public static final String ARG_ACT_FROM = "key_from";
    public static final String ARG_ACT_PARAMS = "key_params";
    public TagSearchFragment() {
    }

    @Override
    protected int getFragmentLayout() {
        // The base class receives this layout resource id through the getFragmentLayout override.
        return R.layout.activity_day_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Creates a new instance of this fragment with an empty argument bundle;
     * the given parameters are not stored.
     *
     * @return A new instance of fragment TagSearchFragment.
     */
    public static TagSearchFragment newInstance(Context context, boolean hideTag, String keyword, boolean isAboutPhoto, String from, String search_type, String act_from, String act_params) {
        TagSearchFragment fragment = new TagSearchFragment();
        // The bundle is attached even though it is empty. For instances built by the factory,
        // getArguments() in onCreate is therefore non-null and holds no entries.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The branch is reached for factory-made instances, but nothing is read from the
        // arguments.
        if (getArguments() != null) {
        }
    }
}
