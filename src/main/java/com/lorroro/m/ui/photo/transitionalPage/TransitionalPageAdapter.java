/*
 * Supplies a view pager with one image page per PicEntity, building each page's image URL, tag
 * list and click handlers from the entity at that position. instantiateItem and destroyItem keep
 * registeredFragments matched to the pages that are alive, so setTags and showTags can push new
 * tag data and tag visibility into them. setPrimaryItem records the page on screen and its
 * position, which the current-picture getters and the link and download handlers read.
 * getItemPosition returns POSITION_NONE, so notifyDataSetChanged makes the pager rebuild every
 * page through getItem.
 */
package com.lorroro.m.ui.photo.transitionalPage;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.entity.MallGoodsInfo;
import com.entity.PhotoTag;
import com.entity.PicEntity;
import com.entity.Statistical;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.account.core.PermissionChecker;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.trade.mall.MallGoodsNavKt;
import com.lorroro.mobile.utils.ImageConvertUtils;
import com.lorroro.piclooker.entity.ImageTagEntity;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.MediaSaveListener;
import com.lorroro.piclooker.ui.HHZSimpleImageFragment;

import java.util.ArrayList;
import java.util.List;

public class TransitionalPageAdapter extends FragmentStatePagerAdapter {
    /**
     * Live pages keyed by adapter position: added in instantiateItem and removed in destroyItem.
     */
    SparseArray<HHZSimpleImageFragment> registeredFragments = new SparseArray();
    /**
     * Set by setPrimaryItem to the page on screen; null until the pager first calls it.
     */
    private HHZSimpleImageFragment mCurrentFragment;
    private List<PicEntity> photoList;
    /**
     * Starts at -1 and becomes valid only once setPrimaryItem runs, so the current-picture getters
     * must not be called before that.
     */
    private int mCurrentPosition = -1;
    /**
     * Last non-empty list passed to setTags.
     */
    private List<PicEntity> tags;
    /**
     * Visibility given to each new page in getItem and pushed to live pages by showTags.
     */
    private boolean openTag = true;
    private String waterMark;
    private String noteId;
    private String uid;

    private TransitionalPageActivity.DownLoadNoWaterPicLister downLoadNoWaterPicLister;
    private TransitionalPageActivity.OnDragListener onDragListener;

    public TransitionalPageAdapter(FragmentManager fm, List<PicEntity> photoList, String waterMark,
                                   String noteId, String uid, TransitionalPageActivity.DownLoadNoWaterPicLister downLoadNoWaterPicLister, TransitionalPageActivity.OnDragListener onDragListener) {
        super(fm);
        this.photoList = photoList;
        this.waterMark = waterMark;
        this.noteId = noteId;
        this.uid = uid;
        this.downLoadNoWaterPicLister = downLoadNoWaterPicLister;
        this.onDragListener = onDragListener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the entry before the page is torn down keeps setTags and showTags from touching
        // a destroyed fragment.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return photoList != null ? photoList.size() : 0;
    }

    public String getCurrentDownloadPicUrl() {
        return photoList.get(mCurrentPosition).water_pic_url;
    }

    public HHZSimpleImageFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    public String getCurrentPicId() {
        return photoList.get(mCurrentPosition).pic_id;
    }

