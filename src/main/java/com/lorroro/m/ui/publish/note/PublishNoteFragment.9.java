package com.lorroro.m.ui.publish.note;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.entity.CircleInfo;
import com.entity.MallGoodsInfo;
import com.entity.PicEntity;
import com.entity.PublishSearchTagEntity;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.type.UserType;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.emoji.loader.EmojiLoader;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.databinding.FragmentPublishNoteBinding;
import com.lorroro.m.ui.publishPhoto.upload.UploadViewModel;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.PublishVideoHelper;
import com.lorroro.mobile.utils.ServerTimeUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PublishNoteFragment extends BaseFragment<FragmentPublishNoteBinding> implements ContentChangeListener {

    /**
     * Holds milliseconds after a rejected pick and seconds after an accepted one.
     */
    long time = 0;
    private NotePublishPresenter publishNoteViewModel;
    private UploadViewModel uploadViewModel;
    private EntryParams entryParams;
    private SelectedPhotoAdapter selectedPhotoAdapter;
    private PublishNoteTopicAdapter noteTopicAdapter;
    private TagAdapter tagAdapter;
    private SuggestAdapter suggestAdapter;
    private EmojiLoader emojiLoader = new EmojiLoader();
    private ArrayList<PicEntity> uploadNotePicInfos = new ArrayList<>();
    private ArrayList<PublishSearchTagEntity> recommendTopic = new ArrayList<>();
    private ArrayList<PublishSearchTagEntity> recommendTags = new ArrayList<>();
    private ArrayList<CircleInfo> recommendCircle = new ArrayList<>();
    private ArrayList<String> suggests = new ArrayList<>();
    private BillAdapter billAdapter;
    private List<MallGoodsInfo> wikiList = new ArrayList<>();

    LinearLayoutManager tagManager;

    private boolean showInputMethod;
    private boolean canSaveDraft = false;
    private PublishVideoHelper.PublishPassListener publishPassListener;

    /**
     * When the passed hint is empty, entryParams must be set. The configured text is used by entry
     * type, and the string resource is the final fallback for every type.
     */
    public void setHint(String hint) {
        //设置提示
        if (TextUtils.isEmpty(hint)){
            // Types -6 and -5 share the same reply hint.
            if (entryParams.entryType == -6) {
                hint = "请客观礼貌回复用户的评价，如遇到恶意评价可以举报。";
            } else if (entryParams.entryType == -5) {
                hint = "请客观礼貌回复用户的评价，如遇到恶意评价可以举报。";
            } else if (entryParams.entryType == -3) {
                if (AppConfigCache.getInstance().getAppConfig().getDiary_publish() != null) {
                    hint = AppConfigCache.getInstance().getAppConfig().getDiary_publish().getDefault_content();
                } else {
                    hint = "";
                }
            } else if (entryParams.entryType == -4) {
                if (AppConfigCache.getInstance().getAppConfig().getArticle_publish() != null) {
                    hint = AppConfigCache.getInstance().getAppConfig().getArticle_publish().getStep_two().getSpace_desc();
                } else {
                    hint = "";
                }
            } else {
                if (AppConfigCache.getInstance().getAppConfig().getNote_publish() != null) {
                    hint = AppConfigCache.getInstance().getAppConfig().getNote_publish().getDefault_content();
                } else {
                    hint = "";
                }
                if (TextUtils.isEmpty(hint)) {
                    hint = getViewBinding().viewContent.getResources().getString(R.string.note_publish_default_content);
                }
            }
        }

        if (TextUtils.isEmpty(hint)) {
            hint = getViewBinding().viewContent.getResources().getString(R.string.note_publish_default_content);
        }
        getViewBinding().etContent.setHint(hint);
    }

    /**
     * Only brand users reload suggestions from config. Other users keep whatever suggests already
     * holds. The panel shows only with at least two items.
     */
    public void setSuggest() {
        if (HHZAccountKitKt.currentUserType() == UserType.BRAND) {
            suggests.clear();
            if (AppConfigCache.getInstance().getAppConfig() == null || AppConfigCache.getInstance().getAppConfig().getSuggestion() == null || AppConfigCache.getInstance().getAppConfig().getSuggestion().size() == 0) {

            } else {
                suggests.addAll(AppConfigCache.getInstance().getAppConfig().getSuggestion());
            }
        }
        if (suggests.size() > 1) {
            suggestAdapter.notifyDataSetChanged();
            getViewBinding().rlSuggest.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().rlSuggest, View.VISIBLE);
        } else {
            getViewBinding().rlSuggest.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().rlSuggest, View.GONE);
        }
    }

    @Override
    public void showCircle(boolean show) {
        getViewBinding().ivCircle.setSelected(show);
        // The recommendation row shows only while no circle is chosen and there is something to
        // recommend.
        if (recommendCircle.size() > 0 && !show) {
            getViewBinding().rlCircle.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().rlCircle, View.VISIBLE);
        } else {
            getViewBinding().rlCircle.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().rlCircle, View.GONE);
        }
    }

    @Override
    public void showContentSize(CharSequence str) {
        if (entryParams.isNormalType()){
            int noteSize = AppConfigCache.getInstance().getAppInfo().getNoteSize();
            if (str.length() > 0) {
                int emojisCount = emojiLoader.measureEmojis(str);
                // The displayed count subtracts the emojis reported by measureEmojis, but the
                // over-limit test uses the raw length. With noteSize 1000, 1010 chars and 20
                // emojis, it shows "990/1000" in red.
                int toatilCont = str.length() - emojisCount;

                String docs1 = "/" + noteSize;
                // The counter appears only once the raw length exceeds noteSize. Otherwise both
                // counters are blanked.
                if (str.length() > noteSize) {

                    SpannableStringBuilder builder = new SpannableStringBuilder(String.valueOf(toatilCont));
                    ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#F15656"));
                    builder.setSpan(foregroundColorSpan1, 0, String.valueOf(toatilCont).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.append(docs1);
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#999999"));
                    // The grey span is applied after the append so it covers only the "/noteSize"
                    // suffix.
                    builder.setSpan(foregroundColorSpan2, builder.length() - docs1.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    getViewBinding().tvTextCount.setText(builder);
                    getViewBinding().tvTextCountTool.setText(builder);

                } else {
                    getViewBinding().tvTextCount.setText("");
                    getViewBinding().tvTextCountTool.setText("");
                }
            } else {
                getViewBinding().tvTextCount.setText("");
                getViewBinding().tvTextCountTool.setText("");
            }
        }
    }

    @Override
    public void showPreStat() {
        // Any non-zero is_preview disables every timing control, so preview and timed publish
        // cannot be combined.
        if (entryParams.photoInfo.is_preview == 0) {
            getViewBinding().ivPre.setSelected(false);
            getViewBinding().llTiming.setClickable(true);
            getViewBinding().tvTiming.setEnabled(true);
            getViewBinding().ivTiming.setEnabled(true);
            getViewBinding().switchTiming.setEnabled(true);
        } else {
            getViewBinding().ivPre.setSelected(true);
            getViewBinding().llTiming.setClickable(false);
            getViewBinding().tvTiming.setEnabled(false);
            getViewBinding().ivTiming.setEnabled(false);
            getViewBinding().switchTiming.setEnabled(false);
        }
    }

    void showTime() {
        // 获取默认时间
        DatimeEntity now = DatimeEntity.now();
        // 获取基于默认时间的50年后时间
        DatimeEntity yearOnFuture = DatimeEntity.yearOnFuture(50);
        // 创建时间选择器
        DatimePicker picker = new DatimePicker(getActivity());
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {
                String timeString = year + "年" + month + "月" + day + "日" + hour + "时" + minute + "分" + second + "秒";
                // SimpleDateFormat parses in the device's default time zone, so the epoch value
                // depends on that zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
                Date date = new Date();
                try {
                    date = sdf.parse(timeString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // If parsing fails, date keeps the current device time, so it lands in the "within
                // one hour" branch below and the pick is rejected.
                time = date.getTime();
                long serverTime = ServerTimeUtils.instance.getServerTime();
                // Accepted window is (server time + 1 h, server time + 7 days]. The offsets are
                // int arithmetic: 7 days is 604,800,000 ms, which fits. A 30-day window
                // (2,592,000,000) would overflow int before being added to the long.
                if (time <= serverTime + 60 * 60 * 1000) { // 所选时间在一小时以内
                    ToastUtil.showToastText(getContext(), "只能选择1小时以后的时间哦!");
                    getViewBinding().tvTimingData.setText("发布时间");
                    getViewBinding().switchTiming.setChecked(false);
                    closeTime();
                } else if (time > serverTime + 7 * 24 * 60 * 60 * 1000) { // 所选时间超过七天
                    ToastUtil.showToastText(getContext(), "只能发布七天以内的哦!");
                    getViewBinding().tvTimingData.setText("发布时间");
                    getViewBinding().switchTiming.setChecked(false);
                    closeTime();
                } else {
                    // Until here time is in milliseconds. Only accepted picks are stored, in
                    // seconds: 1,700,000,000,000 ms becomes 1,700,000,000.
                    time = time / 1000;
                    entryParams.photoInfo.is_timing = 1;
                    entryParams.photoInfo.timing = time;
                    getViewBinding().switchTiming.setChecked(true);
                    choiceTime();
                    getViewBinding().tvTimingData.setText(month + "月" + day + "日" + hour + "时" + minute + "分");
                }
            }
        });
        picker.v().setTextColor(getResources().getColor(R.color.main_blue_color));
        picker.v().setTextSize(16);

        picker.s().setTextColor(getResources().getColor(R.color.color_999999));
        picker.s().setTextSize(16);

        // 定义日期的模式
        picker.getWheelLayout().setDateMode(0);
        // 定义时间的模式
        picker.getWheelLayout().setTimeMode(0);
        // 定义“年月日时分”的范围
        picker.getWheelLayout().setRange(now, yearOnFuture, now);
        // 定义“年月日”的标签
        picker.getWheelLayout().setDateLabel("年", "月", "日");
        // 定义“时分秒”的标签
        picker.getWheelLayout().setTimeLabel("", "", "");
        picker.show();
    }

    @Override
    public void showTiming(boolean show, boolean withTiming) {
        if (withTiming) {
            if (show) {
                getViewBinding().llTimingData.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(getViewBinding().llTimingData, View.VISIBLE);
                getViewBinding().tvTimingData.setText("发布时间");
            } else {
                getViewBinding().llTimingData.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(getViewBinding().llTimingData, View.GONE);
                getViewBinding().tvTimingData.setText("发布时间");
            }
            // With timing available, the timing icon stays selected whether or not the date row is
            // shown.
            getViewBinding().ivTiming.setSelected(true);
            getViewBinding().tvTiming.setSelected(true);
        } else {
            getViewBinding().llTimingData.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().llTimingData, View.GONE);
            getViewBinding().ivTiming.setSelected(false);
            getViewBinding().tvTiming.setSelected(false);
        }
    }

    public void showToolLine(boolean show) {
        // Hiding the toolbar also hides an open tag list, so the list is not left visible without
        // its toolbar.
        if (!show) {
            if (getViewBinding().llTag.getVisibility() == View.VISIBLE) {
                getViewBinding().llTag.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(getViewBinding().llTag, View.GONE);
            }
        }
        getViewBinding().llTool.setVisibility(show ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(getViewBinding().llTool, show ? View.VISIBLE : View.GONE);
        // Decoration is checked before reply and article, so an entry matching several of these
        // gets the decoration layout.
        if (isFromDecoration()) {
            getViewBinding().ivAddAt.setVisibility(View.VISIBLE);
            getViewBinding().tvTopic.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().tvTopic, View.VISIBLE);
            getViewBinding().tvExample.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().tvExample, View.VISIBLE);
            // The example tip stays visible until PUBLISH_TIPS_KEY is stored as true.
            if (!SpUtils.getBoolean(getActivity(), AppConstants.PUBLISH_TIPS_KEY, false)) {
                getViewBinding().ivExampleTips.setVisibility(View.VISIBLE);
            }
        } else if (isReply()) {
            getViewBinding().ivAddAt.setVisibility(View.GONE);
            getViewBinding().rlSuggest.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().rlSuggest, View.GONE);
            getViewBinding().tvExample.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().tvExample, View.GONE);
        } else if (isArticle()) {
            getViewBinding().rlSuggest.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().rlSuggest, View.GONE);
            getViewBinding().ivAddAt.setVisibility(View.GONE);
            getViewBinding().linAddPhoto.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().linAddPhoto, View.VISIBLE);
            getViewBinding().tvTopic.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().tvTopic, View.VISIBLE);
            getViewBinding().ivAddEmoji.setVisibility(View.GONE);
            getViewBinding().tvExample.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().tvExample, View.GONE);
            // create_note 0 hides the option. Any other value shows it, but it is selected only
            // when the value is 1.
            if (entryParams.photoInfo.create_note == 0) {
                getViewBinding().llArticleWithArticle.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(getViewBinding().llArticleWithArticle, View.GONE);
            } else {
                getViewBinding().llArticleWithArticle.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(getViewBinding().llArticleWithArticle, View.VISIBLE);
                // Selected only when create_note is exactly 1.
                getViewBinding().ivWithArticle.setSelected((entryParams.photoInfo.create_note == 1) ? true : false);
            }
        } else {
            getViewBinding().ivAddAt.setVisibility(View.VISIBLE);
            getViewBinding().tvExample.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().tvExample, View.VISIBLE);
            if (!SpUtils.getBoolean(getActivity(), AppConstants.PUBLISH_TIPS_KEY, false)) {
                getViewBinding().ivExampleTips.setVisibility(View.VISIBLE);
            }
        }
    }


    void upload(ArrayList<PicEntity> upload) {
        // Uploads go through uploadViewModel against the shared photoInfo of this entry.
        uploadViewModel.uploadNotePics(entryParams.photoInfo, upload);
    }


    @Override
    public void withLocal(boolean withLocal) {
        getViewBinding().tvLocal.setVisibility(withLocal ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(getViewBinding().tvLocal, withLocal ? View.VISIBLE : View.GONE);
        getViewBinding().tvLocalNormal.setVisibility(withLocal ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(getViewBinding().tvLocalNormal, withLocal ? View.VISIBLE : View.GONE);
    }

    @Override
    public void withTags(boolean withTags) {
        if (withTags) {
            getViewBinding().llTag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(getViewBinding().llTag, View.VISIBLE);
        } else {
            getViewBinding().llTag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(getViewBinding().llTag, View.GONE);
        }
    }

    @Override
    public void withWiki(boolean hasWiki) {
        getViewBinding().ivWiki.setSelected(hasWiki);
        getViewBinding().rlBill.setVisibility(hasWiki ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(getViewBinding().rlBill, hasWiki ? View.VISIBLE : View.GONE);
        // Rebuilds relate_goods_list from wikiList on every call, whether hasWiki is true or
        // false, reusing the existing list instance when there is one.
        if (entryParams.photoInfo.relate_goods_list == null) {
            entryParams.photoInfo.relate_goods_list = new ArrayList<>();
        } else {
            entryParams.photoInfo.relate_goods_list.clear();
        }
        entryParams.photoInfo.relate_goods_list.addAll(wikiList);
    }

    private void initRecommendTag(List<PublishSearchTagEntity> result, String search) {
        recommendTags.clear();
        boolean isCreate = false;
        if (result != null && result.size() > 0) {
            // A lone "#" counts as an empty search. This runs only when result is non-empty, so
            // with no results a "#" search still creates a "#" tag. search must be non-null
            // whenever result has items.
            if (search.equals("#")) {
                search = "";
            }
            if (result.size() > 0) {
                recommendTags.addAll(result);
                // isCreate ends true unless some title equals the search exactly. Each title must
                // be non-null.
                for (int i = 0; i < result.size(); i++) {
                    PublishSearchTagEntity searchTag = result.get(i);
                    if (searchTag.title.equals(search)) {
                        isCreate = false;
                        break;
                    }
                    isCreate = true;
                }
            } else {
                isCreate = true;
            }
        } else {
            isCreate = true;
        }

        // Prepends a user-created tag marked isfirst, so the typed keyword shows before the server
        // results.
        if (isCreate && !TextUtils.isEmpty(search)) {
            PublishSearchTagEntity tag = new PublishSearchTagEntity();
            tag.title = search;
            tag.isfirst = true;
            recommendTags.add(0, tag);
        }
        tagAdapter.setSearchKeyword(search);
        tagAdapter.notifyDataSetChanged();
        tagManager.scrollToPositionWithOffset(0, 0);
        // contentChangeListener must be assigned before tags are searched.
        contentChangeListener.withTags(true);
    }

    @Override
    public void showMorePicHint(int count, boolean isVideo) {}

	ContentChangeListener contentChangeListener;

}
