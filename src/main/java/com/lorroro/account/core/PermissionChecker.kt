/*
 * Answers yes/no feature questions for the signed-in account. Callers pass one of the string keys
 * declared below to hasPermission. That function maps the key to one of two checks: whether the
 * current user type belongs to a fixed group of UserType values, or whether a right code flag read
 * from AccountCacheManager.userRights is set. Some keys also compare another account's type value
 * and id. The user type is looked up only when a branch needs it, and an undeclared key throws
 * instead of returning false, so each new key needs both a constant and a branch.
 */
package com.lorroro.account.core

import com.lorroro.account.api.currentUserType
import com.lorroro.account.api.isCurrentUser
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.account.core.type.UserType

/**
 * Singleton holding only constants, private type groups and one lookup function; it keeps no state
 * of its own between calls.
 */
object PermissionChecker {
    //==============================根据userType==============================
    const val profileMaxLength500 = "user_permission_profile_max_length_500"//简介最大长度500
    const val profileMaxLength800 = "user_permission_profile_max_length_800"//简介最大长度800
    //我的首页
    const val personTop503 = "user_permission_person_top_503"//个人主页置顶503
    const val showMyHome = "user_permission_show_my_home"//是否展示我的首页
    //IM
    const val canImConsulting = "user_permission_can_im_consulting"//私信咨询
    //服务评价
    const val showEvaluateButton = "user_permission_show_evaluate_button"//服务评价
    //展示im咨询
    const val showConsult = "user_permission_show_consult"//展示im咨询
    const val showDesignerProtocol = "user_permission_show_designer_protocol"//显示设计师入住协议
    const val showBrandProtocol = "user_permission_show_brand_protocol"//显示品牌服务协议

    //关注我们
    const val goneFollowMe = "user_permission_gone_follow_me"//关注我们

    const val changeNick = "user_permission_change_nick"//可否修改昵称
    const val circle = "user_permission_circle"//圈子
    const val dynamicHouse = "user_permission_dynamic_house"//动态房屋
    const val associatedCircle = "user_permission_associated_circle"//我关注的圈子
    const val draftBoxHouse = "user_permission_draft_box_house"//草稿箱-新版房屋
    const val draftBoxDiary = "user_permission_draft_box_diary"//草稿箱-作品日记
    const val imDecorationCardShowContactInformation = "user_permission_im_decoration_card_show_contact_information"//装修卡片消息显示联系方式
    const val imShowDecorationMessage = "user_permission_im_show_decoration_message"//IM展示装修咨询消息
    const val imShowWxMessage = "user_permission_im_show_wx_message"//IM展示wx消息
    const val showContentCollection504 = "user_permission_show_content_collection_504"//是否展示收藏 品牌主页显示内容收藏
    const val publishNote = "user_permission_publish_note"//可否发布文章
    const val publishVideoPhoto = "user_permission_publish_video_photo"//可否发布视频/图集
    const val publishHouse= "user_permission_publish_house"//可否发布房屋
    const val houseBoundDesigner = "user_permission_house_bound_designer"//房屋认领中绑定设计师
    const val publishDiary = "user_permission_publish_diary"//可否发布日记
    const val publishArticle = "user_permission_publish_article"//可否发布公装案例
    const val specialImConsulting = "user_permission_special_im_consulting"//是否可以发起装修咨询
    const val imShowSyncHistoryMessage = "user_permission_im_show_sync_history_message"//IM展示历史消息同步
    const val phoneShowEncryption = "user_permission_phone_show_encryption"//展示加密电话
    const val tab5ServicePager = "user_permission_tab5_service_pager"//tab5展示服务
    const val showCallButton = "user_permission_show_call_button"//主页是否显示打电话

    /**
     * Unlike the other keys this value is upper case; hasPermission matches strings exactly, so a
     * lower-case spelling would reach the throwing branch.
     */
    const val commonBusinessNoDesignerUncertified = "USER_PERMISSION_COMMON_BUSINESS_NO_DESIGNER_UNCERTIFIED"//品牌、家装公司、设计师、服务商家可用，未认证的设计师不可用
    const val publishArticlePriceMaterial = "user_permission_publish_article_price_material"//可否发布案例套餐报价和基本材料
    const val noWriteServiceIntroduction = "user_permission_no_write_service_introduction"//不能填写服务介绍，个人用户或普通用户不能填写服务介绍
    // 确认删除笔记提示内容是否为普通用户，B端用户执行不同逻辑
    const val deleteNoteNormalHintMessage = "user_permission_delete_note_normal_hint_message"
    const val canAskStore = "user_permission_can_ask_store"//店铺不能主动问店铺
    const val noteHeadShowPhotoList = "user_permission_note_head_show_photo_list"//文案头部是否需要显示相册列表，作者是设计师或者家装公司且当前为个人用户时显示
    //==============================根据权限码==============================
    const val photoDetailShowChat = "user_permission_photo_detail_show_chat"//图集详情展示咨询
    const val fullScreenVideoShowChat = "user_permission_full_screen_video_show_chat"//全屏视频展示咨询
    const val photoNoWater303 = "user_permission_photo_no_water_303"//图集无水印
    const val publishAtSomePoint601 = "user_permission_publish_at_some_point_601"//权限码601
    const val uploadVideoCover401 = "user_permission_upload_video_cover_401"//可否修改视频封面
    const val uploadMorePhoto402 = "user_permission_upload_more_photo_402"//可否选择更多照片
    const val uploadMoreVideo404 = "user_permission_upload_more_video_404"//可否选择更多视频