    @Override
    public Fragment getItem(final int position) {
        // Every tag goes into tagEntities, with or without goods; a goods tag whose wiki_status is
        // 0 also puts its event id in list, which the tag click handler checks later.
        ArrayList<PhotoTag> img_tags = photoList.get(position).img_tags;
        ArrayList<ImageTagEntity> tagEntities = new ArrayList<>();
        // event ids of goods tags whose wiki_status is 0
        final ArrayList<String> list = new ArrayList<>();
        if (img_tags != null && !img_tags.isEmpty()) {
            for (int i = 0; i < img_tags.size(); i++) {
                if (img_tags.get(i).goods != null && img_tags.get(i).goods.wiki_status == 0) {
                    list.add(ImageConvertUtils.toImageTagEntity(img_tags.get(i)).getEventId());
                }
                tagEntities.add(ImageConvertUtils.toImageTagEntity(img_tags.get(i)));
            }
        }
        String picUrl = "";
        if (!TextUtils.isEmpty(photoList.get(position).new_pic_url)) {
            picUrl = photoList.get(position).new_pic_url;
        } else {
            picUrl = TextUtils.isEmpty(photoList.get(position).ori_pic_url)?("file://"+ photoList.get(position).imgPath):photoList.get(position).ori_pic_url;
        }
        // The original-image option needs both the no-watermark permission and a photo owned by
        // the signed-in user.
        boolean openOriginal = PermissionChecker.INSTANCE.hasPermission(PermissionChecker.photoNoWater303, null, null) && UserCacheManager.INSTANCE.getCurrentUserCache().isCurrentUser(uid);
        HHZSimpleImageFragment fragment = HHZSimpleImageFragment.newInstance(picUrl, null, waterMark, null,openOriginal, tagEntities);
        fragment.setTagVisible(openTag);
        // A tag click is tracked first. A type 15 tag with an event id opens the goods wiki, with
        // wiki_status 0 if its id is in list and 1 otherwise. Any other tag opens its link, or
        // searches its name when it has no link.
        fragment.setButtonTagListener((view, imageTagEntity) -> {
            ApiProxyFactory.getProxy(GioApi.class).trackTagClick(imageTagEntity.getTagType(),imageTagEntity.getTagName(),imageTagEntity.getEventId(),photoList.get(position).pic_id);
            if (!TextUtils.isEmpty(imageTagEntity.getEventId()) && imageTagEntity.getTagType() == 15) {
                if (list.contains(imageTagEntity.getEventId())){
                    MallGoodsInfo mallGoodsInfo = new MallGoodsInfo();
                    mallGoodsInfo.id = imageTagEntity.getEventId();
                    mallGoodsInfo.title = imageTagEntity.getTagName();
                    mallGoodsInfo.wiki_status = 0;
                    MallGoodsNavKt.jumpToWiki(mallGoodsInfo, "PhotoDetail_photo", "PhotoDetail_photo", noteId, null);
                }else {
                    MallGoodsInfo mallGoodsInfo = new MallGoodsInfo();
                    mallGoodsInfo.id = imageTagEntity.getEventId();
                    mallGoodsInfo.title = imageTagEntity.getTagName();
                    mallGoodsInfo.wiki_status = 1;
                    MallGoodsNavKt.jumpToWiki(mallGoodsInfo,  "PhotoDetail_photo", "PhotoDetail_photo", noteId, null);
                }
            } else {
                if (!TextUtils.isEmpty(imageTagEntity.getLink())){
                    // The context comes from the page that is on screen, held in mCurrentFragment,
                    // not from the fragment built here.
                    LinkRouter.openLink(mCurrentFragment.getContext(),imageTagEntity.getLink(),"tagPhoto",null,null);
                }else {
                    Statistical statistical = new Statistical();
                    statistical.fromAnalysisInfo.from = "tagPhoto";
                    statistical.keyword = imageTagEntity.getTagName();
                    Router.toSearchResult("tagPhoto", statistical);
                }
            }
            return null;
        });
        // original true hands the pic id to the activity's no-watermark download; false logs the
        // download and saves the watermarked URL to the gallery through the on-screen page's
        // activity.
        fragment.setButtonDownloadListener((view, original)->{
            if (original){
                ApiProxyFactory.getProxy(GioApi.class).trackEvent("click_original_image");
                downLoadNoWaterPicLister.requestNoWatermarkDownload(photoList.get(position).pic_id);
            }else {
                AnalysisProxyFactory.create3(AnalysisAPI.class).downloadPhoto("photo_mid",noteId,photoList.get(position).pic_id);
                BaseHhzImageLoader.saveImageToGallery(mCurrentFragment.getActivity(), photoList.get(position).water_pic_url, new MediaSaveListener(mCurrentFragment.getActivity(),photoList.get(position).water_pic_url));
            }
            return null;
        });
        // The first drag callback never disables the drag, the second hides the bars and the
        // third shows them.
        fragment.setDragListener(()->{
            return false;
        },()->{
            onDragListener.hideBars();
            return null;
        },()->{
            onDragListener.showBars();
            return null;
        });
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE drops every page on notifyDataSetChanged, so URLs, tags and listeners are
        // rebuilt from the current photoList.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super either returns the fragment the manager already holds for this position or builds
        // one through getItem; both are registered so later tag updates reach them.
        HHZSimpleImageFragment fragment = (HHZSimpleImageFragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this whenever the on-screen page settles, so the current fragment and
        // position follow the swipe.
        mCurrentFragment = (HHZSimpleImageFragment) object;
        mCurrentPosition = position;
        super.setPrimaryItem(container, position, object);
    }

    /**
     * A null or empty list changes nothing. Only live pages are updated: the first entry with a
     * matching pic_id sets that photo's note_id and replaces the page's tags, using an empty list
     * if the entry has no img_tags. photoList's own img_tags are left as they were.
     */
    public void setTags(List<PicEntity> nullTags, String note_id) {
        if (nullTags == null || nullTags.size() == 0) {
            return;
        }
        this.tags = nullTags;
        for (int i = 0; i < registeredFragments.size(); i++) {
            int position = registeredFragments.keyAt(i);
            HHZSimpleImageFragment fragment = registeredFragments.get(position);
            if (fragment == null) {
                continue;
            }
            String picId = photoList.get(position).pic_id;
            for (PicEntity tag : this.tags) {
                if (TextUtils.equals(tag.pic_id, picId)) {
                    photoList.get(position).note_id = note_id;
                    ArrayList<ImageTagEntity> tagEntities = new ArrayList<>();
                    ArrayList<PhotoTag> img_tags = tag.img_tags;
                    if (img_tags != null && img_tags.size() > 0) {
                        for (int j = 0; j < tag.img_tags.size(); j++) {
                            tagEntities.add(ImageConvertUtils.toImageTagEntity(tag.img_tags.get(j)));
                        }
                    }
                    fragment.setTagData(tagEntities);
                    // Only the first entry matching this pic_id is applied.
                    break;
                }
            }
        }
    }

    /**
     * Stores the flag for pages built later and applies it to each live page.
     */
    public void showTags(boolean v) {
        this.openTag = v;
        for (int i = 0; i < registeredFragments.size(); i++) {
            int position = registeredFragments.keyAt(i);
            HHZSimpleImageFragment fragment = registeredFragments.get(position);
            if (fragment == null) {
                continue;
            }
            fragment.setTagVisible(openTag);
        }
    }
}
