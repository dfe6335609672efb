/*
 * Gathers chat and decoration-consultation requests in one model. Each method creates its service
 * from RetrofitManager and returns the resulting Observable. The model keeps no fields, so it adds
 * no ordering between calls. Several methods shape their arguments first: id lists become a JSON
 * string, the chat list calls build a full URL from AppConstants.imApiBaseUrl and add the app
 * version name, and the virtual-number call fills a map only with complete pairs.
 */
package com.lorroro.m.ui.model;

import android.text.TextUtils;

import com.entity.AideCommply;
import com.entity.DecorationInfo;
import com.entity.DecorationInfoStatus;
import com.entity.DesignEntrance;
import com.entity.HZUserInfo;
import com.entity.IMShopInfo;
import com.entity.IMUserCheckInfo;
import com.entity.Rows;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.device.DeviceInfo2;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.ChatUserListHistoryInfo;
import com.lorroro.m.entity.ChatUserListMessageInfo;
import com.lorroro.m.im.bean.QuickQuestionEntity;
import com.lorroro.m.im.bean.VirtualSwitchInfoEntity;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.mobile.utils.AppConstants;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IMModel {

    public IMModel() {
    }
    
    public Observable<ApiModel<String>> fetchUserOperation(String uid){
        Api.UserOperation api = RetrofitManager.createServiceDefaultTimeout(Api.UserOperation.class);
        return api.cancelBan(uid);
    }
    
    public Observable<ApiModel<HZUserInfo>> fetchMyIMInfo(){
        Api.IM api = RetrofitManager.createServiceDefaultTimeout(Api.IM.class);
        return api.checkImUser();
    }
    
    public Observable<ApiModel<IMUserCheckInfo>> fetchIMUserCheck(String to_uid){
        Api.IM api = RetrofitManager.createServiceDefaultTimeout(Api.IM.class);
        return api.checkTalk(to_uid);
    }

    /**
     * A fromType of 0 means no source, and the call falls back to fetchIMUserCheck and plain
     * checkTalk. Any other value, such as 3, goes to checkTalkWithSource(to_uid, 3).
     */
    public Observable<ApiModel<IMUserCheckInfo>> fetchIMUserCheckByType(String to_uid, int fromType) {
        if (fromType != 0) {
            Api.IM api = RetrofitManager.createServiceDefaultTimeout(Api.IM.class);
            return api.checkTalkWithSource(to_uid,fromType);
        }else{
            return fetchIMUserCheck(to_uid);
        }
    }

    /**
     * Uses RetrofitManager.createService, while the chat list calls use createDefaultService and
     * the rest use createServiceDefaultTimeout or createServiceB. Each method keeps its own
     * factory, and changing one changes how that request's service is built. The path is joined
     * onto imApiBaseUrl here, so the full URL travels as an argument.
     */
    public Observable<Object> deleteUserRelate(String userrelateids, String type) {
        Api.IM api = RetrofitManager.createService(Api.IM.class);
        return api.loadMessageHistory(AppConstants.imApiBaseUrl + "userRelate/delete", userrelateids, type);
    }

    public Observable<ApiModel<ArrayList<AideCommply>>> fetchAideCommply() {
        Api.IM api = RetrofitManager.createServiceDefaultTimeout(Api.IM.class);
        return api.getAideComply();
    }

    public Observable<ApiModel<DecorationInfo>> fetchDecorationInfo(String shop_id, String designer_id) {
        Api.IM api = RetrofitManager.createServiceDefaultTimeout(Api.IM.class);
        return api.getDecorationObservable(shop_id, designer_id);
    }

    public Observable<ApiModel<String>> recordIMEvent(String shop_id, long last_leave_time, String leave_url) {
        Api.IM api = RetrofitManager.createServiceDefaultTimeout(Api.IM.class);
        return api.getGuidePopup(shop_id, last_leave_time, leave_url);
    }

    /**
     * Builds the absolute pullList URL from AppConstants.imApiBaseUrl. It adds the app version
     * name, read through DeviceInfo2 with the JApplication instance.
     */
    public Observable<ApiModel<ChatUserListMessageInfo>> fetchChatUserMessages(String userrelateids, String type) {
        Api.IM api = RetrofitManager.createDefaultService(Api.IM.class);
        return api.getChatUserListMessages(AppConstants.imApiBaseUrl + "msg/pullList", userrelateids, type, DeviceInfo2.INSTANCE.getAppVersionName(JApplication.getInstance()));
    }

    public Observable<ApiModel<ChatUserListHistoryInfo>> fetchChatUserHistory() {
        Api.IM api = RetrofitManager.createDefaultService(Api.IM.class);
        // Uses the same URL pattern for userRelate/list. The uid comes from
        // HHZAccountKitKt.currentUserUid() at call time and is not cached by the model.
        return api.getChatUserListHistory(AppConstants.imApiBaseUrl + "userRelate/list", DeviceInfo2.INSTANCE.getAppVersionName(JApplication.getInstance()), HHZAccountKitKt.currentUserUid());
    }

    public Observable<ApiModel<QuickQuestionEntity>> fetchQuickQuestions(String scenes_type) {
        Api.ChooseDesigner api = RetrofitManager.createServiceDefaultTimeout(Api.ChooseDesigner.class);
        return api.getQuickQuestion(scenes_type);
    }

    /**
     * The shop id list is sent as one JSON array string built by the shared Gson, so ["12","34"]
     * becomes that text and an empty list gives "[]".
     */
    public Observable<ApiModel<IMShopInfo>> fetchIMShops(List<String> imShopList) {
        String oldData = GsonFactory.getSingletonGson().toJson(imShopList);
        Api.IM api = RetrofitManager.createServiceB(Api.IM.class);
        return api.getMerchantInfo(oldData);
    }

    public Observable<ApiModel<DesignEntrance>> fetchDesignEntrance(String shop_id) {
        Api.IM api = RetrofitManager.createServiceDefaultTimeout(Api.IM.class);
        return api.recommendDesigner(shop_id);
    }

    /**
     * Uses the same encoding as fetchIMShops, but goes through createServiceDefaultTimeout instead
     * of createServiceB.
     */
    public Observable<ApiModel<Rows<HZUserInfo>>> fetchIMUsers(List<String> imUserList) {
        String strUserList = GsonFactory.getSingletonGson().toJson(imUserList);
        Api.IM api = RetrofitManager.createServiceDefaultTimeout(Api.IM.class);
        return api.getUserInfoByUid(strUserList);
    }

    /**
     * Each party is added only when both its uid and phone are non-empty, and TextUtils.isEmpty
     * treats null as empty. The designer pair goes under business_uid and business_phone.
     * need_default_phone is always sent, as "true" or "false". For example, user_uid "u1" with
     * user_phone "" leaves out both user keys, so the map may hold only need_default_phone.
     */
    public Observable<ApiModel<VirtualSwitchInfoEntity>> fetchVirtualSwitch(String user_uid, String user_phone, String designer_uid, String designer_phone, boolean needDefaultPhone) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(user_uid) && !TextUtils.isEmpty(user_phone)) {
            map.put("user_uid", user_uid);
            map.put("user_phone", user_phone);
        }
        if (!TextUtils.isEmpty(designer_uid) && !TextUtils.isEmpty(designer_phone)) {
            map.put("business_uid", designer_uid);
            map.put("business_phone", designer_phone);
        }
        map.put("need_default_phone", String.valueOf(needDefaultPhone));

        Api.ChooseDesigner api = RetrofitManager.createServiceDefaultTimeout(Api.ChooseDesigner.class);
        return api.getVirtualSwitchInfoObservable(map);
    }

    /**
     * The designer id and the int decoration_status are passed to checkSendDecoration in that
     * order.
     */
    public Observable<ApiModel<DecorationInfoStatus>> fetchDecorationStatus(String final_deal_designer, int decoration_status) {
        Api.Decoration api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration.class);
        return api.checkSendDecoration(final_deal_designer, decoration_status);
    }

    public Observable<ApiModel<String>> fetchAreaCodeInfo(String mobile) {
        Api.ChooseDesigner api = RetrofitManager.createServiceDefaultTimeout(Api.ChooseDesigner.class);
        return api.moveOtherArea(mobile);
    }

    public Observable<ApiModel<String>> fetchUserOperationInfo(String uid) {
        Api.UserOperation api = RetrofitManager.createServiceDefaultTimeout(Api.UserOperation.class);
        return api.ban(uid);
    }

    /**
     * All four arguments are Strings passed positionally, so their order must match
     * saveAcceptReason.
     */
    public Observable<ApiModel<Object>> submitDesignerAccept(String designer_id, String accept_status, String named_season, String accept_meeting_time_mmdd) {
        Api.ChooseDesigner api = RetrofitManager.createServiceDefaultTimeout(Api.ChooseDesigner.class);
        return api.saveAcceptReason(designer_id, accept_status, named_season, accept_meeting_time_mmdd);
    }

    public Observable<Object> deleteIMUser(String userrelateids) {
        Api.IM api = RetrofitManager.createServiceDefaultTimeout(Api.IM.class);
        return api.saveDecoration(userrelateids);
    }

    public Observable<Object> blockIMUser(String to_uid) {
        Api.IM api = RetrofitManager.createServiceDefaultTimeout(Api.IM.class);
        return api.sendMiniProgram(to_uid);
    }

    /**
     * These are five positional Strings: userrelateids, message_type, message_id, status and text
     * reach sendMessage in that order.
     */
    public Observable<ApiModel<Object>> sendIMMessageStatus(String userrelateids, String message_type, String message_id, String status, String text) {
        Api.IM api = RetrofitManager.createServiceDefaultTimeout(Api.IM.class);
        return api.sendMessage(userrelateids, message_type, message_id, status, text);
    }

    public Observable<ApiModel<String>> submitDecorationRequest(String _return, String area_code_mobile, String house_type, String is_own_house, String fast_conf_room_count, String fast_conf_space, String buy_house_strategy, String fast_conf_people_count, String pet_info, String budget, String dest_arrive_time, String dest_check_in_time, String fast_conf_mobile, String cid, String areaInfo, String dest_check_in_time_month, String dest_arrive_time_month, String fastBudgetEntity, String name, String nameMobile, String decoration_demand_tag_ids) {
        Api.Decoration api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration.class);
        // Twenty-one positional strings whose order must match setDecoration. All share
        // one type, so a swap still compiles.
        return api.setDecoration(_return, area_code_mobile, house_type, is_own_house, fast_conf_room_count, fast_conf_space, buy_house_strategy, fast_conf_people_count, pet_info, budget, dest_arrive_time, dest_check_in_time, fast_conf_mobile, cid, areaInfo, dest_check_in_time_month, dest_arrive_time_month, fastBudgetEntity, name, nameMobile, decoration_demand_tag_ids);
    }

    public Observable<Object> updateIMRelation(String uids, int type) {
        Api.IM api = RetrofitManager.createServiceDefaultTimeout(Api.IM.class);
        return api.setPushStatus(uids, type);
    }
}
