package com.lorroro.m.ui.publish.record;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.RecordInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * Writes or edits one decoration record in CreatRecordFragment: record_info is the record to edit,
 * diary_book_id the diary book a new record goes into.
 */
@Route(path = "/publish/creat_record")
public class CreatRecordActivity extends BaseLifyCycleActivity {

    private CreatRecordFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        RecordInfo recordInfo = getIntent().getParcelableExtra("record_info");
        fragment = CreatRecordFragment.newInstance(recordInfo, getIntent().getStringExtra("diary_book_id"));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, fragment, CreatRecordFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void onBackPressed() {
        fragment.onBackPressed();
    }
}
