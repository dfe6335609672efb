/*
 * Turns in-app link strings and Uri objects into navigation, dialogs, clipboard writes, launches
 * of other apps or API requests. The routing entry points parse a string into a Uri if needed and
 * pass it to dispatchUri. dispatchUri joins the Uri host and path into a key such as "note/detail"
 * and tests that key against a long chain of literal routes in order; the first match acts and
 * returns. Route parameters are usually a Base64 JSON query value, read by getUriParam or
 * decodeProtegoParams and mapped onto entity classes with the shared Gson instance. A stat sign
 * and a source label travel with every route and are resolved once at the top of dispatchUri from
 * the caller's values, the link itself and the resumed activity.
 */
package com.lorroro.m.router;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.entity.ApiCommonParam;
import com.entity.CommonParam;
import com.entity.ContentInfo;
import com.entity.DecorateParam;
import com.entity.DecorationTaskItem;
import com.entity.EnterLiveInfo;
import com.entity.EvaluateDesignerInfo;
import com.entity.ExperienceEnter;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.HomePageInfo;
import com.entity.IMUserCheckInfo;
import com.entity.IdeaBookInfo;
import com.entity.ImCostomInfo;
import com.entity.JumpAppParams;
import com.entity.MainSearchParams;
import com.entity.MallGoodsInfo;
import com.entity.MiniProgramEntity;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.ShareBean;
import com.entity.ShareInfoWithAna;
import com.entity.TabInfo;
import com.entity.TopicInfo;
import com.entity.UrlEntity;
import com.entity.UserTabInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.BaseAnalysisUtil;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.eventbus.HHZEventBus;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.component.DialogServiceHolder;
import com.lorroro.device.DeviceInfo2;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.dialog.SystemDialogBean;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.app.cache.PersonalDotCache;
import com.lorroro.m.im.helper.IMTalkHelper;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.push.PushAttentionHelper;
import com.lorroro.m.ui.comment.PublicReCommentActivity;
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType;
import com.lorroro.m.ui.decoration.model.entity.PublishEvaluateLinkEntity;
import com.lorroro.m.ui.main.msg.happening.NoticeMsgType;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.topic.talkdetail.TalkParams;
import com.lorroro.m.ui.mall.categoryList.CategoryListActivity;
import com.lorroro.mobile.utils.AccountUtils;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.AppUtils;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 深度链接路由器
 * 负责解析 URL/URI 并导航到对应页面
 */
public class DeepLinkRouter {
	
	/** 默认来源标识 */
	public static final String DEFAULT_FROM = "niceliving";
	
	/** 查询参数键：Base64 编码的参数 */
	public static final String PROTEGO_PARAM = "protego";
	
	/**
	 * 路由 URL 字符串
	 * @param url URL 字符串
	 * @param context 上下文
	 * @return 路由结果
	 */
	public static boolean routeUrl(Context context, String url) {
		// Only an Activity is passed on as context, so a service or application context reaches
		// the branches as null. routeLink ends in return false on every path, so this method
		// returns false even when dispatchUri handled the link.
		if (context instanceof Activity) {
			return routeLink(url, context, 0);
		}
		return routeLink(url, null, 0);
	}
	
