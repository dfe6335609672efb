package com.lorroro.m.ui.main.ideabook.editIdeaBook;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * The edit screen of a collection (idea book) on the /idea/EditCollectionActivity route: it hosts one
 * EditCollectionFragment for the route's ideabook_id and book_type, which sets the result and finishes.
 */
@Route(path = "/idea/EditCollectionActivity")
public class EditCollectionActivity extends BaseLifyCycleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        long ideabookId = getIntent().getLongExtra(EditCollectionFragment.ARG_IDEABOOK_ID, 0);
        int bookType = getIntent().getIntExtra("book_type", 0);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_content, EditCollectionFragment.Companion.newInstance(ideabookId, bookType), EditCollectionFragment.class.getSimpleName());
        transaction.commit();
    }
}
