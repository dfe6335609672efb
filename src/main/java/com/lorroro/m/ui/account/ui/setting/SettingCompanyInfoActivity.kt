/*
 * Edits a designer's studio introduction that is held in one shared object, viewModel.serviceInfo.
 * Each edit path writes into that same object and then redraws the whole screen with show. Text
 * editors report back through messageData, tagged with their FROM_ constant. Values observed on
 * settingViewModel's title and tip become team_size and intro_since. Uploaded photos arrive
 * through coverData and are appended to intro_photo. The object is taken from the
 * "designerService" extra when present and fetched otherwise, and 保存 finishes the screen with
 * RESULT_OK once saveResultData reports true.
 */
package com.lorroro.m.ui.account.ui.setting

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.DesignerServiceInfo
import com.entity.PicEntity
import com.entity.UploadPicInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityDesignerIntroductionBinding
import com.lorroro.m.multimedia.activity.PhotoWallActivity
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity
import com.lorroro.m.ui.account.ui.ChooseTeamSizeFragment
import com.lorroro.m.ui.account.ui.ChooseTimingFragment
import com.lorroro.m.ui.account.ui.EditUserProfileFragment
import com.lorroro.m.ui.account.viewmodel.SettingCenterViewModel
import com.lorroro.m.ui.account.viewmodel.SettingServiceInfoViewModel

/**
 * 公司信息: a designer's studio introduction (about us, awards, service notes, team size, since when, pictures), opened from
 * the designer info settings; the texts are edited in EditUserProfileFragment, the size and the year in their choosers,
 * and 保存 sends them with setUserinfo.
 */
@Route(path = "/designer/introduction")
class SettingCompanyInfoActivity : BaseLifyCycleActivity(), PhotoClickListener {