	/**
	 * 路由 URI
	 * @param uri Uri 对象
	 * @param context 上下文
	 * @return 是否已处理
	 */
	public static boolean routeUri(Uri uri, Context context) {
		// Any exception thrown during dispatch is caught here so a bad link does not propagate to
		// the caller. Examples are a Gson parse failure, or a null entity when the link has no
		// parameters and a branch reads one of its fields.
		try {
			return routeUriWithInfo(uri, context, 0, new FromAnalysisInfo());
		}catch (Exception e){
			// The stat is labelled "GsonError" whatever the exception type, and records the full
			// Uri and the current user id.
			BaseAnalysisUtil.Companion.logApiStat(uri.toString(), "", 0, "GsonError", "", "error", HHZAccountKitKt.currentUserUid());
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 路由 URI 并附带分析信息
	 */
	public static boolean routeUriWithInfo(Uri uri, Context context, int code, FromAnalysisInfo fromAnalysisInfo) {
		// The empty explicit stat sign makes dispatchUri fall back to fromAnalysisInfo.statSign,
		// unless the link carries its own.
		return dispatchUri(uri, context, code, fromAnalysisInfo, "");
	}
	
	/**
	 * 核心的 URI 分发方法
	 */
	public static boolean dispatchUri(Uri uri, Context context, int code, FromAnalysisInfo fromAnalysisInfo, String statSgin) {
		LogUtils.info("devtest","uri" + uri.toString());
		String host = uri.getHost();
		String path = uri.getPath();
		String requrl = host + path;
		LogUtils.info("devtest","host" + requrl);
		String statSignPush = "";
		// A non-empty statSgin from the caller wins over fromAnalysisInfo.statSign. When
		// fromAnalysisInfo is null and statSgin is empty, the result stays empty.
		if (fromAnalysisInfo != null && TextUtils.isEmpty(statSgin)){
			statSignPush = fromAnalysisInfo.statSign;
		}else {
			statSignPush = statSgin;
		}

		// A statSign inside the link's own JSON parameters overrides both caller values.
		// getStatSignParam runs twice here and decodes and parses the parameters each time; it
		// returns "" whenever the link has no such field.
		if (!TextUtils.isEmpty(getStatSignParam(uri))){
			statSignPush = getStatSignParam(uri);
		}
		// A fresh object replaces a null argument so later branches, such as note/detail, can read
		// and write its fields. When the caller did pass an object, those writes land in the
		// caller's own instance.
		if (fromAnalysisInfo == null) {
			fromAnalysisInfo = new FromAnalysisInfo();
		}
		String act_from;
		// The source label is the caller's act_from when set. Otherwise it is the simple class
		// name of the application's resumed activity, and DEFAULT_FROM only if that lookup throws,
		// for example when no activity is resumed.
		if (!TextUtils.isEmpty(fromAnalysisInfo.act_from)) {
			act_from = fromAnalysisInfo.act_from;
		} else {
			act_from = DEFAULT_FROM;
			try {
				act_from = JApplication.getInstance().getResumedActivity().getClass().getSimpleName();
			} catch (Exception e) {
				// ignore
			}
		}
		
		// /open/wechat_miniprogram - 打开微信小程序
		if (trimLeadingSlash("/open/wechat_miniprogram").equals(requrl)) {
			// Each route compares requrl with its path minus the leading slash. Branches are
			// tested top to bottom and the first match returns, so a new branch placed above an
			// existing one with the same path takes its place.
			String params = getUriParam(uri, "");
			// With no parameters getUriParam returns "", and Gson maps empty input to null.
			// Reading entity.fallback or entity.url then throws, and the exception surfaces in the
			// catch of whichever entry point called dispatchUri.
			MiniProgramEntity entity = GsonFactory.getSingletonGson().fromJson(params, MiniProgramEntity.class);
			// 检查微信是否安装
			if (DeviceInfo2.INSTANCE.isPackageInstalled(JApplication.getInstance().getApplicationContext(), "com.tencent.mm")) {
				//如果微信存在
				MiniProgramLauncher.launchMiniProgram(entity);
			} else {
				//如果微信不存在，则打开fallback_url
				routeLink(entity.fallback, context, 0);
			}
			// The route counts as handled either way. On the fallback path, routeLink re-enters
			// dispatchUri with a new FromAnalysisInfo, so this call's stat sign is not passed
			// along unless the fallback link carries one.
			return true;
		}

		// /webview/onboarding
		if (trimLeadingSlash("/webview/onboarding").equals(requrl)) {
			String params = getUriParam(uri, "");
			UrlEntity entity = GsonFactory.getSingletonGson().fromJson(params, UrlEntity.class);
			// Without an Activity the page opens with a null activity and request code 0, so no
			// result can come back to a caller. With one, the caller's request code is passed
			// through. The full-screen, normal-screen and wiki_list detail branches follow the
			// same pattern.
			if (!(context instanceof Activity)) {
				RouteNavigator.openOnboardingWeb(act_from, entity.url,null, 0,statSignPush);
			} else {
				Activity activity = (Activity) context;
				RouteNavigator.openOnboardingWeb(act_from, entity.url,activity, code,statSignPush);
			}
			return true;
		}

		// /onboarding/index - 引导页
		if (trimLeadingSlash("/onboarding/index").equals(requrl)) {
			// This branch labels the source with DEFAULT_FROM instead of the resolved act_from.
			RouteNavigator.openOnboarding(DEFAULT_FROM, code, context,statSignPush);
			return true;
		}

		// /webview/fullscreen - 全屏 WebView
		if (trimLeadingSlash("/webview/fullscreen").equals(requrl)) {
			String params = getUriParam(uri, "");
			UrlEntity entity = GsonFactory.getSingletonGson().fromJson(params, UrlEntity.class);
			if (!(context instanceof Activity)) {
				RouteNavigator.openFullScreenWeb(act_from, entity.url, null, 0,statSignPush);
			} else {
				Activity activity = (Activity) context;
				RouteNavigator.openFullScreenWeb(act_from, entity.url, activity, code,statSignPush);
			}
			return true;
		}

		// /webview/normalscreen - 普通 WebView
		if (trimLeadingSlash("/webview/normalscreen").equals(requrl)) {
			String params = getUriParam(uri, "");
			UrlEntity entity = GsonFactory.getSingletonGson().fromJson(params, UrlEntity.class);
			if (!(context instanceof Activity)) {
				RouteNavigator.openNormalWebWithStat(act_from, entity.url,null, 0,statSignPush);
			} else {
				Activity activity = (Activity) context;
				RouteNavigator.openNormalWebWithStat(act_from, entity.url,activity, code,statSignPush);
			}
			return true;
		}

		// /decoration_task/detail - 装修任务详情
		if (trimLeadingSlash("/decoration_task/detail").equals(requrl)) {
			String params = getUriParam(uri, "");
			UrlEntity entity = GsonFactory.getSingletonGson().fromJson(params, UrlEntity.class);
			String decorationTaskUrl;
			// The task page URL comes from SharedPreferences, not from the link. The link supplies
			// only source_id, and the item's task id, type and status are set to fixed values
			// below.
			decorationTaskUrl = SpUtils.getString(context, AppConstants.KEY_DECORATION_TASK_URL);
			DecorationTaskItem taskItem = new DecorationTaskItem();
			taskItem.source_id = entity.source_id;
			taskItem.task_id = "-1";
			taskItem.task_type = 1;
			taskItem.status = 0;
			RouteNavigator.openDecorationTaskDetailDefault(act_from, decorationTaskUrl, taskItem, new ArrayList<>(),statSignPush);
			return true;
		}

		// /message_center/designers - 设计师消息中心
		if (trimLeadingSlash("/message_center/designers").equals(requrl)) {
			// Opens a homepage tab by fixed index and uses neither the link's parameters nor the
			// stat sign.
			RouteNavigator.openHomepageTab(act_from, 1);
			return true;
		}

		// /settings/deny_list - 黑名单
		if (trimLeadingSlash("/settings/deny_list").equals(requrl)) {
			// When a context is given, its class name replaces the resolved act_from as the source
			// label.
			RouteNavigator.openBlackList(context != null ? context.getClass().getSimpleName() : act_from,statSignPush);
			return true;
		}

		// /company/rating_detail - 公司评价详情
		if (trimLeadingSlash("/company/rating_detail").equals(requrl)) {
			String params = getUriParam(uri, "");
			EvaluateDesignerInfo evaluateDesignerInfo = GsonFactory.getSingletonGson().fromJson(params, EvaluateDesignerInfo.class);
			HZUserInfo user = new HZUserInfo();
			user.uid = evaluateDesignerInfo.designer_uid;
			user.type = "6";
			// The company and designer rating routes differ only in the user type string and the
			// EvaluateType value. The designer uid is both the user object's uid and the separate
			// uid argument. buildFromAnalysis yields null when no stat sign was resolved.
			RouteNavigator.openEvaluateDetail(act_from, buildFromAnalysis(statSignPush), evaluateDesignerInfo.evaluation_id, EvaluateType.DECORATION_COMPANY, user, user.uid, null, 0);
			return true;
		}

		// /decoration_task/invite - 邀请
		if (trimLeadingSlash("/decoration_task/invite").equals(requrl)) {
			String params = getUriParam(uri, "");
			UrlEntity entity = GsonFactory.getSingletonGson().fromJson(params, UrlEntity.class);
			RouteNavigator.openDecorationTools(act_from, entity.id, "other",statSignPush);
			return true;
		}

		// /page/goback - 返回上一页
		if (trimLeadingSlash("/page/goback").equals(requrl)) {
			if (context != null) {
				// The cast assumes an Activity; any other non-null context throws
				// ClassCastException, which the entry point catches. With a null context nothing
				// happens, yet the route still reports true.
				Activity destActivity = (Activity) context;
				// The isFinishing check keeps finish from being requested again for an activity
				// that is already closing.
				if (!destActivity.isFinishing()) {
					destActivity.finish();
				}
			}
			return true;
		}

		// /system/push_notification - 打开推送通知设置
		if (trimLeadingSlash("/system/push_notification").equals(requrl)) {
			// Uses the application context, so the notification settings open even when the route
			// was called without a context.
			PushAttentionHelper.openNotificationSettings(JApplication.getInstance().getApplicationContext());
			return true;
		}

		// /settings/rate - 去应用市场评分
		if (trimLeadingSlash("/settings/rate").equals(requrl)) {
			AppUtils.openAppMarket(JApplication.getInstance().getApplicationContext());
			return true;
		}

		// /settings/feedback - app问题反馈
		if (trimLeadingSlash("/settings/feedback").equals(requrl)) {
			RouteNavigator.openFeedback(act_from, 0, "",statSignPush);
			return true;
		}

		// /bookkeeping/index - 装修记账
		if (trimLeadingSlash("/bookkeeping/index").equals(requrl)) {
			// The task list id comes from the current user's info, not from the link.
			RouteNavigator.openTaskDiaryWithStat(act_from, HHZAccountKitKt.currentUserInfo().task_list_id, true,statSignPush);
			return true;
		}

		// /decorate_diary/detail - 装修日记详情
		if (trimLeadingSlash("/decorate_diary/detail").equals(requrl)) {
			// Reads only the protego parameter, not through getUriParam. A missing or malformed
			// value gives "", a null CommonParam, and an exception on the field read.
			String params = decodeProtegoParams(uri);
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			RouteNavigator.openDecorateDiaryDetail(commonParam.id, commonParam.note_id,statSignPush, DEFAULT_FROM);
			return true;
		}

		// /wiki/index - 商品Wiki公共页
		if (trimLeadingSlash("/wiki/index").equals(requrl)) {
			RouteNavigator.openCommodity(context, act_from);
			return true;
		}

		// /decoration_service/index - 跳转到主页
		if (trimLeadingSlash("/decoration_service/index").equals(requrl)) {
			String params = getUriParam(uri, "");
			HomePageInfo homePageInfo = GsonFactory.getSingletonGson().fromJson(params, HomePageInfo.class);
			// Falls back to the application context when called without one. The parsed
			// HomePageInfo is passed along with fixed tab index 1.
			if (context != null) {
				RouteNavigator.openHomepage(context, act_from, null, 1, "", false, "", "", homePageInfo,statSignPush);
			} else {
				RouteNavigator.openHomepage(JApplication.getInstance().getAppContext(), act_from, null, 1, "", false, "", "", homePageInfo,statSignPush);
			}
			return true;
		}

		// /im/user - 私信聊天
		if (trimLeadingSlash("/im/user").equals(requrl)) {
			// The chat flow needs a context, which it casts to Activity. With a null context the
			// route does nothing and still reports true.
			if (context != null) {
				Activity destActivity = (Activity) context;
				String params = getUriParam(uri, "");
				HZUserInfo user = GsonFactory.getSingletonGson().fromJson(params, HZUserInfo.class);
				// The listener drives a loading indicator through the event bus. It posts true
				// when the check starts and false on a failed check, on the jump and on an error,
				// so every ending callback hides the indicator again.
				IMTalkHelper im = new IMTalkHelper(destActivity, user, new IMTalkHelper.IMTalkStatusListener() {
					@Override
					public void onUserCheckFailed(IMUserCheckInfo s) {
						HHZEventBus.observeKeyClass("control_NormalMutiActiActionWebActivity_loadingView_isShowOrHide_in_IM",
								Boolean.class).post(false);
					}

					@Override
					public void onJumped() {
						HHZEventBus.observeKeyClass("control_NormalMutiActiActionWebActivity_loadingView_isShowOrHide_in_IM",
								Boolean.class).post(false);
					}

					@Override
					public void onStart() {
						HHZEventBus.observeKeyClass("control_NormalMutiActiActionWebActivity_loadingView_isShowOrHide_in_IM",
								Boolean.class).post(true);
					}

					@Override
					public void onError(String s) {
						HHZEventBus.observeKeyClass("control_NormalMutiActiActionWebActivity_loadingView_isShowOrHide_in_IM",
								Boolean.class).post(false);
					}
				});

				// A session title stored under KEY_IM_SESSION_TITLE is attached once as a custom
				// text message. The stored value is then cleared, so the next chat does not reuse
				// it.
				String parentTitle = SpUtils.getString(context, AppConstants.KEY_IM_SESSION_TITLE, "");
				if (!TextUtils.isEmpty(parentTitle)) {
					ImCostomInfo imCostomInfo = new ImCostomInfo();
					ShareBean shareBean = new ShareBean();
					imCostomInfo.type = ImCostomInfo.TYPE_COSTOM_TEXT;
					shareBean.session_title = parentTitle;
					imCostomInfo.im = shareBean;
					im.setImCustomInfo(imCostomInfo);
					SpUtils.putString(context, AppConstants.KEY_IM_SESSION_TITLE, "");
				}

				// start is called only after setImCustomInfo, so the helper already holds any
				// custom info when it begins. The click stat is logged afterwards with the current
				// uid and the target uid.
				im.start();
				String auth_uid = HHZAccountKitKt.currentUserUid();
				ApiProxyFactory.getProxy(GioApi.class).logHhChatClickParent(auth_uid, user.uid, null, "Alert");
			}
			return true;
		}



		// /course/detail - 课程详情
		if (trimLeadingSlash("/course/detail").equals(requrl)) {
			String param = decodeProtegoParams(uri);
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, CommonParam.class);
			RouteNavigator.openCourseDetail(act_from, commonParam.id,statSignPush);
			return true;
		}

		// /course/index - 课程列表
		if (trimLeadingSlash("/course/index").equals(requrl)) {
			RouteNavigator.openCourseListWithStat(act_from,statSignPush);
			return true;
		}

		// /api/execute - 执行接口
		if (trimLeadingSlash("/api/execute").equals(requrl)) {
			// Reads only the protego parameter, like the diary and course routes, and hands the
			// parsed request to executeApi. executeApi does nothing unless the context is an
			// Activity.
			String param = decodeProtegoParams(uri);
			ApiCommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, ApiCommonParam.class);
			executeApi(commonParam, context);
			return true;
		}



		// /decoration_task/house_information - 我的装修资料
		if (trimLeadingSlash("/decoration_task/house_information").equals(requrl)) {
			RouteNavigator.openDecorationHouseInfoWithStat(null, act_from, -1, 0,statSignPush);
			return true;
		}

		// /share/index - 分享
		if (trimLeadingSlash("/share/index").equals(requrl)) {
			String params = getUriParam(uri, "");
			UrlEntity urlEntity = GsonFactory.getSingletonGson().fromJson(params, UrlEntity.class);
			ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
			shareInfoWithAna.value = urlEntity.obj_id;
			// The dialog is built before the context check but shown only for an
			// AppCompatActivity. Its share value is the link's obj_id.
			DialogFragment dialog = ShareBoardDialog.newInstance(shareInfoWithAna);
			if (context != null && context instanceof AppCompatActivity) {
				FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
				String simpleName = ShareBoardDialog.class.getSimpleName();
				dialog.show(fm, simpleName);
				// After show, the same dialog, manager and tag are handed to VdsAgent for the
				// analytics SDK.
				VdsAgent.showDialogFragment(dialog, fm, simpleName);
			}
			return true;
		}

		// /live/detail - 观看直播
		if (trimLeadingSlash("/live/detail").equals(requrl)) {
			String params = getUriParam(uri, "");
			EnterLiveInfo info = GsonFactory.getSingletonGson().fromJson(params, EnterLiveInfo.class);
			if (info != null) {
				// Only "live" and "replay" open a screen. Any other or missing type opens nothing,
				// and the route still counts as handled. The live route passes false here, while
				// live/create passes true.
				if (TextUtils.equals(info.type, "live")) {
					RouteNavigator.openLiveRoomWithStat(act_from, info.room_id, false,statSignPush);
				} else if (TextUtils.equals(info.type, "replay")) {
					RouteNavigator.openLiveReplay(act_from, info.room_id,statSignPush);
				}
			}
			return true;
		}

		// /live/create - 创建直播
		if (trimLeadingSlash("/live/create").equals(requrl)) {
			String params = getUriParam(uri, "");
			EnterLiveInfo info = GsonFactory.getSingletonGson().fromJson(params, EnterLiveInfo.class);
			if (info != null) {
				RouteNavigator.openLiveRoomWithStat(act_from, info.room_id, true, statSignPush);
			}
			return true;
		}

		// /settings/copy - 复制功能
		if (trimLeadingSlash("/settings/copy").equals(requrl)) {
			// The clipboard write and the toast happen only for an AppCompatActivity. The
			// clipboard service comes from the application context, and the clip has no label.
			if (context != null && context instanceof AppCompatActivity) {
				AppCompatActivity destActivity = (AppCompatActivity) context;
				String params = getUriParam(uri, "");
				UrlEntity urlEntity = GsonFactory.getSingletonGson().fromJson(params, UrlEntity.class);
				Context app = JApplication.getInstance().getApplicationContext();
				ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText(null, urlEntity.text);
				clipboard.setPrimaryClip(clip);

				ToastUtil.showToastText(destActivity, urlEntity.toast);
			}
			return true;
		}

		// /decorate/detail - 攻略详情
		if (trimLeadingSlash("/decorate/detail").equals(requrl)) {
			Gson gson = GsonFactory.getSingletonGson();
			String param = decodeProtegoParams(uri);
			// An empty decoded parameter becomes DecorateParam(""), so getTag_id can be read
			// without a null check. Malformed non-empty JSON still throws from Gson.
			DecorateParam decorateParam = param.equals("") ? new DecorateParam("") : gson.fromJson(param, DecorateParam.class);
			RouteNavigator.openDecorateDetail(act_from, decorateParam.getTag_id(),statSignPush);
			return true;
		}

		// /designer/im_feedback_list - 设计师消息反馈列表
		if (trimLeadingSlash("/designer/im_feedback_list").equals(requrl)) {
			// The context is used without a null check; a null context throws here, and the entry
			// point catches it.
			RouteNavigator.openDesignerConsultingList(context.getClass().getSimpleName());
			return true;
		}

		// /brand/index - 品牌商家
		if (trimLeadingSlash("/brand/index").equals(requrl)) {
			String param = decodeProtegoParams(uri);
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, CommonParam.class);
			RouteNavigator.openBrandZone(act_from, commonParam.keyword,statSignPush);
			return true;
		}