    //==============================permission组==============================
    //个人用户
    private val personalTypes = arrayOf(
        UserType.ORDINARY,
        UserType.V_AUTHENTICATE,
        UserType.DESIGNER_UNCERTIFIED,
        UserType.V_AUTHENTICATE_ORGANIZATIONAL
    )

    //品牌、设计师、家装公司、服务商家、未认证设计师
    private val businessTypes = arrayOf(
        UserType.BRAND,
        UserType.DESIGNER,
        UserType.DECORATION_COMPANY,
        UserType.STORE,
        UserType.DESIGNER_UNCERTIFIED
    )

    //品牌、设计师、家装公司、服务商家
    private val certifiedBusinessTypes = arrayOf(
        UserType.BRAND,
        UserType.DESIGNER,
        UserType.DECORATION_COMPANY,
        UserType.STORE
    )
    //普通用户、个人认证、公司认证
    private val ordinaryVerifiedTypes = arrayOf(
        UserType.ORDINARY,
        UserType.V_AUTHENTICATE, UserType.V_AUTHENTICATE_ORGANIZATIONAL
    )
    //普通用户和个人认证
    private val basicVerifiedTypes = arrayOf(
        UserType.ORDINARY,
        UserType.V_AUTHENTICATE
    )

    //验证设计师
    private val designerTypes = arrayOf(
        UserType.DESIGNER
    )
    //品牌、家装公司、服务商家
    private val brandDecorationStoreTypes = arrayOf(
        UserType.BRAND,
        UserType.DECORATION_COMPANY,
        UserType.STORE
    )
    //设计师和家装公司
    private val decorationDesignerTypes = arrayOf(
        UserType.DECORATION_COMPANY,
        UserType.DESIGNER
    )
    //所有用户类型
    private val allTypes = arrayOf(
        UserType.ORDINARY, UserType.V_AUTHENTICATE, UserType.V_AUTHENTICATE_ORGANIZATIONAL,
        UserType.DESIGNER, UserType.DECORATION_COMPANY, UserType.DESIGNER_UNCERTIFIED,
        UserType.STORE, UserType.BRAND
    )

    //品牌公司、服务类商家
    private val brandStoreTypes = arrayOf(
        UserType.BRAND, UserType.STORE
    )
    //普通用户、个人认证、公司认证
    private val showMyHomeTypes = arrayOf(
        UserType.ORDINARY,
        UserType.V_AUTHENTICATE,
        UserType.V_AUTHENTICATE_ORGANIZATIONAL
    )

    //可私信咨询的用户类型
    private val imConsultingTypes = arrayOf(
        UserType.ORDINARY,
        UserType.V_AUTHENTICATE,
        UserType.V_AUTHENTICATE_ORGANIZATIONAL,
        UserType.DESIGNER_UNCERTIFIED,
        UserType.STORE
    )

