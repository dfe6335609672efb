/*
 * Hosts diary book editing in one container, swapping fragments in fl_content whenever the state
 * event of EditDiaryBookViewModel changes. The book id comes from obj_id and is stored in that
 * view model before anything else runs. State 0 replaces the content with the diary book form.
 * States 1 and 2 stack a designer or a decoration company picker on top, with a back stack entry.
 * A cover returned under request code 2 is handed to AlbumInfoViewModel for upload.
 */
package com.lorroro.m.ui.decoration.diary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.HZUserInfo
import com.entity.UploadPicInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityWithFragmentBinding
import com.lorroro.m.ui.decoration.diary.viewmodel.EditDiaryBookViewModel
import com.lorroro.m.ui.publish.publishAllHouse.EditHouseDesignerFragment
import com.lorroro.m.ui.trade.wikiList.viewModel.AlbumInfoViewModel

@Route(path = "/decorate_diary/edit")
class EditDecorateDiaryBookActivity : BaseLifyCycleActivity() {
    // Inflates the binding through its static inflate method and sets it as content view
    val viewBinding: ActivityWithFragmentBinding by lazy {
        // Calls the binding's static inflate(LayoutInflater) by reflection. The lazy block also
        // sets the content view on first access.
        val binding = ActivityWithFragmentBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityWithFragmentBinding
        setContentView(binding.root)
        binding
    }
    private val editViewModel by lazy { ViewModelProvider(this).get(EditDiaryBookViewModel::class.java) }
    private val albumViewModel by lazy { ViewModelProvider(this).get(AlbumInfoViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewBinding here triggers the lazy inflation, which has already set the content
        // view, so this sets the same root a second time.
        setContentView(viewBinding.root)
        // The id is set first and the observer is registered next, so both are in place before
        // reset runs.
        editViewModel.diaryBook.diaryBookId = obj_id
        initViewModel()

        editViewModel.reset()
    }

    private fun initViewModel() {
        // 0: diary book form, 1: designer editing, 2: decoration company editing
        editViewModel.stateEvent.observe(this, Observer<Int> {
            when (it) {
                0 -> {
                    supportFragmentManager.beginTransaction()
                            .replace(R.id.fl_content, EditDecorateDiaryBookFragment.create(), EditDecorateDiaryBookFragment::class.java.simpleName)
                            .commit()
                }
                1 -> {
                    // The picker is seeded with the book's current designer id and name. The mode
                    // passed to newInstance is 1 here and 2 for the company case below.
                    val userInfo = HZUserInfo().apply {
                        this.uid = editViewModel.diaryBook?.designerId
                        this.nick = editViewModel.diaryBook?.designerName
                    }
                    // Using add with addToBackStack keeps the form underneath. Popping the entry
                    // plays the pop animation and returns to the form.
                    supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
                            .add(R.id.fl_content, EditHouseDesignerFragment.newInstance(userInfo, 1), EditHouseDesignerFragment::class.java.simpleName)
                            .addToBackStack(null)
                            .commit()
                }
                2 -> {
                    val userInfo = HZUserInfo().apply {
                        this.uid = editViewModel.diaryBook?.decorationCompanyId
                        this.nick = editViewModel.diaryBook?.decorationCompanyName
                    }
                    supportFragmentManager.beginTransaction()
                            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
                            .add(R.id.fl_content, EditHouseDesignerFragment.newInstance(userInfo, 2), EditHouseDesignerFragment::class.java.simpleName)
                            .addToBackStack(null)
                            .commit()
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2 with RESULT_OK is handled. If data is null, a null cover info is
        // passed to uploadCoverNew.
        when (requestCode) {
            2 -> {
                if (resultCode == RESULT_OK) {
                    albumViewModel.uploadCoverNew(data?.getParcelableExtra<UploadPicInfo>("result_cover_info"))
                }
            }
        }
    }

    override fun onBackPressed() {
        // popBackStackImmediate removes one stacked picker. When only the form is showing, it
        // returns false and the activity finishes.
        if (!supportFragmentManager.popBackStackImmediate()) {
            finish()
        }
    }
}