		// /open/dialog - 打开系统弹窗
		if (trimLeadingSlash("/open/dialog").equals(requrl)) {
			String params = getUriParam(uri, "");
			SystemDialogBean systemDialogBean = GsonFactory.getSingletonGson().fromJson(params, SystemDialogBean.class);
			// The parsed SystemDialogBean goes to the dialog service as it is, including null when
			// the link has no parameters.
			DialogServiceHolder.INSTANCE.getDialogService().showSystemDialog(systemDialogBean);
			return true;
		}

		// /editor/create - 笔记工具发布
		if (trimLeadingSlash("/editor/create").equals(requrl)) {
			Gson gson = GsonFactory.getSingletonGson();
			String params = getUriParam(uri, "");
			CommonParam commonParam = gson.fromJson(params, CommonParam.class);
			// Missing parameters, a null parse or an empty type fall to the else branch, which
			// opens homepage tab 2. A non-empty type that matches none of the names below opens
			// nothing.
			if (commonParam != null && !TextUtils.isEmpty(commonParam.type)) {
				if (TextUtils.equals("note", commonParam.type)) {
					EntryParams entryParams = new EntryParams()
							.setBackgroundPublish(true)
							.setShow(false)
							.setActFrom(commonParam.act_from)
							.setWhat(3);
					// Related goods and content text share one PhotoInfo. Whichever of the two is
					// present first creates it, so content alone still gets a holder.
					if (commonParam.goods != null) {
						PhotoInfo photoInfo = new PhotoInfo();
						photoInfo.relate_goods_list.add(commonParam.goods);
						entryParams.photoInfo = photoInfo;
					}
					if (commonParam.content != null) {
						if (entryParams.photoInfo == null) {
							entryParams.photoInfo = new PhotoInfo();
						}
						entryParams.photoInfo.remark = commonParam.content;
					}
					// The publish screens take a FragmentActivity. A null context passes through
					// as null, but any other non-FragmentActivity context throws on the cast.
					RouteNavigator.openPublishNoteWithStat(act_from, entryParams, (FragmentActivity) context, null, 0,statSignPush);
				} else if (TextUtils.equals("video", commonParam.type)) {
					EntryParams params1 = new EntryParams().setWhat(2);
					RouteNavigator.openPublishNoteWithStat(act_from, params1, (FragmentActivity) context, null, 0,statSignPush);
				} else if (TextUtils.equals("articel", commonParam.type)) {
					RouteNavigator.openArticleEditorWithStat(act_from, "", false,statSignPush);
				} else if (TextUtils.equals("blank", commonParam.type)) {
					RouteNavigator.openPublishBlankWithStat(act_from, "", true, null, 0,statSignPush);
				} else if (TextUtils.equals("diary", commonParam.type)) {
					EntryParams entryParams = new EntryParams()
							.setShow(true)
							.setBackgroundPublish(true)
							.setEntryType(-3)
							.setWhat(3);
					RouteNavigator.openPublishNoteWithStat(act_from, entryParams, (FragmentActivity) context, null, 0,statSignPush);
				} else if (TextUtils.equals("topic", commonParam.type) && !TextUtils.isEmpty(params)) {
					TopicInfo info = new TopicInfo();
					info.topic_id = commonParam.id;
					info.title = commonParam.title;
					info.id = commonParam.id;
					EntryParams params1 = new EntryParams()
							.setBackgroundPublish(true)
							.setShow(false)
							.setActFrom(commonParam.act_from)
							.setWhat(3);
					if (params1.photoInfo == null) {
						params1.photoInfo = new PhotoInfo();
					}
					info.publish_setting = commonParam.publish_setting;
					params1.photoInfo.topic = info;
					// The prefilled text is the topic title as a hashtag with a trailing space:
					// title "Kitchen" gives "#Kitchen ". Both topic_id and id take commonParam.id.
					params1.photoInfo.remark = '#' + commonParam.title + ' ';
					// The editor opens only when redirectIfNotLoggedIn returns false. Here the
					// source label is the context's class name, so a null context throws.
					if (!RouteNavigator.redirectIfNotLoggedIn()) {
						RouteNavigator.openPublishNoteWithStat(context.getClass().getSimpleName(), params1, (FragmentActivity) context, null, 0,statSignPush);
					}
				}
			} else {
				RouteNavigator.openHomepage(context, act_from, null, 2, "", false, "", "", null,statSignPush);
			}
			return true;
		}