    private val viewBinding by lazy { SettingCompanyInfoBindingInflater(this)() as ActivityDesignerIntroductionBinding }
    private val viewModel by ViewModelLazy(SettingServiceInfoViewModel::class, SettingCompanyInfoViewModelStoreProvider(this),
            SettingCompanyInfoViewModelFactoryProvider(this))
    /**
     * Both view models are built from the same store and factory providers on this activity.
     * settingViewModel is read here only for its title and tip values.
     */
    private val settingViewModel by ViewModelLazy(SettingCenterViewModel::class, SettingCompanyInfoViewModelStoreProvider(this),
            SettingCompanyInfoViewModelFactoryProvider(this))
    /**
     * Built on first access around the intro_photo list held at that moment. show sets picList
     * again on every redraw, so a later replacement of serviceInfo still reaches the grid.
     */
    private val photoAdapter by lazy { ServiceSelectPhotoAdapter(this, viewModel.serviceInfo.intro_photo, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.backButton.setOnClickListener { onBackPressed() }
        // Three pictures per row.
        viewBinding.picList.layoutManager = GridLayoutManager(this, 3)
        viewBinding.aboutUsLayout.setOnClickListener {
            // The editor opens with the current text. Its answer comes back through messageData
            // with FROM_DESIGNER_SERVICE_INTRO_ABOUT, which the when below maps to intro_about.
            edit(EditUserProfileFragment.createInstance(viewModel.serviceInfo.intro_about, EditUserProfileFragment.FROM_DESIGNER_SERVICE_INTRO_ABOUT))
        }
        viewBinding.awardLayout.setOnClickListener {
            edit(EditUserProfileFragment.createInstance(viewModel.serviceInfo.honor, EditUserProfileFragment.FROM_DESIGNER_SERVICE_INTRO_HONOR))
        }
        viewBinding.serviceScopeLayout.setOnClickListener {
            edit(EditUserProfileFragment.createInstance(viewModel.serviceInfo.designer_profile, EditUserProfileFragment.FROM_DESIGNER_SERVICE_INTRO_PROFILE))
        }
        // The team size chooser is pushed over fl_content like the text editors and starts from
        // the current size.
        viewBinding.sizeLayout.setOnClickListener { edit(ChooseTeamSizeFragment.newInstance(viewModel.serviceInfo.team_size)) }
        viewBinding.timeLayout.setOnClickListener {
            // Unlike the other fields, the year chooser is shown as a dialog on the fragment
            // manager instead of going through edit.
            ChooseTimingFragment.getInstance(0, 0, null, true, true).show(supportFragmentManager, ChooseTimingFragment::class.java.simpleName)
        }
        // The outcome arrives through saveResultData, observed below.
        viewBinding.commitText.setOnClickListener { viewModel.setUserinfo() }
        // show draws the info passed to it, not viewModel.serviceInfo.
        viewModel.serviceInfoData.observe(this) { show(it) }
        // The value is destructured into the edited text and the tag of the editor that produced
        // it. A tag matching no branch changes nothing but still redraws.
        viewModel.messageData.observe(this) { (text, from) ->
            when (from) {
                EditUserProfileFragment.FROM_DESIGNER_SERVICE_INTRO_ABOUT -> viewModel.serviceInfo.intro_about = text
                EditUserProfileFragment.FROM_DESIGNER_SERVICE_INTRO_HONOR -> viewModel.serviceInfo.honor = text
                EditUserProfileFragment.FROM_DESIGNER_SERVICE_INTRO_PROFILE -> viewModel.serviceInfo.designer_profile = text
            }
            show(viewModel.serviceInfo)
        }
        settingViewModel.title.observe(this) { viewModel.serviceInfo.team_size = it; show(viewModel.serviceInfo) }
        settingViewModel.tip.observe(this) { viewModel.serviceInfo.intro_since = it; show(viewModel.serviceInfo) }
        viewModel.coverData.observe(this) {
            // The same crop_o_nphone_url fills both URL positions, and ori_pic_id becomes the
            // picture's id. The next show then adds that id to intro_photo_id.
            viewModel.serviceInfo.intro_photo.add(PicEntity(0, 0, it.ori_pic_id, it.crop_o_nphone_url, it.crop_o_nphone_url, ""))
            show(viewModel.serviceInfo)
        }
        viewModel.saveResultData.observe(this) { saved ->
            if (saved) {
                setResult(RESULT_OK)
                finish()
            }
        }
        val designerService = intent.getParcelableExtra<DesignerServiceInfo>("designerService")
        if (designerService == null) {
            // Without an extra, the info is requested with an empty first argument and the INTRO
            // kind, and is drawn when serviceInfoData fires.
            viewModel.getDesignerService("", SettingServiceInfoViewModel.INTRO)
        } else {
            viewModel.serviceInfo = designerService
            show(designerService)
        }
    }

    private fun show(info: DesignerServiceInfo) {
        viewBinding.aboutUsText.text = info.intro_about
        viewBinding.awardText.text = info.honor
        viewBinding.serviceScopeText.text = info.designer_profile
        viewBinding.sizeText.text = info.team_size
        viewBinding.timeText.text = info.intro_since
        // Rebuilt on every redraw, so adds and deletions reach the id string that gets saved. For
        // pictures with pic_id "a", null and "c", the result is "a,,c"; with no pictures it is "".
        info.intro_photo_id = info.intro_photo.joinToString(",") { it.pic_id ?: "" }
        photoAdapter.picList = info.intro_photo
        // The adapter is set again on every call, then the whole grid is rebound.
        viewBinding.picList.adapter = photoAdapter
        photoAdapter.notifyDataSetChanged()
    }

    /**
     * The same animations serve entering, leaving and their back-stack reversals. Adding to the
     * back stack is what lets onBackPressed close the editor instead of the screen.
     */
    private fun edit(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
                .add(R.id.fl_content, fragment, fragment.javaClass.simpleName)
                .addToBackStack(null)
                .commit()
    }

    override fun onAddPhotoClick() {
        // The picked picture comes back in onActivityResult under REQUEST_PHOTO.
        RouteNavigator.toPhotoWall("SettingCompanyInfoActivity", PhotoWallActivity.EntryParams("companyInfo"), this, null, REQUEST_PHOTO)
    }

    override fun onPhotoDelete(picEntity: PicEntity?) {
        // Removes by equality from the shared list, then redraws so the grid and intro_photo_id
        // follow.
        viewModel.serviceInfo.intro_photo.remove(picEntity)
        show(viewModel.serviceInfo)
    }

    override fun onPhotoClick(picEntity: PicEntity?, view_source: Int) {
        // The holder hands the tapped picture's place: the browser opens the studio's pictures there.
        BigImgFlipActivity.LaunchBigImgFlipActivity(this, ArrayList(viewModel.serviceInfo.intro_photo), view_source, false, "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful photo-wall result starts an upload. When data is absent, null is
        // passed on.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            viewModel.uploadCoverNew(data?.getParcelableExtra<UploadPicInfo>("result_cover_info"))
        }
    }

    override fun onBackPressed() {
        // Back first pops the top editor or chooser, and the activity finishes only when nothing
        // was left to pop.
        if (!supportFragmentManager.popBackStackImmediate()) {
            finish()
        }
    }

    companion object {
        const val REQUEST_PHOTO = 1
    }
}