    /**
     * Returns whether the current user holds permission. userTypeValue is the raw type value of
     * another account, compared against UserType.DESIGNER.value and DECORATION_COMPANY.value, and
     * uid is that account's id. Only the video chat, photo chat and photo list keys read them, and
     * only the video chat key reads uid. A string not handled here throws java.lang.Exception
     * rather than returning false.
     */
    fun hasPermission(permission: String, userTypeValue: Int? = null, uid: String? = null): Boolean {
        // Lazy, so currentUserType() runs at most once per call and not at all for right code
        // keys.
        val userType by lazy { currentUserType() }
        return when (permission) {
            // Brand, decoration company and store get the 500 limit and a verified designer gets
            // 800 on the next line; any other type gets false for both keys.
            profileMaxLength500 -> brandDecorationStoreTypes.contains(userType)
            profileMaxLength800 -> designerTypes.contains(userType)
            // DESIGNER_UNCERTIFIED sits in both personalTypes and businessTypes, so such a user
            // passes personal keys like this one and business keys like tab5ServicePager.
            dynamicHouse -> personalTypes.contains(userType)
            publishDiary -> personalTypes.contains(userType)
            houseBoundDesigner -> personalTypes.contains(userType)
            circle -> personalTypes.contains(userType)
            associatedCircle -> personalTypes.contains(userType)
            // Negated check: every type other than BRAND and STORE passes, designers included;
            // publishHouse, publishVideoPhoto and changeNick use the same rule.
            draftBoxHouse -> !brandStoreTypes.contains(userType)
            draftBoxDiary -> personalTypes.contains(userType)
            // imConsultingTypes adds STORE to the personal group minus nothing but excludes BRAND,
            // DESIGNER and DECORATION_COMPANY.
            canImConsulting -> imConsultingTypes.contains(userType)
            imShowWxMessage -> decorationDesignerTypes.contains(userType)
            imDecorationCardShowContactInformation -> decorationDesignerTypes.contains(userType)
            imShowDecorationMessage -> decorationDesignerTypes.contains(userType)
            // Calls currentUserType() directly instead of the lazy value; the result equals
            // designerTypes.contains(userType).
            showDesignerProtocol -> currentUserType() == UserType.DESIGNER
            showBrandProtocol -> brandStoreTypes.contains(userType)

            showMyHome -> showMyHomeTypes.contains(userType)
            noWriteServiceIntroduction -> personalTypes.contains(userType)
            // certifiedBusinessTypes is businessTypes without DESIGNER_UNCERTIFIED, so an
            // uncertified designer gets false here but true for tab5ServicePager.
            commonBusinessNoDesignerUncertified -> certifiedBusinessTypes.contains(userType)
            publishArticle -> certifiedBusinessTypes.contains(userType)

            specialImConsulting -> decorationDesignerTypes.contains(userType)
            imShowSyncHistoryMessage -> decorationDesignerTypes.contains(userType)
            phoneShowEncryption -> decorationDesignerTypes.contains(userType)
            publishHouse, publishVideoPhoto -> !brandStoreTypes.contains(userType)
            // True only when the current type is one of the eight listed in allTypes.
            publishNote -> allTypes.contains(userType)
            deleteNoteNormalHintMessage -> brandStoreTypes.contains(userType)
            publishArticlePriceMaterial -> decorationDesignerTypes.contains(userType)

            tab5ServicePager -> businessTypes.contains(userType)
            // Only STORE accounts get false.
            canAskStore -> currentUserType() != UserType.STORE
            // Only ORDINARY and V_AUTHENTICATE pass; V_AUTHENTICATE_ORGANIZATIONAL is excluded
            // here though it passes showEvaluateButton on a later line.
            showCallButton-> basicVerifiedTypes.contains(userType)


            // If userRights is null the safe call yields null, which does not equal 1, so the key
            // is false; any code value other than 1 is false too.
            showContentCollection504 -> AccountCacheManager.userRights?.right_code_504 == 1
            showEvaluateButton -> ordinaryVerifiedTypes.contains(userType)
            // Negation of businessTypes: DESIGNER_UNCERTIFIED is in that group, so it gets false
            // here even though it counts as personal elsewhere.
            goneFollowMe -> !businessTypes.contains(userType)
            showConsult -> personalTypes.contains(userType)
            publishAtSomePoint601 -> AccountCacheManager.userRights?.right_code_601 == 1
            uploadMorePhoto402 -> AccountCacheManager.userRights?.right_code_402 == 1
            uploadVideoCover401 -> AccountCacheManager.userRights?.right_code_401 == 1
            uploadMoreVideo404 -> AccountCacheManager.userRights?.right_code_404 == 1
            personTop503 -> AccountCacheManager.userRights?.right_code_503 == 1
            changeNick -> !brandStoreTypes.contains(userType)
            // All three conditions must hold: the other account is a designer or decoration
            // company, isCurrentUser(uid) is false, and the viewer is personal. Example: an
            // ORDINARY viewer on a designer's video with another uid gets true; the designer
            // viewing their own video fails both the uid and the personal conditions.
            fullScreenVideoShowChat -> (userTypeValue == UserType.DESIGNER.value || userTypeValue == UserType.DECORATION_COMPANY.value) && !isCurrentUser(uid) && personalTypes.contains(userType)
            photoNoWater303 -> AccountCacheManager.userRights?.right_code_303 == 1
            // Same rule as the video chat key but without the isCurrentUser condition;
            // noteHeadShowPhotoList below uses the identical expression. A null userTypeValue
            // matches neither type value, so both keys return false.
            photoDetailShowChat ->
                (userTypeValue == UserType.DESIGNER.value || userTypeValue == UserType.DECORATION_COMPANY.value) && personalTypes.contains(
                    userType
                )

            //C端用户可见、B端不可见的笔记，展示首页头部相册的判断
            noteHeadShowPhotoList ->
                (userTypeValue == UserType.DESIGNER.value || userTypeValue == UserType.DECORATION_COMPANY.value) && personalTypes.contains(
                    userType
                )

            else -> throw  java.lang.Exception("未声明此权限")
        }
    }
}