		// /editor/search_tags - 搜索编辑页
		if (trimLeadingSlash("/editor/search_tags").equals(requrl)) {
			String params = getUriParam(uri, "");
			TabInfo tabInfo = GsonFactory.getSingletonGson().fromJson(params, TabInfo.class);
			LogUtils.verbose("devtest","字典1"+tabInfo.toString());
			// Casts the context to AppCompatActivity and passes a fixed request code, so the
			// result returns to that activity.
			RouteNavigator.openSearchTags((AppCompatActivity) context, act_from, tabInfo, 0xce,statSignPush);
			return true;
		}

		// /wiki/blind_box - 盲盒详情
		if (trimLeadingSlash("/wiki/blind_box").equals(requrl)) {
			String params = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			RouteNavigator.openBlindBox(act_from, commonParam.title,statSignPush);
			return true;
		}

		// /designer/edit_homepage - 编辑主页
		if (trimLeadingSlash("/designer/edit_homepage").equals(requrl)) {
			RouteNavigator.openManagerHomeArticle(act_from,statSignPush, false,null);
			return true;
		}

		// /designer/edit_service_info - 编辑设计师信息
		if (trimLeadingSlash("/designer/edit_service_info").equals(requrl)) {
			String params = getUriParam(uri, "");
			boolean autoClickClose = false;
			try {
				// getBoolean throws when the key is missing or not a boolean, and empty parameters
				// fail to parse. Either way autoClickClose stays false.
				autoClickClose = new JSONObject(params).getBoolean("isAutoCloseFillInInfo");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			RouteNavigator.openUserInfoSetting(autoClickClose, false);
			return true;
		}

		// /personal_center/index - 个人中心
		if (trimLeadingSlash("/personal_center/index").equals(requrl)) {
			RouteNavigator.openHomepage(context, act_from, null, 4, "", false, "", "", null,statSignPush);
			return true;
		}

		// /myhome/index
		if (trimLeadingSlash("/myhome/index").equals(requrl)) {
			RouteNavigator.openHomepage(context, act_from, null, 6, "", false, "", "", null,statSignPush);
			return true;
		}

		// /topic/index - 话题频道
		if (trimLeadingSlash("/topic/index").equals(requrl)) {
			String params = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			RouteNavigator.toDiscoveryTopicWithStatSign(act_from, commonParam.name,statSignPush);
			return true;
		}

		// /settings/bonus_points - 积分商城
		if (trimLeadingSlash("/settings/bonus_points").equals(requrl)) {
			RouteNavigator.openFullScreenWeb(act_from, AppConstants.getPointsMallUrl(), (AppCompatActivity) context, 0,statSignPush);
			return true;
		}

		// /settings/help - 帮助与反馈
		if (trimLeadingSlash("/settings/help").equals(requrl)) {
			// When the cached feedback dot is 1, the flag is reset to 0 in memory before the
			// feedback form opens, so the next visit goes to the list. Both targets use the fixed
			// label "tab5" instead of act_from.
			if (PersonalDotCache.getInstance().getPersonalInfoDot() != null && PersonalDotCache.getInstance().getPersonalInfoDot().feedback == 1) {
				// 更新红点
				PersonalDotCache.getInstance().getPersonalInfoDot().feedback = 0;
				RouteNavigator.openFeedback("tab5", 0, "",statSignPush);
			} else {
				RouteNavigator.openFeedbackList("tab5");
			}
			return true;
		}

		// /wiki/explore - 装修商品wiki
		if (trimLeadingSlash("/wiki/explore").equals(requrl)) {
			RouteNavigator.openWikiExplore(act_from,statSignPush);
			return true;
		}

		// /designer/service_info - 设计师服务信息
		if (trimLeadingSlash("/designer/service_info").equals(requrl)) {
			String params = getUriParam(uri, "");
			HZUserInfo userInfo = GsonFactory.getSingletonGson().fromJson(params, HZUserInfo.class);
			RouteNavigator.openDesignerService(act_from, userInfo.uid,statSignPush);
			return true;
		}

		// /open/app - 打开其他APP
		if (trimLeadingSlash("/open/app").equals(requrl)) {
			String params = getUriParam(uri, "");
			JumpAppParams jumpAppParams = GsonFactory.getSingletonGson().fromJson(params, JumpAppParams.class);
			openApp(jumpAppParams, context);
			return true;
		}

		// /diary_square/index - 日记广场
		if (trimLeadingSlash("/diary_square/index").equals(requrl)) {
			RouteNavigator.openDiarySquare(act_from,statSignPush);
			return true;
		}

		// /company/edit_service_info - 装修公司编辑服务信息
		if (trimLeadingSlash("/company/edit_service_info").equals(requrl)) {
			RouteNavigator.openCompanyEditServiceInfo(act_from, false,statSignPush);
			return true;
		}

		// /note/detail - 笔记
		if (trimLeadingSlash("/note/detail").equals(requrl)) {
			String params = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			// The detail screen opens first with the resolved stat sign; any comment screen is
			// opened after it.
			RouteNavigator.openPhotoDetailNoPhoto(commonParam.id, commonParam.pin_id, false, DEFAULT_FROM, buildFromAnalysis(statSignPush));
			// A statSign in the link's parameters is copied into fromAnalysisInfo, which may be
			// the caller's object. Only the comment screens below receive it.
			if (commonParam.statSign != null && !commonParam.statSign.isEmpty()){
				fromAnalysisInfo.statSign = commonParam.statSign;
			}
			// A root_comment_id opens the reply screen for that thread with comment_id. Otherwise
			// a comment_id alone opens the comment publisher. With neither, only the detail opens.
			// The article route below uses the same order.
			if (commonParam.root_comment_id != null && !commonParam.root_comment_id.isEmpty()) {
				RouteNavigator.openReplyPublish(act_from, commonParam.id, commonParam.root_comment_id, commonParam.comment_id, fromAnalysisInfo);
			} else if (commonParam.comment_id != null && !commonParam.comment_id.isEmpty()) {
				RouteNavigator.openCommentPublishWithComm(act_from, commonParam.id, false, "11", fromAnalysisInfo, commonParam.root_comment_id);
			}
			return true;
		}

		// /aritcle/detail - 文章详情
		if (trimLeadingSlash("/aritcle/detail").equals(requrl)) {
			String params = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			RouteNavigator.openArticleDetailWithStat(act_from, null, commonParam.id, null, false,statSignPush);
			if (commonParam.statSign != null && !commonParam.statSign.isEmpty()){
				fromAnalysisInfo.statSign = commonParam.statSign;
			}
			if (commonParam.root_comment_id != null && !commonParam.root_comment_id.isEmpty()) {
				RouteNavigator.openReplyPublish(act_from, commonParam.id, commonParam.root_comment_id, commonParam.comment_id, fromAnalysisInfo);
			} else if (commonParam.comment_id != null && !commonParam.comment_id.isEmpty()) {
				RouteNavigator.openCommentPublishWithComm(act_from, commonParam.id, false, "11", fromAnalysisInfo, commonParam.root_comment_id);
			}
			return true;
		}

		// /guide/detail - 攻略详情
		if (trimLeadingSlash("/guide/detail").equals(requrl)) {
			String params = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			RouteNavigator.openGuideDetailFull(act_from, commonParam.id, "", -1, null,statSignPush);
			return true;
		}

		// /settings/feedback - 我要吐槽
		if (trimLeadingSlash("/settings/feedback").equals(requrl)) {
			RouteNavigator.openFeedback(act_from, 0, "",statSignPush);
			return true;
		}

		// /user/collections - 灵感书合集
		if (trimLeadingSlash("/user/collections").equals(requrl)) {
			RouteNavigator.toIdeaBookList(act_from,statSignPush);
			return true;
		}

		// /draft/index - 草稿箱
		if (trimLeadingSlash("/draft/index").equals(requrl)) {
			RouteNavigator.toDraftList(act_from, true);
			return true;
		}

		// /personal_center/comments - 评论消息
		if (trimLeadingSlash("/personal_center/comments").equals(requrl)) {
			RouteNavigator.openMergeDetails("", "my_publish");
			return true;
		}

		// /collection/detail - 专辑
		if (trimLeadingSlash("/collection/detail").equals(requrl)) {
			String params = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
			// parseLong throws NumberFormatException for a missing or non-numeric id, and the
			// entry point catches it. This route sets book_type to 1, while ideabook/detail leaves
			// the default.
			ideaBookInfo.ideabook_id = Long.parseLong(commonParam.id);
			ideaBookInfo.book_type = 1;
			RouteNavigator.openIdeaBookDetailWithStat(act_from, ideaBookInfo, "", "", null, 0,statSignPush);
			return true;
		}

		// /ideabook/detail - 灵感书详情
		if (trimLeadingSlash("/ideabook/detail").equals(requrl)) {
			String params = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
			ideaBookInfo.ideabook_id = Long.parseLong(commonParam.id);
			RouteNavigator.openIdeaBookDetailWithStat(act_from, ideaBookInfo, "", "", null, 0,statSignPush);
			return true;
		}

		// /user/report - 投诉举报
		if (trimLeadingSlash("/user/report").equals(requrl)) {
			String params = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			// The report target is the id with a prefix: id "42" gives "report_id:42".
			RouteNavigator.openReport(act_from, "report_id:" + commonParam.id, "", false);
			return true;
		}

		// /blank/detail - 空白体验（打开后返回 false）
		if (trimLeadingSlash("/blank/detail").equals(requrl)) {
			String params = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			RouteNavigator.openExperienceDetailTag(act_from, commonParam.id, false, "", null,statSignPush);
			return false;
		}

		// /article/new - 新建文章
		if (trimLeadingSlash("/article/new").equals(requrl)) {
			// The article editor opens only when redirectIfNotLoggedIn returns false; blank/new
			// below uses the same guard.
			if (!RouteNavigator.redirectIfNotLoggedIn()) {
				RouteNavigator.openArticleEditorWithStat(act_from, "", false,statSignPush);
			}
			return true;
		}

		// /blank/new - 新建体验
		if (trimLeadingSlash("/blank/new").equals(requrl)) {
			if (!RouteNavigator.redirectIfNotLoggedIn()) {
				RouteNavigator.openPublishBlankWithStat(act_from, "", true, null, 0,statSignPush);
			}
			return true;
		}

		// /specialitem/detail - 专题详情
		if (trimLeadingSlash("/specialitem/detail").equals(requrl)) {
			String params = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			RouteNavigator.openSpecialDetail(act_from, commonParam.id, null,statSignPush);
			return true;
		}

		// /specialitem/index - 专题列表
		if (trimLeadingSlash("/specialitem/index").equals(requrl)) {
			RouteNavigator.openSpecialList(act_from,statSignPush);
			return true;
		}

		// /aritcle/search - 文章搜索
		if (trimLeadingSlash("/aritcle/search").equals(requrl)) {
			String params = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			RouteNavigator.openAllHouseSearch(act_from, commonParam.q, "",statSignPush);
			return true;
		}

		// /topic/search - 话题搜索
		if (trimLeadingSlash("/topic/search").equals(requrl)) {
			String params = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			RouteNavigator.openTopicSearchWithStat(act_from, commonParam.q, "",statSignPush);
			return true;
		}

		// /experience/index - 体验列表
		if (trimLeadingSlash("/experience/index").equals(requrl)) {
			Gson gson = GsonFactory.getSingletonGson();
			String param = getUriParam(uri, "");
			ExperienceEnter enter = gson.fromJson(param, ExperienceEnter.class);
			// The parsed parameters are serialized back to JSON and passed whole, beside the
			// individual fields. When the link has no parameters, enter is null and reading
			// enter.keyword throws.
			RouteNavigator.openExperienceList(act_from, gson.toJson(enter), enter.keyword, "2", enter.search_type, enter.id,statSignPush);
			return true;
		}

		// /user/my_badge - 我的勋章
		if (trimLeadingSlash("/user/my_badge").equals(requrl)) {
			RouteNavigator.openBadgeList(act_from,statSignPush);
			return true;
		}

		// /user/wear_badge - 勋章管理
		if (trimLeadingSlash("/user/wear_badge").equals(requrl)) {
			RouteNavigator.openBadgeManager(act_from,statSignPush);
			return true;
		}

		// /user/destroy - 账号注销
		if (trimLeadingSlash("/user/destroy").equals(requrl)) {
			RouteNavigator.openCrossOut(act_from,statSignPush);
			return true;
		}

		// /user/bind_phone - 绑定手机号
		if (trimLeadingSlash("/user/bind_phone").equals(requrl)) {
			RouteNavigator.openBindPhone(0,statSignPush);
			return true;
		}

		// /user/logout - 退出登录
		if (trimLeadingSlash("/user/logout").equals(requrl)) {
			// Logout runs before the login screen opens, and both receive the same context, which
			// may be null.
			AccountUtils.logout(context);
			RouteNavigator.openRegisterAndLoginCallback(context, null,statSignPush);
			return true;
		}

		// /user/detail - 个人中心
		if (trimLeadingSlash("/user/detail").equals(requrl)) {
			String params = getUriParam(uri, "");
			UserTabInfo userTabInfo = GsonFactory.getSingletonGson().fromJson(params, UserTabInfo.class);
			if (userTabInfo != null){
				// When a context is given, its class name is the source label instead of act_from.
				RouteNavigator.openUserCenter(userTabInfo.uid, context != null ? context.getClass().getSimpleName() : act_from, null, null, userTabInfo.keyword,buildFromAnalysis(statSignPush));
			}
			return true;
		}

		// /user/recommand_list - 推荐用户
		if (trimLeadingSlash("/user/recommand_list").equals(requrl)) {
			RouteNavigator.openRecommendUsers(act_from, true, null,statSignPush);
			return true;
		}

		// /user/list - 关注/粉丝列表
		if (trimLeadingSlash("/user/list").equals(requrl)) {
			String params = getUriParam(uri, "");
			UserTabInfo userTabInfo = GsonFactory.getSingletonGson().fromJson(params, UserTabInfo.class);
			if (userTabInfo != null) {
				HZUserInfo user = new HZUserInfo();
				user.uid = userTabInfo.uid;
				// Tab 0 sets the first flag to true; any other tab value sets it to false.
				RouteNavigator.openAttentionAndFansFull(act_from, user, userTabInfo.tab == 0, false, false,statSignPush);
			}
			return true;
		}

		// /settings/edit_info - 修改个人信息
		if (trimLeadingSlash("/settings/edit_info").equals(requrl)) {
			RouteNavigator.openUserSettingInfo(false,statSignPush,"");
			return true;
		}

		// /share/app - 邀请朋友
		if (trimLeadingSlash("/share/app").equals(requrl)) {
			// Needs both a logged-in user and an AppCompatActivity; otherwise nothing is shown and
			// the route still reports true. The share payload is type "app" with the current
			// user's uid and share_info.
			if (HHZAccountKitKt.isLoggedIn() && context instanceof AppCompatActivity) {
				ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
				shareInfoWithAna.type = "app";
				shareInfoWithAna.value = HHZAccountKitKt.currentUserUid();
				shareInfoWithAna.shareInfo = HHZAccountKitKt.currentUserInfo().share_info;
				DialogFragment dialog = ShareBoardDialog.newInstance(shareInfoWithAna);
				FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
				String simpleName = ShareBoardDialog.class.getSimpleName();
				dialog.show(fm, simpleName);
				VdsAgent.showDialogFragment(dialog, fm, simpleName);
			}
			return true;
		}

		// /message_center/happening - 消息中心
		if (trimLeadingSlash("/message_center/happening").equals(requrl)) {
			RouteNavigator.openHappeningMsg(act_from,statSignPush, NoticeMsgType.HAPPENING.ordinal());
			return true;
		}

		// /photo/index - 图片详情
		if (trimLeadingSlash("/photo/index").equals(requrl)) {
			String params = getUriParam(uri, "");
			RouteNavigator.openImageBrowser(params, act_from,statSignPush);
			return true;
		}

		// /search/tag - 主题搜索
		if (trimLeadingSlash("/search/tag").equals(requrl)) {
			String params = getUriParam(uri, "");
			MainSearchParams mainSearchParams = GsonFactory.getSingletonGson().fromJson(params, MainSearchParams.class);
			if (mainSearchParams == null) {
				mainSearchParams = new MainSearchParams();
			}
			// An empty keyword is replaced by the default search tag from the app config cache.
			if (TextUtils.isEmpty(mainSearchParams.keyword)) {
				mainSearchParams.keyword = AppConfigCache.getInstance().getAppInfo().searchDefault.search_tag;
			}
			// select_tab is incremented in place before use, so a value of 0 becomes 1 both in
			// selectTab and in the params object passed along.
			int selectTab = ++mainSearchParams.select_tab;
			String tabType = DEFAULT_FROM;
			String searchText = mainSearchParams.keyword;
			RouteNavigator.openSearchResult(act_from, searchText, tabType, selectTab, mainSearchParams, "", "",statSignPush);
			return true;
		}

		// /message_center/system - 系统消息
		if (trimLeadingSlash("/message_center/system").equals(requrl)) {
			RouteNavigator.openSystemMsg(act_from, "1010",statSignPush);
			return true;
		}

		// /message_center/notice - 账号通知
		if (trimLeadingSlash("/message_center/notice").equals(requrl)) {
			RouteNavigator.openSystemMsg(act_from, "1020",statSignPush);
			return true;
		}

		// /diary_square/index - 日记广场
		if (trimLeadingSlash("/diary_square/index").equals(requrl)) {
			RouteNavigator.openDiarySquare(act_from,statSignPush);
			return true;
		}

		// /topic/detail - 话题详情
		if (trimLeadingSlash("/topic/detail").equals(requrl)) {
			Gson gson = GsonFactory.getSingletonGson();
			String param = getUriParam(uri, "");
			TalkParams talkParams = gson.fromJson(param, TalkParams.class);
			RouteNavigator.openTalkDetail(act_from, talkParams.topicId, talkParams.keyword, gson.toJson(talkParams), buildFromAnalysis(statSignPush));
			return true;
		}

		// /designer/rating_detail - 设计师评价详情
		if (trimLeadingSlash("/designer/rating_detail").equals(requrl)) {
			String param = getUriParam(uri, "");
			EvaluateDesignerInfo evaluateDesignerInfo = GsonFactory.getSingletonGson().fromJson(param, EvaluateDesignerInfo.class);
			HZUserInfo user = new HZUserInfo();
			user.uid = evaluateDesignerInfo.designer_uid;
			user.type = "2";
			RouteNavigator.openEvaluateDetail(act_from, buildFromAnalysis(statSignPush), evaluateDesignerInfo.evaluation_id, EvaluateType.DESIGNER, user, user.uid, null, 0);
			return true;
		}

		// /user/edit_virutal_phone - 绑定虚拟号
		if (trimLeadingSlash("/user/edit_virutal_phone").equals(requrl)) {
			String params = getUriParam(uri, "");
			try {
				JSONObject json = new JSONObject(params);
				// optString returns "" when phone is missing, so the bind page opens with an empty
				// number. Parameters that fail to parse skip navigation entirely.
				String phone = json.optString("phone");
				new StringBuilder().append("phone = ").append(phone);
				RouteNavigator.openBindVirtualPhone(phone,statSignPush);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return true;
		}

		// /user/virtual_phone_list - 虚拟号管理
		if (trimLeadingSlash("/user/virtual_phone_list").equals(requrl)) {
			getUriParam(uri, "");
			RouteNavigator.openVirtualPhoneManage(statSignPush, false);
			return true;
		}

		// /user/decoration_info - 装修信息
		if (trimLeadingSlash("/user/decoration_info").equals(requrl)) {
			RouteNavigator.openDecorationInfoFull(act_from, null, HHZAccountKitKt.currentUserInfo(), null, "user_manager", 0,statSignPush);
			return true;
		}

		// /wiki/detail - wiki详情
		if (trimLeadingSlash("/wiki/detail").equals(requrl)) {
			String params = getUriParam(uri, "");
			MallGoodsInfo commonParam = GsonFactory.getSingletonGson().fromJson(params, MallGoodsInfo.class);
			// Navigation happens only for a non-empty id; a missing id still counts as handled.
			// Empty parameters give a null object, and reading its id throws.
			if (!TextUtils.isEmpty(commonParam.id)) {
				RouteNavigator.openWikiDetailWithContext(act_from, commonParam.id, buildFromAnalysis(statSignPush), context);
			}
			return true;
		}

		// /comment/detail - 评论详情
		if (trimLeadingSlash("/comment/detail").equals(requrl)) {
			String param = getUriParam(uri, "");
			PublicReCommentActivity.ReCommentParams commentParam = GsonFactory.getSingletonGson().fromJson(param, PublicReCommentActivity.ReCommentParams.class);
			RouteNavigator.openReplyPublish(act_from, commentParam.objId, commentParam.cmtId, "", buildFromAnalysis(statSignPush));
			return true;
		}

		// /search/suggest - 搜索关键词
		if (trimLeadingSlash("/search/suggest").equals(requrl)) {
			String param = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, CommonParam.class);
			MainSearchParams mainSearchParams = new MainSearchParams();
			String searchText = commonParam.q;
			if (TextUtils.isEmpty(searchText)) {
				searchText = AppConfigCache.getInstance().getAppInfo().searchDefault.search_tag;
				// The default keyword is also written back into commonParam.q. The search opens
				// with fixed type 14.
				commonParam.q = searchText;
			}
			mainSearchParams.keyword = searchText;
			RouteNavigator.toSearch(act_from, 14, mainSearchParams, searchText,statSignPush);
			return true;
		}

		// /diary_square/index - 日记广场
		if (trimLeadingSlash("/diary_square/index").equals(requrl)) {
			RouteNavigator.openDiarySquare(act_from,statSignPush);
			return true;
		}

		// /home_tag/index - 首页指定tag
		if (trimLeadingSlash("/home_tag/index").equals(requrl)) {
			String param = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, CommonParam.class);
			RouteNavigator.openHomepage(context, act_from, null, 0, commonParam.name, false, "", "", null,statSignPush);
			return true;
		}

		// /settings/complain - 用户投诉
		if (trimLeadingSlash("/settings/complain").equals(requrl)) {
			RouteNavigator.openFeedbackList(act_from);
			return true;
		}

		// /user/article - 用户文章过滤页
		if (trimLeadingSlash("/user/article").equals(requrl)) {
			String param = getUriParam(uri, "");
			HZUserInfo userInfo = GsonFactory.getSingletonGson().fromJson(param, HZUserInfo.class);
			RouteNavigator.openFilterArticle(act_from, userInfo, "", new ArrayList<>(),statSignPush);
			return true;
		}

		// /user/my_articles - 收藏案例
		if (trimLeadingSlash("/user/my_articles").equals(requrl)) {
			String param = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, CommonParam.class);
			// Without a uid in the link, the current user's collection opens.
			if (commonParam != null && !TextUtils.isEmpty(commonParam.uid)) {
				RouteNavigator.openHouseInfoCollection(commonParam.uid);
			} else {
				RouteNavigator.openHouseInfoCollection(HHZAccountKitKt.currentUserUid());
			}
			return true;
		}

		// /combo/detail - 套餐详情页
		if (trimLeadingSlash("/combo/detail").equals(requrl)) {
			String param = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, CommonParam.class);
			RouteNavigator.openComboDetail(act_from, commonParam.id,statSignPush);
			return true;
		}

		// /effect/detail - 效果图详情页
		if (trimLeadingSlash("/effect/detail").equals(requrl)) {
			String param = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, CommonParam.class);
			RouteNavigator.openEffectDetail(act_from, commonParam.id,statSignPush);
			return true;
		}

		// /user/customer_service - APP客服
		if (trimLeadingSlash("/user/customer_service").equals(requrl)) {
			RouteNavigator.openFeedback(act_from, 1, "",statSignPush);
			return true;
		}

		// /circle/detail - 圈子详情
		if (trimLeadingSlash("/circle/detail").equals(requrl)) {
			String param = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, CommonParam.class);
			RouteNavigator.openCircleDetailWithNote(commonParam.id, commonParam.obj_id, commonParam.type, statSignPush, act_from);
			return true;
		}

		// /circle/discover - 发现圈子
		if (trimLeadingSlash("/circle/discover").equals(requrl)) {
			RouteNavigator.openFindAndMyCircleStat(act_from, statSignPush);
			return true;
		}

		// /circle/mine - 我的圈子
		if (trimLeadingSlash("/circle/mine").equals(requrl)) {
			RouteNavigator.toFindAndMyCircleAt(act_from, 1, statSignPush);
			return true;
		}

		// /circle/index - 圈子列表
		if (trimLeadingSlash("/circle/index").equals(requrl)) {
			RouteNavigator.openHomepage(context, act_from, null, 5, "", false, "", "", null, statSignPush);
			return true;
		}

		// /aritcle/index - 文章列表
		if (trimLeadingSlash("/aritcle/index").equals(requrl)) {
			String params = getUriParam(uri, "");
			RouteNavigator.openSpecialHouseDetail(params, act_from, statSignPush);
			return true;
		}

		// /wiki/categories_detail - 分类列表
		if (trimLeadingSlash("/wiki/categories_detail").equals(requrl)) {
			String params = getUriParam(uri, "");
			CategoryListActivity.EntryParams entryParams = GsonFactory.getSingletonGson().fromJson(params, CategoryListActivity.EntryParams.class);
			RouteNavigator.toCategoryList(act_from, entryParams, statSignPush);
			return true;
		}

		// /wiki/categories_list - 全部分类
		if (trimLeadingSlash("/wiki/categories_list").equals(requrl)) {
			Gson gson = GsonFactory.getSingletonGson();
			String params = getUriParam(uri, "");
			CategoryListActivity.EntryParams entryParams = gson.fromJson(params, CategoryListActivity.EntryParams.class);

			// 参数缺失时使用默认分类 0
			if (!TextUtils.isEmpty(params) && entryParams != null){
				// Gson returns null for empty parameters, so both checks guard the same case that
				// falls back to category 0.
				RouteNavigator.openAllCategoryList(act_from, entryParams.category_id, statSignPush);
			} else {
				RouteNavigator.openAllCategoryList(act_from, 0, statSignPush);
			}
			return true;
		}

		// /designer/create_rating - 设计师评价创建
		if (trimLeadingSlash("/designer/create_rating").equals(requrl)) {
			Gson gson = GsonFactory.getSingletonGson();
			String params = getUriParam(uri, "");
			PublishEvaluateLinkEntity entity = gson.fromJson(params, PublishEvaluateLinkEntity.class);
			if (!TextUtils.isEmpty(params) && entity != null) {
				// sign_status is converted to a String for the editor. Nothing opens when the
				// parameters are empty or fail to map.
				RouteNavigator.openEvaluateEdit(act_from, EvaluateType.DESIGNER, String.valueOf(entity.getSign_status()), entity.getEvaluation_id(), entity.getUid(), null, 0, statSignPush);
			}
			return true;
		}

		// /person/collect/wiki_list - 仅标记为已处理
		if (trimLeadingSlash("/person/collect/wiki_list").equals(requrl)) {
			return true;
		}

		// /wiki_list/edit_items - 编辑专辑内容
		if (trimLeadingSlash("/wiki_list/edit_items").equals(requrl)) {
			String param = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, CommonParam.class);
			RouteNavigator.openEditAlbumItems(commonParam.id,false);
			return true;
		}


		// /wiki_list/edit_info - 专辑编辑
		if (trimLeadingSlash("/wiki_list/edit_info").equals(requrl)) {
			String param = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, CommonParam.class);
			RouteNavigator.openEditAlbumInfo(commonParam.id);
			return true;
		}

		// /user/wiki_list - 专辑列表
		if (trimLeadingSlash("/user/wiki_list").equals(requrl)) {
			String param = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, CommonParam.class);
			RouteNavigator.openUserWikiList(commonParam.uid);
			return true;
		}

		// /video/quickview_list - 短视频列表
		if (trimLeadingSlash("/video/quickview_list").equals(requrl)) {
			String param = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, CommonParam.class);
			// Only the nested photo id is set. The raw fromAnalysisInfo is passed instead of
			// statSignPush, so a stat sign from the link or an explicit statSgin is not applied
			// here.
			ContentInfo contentInfo = new ContentInfo();
			contentInfo.photo = new PhotoListInfo();
			contentInfo.photo.photo_info = new PhotoInfo();
			contentInfo.photo.photo_info.id = commonParam.id;
			RouteNavigator.openQuickVideoListDefault(act_from, contentInfo, fromAnalysisInfo);
			return true;
		}

		// /settings/edit_nickname - 编辑昵称
		if (trimLeadingSlash("/settings/edit_nickname").equals(requrl)) {
			RouteNavigator.openSettingUserNick(act_from);
			return true;
		}

		// /company/create_rating - 装修公司评价创建
		if (trimLeadingSlash("/company/create_rating").equals(requrl)) {
			Gson gson = GsonFactory.getSingletonGson();
			String params = getUriParam(uri, "");
			PublishEvaluateLinkEntity entity = gson.fromJson(params, PublishEvaluateLinkEntity.class);
			if (!TextUtils.isEmpty(params) && entity != null) {
				RouteNavigator.openEvaluateEdit(act_from, EvaluateType.DECORATION_COMPANY, String.valueOf(entity.getSign_status()), entity.getEvaluation_id(), entity.getUid(), null, 0, statSignPush);
			}
			return true;
		}


		// /wiki_list/detail - 专辑详情
		if (trimLeadingSlash("/wiki_list/detail").equals(requrl)) {
			String param = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(param, CommonParam.class);
			if (!(context instanceof Activity)) {
				// The detail page URL is built from the link's id by AppConstants.
				RouteNavigator.openFullScreenWeb(act_from, AppConstants.getGoodsThingsDetailsUrl(commonParam.id), null, 0, statSignPush);
			} else {
				Activity activity = (Activity) context;
				RouteNavigator.openFullScreenWeb(act_from, AppConstants.getGoodsThingsDetailsUrl(commonParam.id), activity, code, statSignPush);
			}
			return true;
		}

		// /bookkeeping/create - 快速记账
		if (trimLeadingSlash("/bookkeeping/create").equals(requrl)) {
			RouteNavigator.openKeepAccount();
			return true;
		}

		// /user/favorites - 收藏
		if (trimLeadingSlash("/user/favorites").equals(requrl)) {
			Gson gson = GsonFactory.getSingletonGson();
			String param = getUriParam(uri, "");
			if (!TextUtils.isEmpty(param)) {
				CommonParam commonParam = gson.fromJson(param, CommonParam.class);
				// The permission check maps to 1 or 0. The uid comes from the parameters when
				// present, else from the current user.
				RouteNavigator.openUserFavorites(act_from, HHZAccountKitKt.hasPermission("USER_PERMISSION_COMMON_BUSINESS_NO_DESIGNER_UNCERTIFIED") ? 1 : 0, 0, commonParam.uid);
			} else {
				RouteNavigator.openUserFavorites(act_from, HHZAccountKitKt.hasPermission("USER_PERMISSION_COMMON_BUSINESS_NO_DESIGNER_UNCERTIFIED") ? 1 : 0, 0, HHZAccountKitKt.currentUserUid());
			}
			return true;
		}

		// /myhome/index
		if (trimLeadingSlash("/myhome/index").equals(requrl)) {
			RouteNavigator.openHomepage(context, act_from, null, 6, "", false, "", "", null, statSignPush);
			return true;
		}

		// /user/selectedlist - 精选内容
		if (trimLeadingSlash("/user/selectedlist").equals(requrl)) {
			Gson gson = GsonFactory.getSingletonGson();
			String params = getUriParam(uri, "");
			// Without parameters the list opens with an empty uid; legolist below does the same.
			if (!TextUtils.isEmpty(params)) {
				CommonParam commonParam = gson.fromJson(params, CommonParam.class);
				RouteNavigator.openFeaturedContentList(commonParam.uid);
			} else {
				RouteNavigator.openFeaturedContentList("");
			}
			return true;
		}


		// /company/store_list - 装修公司施工现场
		if ("company/store_list".equals(requrl)) {
			// Compares the literal directly, without trimLeadingSlash, which yields the same key.
			// It passes an empty source label and the raw fromAnalysisInfo, not statSignPush.
			String params = getUriParam(uri, "");
			CommonParam commonParam = GsonFactory.getSingletonGson().fromJson(params, CommonParam.class);
			HZUserInfo hzUserInfo = new HZUserInfo();
			hzUserInfo.uid = commonParam.uid;
			RouteNavigator.openConstructionNote("", hzUserInfo.uid, 3, hzUserInfo, fromAnalysisInfo, "");
			return true;
		}

		// /user/legolist
		if (trimLeadingSlash("/user/legolist").equals(requrl)) {
			Gson gson = GsonFactory.getSingletonGson();
			String params = getUriParam(uri, "");
			if (!TextUtils.isEmpty(params)) {
				CommonParam commonParam = gson.fromJson(params, CommonParam.class);
				RouteNavigator.openOfficialCollectionList(commonParam.uid);
			} else {
				RouteNavigator.openOfficialCollectionList("");
			}
			return true;
		}



		// No route matched, so the link is reported as unhandled.
		return false;
	}

	/**
	 * 打开其他应用
	 */
	public static void openApp(JumpAppParams params, Context context) {
		// An empty package, a package that is not installed, or a missing launch intent all route
		// params.fallback instead. A null params throws here.
		if (!TextUtils.isEmpty(params._package)) {
			// Uses the application context, so the install check works even when no context was
			// passed.
			if (DeviceInfo2.INSTANCE.isPackageInstalled(JApplication.getInstance().getApplicationContext(), params._package)) {
				//如果目标APP已安装
				if (!TextUtils.isEmpty(params.link)) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(params.link));
					// NEW_TASK is required because the application context, not an Activity,
					// starts this intent. If no app handles the link, startActivity throws, and
					// the exception propagates to the caller.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					JApplication.getInstance().getApplicationContext().startActivity(intent);
				} else {
					//无link的情况下，直接打开app的默认启动页
					Intent launchIntent = JApplication.getInstance().getApplicationContext().getPackageManager().getLaunchIntentForPackage(params._package);
					// A package with no launchable activity yields a null intent, and the fallback
					// link is routed instead.
					if (launchIntent == null) {
						routeLink(params.fallback, context, 0);
						return;
					}
					launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					JApplication.getInstance().getApplicationContext().startActivity(launchIntent);
				}
			} else {
				//如果目标APP未安装则执行fallback
				routeLink(params.fallback, context, 0);
			}
		} else {
			//如果package字段为空则执行fallback
			routeLink(params.fallback, context, 0);
		}

	}

	/**
	 * 去掉路径前的斜杠
	 */
	public static String trimLeadingSlash(String s) {
		// replaceFirst treats "/" as a regex and removes the first slash wherever it is: "/a/b"
		// gives "a/b", and "a/b" would give "ab". Callers here always pass literals with a leading
		// slash.
		return s.replaceFirst("/", "");
	}

	/**
	 * 递归解码 URL
	 */
	public static String decodeUrlFully(String url) {
		// The single-argument decode uses the platform default charset. A malformed escape such as
		// "%zz" throws IllegalArgumentException.
		String decodeUrl = URLDecoder.decode(url);
		// The recursion stops when a pass changes nothing: "%2541" becomes "%41", then "A", and
		// the next pass returns "A".
		if (TextUtils.equals(decodeUrl, url)) {
			return decodeUrl;
		}
		return decodeUrlFully(decodeUrl);
	}

	/**
	 * 读取链接中的参数
	 */
	public static String getUriParam(Uri uri, String key) {
		//情况1，?protego=eyJhc3NldF9pZCI6IjMyOCJ9
		if (uri.getQueryParameter(PROTEGO_PARAM) != null) {
			// protego takes precedence over the named key, and its value is Base64-decoded.
			return decodeProtegoParams(uri);
		}

		//情况2，?key=eyJhc3NldF9pZCI6IjMyOCJ9
		if (uri.getQueryParameter(key) != null) {
			// The named key's value is returned raw, with no Base64 decoding.
			return uri.getQueryParameter(key);
		}

		//其他情况返回空串
		return "";
	}

	/**
	 * 解码 protego 参数
	 */
	private static String decodeProtegoParams(Uri uri) {
		// Stays "" when the parameter is missing, because Base64.decode on null throws and is
		// caught, or when the value is not valid Base64.
		String queryParameter = "";
		try {
			String encoded = uri.getQueryParameter(PROTEGO_PARAM);
			// NO_WRAP matches an encoded value without line breaks. The bytes become a String in
			// the platform default charset.
			queryParameter = new String(Base64.decode(encoded, Base64.NO_WRAP));
		} catch (Exception e) {
			// ignore
		}
		// Logs the decoded parameters at error level on every call.
		Log.e("devdebug", "getHhzParams: " + queryParameter);
		return queryParameter;
	}

	/**
	 * Reads the statSign field from the link's JSON parameters. It URL-decodes that value as
	 * UTF-8, then Base64-decodes it, and returns "" when the field is absent, the parameters are
	 * not JSON or decoding fails.
	 */
	private static String getStatSignParam(Uri uri) {
		String queryParameter = "";
		String param = getUriParam(uri,"");
		try {
			// Empty or non-JSON parameters throw JSONException here and leave the result "".
			JSONObject jsonObject = new JSONObject(param);
			if (jsonObject.has("statSign")) {
				String value = jsonObject.optString("statSign");
				if (!TextUtils.isEmpty(value)) {
					// The value is URL-decoded before Base64 decoding, so percent-escaped
					// characters such as an escaped "=" are restored first.
					String urlDecoded = URLDecoder.decode(value, "UTF-8");
					queryParameter = new String(Base64.decode(urlDecoded, Base64.NO_WRAP));
				} else {
					queryParameter = value;
				}
			}
		} catch (Exception e) {
			// ignore
		}
		return queryParameter;
	}


	/**
	 * 打开 URI（隐式 Intent）
	 */
	public static void openUri(Uri uri) {
		// Hands the Uri to any app that can view it; NEW_TASK is needed because the application
		// context starts the activity.
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		JApplication.getInstance().getApplicationContext().startActivity(intent);
	}

	/**
	 * 路由链接
	 */
	public static boolean routeLink(String url, Context context, int code) {
		try {
			// A null or empty url returns false before parsing.
			if (TextUtils.isEmpty(url)){
				return false;
			}
			Uri uri = Uri.parse(url);
			// With a context, the caller's request code is kept; without one, the code is forced
			// to 0.
			if (context != null) {
				routeUriWithInfo(uri, context, code, new FromAnalysisInfo());
			} else {
				routeUriWithInfo(uri, null, 0, new FromAnalysisInfo());
			}
		}catch (Exception e){
			BaseAnalysisUtil.Companion.logApiStat(url, "", 0, "GsonError", "", "error", HHZAccountKitKt.currentUserUid());
			e.printStackTrace();
		}
		// The routing result is discarded, so this always returns false, including when a route
		// was handled.
		return false;
	}


	/**
	 * 路由链接（携带统计埋点）
	 */
	public static boolean routeLinkWithStat(String url, Context context, int code, FromAnalysisInfo fromAnalysisInfo, String statSign) {
		// Calls dispatchUri directly, so the caller's statSign is honoured; fromAnalysisInfo may
		// be null, and dispatchUri replaces it. The same empty-url check, exception stat and false
		// result apply.
		try {
			if (TextUtils.isEmpty(url)){
				return false;
			}
			Uri uri = Uri.parse(url);
			if (context != null) {
				dispatchUri(uri, context, code, fromAnalysisInfo, statSign);
			} else {
				dispatchUri(uri, null, 0, fromAnalysisInfo, statSign);
			}
		}catch (Exception e){
			BaseAnalysisUtil.Companion.logApiStat(url, "", 0, "GsonError", "", "error", HHZAccountKitKt.currentUserUid());
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Parses url and routes it with the caller's FromAnalysisInfo and request code 0. It returns
	 * false on empty input, on caught exceptions and after routing alike.
	 */
	public static boolean routeLinkWithInfo(Context context, String url, FromAnalysisInfo fromAnalysisInfo) {
		try {
			if (TextUtils.isEmpty(url)){
				return false;
			}
			Uri uri = Uri.parse(url);
			if (context != null) {
				routeUriWithInfo(uri, context, 0, fromAnalysisInfo);
			} else {
				routeUriWithInfo(uri, null, 0, fromAnalysisInfo);
			}
		}catch (Exception e){
			BaseAnalysisUtil.Companion.logApiStat(url, "", 0, "GsonError", "", "error", HHZAccountKitKt.currentUserUid());
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 执行 API
	 */
	public static void executeApi(ApiCommonParam commonParam, Context context) {
		// Requests run only for an Activity; any other context, or null, skips the request
		// silently.
		if(context != null && context instanceof Activity){
			Activity activity = (Activity) context;
			// The Activity is cast to ViewModelStoreOwner, which throws for an activity that is
			// not one. ViewModelProvider returns the same RouterViewModel for that activity on
			// each call until the activity's store is cleared.
			RouterViewModel iViewModel = new ViewModelProvider(((ViewModelStoreOwner) activity)).get(RouterViewModel.class);
			iViewModel.doRequest(commonParam);
		}
	}

	/**
	 * 构建统计信息
	 */
	public static FromAnalysisInfo buildFromAnalysis(String statSign) {
		// Returns null for an empty stat sign, so callees receive null rather than an empty
		// FromAnalysisInfo.
		if (!TextUtils.isEmpty(statSign)){
			FromAnalysisInfo fromAnalysis = new FromAnalysisInfo();
			fromAnalysis.statSign = statSign;
			return fromAnalysis;
		}
		return null;
	}
}
