/*
 * Stand-in for the app's own API server, which can't be had here (not part of the app's build).
 * Written from the app's callers: the Retrofit interfaces in com/lorroro/m/net/retrofit and
 * com/lorroro/m/ui/account/model, the repositories that call them and the com.entity types the
 * screens read. Every answer is an ApiModel: {"code":1,"msg":"","data":...}; code 2 means "not
 * logged in" (ResponseInterceptor turns it into NotLoginException), code 5 (ApiError 0) an error with msg, sent
 * as "m:" and the text (the toast form that ErrorUtils reads; unprefixed text shows nothing; a view model throws on code 0).
 * The login answer holds hhz_token; later requests carry it in the Cookie header (hhz_token=...).
 * The app sends its parameters signed (RequestHelper.SignatureInterceptor): one "sign" field (query or
 * form), the XXTEA-encrypted JSON of the sorted parameters, URL-safe Base64; form values in it stay URL-encoded.
 * Paths match case-insensitively, with or without the api host's "index.php/Home/" prefix, so every
 * host of BuildConfig (api, yapi, tapi, fapi) may point at this one server.
 * State lives in memory only: what a request stores, a later one returns.
 *
 * Endpoints (method as the app sends them; parameters from query or form body):
 *   GET  time                              SystemTimeInfo {time}
 *   GET  visitor/getVid                    VisitorInfo {vid}: a new visitor id
 *   POST AppInit/savedeviceid              imei, mac, channel, device_id, ua, oaid -> DeviceInfo {device_id}:
 *                                          the one sent when known, else a new id kept with the device's ids
 *   (the start and config answers below, up to Designer/RecommendBanner, and the Position banners are seeded values: appConfig)
 *   POST AppInit/getStartIcon              StartTabBeans {festival, icon_list}
 *   POST AppInit/getStartPhoto             LogoEntity: no splash ad stored, now_play absent
 *   GET  common_set, preset_text           AppInfo (redemption 0: plain, unsigned requests); common_set's area_code {url, url_md5}
 *                                          names the area file; its skeleton is empty (no other host: the app keeps its own)
 *   GET  hhz_area.json                     the area file that the app downloads, the one it ships (src/main/assets; HHZAreaKit's
 *                                          AreaJsonEntity list: provinces {code, name, first_charter, subList: cities, their counties})
 *   GET  share/{id}                        a note's or article's share page (html; the share answers' url): its title, cover and text
 *   GET/POST form/{id}                     the feedback form page (html) that the help page shows (UrlConfig.feedbackFormUrl):
 *                                          a text and 提交; a sent content is kept
 *   GET  setting/privacy                   the 隐私设置 page (html; AppConstants.getPrivateSettingUrl): the app's link to 黑名单
 *   POST abtest, abtest/manager            ABTestEntity / ABManagerEntity (empty)
 *   POST appinit/getconfig                 AppConfig (is_can_built_album: albums may be made here; article_publish: the
 *                                          article builder's step heads)
 *   GET  Appinit/GetIndexDefaultTab        DefaultTabEntity {tab_position}
 *   GET  Recommend/SearchTag               TabListInfo: home tabs (tag.type 1: the recommend feed, 2: a tag's
 *                                          photo waterfall), one per tag the notes carry
 *   POST Position/Get/HomeChannelV6        HomeChannelList {bannerRows, type}
 *   POST recommend/getlist                 page, refresh_type -> ApiList<ContentInfo> of notes, 10 a page
 *   POST BigTag/GetMergeInfo, BigTag/Getinfo   keyword (a home tab's tag), page -> WaterFallInfo: the head (no banner
 *                                          stored), the notes that carry the tag, newest first, 10 a page
 *   POST Designer/RecommendBanner          SingleBannerEntity: no banner stored, banner_info absent
 *   POST Login/Identifyingcode             country_code, phone -> code kept for the phone, printed here
 *   POST Login/Confirmcode                 phone, code -> checks the code
 *   POST Login/Login                       type=phone, phone, code -> HZUserInfo with uid, encrypt_uid, hhz_token; or phone and
 *                                          password (no code): the password set with the phone (as the app sends it,
 *                                          the MD5 of the password and the phone) must match
 *   POST login/logout                      (login): the request's token no longer names the user
 *   POST Creators/LabelNote                uid (else the signed-in user), sign (1 featured, 2 in an official collection), page -> ApiList<ContentInfo> of the
 *                                          user's notes that the editors gave that label (label()), newest first, 10 a page
 *   POST login/bindPhone                   code, password, phone (login) -> the phone (with its code) and the password
 *                                          become the signed-in user's, unless another user holds the phone
 *   POST member/changePassword             password (the old one; empty while none is set), new_password (login) -> HZUserInfo
 *   GET  member/getPhone                   (login) -> BindPhoneInfo {phone (Base64, six filler characters after the
 *                                          first three, as SettingSafeViewModel reads it; empty: none), has_set_password}
 *   POST note/publish                      title, remark, image_list_json, relate_goods_list (JSON list of the goods the note
 *                                          shows, by id) (login) -> Badge {id}; the user gets a system notice of it (sysMsg/list)
 *   POST photo/preCheckAddInfo             title, remark, is_contain_media (login) -> "": refused without media, title and text
 *   POST note/detail                       note_id -> PhotoListInfo
 *   POST Comment/listing, Comment/NewListing, GET Comment/NewMasterList   obj_id (a note or a whole-house article), page -> ApiList<CommentInfo>
 *                                          (top-level comments, each with child {list, total}: its thread's replies, newest first, a
 *                                          reply to a reply with replay_info, the comment it answers; total counts all)
 *   POST Comment/HotNewlisting             obj_id -> CommentListInfo {comments (the first page), is_over, total, counter,
 *                                          host_user_info (the note's author)}
 *   POST note/getStickers                  note_id -> NoteTagEntity: no stickers are stored, pic_tag_list empty
 *   GET  note/relatedRecommend             obj_id, page -> FeedRecommendList {list: ContentInfo of the other notes that share a tag with
 *                                          the note, those sharing more first, then the newest, PAGE_SIZE a page; insert_list empty, is_over}
 *   POST tag/interesttag                   obj_id -> ApiList<RecommendTag> {list of {tag, img}}: the note's tags
 *   POST Browse/add                        obj_id (a note) -> its id; no browsing record is kept
 *   POST Comment/SearchBrand               content -> CommentBrandList {rela_brand_list: the brand accounts whose name it holds}
 *   GET  wiki/relatedList                  obj_id, page -> ApiList of {type 1202, wiki: the goods}: the goods the note shows, 10 a page
 *   POST Member/IsDefaultNick              (login) -> DefaultNick {is_default: 1 while the nick is the one given at sign-up, nick}
 *   POST Comment/addComment                obj_id, content, parentid (login) -> PostResultWithId {id}
 *   POST member/getUserInfo                uid (else the signed-in user) -> HZUserInfo with counter {follow, fans, photo, article, main_content}
 *                                          (a brand account: type 1 with its brand, brand_type 2, the growth its next level takes:
 *                                          a level each 100 followers; counter's liver_said, brand_dynamic and goods, its page's tabs),
 *                                          im_session_num and reply_time (putChatStats)
 *   GET  member/getCurrUserInfo            (login) -> UserManagerInfo {user_info: the signed-in user with bindPhone, encrypt_uid, nick_can_edit;
 *                                          counter: the notes and articles the user favourites, follow, fans, blank: the user's
 *                                          published articles of the article editor}
 *   POST PersonalCenter/Profile            uid (else the signed-in user) -> UserManagerInfo {user_info, obtained_totem_num,
 *                                          counter {follow, fans, beliked, befavorited}} (the me tab's head)
 *   GET  PersonalCenter/Task               (login) -> Tab5CreatorCenterTask {list}: the creator tasks not done yet
 *   GET  position/Get/PersonalCenterTools  HomeChannelList {bannerRows, type}: the me tab's tools (seeded, as the server's
 *                                          configuration holds them), each with the link that the app's link router opens
 *   POST member/TabSettingList             ArrayList<UserManagerMenuBean> {text, link}: the business me tab's menu rows (seeded)
 *   (the start's and the pages' other asks, answered from the store or in the empty form their callers read: appinit/userreddot,
 *    getinstanticon, getnewheadmodule, getversioninfo, checkstatus, searchtag/gettag, position/get/* banners,
 *    position/creativeactivity, position/close, designercourse/list, brand/levelrights, brand/brandcollege, msg/count (unread notices), dynamic/count, dynamic/getmergedlist3_0 (the followed users' notes),
 *    member/atfollowlist (whom the user follows), emoticon/list, usergrowth/accesscount,
 *    async/addappcontentsync, filterpage/jointsearch, brandprefecture/recommendbrandlist (the brands whose goods the category
 *    holds), banner/fetch, user/gethomepageblock, topic/relatopic (the hot tags), circle/recentjoinedcircle (the circles
 *    joined), todo/*, question/quickquestion, imhx/*, designer/* (listteammemberinfo: the uid's team), live/getiminfo (the viewer in the room),
 *    live/chest, live/cancelmixstream, creators/others, communitymcn/business, user/getselectpics, stat/click)
 *   POST member/setusernick                nick (login): the new nick, once in 30 days (nick_can_edit then 0)
 *   POST Emblem/Index                      (login) -> BadgeListInfo: the user (received_badge, total_badge) and every badge
 *                                          by group, is_own 1 with received_time for the ones the user got; the badge rules
 *   POST Emblem/Manage                     (login) -> BadgeManagerInfo: the user's badges and the one worn (hang_badge)
 *   POST Emblem/Choose                     badge_level_id (login, a badge the user got; empty takes it off): the badge worn
 *   POST Emblem/Detail                     badge_level_id, uid (else the signed-in user) -> the badge as that user holds it
 *   POST Member/EmblemList, Member/DesignerEmblemList   status (login; "1" only those claimed) / uid (else the signed-in
 *                                          user) -> List<EmblemAdorn> of every badge (emblem_type: its id): status 0 not got, 2 got
 *                                          and not yet claimed, 1 claimed; is_adorn 1 on the one worn
 *   POST Member/GetEmblem                  emblem_type, is_dynamic (login, a badge the user got): claims it (status 1)
 *   POST Member/ManageEmblem               emblem_type (login, a badge the user got): the badge worn, as Emblem/Choose
 *                                          (a user gets 新人报到 when signing up, 首篇笔记 with the first note published)
 *   POST Interaction/Follow, Interaction/Unfollow   befollowed_uid (login) -> RelationShipInfo
 *   POST interaction/Ban, interaction/cancelBan   beblacked_uid (login): the user into / out of the signed-in user's
 *                                          blacklist (a banned user is no longer followed); userInfo's is_ban says so
 *   POST interaction/banList               start_id (login) -> FansInfoEntity {rows (the banned users, id their uid), is_over}
 *   POST Interaction/FollowList            start_id, uid (else the signed-in user) -> FansInfoEntity {rows (whom they
 *                                          follow, id the followed uid), is_over}: PAGE_SIZE after start_id (the last row's id)
 *   POST Member/FansList                   next_id, uid (else the signed-in user) -> FanGroupEntity {fans_list, is_over, next_id}:
 *                                          PAGE_SIZE after next_id (the last fan shown, which the answer's next_id names)
 *   POST Recommend/getrecommendfollow      page (login) -> Rows<HZUserInfo> {list: users the viewer doesn't follow}, PAGE_SIZE a page
 *   POST Member/RecommendFollowV2          type (login) -> ApiList<HhzSimpleUserInfo>: the same users' first page (the follow feed's row)
 *   GET  user/getHomePageList              uid, page, type (photo, article, empty: both), sort_type (1 newest, else the most liked and
 *                                          favourited first) -> ApiList<ContentInfo> of the user's notes and whole-house articles
 *   GET  user/getallfavorite               uid, page -> Rows<ContentInfo> {list}: the notes the user favourites, newest first
 *   POST user/getFavoriteInfo              start_id, type (6 whole-house, 5 blank articles) (login) -> Rows<DiscoveryInfo> {rows, is_over,
 *                                          last_id}: the whole-house articles the user favourites, the newest first (no blank article stored)
 *   POST user/mynote, User/getUserAnswer   page (login) -> ApiList<PhotoListInfo>: the user's notes, newest first, 10 a page /
 *                                          Rows<ContentInfo>: the user's answers (the store keeps none)
 *   POST Member/getFollowAndFans           uid (else the signed-in user) -> UserCounter {follow, fans}
 *   POST Member/SaveLocation               platform, lon, lat, province, city, county, location, network_type, carrier (login):
 *                                          the user's last location fix, the fields sent
 *   POST Stat/GetComplainInfo              type (0 report, 1 wiki correction) -> ReportEntity {list of {type, value}}
 *   POST Stat/addComplain                  msg, from, type, dest, c_type -> kept; the count of complaints
 *   POST photo/favorite, photo/unfavorite  photo_id (login) -> counter after the change
 *   POST photo/like                        obj_id (login) -> like count
 *   POST Interaction/like, Interaction/cancellike   obj_id (a note or a whole-house article) (login) -> like count after the change
 *   POST DecorationNode/Photo              keyword, page -> Rows<PhotoListInfo>: the notes tagged with the node's keyword, the
 *                                          keyword as title
 *   POST DecorationNode/Search             keyword -> DecorationNodeInfo {basic_data (the keyword, the newest tagged note's picture as
 *                                          cover), node_list: a photo section (type 0, the first three tagged notes, more: hhz://decorate_photo:)}
 *   POST DiaryBook/MainBookInfo            diary_book_id, or uid (the user's main book: the first they made) -> DecorationDiaryBookInfo: the book's owner, name, cover (its first
 *                                          picture), note count, latest stage, watchers and whether the viewer watches it
 *   POST DiaryBook/StageDiaryList          diary_book_id -> DecorationDiaryBookStepList: the book's notes by stage, in the
 *                                          order they were written, each with its diary_info
 *   POST DiaryBook/Watch                   diary_book_id, type (1 watch, 0 stop) (login) -> FollowDiaryBook {is_watched}
 *   POST Diary/getstagelist                -> HotTagInfo {stage_list: the decoration stages' names}
 *   POST Diary/addDiary                    diary_book_id, stage_name, diary_time, remark, image_list_json (login, the book's
 *                                          owner) -> a note of the book in that stage {diary_id}
 *   GET  pics/N.png                        a plain one-colour picture for the seeded notes
 *   GET  Album/SquareHead                  SquareHead: the official albums as recommend, the categories that
 *                                          albums carry (category_id from 1), is_can_built_album for a user
 *   GET  Album/DaRenAlbum                  DarenAlbum: each user who made albums, with them
 *   POST Album/FindMore                    page, category_id -> ApiList<HhzContentExtend<AlbumInfo>>, 10 a page
 *   GET  wiki/shopGoodsList                shop_id, sort_type (0 as stored, 1 newest, 2 cheapest, 3 dearest first), page ->
 *                                          MallApiList of {type 1202, wiki: the goods}, 10 a page
 *   GET  meal/mealinfo                     meal_id -> SetMealDetailsEntity: each group's first sku in stock, total after the meal's detract
 *   GET  meal/computemealtotal             meal_id, sku_ids (one per group, comma-joined) -> the same for the chosen skus
 *   GET  meal/replacemeallist              meal_id, group -> ReplaceGoodsEntity {list: the group's skus}
 *   GET  Course/List, Course/MyList        page (MyList: login) -> ApiList<CourseBean>: all courses / the user's, 10 a page
 *   GET  Course/Detail                     course_id -> CourseBean with its chapters (each with its duration in seconds; videos for owners or free courses), is_owner
 *   POST Course/receiveFreeCourse, Course/ReceiveCourse   course_id (login): a free course becomes the user's
 *   POST Course/Evaluate                   course_id, course_start, teacher_start, ue_start, content (login, owner, once)
 *   POST Course/confirm, Course/confirmOrder   course_id (login) -> ConfirmOrderInfo / SubmitOrderInfo {order_no}: a course order waiting for payment
 *   GET  coupon/mineList                   cate_id (1 unused, 2 used, 3 expired) (login) -> ApiList<CouponInfo> of the user's coupons
 *                                          (all in one answer, is_over 1: CouponListFragment asks with no page or cursor)
 *   POST coupon/pullCoupon                 coupon_code, sku_token (login) -> {coupon_info} (can_use for the confirmed purchase) or
 *                                          {coupon_error {status -1, msg}}: a code hands its coupon to a user once
 *   GET  coupon/tips                       goods_id, shop_id -> ApiList<String>: the titles of the coupons of the goods' shop and the
 *                                          platform's that are not expired
 *   POST coupon/selectList                 tab_id (1 usable, 2 not), sku_token (login) -> ApiList<CouponInfo>: the user's unused coupons
 *                                          that the confirmed purchase reaches (full_amount of the coupon's shop's goods) or not
 *   POST address/allList                   (login) -> the user's addresses (AcceptInfo)
 *   POST address/save                      id (empty: a new one; the first is the default), accept_name, area_code, info_address, mobile,
 *                                          can_enter_community, have_elevator, which_floor (login) -> AcceptInfo (address: the area's names
 *                                          and info_address)
 *   POST address/del, address/setDefault   id (, is_default) (login, own address)
 *   POST order/confirm                     sku_list (JSON of {sku_id, buy_num}) or sku_token, coupon_vid (login) -> ConfirmOrderInfo {sku_token,
 *                                          list (by shop: shop_info, sku_list, summary), summary, coupon, accept_info (accept_id's, else the default)}; stock checked,
 *                                          a usable coupon taken off
 *   POST order/create                      sku_token, accept_id (the user's address, required), coupon_vid (login) -> SubmitOrderInfo {order_no (one per shop, comma-joined),
 *                                          summary, time_info}: the orders wait 30 minutes for payment (status 10), their stock held
 *   GET  order/list                        status (0 all), page (login) -> OrderListEntity {list of OrderShopSkusInfo, count, is_over}
 *   GET  order/detail                      order_no (login, own order) -> OrderShopSkusInfo (with amount_struct, its amount lines)
 *   GET  pay/info                          order_no (comma-joined, own orders waiting for payment) -> CashierInfo {summary, pay_ways
 *                                          (alipay, wechat), time_info}; a closed or paid order refuses
 *   POST pay/createOrder                   order_no, pay_way -> ThirdPlatformPayStrInfo: the pay platform's order string (alipay_order_info)
 *                                          or request (wechat_order_info); nothing is paid until the platform's notice (paid())
 *   GET  order/cancelReasonList            -> {list of {reason_id, reason}}
 *   POST order/cancelOrder                 order_no, reason_id: an unpaid order closes (60), its stock back
 *   POST order/confirmReceipt, order/delete   order_no: a sent order received (31); a closed or finished one deleted (90)
 *   GET  order/statusCount                 (login) -> MallOrderCounterSummary {orderCounter}
 *   GET  order/packageList                 order_no -> PackageListEntity {package_list: the packages the shop sent (ship())}
 *   GET  order/logistics                   order_no, package_id -> LogisticsEntity {courier_name, express_no, sku_list, content (stations)}
 *   POST todo/create                       (login) -> DecorationTaskCreat {task_list_id}: the user's to-do list, made on first use
 *   GET  Todo/TaskHeadList                 share_id, task_list_id (login) -> TaskHead rows: the user's lists and the shared one
 *   GET  todo/taskList                     task_list_id -> DecorationTaskInfo {task_list_id, version, group_list}
 *   GET  todo/taskGroup                    task_list_id -> DecorationTaskGroupName {id, name}, one per stage
 *   GET  todo/taskDetail                   task_id, task_list_id, page -> DecorationTaskDetail: the task, its stage (group_info) and
 *                                          the list's book as todo/billlist pages it (bill_list, bill_total_amount, is_over; a bill
 *                                          names no task); task_pre_desc the empty list's hint
 *   POST todo/taskSave                     task_list_id, task_id, task_title, group_id (login, own list) -> the task (a new one
 *                                          task_type 2, the user's own; the seeded ones 1)
 *   POST todo/taskListSave                 task_list_id, group_list (JSON), version (login, own list): the list after the app's edits
 *   GET  todo/billType                     the bills' categories (DecorationTaskType: input_type 1 a goods bought, 0 a fee)
 *   POST todo/billpublish                  id (empty: a new bill), bill_type (JSON of a category), title, amount, content, brand,
 *                                          model, buy_way, remarks, wiki_id (login): the bill kept in the user's book, as sent
 *   GET  todo/billlist                     task_list_id (a list: its owner's book; else the signed-in user's), page ->
 *                                          DecorationTaskDiaryList: the bills, newest first, 10 a page; bill_total_amount their sum;
 *                                          against the budget that 装修信息 keeps (万): budget_amount ("点击设置" without one),
 *                                          available_amount, the share spent (message, percentage_tips)
 *   POST todo/delbill                      id (login, own bill): the bill out of the book
 *   GET  Designer/GetRecommendForm         (login) -> RecommendDesignerDecorationInfo {decoration_info}: the user's demand form
 *                                          (city code, floor area, budget, status) with the styles, the chosen ones is_selected 1
 *   POST Designer/SubmitRecommendForm      area, space, budget, status, style (JSON list of styles) (login): the form saved
 *   POST Designer/EditEvaluation           evaluation_id (empty: a new one), to_uid, content, house_type, design_score,
 *                                          service_score, communication_score, price_score, overall_type (login, own evaluation) -> its id;
 *                                          its point is the mean of the scores sent (0 without scores)
 *   POST Designer/AllNewEvaluation, DecoCompanyEvaluation/AllNewEvaluation   to_uid, page, is_fold -> EvaluateDesignerInfoList
 *                                          {list (type, info: the evaluation with its author), is_over, evaluation_num, fold_num,
 *                                          summary (the count and the mean scores)}: the evaluations of to_uid, newest first,
 *                                          PAGE_SIZE a page from page 1
 *   POST Designer/EvaluationDetail, GET DecoCompanyEvaluation/Detail   evaluation_id -> EvaluateDesignerInfo with its author
 *   POST cart/addToCart                    sku_id, buy_num (login): that many more of the sku in the user's cart, up to its stock
 *   GET  cart/cartList                     sku_ids (the selected skus, comma-joined) (login) -> ShoppingCartEntity: the cart's skus
 *                                          by shop, those without stock under fail, the summary over the selected ones
 *   POST cart/updateBuyNum                 sku_id, buy_num (a change: 1, -1) or current_buy_num (login) -> UpdateBuyNumEntity: the line's
 *                                          count, kept between 1 and the stock (tip_msg when the stock stopped it)
 *   GET  Shop/AllCategory                  -> GoodsCategory rows: the top categories, their groups (list) and leaves (sub_cate, a leaf's link
 *                                          hhz://mall_category_goods_list:{category_id: its group, sub_category_id: the leaf})
 *   GET  Shop/CategoryList                 category_id, is_has_all -> MallCategory: the category with its leaves as sub_cate (全部 first)
 *   GET  wiki/classifylist                 category_id, page -> ApiList of {type 1202, wiki: the goods} filed under the category, 10 a page
 *   POST Creators/task                     (login) -> Rows<OrdinaryUserTask> {list}: the creator tasks, one group each, the
 *                                          user's progress (operated_num) counted from the store (notes written, likes received)
 *   GET  Creators/levelright               (login) -> UserLevelDataRights {level (the user's nick and avatar), interaction (the
 *                                          user's notes, likes received and fans, unlocked), my_right}
 *   POST Recommend/getUserV2               page -> ApiList<HZUserInfo> {list, is_over}: the users the viewer doesn't follow
 *                                          (all but the viewer), PAGE_SIZE a page from page 1
 *   GET  user/draftarticle                 (login) -> ArticleAndBlankInfoList {total, is_over, rows}: the user's article drafts
 *                                          (the user's whole-house articles not yet published, status 3, newest first, as type 1
 *                                          rows; the drafts list adds the phone's note drafts)
 *   POST Article/getUserArticle            page (login) -> Rows<DiscoveryInfo> {total, is_over, rows}: the user's whole-house
 *                                          articles (type 1), newest first, on one page
 *   POST Blank/getUserBlank                page (login) -> Rows<DiscoveryInfo> {total, is_over, rows}: the user's published articles of the
 *                                          article editor (写文章), newest first, PAGE_SIZE a page, as type 5 rows (blank: BlankInfo)
 *   POST user/getUserBlank                 uid (else the signed-in user), page -> ArticleAndBlankInfoList {total, is_over, user_info,
 *                                          rows}: the same of that user
 *   POST Blank/detail                      blank_id -> BlankInfo {bid, user_info, blank_info (title, cover, is_liked, is_favorited:
 *                                          the viewer's), counter}: a published article (写文章), or the author's own draft
 *   GET  blank_detail/{id}.html            the page of such an article (html): its title, cover, text and photos
 *   POST Article/EditHouseInfo             article_id (empty: a new whole-house article), area, house_construction, house_size,
 *                                          house_stuff, designer (login, own article) -> HouseInfo {aid, ...}: the house info kept
 *   POST Article/HouseDetail               article_id, is_edit (login, own article) -> HouseDetailInfo {article_info {house_info, head_info}}
 *   POST Article/EditHeadInfo              article_id, title, description, cover_pic_id (login, own article): the head kept -> HouseInfo
 *   POST Articleselect/GetAllSelect        List<SpecialHouseParentEntity>: the whole-house articles' filter groups (layout, style),
 *                                          each "全部" first, then the values that the stored articles carry
 *   POST Articleselect/GetArticleList      params (JSON map: keyword, from, or filter keys), lid (a city code: the articles whose area
 *                                          code lies in it), area_code, request_id,
 *                                          order_type (2: most favourited first, else newest), page -> ApiList<ContentInfo>
 *                                          of the matching articles, 10 a page
 *   POST Search/article_associate2_3       keyword -> ArticleTogetherList: the articles the keyword names (current_article_together),
 *                                          then the others with as many rooms as one of them (relative_article_together), newest first
 *   POST Article/RelatedRecommend          aid, page -> ArticleDetailsRelaRecommendList {recommend_block_list {content}}: the other
 *                                          whole-house articles, those with as many rooms or the same style first, then the newest
 *   GET  imhx/checkImUser                  (login) -> HZUserInfo: the signed-in user, whom the home screen then signs in at the IM socket
 *   POST imhx/checkTalk                    to_uid (login) -> IMUserCheckInfo: the user may write to them (a private letter, msg_type 1;
 *                                          an ordinary user to a designer or company: a consultation, msg_type 0, send_message 1 once open)
 *   POST imhx/StartTalk                    designer_uid (login) -> ChatInfo {designerInfo {uid, user_info}}: the consultation opened, kept
 *   POST Member/IsSendDecoration           to_uid (login) -> DecorationInfoStatus: 2 with the user's demand form (decoration_info) until
 *                                          a decoration card letter (ext type 8) went to to_uid, else 0
 *   GET  imhx/getDecoration                uid, designer_uid -> DecorationInfo: uid's demand form and phone, sendStatus 1 once sent
 *   POST imhx/setDecoration                decoration_status, area_code, house_type, decoration_mode, space, inside_space, status,
 *                                          people, pet, budget, start_time, checkin_time, remark (login): the 装修信息 form saved into the
 *                                          user's demand form, which imhx/getDecoration then answers with these fields (area_code its city)
 *   POST Member/SetHouseInfo               imhx/setDecoration's fields and house_name (login): the 房屋信息 form (装修账本's 预算, in 万)
 *                                          saved into the same demand form, the fields sent; those the form leaves out are kept
 *   POST User/DecorationInfo               (login) -> UserDecorationInfo: that form as 我的家 shows it (decoration_status, the city's
 *                                          names, budget, space, house_type, the start and check-in months as 年 and 月)
 *   POST User/MyHome                       (login) -> HouseTools {ad (no banner stored), tools: 装修日记 (the user's diary book, its
 *                                          notes' pictures and count; add: a new diary) and 装修记账, fav: the goods the user wants}
 *   POST Article/MyhomeArticles            (login) -> RecommendHouse {list: the others' whole-house articles, those with as many rooms as
 *                                          the user's house first, then those in its city, then the newest; bottom_links: the article list}
 *   POST diary/stage                       DiaryStage {list: 全部 (stage_id 0), then the decoration stages from 1}
 *   GET  Diary/NewSquare                   stage_id (0 or none: all), page -> ApiList<ContentInfo>: the diary books' notes of the stage
 *                                          with their diary_info, newest first, 10 a page
 *   GET  userRelate/list                   (login) -> ChatUserListHistoryInfo: the user's conversations, each with its last letter
 *                                          and the letters not read
 *   GET  msg/pullList                      msgKey, minMsgId (login) -> ChatUserListMessageInfo: 20 letters of the conversation before minMsgId
 *   POST imhx/setpushstatus                target_uid, action (2 mute, 1 not) (login): their letters reach the user with blockType 1
 *   GET  imhx/getLastFriend                (login) -> Rows<HZUserInfo> {rows}: the users the user exchanged letters with, the latest first
 *   the IM socket (serveIm, a port of its own) takes the letters that the app sends and hands them to the other user
 *   GET  brandprefecture/topcategorylist   ApiList<String> {list}: the brand zone's categories, as the brands carry them
 *   GET  brandprefecture/BrandList         page, keyword (a category) -> Rows<ContentInfo> {list of {brand: WaterFallBrandBean
 *                                          (the brand account's user_info with its brand, counter {fans, goods}, wiki_list: the
 *                                          goods of the shop of the brand's name)}, hot_brands (none), is_over}, PAGE_SIZE a page
 *   GET  Brand/DecorationInfo              uid (a brand account) -> BrandDecorationInfosBean {rows}: the brand page's cards; none are
 *                                          stored, so rows is empty; not a brand "品牌不存在"
 *   GET  Brand/GetCustomCategory           uid (a brand account) -> ApiList<BrandShopTag>: 全部 and the leaf categories of its goods
 *   GET  Brand/SpuList                     uid, category_id (0 all), page -> ApiList of {type 1202, wiki}: the goods of the shop of the
 *                                          brand's name, PAGE_SIZE a page
 *   POST Topic/GetDetail                   topic_id, keyword (a tag that notes carry) -> TopicListInfo {topic_info {id, title,
 *                                          joiner, content_num}, counter}: a topic is a tag; an unknown one "该话题已下架"
 *   GET  Topic/GetTabByTopicId             topic_id (empty when the page opens by keyword) -> the tabs every topic page has
 *                                          (seeded: 热门 id 1, 最新 id 2)
 *   POST Topic/GetContentList              keyword, sort_type (2 newest first, else the most liked first), page ->
 *                                          ApiList<ContentInfo> {list, is_over, current_time}: the topic's notes, PAGE_SIZE a page
 *   GET  topic/GetRecommendTags            ApiList<String> {list}: the topic square's categories, 推荐 and the tags that notes carry
 *   POST Topic/GetListing                  keyword (a category, empty for 推荐: all), page -> ApiList<TopicListInfo>: the tags that the
 *                                          category's notes carry, itself first, then the most notes first, PAGE_SIZE a page
 *   POST Recommend/getBanner               type -> ContentInfo {banner_list}: no banners stored, empty
 *   POST Share/info                        obj_id, obj_type -> ShareInfo {share}: a note's or whole-house article's title, text and
 *                                          cover on each channel; empty for other objects
 *   POST comment/getRecommendList          obj_id -> ApiList<CommentInfo>: a note's or whole-house article's comments as Comment/listing lists them
 *   POST Interaction/favorite, Interaction/cancel_favorite   obj_id (a note or a whole-house article) (login) -> counter after the change (taken
 *                                          out of the favourites, the note leaves the user's idea books too)
 *   POST IdeaBook/list4Favorite            photo_id, page, book_type (login) -> ApiList<IdeaBookInfo>: the user's idea books of that kind, newest first,
 *                                          PAGE_SIZE a page from page 1, is_include for the ones that hold photo_id
 *   POST IdeaBook/create                   name, description, is_private, book_type, photo_id (comma-joined, may be empty) (login) -> the new
 *                                          book's id; the notes go into it (a name once a user)
 *   POST IdeaBook/collect                  ideabook_id, photo_id (comma-joined) (login, own book): the notes into the book, first
 *   POST IdeaBook/edit                     ideabook_id, name, description, is_private (login, own book): the book renamed and described anew
 *   POST Ideabook/Ideabookinfo             ideabook_id -> UserIdeaBookInfo {ideaBookInfo (is_follow, follow_count for the viewer), userInfo (its owner)}
 *   POST IdeaBook/follow, IdeaBook/unfollow ideabook_id (login) -> the viewer follows the idea book or stops
 *   POST IdeaBook/List                     ideabook_id, start_id -> Rows<ContentInfo>: the book's notes, the last collected first
 *   POST IdeaBook/getFollowList2           uid (else the signed-in user), start_id -> IdeaBookEntityList {public: IdeabookEntity
 *                                          {ideabook_info, counter {item, follow}}}: the public idea books uid follows, PAGE_SIZE a page
 *   GET  IdeaBook/Recommend                (login) -> ApiList<IdeabookEntity>: others' public idea books not followed, most followed first
 *   POST photo/favoritetag                 (login) -> HotTagInfo {rows: "全部", then the tags of the notes the user favourites}
 *   POST recommend/tagsForElsePhoto        -> {tags: [{tag}]}: the tags that the notes carry, the most used first
 *   POST Recommend/recommendActivity       -> AllTagInfo {activitys}: the photo campaigns running (status 1; three seeded)
 *   POST favorite/notelist, Favorite/List  uid (else the signed-in user), tag_name ("全部": all), start_id -> Rows<ContentInfo>: the notes
 *                                          uid favourites, newest first (start_id, last_id: offsets, PAGE_SIZE a page)
 *   POST Search/getDesignerList, Search/getDecoCompanyList   keyword -> Rows<HZUserInfo> {rows}: the designers (type 2) or
 *                                          decoration companies (type 6) whose nick holds the keyword (one designer seeded)
 *   POST multicontentsearch/GetSearchTab   keyword -> SearchTypeInfo {show_tab (1 notes and articles, 2 goods, 3 users: the first that the
 *                                          keyword finds, else 1), search_request_id}
 *   GET  Search/GetChannelSearchDiscovery  type -> MergeInfoBean {list: SearchTag (type "0", name)}: the words searched on the results
 *                                          page (GetSearchTab), the most searched first, ten at most (the search page's 热门搜索)
 *   POST multicontentsearch/GetList        keyword, page -> SearchWholeContent {rows: the notes (title, text or tag) and whole-house
 *                                          articles (title or style) that hold the keyword, newest first, PAGE_SIZE a page, is_over}
 *   POST multicontentsearch/GetSearchRecommendList   page -> the same of the newest notes (what an empty result shows)
 *   POST Search/Users                      keyword, user_type (-1 any), page, pagesize -> Rows<SearchUserInfo> {rows: user_info}: the
 *                                          users whose nick holds the keyword
 *   POST user/SearchInHomepage             uid, keyword, page -> {list: ContentInfo, is_over}: the user's own notes that hold the keyword
 *                                          (title, text or tag), newest first, PAGE_SIZE a page (a user page's search)
 *   GET  wiki/search                       keyword, page, sort_type (as wiki/shopGoodsList) -> MallApiList of {type 1202, wiki}: the goods
 *                                          whose title holds the keyword, 10 a page
 *   POST Article/SpaceList                 is_init, article_id (login) -> the article's spaces in their order (HouseSpaceInfo
 *                                          {a_p_id, name, ...}); a first publish (is_init 1) of one without spaces, or of no
 *                                          article yet, gets new default ones (户型图, 客厅, 餐厅, 卧室, 厨房, 卫生间)
 *   POST Article/SortSpace                 article_id, space_sort_test (JSON list of a_p_id) (login, own article): the article's
 *                                          spaces become the author's ones named, in that order -> HouseInfo
 *   POST Article/GetQA                     article_id, is_designer -> ArticleQA list: the article's as saved, else the questions an
 *                                          owner's (or a designer's) article starts with (type 0)
 *   POST Article/EditQA                    article_id, qa_list (JSON), uid (the designer an answer names) (login, own article) -> HouseInfo
 *   POST crop                              (the upload host, multipart) file, x, y, w, h, angel -> UploadImgInfo {crop_pic_id, ori_pic_id,
 *                                          crop_o_nphone_url, ...}: the picture turned by angel and cut to x, y, w, h (whole when w or h
 *                                          is 0), kept under a new pic id; GET uploads/ID serves it back
 *   POST video/getvideoticket              (the upload host, multipart) cover_pic_id (an upload), video_title, video_file_name (login) ->
 *                                          UploadVideoConfig {videoId, uploadAddress (vod/ID), uploadAuth, requestId}; PUT vod/ID with the
 *                                          auth in Authorization keeps the video's bytes (the VOD upload SDK's stand-in sends them), GET serves them
 *   POST Community/IsComplete              video_id -> UploadVideoStatus {code: 1 once its bytes came, 2 while awaited}; note/publish's
 *                                          video_id (the user's uploaded video) makes a video note: photo_info.video_info {play_url, cover}
 *   POST Article/EditSpaceInfo             article_id, name, photo_list (JSON PicEntity list: pic_id, remark), a_p_id (empty: a new
 *                                          space, last) (login, own article; each pic_id the user's upload) -> HouseSpaceInfo {a_p_id,
 *                                          photo_count, thumb_pic_url}; Article/SpaceList then answers the spaces with their pictures
 *   POST Article/getspaceinfo              a_p_id (login, own space) -> HouseSpaceShowPicInfo {id, aid, name, show_pics}
 *   POST Article/lock, Article/lockStatus  client_type, article_id (login, own article: the house editor's, or a whole-house article
 *                                          such as a seeded one): the lock kept 2 minutes -> lockStatus {is_locked}: 1 while another client holds it
 *   POST Article/publish                   article_id, is_origin (login, own article): with a title, an uploaded cover and 6 pictures
 *                                          over its spaces, published (HouseDetail's head_info.status 1) and among the whole-house
 *                                          articles (Articleselect, search, Article/detail with its cost and its spaces' pictures)
 *                                          -> Badge (none given); else the missing one's message
 *   POST Blank/auto                        title, content_block (the body, JSON), cover_pic_id, blank_id (empty: a new article), version,
 *                                          imposed (login, own article) -> BlankArticleDetail {blank_id, status, version, isAlert}: the
 *                                          article editor's (写文章) draft kept, a new version; isAlert 1 (nothing kept) when the version
 *                                          sent is not the kept one, unless imposed is 1
 *   POST Blank/edit                        title, content_block, cover_pic_id, blank_id (login, own article) -> BlankArticleDetail: kept
 *   POST Blank/publish                     blank_id (login, own article): with a title and an uploaded cover, published
 *                                          (status 1) -> Badge (none given); else the missing one's message
 *   GET  release/decorationstage           ApiList<PublishDecorateTag> {list}: the decoration stages with their sub-stages
 *   POST decorationtab/Index               FitmentCategoryEntity {list}: the discovery page's themes, a category a decoration stage
 *                                          with one card (type 3008) of its sub-stages (link hhz://decorate_tag:name)
 *   POST decorationtab/getMergedHead       id (a theme: a sub-stage's name) -> DecorateBaseInfo {head_info {keyword, hot_words: the other
 *                                          themes of its stages, opt_type 3: 住友分享 and 好物推荐}}; else 主题不存在
 *   POST decorationtab/relaNote, relawikilist   id, page -> ApiList<ContentInfo> of the notes tagged with the theme, newest first;
 *                                          MallApiList of {type 1202, wiki}: the goods those notes show; PAGE_SIZE a page
 * The house info (Article/EditHouseInfo, HouseDetail) also keeps designer_uid and answers the designer's nick and avatar.
 *   POST v1/text/event_tracking, hhz_kafka_hhz_device_app, xpath_text_test, app_error_log, hhz_ifttt_log   a JSON body
 *                                          (the logcollector's usage statistics: events, page views, device starts, the log
 *                                          store's rows) -> {count}: kept by topic as sent
 *   POST msg/noticeall                     (login) -> SumMsgEntity {notice_all {comment_at, new_follow: {num (unread), last_time, message}}}:
 *                                          what others did to the user (a comment on the user's note, a follow)
 *   POST User/getUserSettings              (login) -> MsgNoticeInfo: who may notify the user of a follow, like, comment, @ and favourite
 *                                          (befollowed_notice ..: 1 anyone, 2 those followed, 3 no one) and the pushes (_push,
 *                                          becommented_notice_all, befollowed_topic_push: 1 on, 3 off); anyone and on until changed
 *   POST user/setusersettings              key, value, push_key, push_value, becommented_notice_all (login): those of the settings kept
 *                                          -> MsgNoticeInfo
 *   POST UserFlow/CommentAndAt             start_id (login) -> Rows<ThingsAround> {list, is_over, start_id}: the comments on the user's
 *                                          notes (origin_id the comment, which 回复 answers), newest first, PAGE_SIZE after start_id
 *                                          (the answer's names its last), read from then on
 *   POST UserFlow/MyComment                start_id (login) -> the same for the user's own comments on notes (评论了笔记, 回复了 whom)
 *   POST Onboarding/SetPubbles             pick_pubbles (the tag ids picked, comma-joined), is_skip (login): kept as the user's interests
 *   POST Onboarding/GetRecommend           page, pick_pubbles, is_skip (login) -> Rows<HZUserInfo> {list, is_over}: the users the
 *                                          viewer doesn't follow, those whose notes carry more of the tags picked (as SetPubbles
 *                                          kept them, else pick_pubbles) first, then the most followed, with their notes' tags (labels) and
 *                                          likes received (be_like_num), PAGE_SIZE a page
 *   POST Onboarding/setAtFollow            aBefollowedUids (comma-joined), is_skip (login): the viewer follows each of them
 *   POST UserFlow/FollowInterest           start_id, type (17: users) (login) -> the same for the users who followed the user
 *   POST UserFlow/LikeAndFav               start_id (login) -> the same for the likes and favourites of the user's notes
 *   GET  sysMsg/list                       start_id, type (1010 system messages) (login) -> SystemMsgEntity {msg_list {id, title,
 *                                          html_detail, link, send_time, is_new}, is_over}: the user's system notices (a note
 *                                          published), newest first, PAGE_SIZE after start_id (the last one's id), read from then on;
 *                                          msg/noticeall counts them (sysmsg)
 *   GET  LimitTimeRob/list                 param (a sale's id) -> FlashSaleEntity {cover_img, list of the sales not ended, by start:
 *                                          {id, title (its start), is_happening, is_selected (param's, else the first running one),
 *                                          time_down {begin_time, end_time, sys_time}}}
 *   GET  LimitTimeRob/info                 id -> the sale's goods (MallGoodsInfo) at the sale price, with describe, activity_stock and
 *                                          is_subscribe (the viewer asked to be reminded)
 *   POST limittimerob/subscribe            flash_id, goods_id, is_subscribe (1 remind, 0 not) (login): for a sale not begun
 *   GET  goods/relatephotos                goods_id, page, search_type (1 most liked and favourited first, 2 newest first) ->
 *                                          Rows<PhotoListInfo> {rows, is_over}: the notes that show the goods, 10 a page
 *   GET  BlindBox/WikiList                 page -> MallApiList<ContentInfo> of {type 1202, wiki: the goods}: the blind box's prizes, 10 a page
 *   POST shop/multiplebanner               MallBanner: the mall page's head: no slides, categories or brands stored; list holds one
 *                                          goods module (type 1029) a shop, with its goods
 *   GET  wiki/recommendWikiList            page -> MallApiList of {type 1202, wiki: the goods}: the mall's goods, newest first, 10 a page
 *   GET  ConstructionPurchase/ChannelHead  ConstructionHead: no banner stored; a tab per top category of the mall (the first active),
 *                                          its leaves with their goods' count, opening the leaf's goods list; the courses as original columns
 *   GET  ConstructionPurchase/Recommend    page -> the notes as wiki/discoveryContentList lists them
 *   GET  release/diarypop                  UserDiaryGuide: the diary guide (seeded) with its three stages; num: the user's diary notes
 *   GET  Recommend/getContentWikiList      page -> ApiList<ContentInfo> of the notes that name a goods of the mall, newest first, 10 a page
 *   GET  wiki/discoveryContentList         page -> ApiList<ContentInfo> of all notes, newest first, 10 a page
 *   POST Designer/DesignerSelect2_0        show_type -> ChooseDesignerEntity {city_list (the designers' cities, with area_code, area_name and their index letter alp), prev_search (the city the
 *                                          user last listed, else the designers' first), left (the sorts), right (the style filter)}
 *   GET  Position/getTab2Head              area_code -> ApiList<DesignerTabContentInfo> {list: the decoration tab's head (type 2006:
 *                                          the city's designers ranked by their notes' likes), tab_list: 设计师 (101), 装修公司 (102)}
 *   POST Designer/GetDesignerList3_0       area_code, option_list (the filter row's choices), page -> ChooseDesignerEntity {designer_list
 *                                          (type 6000, designer with last_photos_statsign: its last_photos as BannerArticle {article
 *                                          {pic_url, desc: the title}}, the works its row shows), is_over}: the city's designers with
 *                                          one of the chosen styles (cheapest first for the sort 设计费最低), PAGE_SIZE a page
 *                                          and, on the last page, a row (type 1994) that recommends them all
 *   POST Designer/GetListOption            DesignerFilterListData: the designer list's filter row: filter_more (the styles, 擅长风格),
 *                                          sort (默认排序, 设计费最低)
 *   GET  Imhx/HaveCompleteDecoration       (login) -> CompleteDecorationEvent {is_complete: the user's demand form is saved,
 *                                          decoration_info: the form and the phone}
 *   GET  DecoCompany/GetList               area_code, page -> DecorateCompanyListInfo {list (type 7000, user_info), is_over, time_seed}:
 *                                          the decoration companies (type 6) of the city, PAGE_SIZE a page
 *   GET  DecoCompany/GetNewPackageList     uid -> List<DecorationCompanyListEntity>: the company page's sections, 案例 (a case card,
 *                                          type 2) with its whole-house articles, newest first, when it has any
 *   POST Designer/DesignerList             lid, city_name, list (JSON of the chosen filter and sort entries), page -> ChooseDesignerEntity
 *                                          {designer_list (ContentInfo with designer: the user, min_price, last_photos: their notes), is_over}:
 *                                          the city's designers with one of the chosen styles, cheapest first for the sort min_price
 *   POST Designer/MatchDesigner            area (city code), space, budget, status, style (JSON list, is_selected 1), page -> the same:
 *                                          the designers of the city, those sharing more of the chosen styles first
 *   GET  Designer/GetUserInfo              fields, group (login) -> DesignerServiceInfo: the user's introduction as last saved
 *   POST member/setuserinfo                intro_about, honor, designer_profile, team_size, intro_since, intro_photo (login): the
 *                                          introduction's fields that are sent kept (the other user fields are not stored)
 *   POST Album/AlbumInfo                   album_id, type -> AlbumDetailEntity: the album's title, desc, cover, maker, goods, wiki_count
 *   POST Album/EditAlbumInfo               album_id, title (required), desc, cover_img (login, own album): the album's info saved
 *   POST Album/HomePageHead                uid (else the signed-in user) -> AlbumHomeEntity: the counts (and the latest cover) of the
 *                                          goods the user's notes show, wants, bought; of the albums they made and joined;
 *                                          is_can_built_album for the user themself
 *   POST Album/SelfBuiltList               uid, page -> ApiList<HhzContentExtend<AlbumDetailEntity>>: the albums the user made, newest
 *                                          first, 10 a page; Album/DrawerAlbumList page (login): the same of the signed-in user
 *   POST Album/FavList                     uid, start_id (how many were sent before; "" first) -> the same of the albums the user joined,
 *                                          last_id the next start_id
 *   POST Album/SaveAlbumWiki               album_id, wiki_id (login, own album) -> AlbumDetailEntity: the goods kept in the album
 *   POST Album/Save                        album_id (empty: a new one), title (required), is_public (7: private), wiki_list (JSON of
 *                                          {wiki_id, content}, at least one) (login, own album) -> EditAlbumSuccessEntity {album_id,
 *                                          album_link}: the album's title and goods (in the sent order, with their remarks) saved
 *   GET  goods/things                      id -> the album's page (html) that its album_link opens full screen (every album answer
 *                                          gives it; AppConstants.getGoodsThingsDetailsUrl): its title, maker and goods with prices
 *   POST user/getPointInfo                 (login) -> MyPointsInfo {point_info {amount}, point_block (the first 20 entries), task_list,
 *                                          task_process_status (1: every task done), banner_list (none)}: the points that the store
 *                                          counts (5 a note published, 10 for changing the nick once), the tasks that earn them
 *   POST user/getPointList                 start_id (0: the first) (login) -> PointBlockBean {point_list, start_id, is_over}: 20 entries
 *   POST goods/fav, goods/unfav            goods_id or obj_id (login): the goods into / out of the user's want list
 *   POST Wiki/Buy, Wiki/UnBuy              wiki_id (login): the goods into / out of the user's bought list
 *   GET  wiki/favlist, Wiki/BuyList        uid (else the signed-in user), page -> ApiList of {type 1202, wiki: the goods, is_fav 1 while
 *                                          the signed-in user wants it}: the user's want / bought list, the last added first, 10 a page
 *   GET  wiki/list                         uid, page -> the same: the goods that the user's notes show, the newest note first
 *   POST Article/detail                    article_id, is_preview -> ArticleBaseEntity {aid, article_info {head_info, house_info
 *                                          (house_construction: the rooms, stuffs: the cost items), show_photo_info (the spaces),
 *                                          question_info}, user_info, designer_info}: a whole-house article as its builder edits it
 *                                          (an article without spaces gets the default ones)
 *   POST Article/build                     step, aid (none: a new article) (login, own article): step 0 area_code, house_size,
 *                                          house_construction, designer_uid, house_stuff and the *_stuff cost items; 5 title,
 *                                          description, cover_pic_id, questions (JSON); 2 photo_list (JSON of spaces), space_sort_test
 *                                          (the names in order); 4 is_origin -> the article as Article/detail (for step 2 also
 *                                          a_p_id, a_p_name and photo_ids of the last space sent)
 *   POST Article/houseinfo                 (login) -> ArticleInfoEntity {house_info} of the user's newest article, none without one
 *   POST Article/getquestion               article_id, designer (login) -> the article's questions as saved, else an owner's or a
 *                                          designer's first questions
 *   GET  Community/Index                   CommunityHead {circle_list: every circle, join_status the viewer's, is_published as
 *                                          User/FirstPublish}; no banner or topics stored
 *   POST User/FirstPublish                 {is_published}: whether the viewer has published a note
 *   GET  circle/circleDetail               circle_id -> CircleDetailsHeaderInfo {row: CircleInfo (join_count, avatar_list, join_status)}
 *   GET  circle/circleEntry                from -> CircleHeadData {list: the circles the viewer opened, the last first; browsed 1 if any}
 *   POST Position/get/circleDetailNotice   id -> CircleDetailsTopNotice: no notices stored, list empty
 *   GET  circle/defaultTab                 circle_id -> CircleDetailsTabInfo: the seeded tabs, 最新 (show_type 1, selected), 精选 (show_type 0)
 *   GET  circle/SingleCircleList           circle_id, sort_type (1 the editors' picks, else all), page -> ApiList<ContentInfo>:
 *                                          the notes posted into the circle (note/publish's circle_id), newest first, PAGE_SIZE a page
 *   GET  Community/FindList                page -> ApiList<ContentInfo>: the notes posted into circles, newest first, PAGE_SIZE a page
 *   POST circle/joinCircle, circle/leaveCircle   circle_id (login): the user becomes a member, or no longer is (a member may post into it)
 *   POST circle/circleList                 page, per_page, type (1 all circles, 2 the user's, 3 uid's), uid -> CircleList {list, is_over,
 *                                          join_count}
 *   GET  Designer/GetDesignerHeadInfo      uid -> DesignerHead {home_tag (the designer's styles), service_info {service_area (the city),
 *                                          design_price}, evaluation_info {evaluation_score (the mean point), first_content (the newest)},
 *                                          all_evaluation_num}
 *   GET  Designer/GetDesignerHomePageDetail   uid -> the page's sections (DesignerBody) in its tabs' order: 1001 the designer's whole-house
 *                                          articles, 1002 the service page's link, 1003 the evaluations, 1004 the designer's notes,
 *                                          1005 their notes by tag, 1006 the introduction page's link
 *   GET  Position/getmyfloatbanner         uid -> {position_type, banner_list}: no float banner stored, the list empty
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.xxtea.XXTEA;

public class StandInServer {

    static final int PAGE_SIZE = 10;
    static final String API_PREFIX = "index.php/home/";
    /** AppConstants.SIGN_PREFIX and SIGN_KEY, with which the app signs its parameters. */
    static final String SIGN_PREFIX = "", SIGN_KEY = "";

    /** A failed call: answered with HTTP 200 and this code, as the app expects. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters and the user its token names (null when none). */
    static class Req {
        final Map<String, String> params;
        final String uid;

        Req(Map<String, String> params, String uid) {
            this.params = params;
            this.uid = uid;
        }

        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String requireLogin() {
            if (uid == null) {
                throw new ApiError(2, "请先登录");
            }
            return uid;
        }
    }

    interface Handler {
        Object handle(Req req);
    }

    static class User {
        String uid, nick, phone, token, avatar = "", profile = "";
        String password; // as the app sends it (encrypted with the phone), set when a phone is bound
        String type = "0"; // HZUserInfo.type: 2 a designer, 6 a decoration company
        long nickChanged; // when the user last changed the nick (ms), 0: never
        int picTag = 1; // is_pic_tag: whether the user's photos show their tags
        Map<String, String> location; // Member/SaveLocation: the last location fix, its fields as sent
        String pickedTags = ""; // Onboarding/SetPubbles: the interest tag ids picked on the onboarding's tags page
    }

    static class Note {
        String id, uid, title, remark, addtime;
        List<String> pics = new ArrayList<>();
        Set<String> tags = new LinkedHashSet<>();
        Set<String> likes = new LinkedHashSet<>();
        Set<String> favorites = new LinkedHashSet<>();
        List<Comment> comments = new ArrayList<>();
        String bookId, stage = "", subStage = ""; // the diary book that the note belongs to, its stage there
        Set<String> labels = new LinkedHashSet<>(); // the editors' labels (Creators/LabelNote's sign): 1 featured, 2 in an official collection
        Set<String> goods = new LinkedHashSet<>(); // the goods it shows (relate_goods_list)
        Video video; // a video note's video (note/publish's video_id), else null
    }

    /** A video's upload ticket (video/getvideoticket): who asked, its cover picture, the credential that lets its bytes in, the bytes once sent. */
    static class Video {
        String id, uid, coverId, auth;
        byte[] bytes;
    }

    /** A decoration diary book: its owner's notes that name it, by stage. */
    static class DiaryBook {
        String id, uid, name;
        Set<String> watchers = new LinkedHashSet<>();
    }

    static class Comment {
        String id, uid, content, parentid, addtime;
    }

    /** A goods of the mall: one shop sells it; its skus hold the prices and the stock. */
    static class Goods {
        String id, title, shopId, shopName;
        int category; // the leaf category it is filed under
        List<String> attrs = new ArrayList<>(); // its attributes' titles; a sku's desc holds their values in order, one word each
        List<String> imgs = new ArrayList<>();
        List<Sku> skus = new ArrayList<>();
    }

    static class Sku {
        String id, desc;
        double price, oriPrice;
        int stock;
    }

    /** A goods category: a top one (parent 0) holds groups, a group the leaf categories that goods are filed under. */
    static class Category {
        int id, parent;
        String title;
    }

    /**
     * An order of one shop's skus (order/create makes one per shop of a confirmed sku_token). status as
     * OrderShopSkusInfo names it: 10 waiting for payment, 20 paid (to send), 21 sent, 31 received, 60 closed, 90 deleted.
     */
    static class Order {
        String no, uid, shopId, shopName, message = "";
        Map<String, Object> acceptInfo;
        int status = 10, couponAmount;
        long addTime, payTime, sendTime, confirmTime;
        List<Object[]> lines = new ArrayList<>(); // {Goods, Sku, buy_num}
        List<Shipment> shipments = new ArrayList<>();
    }

    /** A user's delivery address (AcceptInfo); the first one saved is the default. */
    static class Address {
        String id, uid, name, areaCode, infoAddress, mobile;
        int isDefault, canEnterCommunity, haveElevator, whichFloor;
    }

    /** A video course: its chapters; free ones are taken by receiving them, paid ones by an order; owners may evaluate it once. */
    static class Course {
        String id, title, desc, img, teacherImg;
        double price, originalPrice;
        List<String[]> chapters = new ArrayList<>(); // {name, video_url, duration in whole seconds}
        Set<String> owners = new LinkedHashSet<>();
        Map<String, Map<String, String>> evaluations = new LinkedHashMap<>();
    }

    /** A set meal of a shop: one sku of each group's goods, bought together for detract off. */
    static class Meal {
        String id, title, desc;
        double detract;
        Map<String, List<Goods>> groups = new LinkedHashMap<>();
    }

    /** A coupon that a code hands out: spend full_amount (of its shop's goods, or any when shopId is null) to take detract_amount off, between its dates (yyyy.MM.dd). */
    static class Coupon {
        String id, code, title, shopId, shopName, start, stop, remark = "";
        int fullAmount, detractAmount;
    }

    /** A coupon a user holds (coupon_vid): used by the order it went into. */
    static class HeldCoupon {
        String vid, uid, usedBy;
        Coupon coupon;
    }

    /** One package of an order as the shop sent it: its courier, tracking number and the tracking's stations, newest first. */
    static class Shipment {
        String id, courier, expressNo, telephone = "";
        List<String[]> tracking = new ArrayList<>(); // {accept_time, accept_station}
    }

    /** A goods album (清单); official ones are the square's recommendations. */
    static class Album {
        String id, uid, title, desc, category, addtime;
        boolean official;
        Set<String> joiners = new LinkedHashSet<>();
        Map<String, String> wikis = new LinkedHashMap<>(); // the ids of the goods kept in it, with their remarks
        int status = 1; // Album/Save's is_public: 7 private
    }

    /** A decoration to-do list (todo/*): its groups (the stages) hold the tasks in order. */
    static class TaskList {
        String id, uid, title;
        int version;
        List<TaskGroup> groups = new ArrayList<>();
    }

    static class TaskGroup {
        int id, expand = 1;
        String name;
        List<Task> tasks = new ArrayList<>();
    }

    static class Task {
        String id, title;
        int status, isDelete, type = 2;
    }

    /** A bill in a user's decoration book (todo/billpublish): the fields as sent, bill_type the category picked. */
    static class Bill {
        String id, uid, addtime;
        Map<String, Object> fields = new LinkedHashMap<>();
    }

    /** A user's demand form for the designer recommendation: city code, floor area, budget, status, chosen style ids. */
    static class DemandForm {
        String area = "", space = "", budget = "", status = "";
        Set<String> styles = new LinkedHashSet<>();
        Map<String, String> more = new LinkedHashMap<>(); // the 装修信息 form's other fields (imhx/setDecoration), by DecorationInfo's names
    }

    /** An owner's evaluation of a designer or a decoration company (toUid); folded ones are listed apart. */
    static class Evaluation {
        String id, uid, toUid, content, houseType, point, publishDate, overallType = ""; // overall_type: 1 推荐, 2 一般
        String[] scores; // design, service, communication, price, as sent
        boolean folded;
    }

    /** A whole-house article: its owner and the house info that the house publisher's wizard gathers. */
    static class HouseArticle {
        String aid, uid, area = "", construction = "", designerUid = "";
        String title = "", description = "", coverPicId = ""; // its head
        float size, stuff;
        int designer;
        List<String> spaces = new ArrayList<>(); // the a_p_id of its spaces, in their order
        List<Object> qa; // its questions with the answers, once saved
        int status = 3; // HouseHeadInfo.status: 3 a draft, 1 published (Article/publish)
        long addtime = System.currentTimeMillis() / 1000;
    }

    /** A space (room) of a whole-house article: made for its author, the article's once the article's order names it. */
    static class HouseSpace {
        String id, uid, aid, name;
        List<String[]> photos = new ArrayList<>(); // {pic_id (an upload), remark}, in their order (Article/EditSpaceInfo)
    }

    /** A live room: its anchor, its titles, whether it is on air, and the users who came in (its heat). */
    static class LiveRoom {
        int id;
        String uid, title, subtitle;
        int status = 1; // 0 not started, 1 on air, 2 finished
        Set<String> viewers = new LinkedHashSet<>();
    }

    /**
     * A notification to uid: fromUid commented on (comment_at), followed (new_follow), liked or favourited (like_fav) them, or a
     * system notice (sysmsg, no fromUid: what is its title, content its text, objId its note); a comment's notice keeps the comment
     * (commentId); msg/noticeall counts the unread ones, its list reads them.
     */
    static class Notice {
        String id, uid, kind, fromUid, what, objId = "", content = "", commentId = "";
        long time;
        boolean read;
    }

    /** A badge (勋章) of a group, and how one gets it. */
    static class BadgeDef {
        String id, group, name, guidance;
    }

    /** A whole-house article (整屋): its author, layout, floor area, style, city and the users who keep it. */
    static class Article {
        String id, uid, title, houseConstruction, houseSize, style, areaCode, cover;
        long addtime;
        // what the article builder (Article/build) saves besides: the head, the cost, the designer, the questions
        String description = "", coverPicId = "", houseStuff = "", designerUid = "";
        Map<String, String> stuffs = new LinkedHashMap<>(); // a cost item's type -> its amount, as sent
        List<Object> questions; // with their answers, once saved
        List<Map<String, Object>> spaces = new ArrayList<>(); // show_photo_info: its spaces with their photos, in order
        int isOrigin;
        final Note kept = new Note(); // its likes, favourites and comments, kept as a note's (content())
        Set<String> favorites = kept.favorites;
    }

    /** An idea book (收藏夹, or 内容合集 with book_type 1): its owner's notes, the last collected first. */
    static class IdeaBook {
        String id, uid, name, description = "";
        int isPrivate, bookType;
        long createTime;
        List<String> noteIds = new ArrayList<>();
        Set<String> followers = new LinkedHashSet<>();
    }

    /** A brand account: the user who speaks for it, its category in the brand zone; its shop's goods carry its name. */
    static class Brand {
        String id, uid, name, category, slogan, logo;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> uidByToken = new HashMap<>();
    final Map<String, String> uidByPhone = new HashMap<>();
    final Map<String, String> codeByPhone = new HashMap<>();
    final Map<String, Note> notes = new LinkedHashMap<>();
    /** The photo campaigns (征集) that a picture may join; status 1 while one runs. */
    final List<Map<String, Object>> campaigns = List.of(
            map("activity_id", "1", "title", "晒晒我家的阳台", "status", 1),
            map("activity_id", "2", "title", "收纳小妙招", "status", 1),
            map("activity_id", "3", "title", "去年的客厅", "status", 2));
    final Map<String, Album> albums = new LinkedHashMap<>();
    final Map<String, Goods> goods = new LinkedHashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    /** Each user's shopping cart: sku id -> how many, in the order they were first put in. */
    final Map<String, Map<String, Integer>> carts = new HashMap<>();
    final Map<String, TaskList> taskLists = new LinkedHashMap<>();
    final Map<String, Bill> bills = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Address> addresses = new LinkedHashMap<>();
    final Map<String, Coupon> coupons = new LinkedHashMap<>();
    final Map<String, Meal> meals = new LinkedHashMap<>();
    final Map<String, Course> courses = new LinkedHashMap<>();
    /** Course orders waiting for payment: order_no -> {uid, course_id}. */
    final Map<String, String[]> courseOrders = new LinkedHashMap<>();
    final Map<String, HeldCoupon> heldCoupons = new LinkedHashMap<>();
    /** Confirmed purchases by sku_token: the buyer and the {Goods, Sku, buy_num} lines that order/create turns into orders. */
    final Map<String, Object[]> confirmed = new HashMap<>();
    final Map<String, DemandForm> demandForms = new HashMap<>();
    final Map<String, DiaryBook> diaryBooks = new LinkedHashMap<>();
    final Map<String, Evaluation> evaluations = new LinkedHashMap<>();
    final Map<String, HouseArticle> houseArticles = new LinkedHashMap<>();
    final Map<String, HouseSpace> houseSpaces = new LinkedHashMap<>();
    final Map<String, Set<String>> following = new HashMap<>();
    /** Each user's blacklist (interaction/Ban): the uids banned. */
    final Map<String, Set<String>> bans = new HashMap<>();
    /** Report reasons by kind (0: a report, 1: a wiki correction), as {type, value}; the complaints sent. */
    final Map<Integer, List<String[]>> complainTypes = new HashMap<>();
    final List<Map<String, String>> complaints = new ArrayList<>();
    /** How often each word was searched (multicontentsearch/GetSearchTab, once a search): the hot words. */
    final Map<String, Integer> searchedWords = new LinkedHashMap<>();
    /** Order cancel reasons {reason_id, reason}; the tabs of a topic page {id, title} and of a circle page {name, show_type, tab_id}, the first selected. */
    final List<String[]> cancelReasons = new ArrayList<>(), topicTabs = new ArrayList<>(), circleTabs = new ArrayList<>();
    /** The onboarding's interest tags by label_id, as its tags page lists them (ob_tag.json). */
    final Map<String, String> interestTags = new HashMap<>();
    /** The start and config answers by path: start icon and photo, common_set, preset_text, abtest, app config, default tab, banners. */
    final Map<String, Object> appConfig = new HashMap<>();
    final Map<Integer, LiveRoom> liveRooms = new LinkedHashMap<>();
    final Map<String, BadgeDef> badges = new LinkedHashMap<>();
    /** The badges each user got (badge id -> the day), the one each wears; the rules the badge list shows. */
    final Map<String, Map<String, String>> badgesOf = new HashMap<>();
    final Map<String, String> wornBadge = new HashMap<>();
    /** The badges claimed on the emblem wall (Member/GetEmblem), as uid:id. */
    final Set<String> claimedBadges = new HashSet<>();
    final List<String[]> badgeRules = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    /** Each user's notice settings (User/getUserSettings), by MsgNoticeInfo's names, as user/setusersettings changed them. */
    final Map<String, Map<String, Object>> noticeSettings = new HashMap<>();
    final Map<String, Article> articles = new LinkedHashMap<>();
    final Map<String, IdeaBook> ideaBooks = new LinkedHashMap<>();
    final Map<String, Brand> brands = new LinkedHashMap<>();
    final Set<String> visitors = new LinkedHashSet<>();
    /** The usage statistics received, by topic (event_tracking, hhz_kafka_hhz_device_app, app_error_log, ...): each body as sent. */
    final Map<String, List<String>> statEvents = new LinkedHashMap<>();
    final Map<String, Map<String, String>> devices = new HashMap<>();
    final AtomicLong ids = new AtomicLong(100000);
    final SecureRandom random = new SecureRandom();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Handler> routes = new HashMap<>();

    /** This server's own address, for the picture links of seeded notes. */
    final String base;

    StandInServer(String base) {
        this.base = base;
        route("time", r -> map("time", System.currentTimeMillis() / 1000));
        route("visitor/getVid", r -> {
            String vid = "v" + ids.incrementAndGet();
            visitors.add(vid);
            return map("vid", vid, "showWalkThrougn", 0);
        });
        route("AppInit/savedeviceid", r -> {
            String id = r.get("device_id");
            if (!devices.containsKey(id)) {
                id = "d" + ids.incrementAndGet();
                devices.put(id, new HashMap<>());
            }
            for (String k : new String[] {"imei", "mac", "channel", "ua", "oaid"}) {
                devices.get(id).put(k, r.get(k));
            }
            return map("device_id", id);
        });
        route("AppInit/getStartIcon", r -> appConfig.get("AppInit/getStartIcon"));
        route("AppInit/getStartPhoto", r -> appConfig.get("AppInit/getStartPhoto"));
        route("common_set", r -> appConfig.get("common_set"));
        route("preset_text", r -> appConfig.get("preset_text"));
        route("abtest", r -> appConfig.get("abtest"));
        route("abtest/manager", r -> appConfig.get("abtest/manager"));
        route("appinit/getconfig", r -> appConfig.get("appinit/getconfig"));
        route("Appinit/GetIndexDefaultTab", r -> appConfig.get("Appinit/GetIndexDefaultTab"));
        route("Recommend/SearchTag", r -> homeTabs());
        route("Position/Get/HomeChannelV6", r -> appConfig.get("Position/Get/HomeChannelV6"));
        route("recommend/getlist", this::recommendList);
        // WaterFallInfo of a home tag tab (Recommend/SearchTag's type 2, by its keyword): the head (banner_info,
        // carousel_banner; the store holds none) and the notes that carry the tag
        route("BigTag/GetMergeInfo", r -> map());
        route("BigTag/Getinfo", this::tagNotes);
        // SingleBannerEntity {banner_info}: the feed's designer banner; the store holds none
        route("Designer/RecommendBanner", r -> appConfig.get("Designer/RecommendBanner"));
        // ---- what the start and the home and me tabs ask besides: from the store, else the empty form their callers read ----
        route("appinit/userreddot", r -> map("newfans_counter", unreadNotices(r.uid, "new_follow")));
        route("appinit/getinstanticon", r -> map()); // BubbleInfo: no bubble stored
        route("appinit/getnewheadmodule", r -> map()); // HomeHeadEntity: no decoration or rank head stored
        route("appinit/getversioninfo", r -> map("is_sync", 0)); // AppUpdate: no newer version
        route("appinit/checkstatus", r -> map("is_subscribed", r.uid != null && !users.get(r.uid).pickedTags.isEmpty() ? 1 : 0));
        route("searchtag/gettag", r -> map("circle_interval_time", 0, "list", new ArrayList<>())); // the search box's hints: none stored
        for (String banner : new String[] {"homepreparetopbanner", "homefloat", "personalcentertoptriflebanner", "personalcentermidbanner"}) {
            route("position/get/" + banner, r -> map()); // no banner stored
        }
        // CreatorCenterBanner: no banner stored, so no data (the creator centre reads a banner from any data it gets)
        route("position/get/tab5creativebanner", r -> null);
        route("position/get/categorieslistbanner", r -> map("banner", map())); // ContentInfo of no banner: its banner's picture empty
        route("position/creativeactivity", r -> map()); // CreatorBannerEntity: no creator banner stored
        route("position/close", r -> null); // a float banner closed: none is stored
        route("designercourse/list", r -> map("courses", new ArrayList<>())); // DesignerCoursesBean: no designer course stored
        route("brand/levelrights", r -> map("count", 0, "list", new ArrayList<>())); // BrandUserInterestsEntity: no brand right stored
        route("brand/brandcollege", r -> map("view_all_link", "", "list", new ArrayList<>())); // BrandCollegeEntity: no brand course stored
        route("msg/count", r -> map("n", unreadNotices(r.uid, null), "follow_msg", 0));
        route("dynamic/count", r -> map("n", 0, "follow_msg", 0)); // the store keeps no time a user last read the follow feed
        route("dynamic/getmergedlist3_0", r -> {
            List<Note> followed = new ArrayList<>();
            for (Note n : notes.values()) {
                if (r.uid != null && isFollowing(r.uid, n.uid)) {
                    followed.add(0, n);
                }
            }
            Map<String, Object> page = feedPage(followed, r);
            return map("have_dynamic", followed.isEmpty() ? 0 : 1, "new_dynamic_count", 0, "dynamic", page,
                    "insert_list", new ArrayList<>(), "follow_list", new ArrayList<>(), "content_list", new ArrayList<>());
        });
        route("usergrowth/accesscount", r -> "");
        route("async/addappcontentsync", r -> map("is_sync", 0));
        route("Login/Identifyingcode", this::sendCode);
        route("Login/Confirmcode", r -> {
            checkCode(r.get("phone"), r.get("code"));
            return "";
        });
        route("Login/Login", this::login);
        // signing out: the token that the request carries no longer names the user (the next login gives a new one)
        route("login/logout", r -> {
            uidByToken.remove(users.get(r.requireLogin()).token);
            return "";
        });
        route("note/publish", r -> {
            Note n = intoCircle(circleFor(r), relateGoods(publish(r.requireLogin(), r.get("title"), r.get("remark"), picsOf(r.get("image_list_json")),
                    tagsOf(r.get("remark")), uploadedVideo(r.get("video_id"), r.uid)), r.get("relate_goods_list")));
            notice(n.uid, "sysmsg", "", "笔记发布成功", n.id, "你的笔记「" + (n.title.isEmpty() ? n.remark : n.title) + "」已发布");
            return map("id", n.id);
        });
        // the note publisher's check before it uploads: a note needs a picture or video, a title or a text
        route("photo/preCheckAddInfo", r -> {
            r.requireLogin();
            if ("0".equals(r.get("is_contain_media")) && r.get("title").trim().isEmpty() && r.get("remark").trim().isEmpty()) {
                throw new ApiError(0, "请添加图片或文字");
            }
            return "";
        });
        route("note/detail", r -> noteInfo(note(r.get("note_id")), r.uid));
        route("Comment/listing", this::commentList);
        route("Comment/NewListing", this::commentList);
        route("Comment/NewMasterList", this::commentList);
        route("Comment/HotNewlisting", r -> {
            Note n = content(r.get("obj_id"));
            Map<String, Object> page = commentList(new Req(Map.of("obj_id", n.id, "page", "1"), r.uid));
            return map("comments", page.get("list"), "is_over", page.get("is_over"), "total", page.get("total"),
                    "counter", counter(n), "host_user_info", userInfo(n.uid, r.uid));
        });
        route("comment/getRecommendList", this::commentList);
        route("note/getStickers", r -> map("note_id", note(r.get("note_id")).id, "pic_tag_list", new ArrayList<>()));
        // FeedRecommendList {list, insert_list, is_over}: the note page's related notes, the others that share a tag with it
        route("note/relatedRecommend", r -> {
            Map<String, Object> page = contentPage(relatedNotes(note(r.get("obj_id"))), r);
            return map("list", page.get("list"), "insert_list", new ArrayList<>(), "is_over", page.get("is_over"));
        });
        // ApiList<RecommendTag> {list of {tag, img}}: the tags that the note (obj_id) carries
        route("tag/interesttag", r -> {
            List<Object> list = new ArrayList<>();
            for (String t : note(r.get("obj_id")).tags) {
                list.add(map("tag", t, "img", ""));
            }
            return map("list", list, "is_over", 1);
        });
        // a note seen (obj_id); the store keeps no browsing record
        route("Browse/add", r -> note(r.get("obj_id")).id);
        // CommentBrandList {rela_brand_list}: the brand accounts whose name the comment being written (content) holds
        route("Comment/SearchBrand", r -> {
            List<Object> found = new ArrayList<>();
            for (Brand b : brands.values()) {
                if (!r.get("content").isEmpty() && r.get("content").contains(b.name)) {
                    found.add(map("uid", b.uid, "brand_name", b.name, "match_name", b.name));
                }
            }
            return map("rela_brand_list", found);
        });
        // ApiList of {type 1202, wiki: the goods}: the goods that the note obj_id shows (its relate_goods_list), 10 a page;
        // other objects relate none
        route("wiki/relatedList", r -> {
            List<Goods> shown = new ArrayList<>();
            for (String id : notes.containsKey(r.get("obj_id")) ? notes.get(r.get("obj_id")).goods : Set.<String>of()) {
                shown.add(goods(id));
            }
            int page = Math.max(1, r.getInt("page", 1));
            List<Object> list = new ArrayList<>();
            for (Goods g : pageOf(shown, page)) {
                list.add(map("type", 1202, "wiki", goodsInfo(g), "statSign", ""));
            }
            return map("list", list, "is_over", isOver(shown, page), "count", list.size());
        });
        // DefaultNick: whether the signed-in user still has the nick given at sign-up (用户 and the uid)
        route("Member/IsDefaultNick", r -> {
            User u = users.get(r.requireLogin());
            return map("is_default", u.nick.equals("用户" + u.uid) ? 1 : 0, "nick", u.nick);
        });
        route("Comment/addComment", this::addComment);
        route("member/getUserInfo", r -> {
            String uid = r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid");
            if (!users.containsKey(uid)) {
                throw new ApiError(0, "用户不存在");
            }
            Map<String, Object> info = userInfo(uid, r.uid);
            int photos = 0;
            for (Note n : notes.values()) {
                photos += n.uid.equals(uid) ? 1 : 0;
            }
            int articles = homePageRows(uid, "article", 1, r.uid).size();
            Map<String, Object> counter = map("follow", following.getOrDefault(uid, Set.of()).size(), "fans", info.get("fans"),
                    "photo", photos, "article", articles, "main_content", photos + articles);
            for (Brand b : brands.values()) {
                if (b.uid.equals(uid)) { // a brand page's tabs: 住友说, 品牌动态 (its own notes and articles), 商品
                    counter.putAll(map("liver_said", brandSaid(b).size(), "brand_dynamic", photos + articles,
                            "goods", brandGoods(uid).size()));
                }
            }
            info.put("counter", counter);
            putChatStats(info, uid);
            return info;
        });
        route("user/getHomePageList", r -> {
            List<Object> all = homePageRows(r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid"), r.get("type"),
                    r.getInt("sort_type", 0), r.uid);
            int page = Math.max(1, r.getInt("page", 1));
            return map("list", pageOf(all, page), "is_over", isOver(all, page), "total", all.size());
        });
        route("user/getallfavorite", r -> contentPage(favoriteNotes(r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid")), r));
        route("user/getFavoriteInfo", r -> {
            String uid = r.requireLogin();
            List<Object> rows = new ArrayList<>();
            for (Article ar : articles.values()) {
                if (r.getInt("type", 0) == 6 && ar.favorites.contains(uid)) {
                    rows.add(0, articleRow(ar, r.uid));
                }
            }
            int from = Math.max(0, Math.min(rows.size(), r.getInt("start_id", 0))), to = Math.min(rows.size(), from + PAGE_SIZE);
            return map("rows", rows.subList(from, to), "is_over", to >= rows.size() ? 1 : 0, "last_id", String.valueOf(to));
        });
        // the business me tab's rows: 图片与视频 (ApiList<PhotoListInfo>: the user's notes, newest first, 10 a page), 我的回答 (none stored)
        route("user/mynote", r -> {
            List<Object> mine = new ArrayList<>();
            for (Note n : notes.values()) {
                if (n.uid.equals(r.requireLogin())) {
                    mine.add(0, noteInfo(n, r.uid));
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            return map("list", pageOf(mine, page), "is_over", isOver(mine, page));
        });
        route("User/getUserAnswer", r -> map("rows", List.of(), "is_over", 1));
        route("member/getCurrUserInfo", r -> {
            String uid = r.requireLogin();
            int articles = 0;
            for (Article ar : this.articles.values()) {
                articles += ar.favorites.contains(uid) ? 1 : 0;
            }
            return map("user_info", ownInfo(users.get(uid)), "counter", map("favorite_photo", favoriteNotes(uid).size(),
                    "favorite_article", articles, "follow", following.getOrDefault(uid, Set.of()).size(),
                    "fans", userInfo(uid, null).get("fans"), "blank", blankRows(uid, uid).size()));
        });
        // UserManagerInfo of the me tab: the user (uid, else the signed-in one), the badges got and the counts from the store
        route("PersonalCenter/Profile", r -> {
            String uid = r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid");
            int favorited = 0;
            for (Note n : notes.values()) {
                favorited += n.uid.equals(uid) ? n.favorites.size() : 0;
            }
            return map("user_info", uid.equals(r.uid) ? ownInfo(users.get(uid)) : userInfo(uid, r.uid),
                    "obtained_totem_num", badgesOf.getOrDefault(uid, Map.of()).size(),
                    "counter", map("follow", following.getOrDefault(uid, Set.of()).size(), "fans", userInfo(uid, null).get("fans"),
                            "beliked", creatorCount(uid, "likes"), "befavorited", favorited));
        });
        // Tab5CreatorCenterTask {list}: the creator tasks (Creators/task) that the signed-in user hasn't done yet
        route("PersonalCenter/Task", r -> {
            String uid = r.requireLogin();
            List<Object> list = new ArrayList<>();
            for (String[] t : CREATOR_TASKS) {
                if (creatorCount(uid, t[5]) < Integer.parseInt(t[4])) {
                    list.add(map("cycle", "1", "group_id", t[0], "task_id", t[0], "task_title", t[2], "statSign", "task_" + t[0]));
                }
            }
            return map("list", list);
        });
        // HomeChannelList {bannerRows, type}: the me tab's tool entries, as the config holds them
        route("position/Get/PersonalCenterTools", r -> appConfig.get("position/Get/PersonalCenterTools"));
        // ArrayList<UserManagerMenuBean> {text, link}: the business me tab's menu rows, as the config holds them
        route("member/tabsettinglist", r -> appConfig.get("member/tabsettinglist"));
        route("member/setusernick", r -> {
            User u = users.get(r.requireLogin());
            if (r.get("nick").trim().isEmpty()) {
                throw new ApiError(0, "昵称不能为空");
            }
            if (!canEditNick(u)) {
                throw new ApiError(0, "你在30天内已修改过昵称 不能再次修改");
            }
            u.nick = r.get("nick").trim();
            u.nickChanged = System.currentTimeMillis();
            return "";
        });
        route("Emblem/Index", r -> {
            String uid = r.requireLogin();
            Map<String, Object> user = userInfo(uid, uid);
            user.put("received_badge", badgesOf.getOrDefault(uid, Map.of()).size());
            user.put("total_badge", badges.size());
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (BadgeDef b : badges.values()) {
                Map<String, Object> g = groups.computeIfAbsent(b.group, k -> map("group_id", String.valueOf(groups.size() + 1),
                        "group_name", k, "rows", new ArrayList<>()));
                ((List<Object>) g.get("rows")).add(badgeInfo(b, uid));
            }
            List<Object> rules = new ArrayList<>();
            for (String[] rule : badgeRules) {
                rules.add(map("title", rule[0], "content", rule[1]));
            }
            return map("user_info", user, "badge_info", map("badge_list", new ArrayList<>(groups.values()), "badge_rule", rules));
        });
        route("Emblem/Manage", r -> {
            String uid = r.requireLogin();
            List<Object> own = new ArrayList<>();
            for (String id : badgesOf.getOrDefault(uid, Map.of()).keySet()) {
                own.add(badgeInfo(badges.get(id), uid));
            }
            String worn = wornBadge.get(uid);
            return map("user_info", userInfo(uid, uid), "badge_info",
                    map("hang_badge", worn == null ? null : badgeInfo(badges.get(worn), uid), "badge_list", own));
        });
        route("Emblem/Choose", r -> {
            String uid = r.requireLogin(), id = r.get("badge_level_id");
            if (id.isEmpty()) {
                wornBadge.remove(uid);
            } else if (badgesOf.getOrDefault(uid, Map.of()).containsKey(id)) {
                wornBadge.put(uid, id);
            } else {
                throw new ApiError(0, "还没有获得这枚徽章");
            }
            return "";
        });
        route("Emblem/Detail", r -> {
            BadgeDef b = badges.get(r.get("badge_level_id"));
            if (b == null) {
                throw new ApiError(0, "徽章不存在");
            }
            return badgeInfo(b, r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid"));
        });
        route("Member/EmblemList", r -> emblemList(r.requireLogin(), r.get("status")));
        route("Member/DesignerEmblemList", r -> emblemList(r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid"), ""));
        route("Member/GetEmblem", r -> {
            String uid = r.requireLogin(), id = r.get("emblem_type");
            if (!badgesOf.getOrDefault(uid, Map.of()).containsKey(id)) {
                throw new ApiError(0, "还没有获得这枚徽章");
            }
            claimedBadges.add(uid + ":" + id);
            return "";
        });
        route("Member/ManageEmblem", r -> {
            String uid = r.requireLogin(), id = r.get("emblem_type");
            if (!badgesOf.getOrDefault(uid, Map.of()).containsKey(id)) {
                throw new ApiError(0, "还没有获得这枚徽章");
            }
            wornBadge.put(uid, id);
            return "";
        });
        route("Member/SetPicTag", r -> {
            users.get(r.requireLogin()).picTag = r.getInt("is_open", 1);
            return "";
        });
        route("Member/SaveLocation", r -> {
            users.get(r.requireLogin()).location = new HashMap<>(r.params);
            return "";
        });
        route("Interaction/Follow", r -> follow(r, true));
        route("Interaction/Unfollow", r -> follow(r, false));
        route("interaction/Ban", r -> {
            String uid = r.requireLogin(), other = r.get("beblacked_uid");
            if (!users.containsKey(other) || other.equals(uid)) {
                throw new ApiError(0, "用户不存在");
            }
            bans.computeIfAbsent(uid, k -> new LinkedHashSet<>()).add(other);
            following.getOrDefault(uid, new HashSet<>()).remove(other);
            return "已加入黑名单";
        });
        route("interaction/cancelBan", r -> bans.getOrDefault(r.requireLogin(), new HashSet<>()).remove(r.get("beblacked_uid"))
                ? "已移出黑名单" : "不在黑名单中");
        route("interaction/banList", r -> {
            List<Object> rows = new ArrayList<>();
            for (String banned : bans.getOrDefault(r.requireLogin(), Set.of())) {
                Map<String, Object> row = userInfo(banned, r.uid);
                row.put("id", banned);
                rows.add(row);
            }
            return map("is_over", 1, "rows", rows);
        });
        route("Interaction/FollowList", r -> {
            String uid = r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid");
            List<String> all = new ArrayList<>(following.getOrDefault(uid, Set.of()));
            List<String> rest = after(all, all, r.get("start_id"));
            List<Object> rows = new ArrayList<>();
            for (String followed : pageOf(rest, 1)) {
                Map<String, Object> row = userInfo(followed, r.uid);
                row.put("id", followed);
                rows.add(row);
            }
            return map("is_over", isOver(rest, 1), "rows", rows);
        });
        route("Stat/GetComplainInfo", r -> {
            List<Object> list = new ArrayList<>();
            for (String[] t : complainTypes.getOrDefault(r.getInt("type", 0), List.of())) {
                list.add(map("type", t[0], "value", t[1]));
            }
            return map("list", list);
        });
        route("Stat/addComplain", r -> {
            Map<String, String> c = new LinkedHashMap<>();
            for (String k : new String[] {"msg", "from", "type", "dest", "c_type"}) {
                c.put(k, r.get(k));
            }
            complaints.add(c);
            return String.valueOf(complaints.size());
        });
        route("Member/FansList", r -> {
            String uid = r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid");
            List<String> all = new ArrayList<>();
            for (Map.Entry<String, Set<String>> e : following.entrySet()) {
                if (e.getValue().contains(uid)) {
                    all.add(e.getKey());
                }
            }
            all.sort(null);
            List<String> rest = after(all, all, r.get("next_id")), shown = pageOf(rest, 1);
            List<Object> fans = new ArrayList<>();
            for (String fan : shown) {
                fans.add(userInfo(fan, r.uid));
            }
            return map("fans_list", fans, "is_over", isOver(rest, 1), "new_fans", 0,
                    "next_id", shown.isEmpty() ? r.get("next_id") : shown.get(shown.size() - 1));
        });
        route("Recommend/getrecommendfollow", r -> {
            List<Object> list = recommendFollow(r.requireLogin());
            int page = Math.max(1, r.getInt("page", 1));
            return map("list", pageOf(list, page), "is_over", isOver(list, page), "statSign", "");
        });
        route("Member/RecommendFollowV2", r -> { // the follow feed's row of users: the first page
            List<Object> list = recommendFollow(r.requireLogin());
            return map("list", pageOf(list, 1), "is_over", isOver(list, 1));
        });
        route("Member/getFollowAndFans", r -> {
            String uid = r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid");
            return map("follow", following.getOrDefault(uid, Set.of()).size(), "fans", userInfo(uid, r.uid).get("fans"));
        });
        route("photo/favorite", r -> favorite(r, true));
        route("photo/unfavorite", r -> favorite(r, false));
        route("DecorationNode/Photo", this::nodePhotos);
        route("DecorationNode/Search", this::decorationNode);
        route("DiaryBook/MainBookInfo", this::diaryBookInfo);
        route("DiaryBook/StageDiaryList", this::diaryStages);
        route("DiaryBook/Watch", r -> {
            DiaryBook b = diaryBook(r.get("diary_book_id"));
            String uid = r.requireLogin();
            if ("1".equals(r.get("type"))) {
                b.watchers.add(uid);
            } else {
                b.watchers.remove(uid);
            }
            return map("is_watched", b.watchers.contains(uid) ? 1 : 0);
        });
        route("Diary/getstagelist", r -> {
            List<String> names = new ArrayList<>();
            for (String[] stage : DECORATION_STAGES) {
                names.add(stage[0]);
            }
            return map("stage_list", names);
        });
        route("Diary/addDiary", r -> {
            DiaryBook b = diaryBook(r.get("diary_book_id"));
            if (!b.uid.equals(r.requireLogin())) {
                throw new ApiError(0, "只能给自己的日记添加记录");
            }
            Note n = publish(b.uid, "", r.get("remark"), picsOf(r.get("image_list_json")), tagsOf(r.get("remark")), null);
            n.bookId = b.id;
            n.stage = r.get("stage_name");
            if (!r.get("diary_time").isEmpty()) {
                n.addtime = r.get("diary_time");
            }
            return map("diary_id", n.id);
        });
        route("photo/like", r -> {
            Note n = note(r.get("obj_id"));
            String uid = r.requireLogin();
            if (n.likes.add(uid)) {
                notice(n.uid, "like_fav", uid, "赞了你的笔记", n.id, "");
            }
            return String.valueOf(n.likes.size());
        });
        route("Interaction/like", r -> likeNote(r.requireLogin(), content(r.get("obj_id")), true));
        route("Interaction/cancellike", r -> likeNote(r.requireLogin(), content(r.get("obj_id")), false));
        route("Album/SquareHead", this::albumSquareHead);
        route("Album/DaRenAlbum", this::albumMakers);
        route("Album/FindMore", this::albumsOfCategory);
        route("goods/info", r -> { // is_fav: 1 while the signed-in user wants it (goods/fav)
            Map<String, Object> info = goodsInfo(goods(r.get("goods_id")));
            info.put("is_fav", r.uid != null && wantedGoods.getOrDefault(r.uid, Set.of()).contains(info.get("id")) ? 1 : 0);
            return info;
        });
        route("sku/list", r -> skuList(goods(r.get("goods_id"))));
        route("cart/addToCart", this::addToCart);
        route("cart/cartList", this::cartList);
        route("cart/updateBuyNum", this::updateBuyNum);
        route("Shop/AllCategory", r -> allCategories());
        route("Shop/CategoryList", r -> { // the category's leaves as its tabs, after an 全部 tab of its own when is_has_all is 1
            Category c = categories.get(r.getInt("category_id", 0));
            if (c == null) {
                throw new ApiError(0, "分类不存在");
            }
            List<Object> tabs = new ArrayList<>();
            if (r.getInt("is_has_all", 0) == 1) {
                tabs.add(map("id", c.id, "title", "全部", "sub_cate", new ArrayList<>()));
            }
            for (Category leaf : categoriesOf(c.id)) {
                tabs.add(map("id", leaf.id, "title", leaf.title, "sub_cate", new ArrayList<>()));
            }
            return map("id", c.id, "title", c.title, "sub_cate", tabs);
        });
        route("wiki/classifylist", r -> { // the goods filed under category_id, as stored, 10 a page
            List<Goods> list = new ArrayList<>();
            for (Goods g : goods.values()) {
                if (inCategory(g, r.getInt("category_id", 0))) {
                    list.add(g);
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            List<Object> rows = new ArrayList<>();
            for (Goods g : pageOf(list, page)) {
                rows.add(map("type", 1202, "wiki", goodsInfo(g), "statSign", ""));
            }
            return map("list", rows, "is_over", isOver(list, page));
        });
        route("wiki/wikiRecommend", r -> {
            Goods g = goods(r.get("goods_id"));
            List<Object> list = new ArrayList<>();
            for (Goods other : goods.values()) {
                if (other != g && other.shopId.equals(g.shopId)) {
                    list.add(goodsInfo(other));
                }
            }
            return list;
        });
        route("meal/mealinfo", r -> mealInfo(meal(r.get("meal_id")), null));
        route("meal/computemealtotal", r -> mealInfo(meal(r.get("meal_id")), Arrays.asList(r.get("sku_ids").split(","))));
        route("meal/replacemeallist", r -> {
            List<Object> list = new ArrayList<>();
            for (Goods g : meal(r.get("meal_id")).groups.getOrDefault(r.get("group"), new ArrayList<>())) {
                for (Sku k : g.skus) {
                    list.add(mealSku(r.get("group"), g, k, 1));
                }
            }
            return map("list", list);
        });
        route("Course/List", r -> coursePage(new ArrayList<>(courses.values()), r));
        route("Course/MyList", r -> {
            List<Course> mine = new ArrayList<>();
            for (Course c : courses.values()) {
                if (c.owners.contains(r.requireLogin())) {
                    mine.add(c);
                }
            }
            return coursePage(mine, r);
        });
        route("Course/Detail", r -> courseInfo(course(r.get("course_id")), r.uid));
        route("Course/receiveFreeCourse", this::receiveCourse);
        route("Course/ReceiveCourse", this::receiveCourse);
        route("Course/Evaluate", r -> {
            Course c = course(r.get("course_id"));
            if (!c.owners.contains(r.requireLogin())) {
                throw new ApiError(0, "购买课程后才能评价");
            }
            if (c.evaluations.containsKey(r.uid)) {
                throw new ApiError(0, "已经评价过了");
            }
            Map<String, String> e = new LinkedHashMap<>();
            for (String k : new String[] {"course_start", "teacher_start", "ue_start", "content"}) {
                e.put(k, r.get(k));
            }
            c.evaluations.put(r.uid, e);
            return map();
        });
        route("Course/confirm", r -> {
            Course c = course(r.get("course_id"));
            r.requireLogin();
            return map("list", new ArrayList<>(), "summary", map("goods_amount", c.price, "total_amount", c.price, "pay_amount", c.price, "total_buynum", 1),
                    "course_list", List.of(courseInfo(c, r.uid)));
        });
        route("Course/confirmOrder", r -> {
            Course c = course(r.get("course_id"));
            String uid = r.requireLogin();
            if (c.owners.contains(uid)) {
                throw new ApiError(0, "已经购买过这门课程");
            }
            String no = String.valueOf(ids.incrementAndGet());
            courseOrders.put(no, new String[] {uid, c.id});
            long now = System.currentTimeMillis() / 1000;
            return map("order_no", no, "summary", map("goods_amount", c.price, "total_amount", c.price, "pay_amount", c.price, "total_buynum", 1),
                    "time_info", map("add_time", now, "now_time", now, "paystop_time", now + PAY_SECONDS), "course_list", List.of(courseInfo(c, uid)));
        });
        route("wiki/shopGoodsList", this::shopGoodsList);
        route("coupon/mineList", r -> {
            String uid = r.requireLogin();
            int cate = r.getInt("cate_id", 1);
            List<Object> list = new ArrayList<>();
            for (HeldCoupon h : heldCoupons.values()) {
                int state = h.usedBy != null ? 2 : expired(h.coupon) ? 3 : 1;
                if (h.uid.equals(uid) && state == cate) {
                    list.add(couponInfo(h, null));
                }
            }
            return map("list", list, "is_over", 1);
        });
        route("coupon/pullCoupon", this::pullCoupon);
        route("coupon/tips", r -> { // the goods page's coupons: the codes' coupons of its shop and the platform's, not expired
            String shopId = r.get("shop_id").isEmpty() ? goods(r.get("goods_id")).shopId : r.get("shop_id");
            List<Object> list = new ArrayList<>();
            for (Coupon c : coupons.values()) {
                if ((c.shopId == null || c.shopId.equals(shopId)) && !expired(c)) {
                    list.add(c.title);
                }
            }
            return map("list", list, "is_over", 1);
        });
        route("coupon/selectList", r -> {
            List<Object> list = new ArrayList<>();
            for (HeldCoupon h : heldCoupons.values()) {
                if (h.uid.equals(r.requireLogin()) && h.usedBy == null && !expired(h.coupon)
                        && usable(h.coupon, confirmedLines(r)) == (r.getInt("tab_id", 1) == 1)) {
                    list.add(couponInfo(h, confirmedLines(r)));
                }
            }
            return map("list", list, "is_over", 1);
        });
        route("address/allList", r -> {
            List<Object> list = new ArrayList<>();
            for (Address a : addresses.values()) {
                if (a.uid.equals(r.requireLogin())) {
                    list.add(addressInfo(a));
                }
            }
            return list;
        });
        route("address/save", r -> {
            String uid = r.requireLogin();
            Address a = r.get("id").isEmpty() ? new Address() : ownAddress(r);
            if (a.id == null) {
                a.id = "a" + ids.incrementAndGet();
                a.uid = uid;
                a.isDefault = userAddress(uid, null) == null ? 1 : 0;
                addresses.put(a.id, a);
            }
            a.name = r.get("accept_name");
            a.areaCode = r.get("area_code");
            a.infoAddress = r.get("info_address");
            a.mobile = r.get("mobile");
            a.canEnterCommunity = r.getInt("can_enter_community", 0);
            a.haveElevator = r.getInt("have_elevator", 0);
            a.whichFloor = r.getInt("which_floor", 0);
            return addressInfo(a);
        });
        route("address/del", r -> {
            Address a = ownAddress(r);
            addresses.remove(a.id);
            Address next = userAddress(a.uid, null);
            if (a.isDefault == 1 && next != null) {
                next.isDefault = 1;
            }
            return true;
        });
        route("address/setDefault", r -> {
            Address a = ownAddress(r);
            for (Address other : addresses.values()) {
                if (other.uid.equals(a.uid) && r.getInt("is_default", 1) == 1) {
                    other.isDefault = 0;
                }
            }
            a.isDefault = r.getInt("is_default", 1) == 1 ? 1 : 0;
            return true;
        });
        route("order/confirm", this::confirmOrder);
        route("order/create", this::createOrder);
        route("order/list", this::orderList);
        route("order/detail", r -> orderInfo(ownOrder(r)));
        route("pay/info", r -> { // the cashier: the sum of the orders (order_no, comma-joined) waiting for payment, the ways to pay
            Map<String, Object> sums = map("goods_amount", 0.0, "shipping_amount", 0.0, "total_amount", 0.0, "pay_amount", 0.0, "total_buynum", 0);
            long stop = Long.MAX_VALUE, added = 0;
            for (Order o : ordersToPay(r)) {
                Map<String, Object> summary = orderSummary(o);
                for (String k : new String[] {"goods_amount", "total_amount", "pay_amount"}) {
                    sums.put(k, (Double) sums.get(k) + ((Number) summary.get(k)).doubleValue());
                }
                sums.put("total_buynum", (Integer) sums.get("total_buynum") + ((Number) summary.get("total_buynum")).intValue());
                stop = Math.min(stop, o.addTime + PAY_SECONDS);
                added = Math.max(added, o.addTime);
            }
            sums.put("total_amount", sums.get("pay_amount"));
            return map("summary", sums, "reception_group_ids", new ArrayList<>(),
                    "pay_ways", List.of(map("name", "支付宝", "desc", "推荐支付宝用户使用", "pay_way", "alipay", "icon", ""),
                            map("name", "微信支付", "desc", "推荐微信用户使用", "pay_way", "wechat", "icon", "")),
                    "time_info", map("add_time", added, "now_time", System.currentTimeMillis() / 1000, "paystop_time", stop));
        });
        route("pay/createOrder", r -> { // the pay platform's order string for the way chosen; the platform's notice (paid()) pays the order
            List<Order> list = ordersToPay(r);
            double amount = 0;
            for (Order o : list) {
                amount += ((Number) orderSummary(o).get("pay_amount")).doubleValue();
            }
            String payNo = "pay" + ids.incrementAndGet();
            if ("wechat".equals(r.get("pay_way"))) {
                return map("pay_way", "wechat", "wechat_order_info", map("appid", "", "partnerid", "", "prepayid", payNo, "package", "Sign=WXPay",
                        "noncestr", payNo, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
            }
            if (!"alipay".equals(r.get("pay_way"))) {
                throw new ApiError(0, "请选择支付方式");
            }
            return map("pay_way", "alipay", "alipay_order_info", "out_trade_no=" + payNo + "&order_no=" + r.get("order_no")
                    + "&total_amount=" + String.format("%.2f", amount));
        });
        route("order/cancelReasonList", r -> {
            List<Object> reasons = new ArrayList<>();
            for (String[] c : cancelReasons) {
                reasons.add(map("reason_id", Integer.parseInt(c[0]), "reason", c[1]));
            }
            return map("list", reasons);
        });
        route("order/cancelOrder", r -> {
            Order o = ownOrder(r);
            if (o.status != 10) {
                throw new ApiError(0, "订单已付款，不能取消");
            }
            close(o);
            return map();
        });
        route("order/confirmReceipt", r -> {
            Order o = ownOrder(r);
            if (o.status != 21) {
                throw new ApiError(0, "订单还未发货");
            }
            o.status = 31;
            o.confirmTime = System.currentTimeMillis() / 1000;
            return map();
        });
        route("order/delete", r -> {
            Order o = ownOrder(r);
            if (o.status != 60 && o.status != 31 && o.status != 32) {
                throw new ApiError(0, "进行中的订单不能删除");
            }
            o.status = 90;
            return map();
        });
        route("order/statusCount", r -> {
            Map<String, Object> counter = map("wait_pay", 0, "wait_send", 0, "wait_receive", 0, "wait_appraise", 0);
            String[] keys = {"wait_pay", "wait_send", "wait_receive", "wait_appraise"};
            int[] statuses = {10, 20, 21, 31};
            for (Order o : orders.values()) {
                for (int i = 0; i < statuses.length; i++) {
                    if (o.uid.equals(r.requireLogin()) && o.status == statuses[i]) {
                        counter.put(keys[i], (Integer) counter.get(keys[i]) + 1);
                    }
                }
            }
            return map("orderCounter", counter);
        });
        route("order/packageList", r -> {
            List<Object> packages = new ArrayList<>();
            Order o = ownOrder(r);
            for (int i = 0; i < o.shipments.size(); i++) {
                packages.add(map("package_id", o.shipments.get(i).id, "package_title", "包裹" + (i + 1), "sku_list", packageSkus(o)));
            }
            return map("package_list", packages);
        });
        route("order/logistics", r -> {
            Order o = ownOrder(r);
            for (Shipment p : o.shipments) {
                if (p.id.equals(r.get("package_id"))) {
                    List<Object> content = new ArrayList<>();
                    for (String[] t : p.tracking) {
                        content.add(map("accept_time", t[0], "accept_station", t[1], "package_id", p.id));
                    }
                    return map("courier_name", p.courier, "express_no", p.expressNo, "courier_telephone", p.telephone,
                            "order_no", o.no, "package_id", p.id, "shop_id", o.shopId, "sku_list", packageSkus(o), "content", content);
                }
            }
            throw new ApiError(0, "包裹不存在");
        });
        route("todo/create", r -> map("task_list_id", taskListOf(r.requireLogin()).id));
        route("Todo/TaskHeadList", this::taskHeads);
        route("todo/taskList", r -> taskListInfo(taskList(r.get("task_list_id"))));
        route("todo/taskGroup", r -> {
            List<Object> names = new ArrayList<>();
            for (TaskGroup g : taskList(r.get("task_list_id")).groups) {
                names.add(map("id", g.id, "name", g.name));
            }
            return names;
        });
        route("todo/taskDetail", r -> {
            for (TaskGroup g : taskList(r.get("task_list_id")).groups) {
                for (Task t : g.tasks) {
                    if (t.id.equals(r.get("task_id"))) {
                        Map<String, Object> book = billBook(r);
                        return map("task_id", t.id, "task_title", t.title, "group_info", map("id", g.id, "name", g.name),
                                "task_pre_desc", "还没有花费，点记一笔记下", "bill_total_amount", book.get("bill_total_amount"), "bill_list", book.get("bill_list"),
                                "is_over", book.get("is_over"));
                    }
                }
            }
            throw new ApiError(0, "待办不存在");
        });
        route("todo/taskSave", r -> taskInfo(saveTask(ownList(r), r.get("task_id"), r.get("task_title"), r.getInt("group_id", -1))));
        route("todo/taskListSave", this::saveTaskList);
        route("todo/billType", r -> {
            List<Object> types = new ArrayList<>();
            for (String[] t : BILL_TYPES) {
                types.add(billType(t[0]));
            }
            return types;
        });
        route("todo/billpublish", this::publishBill);
        route("todo/billlist", this::billBook);
        route("todo/delbill", r -> {
            Bill b = bills.get(r.get("id"));
            if (b == null || !b.uid.equals(r.requireLogin())) {
                throw new ApiError(0, "账单不存在");
            }
            bills.remove(b.id);
            return "";
        });
        route("Designer/GetRecommendForm", r -> map("decoration_info",
                demandFormInfo(demandForms.getOrDefault(r.requireLogin(), new DemandForm()))));
        route("Designer/SubmitRecommendForm", this::submitDemandForm);
        route("Designer/EditEvaluation", r -> {
            Evaluation e = editEvaluation(r.requireLogin(), r.get("evaluation_id"), r.get("to_uid"), r.get("content"),
                    r.get("house_type"), r.get("design_score"), r.get("service_score"), r.get("communication_score"), r.get("price_score"));
            e.overallType = r.params.getOrDefault("overall_type", e.overallType);
            return e.id;
        });
        route("Designer/AllNewEvaluation", this::evaluationList);
        route("DecoCompanyEvaluation/AllNewEvaluation", this::evaluationList);
        route("Designer/EvaluationDetail", this::evaluationDetail);
        route("DecoCompanyEvaluation/Detail", this::evaluationDetail);
        route("Article/EditHouseInfo", r -> houseInfo(editHouseInfo(r)));
        route("Article/HouseDetail", r -> {
            HouseArticle a = ownHouseArticle(r);
            return map("article_info", map("house_info", houseInfo(a), "head_info",
                    map("title", a.title, "description", a.description, "cover_pic_id", a.coverPicId,
                            "cover_pic_url", pictureUrl(a.coverPicId), "status", a.status)));
        });
        route("Live/LiveInfo", this::liveInfo);
        route("Live/getNextLive", this::nextLive);
        route("Recommend/getUserV2", r -> {
            List<Object> all = new ArrayList<>();
            for (String uid : users.keySet()) {
                if (!uid.equals(r.uid) && !isFollowing(r.uid, uid)) {
                    all.add(userInfo(uid, r.uid));
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            List<Object> shown = pageOf(all, page);
            return map("list", shown, "is_over", isOver(all, page), "count", shown.size());
        });
        route("user/draftarticle", r -> {
            List<Object> rows = new ArrayList<>();
            for (HouseArticle a : houseArticles.values()) {
                if (a.uid.equals(r.requireLogin()) && a.status == 3) {
                    rows.add(0, map("type", 1, "article", map("article_info", map("article_id", a.aid, "aid", a.aid, "title", a.title,
                            "cover_pic_url", pictureUrl(a.coverPicId), "status", a.status, "addtime", a.addtime, "edittime", a.addtime),
                            "user_info", userInfo(a.uid, a.uid))));
                }
            }
            return map("total", String.valueOf(rows.size()), "is_over", 1, "rows", rows);
        });
        route("Article/getUserArticle", r -> {
            List<Object> rows = new ArrayList<>();
            for (Article ar : articles.values()) {
                if (ar.uid.equals(r.requireLogin())) {
                    rows.add(0, articleRow(ar, ar.uid));
                }
            }
            return map("total", rows.size(), "is_over", 1, "rows", rows);
        });
        route("Blank/getUserBlank", r -> {
            List<Object> rows = blankRows(r.requireLogin(), r.uid);
            int page = Math.max(1, r.getInt("page", 1));
            return map("total", rows.size(), "is_over", isOver(rows, page), "rows", pageOf(rows, page));
        });
        route("user/getUserBlank", r -> {
            String uid = r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid");
            List<Object> rows = blankRows(uid, r.uid);
            int page = Math.max(1, r.getInt("page", 1));
            return map("total", String.valueOf(rows.size()), "is_over", isOver(rows, page), "user_info", userInfo(uid, r.uid),
                    "rows", pageOf(rows, page));
        });
        route("Creators/task", r -> creatorTasks(r.requireLogin()));
        route("Creators/levelright", r -> {
            User u = users.get(r.requireLogin());
            List<Object> list = new ArrayList<>();
            list.add(map("name", "笔记", "num", creatorCount(u.uid, "notes"), "up_down", 1));
            list.add(map("name", "获赞", "num", creatorCount(u.uid, "likes"), "up_down", 1));
            list.add(map("name", "粉丝", "num", userInfo(u.uid, u.uid).get("fans"), "up_down", 1));
            return map("level", map("title", u.nick, "description", "", "image", u.avatar, "user_creator_level_icon", ""),
                    "interaction", map("list", list, "lock", 0, "lock_text", "", "link", ""), "my_right", new ArrayList<>());
        });
        route("Articleselect/GetAllSelect", r -> articleFilters());
        route("Articleselect/GetArticleList", this::articleList);
        route("Search/article_associate2_3", this::articleAssociate);
        // ArticleDetailsRelaRecommendList {recommend_block_list {content}}: the article page's recommendations, the other whole-house
        // articles, those with as many rooms or of the same style first, then the newest, PAGE_SIZE a page from page 1
        route("Article/RelatedRecommend", r -> {
            Article ar = article(r.get("aid"));
            List<Article> others = new ArrayList<>(articles.values());
            others.remove(ar);
            others.sort(Comparator.comparing((Article o) -> articleValue(o, "house_construction").equals(articleValue(ar, "house_construction"))
                    || !ar.style.isEmpty() && o.style.equals(ar.style) ? 0 : 1).thenComparing(o -> -o.addtime));
            List<Object> content = new ArrayList<>();
            for (Article o : pageOf(others, Math.max(1, r.getInt("page", 1)))) {
                content.add(articleRow(o, r.uid));
            }
            return map("recommend_block_list", map("content", content));
        });
        // ---- IM: private letters between two users ----
        route("imhx/checkImUser", r -> userInfo(r.requireLogin(), r.uid));
        route("imhx/checkTalk", this::checkTalk);
        route("userRelate/list", this::relateList);
        route("msg/pullList", this::pullList);
        // ---- binding a phone ----
        route("login/bindPhone", this::bindPhone);
        route("member/changePassword", r -> {
            User u = users.get(r.requireLogin());
            if (u.password != null && !u.password.equals(r.get("password"))) {
                throw new ApiError(0, "原密码错误");
            }
            if (r.get("new_password").isEmpty()) {
                throw new ApiError(0, "新密码不能为空");
            }
            u.password = r.get("new_password");
            return ownInfo(u);
        });
        route("member/getPhone", r -> {
            User u = users.get(r.requireLogin());
            String phone = "";
            if (u.phone != null) {
                String encoded = Base64.getEncoder().encodeToString(u.phone.getBytes(StandardCharsets.UTF_8));
                StringBuilder filler = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    filler.append((char) ('a' + random.nextInt(26)));
                }
                phone = encoded.substring(0, 3) + filler + encoded.substring(3);
            }
            return map("phone", phone, "has_set_password", u.password == null ? 0 : 1);
        });
        // ---- a user's labelled notes ----
        route("Creators/LabelNote", this::labelNotes);
        // ---- idea books (收藏夹) ----
        route("Interaction/favorite", r -> favoriteNote(r.requireLogin(), content(r.get("obj_id")), true));
        route("Interaction/cancel_favorite", r -> favoriteNote(r.requireLogin(), content(r.get("obj_id")), false));
        route("IdeaBook/list4Favorite", this::ideaBookChoices);
        route("IdeaBook/create", r -> newIdeaBook(r.requireLogin(), r.get("name").trim(), r.get("description"),
                r.getInt("is_private", 0), r.getInt("book_type", 0), r.get("photo_id")).id);
        route("IdeaBook/collect", r -> {
            collectInto(ownIdeaBook(r), r.get("photo_id"));
            return "";
        });
        route("IdeaBook/edit", r -> {
            IdeaBook b = ownIdeaBook(r);
            b.name = r.get("name").trim();
            b.description = r.get("description");
            b.isPrivate = r.getInt("is_private", 0);
            return "";
        });
        route("Ideabook/Ideabookinfo", r -> {
            IdeaBook b = ideaBook(r.get("ideabook_id"));
            Map<String, Object> info = ideaBookInfo(b, null);
            info.put("is_follow", b.followers.contains(r.uid) ? 1 : 0);
            info.put("follow_count", b.followers.size());
            return map("ideaBookInfo", info, "userInfo", userInfo(b.uid, r.uid));
        });
        route("IdeaBook/follow", r -> {
            ideaBook(r.get("ideabook_id")).followers.add(r.requireLogin());
            return "";
        });
        route("IdeaBook/unfollow", r -> {
            ideaBook(r.get("ideabook_id")).followers.remove(r.requireLogin());
            return "";
        });
        route("IdeaBook/List", r -> notePage(ideaBookNotes(ideaBook(r.get("ideabook_id"))), r));
        // IdeaBookList {idea_book, all_photo, is_over}: the idea books uid made of the kind asked (book_type: 0 收藏夹, 1 内容合集;
        // the private ones to their owner only), the last made first, PAGE_SIZE a page, and all the notes uid favourites as all_photo
        route("IdeaBook/myFavoriteList", r -> {
            String uid = r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid");
            List<IdeaBook> made = new ArrayList<>();
            for (IdeaBook b : ideaBooks.values()) {
                if (b.uid.equals(uid) && b.bookType == r.getInt("book_type", 0) && (b.isPrivate == 0 || uid.equals(r.uid))) {
                    made.add(0, b);
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            List<Object> shown = new ArrayList<>();
            for (IdeaBook b : pageOf(made, page)) {
                shown.add(ideaBookInfo(b, null));
            }
            List<String> covers = new ArrayList<>();
            List<Note> favorites = favoriteNotes(uid);
            for (Note n : favorites) {
                if (covers.size() < 4 && !n.pics.isEmpty()) {
                    covers.add(n.pics.get(0));
                }
            }
            return map("idea_book", shown, "list", shown, "is_over", isOver(made, page),
                    "all_photo", map("uid", uid, "count", favorites.size(), "cover_img", covers, "statSign", "all_photo_" + uid));
        });
        // IdeaBookEntityList {public, private, is_over, last_id}: the idea books uid follows, PAGE_SIZE after start_id (an offset)
        route("IdeaBook/getFollowList2", r -> {
            String uid = r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid");
            List<IdeaBook> followed = new ArrayList<>();
            for (IdeaBook b : ideaBooks.values()) {
                if (b.followers.contains(uid) && b.isPrivate == 0) {
                    followed.add(0, b);
                }
            }
            int from = Math.max(0, Math.min(followed.size(), r.getInt("start_id", 0))), to = Math.min(followed.size(), from + PAGE_SIZE);
            List<Object> rows = new ArrayList<>();
            for (IdeaBook b : followed.subList(from, to)) {
                rows.add(ideaBookEntity(b, r.uid));
            }
            return map("public", rows, "private", new ArrayList<>(), "is_over", to >= followed.size() ? 1 : 0, "last_id", String.valueOf(to));
        });
        // ApiList<IdeabookEntity>: the public idea books of others that the signed-in user doesn't follow, the most followed
        // first, ten at most
        route("IdeaBook/Recommend", r -> {
            String uid = r.requireLogin();
            List<IdeaBook> others = new ArrayList<>();
            for (IdeaBook b : ideaBooks.values()) {
                if (!b.uid.equals(uid) && b.isPrivate == 0 && !b.followers.contains(uid)) {
                    others.add(b);
                }
            }
            others.sort(Comparator.comparing(b -> -b.followers.size()));
            List<Object> list = new ArrayList<>();
            others.stream().limit(10).forEach(b -> list.add(ideaBookEntity(b, uid)));
            return map("list", list, "is_over", 1);
        });
        route("photo/favoritetag", r -> {
            Set<String> tags = new LinkedHashSet<>();
            tags.add("全部");
            for (Note n : favoriteNotes(r.requireLogin())) {
                tags.addAll(n.tags);
            }
            return map("rows", new ArrayList<>(tags));
        });
        // the tag picker's hot tags: the tags that the notes carry, the most used first
        route("recommend/tagsForElsePhoto", r -> {
            Map<String, Integer> uses = new LinkedHashMap<>();
            for (Note n : notes.values()) {
                for (String t : n.tags) {
                    uses.merge(t, 1, Integer::sum);
                }
            }
            List<Object> tags = new ArrayList<>();
            uses.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).forEach(e -> tags.add(map("tag", e.getKey())));
            return map("tags", tags);
        });
        // AllTagInfo {activitys}: the photo campaigns that are running (status 1)
        route("Recommend/recommendActivity", r -> {
            List<Object> running = new ArrayList<>();
            for (Map<String, Object> c : campaigns) {
                if (Integer.valueOf(1).equals(c.get("status"))) {
                    running.add(c);
                }
            }
            return map("activitys", running);
        });
        Handler favoriteList = r -> {
            List<Note> all = favoriteNotes(r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid"));
            String tag = r.get("tag_name");
            if (!tag.isEmpty() && !"全部".equals(tag)) {
                all.removeIf(n -> !n.tags.contains(tag));
            }
            return notePage(all, r);
        };
        route("favorite/notelist", favoriteList);
        route("Favorite/List", favoriteList);
        // ---- the brand zone (品牌专区) ----
        route("brandprefecture/topcategorylist", r -> {
            Set<String> categories = new LinkedHashSet<>();
            for (Brand b : brands.values()) {
                categories.add(b.category);
            }
            return map("list", new ArrayList<>(categories), "is_over", 1);
        });
        route("brandprefecture/BrandList", r -> {
            List<Brand> all = new ArrayList<>();
            for (Brand b : brands.values()) {
                if (r.get("keyword").isEmpty() || b.category.equals(r.get("keyword"))) {
                    all.add(b);
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            List<Object> list = new ArrayList<>();
            for (Brand b : pageOf(all, page)) {
                list.add(map("brand", brandCard(b, r.uid), "statSign", "brand_" + b.id));
            }
            return map("list", list, "hot_brands", new ArrayList<>(), "is_over", isOver(all, page), "count", list.size());
        });
        route("Brand/DecorationInfo", r -> {
            for (Brand b : brands.values()) {
                if (b.uid.equals(r.get("uid"))) {
                    return map("rows", new ArrayList<>());
                }
            }
            throw new ApiError(0, "品牌不存在");
        });
        // ApiList<ContentInfo> of a brand account's 住友说 (uid): the other users' notes that show the brand's goods or name it,
        // sort 1 newest first, else the most liked and favourited first, PAGE_SIZE a page
        route("Brand/CardList", r -> {
            Brand brand = null;
            for (Brand b : brands.values()) {
                brand = b.uid.equals(r.get("uid")) ? b : brand;
            }
            if (brand == null) {
                throw new ApiError(0, "品牌不存在");
            }
            List<Note> said = brandSaid(brand);
            if (!"1".equals(r.get("sort"))) {
                said.sort((x, y) -> (y.likes.size() + y.favorites.size()) - (x.likes.size() + x.favorites.size()));
            }
            return contentPage(said, r);
        });
        // a brand page's 商品 (uid: the brand account): ApiList<BrandShopTag> of 全部 and the leaf categories of the goods of the
        // shop of the brand's name; ApiList<HhzContentExtend<MallGoodsInfo>> of those goods (in category_id, 0 all), PAGE_SIZE a page
        route("Brand/GetCustomCategory", r -> {
            Map<Integer, Object> tags = new LinkedHashMap<>(Map.of(0, map("category_id", "0", "title", "全部")));
            for (Goods g : brandGoods(r.get("uid"))) {
                tags.putIfAbsent(g.category, map("category_id", String.valueOf(g.category), "title", categories.get(g.category).title));
            }
            return map("list", new ArrayList<>(tags.values()), "is_over", 1);
        });
        route("Brand/SpuList", r -> {
            List<Goods> all = brandGoods(r.get("uid"));
            all.removeIf(g -> r.getInt("category_id", 0) != 0 && !inCategory(g, r.getInt("category_id", 0)));
            int page = Math.max(1, r.getInt("page", 1));
            List<Object> list = new ArrayList<>();
            for (Goods g : pageOf(all, page)) {
                list.add(map("type", 1202, "wiki", goodsInfo(g), "statSign", "wiki_" + g.id));
            }
            return map("list", list, "is_over", isOver(all, page), "total", all.size());
        });
        // MallApiList<ContentInfo> {list: type 1203, brand}: the brands whose shop's goods are filed under category_id
        route("brandprefecture/RecommendBrandList", r -> {
            List<Object> list = new ArrayList<>();
            for (Brand b : brands.values()) {
                if (goods.values().stream().anyMatch(g -> g.shopName.equals(b.name) && inCategory(g, r.getInt("category_id", 0)))) {
                    list.add(map("type", 1203, "brand", brandCard(b, r.uid), "statSign", "brand_" + b.id));
                }
            }
            return map("list", list, "is_over", 1, "count", list.size(), "total", list.size());
        });
        // ---- topics (话题): the tags that notes carry ----
        route("Topic/GetDetail", r -> {
            String topic = topic(r.get("keyword").isEmpty() ? r.get("topic_id") : r.get("keyword"));
            List<Note> tagged = topicNotes(topic, 2);
            Set<String> joiners = new LinkedHashSet<>();
            for (Note n : tagged) {
                joiners.add(n.uid);
            }
            return map("topic_info", map("id", topic, "topic_id", topic, "title", topic, "content", "", "sort_type", 1,
                    "joiner", joiners.size(), "content_num", tagged.size(), "statSign", "topic_" + topic),
                    "counter", map("answer", tagged.size(), "joiner_all", joiners.size(), "follow", 0),
                    "relative_topic_list", new ArrayList<>(), "has_fold", 0, "statSign", "topic_" + topic);
        });
        route("Topic/GetTabByTopicId", r -> {
            List<Object> tabs = new ArrayList<>();
            for (String[] t : topicTabs) {
                tabs.add(map("title", t[1], "id", Integer.parseInt(t[0])));
            }
            return tabs;
        });
        route("Topic/GetContentList", r -> {
            List<Note> all = topicNotes(topic(r.get("keyword")), r.getInt("sort_type", 1));
            int page = Math.max(1, r.getInt("page", 1));
            List<Object> list = new ArrayList<>();
            for (Note n : pageOf(all, page)) {
                list.add(map("type", 0, "photo", noteInfo(n, r.uid), "statSign", "note_" + n.id));
            }
            return map("list", list, "is_over", isOver(all, page), "count", list.size(),
                    "current_time", (int) (System.currentTimeMillis() / 1000));
        });
        // the topic square (/channel/topic, which hhz://topic: links open): its categories, 推荐 (every topic) and the tags that
        // notes carry; a category's topics (Topic/GetListing) are the tags that its notes carry
        route("topic/GetRecommendTags", r -> {
            Set<String> tags = new TreeSet<>();
            for (Note n : notes.values()) {
                tags.addAll(n.tags);
            }
            List<String> list = new ArrayList<>(List.of("推荐"));
            list.addAll(tags);
            return map("list", list, "is_over", 1);
        });
        route("Topic/GetListing", this::topicListing);
        // ContentInfo {banner_list}: a page's banners by type (the topic square's is 6); the store holds none
        route("Recommend/getBanner", r -> map("banner_list", new ArrayList<>()));
        route("Share/info", r -> map("share", shareOf(r.get("obj_id"))));
        route("imhx/setpushstatus", this::setPushStatus);
        route("imhx/getLastFriend", this::lastFriends);
        // ---- the whole-house editor: its designer, spaces and their order, questions and answers ----
        route("Search/getDesignerList", r -> { // the designer accounts, and the users who design (the chooser's designers)
            List<Object> rows = usersOfType(r.get("keyword"), "2", r.uid);
            for (Designer d : designers.values()) {
                if (!users.get(d.uid).type.equals("2") && !r.get("keyword").trim().isEmpty() && users.get(d.uid).nick.contains(r.get("keyword").trim())) {
                    rows.add(userInfo(d.uid, r.uid));
                }
            }
            return map("rows", rows);
        });
        route("Search/getDecoCompanyList", r -> map("rows", usersOfType(r.get("keyword"), "6", r.uid)));
        // ---- the search results page (全部, 商品, 用户): what the keyword finds in the store ----
        route("multicontentsearch/GetSearchTab", r -> {
            String word = r.get("keyword").trim();
            if (!word.isEmpty()) {
                searchedWords.merge(word, 1, Integer::sum);
            }
            int tab = !searchContents(word, r.uid).isEmpty() ? 1 : !searchGoods(word).isEmpty() ? 2 : !searchUsers(word, -1).isEmpty() ? 3 : 1;
            return map("show_tab", tab, "search_request_id", "s" + ids.incrementAndGet(), "rows", new ArrayList<>(), "link", "",
                    "search_feedback", "");
        });
        route("Search/GetChannelSearchDiscovery", r -> { // MergeInfoBean of the search page's 热门搜索 (换一换): the words searched, the most searched first
            List<Object> hot = new ArrayList<>();
            searchedWords.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).limit(10)
                    .forEach(e -> hot.add(map("type", "0", "name", e.getKey(), "link", "", "statSign", "")));
            return map("list", hot);
        });
        route("multicontentsearch/GetList", r -> {
            List<Object> all = searchContents(r.get("keyword").trim(), r.uid);
            int page = Math.max(1, r.getInt("page", 1));
            return map("rows", pageOf(all, page), "is_over", isOver(all, page), "search_type", r.getInt("search_type", 0));
        });
        route("multicontentsearch/GetSearchRecommendList", r -> { // what an empty result recommends: the newest notes
            List<Note> all = new ArrayList<>(notes.values());
            java.util.Collections.reverse(all);
            return map("rows", contentPage(all, r).get("list"), "is_over", isOver(all, Math.max(1, r.getInt("page", 1))));
        });
        route("Search/Users", r -> {
            List<User> all = searchUsers(r.get("keyword").trim(), r.getInt("user_type", -1));
            int page = Math.max(1, r.getInt("page", 1)), size = Math.max(1, r.getInt("pagesize", PAGE_SIZE));
            List<Object> rows = new ArrayList<>();
            for (User u : pageOf(all, page, size)) {
                rows.add(map("user_info", userInfo(u.uid, r.uid), "stat_info", map()));
            }
            return map("rows", rows, "is_over", isOver(all, page, size), "total", all.size());
        });
        route("user/SearchInHomepage", r -> {
            String word = r.get("keyword").trim();
            List<Note> found = new ArrayList<>();
            for (Note n : notes.values()) {
                if (n.uid.equals(r.get("uid")) && !word.isEmpty() && (n.title.contains(word) || n.remark.contains(word) || n.tags.contains(word))) {
                    found.add(0, n);
                }
            }
            return contentPage(found, r);
        });
        route("wiki/search", r -> {
            List<Goods> all = searchGoods(r.get("keyword").trim());
            int sort = r.getInt("sort_type", 0); // 0 as stored, 1 newest, 2 cheapest, 3 dearest first (as wiki/shopGoodsList)
            if (sort == 1) {
                java.util.Collections.reverse(all);
            } else if (sort == 2 || sort == 3) {
                all.sort((a, b) -> Double.compare((Double) goodsInfo(a).get("actual_min_price"), (Double) goodsInfo(b).get("actual_min_price")) * (sort == 2 ? 1 : -1));
            }
            int page = Math.max(1, r.getInt("page", 1));
            Set<String> wanted = r.uid == null ? Set.of() : wantedGoods.getOrDefault(r.uid, Set.of());
            List<Object> rows = new ArrayList<>();
            for (Goods g : pageOf(all, page)) {
                Map<String, Object> info = goodsInfo(g);
                info.put("is_fav", wanted.contains(g.id) ? 1 : 0);
                rows.add(map("type", 1202, "wiki", info, "statSign", ""));
            }
            return map("list", rows, "total", all.size(), "count", all.size(), "is_over", isOver(all, page), "recommend_list", new ArrayList<>(),
                    "cache_key", "", "pb", "");
        });
        route("Article/EditHeadInfo", r -> {
            HouseArticle a = ownHouseArticle(r);
            a.title = r.get("title");
            a.description = r.get("description");
            a.coverPicId = r.get("cover_pic_id");
            return houseInfo(a);
        });
        route("Article/SpaceList", this::houseSpaceList);
        route("Article/SortSpace", this::sortHouseSpaces);
        route("Article/GetQA", this::houseQA);
        route("Article/EditQA", r -> {
            HouseArticle a = ownHouseArticle(r);
            a.qa = gson.fromJson(r.get("qa_list"), new TypeToken<List<Object>>() {}.getType());
            if (!r.get("uid").isEmpty()) {
                a.designerUid = r.get("uid");
            }
            return houseInfo(a);
        });
        // ---- the decoration stages that a note's picture is tagged with ----
        route("release/decorationstage", r -> map("list", decorationStages()));
        route("decorationtab/Index", r -> {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < DECORATION_STAGES.length; i++) {
                List<Object> themes = new ArrayList<>();
                for (int j = 1; j < DECORATION_STAGES[i].length; j++) {
                    themes.add(map("id", String.valueOf((i + 1) * 10 + j), "title", DECORATION_STAGES[i][j],
                            "link", "hhz://decorate_tag:" + DECORATION_STAGES[i][j]));
                }
                list.add(map("id", String.valueOf(i + 1), "title", DECORATION_STAGES[i][0],
                        "content_list", List.of(map("type", 3008, "name", DECORATION_STAGES[i][0], "scroll_list", themes))));
            }
            return map("list", list);
        });
        // a theme's page (its id the sub-stage's name, as hhz://decorate_tag: names it): DecorateBaseInfo {head_info: the name,
        // the other themes of its stages as hot words, notes and goods (opt_type 3)}; 住友分享: the notes tagged with it, newest
        // first; 好物推荐: the goods those notes show
        route("decorationtab/getMergedHead", r -> {
            Set<String> siblings = new LinkedHashSet<>();
            for (String[] stage : DECORATION_STAGES) {
                List<String> subs = Arrays.asList(stage).subList(1, stage.length);
                siblings.addAll(subs.contains(r.get("id")) ? subs : List.of());
            }
            if (!siblings.remove(r.get("id"))) {
                throw new ApiError(0, "主题不存在");
            }
            List<Object> words = new ArrayList<>();
            siblings.forEach(sub -> words.add(map("id", sub, "keyword", sub, "link", "hhz://decorate_tag:" + sub, "statSign", "")));
            return map("head_info", map("keyword", r.get("id"), "colour", "#F3EDE4", "opt_type", 3, "hot_words", words), "list", List.of());
        });
        route("decorationtab/relaNote", r -> contentPage(topicNotes(r.get("id"), 2), r));
        route("decorationtab/relawikilist", r -> {
            Set<String> shown = new LinkedHashSet<>();
            for (Note n : topicNotes(r.get("id"), 2)) {
                shown.addAll(n.goods);
            }
            List<Goods> all = new ArrayList<>();
            shown.forEach(id -> all.add(goods(id)));
            int page = Math.max(1, r.getInt("page", 1));
            List<Object> rows = new ArrayList<>();
            for (Goods g : pageOf(all, page)) {
                rows.add(map("type", 1202, "wiki", goodsInfo(g), "statSign", ""));
            }
            return map("list", rows, "is_over", isOver(all, page), "count", rows.size());
        });
        // ---- messages and notifications ----
        route("msg/noticeall", r -> {
            String uid = r.requireLogin();
            Map<String, Object> all = new LinkedHashMap<>();
            for (String kind : new String[] {"comment_at", "new_follow", "like_fav", "sysmsg"}) {
                int unread = 0;
                Notice last = null;
                for (Notice n : notices) {
                    if (n.uid.equals(uid) && n.kind.equals(kind)) {
                        unread += n.read ? 0 : 1;
                        last = n;
                    }
                }
                // a system notice (no fromUid) is of type 1010, which its row opens; the row shows last_time as sent
                all.put(kind, map("type", kind.equals("sysmsg") ? "1010" : kind, "num", unread,
                        "last_time", last == null ? "" : new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(last.time * 1000)),
                        "message", last == null ? "" : (last.fromUid.isEmpty() ? "" : users.get(last.fromUid).nick) + last.what));
            }
            return map("notice_all", all);
        });
        // the notice settings (通知设置): a notice's value is a string, a push's a number
        route("User/getUserSettings", r -> noticeSettings(r.requireLogin()));
        route("user/setusersettings", r -> {
            Map<String, Object> settings = noticeSettings(r.requireLogin());
            if (settings.containsKey(r.get("key")) && r.get("key").endsWith("_notice")) {
                settings.put(r.get("key"), r.get("value"));
            }
            if (settings.containsKey(r.get("push_key")) && r.get("push_key").endsWith("_push")) {
                settings.put(r.get("push_key"), r.getInt("push_value", 1));
            }
            if (!r.get("becommented_notice_all").isEmpty()) {
                settings.put("becommented_notice_all", r.getInt("becommented_notice_all", 1));
            }
            return settings;
        });
        route("UserFlow/CommentAndAt", r -> noticeList(r.requireLogin(), "comment_at", r.get("start_id")));
        route("UserFlow/MyComment", r -> myComments(r.requireLogin(), r.get("start_id")));
        // type 17: the users who followed (10, followed idea books: the store keeps none)
        route("UserFlow/FollowInterest", r -> noticeList(r.requireLogin(), r.get("type").equals("17") ? "new_follow" : "follow_idea_book", r.get("start_id")));
        // ---- usage statistics (the logcollector's topics, which BuildConfig.statUrl points here) ----
        for (String topic : new String[] {"event_tracking", "hhz_kafka_hhz_device_app", "xpath_text_test", "app_error_log", "hhz_ifttt_log"}) {
            route("v1/text/" + topic, r -> {
                List<String> kept = statEvents.computeIfAbsent(topic, k -> new ArrayList<>());
                kept.add(r.get("body"));
                return map("count", kept.size());
            });
        }
        // ---- onboarding: the interests picked, the users recommended and followed at once ----
        route("Onboarding/SetPubbles", r -> {
            users.get(r.requireLogin()).pickedTags = r.get("pick_pubbles");
            return map();
        });
        route("Onboarding/GetRecommend", this::onboardingRecommend);
        route("Onboarding/setAtFollow", this::followAtOnce);
        // ---- flash sales, the notes that show a goods, the blind box ----
        route("LimitTimeRob/list", this::flashSaleList);
        route("LimitTimeRob/info", r -> flashSaleGoods(flashSale(r.get("id")), r.uid));
        route("limittimerob/subscribe", this::subscribeFlashSale);
        route("goods/relatephotos", this::goodsNotes);
        route("BlindBox/WikiList", r -> {
            int page = Math.max(1, r.getInt("page", 1));
            List<Object> rows = new ArrayList<>();
            for (Goods g : pageOf(blindBoxGoods, page)) {
                rows.add(map("type", 1202, "wiki", goodsInfo(g), "statSign", ""));
            }
            return map("list", rows, "count", blindBoxGoods.size(), "is_over", isOver(blindBoxGoods, page));
        });
        // ---- the mall page ----
        route("shop/multiplebanner", r -> mallHead());
        route("wiki/recommendWikiList", this::recommendGoods);
        route("Recommend/getContentWikiList", r -> notesOf(r, true));
        route("wiki/discoveryContentList", r -> notesOf(r, false));
        // ---- the designer chooser ----
        route("Designer/DesignerSelect2_0", this::designerSelect);
        route("Designer/DesignerList", this::designerList);
        route("Designer/MatchDesigner", this::matchDesigners);
        route("Position/getTab2Head", this::tab2Head);
        route("Designer/GetDesignerList3_0", r -> {
            // option_list: the filter row's choices (designer/getlistoption): styles, and the sort 设计费最低
            List<Designer> found = chosenDesigners(r.get("option_list"), d -> d.lid.equals(r.get("area_code")),
                    e -> "default_type".equals(e.get("type")) && "设计费最低".equals(e.get("title")));
            Map<String, Object> page = designerPage(found, r);
            for (Object row : (List<?>) page.get("designer_list")) {
                ((Map<String, Object>) row).put("type", 6000);
                Map<String, Object> designer = (Map<String, Object>) ((Map<String, Object>) row).get("designer");
                designer.put("last_photos_statsign", ((List<Map<String, Object>>) designer.get("last_photos")).stream()
                        .map(p -> map("article", map("pic_url", p.get("pic_url"), "desc", p.get("title")))).collect(java.util.stream.Collectors.toList()));
            }
            // the last page ends with a row (type 1994) recommending the city's designers, whom its consult button asks at once
            if (page.get("is_over").equals(1) && !found.isEmpty()) {
                List<Object> recommended = new ArrayList<>();
                for (Designer d : found) {
                    recommended.add(map("uid", d.uid, "nick", users.get(d.uid).nick, "avatar", users.get(d.uid).avatar, "price", String.valueOf(d.minPrice)));
                }
                page.put("recommend_designer_list", List.of(map("type", 1994, "title", "推荐设计师", "statSign", "recommend_designers",
                        "recommend_designer_list", recommended)));
            }
            return page;
        });
        // CompleteDecorationEvent: whether the user's demand form is saved, and the form with their phone
        route("Imhx/HaveCompleteDecoration", r -> map("is_complete", demandForms.containsKey(r.requireLogin()),
                "decoration_info", decorationInfo(r.uid, "")));
        route("DecoCompany/GetList", r -> {
            List<String> found = new ArrayList<>();
            for (Map.Entry<String, String> e : companyCity.entrySet()) {
                if (e.getValue().equals(r.get("area_code"))) {
                    found.add(e.getKey());
                }
            }
            int page = Math.max(1, r.getInt("page", 1));
            List<Object> list = new ArrayList<>();
            for (String uid : pageOf(found, page)) {
                list.add(map("type", 7000, "statSign", "company_" + uid, "user_info", userInfo(uid, r.uid)));
            }
            return map("list", list, "is_over", isOver(found, page), "time_seed", 0);
        });
        // List<DecorationCompanyListEntity>: a company page's sections; 案例 (a case card, type 2) holds its whole-house articles
        route("DecoCompany/GetNewPackageList", r -> {
            List<Object> cases = new ArrayList<>();
            for (Article ar : articles.values()) {
                if (ar.uid.equals(r.get("uid"))) {
                    cases.add(0, articleRow(ar, r.uid));
                }
            }
            Map<String, Object> card = map("type", 2, "case_info", map("case_total", cases.size(), "case_title", "装修案例", "case_desc", "",
                    "link", "", "case_list", List.of(map("count", cases.size(), "article_list", cases))));
            return cases.isEmpty() ? List.of() : List.of(map("title", "案例", "all_type", List.of(2), "list", List.of(card)));
        });
        // ---- an album's info ----
        route("Album/AlbumInfo", r -> albumDetail(album(r.get("album_id")), r.uid));
        route("Album/EditAlbumInfo", this::editAlbumInfo);
        route("Album/HomePageHead", this::albumHome);
        route("Album/SelfBuiltList", r -> albumPage(albumsMadeBy(ownerOf(r)), r.getInt("page", 1), r));
        route("Album/DrawerAlbumList", r -> albumPage(albumsMadeBy(r.requireLogin()), r.getInt("page", 1), r));
        route("Album/FavList", r -> {
            List<Album> joined = new ArrayList<>();
            for (Album al : albums.values()) {
                if (al.joiners.contains(ownerOf(r))) {
                    joined.add(0, al);
                }
            }
            int page = r.getInt("start_id", 0) / PAGE_SIZE + 1;
            Map<String, Object> answer = albumPage(joined, page, r);
            answer.put("last_id", String.valueOf(page * PAGE_SIZE));
            return answer;
        });
        route("Album/SaveAlbumWiki", r -> {
            Album al = album(r.get("album_id"));
            if (!al.uid.equals(r.requireLogin())) {
                throw new ApiError(0, "只能编辑自己的清单");
            }
            al.wikis.putIfAbsent(goods(r.get("wiki_id")).id, "");
            return albumDetail(al, r.uid);
        });
        route("Album/Save", r -> {
            String uid = r.requireLogin();
            List<Map<String, Object>> sent = gson.fromJson(r.get("wiki_list"), new TypeToken<List<Map<String, Object>>>() { }.getType());
            if (r.get("title").trim().isEmpty() || sent == null || sent.isEmpty()) {
                throw new ApiError(0, "请填写清单标题并添加商品");
            }
            Album al = r.get("album_id").isEmpty() ? newAlbum(uid, r.get("title"), "", false) : album(r.get("album_id"));
            if (!al.uid.equals(uid)) {
                throw new ApiError(0, "只能编辑自己的清单");
            }
            al.title = r.get("title");
            al.status = r.getInt("is_public", 0);
            al.wikis.clear();
            for (Map<String, Object> w : sent) {
                al.wikis.put(goods(String.valueOf(w.get("wiki_id"))).id, w.get("content") == null ? "" : String.valueOf(w.get("content")));
            }
            return map("album_id", al.id, "album_link", albumLink(al));
        });
        // ---- a designer's studio introduction ----
        route("Designer/GetUserInfo", r -> designerIntro(r.requireLogin()));
        route("member/setuserinfo", this::setUserInfo);
        // ---- a user's points ----
        route("user/getPointInfo", r -> pointInfo(r.requireLogin()));
        route("user/getPointList", r -> pointBlock(pointEntries(r.requireLogin()), r.getInt("start_id", 0)));
        // ---- consulting a designer ----
        route("imhx/StartTalk", this::startTalk);
        route("Member/IsSendDecoration", this::isSendDecoration);
        route("imhx/getDecoration", r -> decorationInfo(r.get("uid"), r.get("designer_uid")));
        // ---- the 我的家 tab: the user's house (the 装修信息 form's record), its tools, the recommended cases, the diary square ----
        route("imhx/setDecoration", this::setDecoration);
        route("Member/SetHouseInfo", this::setHouseInfo);
        route("User/DecorationInfo", r -> houseInfo(r.requireLogin()));
        route("User/MyHome", r -> myHome(r.requireLogin()));
        route("Article/MyhomeArticles", r -> myHomeArticles(r.requireLogin()));
        route("diary/stage", r -> { // DiaryStage: 全部 (0), then the decoration stages
            List<Object> stages = new ArrayList<>(List.of(map("stage_id", 0, "stage_name", "全部")));
            for (int i = 0; i < DECORATION_STAGES.length; i++) {
                stages.add(map("stage_id", i + 1, "stage_name", DECORATION_STAGES[i][0]));
            }
            return map("list", stages);
        });
        route("Diary/NewSquare", this::diarySquare);
        // ---- a user's goods: want (the goods page's collect), bought, shown in notes ----
        route("goods/fav", r -> keepGoods(wantedGoods, r, r.get("goods_id").isEmpty() ? r.get("obj_id") : r.get("goods_id"), true));
        route("goods/unfav", r -> keepGoods(wantedGoods, r, r.get("goods_id").isEmpty() ? r.get("obj_id") : r.get("goods_id"), false));
        route("Wiki/Buy", r -> keepGoods(boughtGoods, r, r.get("wiki_id"), true));
        route("Wiki/UnBuy", r -> keepGoods(boughtGoods, r, r.get("wiki_id"), false));
        route("wiki/favlist", r -> userGoodsPage(r, wantedGoods.getOrDefault(ownerOf(r), new LinkedHashSet<>())));
        route("Wiki/BuyList", r -> userGoodsPage(r, boughtGoods.getOrDefault(ownerOf(r), new LinkedHashSet<>())));
        route("wiki/list", r -> userGoodsPage(r, goodsShownBy(ownerOf(r))));
        // ---- the article builder (/article/publish): an article to edit, its steps saved ----
        route("Article/detail", r -> articleToEdit(article(r.get("article_id")), r.uid));
        route("Article/build", this::buildArticle);
        route("Article/houseinfo", r -> { // a new article starts from the house info of the user's newest one
            Article last = null;
            for (Article ar : articles.values()) {
                last = ar.uid.equals(r.requireLogin()) && (last == null || ar.addtime >= last.addtime) ? ar : last;
            }
            return last == null ? null : map("house_info", houseInfo(last));
        });
        route("Article/getquestion", r -> {
            Article ar = r.get("article_id").isEmpty() ? null : ownArticle(r);
            return ar != null && ar.questions != null ? ar.questions : defaultQuestions(r.getInt("designer", 0) == 1);
        });
        // ---- the message centre's other lists: likes and favourites, system notices ----
        route("UserFlow/LikeAndFav", r -> noticeList(r.requireLogin(), "like_fav", r.get("start_id")));
        route("sysMsg/list", r -> systemNotices(r.requireLogin(), r.get("type"), r.get("start_id")));
        // ---- circles (圈子) and the community page ----
        route("Community/Index", r -> map("circle_list", circleRows(allCircles(), r.uid), "topic_list", new ArrayList<>(), "is_published", published(r.uid)));
        route("User/FirstPublish", r -> map("is_published", published(r.uid)));
        route("circle/circleDetail", this::circleDetail);
        route("circle/circleEntry", r -> {
            List<Circle> seen = new ArrayList<>();
            for (String id : circlesBrowsed.getOrDefault(r.uid, List.of())) {
                seen.add(circles.get(id));
            }
            return map("list", circleRows(seen, r.uid), "title", "最近逛过", "browsed", seen.isEmpty() ? 0 : 1);
        });
        route("Position/get/circleDetailNotice", r -> appConfig.get("Position/get/circleDetailNotice"));
        route("circle/defaultTab", r -> {
            List<Object> tabs = new ArrayList<>();
            for (String[] t : circleTabs) {
                tabs.add(map("name", t[0], "show_type", t[1], "tab_id", Integer.parseInt(t[2]), "type", Integer.parseInt(t[2])));
            }
            return map("list", tabs, "selected_tab_id", Integer.parseInt(circleTabs.get(0)[2]), "selected_index", 0);
        });
        route("circle/SingleCircleList", this::circleNotes);
        route("Community/FindList", r -> {
            List<Note> all = new ArrayList<>();
            for (Note n : notes.values()) {
                if (circles.values().stream().anyMatch(c -> c.noteIds.contains(n.id))) {
                    all.add(0, n);
                }
            }
            return contentPage(all, r);
        });
        route("circle/joinCircle", r -> circle(r.get("circle_id")).members.add(r.requireLogin()) ? "加入成功" : "已加入");
        route("circle/leaveCircle", r -> circle(r.get("circle_id")).members.remove(r.requireLogin()) ? "已退出" : "未加入");
        route("circle/circleList", this::circleList);
        // ---- what reached pages ask besides: from the store, else the empty form their callers read ----
        route("user/getdynamiclist", r -> { // Feed.FeedList of a user's page: their notes and articles, newest first
            List<Object> rows = homePageRows(r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid"), "", 1, r.uid);
            int from = Math.max(0, Math.min(rows.size(), r.getInt("start_id", 0))), to = Math.min(rows.size(), from + PAGE_SIZE);
            return map("dynamic_list", rows.subList(from, to), "is_over", to >= rows.size() ? 1 : 0, "start_id", String.valueOf(to));
        });
        route("member/atfollowlist", r -> { // AtFollowList: whom the user follows, to @ in a text
            List<Object> list = new ArrayList<>();
            for (String uid : following.getOrDefault(r.requireLogin(), Set.of())) {
                list.add(userInfo(uid, r.uid));
            }
            return map("follow_list", list);
        });
        route("emoticon/list", r -> map("common", new ArrayList<>(), "list", new ArrayList<>(), "next_time", 0)); // no emoticons stored
        route("constructionpurchase/channelhead", r -> constructionHead());
        route("constructionpurchase/recommend", r -> notesOf(r, false)); // 为你推荐: the notes, which its cards open
        route("filterpage/jointsearch", r -> new ArrayList<>()); // List<CouponFilter>: no filters stored
        route("banner/fetch", r -> map()); // ContentInfo: no banner stored
        route("user/gethomepageblock", r -> new ArrayList<>()); // no blocks stored for a user's page
        route("topic/relatopic", r -> {
            List<Object> topics = new ArrayList<>();
            for (String tag : hotTags()) {
                topics.add(map("id", tag, "topic_id", tag, "title", tag, "statSign", "topic_" + tag));
            }
            return map("topic_list", topics, "tag_list", new ArrayList<>(), "keyword", "");
        });
        route("circle/recentjoinedcircle", r -> {
            List<Circle> joined = new ArrayList<>();
            for (Circle c : allCircles()) {
                if (r.uid != null && c.members.contains(r.uid)) {
                    joined.add(c);
                }
            }
            return map("list", circleRows(joined, r.uid), "is_over", 1);
        });
        route("todo/topsummary", r -> map("bill_total_amount", billBook(r).get("bill_total_amount"))); // DecorationTopSummary: the book's sum
        route("todo/broadcast", r -> map("broadcast_list", new ArrayList<>()));
        route("question/quickquestion", r -> map("list", new ArrayList<>()));
        route("imhx/recommenddesigner", r -> map("list", new ArrayList<>(), "tag", new ArrayList<>(),
                "recommend_designers", new ArrayList<>())); // DesignEntrance: no designer entrance stored for a chat
        route("imhx/isdecorationstatus", r -> map()); // VirturlPhone: no virtual phone stored
        route("imhx/sendminiprogram", r -> "");
        route("designer/getlistoption", r -> { // DesignerFilterListData: the styles designers are filed under (筛选), the sort by fee
            return map("filter", new ArrayList<>(), "filter_more", List.of(map("type", "style", "type_desc", "擅长风格", "type_select", 0, "list", styleEntries(i -> i))),
                    "sort", map("type", "default_type", "type_desc", "排序", "list", List.of(map("id", 1, "title", "默认排序", "is_default", 1),
                            map("id", 2, "title", "设计费最低", "is_default", 0))), "quick_filter", new ArrayList<>());
        });
        route("designer/commonreplylist", r -> new ArrayList<>()); // a designer's common replies: none stored
        route("designer/setareacache", r -> "");
        route("designer/listteammemberinfo", r -> { // DesignerTeamList: the uid's team, each member as the designer lists show them
            List<Object> members = new ArrayList<>();
            for (String member : teams.getOrDefault(r.get("uid"), Set.of())) {
                members.add(designerInfo(designers.get(member), r.uid));
            }
            return map("team_members", members);
        });
        route("live/getiminfo", r -> { // LiveIMUserInfo: the viewer in the room, its anchor member_role 1
            User u = users.get(r.requireLogin());
            LiveRoom room = liveRooms.get(r.getInt("room_id", 0));
            return map("uid", u.uid, "identifier", u.uid, "nick", u.nick, "avatar", u.avatar, "is_admin", 0,
                    "member_role", room != null && room.uid.equals(u.uid) ? 1 : 0);
        });
        route("live/chest", r -> map("chest_list", new ArrayList<>(), "list", new ArrayList<>()));
        route("live/cancelmixstream", r -> "");
        route("creators/others", r -> map()); // UserManagerOthers: no collage, topic or weekly stored
        route("communitymcn/business", r -> map("is_business", 0));
        route("user/getselectpics", r -> map("list", new ArrayList<>(), "is_over", 1)); // no picked pictures stored
        route("stat/click", r -> "");
        route("release/diarypop", r -> { // UserDiaryGuide: the diary guide (seeded, as the server's configuration holds it), num the user's diary notes
            @SuppressWarnings("unchecked")
            Map<String, Object> guide = new LinkedHashMap<>((Map<String, Object>) appConfig.get("release/diarypop"));
            guide.put("num", notes.values().stream().filter(n -> n.bookId != null && n.uid.equals(r.uid)).count());
            return guide;
        });
        // ---- a designer's page: its head, its sections, the float banner ----
        route("Designer/GetDesignerHeadInfo", r -> designerHead(r.get("uid")));
        route("Designer/GetDesignerHomePageDetail", r -> designerSections(r.get("uid"), r.uid));
        route("Position/getmyfloatbanner", r -> appConfig.get("Position/getmyfloatbanner"));
        // ---- the whole-house article's final publish: pictures uploaded, spaces' pictures, the edit lock, publish ----
        route("crop", this::uploadPicture);
        // a video's upload: the ticket names where its bytes go (PUT vod/ID, with the ticket's auth) and a check tells when they came
        route("video/getvideoticket", r -> {
            Video v = new Video();
            v.uid = r.requireLogin();
            v.coverId = r.get("cover_pic_id");
            if (!uploads.containsKey(v.coverId)) {
                throw new ApiError(0, "请选择封面");
            }
            v.id = String.valueOf(ids.incrementAndGet());
            v.auth = Long.toHexString(random.nextLong());
            videos.put(v.id, v);
            return map("videoId", v.id, "uploadAddress", base + "vod/" + v.id, "uploadAuth", v.auth, "requestId", Long.toHexString(random.nextLong()));
        });
        route("Community/IsComplete", r -> { // UploadVideoStatus: code 1 once the bytes came, 2 while they are awaited
            Video v = videos.get(r.get("video_id"));
            if (v == null) {
                throw new ApiError(0, "视频不存在");
            }
            return map("code", v.bytes != null ? 1 : 2, "videoId", v.id);
        });
        route("Article/EditSpaceInfo", this::editHouseSpace);
        route("Article/getspaceinfo", r -> {
            HouseSpace s = houseSpaces.get(r.get("a_p_id"));
            if (s == null || !s.uid.equals(r.requireLogin())) {
                throw new ApiError(0, "空间不存在");
            }
            return map("aid", s.aid, "id", s.id, "name", s.name, "show_pics", spacePictures(s));
        });
        route("Article/lock", r -> {
            articleLocks.put(ownArticleId(r), new Object[] {r.get("client_type"), System.currentTimeMillis()});
            return null;
        });
        route("Article/lockStatus", r -> {
            Object[] lock = articleLocks.getOrDefault(ownArticleId(r), new Object[] {"", 0L});
            boolean locked = System.currentTimeMillis() - (Long) lock[1] < LOCK_MS && !lock[0].equals(r.get("client_type"));
            return map("is_locked", locked ? 1 : 0);
        });
        route("Article/publish", this::publishHouseArticle);
        // ---- the article editor (写文章): its draft saved, then published ----
        route("Blank/auto", r -> {
            String uid = r.requireLogin();
            Blank b = r.get("blank_id").isEmpty() ? null : ownBlank(r);
            if (b == null) {
                b = new Blank();
                b.id = String.valueOf(ids.incrementAndGet());
                b.uid = uid;
                blanks.put(b.id, b);
            } else if (!r.get("version").equals(String.valueOf(b.version)) && !r.get("imposed").equals("1")) {
                return map("blank_id", b.id, "status", String.valueOf(b.status), "version", String.valueOf(b.version), "isAlert", "1");
            }
            keepBlank(b, r);
            b.version++;
            return map("blank_id", b.id, "status", String.valueOf(b.status), "version", String.valueOf(b.version), "isAlert", "0");
        });
        route("Blank/edit", r -> {
            Blank b = keepBlank(ownBlank(r), r);
            return map("blank_id", b.id, "status", String.valueOf(b.status), "version", String.valueOf(b.version));
        });
        route("Blank/publish", r -> {
            Blank b = ownBlank(r);
            if (b.title.trim().isEmpty()) {
                throw new ApiError(0, "请填写标题");
            }
            if (!uploads.containsKey(b.coverPicId)) {
                throw new ApiError(0, "你还没有上传过封面");
            }
            b.status = 1;
            b.addtime = System.currentTimeMillis() / 1000;
            return map("id", "", "is_own", 0, "is_pop_up", 0, "share_info", null);
        });
        route("Blank/detail", r -> blankInfo(viewableBlank(r.get("blank_id"), r.uid), r.uid));
        seed();
        seedFlashSalesAndBlindBox();
        seedDesigners();
        seedCircles();
        // a whole-house case of the designer 青木设计工作室, a work that their page lists
        newArticle(uidByPhone.get("13800000004"), "日式三居，榻榻米做进书房", "3,2,2", "120", "日式", "310100", base + "pics/7.png");
        // a case of the decoration company 安居装饰, which its page's 案例 lists
        newArticle(uidByPhone.get("13800000006"), "四居大平层，十周交房", "4,2,2", "142", "现代", "310100", base + "pics/3.png");
    }

    void route(String path, Handler h) {
        routes.put(path.toLowerCase(), h);
    }

    // ---- the store's seed: users and notes made through the same code as the requests ----

    void seed() {
        newBadge("社区勋章", "新人报到", "注册即可获得");
        newBadge("社区勋章", "首篇笔记", "发布第一篇笔记即可获得");
        badgeRules.add(new String[] {"如何获得徽章", "完成徽章说明里的事即可获得，获得的徽章可以佩戴在个人主页"});
        User a = newUser("13800000001", "小林的家");
        User b = newUser("13800000002", "阿木设计");
        User c = newUser("13800000003", "北窗");
        String[][] rows = {
            {a.uid, "原木风客厅", "#原木 沙发靠窗放，下午的光正好落在茶几上。"},
            {b.uid, "小户型厨房收纳", "#收纳 #厨房 吊柜做到顶，台面只留常用的三样。"},
            {c.uid, "卧室改造前后", "#卧室 墙面刷了浅灰，换了遮光帘，睡得好多了。"},
            {a.uid, "阳台小花园", "#阳台 六个花箱，一把折叠椅。"},
            {b.uid, "玄关换鞋凳", "#收纳 #玄关 凳子下面是鞋柜，上面挂钩放包。"},
            {c.uid, "书房一角", "#书房 旧书桌重新上了一遍漆。"},
            {a.uid, "浴室干湿分离", "#浴室 玻璃隔断加一条挡水条就够了。"},
            {b.uid, "儿童房的墙", "#卧室 #儿童房 黑板墙，随便画。"},
            {c.uid, "餐厅吊灯", "#餐厅 灯的高度离桌面七十公分。"},
            {a.uid, "奶油风卫生间", "#浴室 台盆柜选了圆角。"},
            {b.uid, "客厅无主灯", "#客厅 筒灯加灯带，晚上不刺眼。"},
            {c.uid, "衣帽间", "#收纳 #卧室 开放式挂杆，换季不用搬箱子。"},
        };
        int i = 0;
        for (String[] row : rows) {
            List<String> pics = new ArrayList<>();
            pics.add(base + "pics/" + (++i) + ".png");
            publish(row[0], row[1], row[2], pics, tagsOf(row[2]), null);
        }
        following.computeIfAbsent(a.uid, k -> new LinkedHashSet<>()).add(b.uid);
        Goods table = newGoods("s1", "木作小店", "原木茶几", base + "pics/1.png", "胡桃色 小号", 399.0, 499.0, 5, "胡桃色 大号", 599.0, 699.0, 2);
        table.category = 111;
        table.attrs.addAll(List.of("颜色", "尺寸"));
        newGoods("s1", "木作小店", "实木换鞋凳", base + "pics/5.png", "原木色", 259.0, 299.0, 8).category = 112;
        String[][] categoryRows = {{"1", "0", "家具"}, {"11", "1", "客厅家具"}, {"111", "11", "茶几"}, {"112", "11", "换鞋凳"},
            {"2", "0", "家纺"}, {"21", "2", "床上用品"}, {"211", "21", "四件套"}};
        for (String[] row : categoryRows) {
            Category cat = new Category();
            cat.id = Integer.parseInt(row[0]);
            cat.parent = Integer.parseInt(row[1]);
            cat.title = row[2];
            categories.put(cat.id, cat);
        }
        String[][] courseRows = {
            {"小户型收纳课", "三节课讲清楚柜子怎么做到顶", "0", "0", "玄关与鞋柜", "605", "厨房吊柜", "480", "衣柜分区", "732"},
            {"软装搭配入门", "颜色、灯光与布艺", "99", "199", "配色的三个比例", "540", "灯光层次", "615", "窗帘与地毯", "420"},
        };
        for (String[] row : courseRows) {
            Course course = new Course();
            course.id = "course" + ids.incrementAndGet();
            course.title = row[0];
            course.desc = row[1];
            course.price = Double.parseDouble(row[2]);
            course.originalPrice = Double.parseDouble(row[3]);
            course.img = base + "pics/" + (courses.size() + 3) + ".png";
            course.teacherImg = course.img;
            for (int k = 4; k < row.length; k += 2) {
                course.chapters.add(new String[] {row[k], base + "videos/" + course.id + "-" + (k / 2 - 1) + ".mp4", row[k + 1]});
            }
            courses.put(course.id, course);
        }
        Meal meal = new Meal();
        meal.id = "m" + ids.incrementAndGet();
        meal.title = "玄关客厅两件套";
        meal.desc = "茶几加换鞋凳，一起买立减50";
        meal.detract = 50;
        for (Goods g : goods.values()) {
            meal.groups.computeIfAbsent(g.title.contains("茶几") ? "茶几" : "换鞋凳", k -> new ArrayList<>()).add(g);
        }
        meals.put(meal.id, meal);
        newCoupon("MUZUO30", "满300减30", goods.values().iterator().next(), 300, 30, "2026.01.01", "2099.12.31");
        newCoupon("HOME10", "满100减10", null, 100, 10, "2026.01.01", "2099.12.31");
        Goods bedding = newGoods("s2", "织物小铺", "棉麻四件套", base + "pics/2.png", "米白 1.5米", 299.0, 399.0, 6, "米白 1.8米", 339.0, 439.0, 6,
                "灰蓝 1.5米", 299.0, 399.0, 0, "灰蓝 1.8米", 349.0, 449.0, 4);
        bedding.category = 211;
        bedding.attrs.addAll(List.of("颜色", "尺寸"));
        complainTypes.put(0, List.of(new String[] {"1", "侵权"}, new String[] {"2", "广告"}, new String[] {"3", "不实信息"},
                new String[] {"4", "其他"}));
        complainTypes.put(1, List.of(new String[] {"6", "信息有误"}, new String[] {"4", "其他"}));
        cancelReasons.addAll(List.of(new String[] {"1", "不想买了"}, new String[] {"2", "信息填写错误"}, new String[] {"3", "其他原因"}));
        topicTabs.addAll(List.of(new String[] {"1", "热门"}, new String[] {"2", "最新"}));
        circleTabs.addAll(List.of(new String[] {"最新", "1", "2"}, new String[] {"精选", "0", "1"}));
        String[] tagLabels = {"收纳", "客厅", "卧室", "厨房", "浴室", "阳台", "书房", "儿童房", "玄关", "餐厅", "原木风", "奶油风", "北欧风", "软装", "硬装",
            "家居好物"};
        for (int t = 0; t < tagLabels.length; t++) {
            interestTags.put(String.valueOf(t + 1), tagLabels[t]);
        }
        String[] subLabels = {"水电", "墙面", "地面", "吊顶"};
        for (int t = 0; t < subLabels.length; t++) {
            interestTags.put(String.valueOf(101 + t), subLabels[t]);
        }
        appConfig.put("AppInit/getStartIcon", map("festival", 0, "icon_list", new ArrayList<>()));
        appConfig.put("AppInit/getStartPhoto", map());
        // skeleton empty: the stand-in has no other API host to give, which the app reads as keep its default host
        appConfig.put("common_set", map("redemption", 0, "server_time_out", 20, "app_simple_status", 0, "skeleton", "",
                "area_code", map("url", base + "hhz_area.json", "url_md5", md5Hex(AREA_FILE))));
        appConfig.put("preset_text", map("redemption", 0));
        appConfig.put("abtest", map());
        appConfig.put("abtest/manager", map());
        appConfig.put("appinit/getconfig", map("is_grey", 0, "is_whitelist", 0, "publish_btn", "", "tab_nav_bg", "", "is_can_built_album", true,
                "article_publish", map("step_one", map("title", "房屋信息", "content", "填写房屋的城市、居室、面积和装修花费"),
                        "step_two", map("title", "空间照片", "content", "按空间添加照片，长按可调整顺序"),
                        "step_three", map("title", "标题和问答", "content", "填写标题、封面和家的简介，回答问题"))));
        appConfig.put("Appinit/GetIndexDefaultTab", map("tab_position", 0));
        appConfig.put("Position/Get/HomeChannelV6", map("bannerRows", new ArrayList<>(), "type", 0));
        appConfig.put("Designer/RecommendBanner", map());
        appConfig.put("Position/get/circleDetailNotice", map("list", new ArrayList<>(), "type", 0));
        appConfig.put("Position/getmyfloatbanner", map("position_type", "myfloatbanner", "banner_list", new ArrayList<>()));
        // the me tab's tools grid (HomeChannelContent rows): each opens its page through the app's link router (LinkRouter:
        // niceliving links go to DeepLinkRouter, the hhz links it doesn't know to InteriorRouter); no link opens the cart
        List<Object> tools = new ArrayList<>();
        String[][] toolRows = {
            {"我的收藏", "niceliving://user/favorites"}, {"收藏夹", "niceliving://user/collections"}, {"草稿箱", "niceliving://draft/index"},
            {"我的订单", "hhz://mall_order_list:0"}, {"优惠券", "hhz://my_coupon_list"}, {"我的积分", "hhz://personal_integral"},
        };
        for (String[] t : toolRows) {
            int id = tools.size() + 1;
            Map<String, Object> banner = map("id", id, "display_type", "1", "location_no", id, "link", t[1], "part_name", "tools",
                    "pic_url", base + "pics/" + id + ".png", "title", t[0], "statSign", "tool_" + id, "play_times", 1);
            tools.add(map("type", 1, "banner", banner, "statSign", "tool_" + id));
        }
        appConfig.put("position/Get/PersonalCenterTools", map("bannerRows", tools, "type", 0));
        // the 干货 tab's diary guide: how a decoration diary is written, in three stages
        appConfig.put("release/diarypop", map("first_title", "写装修日记", "second_title", "记下装修的每一步，也帮到正在装修的人",
                "stage1", map("title", "选阶段", "description", "从前期准备到入住，日记按装修阶段归档", "icon", base + "pics/2.png"),
                "stage2", map("title", "拍现场", "description", "水电、墙面、软装，拍下此刻的样子", "icon", base + "pics/3.png"),
                "stage3", map("title", "写心得", "description", "花了多少、踩了什么坑，写给后来的人", "icon", base + "pics/4.png")));
        // the business me tab's menu rows (UserManagerFragment), each opened by the link router; the help row carries the feedback dot
        List<Object> menu = new ArrayList<>();
        for (String[] m : new String[][] {{"我的订单", "hhz://mall_order_list:0"}, {"我的积分", "hhz://personal_integral"},
                {"帮助与反馈", "niceliving://settings/help"}}) {
            menu.add(map("text", m[0], "link", m[1]));
        }
        appConfig.put("member/tabsettinglist", menu);
        String[][] albumRows = {
            {b.uid, "1", "客厅好物", "小户型客厅的沙发、茶几和灯"},
            {b.uid, "1", "厨房收纳", "吊柜、拉篮和台面置物架"},
            {a.uid, "0", "客厅好物", "我家客厅用了三年的东西"},
            {c.uid, "0", "卧室软装", "遮光帘和床品"},
        };
        for (String[] row : albumRows) {
            newAlbum(row[0], row[3], row[2], "1".equals(row[1]));
        }
        TaskList todo = taskListOf(a.uid);
        saveTask(todo, "", "量房", 1).type = 1;
        saveTask(todo, "", "确定装修预算", 1).type = 1;
        saveTask(todo, "", "确定平面布局", 2).type = 1;
        DiaryBook book = newDiaryBook(a.uid, "小林家的装修日记");
        String[][] diaryRows = {{"原木风客厅", "硬装", "客厅"}, {"浴室干湿分离", "硬装", "浴室"}, {"阳台小花园", "软装", "阳台"}};
        for (String[] row : diaryRows) {
            for (Note n : notes.values()) {
                if (n.uid.equals(a.uid) && n.title.equals(row[0])) {
                    n.bookId = book.id;
                    n.stage = row[1];
                    n.subStage = row[2];
                }
            }
        }
        editEvaluation(a.uid, "", b.uid, "设计师很耐心，改了三版平面图，收纳都想到了。", "1", "5", "5", "4", "4").overallType = "1";
        editEvaluation(c.uid, "", b.uid, "工地去得勤，预算控制得好。", "3", "4", "5", "5", "5").overallType = "1";
        LiveRoom room = new LiveRoom();
        room.id = (int) ids.incrementAndGet();
        room.uid = b.uid;
        room.title = "小户型收纳直播";
        room.subtitle = "吊柜和拉篮怎么选";
        liveRooms.put(room.id, room);
        String[][] articleRows = {
            {a.uid, "原木风三居，客厅留给一张大桌子", "3,2,1", "110", "原木", "310100", "1"},
            {b.uid, "60平一居室，收纳做进墙里", "1,1,1", "60", "日式", "110100", "2"},
            {c.uid, "老房翻新，两居改出一间书房", "2,1,1", "78", "现代", "310100", "6"},
            {b.uid, "奶油风两居，圆角和暖光", "2,2,1", "89", "奶油", "440100", "10"},
        };
        for (String[] row : articleRows) {
            newArticle(row[0], row[1], row[2], row[3], row[4], row[5], base + "pics/" + row[6] + ".png");
        }
        // an owner's article as the detail page (Article/detail) shows it: the head's text and the spaces with their photos
        Article wood = articles.get(articleId(articleRows[0][1]));
        wood.description = "一家三口，客厅不放电视，放一张两米的大桌子。";
        for (String[] space : new String[][] {{"客厅", "1", "大桌子靠窗，白天在这里吃饭和工作"}, {"卧室", "3", "床头不做背景墙，只刷了浅灰"}}) {
            String pic = base + "pics/" + space[1] + ".png";
            wood.spaces.add(map("a_p_id", String.valueOf(ids.incrementAndGet()), "name", space[0], "show_pics", List.of(map("pic_id",
                    String.valueOf(ids.incrementAndGet()), "pic_url", pic, "thumb_pic_url", pic, "ori_pic_url", pic, "remark", space[2]))));
        }
        newBrand("13900000001", "木作小店", "家具", "一块木头做到底", 2);
        newBrand("13900000002", "北欧灯饰", "灯具", "晚上不刺眼的灯", 9);
        newUser("13800000004", "青木设计工作室").type = "2";
    }

    // ---- decoration stages ----

    /** Each stage (硬装 and 软装 as the diary books' notes carry them) with its sub-stages. */
    static final String[][] DECORATION_STAGES = {
        {"前期准备", "量房", "设计"},
        {"硬装", "客厅", "卧室", "厨房", "浴室"},
        {"软装", "客厅", "卧室", "阳台"},
        {"入住", "收纳"},
    };

    /** PublishDecorateTag list: stage_id from 1, sub_stage_id the stage's id times ten plus the sub-stage's place. */
    List<Object> decorationStages() {
        List<Object> stages = new ArrayList<>();
        for (int i = 0; i < DECORATION_STAGES.length; i++) {
            List<Object> subs = new ArrayList<>();
            for (int j = 1; j < DECORATION_STAGES[i].length; j++) {
                String pic = base + "pics/" + (j + 1) + ".png";
                subs.add(map("sub_stage_id", String.valueOf((i + 1) * 10 + j), "sub_stage_name", DECORATION_STAGES[i][j],
                        "sub_stage_img", pic, "sub_stage_selected_img", pic));
            }
            stages.add(map("stage_id", String.valueOf(i + 1), "stage_name", DECORATION_STAGES[i][0], "sub_stage_list", subs));
        }
        return stages;
    }

    // ---- the creator centre: tasks whose progress the store counts ----

    /** id, group title, task title, button, goal, what counts (notes written, likes received), link. */
    static final String[][] CREATOR_TASKS = {
        {"1", "创作新手任务", "发布笔记", "去发布", "5", "notes", "hhz://publish_note"},
        {"2", "互动任务", "收获点赞", "去看看", "10", "likes", "hhz://my_home"},
    };

    int creatorCount(String uid, String what) {
        int n = 0;
        for (Note note : notes.values()) {
            if (note.uid.equals(uid)) {
                n += "notes".equals(what) ? 1 : note.likes.size();
            }
        }
        return n;
    }

    Map<String, Object> creatorTasks(String uid) {
        List<Object> groups = new ArrayList<>();
        for (String[] t : CREATOR_TASKS) {
            int goal = Integer.parseInt(t[4]);
            int done = Math.min(goal, creatorCount(uid, t[5]));
            Map<String, Object> task = map("id", t[0], "group_id", t[0], "task_title", t[2], "action_btn", t[3],
                    "operate_num", goal, "operated_num", done, "link", map("app_template", t[6]));
            groups.add(map("id", t[0], "group_title", t[1], "task_num", 1, "finished_num", done == goal ? 1 : 0,
                    "task_list", List.of(task)));
        }
        return map("list", groups);
    }

    DiaryBook newDiaryBook(String uid, String name) {
        DiaryBook b = new DiaryBook();
        b.id = String.valueOf(ids.incrementAndGet());
        b.uid = uid;
        b.name = name;
        diaryBooks.put(b.id, b);
        return b;
    }

    // ---- decoration to-do lists ----

    static final String[] TASK_STAGES = {"前期准备", "设计", "施工", "软装", "入住"};

    /** The user's own list, made on first use with one empty group per stage. */
    TaskList taskListOf(String uid) {
        for (TaskList l : taskLists.values()) {
            if (l.uid.equals(uid)) {
                return l;
            }
        }
        TaskList l = new TaskList();
        l.id = String.valueOf(ids.incrementAndGet());
        l.uid = uid;
        l.title = "我的待办";
        for (int i = 0; i < TASK_STAGES.length; i++) {
            TaskGroup g = new TaskGroup();
            g.id = i + 1;
            g.name = TASK_STAGES[i];
            l.groups.add(g);
        }
        taskLists.put(l.id, l);
        return l;
    }

    TaskList taskList(String id) {
        TaskList l = taskLists.get(id);
        if (l == null) {
            throw new ApiError(0, "清单不存在");
        }
        return l;
    }

    /** The list a change names, which must be the signed-in user's own. */
    TaskList ownList(Req r) {
        TaskList l = taskList(r.get("task_list_id"));
        if (!l.uid.equals(r.requireLogin())) {
            throw new ApiError(0, "没有修改权限");
        }
        return l;
    }

    /** todo/billType's categories: id, name, input_type (1: a goods bought, with its brand, model and shop; 0: a fee). */
    static final String[][] BILL_TYPES = {{"1", "主材", "1"}, {"2", "家具", "1"}, {"3", "家电", "1"}, {"4", "人工", "0"}, {"5", "设计", "0"}};

    /** The fields of a bill that todo/billpublish keeps as sent (DecorationTaskBill's names). */
    static final String[] BILL_FIELDS = {"title", "amount", "content", "brand", "model", "buy_way", "remarks", "wiki_id"};

    /** The category of this id as DecorationTaskType (its icon a picture of the stand-in), or null. */
    Map<String, Object> billType(String id) {
        for (String[] t : BILL_TYPES) {
            if (t[0].equals(id)) {
                return map("id", t[0], "name", t[1], "icon", base + "pics/" + t[0] + ".png", "input_type", Integer.parseInt(t[2]));
            }
        }
        return null;
    }

    /** todo/billpublish: a new bill into the signed-in user's book, or (id) their bill changed. */
    Object publishBill(Req r) {
        String uid = r.requireLogin();
        Map<String, Object> sent = gson.fromJson(r.get("bill_type"), new TypeToken<Map<String, Object>>() { }.getType());
        Map<String, Object> type = sent == null ? null : billType(String.valueOf(sent.get("id")));
        if (!r.get("amount").matches("\\d+(\\.\\d*)?") || type == null || r.get("title").isEmpty()) {
            throw new ApiError(0, "请填写金额、花费类别和名称");
        }
        Bill b = bills.get(r.get("id"));
        if (b == null) {
            b = new Bill();
            b.id = String.valueOf(ids.incrementAndGet());
            b.uid = uid;
            b.addtime = String.valueOf(System.currentTimeMillis() / 1000);
            bills.put(b.id, b);
        } else if (!b.uid.equals(uid)) {
            throw new ApiError(0, "账单不存在");
        }
        for (String field : BILL_FIELDS) {
            b.fields.put(field, r.get(field));
        }
        b.fields.put("bill_type", type);
        Goods g = goods.get(r.get("wiki_id"));
        b.fields.put("wiki_title", g == null ? "" : g.title);
        b.fields.put("cover_img", g == null ? "" : g.imgs.get(0));
        return "";
    }

    /** todo/billlist: a page of the book's bills with their sum against the budget of the owner's 装修信息 (in 万). */
    Map<String, Object> billBook(Req r) {
        TaskList list = taskLists.get(r.get("task_list_id"));
        String uid = list == null ? r.requireLogin() : list.uid;
        List<Object> rows = new ArrayList<>();
        double spent = 0;
        for (Bill b : bills.values()) {
            if (b.uid.equals(uid)) {
                Map<String, Object> row = new LinkedHashMap<>(b.fields);
                row.put("id", b.id);
                row.put("addtime", b.addtime);
                rows.add(0, row);
                spent += Double.parseDouble((String) b.fields.get("amount"));
            }
        }
        int page = Math.max(1, r.getInt("page", 1));
        String budget = demandForms.getOrDefault(uid, new DemandForm()).budget;
        double total = budget.matches("\\d+(\\.\\d+)?") ? Double.parseDouble(budget) * 10000 : 0, share = spent / total;
        Map<String, Object> book = map("task_list_id", list == null ? "0" : list.id, "bill_total_amount", String.format("%.2f", spent),
                "bill_list", pageOf(rows, page), "is_over", isOver(rows, page), "is_budget", total > 0 ? 1 : 0,
                "budget_amount", "点击设置", "available_amount", "", "input_budget_amount", budget, "message", "");
        if (total > 0) {
            book.put("budget_amount", String.format("%.2f", total));
            book.put("available_amount", String.format("%.2f", total - spent));
            book.put("message", String.format("已花费预算的%.1f%%", share * 100));
            book.put("percentage_tips", map("color", share > 1 ? "#FF5A5A" : "#2BB67F", "pct", String.format("%.4f", share)));
        }
        return book;
    }

    /** TaskHead rows: the user's own lists and the one that share_id names; task_list_id (else the first) is selected. */
    List<Object> taskHeads(Req r) {
        String uid = r.requireLogin();
        List<TaskList> heads = new ArrayList<>();
        for (TaskList l : taskLists.values()) {
            if (l.uid.equals(uid) || l.id.equals(r.get("share_id"))) {
                heads.add(l);
            }
        }
        String selected = r.get("task_list_id").isEmpty() && !heads.isEmpty() ? heads.get(0).id : r.get("task_list_id");
        List<Object> rows = new ArrayList<>();
        for (TaskList l : heads) {
            rows.add(map("task_list_id", l.id, "title", l.title, "selected", l.id.equals(selected) ? 1 : 0,
                    "is_owner", l.uid.equals(uid) ? 1 : 0));
        }
        return rows;
    }

    /** A new task goes first in its group; a known task_id renames the task and moves it there. */
    Task saveTask(TaskList l, String taskId, String title, int groupId) {
        TaskGroup to = null;
        for (TaskGroup g : l.groups) {
            to = g.id == groupId ? g : to;
        }
        if (to == null || title.trim().isEmpty()) {
            throw new ApiError(0, "请填写待办和所在阶段");
        }
        Task t = null;
        for (TaskGroup g : l.groups) {
            for (Task old : new ArrayList<>(g.tasks)) {
                if (old.id.equals(taskId)) {
                    t = old;
                    g.tasks.remove(old);
                }
            }
        }
        if (t == null) {
            t = new Task();
            t.id = String.valueOf(ids.incrementAndGet());
        }
        t.title = title.trim();
        to.tasks.add(0, t);
        l.version++;
        return t;
    }

    /** The app's whole list after its edits (order, status, deletes): group_list as JSON, saved unless older. */
    Object saveTaskList(Req r) {
        TaskList l = ownList(r);
        if (r.getInt("version", 0) < l.version) {
            throw new ApiError(0, "清单已在别处修改");
        }
        List<TaskGroup> groups = new ArrayList<>();
        for (Map<String, Object> g : gson.<List<Map<String, Object>>>fromJson(r.get("group_list"),
                new TypeToken<List<Map<String, Object>>>() {}.getType())) {
            TaskGroup tg = new TaskGroup();
            tg.id = ((Number) g.get("group_id")).intValue();
            tg.name = String.valueOf(g.get("group_name"));
            tg.expand = g.get("is_expand") == null ? 1 : ((Number) g.get("is_expand")).intValue();
            for (Object o : (List<?>) g.getOrDefault("task_list", new ArrayList<>())) {
                Map<?, ?> t = (Map<?, ?>) o;
                Task task = new Task();
                task.id = String.valueOf(t.get("task_id"));
                task.title = String.valueOf(t.get("task_title"));
                task.status = t.get("status") == null ? 0 : ((Number) t.get("status")).intValue();
                task.isDelete = t.get("is_delete") == null ? 0 : ((Number) t.get("is_delete")).intValue();
                task.type = t.get("task_type") == null ? 1 : ((Number) t.get("task_type")).intValue();
                tg.tasks.add(task);
            }
            groups.add(tg);
        }
        l.groups = groups;
        l.version = r.getInt("version", l.version);
        return "";
    }

    Map<String, Object> taskInfo(Task t) {
        return map("task_id", t.id, "task_title", t.title, "status", t.status, "is_delete", t.isDelete, "task_type", t.type);
    }

    /** DecorationTaskInfo: the list's groups with their tasks. */
    Map<String, Object> taskListInfo(TaskList l) {
        List<Object> groups = new ArrayList<>();
        for (TaskGroup g : l.groups) {
            List<Object> tasks = new ArrayList<>();
            for (Task t : g.tasks) {
                tasks.add(taskInfo(t));
            }
            groups.add(map("group_id", g.id, "group_name", g.name, "is_expand", g.expand, "task_list", tasks));
        }
        return map("task_list_id", l.id, "version", l.version, "group_list", groups);
    }

    // ---- the designer recommendation's demand form ----

    static final String[] DECORATION_STYLES = {"现代", "北欧", "日式", "中式", "美式", "工业"};

    /** DecorationInfo: the form's values and every style, the chosen ones marked. */
    Map<String, Object> demandFormInfo(DemandForm f) {
        List<Object> styles = new ArrayList<>();
        for (int i = 0; i < DECORATION_STYLES.length; i++) {
            String id = String.valueOf(i + 1);
            styles.add(map("id", id, "name", DECORATION_STYLES[i], "is_selected", f.styles.contains(id) ? 1 : 0));
        }
        return map("area", f.area, "space", f.space, "budget", f.budget, "status", f.status, "style", styles);
    }

    Object submitDemandForm(Req r) {
        DemandForm f = new DemandForm();
        f.area = r.get("area");
        f.space = r.get("space");
        f.budget = r.get("budget");
        f.status = r.get("status");
        if (f.area.isEmpty() || f.space.isEmpty() || f.budget.isEmpty()) {
            throw new ApiError(0, "请填写城市、面积和预算");
        }
        List<Map<String, Object>> styles = gson.fromJson(r.get("style"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        for (Map<String, Object> style : styles == null ? new ArrayList<Map<String, Object>>() : styles) {
            f.styles.add(String.valueOf(style.get("id")));
        }
        demandForms.put(r.requireLogin(), f);
        return "";
    }

    // ---- whole-house articles ----

    /** The signed-in user's article that article_id names (an error when it is another's or none). */
    HouseArticle ownHouseArticle(Req r) {
        HouseArticle a = houseArticles.get(r.get("article_id"));
        if (a == null || !a.uid.equals(r.requireLogin())) {
            throw new ApiError(0, "文章不存在");
        }
        return a;
    }

    /** The edit locks (Article/lock) by article id: the client (client_type) that last named it, and when (ms). */
    final Map<String, Object[]> articleLocks = new HashMap<>();

    /**
     * The id of the signed-in user's own article that article_id names: one the house editor made, else one of the
     * whole-house articles (a seeded one, which the article builder edits); another's or none "文章不存在".
     */
    String ownArticleId(Req r) {
        return houseArticles.containsKey(r.get("article_id")) ? ownHouseArticle(r).aid : ownArticle(r).id;
    }

    /** A new article of the signed-in user (no article_id) or their own one, with the house info sent. */
    HouseArticle editHouseInfo(Req r) {
        HouseArticle a;
        if (r.get("article_id").isEmpty()) {
            a = new HouseArticle();
            a.aid = String.valueOf(ids.incrementAndGet());
            a.uid = r.requireLogin();
            houseArticles.put(a.aid, a);
        } else {
            a = ownHouseArticle(r);
        }
        a.area = r.get("area");
        a.construction = r.get("house_construction");
        a.size = parseFloat(r.get("house_size"));
        a.stuff = parseFloat(r.get("house_stuff"));
        a.designer = r.getInt("designer", 0);
        a.designerUid = r.get("designer_uid");
        return a;
    }

    static float parseFloat(String v) {
        try {
            return Float.parseFloat(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    Map<String, Object> houseInfo(HouseArticle a) {
        User d = users.get(a.designerUid);
        return map("aid", a.aid, "area", a.area, "house_construction", a.construction, "house_size", a.size,
                "house_stuff", a.stuff, "designer", a.designer, "designer_uid", d == null ? "" : d.uid,
                "designer_nick", d == null ? "" : d.nick, "designer_avatar", d == null ? "" : d.avatar);
    }

    /** Spaces a first publish starts with (the editor keeps 户型图, 客厅, 餐厅 and 卫生间 from deletion). */
    static final String[] DEFAULT_SPACES = {"户型图", "客厅", "餐厅", "卧室", "厨房", "卫生间"};
    /** The questions a whole-house article starts with, an owner's and a designer's (is_designer 1). */
    static final String[] OWNER_QUESTIONS = {"你家请了设计师/设计机构吗？", "装修花了多长时间？", "最满意的地方是哪里？"};
    static final String[] DESIGNER_QUESTIONS = {"业主有哪些需求？", "本案的设计亮点是什么？"};

    /** The users of a type (designers, decoration companies) whose nick holds the keyword. */
    /** The notes (title, text or tags) and whole-house articles (title or style) that hold the keyword, newest first, as ContentInfo. */
    List<Object> searchContents(String keyword, String viewer) {
        List<Object[]> found = new ArrayList<>(); // {time, ContentInfo}
        if (!keyword.isEmpty()) {
            for (Note n : notes.values()) {
                if (n.title.contains(keyword) || n.remark.contains(keyword) || n.tags.contains(keyword)) {
                    found.add(new Object[] {Long.parseLong(n.addtime), map("type", 0, "photo", noteInfo(n, viewer), "statSign", "note_" + n.id)});
                }
            }
            for (Article ar : articles.values()) {
                if ((ar.title + " " + ar.style).contains(keyword)) {
                    found.add(new Object[] {ar.addtime, articleRow(ar, viewer)});
                }
            }
        }
        found.sort(Comparator.comparing(o -> -(Long) o[0]));
        List<Object> rows = new ArrayList<>();
        for (Object[] o : found) {
            rows.add(o[1]);
        }
        return rows;
    }

    /** The goods whose title holds the keyword, as stored. */
    List<Goods> searchGoods(String keyword) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (!keyword.isEmpty() && g.title.contains(keyword)) {
                list.add(g);
            }
        }
        return list;
    }

    /** The users whose nick holds the keyword, of user_type (HZUserInfo.type; -1 any). */
    List<User> searchUsers(String keyword, int userType) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (!keyword.isEmpty() && u.nick.contains(keyword) && (userType < 0 || u.type.equals(String.valueOf(userType)))) {
                list.add(u);
            }
        }
        return list;
    }

    List<Object> usersOfType(String keyword, String type, String viewer) {
        List<Object> list = new ArrayList<>();
        for (User u : users.values()) {
            if (u.type.equals(type) && !keyword.trim().isEmpty() && u.nick.contains(keyword.trim())) {
                list.add(userInfo(u.uid, viewer));
            }
        }
        return list;
    }

    /**
     * The spaces of the signed-in user's article (article_id) in their order. A first publish (is_init 1) of an article
     * that has none, or of one not made yet, gets new default spaces; SortSpace makes them the article's.
     */
    List<Object> houseSpaceList(Req r) {
        String uid = r.requireLogin();
        HouseArticle a = r.get("article_id").isEmpty() ? null : ownHouseArticle(r);
        List<HouseSpace> shown = new ArrayList<>();
        for (String id : a == null ? new ArrayList<String>() : a.spaces) {
            shown.add(houseSpaces.get(id));
        }
        if (shown.isEmpty() && r.getInt("is_init", 0) == 1) {
            for (String name : DEFAULT_SPACES) {
                HouseSpace s = new HouseSpace();
                s.id = String.valueOf(ids.incrementAndGet());
                s.uid = uid;
                s.name = name;
                houseSpaces.put(s.id, s);
                if (a != null) {
                    s.aid = a.aid;
                    a.spaces.add(s.id);
                }
                shown.add(s);
            }
        }
        List<Object> list = new ArrayList<>();
        for (HouseSpace s : shown) {
            list.add(houseSpace(s));
        }
        return list;
    }

    /** The article's spaces become the author's spaces that space_sort_test (JSON list of a_p_id) names, in that order. */
    Map<String, Object> sortHouseSpaces(Req r) {
        HouseArticle a = ownHouseArticle(r);
        List<String> order = gson.fromJson(r.get("space_sort_test"), new TypeToken<List<String>>() {}.getType());
        List<String> spaces = new ArrayList<>();
        for (String id : order == null ? new ArrayList<String>() : order) {
            HouseSpace s = houseSpaces.get(id);
            if (s != null && s.uid.equals(a.uid) && (s.aid == null || s.aid.equals(a.aid)) && !spaces.contains(id)) {
                s.aid = a.aid;
                spaces.add(id);
            }
        }
        a.spaces = spaces;
        return houseInfo(a);
    }

    /** The article's questions and answers as last saved; before that, the questions an owner's or a designer's starts with. */
    List<Object> houseQA(Req r) {
        HouseArticle a = r.get("article_id").isEmpty() ? null : ownHouseArticle(r);
        if (a != null && a.qa != null) {
            return a.qa;
        }
        List<Object> list = new ArrayList<>();
        for (String q : r.getInt("is_designer", 0) == 1 ? DESIGNER_QUESTIONS : OWNER_QUESTIONS) {
            list.add(map("title", q, "pic", "", "text", "", "type", 0));
        }
        return list;
    }

    // ---- evaluations of designers and decoration companies ----

    /** A new evaluation of toUid by uid, or uid's own one that evaluationId names, with the content and scores given. */
    Evaluation editEvaluation(String uid, String evaluationId, String toUid, String content, String houseType, String... scores) {
        Evaluation e = evaluations.get(evaluationId);
        if (!evaluationId.isEmpty() && (e == null || !e.uid.equals(uid))) {
            throw new ApiError(0, "评价不存在");
        }
        if (!users.containsKey(toUid) || content.trim().isEmpty()) {
            throw new ApiError(0, "请填写评价内容");
        }
        if (e == null) {
            e = new Evaluation();
            e.id = String.valueOf(ids.incrementAndGet());
            e.uid = uid;
            evaluations.put(e.id, e);
        }
        e.toUid = toUid;
        e.content = content;
        e.houseType = houseType;
        e.scores = scores;
        double sum = 0;
        int n = 0;
        for (String score : scores) {
            if (!score.isEmpty()) {
                sum += Double.parseDouble(score);
                n++;
            }
        }
        e.point = String.valueOf(mean(sum, n));
        e.publishDate = java.time.LocalDate.now().toString();
        return e;
    }

    /** The evaluations of uid, folded or not, newest first. */
    List<Evaluation> evaluationsOf(String uid, boolean folded) {
        List<Evaluation> found = new ArrayList<>();
        for (Evaluation e : evaluations.values()) {
            if (e.toUid.equals(uid) && e.folded == folded) {
                found.add(0, e);
            }
        }
        return found;
    }

    /** The mean of the evaluations' points. */
    static double meanPoint(List<Evaluation> list) {
        double points = 0;
        for (Evaluation e : list) {
            points += Double.parseDouble(e.point);
        }
        return mean(points, list.size());
    }

    /** The evaluations of to_uid, folded (is_fold 1) or not, newest first, PAGE_SIZE a page from page 1. */
    Map<String, Object> evaluationList(Req r) {
        List<Evaluation> shown = evaluationsOf(r.get("to_uid"), r.getInt("is_fold", 0) == 1);
        int folded = evaluationsOf(r.get("to_uid"), true).size();
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> list = new ArrayList<>();
        for (Evaluation e : pageOf(shown, page)) {
            list.add(map("type", 1, "statSign", "evaluation_" + e.id, "info", evaluationInfo(e, r.uid)));
        }
        // the summary's scores: the means over the listed evaluations that carry each
        String[] names = {"design_score", "service_score", "communication_score", "price_score"};
        Map<String, Object> summary = map("evaluation_num", String.valueOf(shown.size()));
        summary.put("total_points", meanPoint(shown));
        for (int i = 0; i < names.length; i++) {
            double sum = 0;
            int n = 0;
            for (Evaluation e : shown) {
                if (e.scores.length > i && !e.scores[i].isEmpty()) {
                    sum += Double.parseDouble(e.scores[i]);
                    n++;
                }
            }
            summary.put(names[i], mean(sum, n));
        }
        return map("list", list, "is_over", isOver(shown, page), "evaluation_num", shown.size(), "fold_num", folded,
                "summary", summary);
    }

    /** A mean to one decimal, 0 for none. */
    static double mean(double sum, int n) {
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    Object evaluationDetail(Req r) {
        Evaluation e = evaluations.get(r.get("evaluation_id"));
        if (e == null) {
            throw new ApiError(0, "评价不存在");
        }
        return evaluationInfo(e, r.uid);
    }

    /** EvaluateDesignerInfo: the evaluation with its author. */
    Map<String, Object> evaluationInfo(Evaluation e, String viewer) {
        return map("evaluation_id", e.id, "user_info", userInfo(e.uid, viewer), "designer_uid", e.toUid, "content", e.content,
                "house_type", e.houseType, "point", e.point, "publish_time", e.publishDate, "audit_status", "1", "overall_type", e.overallType);
    }

    Album newAlbum(String uid, String title, String category, boolean official) {
        Album al = new Album();
        al.id = String.valueOf(ids.incrementAndGet());
        al.uid = uid;
        al.title = title;
        al.desc = "";
        al.category = category;
        al.official = official;
        al.addtime = String.valueOf(System.currentTimeMillis() / 1000);
        albums.put(al.id, al);
        return al;
    }

    User newUser(String phone, String nick) {
        User u = new User();
        u.uid = String.valueOf(ids.incrementAndGet());
        u.phone = phone;
        u.nick = nick == null || nick.isEmpty() ? "用户" + u.uid : nick;
        u.token = newToken();
        users.put(u.uid, u);
        if (phone != null) {
            uidByPhone.put(phone, u.uid);
        }
        uidByToken.put(u.token, u.uid);
        grantBadge(u.uid, "新人报到");
        return u;
    }

    void newBadge(String group, String name, String guidance) {
        BadgeDef b = new BadgeDef();
        b.id = String.valueOf(badges.size() + 1);
        b.group = group;
        b.name = name;
        b.guidance = guidance;
        badges.put(b.id, b);
    }

    void grantBadge(String uid, String name) {
        for (BadgeDef b : badges.values()) {
            if (b.name.equals(name)) {
                badgesOf.computeIfAbsent(uid, k -> new LinkedHashMap<>()).putIfAbsent(b.id,
                        new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
            }
        }
    }

    /** The emblem wall's EmblemAdorn list: every badge as uid holds it, only those of the given status where one is asked. */
    List<Object> emblemList(String uid, String status) {
        List<Object> list = new ArrayList<>();
        for (BadgeDef b : badges.values()) {
            String day = badgesOf.getOrDefault(uid, Map.of()).get(b.id);
            String st = day == null ? "0" : claimedBadges.contains(uid + ":" + b.id) ? "1" : "2";
            String pic = base + "pics/" + (Integer.parseInt(b.id) % 6 + 1) + ".png";
            if (status.isEmpty() || status.equals(st)) {
                list.add(map("id", b.id, "emblem_type", b.id, "name", b.name, "describe", b.guidance, "logo", pic, "logo_prefix", pic,
                        "round_logo", pic, "status", st, "get_time", day == null ? "" : day, "uid", uid,
                        "is_adorn", b.id.equals(wornBadge.get(uid)) ? "1" : "0"));
            }
        }
        return list;
    }

    /** Badge: the badge as the user holds it (is_own, received_time), is_hang when the user wears it. */
    Map<String, Object> badgeInfo(BadgeDef b, String uid) {
        String day = badgesOf.getOrDefault(uid, Map.of()).get(b.id);
        String pic = base + "pics/" + (Integer.parseInt(b.id) % 6 + 1) + ".png";
        return map("id", b.id, "badge_level_id", b.id, "badge_name", b.name, "badge_desc", b.guidance, "guidance", b.guidance,
                "badge_img", pic, "small_badge_icon", pic, "is_own", day == null ? 0 : 1, "received_time", day == null ? "" : day,
                "is_hang", b.id.equals(wornBadge.get(uid)) ? 1 : 0, "is_publish", 1);
    }

    String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    Note publish(String uid, String title, String remark, List<String> pics, Set<String> tags, Video video) {
        if (title.isEmpty() && remark.isEmpty() && pics.isEmpty() && video == null) {
            throw new ApiError(0, "内容不能为空");
        }
        Note n = new Note();
        n.id = String.valueOf(ids.incrementAndGet());
        n.uid = uid;
        n.title = title;
        n.remark = remark;
        n.pics.addAll(pics);
        n.tags.addAll(tags);
        n.video = video;
        n.addtime = String.valueOf(System.currentTimeMillis() / 1000);
        notes.put(n.id, n);
        grantBadge(uid, "首篇笔记");
        return n;
    }

    /** "#word" marks in a note's text are its tags. */
    static Set<String> tagsOf(String text) {
        Set<String> tags = new LinkedHashSet<>();
        for (String w : text.split("\\s+")) {
            if (w.startsWith("#") && w.length() > 1) {
                tags.add(w.substring(1));
            }
        }
        return tags;
    }

    /** image_list_json as the publish screen sends it: a JSON array of objects with pic_url (or pic_id). */
    List<String> picsOf(String json) {
        List<String> pics = new ArrayList<>();
        if (json.isEmpty()) {
            return pics;
        }
        try {
            List<Map<String, Object>> list = gson.fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> m : list) {
                Object url = m.get("pic_url") != null ? m.get("pic_url") : m.get("pic_id");
                if (url != null) {
                    // a pic_id of the upload host stands for the picture uploaded under it
                    pics.add(uploads.containsKey(url.toString()) ? pictureUrl(url.toString()) : url.toString());
                }
            }
        } catch (RuntimeException e) {
            throw new ApiError(0, "图片参数有误");
        }
        return pics;
    }

    Note note(String id) {
        Note n = notes.get(id);
        if (n == null) {
            throw new ApiError(0, "内容不存在或已删除");
        }
        return n;
    }

    /** The note that id names, else the likes, favourites and comments of the whole-house article or the article (写文章) that it names. */
    Note content(String id) {
        Article ar = articles.get(id);
        Blank b = blanks.get(id);
        if (b != null) {
            b.kept.id = b.id;
            b.kept.uid = b.uid;
            return b.kept;
        }
        if (ar == null) {
            return note(id);
        }
        ar.kept.id = ar.id;
        ar.kept.uid = ar.uid;
        return ar.kept;
    }

    // ---- mall goods ----

    Goods goods(String id) {
        Goods g = goods.get(id);
        if (g == null) {
            throw new ApiError(0, "商品不存在或已下架");
        }
        return g;
    }

    Goods newGoods(String shopId, String shopName, String title, String pic, Object... skuRows) {
        Goods g = new Goods();
        g.id = "g" + ids.incrementAndGet();
        g.title = title;
        g.shopId = shopId;
        g.shopName = shopName;
        g.imgs.add(pic);
        for (int i = 0; i + 3 < skuRows.length; i += 4) {
            Sku k = new Sku();
            k.id = "k" + ids.incrementAndGet();
            k.desc = (String) skuRows[i];
            k.price = (Double) skuRows[i + 1];
            k.oriPrice = (Double) skuRows[i + 2];
            k.stock = (Integer) skuRows[i + 3];
            g.skus.add(k);
        }
        goods.put(g.id, g);
        return g;
    }

    /** The goods page's goods: its price range and stock over its skus; sold out (status 11) when no sku has stock. */
    Map<String, Object> goodsInfo(Goods g) {
        double min = Double.MAX_VALUE, max = 0, oriMin = Double.MAX_VALUE, oriMax = 0;
        int stock = 0;
        for (Sku k : g.skus) {
            min = Math.min(min, k.price);
            max = Math.max(max, k.price);
            oriMin = Math.min(oriMin, k.oriPrice);
            oriMax = Math.max(oriMax, k.oriPrice);
            stock += k.stock;
        }
        return map("id", g.id, "title", g.title, "status", stock > 0 ? 1 : 11, "actual_stock", stock,
                "actual_min_price", min, "actual_max_price", max, "ori_min_price", oriMin, "ori_max_price", oriMax,
                "cover_img", g.imgs.get(0), "imgs", g.imgs,
                "shop_info", map("shop_id", g.shopId, "shop_name", g.shopName, "status", 1),
                "shipping_info", map("type", 1, "price", 0, "shipping_time", "48小时内发货", "shipping_address", "浙江 杭州"));
    }

    Map<String, Object> skuList(Goods g) {
        List<Object> skus = new ArrayList<>();
        for (Sku k : g.skus) {
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < g.attrs.size(); i++) {
                params.put("a" + i, k.desc.split(" ")[i]);
            }
            skus.add(map("sku_id", k.id, "goods_id", g.id, "sku_desc", k.desc, "actual_price", k.price, "ori_price", k.oriPrice, "stock", k.stock,
                    "sku_params", params));
        }
        return map("goods_info", goodsInfo(g), "sku_info", skus, "sku_attr", skuAttrs(g));
    }

    /** The goods' attributes (SkuAttr: tag a0, a1.. in order) with the values its skus take, each value its own id. */
    static List<Object> skuAttrs(Goods g) {
        List<Object> attrs = new ArrayList<>();
        for (int i = 0; i < g.attrs.size(); i++) {
            Set<String> values = new LinkedHashSet<>();
            for (Sku k : g.skus) {
                values.add(k.desc.split(" ")[i]);
            }
            List<Object> params = new ArrayList<>();
            for (String v : values) {
                params.add(map("id", v, "tag", "a" + i, "value", v));
            }
            attrs.add(map("tag", "a" + i, "title", g.attrs.get(i), "params", params));
        }
        return attrs;
    }

    /** The categories under parent (0: the top ones), in the order they were made. */
    List<Category> categoriesOf(int parent) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories.values()) {
            if (c.parent == parent) {
                list.add(c);
            }
        }
        return list;
    }

    /** Whether the goods is filed under the category or one below it. */
    boolean inCategory(Goods g, int id) {
        for (Category c = categories.get(g.category); c != null; c = categories.get(c.parent)) {
            if (c.id == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shop/AllCategory: the top categories, each with its groups (list) and their leaves (sub_cate), a leaf's link opening
     * its group's goods list at that leaf, its icon the cover of its first goods.
     */
    List<Object> allCategories() {
        List<Object> tops = new ArrayList<>();
        for (Category top : categoriesOf(0)) {
            List<Object> groups = new ArrayList<>();
            for (Category group : categoriesOf(top.id)) {
                List<Object> leaves = new ArrayList<>();
                for (Category leaf : categoriesOf(group.id)) {
                    String icon = "";
                    for (Goods g : goods.values()) {
                        if (icon.isEmpty() && inCategory(g, leaf.id)) {
                            icon = g.imgs.get(0);
                        }
                    }
                    leaves.add(map("id", leaf.id, "title", leaf.title, "icon", icon,
                            "link", "hhz://mall_category_goods_list:" + gson.toJson(map("category_id", group.id, "sub_category_id", leaf.id))));
                }
                groups.add(map("id", group.id, "title", group.title, "sub_cate", leaves));
            }
            tops.add(map("id", top.id, "title", top.title, "list", groups));
        }
        return tops;
    }

    /**
     * wiki/shopGoodsList: a shop's goods as the goods lists read them (type 1202, the goods under "wiki"),
     * 10 a page; sort_type 0 as stored, 1 newest first, 2 cheapest first, 3 dearest first.
     */
    Map<String, Object> shopGoodsList(Req r) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.shopId.equals(r.get("shop_id"))) {
                list.add(g);
            }
        }
        int sort = r.getInt("sort_type", 0);
        if (sort == 1) {
            java.util.Collections.reverse(list);
        } else if (sort == 2 || sort == 3) {
            list.sort((a, b) -> Double.compare((Double) goodsInfo(a).get("actual_min_price"), (Double) goodsInfo(b).get("actual_min_price")) * (sort == 2 ? 1 : -1));
        }
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> rows = new ArrayList<>();
        for (Goods g : pageOf(list, page)) {
            rows.add(map("type", 1202, "wiki", goodsInfo(g), "statSign", ""));
        }
        return map("list", rows, "count", list.size(), "total", list.size(), "is_over", isOver(list, page));
    }

    Meal meal(String id) {
        Meal m = meals.get(id);
        if (m == null) {
            throw new ApiError(0, "套餐不存在或已下架");
        }
        return m;
    }

    static Map<String, Object> mealSku(String group, Goods g, Sku k, int replaceable) {
        return map("sku_id", k.id, "goods_id", g.id, "group", group, "title", g.title, "sku_desc", k.desc, "cover_img", g.imgs.get(0),
                "actual_price", k.price, "ori_price", k.oriPrice, "stock", k.stock, "buy_num", 1, "is_replace", replaceable, "status", 1);
    }

    /** A meal with one sku of each group: the chosen ones (skuIds, one per group) or each group's first in stock; its total after detract. */
    Map<String, Object> mealInfo(Meal m, List<String> skuIds) {
        List<Object> list = new ArrayList<>();
        double total = 0;
        Goods first = null;
        for (Map.Entry<String, List<Goods>> group : m.groups.entrySet()) {
            Goods chosenGoods = null;
            Sku chosen = null;
            int skus = 0;
            for (Goods g : group.getValue()) {
                for (Sku k : g.skus) {
                    skus++;
                    boolean picked = skuIds == null ? k.stock > 0 && chosen == null : skuIds.contains(k.id);
                    if (picked) {
                        chosenGoods = g;
                        chosen = k;
                    }
                }
            }
            if (chosen == null) {
                throw new ApiError(0, "套餐中的商品已售罄");
            }
            first = first == null ? chosenGoods : first;
            total += chosen.price;
            list.add(mealSku(group.getKey(), chosenGoods, chosen, skus > 1 ? 1 : 0));
        }
        return map("meal_id", m.id, "meal_title", m.title, "meal_desc", m.desc, "cover_img", first.imgs.get(0), "goods_list", list,
                "total_price", total - m.detract, "retrench_price", m.detract, "detract_amount", m.detract,
                "shop_info", map("shop_id", first.shopId, "shop_name", first.shopName, "status", 1));
    }

    // ---- courses ----

    Course course(String id) {
        Course c = courses.get(id);
        if (c == null) {
            throw new ApiError(0, "课程不存在或已下架");
        }
        return c;
    }

    Map<String, Object> coursePage(List<Course> list, Req r) {
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> rows = new ArrayList<>();
        for (Course c : pageOf(list, page)) {
            rows.add(courseInfo(c, r.uid));
        }
        return map("list", rows, "count", list.size(), "is_over", isOver(list, page));
    }

    /** A course as CourseBean: for the viewer, whether they own it (is_owner) and evaluated it; a chapter's video only for owners or a free course. */
    Map<String, Object> courseInfo(Course c, String uid) {
        boolean owner = uid != null && c.owners.contains(uid);
        List<Object> chapters = new ArrayList<>();
        for (int i = 0; i < c.chapters.size(); i++) {
            String[] ch = c.chapters.get(i);
            chapters.add(map("course_id", c.id, "id", c.id + "-" + (i + 1), "name", ch[0], "video_id", c.id + "-" + (i + 1),
                    "video_url", owner || c.price == 0 ? ch[1] : "", "pic_url", c.img, "duration", ch[2]));
        }
        return map("course_id", c.id, "id", c.id, "title", c.title, "desc", c.desc, "spec_img", c.img, "teacher_img", c.teacherImg,
                "price", String.valueOf(c.price), "original_price", String.valueOf(c.originalPrice), "is_free", c.price == 0 ? 1 : 0,
                "chapter_num", String.valueOf(c.chapters.size()), "chapter_list", chapters, "status", "1",
                "is_owner", owner ? 1 : 0, "is_receive", owner ? 1 : 0, "is_evaluated", uid != null && c.evaluations.containsKey(uid) ? 1 : 0);
    }

    /** Course/receiveFreeCourse, Course/ReceiveCourse: a free course becomes the user's. */
    Map<String, Object> receiveCourse(Req r) {
        Course c = course(r.get("course_id"));
        if (c.price > 0) {
            throw new ApiError(0, "付费课程需要购买");
        }
        c.owners.add(r.requireLogin());
        return map();
    }

    // ---- orders ----

    /**
     * order/confirm: the first call names the skus (sku_list, JSON of {sku_id, buy_num}), a later one the sku_token it
     * answered; either way the buyer's lines by shop with their sums, under a sku_token that order/create takes.
     */
    Map<String, Object> confirmOrder(Req r) {
        String uid = r.requireLogin();
        String token = r.get("sku_token");
        Object[] held = confirmed.get(token);
        if (held == null || !uid.equals(held[0])) {
            List<Object[]> lines = new ArrayList<>();
            List<Map<String, Object>> wanted = gson.fromJson(r.get("sku_list"), new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> w : wanted == null ? new ArrayList<Map<String, Object>>() : wanted) {
                Object[] line = skuLine(String.valueOf(w.get("sku_id")), w.get("buy_num") == null ? 1 : ((Number) w.get("buy_num")).intValue());
                lines.add(line);
            }
            if (lines.isEmpty()) {
                throw new ApiError(0, "请选择商品");
            }
            token = "t" + ids.incrementAndGet();
            held = new Object[] {uid, lines};
            confirmed.put(token, held);
        }
        @SuppressWarnings("unchecked") List<Object[]> lines = (List<Object[]>) held[1];
        List<Object> shops = new ArrayList<>();
        Map<String, List<Object[]>> byShop = byShop(lines);
        for (List<Object[]> shopLines : byShop.values()) {
            Goods g = (Goods) shopLines.get(0)[0];
            shops.add(map("shop_info", map("shop_id", g.shopId, "shop_name", g.shopName, "status", 1),
                    "sku_list", skuRows(shopLines), "summary", summary(shopLines)));
        }
        Map<String, Object> sums = summary(lines);
        HeldCoupon coupon = usableCoupon(uid, r.get("coupon_vid"), lines);
        if (coupon != null) {
            sums.put("pay_amount", (Double) sums.get("pay_amount") - coupon.coupon.detractAmount);
            sums.put("s_coupon_amount", coupon.coupon.detractAmount);
        }
        Address accept = userAddress(uid, r.get("accept_id"));
        return map("sku_token", token, "list", shops, "summary", sums, "coupon", coupon == null ? null : couponInfo(coupon, lines),
                "accept_info", accept == null ? null : addressInfo(accept));
    }

    // ---- coupons ----

    Coupon newCoupon(String code, String title, Goods shopOf, int fullAmount, int detractAmount, String start, String stop) {
        Coupon c = new Coupon();
        c.id = "c" + ids.incrementAndGet();
        c.code = code;
        c.title = title;
        c.shopId = shopOf == null ? null : shopOf.shopId;
        c.shopName = shopOf == null ? null : shopOf.shopName;
        c.fullAmount = fullAmount;
        c.detractAmount = detractAmount;
        c.start = start;
        c.stop = stop;
        coupons.put(c.id, c);
        return c;
    }

    static boolean expired(Coupon c) {
        return c.stop.compareTo(new java.text.SimpleDateFormat("yyyy.MM.dd").format(new java.util.Date())) < 0;
    }

    /** The lines of the caller's confirmed purchase (sku_token), or none. */
    List<Object[]> confirmedLines(Req r) {
        Object[] held = confirmed.get(r.get("sku_token"));
        @SuppressWarnings("unchecked") List<Object[]> lines = held == null || !held[0].equals(r.uid) ? null : (List<Object[]>) held[1];
        return lines;
    }

    /** Whether the lines spend the coupon's full amount on its shop's goods (any goods for a platform coupon). */
    static boolean usable(Coupon c, List<Object[]> lines) {
        double spent = 0;
        for (Object[] line : lines == null ? new ArrayList<Object[]>() : lines) {
            if (c.shopId == null || c.shopId.equals(((Goods) line[0]).shopId)) {
                spent += ((Sku) line[1]).price * (Integer) line[2];
            }
        }
        return lines != null && spent >= c.fullAmount && !expired(c);
    }

    static Map<String, Object> couponInfo(HeldCoupon h, List<Object[]> lines) {
        Coupon c = h.coupon;
        boolean canUse = usable(c, lines);
        Map<String, Object> info = map("coupon_id", c.id, "coupon_vid", h.vid, "title", c.title, "assume", 1,
                "full_amount", String.valueOf(c.fullAmount), "detract_amount", c.detractAmount, "start_time", c.start, "stop_time", c.stop,
                "remark", c.remark, "type_desc", c.shopId == null ? "平台券" : "店铺券", "type_id", c.shopId == null ? 1 : 2,
                "is_used", h.usedBy != null ? "1" : "0", "can_use", canUse ? "1" : "0",
                "can_use_tip", lines == null ? "兑换成功" : canUse ? "兑换成功，本单可用" : "兑换成功，本单不可用");
        if (c.shopId != null) {
            info.put("shop_info", map("shop_id", c.shopId, "shop_name", c.shopName, "status", 1));
        }
        return info;
    }

    /** coupon/pullCoupon: a code's coupon for the user, once each; coupon_error {status -1, msg} when the code doesn't hand one out. */
    Map<String, Object> pullCoupon(Req r) {
        String uid = r.requireLogin();
        for (Coupon c : coupons.values()) {
            if (c.code.equalsIgnoreCase(r.get("coupon_code").trim())) {
                for (HeldCoupon h : heldCoupons.values()) {
                    if (h.uid.equals(uid) && h.coupon == c) {
                        return map("coupon_error", map("status", -1, "msg", "已经领过这张券了"));
                    }
                }
                if (expired(c)) {
                    return map("coupon_error", map("status", -1, "msg", "优惠券已过期"));
                }
                HeldCoupon h = new HeldCoupon();
                h.vid = "v" + ids.incrementAndGet();
                h.uid = uid;
                h.coupon = c;
                heldCoupons.put(h.vid, h);
                return map("coupon_info", couponInfo(h, confirmedLines(r)));
            }
        }
        return map("coupon_error", map("status", -1, "msg", "兑换码不存在"));
    }

    /** The user's unused coupon of this vid that the lines can use, or null. */
    HeldCoupon usableCoupon(String uid, String vid, List<Object[]> lines) {
        HeldCoupon h = heldCoupons.get(vid);
        return h != null && h.uid.equals(uid) && h.usedBy == null && usable(h.coupon, lines) ? h : null;
    }

    // ---- addresses ----

    Map<String, Object> addressInfo(Address a) {
        return map("address_id", a.id, "accept_name", a.name, "area_code", a.areaCode, "info_address", a.infoAddress,
                "address", areaNames(gson.fromJson(AREA_FILE, List.class), a.areaCode) + a.infoAddress, "mobile", a.mobile,
                "is_default", a.isDefault, "can_enter_community", a.canEnterCommunity, "have_elevator", a.haveElevator, "which_floor", a.whichFloor);
    }

    /** The area file's names of a county's code, province to county, each followed by a space ("" for a code the file lacks). */
    static String areaNames(List<?> areas, String code) {
        for (Object area : areas) {
            Map<?, ?> named = (Map<?, ?>) area;
            String under = code.equals(named.get("code")) ? "" : areaNames((List<?>) named.get("subList"), code);
            if (code.equals(named.get("code")) || !under.isEmpty()) {
                return named.get("name") + " " + under;
            }
        }
        return "";
    }

    Address ownAddress(Req r) {
        Address a = addresses.get(r.get("id"));
        if (a == null || !a.uid.equals(r.requireLogin())) {
            throw new ApiError(0, "地址不存在");
        }
        return a;
    }

    /** The user's address of this id, else (id empty) the default one, else their first; null when none. */
    Address userAddress(String uid, String id) {
        Address first = null;
        for (Address a : addresses.values()) {
            if (a.uid.equals(uid)) {
                if (id != null && !id.isEmpty() ? a.id.equals(id) : a.isDefault == 1) {
                    return a;
                }
                first = first == null && (id == null || id.isEmpty()) ? a : first;
            }
        }
        return first;
    }

    /** A sku of a goods with stock for buy_num: {Goods, Sku, buy_num}. */
    Object[] skuLine(String skuId, int num) {
        for (Goods g : goods.values()) {
            for (Sku k : g.skus) {
                if (k.id.equals(skuId)) {
                    if (num < 1 || k.stock < num) {
                        throw new ApiError(0, "库存不足");
                    }
                    return new Object[] {g, k, num};
                }
            }
        }
        throw new ApiError(0, "商品不存在或已下架");
    }

    static Map<String, List<Object[]>> byShop(List<Object[]> lines) {
        Map<String, List<Object[]>> byShop = new LinkedHashMap<>();
        for (Object[] line : lines) {
            byShop.computeIfAbsent(((Goods) line[0]).shopId, k -> new ArrayList<>()).add(line);
        }
        return byShop;
    }

    static List<Object> skuRows(List<Object[]> lines) {
        List<Object> rows = new ArrayList<>();
        for (Object[] line : lines) {
            Goods g = (Goods) line[0];
            Sku k = (Sku) line[1];
            rows.add(map("sku_id", k.id, "goods_id", g.id, "title", g.title, "sku_desc", k.desc, "cover_img", g.imgs.get(0),
                    "actual_price", k.price, "ori_price", k.oriPrice, "sell_price", k.price, "buy_price", k.price, "buy_num", line[2], "status", 1));
        }
        return rows;
    }

    static Map<String, Object> summary(List<Object[]> lines) {
        double total = 0;
        int num = 0;
        for (Object[] line : lines) {
            total += ((Sku) line[1]).price * (Integer) line[2];
            num += (Integer) line[2];
        }
        return map("goods_amount", total, "shipping_amount", 0, "total_amount", total, "pay_amount", total, "total_buynum", num);
    }

    /** order/create: one order per shop of the confirmed lines, their stock held; answers the order numbers (comma-joined) and the sums. */
    Map<String, Object> createOrder(Req r) {
        String uid = r.requireLogin();
        Object[] held = confirmed.get(r.get("sku_token"));
        if (held == null || !uid.equals(held[0])) {
            throw new ApiError(0, "订单已失效，请重新下单");
        }
        @SuppressWarnings("unchecked") List<Object[]> lines = (List<Object[]>) held[1];
        for (Object[] line : lines) {
            if (((Sku) line[1]).stock < (Integer) line[2]) {
                throw new ApiError(0, "库存不足");
            }
        }
        Address accept = r.get("accept_id").isEmpty() ? null : userAddress(uid, r.get("accept_id"));
        if (accept == null) {
            throw new ApiError(0, "请填写收货地址");
        }
        confirmed.remove(r.get("sku_token"));
        HeldCoupon coupon = usableCoupon(uid, r.get("coupon_vid"), lines);
        List<String> nos = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (List<Object[]> shopLines : byShop(lines).values()) {
            Order o = new Order();
            o.no = String.valueOf(ids.incrementAndGet());
            o.uid = uid;
            o.shopId = ((Goods) shopLines.get(0)[0]).shopId;
            o.shopName = ((Goods) shopLines.get(0)[0]).shopName;
            o.acceptInfo = addressInfo(accept);
            o.addTime = now;
            o.lines.addAll(shopLines);
            for (Object[] line : shopLines) {
                ((Sku) line[1]).stock -= (Integer) line[2];
            }
            orders.put(o.no, o);
            nos.add(o.no);
            if (coupon != null && coupon.usedBy == null && (coupon.coupon.shopId == null || coupon.coupon.shopId.equals(o.shopId))) {
                coupon.usedBy = o.no;
                o.couponAmount = coupon.coupon.detractAmount;
            }
        }
        Map<String, Object> sums = summary(lines);
        if (coupon != null && coupon.usedBy != null) {
            sums.put("pay_amount", (Double) sums.get("pay_amount") - coupon.coupon.detractAmount);
        }
        return map("order_no", String.join(",", nos), "summary", sums,
                "time_info", map("add_time", now, "now_time", now, "paystop_time", now + PAY_SECONDS));
    }

    /** How long an order waits for its payment before it closes. */
    static final long PAY_SECONDS = 30 * 60;

    /** Closes an order and gives its stock back. */
    void close(Order o) {
        o.status = 60;
        for (HeldCoupon h : heldCoupons.values()) {
            if (o.no.equals(h.usedBy)) {
                h.usedBy = null;
            }
        }
        for (Object[] line : o.lines) {
            ((Sku) line[1]).stock += (Integer) line[2];
        }
    }

    /** The caller's orders (order_no, comma-joined) that wait for payment; a closed or paid one refuses. */
    List<Order> ordersToPay(Req r) {
        List<Order> list = new ArrayList<>();
        for (String no : r.get("order_no").split(",")) {
            Order o = orders.get(no);
            if (o == null || !o.uid.equals(r.requireLogin()) || o.status == 90) {
                throw new ApiError(0, "订单不存在");
            }
            if (o.status == 10 && System.currentTimeMillis() / 1000 > o.addTime + PAY_SECONDS) {
                close(o);
            }
            if (o.status != 10) {
                throw new ApiError(0, o.status == 60 ? "订单已关闭" : "订单已支付");
            }
            list.add(o);
        }
        return list;
    }

    Order ownOrder(Req r) {
        Order o = orders.get(r.get("order_no"));
        if (o == null || !o.uid.equals(r.requireLogin()) || o.status == 90) {
            throw new ApiError(0, "订单不存在");
        }
        if (o.status == 10 && System.currentTimeMillis() / 1000 > o.addTime + PAY_SECONDS) {
            close(o);
        }
        return o;
    }

    /** order/list: the buyer's orders of one status (0: all but deleted; 31: received, waiting for an evaluation), newest first, 10 a page. */
    Map<String, Object> orderList(Req r) {
        String uid = r.requireLogin();
        int status = r.getInt("status", 0);
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.uid.equals(uid) && o.status != 90) {
                if (o.status == 10 && System.currentTimeMillis() / 1000 > o.addTime + PAY_SECONDS) {
                    close(o);
                }
                if (status == 0 || o.status == status) {
                    mine.add(0, o);
                }
            }
        }
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> list = new ArrayList<>();
        for (Order o : pageOf(mine, page)) {
            list.add(orderInfo(o));
        }
        return map("list", list, "count", mine.size(), "is_over", isOver(mine, page));
    }

    /** An order as OrderShopSkusInfo: its shop, skus, sums, times and the latest tracking station once sent. */
    Map<String, Object> orderInfo(Order o) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> info = map("order_no", o.no, "status", o.status, "message", o.message, "accept_info", o.acceptInfo,
                "shop_info", map("shop_id", o.shopId, "shop_name", o.shopName, "status", 1),
                "sku_list", skuRows(o.lines), "summary", orderSummary(o), "amount_struct", amountRows(o),
                "time_info", map("add_time", o.addTime, "pay_time", o.payTime, "send_time", o.sendTime, "confirm_time", o.confirmTime,
                        "now_time", now, "paystop_time", o.addTime + PAY_SECONDS));
        if (!o.shipments.isEmpty() && !o.shipments.get(0).tracking.isEmpty()) {
            String[] latest = o.shipments.get(o.shipments.size() - 1).tracking.get(0);
            info.put("delivery_tracking", map("accept_time", latest[0], "accept_station", latest[1]));
        }
        return info;
    }

    static Map<String, Object> orderSummary(Order o) {
        Map<String, Object> sums = summary(o.lines);
        sums.put("pay_amount", (Double) sums.get("pay_amount") - o.couponAmount);
        sums.put("s_coupon_amount", o.couponAmount);
        return sums;
    }

    /** The order detail's amount lines (MallAmountStruct {name, text}): the goods, the freight, the coupon taken off, what is paid. */
    static List<Object> amountRows(Order o) {
        Map<String, Object> sums = orderSummary(o);
        List<Object> rows = new ArrayList<>(List.of(map("name", "商品总价", "text", String.format("¥%.2f", (Double) sums.get("goods_amount"))),
                map("name", "运费", "text", String.format("¥%.2f", ((Number) sums.get("shipping_amount")).doubleValue()))));
        if (o.couponAmount > 0) {
            rows.add(map("name", "优惠券", "text", String.format("-¥%.2f", (double) o.couponAmount)));
        }
        rows.add(map("name", o.status == 10 ? "需付款" : "实付款", "text", String.format("¥%.2f", (Double) sums.get("pay_amount"))));
        return rows;
    }

    /** A package's skus as the logistics page shows them: their pictures. */
    static List<Object> packageSkus(Order o) {
        List<Object> skus = new ArrayList<>();
        for (Object[] line : o.lines) {
            skus.add(map("sku_id", ((Sku) line[1]).id, "thumb_cover_img", ((Goods) line[0]).imgs.get(0)));
        }
        return skus;
    }

    // ---- the shopping cart ----

    /** The goods that sells the sku, and the sku: {Goods, Sku}. */
    Object[] skuOf(String skuId) {
        for (Goods g : goods.values()) {
            for (Sku k : g.skus) {
                if (k.id.equals(skuId)) {
                    return new Object[] {g, k};
                }
            }
        }
        throw new ApiError(0, "商品不存在或已下架");
    }

    Object addToCart(Req r) {
        Map<String, Integer> cart = carts.computeIfAbsent(r.requireLogin(), k -> new LinkedHashMap<>());
        Sku k = (Sku) skuOf(r.get("sku_id"))[1];
        int num = cart.getOrDefault(k.id, 0) + Math.max(1, r.getInt("buy_num", 1));
        if (num > k.stock) {
            throw new ApiError(0, "库存不足");
        }
        cart.put(k.id, num);
        return null;
    }

    /** cart/updateBuyNum: a cart line's count changed by buy_num (1, -1) or set to current_buy_num, between 1 and the sku's stock. */
    Object updateBuyNum(Req r) {
        Map<String, Integer> cart = carts.getOrDefault(r.requireLogin(), new HashMap<>());
        Integer had = cart.get(r.get("sku_id"));
        if (had == null) {
            throw new ApiError(0, "商品不在购物车里");
        }
        Sku k = (Sku) skuOf(r.get("sku_id"))[1];
        int wanted = r.get("current_buy_num").isEmpty() ? had + r.getInt("buy_num", 0) : r.getInt("current_buy_num", had);
        int num = Math.max(1, Math.min(wanted, k.stock));
        cart.put(k.id, num);
        return map("current_buy_num", String.valueOf(num), "tip_msg", wanted > k.stock ? "此商品仅剩" + k.stock + "件" : "");
    }

    /** The user's cart, a shop's skus together; the summary adds up the selected skus that have stock. */
    Object cartList(Req r) {
        Set<String> selected = new HashSet<>(Arrays.asList(r.get("sku_ids").split(",")));
        Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
        List<Object> fail = new ArrayList<>();
        double amount = 0;
        int count = 0;
        for (Map.Entry<String, Integer> e : carts.getOrDefault(r.requireLogin(), Map.of()).entrySet()) {
            Object[] gk = skuOf(e.getKey());
            Goods g = (Goods) gk[0];
            Sku k = (Sku) gk[1];
            boolean isSelected = k.stock > 0 && selected.contains(k.id);
            Map<String, Object> row = map("sku_id", k.id, "goods_id", g.id, "title", g.title, "cover_img", g.imgs.get(0),
                    "sku_desc", k.desc, "actual_price", k.price, "ori_price", k.oriPrice, "stock", k.stock, "buy_num", e.getValue(),
                    "is_selected", isSelected, "active_icon_list", new ArrayList<>(), "skuTips", new ArrayList<>());
            if (k.stock == 0) {
                fail.add(row);
                continue;
            }
            if (isSelected) {
                amount += k.price * e.getValue();
                count += e.getValue();
            }
            Map<String, Object> shop = shops.computeIfAbsent(g.shopId, id -> map(
                    "shop_info", map("shop_id", g.shopId, "shop_name", g.shopName, "status", 1),
                    "shop_tips", new ArrayList<>(), "activity_sku_list", List.of(map("sku_list", new ArrayList<>()))));
            @SuppressWarnings("unchecked")
            List<Object> skus = (List<Object>) ((Map<String, Object>) ((List<?>) shop.get("activity_sku_list")).get(0)).get("sku_list");
            skus.add(row);
        }
        return map("list", new ArrayList<>(shops.values()), "fail", fail, "recommGoods", new ArrayList<>(),
                "summary", map("goods_amount", amount, "total_amount", amount, "pay_amount", amount, "shipping_amount", 0, "total_buynum", count));
    }

    // ---- goods albums ----

    /** The categories that albums carry, in the order they first appear; a category's id is its place from 1. */
    List<String> albumCategories() {
        List<String> names = new ArrayList<>();
        for (Album al : albums.values()) {
            if (!names.contains(al.category)) {
                names.add(al.category);
            }
        }
        return names;
    }

    /** A room's detail; a signed-in user who asks for it has come in and adds to its heat. */
    Object liveInfo(Req r) {
        LiveRoom room = liveRooms.get(r.getInt("room_id", -1));
        if (room == null) {
            throw new ApiError(0, "直播间不存在");
        }
        if (r.uid != null) {
            room.viewers.add(r.uid);
        }
        User u = users.get(room.uid);
        return map("live_user", map("uid", u.uid, "nick", u.nick, "avatar", u.avatar, "type", "0"), "live_status", room.status,
                "pull_url", base + "live/" + room.id + ".flv", "play_url", base + "live/" + room.id + ".flv", "srt_url", "",
                "group_id", "live" + room.id, "room_title", room.title, "room_subtitle", room.subtitle, "identifier", String.valueOf(room.id),
                "hot", room.viewers.size(), "common_word", new ArrayList<>());
    }

    /** The first room on air that is not among the rooms seen ("[1, 2]"); -1 when none is left. */
    Object nextLive(Req r) {
        Set<String> seen = new HashSet<>(Arrays.asList(r.get("have_seen_room").replaceAll("[\\[\\] ]", "").split(",")));
        for (LiveRoom room : liveRooms.values()) {
            if (room.status == 1 && !seen.contains(String.valueOf(room.id))) {
                return map("room_id", room.id);
            }
        }
        return map("room_id", -1);
    }

    Object albumSquareHead(Req r) {
        List<Object> recommend = new ArrayList<>();
        for (Album al : albums.values()) {
            if (al.official) {
                recommend.add(albumExtend(al, r.uid));
            }
        }
        List<Object> categories = new ArrayList<>();
        List<String> names = albumCategories();
        for (int i = 0; i < names.size(); i++) {
            categories.add(map("category_id", i + 1, "category_name", names.get(i)));
        }
        return map("recommend", recommend, "is_can_built_album", r.uid != null, "album_category", categories);
    }

    Object albumMakers(Req r) {
        Map<String, List<Object>> byUser = new LinkedHashMap<>();
        for (Album al : albums.values()) {
            if (!al.official) {
                byUser.computeIfAbsent(al.uid, k -> new ArrayList<>()).add(albumExtend(al, r.uid));
            }
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byUser.entrySet()) {
            User u = users.get(e.getKey());
            list.add(map("user_info", map("uid", u.uid, "nick", u.nick, "avatar", u.avatar, "small_avatar", u.avatar,
                    "recommendation", "", "is_follow_new", isFollowing(r.uid, u.uid) ? 1 : 0), "album_list", e.getValue()));
        }
        return map("list", list);
    }

    Object albumsOfCategory(Req r) {
        List<String> names = albumCategories();
        int id = r.getInt("category_id", 0);
        List<Album> found = new ArrayList<>();
        for (Album al : albums.values()) {
            if (id >= 1 && id <= names.size() && names.get(id - 1).equals(al.category)) {
                found.add(al);
            }
        }
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> list = new ArrayList<>();
        for (Album al : pageOf(found, page)) {
            list.add(albumExtend(al, r.uid));
        }
        return map("list", list, "is_over", isOver(found, page));
    }

    Map<String, Object> albumExtend(Album al, String viewer) {
        return map("type", 0, "content", map("album_id", al.id, "album_link", albumLink(al), "cover_img_url", "", "desc", al.desc,
                "joiner_num", al.joiners.size(), "quality", al.official ? 4 : 0, "status", "1", "title", al.title,
                "uid", al.uid, "publish_text", "", "addtime", al.addtime, "wiki_count", String.valueOf(al.wikis.size()),
                "is_favorited", viewer != null && al.joiners.contains(viewer) ? 1 : 0, "is_liked", 0,
                "is_official", al.official ? 1 : 0), "statSign", "");
    }

    // ---- whole-house articles (Articleselect/*) ----

    Article newArticle(String uid, String title, String construction, String size, String style, String areaCode, String cover) {
        Article ar = new Article();
        ar.id = String.valueOf(ids.incrementAndGet());
        ar.uid = uid;
        ar.title = title;
        ar.houseConstruction = construction;
        ar.houseSize = size;
        ar.style = style;
        ar.areaCode = areaCode;
        ar.cover = cover;
        ar.addtime = System.currentTimeMillis() / 1000 + articles.size();
        articles.put(ar.id, ar);
        return ar;
    }

    /** The value of a filter key (a SpecialHouseTag key) on an article. */
    static String articleValue(Article ar, String key) {
        switch (key) {
            case "house_construction": // rooms, halls, bathrooms: the filter chooses by rooms
                return ar.houseConstruction.split(",")[0];
            case "style":
                return ar.style;
            default:
                return null;
        }
    }

    static final String[] ROOMS = {"零室", "一室", "两室", "三室", "四室", "五室及以上"};

    /** SpecialHouseParentEntity rows: per filter key, "全部" (an empty value: any) and each value the articles carry. */
    List<Object> articleFilters() {
        String[][] groups = {{"house_construction", "户型", "1"}, {"style", "风格", "2"}};
        List<Object> rows = new ArrayList<>();
        for (String[] g : groups) {
            List<Object> options = new ArrayList<>();
            options.add(map("id", g[0] + "_all", "name", "全部", "params", List.of(map("key", g[0], "value", ""))));
            Set<String> values = new TreeSet<>();
            for (Article ar : articles.values()) {
                values.add(articleValue(ar, g[0]));
            }
            for (String v : values) {
                String name = g[0].equals("style") ? v : ROOMS[Math.min(Integer.parseInt(v), ROOMS.length - 1)];
                options.add(map("id", g[0] + "_" + v, "name", name, "params", List.of(map("key", g[0], "value", v))));
            }
            rows.add(map("name", g[1], "type", Integer.parseInt(g[2]), "option_list", options));
        }
        return rows;
    }

    /** The articles that params (keyword, filter keys) and area_code choose, by order_type, as ContentInfo pages. */
    Object articleList(Req r) {
        Map<String, String> params = new HashMap<>();
        if (!r.get("params").isEmpty()) {
            params = gson.fromJson(r.get("params"), new TypeToken<Map<String, String>>() { }.getType());
        }
        List<Article> found = new ArrayList<>();
        for (Article ar : articles.values()) {
            boolean match = r.get("area_code").isEmpty() || r.get("area_code").equals(ar.areaCode);
            match &= ar.areaCode.startsWith(r.get("lid").replaceAll("0+$", "")); // lid: a city (or province) code, its area codes under it
            for (Map.Entry<String, String> e : params.entrySet()) {
                String v = e.getValue() == null ? "" : e.getValue();
                if (e.getKey().equals("keyword")) {
                    match &= (ar.title + " " + ar.style).contains(v);
                } else if (articleValue(ar, e.getKey()) != null && !v.isEmpty()) {
                    match &= v.equals(articleValue(ar, e.getKey()));
                }
            }
            if (match) {
                found.add(ar);
            }
        }
        boolean hot = r.getInt("order_type", 1) == 2;
        found.sort((x, y) -> hot && x.favorites.size() != y.favorites.size()
                ? y.favorites.size() - x.favorites.size() : Long.compare(y.addtime, x.addtime));
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> list = new ArrayList<>();
        for (Article ar : pageOf(found, page)) {
            list.add(articleRow(ar, r.uid));
        }
        String requestId = r.get("request_id").isEmpty() ? "a" + ids.incrementAndGet() : r.get("request_id");
        return map("list", list, "is_over", isOver(found, page), "request_id", requestId);
    }

    /** ContentInfo / DiscoveryInfo of an article: type 1 with the BannerArticle {article_info, user_info, counter}. */
    Map<String, Object> articleRow(Article ar, String viewer) {
        Map<String, Object> info = map("article_id", ar.id, "aid", ar.id, "title", ar.title,
                "house_construction", ar.houseConstruction, "house_size", ar.houseSize, "area_ch", ar.style,
                "area", ar.areaCode, "area_code", ar.areaCode, "cover_pic_url", ar.cover, "addtime", ar.addtime,
                "is_favorited", viewer != null && ar.favorites.contains(viewer) ? 1 : 0);
        return map("type", 1, "statSign", "", "article", map("article_info", info, "user_info", userInfo(ar.uid, viewer),
                "counter", map("favorite", ar.favorites.size()), "statSign", ""));
    }

    /** The articles a keyword names, then the others with the same number of rooms as one of them. */
    Object articleAssociate(Req r) {
        String keyword = r.get("keyword");
        List<Article> newest = new ArrayList<>(articles.values());
        newest.sort((x, y) -> Long.compare(y.addtime, x.addtime));
        List<Object> current = new ArrayList<>(), relative = new ArrayList<>();
        Set<String> rooms = new HashSet<>();
        for (Article ar : newest) {
            if (!keyword.isEmpty() && (ar.title + " " + ar.style).contains(keyword)) {
                current.add(articleRow(ar, r.uid));
                rooms.add(articleValue(ar, "house_construction"));
            }
        }
        for (Article ar : newest) {
            if (!(ar.title + " " + ar.style).contains(keyword) && rooms.contains(articleValue(ar, "house_construction"))) {
                relative.add(articleRow(ar, r.uid));
            }
        }
        return map("current_article_together", current, "relative_article_together", relative);
    }

    // ---- the mall page ----

    /**
     * shop/multiplebanner: the mall page's head (MallBanner): no banners, categories or brands are stored, so slide,
     * category and brand_list are empty; list holds one goods module (type 1029) a shop, titled with the shop's name,
     * with the shop's goods.
     */
    Map<String, Object> mallHead() {
        Map<String, List<Object>> byShop = new LinkedHashMap<>();
        Map<String, String> shopNames = new HashMap<>();
        for (Goods g : goods.values()) {
            byShop.computeIfAbsent(g.shopId, k -> new ArrayList<>()).add(goodsInfo(g));
            shopNames.put(g.shopId, g.shopName);
        }
        List<Object> modules = new ArrayList<>();
        for (Map.Entry<String, List<Object>> shop : byShop.entrySet()) {
            modules.add(map("type", 1029, "goods_list_module", map("id", shop.getKey(), "title", shopNames.get(shop.getKey()),
                    "banner", "", "banner_desc", "", "icon", "", "statType", "shop", "statSign", "",
                    "link", "", "goods_list", shop.getValue())));
        }
        return map("slide", new ArrayList<>(), "category", new ArrayList<>(), "brand_list", new ArrayList<>(), "list", modules);
    }

    /**
     * ConstructionHead of the 施工采购 channel: no banner stored; a tab per top category of the mall (the first active), its
     * leaves with their goods' count and first picture, opening the leaf's goods list; the courses as the original columns.
     */
    Map<String, Object> constructionHead() {
        List<Object> tabs = new ArrayList<>();
        for (Category top : categoriesOf(0)) {
            List<Object> items = new ArrayList<>();
            for (Category group : categoriesOf(top.id)) {
                for (Category leaf : categoriesOf(group.id)) {
                    List<Goods> in = goods.values().stream().filter(g -> inCategory(g, leaf.id)).collect(java.util.stream.Collectors.toList());
                    items.add(map("id", leaf.id, "title", leaf.title, "desc", in.size() + "件商品", "cover_img", in.isEmpty() ? "" : in.get(0).imgs.get(0),
                            "style", 2, "statSign", "construction_" + leaf.id,
                            "link", appLink("wiki/categories_detail", map("category_id", group.id, "sub_category_id", leaf.id))));
                }
            }
            tabs.add(map("id", top.id, "title", top.title, "active", tabs.isEmpty(), "list", items));
        }
        List<Object> columns = new ArrayList<>();
        for (Course c : courses.values()) {
            columns.add(map("id", c.id, "cover_img", c.img, "link", appLink("course/detail", map("id", c.id)), "statSign", "course_" + c.id));
        }
        return map("top_banner", map("banner_list", new ArrayList<>(), "time", 0), "category_info", tabs, "original_column", columns);
    }

    /** wiki/recommendWikiList: the mall's goods as the goods lists read them (type 1202, the goods under "wiki"), newest first, 10 a page. */
    Map<String, Object> recommendGoods(Req r) {
        List<Goods> all = new ArrayList<>(goods.values());
        java.util.Collections.reverse(all);
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> rows = new ArrayList<>();
        for (Goods g : pageOf(all, page)) {
            rows.add(map("type", 1202, "wiki", goodsInfo(g), "statSign", ""));
        }
        return map("list", rows, "count", all.size(), "total", all.size(), "is_over", isOver(all, page));
    }

    /** The mall page's note tabs, newest first, 10 a page: the notes that name a goods of the mall (withGoods), or all notes. */
    Map<String, Object> notesOf(Req r, boolean withGoods) {
        List<Note> all = new ArrayList<>();
        for (Note n : notes.values()) {
            boolean namesGoods = false;
            for (Goods g : goods.values()) {
                namesGoods |= (n.title + " " + n.remark).contains(g.title);
            }
            if (!withGoods || namesGoods) {
                all.add(0, n);
            }
        }
        return contentPage(all, r);
    }

    // ---- answers shaped as the com.entity types ----

    Map<String, Object> userInfo(String uid, String viewer) {
        User u = users.get(uid);
        if (u == null) {
            return map("uid", uid, "nick", "");
        }
        int fans = 0;
        for (Set<String> s : following.values()) {
            if (s.contains(uid)) {
                fans++;
            }
        }
        Map<String, Object> info = map("uid", u.uid, "nick", u.nick, "avatar", u.avatar, "profile", u.profile, "type", u.type,
                "fans", fans, "is_follow_new", isFollowing(viewer, uid) ? 1 : 0, "area_code", "", "is_decoration_tie", "0");
        info.put("is_ban", viewer != null && bans.getOrDefault(viewer, Set.of()).contains(uid) ? 1 : 0);
        for (Brand b : brands.values()) {
            if (b.uid.equals(uid)) {
                info.put("type", "1");
                info.put("cover_img", b.logo);
                // type: the account's (1 a brand's); brand_type: the brand's kind (2 a brand), which picks the brand page; its growth
                // is its followers, a level each 100 (growth_value_upgrade: what the next one takes)
                info.put("brand", map("brand_id", b.id, "name", b.name, "logo", b.logo, "slogan", b.slogan, "type", 1, "brand_type", 2,
                        "growth_value_upgrade", String.valueOf(100 - fans % 100), "is_top_level", 0));
            }
        }
        return info;
    }

    /**
     * What a user's page lists (user/getHomePageList's type): photo their notes, article their whole-house articles, empty
     * both; album and blank none stored. ContentInfo rows, sort_type 1 newest first, else the most liked and favourited first.
     */
    List<Object> homePageRows(String uid, String type, int sortType, String viewer) {
        List<Object[]> found = new ArrayList<>(); // {time, heat, ContentInfo}
        if (type.isEmpty() || type.equals("photo")) {
            for (Note n : notes.values()) {
                if (n.uid.equals(uid)) {
                    found.add(new Object[] {Long.parseLong(n.addtime), n.likes.size() + n.favorites.size(),
                            map("type", 0, "photo", noteInfo(n, viewer), "statSign", "note_" + n.id)});
                }
            }
        }
        if (type.isEmpty() || type.equals("article")) {
            for (Article ar : articles.values()) {
                if (ar.uid.equals(uid)) {
                    found.add(new Object[] {ar.addtime, ar.favorites.size(), articleRow(ar, viewer)});
                }
            }
        }
        Comparator<Object[]> newest = Comparator.comparing(o -> -(Long) o[0]);
        found.sort(sortType == 1 ? newest : Comparator.<Object[]>comparingInt(o -> -(Integer) o[1]).thenComparing(newest));
        List<Object> rows = new ArrayList<>();
        for (Object[] o : found) {
            rows.add(o[2]);
        }
        return rows;
    }

    boolean isFollowing(String viewer, String uid) {
        return viewer != null && following.getOrDefault(viewer, Set.of()).contains(uid);
    }

    Map<String, Object> counter(Note n) {
        return map("id", n.id, "like", n.likes.size(), "favorite", n.favorites.size(), "comments", n.comments.size());
    }

    /** PhotoListInfo: id, user_info, photo_info (with image_list), counter. */
    Map<String, Object> noteInfo(Note n, String viewer) {
        List<Object> images = new ArrayList<>();
        int i = 0;
        for (String pic : n.pics) {
            images.add(map("pic_id", n.id + "_" + (i++), "pic_url", pic, "thumb_pic_url", pic, "o_500_url", pic,
                    "ori_pic_url", pic, "note_id", n.id));
        }
        String cover = n.video != null ? pictureUrl(n.video.coverId) : n.pics.isEmpty() ? "" : n.pics.get(0);
        Map<String, Object> photo = map("id", n.id, "photo_id", n.id, "note_id", n.id, "title", n.title,
                "remark", n.remark, "addtime", n.addtime, "pic_url", cover, "cover_url", cover,
                "pic_num", n.pics.size(), "image_list", images,
                "is_liked", viewer != null && n.likes.contains(viewer) ? 1 : 0,
                "is_favorited", viewer != null && n.favorites.contains(viewer) ? 1 : 0);
        if (n.video != null) { // VideoInfo: the address of the bytes that its upload sent, its cover
            photo.put("video_info", map("video_id", n.video.id, "play_url", base + "vod/" + n.video.id, "cover_id", n.video.coverId,
                    "cover_url", cover, "pic_url", cover, "ori_pic_url", cover, "o_500_url", cover, "thumb_pic_url", cover));
        }
        return map("id", n.id, "user_info", userInfo(n.uid, viewer), "photo_info", photo, "counter", counter(n));
    }

    Map<String, Object> homeTabs() {
        Set<String> tags = new TreeSet<>();
        for (Note n : notes.values()) {
            tags.addAll(n.tags);
        }
        List<Object> list = new ArrayList<>();
        list.add(map("statSign", "tab_recommend", "type", 1, "tag", homeTab(1, "推荐", "recommend", "")));
        for (String t : tags) {
            list.add(map("statSign", "tab_" + t, "type", 2, "tag", homeTab(2, t, t, t)));
        }
        return map("list", list, "selected_index", 0);
    }

    /** A home tab's tag; its word dark when selected, grey when not (the tab shows no word without its colours). */
    private Map<String, Object> homeTab(int type, String name, String tab, String keyword) {
        return map("type", type, "name", name, "tab", tab, "keyword", keyword, "focus_color", "333333", "focus_color_opacity", 100,
                "font_color_before", "999999", "font_color_before_opacity", 100);
    }

    /** Newest notes first, PAGE_SIZE a page; page counts from 1. */
    Map<String, Object> recommendList(Req r) {
        List<Note> all = new ArrayList<>(notes.values());
        java.util.Collections.reverse(all);
        return contentPage(all, r);
    }

    /** The notes tagged with keyword, newest first, PAGE_SIZE a page from page 1 (a home tag tab's waterfall). */
    Map<String, Object> tagNotes(Req r) {
        List<Note> tagged = new ArrayList<>();
        for (Note n : notes.values()) {
            if (n.tags.contains(r.get("keyword"))) {
                tagged.add(0, n);
            }
        }
        return contentPage(tagged, r);
    }

    /** ApiList<ContentInfo> of the notes, PAGE_SIZE a page; page counts from 1. */
    Map<String, Object> contentPage(List<Note> all, Req r) {
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> list = new ArrayList<>();
        for (Note n : pageOf(all, page)) {
            list.add(map("type", 0, "photo", noteInfo(n, r.uid), "statSign", "note_" + n.id));
        }
        return map("list", list, "is_over", isOver(all, page), "total", all.size(), "count", list.size());
    }

    /** Feed.FeedList of notes from start_id (an offset, empty: 0), PAGE_SIZE a page. */
    Map<String, Object> feedPage(List<Note> all, Req r) {
        int from = Math.max(0, Math.min(all.size(), r.getInt("start_id", 0))), to = Math.min(all.size(), from + PAGE_SIZE);
        List<Object> rows = new ArrayList<>();
        for (Note n : all.subList(from, to)) {
            rows.add(map("type", 0, "photo", noteInfo(n, r.uid), "statSign", "note_" + n.id));
        }
        return map("dynamic_list", rows, "is_over", to >= all.size() ? 1 : 0, "start_id", String.valueOf(to));
    }

    /** The tags that the notes carry, the most used first. */
    List<String> hotTags() {
        Map<String, Integer> uses = new LinkedHashMap<>();
        for (Note n : notes.values()) {
            for (String t : n.tags) {
                uses.merge(t, 1, Integer::sum);
            }
        }
        List<String> tags = new ArrayList<>(uses.keySet());
        tags.sort((x, y) -> uses.get(y) - uses.get(x));
        return tags;
    }

    /** The user's notice settings (User/getUserSettings): anyone may notify them, every push on, until they change one. */
    Map<String, Object> noticeSettings(String uid) {
        return noticeSettings.computeIfAbsent(uid, k -> map("befollowed_notice", "1", "befollowed_push", 1, "beliked_notice", "1", "beliked_push", 1,
                "becommented_notice", "1", "becommented_notice_all", 1, "becommented_push", 1, "bementioned_notice", "1", "bementioned_push", 1,
                "befavorited_notice", "1", "befavorited_push", 1, "befollowed_topic_push", 1));
    }

    /** The notices to uid not yet read, of that kind (null: all); 0 for no user. */
    int unreadNotices(String uid, String kind) {
        int unread = 0;
        for (Notice n : notices) {
            unread += uid != null && n.uid.equals(uid) && !n.read && (kind == null || n.kind.equals(kind)) ? 1 : 0;
        }
        return unread;
    }

    /** A decoration node's photos: the notes tagged with its keyword, newest first, PAGE_SIZE a page from page 1. */
    Map<String, Object> nodePhotos(Req r) {
        List<Note> tagged = new ArrayList<>();
        for (Note n : notes.values()) {
            if (n.tags.contains(r.get("keyword"))) {
                tagged.add(0, n);
            }
        }
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> rows = new ArrayList<>();
        for (Note n : pageOf(tagged, page)) {
            rows.add(noteInfo(n, r.uid));
        }
        return map("rows", rows, "is_over", isOver(tagged, page), "total", tagged.size(), "count", rows.size(), "title", r.get("keyword"));
    }

    DiaryBook diaryBook(String id) {
        DiaryBook b = diaryBooks.get(id);
        if (b == null) {
            throw new ApiError(0, "日记不存在");
        }
        return b;
    }

    /** The notes of a diary book in the order they were written. */
    List<Note> diaryNotes(DiaryBook b) {
        List<Note> list = new ArrayList<>();
        for (Note n : notes.values()) {
            if (b.id.equals(n.bookId)) {
                list.add(n);
            }
        }
        return list;
    }

    Map<String, Object> diaryBookInfo(Req r) {
        // asked by uid (a user's page): the user's main book
        DiaryBook b = r.get("diary_book_id").isEmpty() ? mainDiaryBook(r.get("uid")) : diaryBook(r.get("diary_book_id"));
        if (b == null) {
            return map("user_info", userInfo(r.get("uid"), r.uid));
        }
        List<Note> list = diaryNotes(b);
        List<String> cover = new ArrayList<>();
        if (!list.isEmpty() && !list.get(0).pics.isEmpty()) {
            cover.add(list.get(0).pics.get(0));
        }
        Map<String, Object> book = map("diary_book_id", b.id, "diary_book_name", b.name, "image_list", cover,
                "num", list.size(), "last_stage_name", list.isEmpty() ? "" : list.get(list.size() - 1).stage,
                "follower_num", String.valueOf(b.watchers.size()),
                "is_watched", r.uid != null && b.watchers.contains(r.uid) ? 1 : 0, "statSign", "diary_" + b.id);
        return map("user_info", userInfo(b.uid, r.uid), "dec_diarybook_info", book, "statSign", "diary_" + b.id,
                "relate_wiki_info", map("image_list", new ArrayList<>(), "num", 0), "wiki_select_list", new ArrayList<>());
    }

    /** The book's notes grouped by stage, the stages in the order of their first note. */
    Map<String, Object> diaryStages(Req r) {
        Map<String, List<Object>> byStage = new LinkedHashMap<>();
        for (Note n : diaryNotes(diaryBook(r.get("diary_book_id")))) {
            Map<String, Object> photo = noteInfo(n, r.uid);
            @SuppressWarnings("unchecked")
            Map<String, Object> info = (Map<String, Object>) photo.get("photo_info");
            info.put("show_type", 0);
            info.put("diary_info", map("diary_book_id", n.bookId, "stage_name", n.stage, "sub_stage_name", n.subStage, "title", n.title));
            byStage.computeIfAbsent(n.stage, k -> new ArrayList<>()).add(map("type", 0, "photo", photo, "statSign", "note_" + n.id));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byStage.entrySet()) {
            list.add(map("type", 0, "stage_name", e.getKey(), "photo_list", e.getValue()));
        }
        return map("list", list);
    }

    Object sendCode(Req r) {
        String phone = r.get("phone").trim();
        if (!phone.matches("\\d{5,15}")) {
            throw new ApiError(0, "请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codeByPhone.put(phone, code);
        // The real server sends a text message; here the code goes to this server's console.
        System.out.println("verification code for " + phone + ": " + code);
        return "";
    }

    void checkCode(String phone, String code) {
        String sent = codeByPhone.get(phone.trim());
        if (sent == null || !sent.equals(code.trim())) {
            throw new ApiError(0, "验证码错误");
        }
    }

    /** Phone-code login; a phone seen for the first time becomes a new user. */
    Object login(Req r) {
        if (!"phone".equals(r.get("type"))) {
            throw new ApiError(0, "不支持的登录方式");
        }
        String phone = r.get("phone").trim();
        String uid = uidByPhone.get(phone);
        if (r.get("code").isEmpty() && !r.get("password").isEmpty()) {
            if (uid == null || !r.get("password").equals(users.get(uid).password)) {
                throw new ApiError(0, "手机号或密码错误");
            }
        } else {
            checkCode(phone, r.get("code"));
            codeByPhone.remove(phone);
        }
        User u = uid == null ? newUser(phone, null) : users.get(uid);
        uidByToken.remove(u.token);
        u.token = newToken();
        uidByToken.put(u.token, u.uid);
        Map<String, Object> info = ownInfo(u);
        info.put("hhz_token", u.token);
        info.put("isFirst", uid == null);
        return info;
    }

    /**
     * The signed-in user's own HZUserInfo: the public one with the bound phone, settings, whether the nick may change and
     * encrypt_uid (the user's opaque id that share links carry as hz_share_uid).
     */
    Map<String, Object> ownInfo(User u) {
        Map<String, Object> info = userInfo(u.uid, null);
        info.put("encrypt_uid", md5Hex("share uid " + u.uid).substring(0, 16));
        info.put("phone", u.phone);
        info.put("bindPhone", u.phone);
        info.put("is_pic_tag", u.picTag);
        info.put("nick_can_edit", canEditNick(u) ? "1" : "0");
        return info;
    }

    boolean canEditNick(User u) {
        return System.currentTimeMillis() - u.nickChanged >= 30L * 24 * 3600 * 1000;
    }

    /** CommentInfo: the comment itself under "comment", its writer as user_info. */
    /** CommentInfo; province (the commenter's IP area, HZUserInfo.ip_area_name) is not known here, so empty. */
    Map<String, Object> commentInfo(Note n, Comment c, String viewer) {
        return map("comment", map("id", c.id, "uid", c.uid, "content", c.content, "parentid", c.parentid,
                "addtime", c.addtime, "is_owner", c.uid.equals(n.uid) ? 1 : 0, "province", ""), "user_info", userInfo(c.uid, viewer));
    }

    /** The comment that c replies to, null for a top-level one (parentid empty or 0) or one whose parent is gone. */
    static Comment parentOf(Note n, Comment c) {
        for (Comment p : n.comments) {
            if (p.id.equals(c.parentid)) {
                return p;
            }
        }
        return null;
    }

    /**
     * The top-level comments (and replies whose parent is gone), oldest first, PAGE_SIZE a page from page 1; each with its
     * thread's replies (child: newest first, a reply to a reply with the comment it answers, replay_info); total counts all.
     */
    Map<String, Object> commentList(Req r) {
        Note n = content(r.get("obj_id"));
        List<Comment> masters = new ArrayList<>();
        Map<String, List<Comment>> threads = new HashMap<>();
        for (Comment c : n.comments) {
            Comment root = c;
            while (parentOf(n, root) != null) {
                root = parentOf(n, root);
            }
            if (root == c) {
                masters.add(c);
            } else {
                threads.computeIfAbsent(root.id, k -> new ArrayList<>()).add(0, c);
            }
        }
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> list = new ArrayList<>();
        for (Comment c : pageOf(masters, page)) {
            Map<String, Object> info = commentInfo(n, c, r.uid);
            List<Object> replies = new ArrayList<>();
            for (Comment reply : threads.getOrDefault(c.id, List.of())) {
                Map<String, Object> replyInfo = commentInfo(n, reply, r.uid);
                if (!reply.parentid.equals(c.id)) {
                    replyInfo.put("replay_info", commentInfo(n, parentOf(n, reply), r.uid));
                }
                replies.add(replyInfo);
            }
            info.put("child", map("list", replies, "total", replies.size()));
            list.add(info);
        }
        return map("list", list, "is_over", isOver(masters, page), "total", n.comments.size(),
                "count", list.size());
    }

    Object addComment(Req r) {
        String uid = r.requireLogin();
        Note n = content(r.get("obj_id"));
        String content = r.get("content").trim();
        if (content.isEmpty()) {
            throw new ApiError(0, "评论内容不能为空");
        }
        Comment c = new Comment();
        c.id = String.valueOf(ids.incrementAndGet());
        c.uid = uid;
        c.content = content;
        c.parentid = r.get("parentid");
        c.addtime = String.valueOf(System.currentTimeMillis() / 1000);
        n.comments.add(c);
        Notice notice = notice(n.uid, "comment_at", uid, "评论了你的笔记", n.id, content);
        if (notice != null) {
            notice.commentId = c.id;
        }
        return map("id", c.id);
    }

    Object follow(Req r, boolean on) {
        String uid = r.requireLogin();
        String other = r.get("befollowed_uid");
        if (!users.containsKey(other)) {
            throw new ApiError(0, "用户不存在");
        }
        if (other.equals(uid)) {
            throw new ApiError(0, "不能关注自己");
        }
        Set<String> mine = following.computeIfAbsent(uid, k -> new LinkedHashSet<>());
        if (!on) {
            mine.remove(other);
        } else if (mine.add(other)) {
            notice(other, "new_follow", uid, "关注了你", "", "");
        }
        return map("uid", other, "is_follow_new", mine.contains(other) ? 1 : 0);
    }

    /** A note liked or not (Interaction/like, cancellike); the like count after the change. */
    Object likeNote(String uid, Note n, boolean on) {
        if (on && n.likes.add(uid)) {
            notice(n.uid, "like_fav", uid, "赞了你的笔记", n.id, "");
        } else if (!on) {
            n.likes.remove(uid);
        }
        return String.valueOf(n.likes.size());
    }

    Object favorite(Req r, boolean on) {
        return favoriteNote(r.requireLogin(), note(r.get("photo_id")), on);
    }

    /** A note favourited or not; taken out of the favourites, it leaves the user's idea books too. */
    Object favoriteNote(String uid, Note n, boolean on) {
        if (on) {
            if (n.favorites.add(uid)) {
                notice(n.uid, "like_fav", uid, "收藏了你的笔记", n.id, "");
            }
        } else {
            n.favorites.remove(uid);
            for (IdeaBook b : ideaBooks.values()) {
                if (b.uid.equals(uid)) {
                    b.noteIds.remove(n.id);
                }
            }
        }
        return String.valueOf(n.favorites.size());
    }

    // ---- IM: private letters between two users (imhx/checkTalk, the IM api's userRelate/list and msg/pullList, the IM socket) ----

    /**
     * A letter from one user to another as the IM socket took it: the server's id (rising), its time (s), its type (api
     * MsgType: 1 text, 2 image), the app's JSON of it (extInfo) and its text or picture id (msgData); delivered once the
     * receiver's client acknowledged it.
     */
    static class Letter {
        long id, addTime;
        String from, to, extInfo, data;
        int msgType;
        boolean delivered;
    }

    final List<Letter> letters = new ArrayList<>();
    /** The newest letter each user read in each conversation: uid -> msgKey -> msg id. */
    final Map<String, Map<String, Long>> readUpTo = new HashMap<>();
    /** The conversations each user muted (imhx/setpushstatus): uid -> the other uids. */
    final Map<String, Set<String>> muted = new HashMap<>();
    /** The IM socket's open connections by the uid that they signed in as. */
    final Map<String, List<ImConnection>> imConnections = new HashMap<>();

    /** The conversation's key as the app builds it: msg_p2p_, then the smaller uid, then the other. */
    static String msgKey(String a, String b) {
        return Long.parseLong(a) < Long.parseLong(b) ? "msg_p2p_" + a + "_" + b : "msg_p2p_" + b + "_" + a;
    }

    /**
     * IMUserCheckInfo: whether the signed-in user may write to to_uid; a private letter (msg_type 1) between two of the store's
     * users, a consultation (msg_type 0, send_message 1 once one is open) when an ordinary user writes to a designer or company.
     */
    Object checkTalk(Req r) {
        User me = users.get(r.requireLogin());
        String to = r.get("to_uid");
        if (!users.containsKey(to)) {
            throw new ApiError(0, "用户不存在");
        }
        if (to.equals(me.uid)) {
            throw new ApiError(0, "不能给自己发私信");
        }
        boolean consult = isBusiness(users.get(to)) && !isBusiness(me);
        Map<String, Object> current = map("bind_Phone", me.phone == null || me.phone.isEmpty() ? 0 : 1, "user_info", 1,
                "send_message", !consult || consultations.contains(me.uid + ">" + to) ? 1 : 0,
                "black", 0, "blacked", 0, "today_talk_limit", 0, "is_same_type", 0, "status", 0, "block_state", 0,
                "is_block_push", muted.getOrDefault(me.uid, Set.of()).contains(to) ? 1 : 0);
        Map<String, Object> other = map("black", 0, "blacked", 0, "status", 0, "block_state", 0);
        return map("currentUserStatus", current, "toUserStatus", other, "msg_type", consult ? 0 : 1, "is_aide", 0, "is_show_follow_toast", 0);
    }

    /** A letter as the viewer (one of its two users) gets it: blockType 1 when the viewer muted the other. */
    Map<String, Object> letterInfo(Letter l, String viewer) {
        return map("msgId", l.id, "addTime", l.addTime, "fromUid", l.from, "toUid", l.to, "data", l.data, "pushType", 0,
                "msgType", l.msgType, "blockType", blockType(l, viewer), "extInfo", l.extInfo);
    }

    int blockType(Letter l, String viewer) {
        return muted.getOrDefault(viewer, Set.of()).contains(l.from.equals(viewer) ? l.to : l.from) ? 1 : 0;
    }

    Object setPushStatus(Req r) {
        String me = r.requireLogin();
        String other = r.get("target_uid");
        if (!users.containsKey(other)) {
            throw new ApiError(0, "用户不存在");
        }
        Set<String> mine = muted.computeIfAbsent(me, k -> new HashSet<>());
        if (r.getInt("action", 0) == 2) {
            mine.add(other);
        } else {
            mine.remove(other);
        }
        return map("is_block_push", mine.contains(other) ? 1 : 0);
    }

    /**
     * A user's page's consult line (HZUserInfo im_session_num, reply_time): the users who wrote to them, and how long they
     * took on average to answer a letter (the first answer after it), in minutes or hours; 暂无 while they answered none.
     */
    void putChatStats(Map<String, Object> info, String uid) {
        Set<String> writers = new HashSet<>();
        Map<String, Long> waiting = new HashMap<>(); // writer -> the time of their first letter not answered yet
        long total = 0;
        int answers = 0;
        for (Letter l : letters) {
            if (l.to.equals(uid)) {
                writers.add(l.from);
                waiting.putIfAbsent(l.from, l.addTime);
            } else if (l.from.equals(uid) && waiting.containsKey(l.to)) {
                total += l.addTime - waiting.remove(l.to);
                answers++;
            }
        }
        long minutes = answers == 0 ? 0 : Math.max(1, total / answers / 60);
        info.put("im_session_num", writers.size());
        info.put("reply_time", answers == 0 ? "暂无" : minutes < 60 ? minutes + "分钟" : minutes / 60 + "小时");
    }

    /** The users whom the signed-in user exchanged letters with, the latest first. */
    Object lastFriends(Req r) {
        String me = r.requireLogin();
        Set<String> others = new LinkedHashSet<>();
        for (int i = letters.size() - 1; i >= 0; i--) {
            Letter l = letters.get(i);
            if (l.from.equals(me) || l.to.equals(me)) {
                others.add(l.from.equals(me) ? l.to : l.from);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (String uid : others) {
            rows.add(userInfo(uid, me));
        }
        return map("rows", rows);
    }

    /** ChatUserListHistoryInfo: the signed-in user's conversations, the newest first, each with its last letter and the letters not read. */
    Object relateList(Req r) {
        String me = r.requireLogin();
        Map<String, Letter> last = new LinkedHashMap<>();
        for (int i = letters.size() - 1; i >= 0; i--) {
            Letter l = letters.get(i);
            if (l.from.equals(me) || l.to.equals(me)) {
                last.putIfAbsent(l.from.equals(me) ? l.to : l.from, l);
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, Letter> e : last.entrySet()) {
            String key = msgKey(me, e.getKey());
            long read = readUpTo.getOrDefault(me, Map.of()).getOrDefault(key, 0L);
            int unread = 0;
            for (Letter l : letters) {
                if (l.to.equals(me) && l.from.equals(e.getKey()) && l.id > read) {
                    unread++;
                }
            }
            rows.add(map("relateType", 1, "relateId", e.getKey(), "unReadNum", unread, "lastMsgInfo", letterInfo(e.getValue(), me), "msgKey", key));
        }
        return map("relateList", rows, "relateNum", rows.size());
    }

    /** ChatUserListMessageInfo: a conversation of the signed-in user by msgKey, the 20 letters before minMsgId (else the newest 20). */
    Object pullList(Req r) {
        String me = r.requireLogin();
        String key = r.get("msgKey");
        long before = r.get("minMsgId").isEmpty() ? Long.MAX_VALUE : Long.parseLong(r.get("minMsgId"));
        List<Object> shown = new ArrayList<>();
        long min = 0;
        for (int i = letters.size() - 1; i >= 0 && shown.size() < 20; i--) {
            Letter l = letters.get(i);
            if ((l.from.equals(me) || l.to.equals(me)) && msgKey(l.from, l.to).equals(key) && l.id < before) {
                shown.add(0, letterInfo(l, me));
                min = l.id;
            }
        }
        return map("pullList", List.of(map("msgKey", key, "minMsgId", min, "msgNum", shown.size(), "msgList", shown)));
    }

    /** The letters kept for this user (to them, oldest first) as {from, text}: what their client is handed. */
    public synchronized List<String[]> lettersTo(String uid) {
        List<String[]> out = new ArrayList<>();
        for (Letter l : letters) {
            if (l.to.equals(uid)) {
                out.add(new String[] {l.from, l.data});
            }
        }
        return out;
    }

    /**
     * The IM socket (SocketClient/Client.kt speak to it): TLS with the key below, whose certificate the app's trust store
     * (res/raw/client.p12) holds. A frame is the 10 bytes "0x20190527", the body's length (4 bytes, big-endian) and the
     * body: imcomnet Proto {1 ver, 2 seq, 3 op, 4 body} on the protobuf wire format, the op's request or reply in body.
     * A client signs in with its hhz_token (UserAuthReq), is handed the letters not yet delivered to it, sends letters
     * (PushMsgReq: answered with the letter's id under the request's seq, then pushed to both users' other connections)
     * and acknowledges the ones it got (AckMsgReq) and read (AckReadMsgReq).
     */
    public void serveIm(int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("pkcs12");
        keys.load(new java.io.ByteArrayInputStream(Base64.getDecoder().decode(IM_KEYSTORE)), IM_KEYSTORE_PASSWORD);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, IM_KEYSTORE_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        ServerSocket listener = tls.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    ImConnection c = new ImConnection(listener.accept());
                    Thread t = new Thread(c::run, "im-" + port);
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "im-accept-" + port);
        accept.setDaemon(true);
        accept.start();
        System.out.println("stand-in IM socket on 127.0.0.1:" + port);
    }

    /** A self-made key and certificate (CN 127.0.0.1) for the stand-in's IM socket only; PKCS12, Base64. */
    static final String IM_KEYSTORE =
            "MIIEGAIBAzCCA8IGCSqGSIb3DQEHAaCCA7MEggOvMIIDqzCCASIGCSqGSIb3DQEHAaCCARMEggEPMIIBCzCCAQcGCyqGSIb3DQEM"
            + "CgECoIG9MIG6MGYGCSqGSIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBRJAE4x9pM2K/Z0cYaBrYE97ayIlwICJxACASAwDAYIKoZI"
            + "hvcNAgkFADAdBglghkgBZQMEASoEEEx+vsnZU8XbKa39fLrniUgEUGcayAw01dG4YD3cQMt1Obt8yJ9+eJnoqvcFqXhf9lID/jwD"
            + "brpywtDi7Gc0ki2AP781fhQZwYP4jRmGGFb0LzqPbt1Ll+SuBF/sphJRT/iiMTgwEwYJKoZIhvcNAQkUMQYeBABpAG0wIQYJKoZI"
            + "hvcNAQkVMRQEElRpbWUgMTc5NzM1OTk3NzM4NDCCAoEGCSqGSIb3DQEHBqCCAnIwggJuAgEAMIICZwYJKoZIhvcNAQcBMGYGCSqG"
            + "SIb3DQEFDTBZMDgGCSqGSIb3DQEFDDArBBTdCYTa75W6drQKdDsgaekstjKNNQICJxACASAwDAYIKoZIhvcNAgkFADAdBglghkgB"
            + "ZQMEASoEEI32cqqR8fiihfgZnTY6CXqAggHw/TkkR5WiYp/QSVAmaHv02GpY66lwX6GbIXyajL+2TXBrdxl18nRNqcrMjHek2pHe"
            + "Pw6uIffsZM1fD9vNO+gAlRru9Neo6crCGdeRhSuMZTokadKcvi/VIQChRNX4rxqs7QwZJxw2fFyhSOSXIKlXyMZNU4NrCgmB/yhh"
            + "oBwLmnF9sbFLIFvnvK8Ad7lL7O6Gk4W1693Zt9vQ2cUwNgDLRR7iwX4Nnoht4A6haKRAuHMhwPRLTONKEwMnO2oSG0IlojIunaw4"
            + "JlhA/42YS9529tqmwDxgIG789GkcihMa4wGQ4AW8SxxOIg8vwxcf3VYl+RdXjNdu+R29UPPzCxsTCP7vr9fA8UmR7HLvJY3Umc5H"
            + "N72cpzPHtcFpS+bPkAxdYVnxC5SUArvkevRUUGaqAYUHC39ZelJtB25lEJw1aSb9e6n4/LwkPggJ5DEwr5nmfCZwVONVs/z0Ray/"
            + "Iv/z8AjhDCrOXL7EomPzVPryNpzSldI4j3aNx8EkaNr4an3cRlhSAPPohtc6KlTOhrC6bGqn922pVhdI2acPQmFKRiJvvoKXr+uI"
            + "ycR7kukTItLTxuchus0lEtHh4ZMBJfA4oFkM1/wqfOK9Wuy8u499BoRoxOKRyNGYm3qr4hmN0+6QFAJ+IP3tYIHyGNkwb/qzQjBN"
            + "MDEwDQYJYIZIAWUDBAIBBQAEIH+PGmtnOZbo0W2fuKVS0+zwZg2weeOVbeB/CutJLTMuBBSMm5UBCEcEu9ad40sMcwCrfwJ+CgIC"
            + "JxA=";
    static final char[] IM_KEYSTORE_PASSWORD = "standin".toCharArray();
    static final byte[] IM_HEAD = "0x20190527".getBytes(StandardCharsets.US_ASCII);
    // the ops of imcomnet.Op
    static final int REQ_USER_AUTH = 1, REPLY_USER_AUTH = 2, REQ_HEARTBEAT = 3, REPLY_HEARTBEAT = 4, REQ_CLOSE = 5, REPLY_CLOSE = 6,
            REPLY_ERROR = 7, REQ_PUSH_MSG = 8, REPLY_PUSH_MSG = 9, REQ_ACK_MSG = 10, REPLY_ACK_MSG = 11, REQ_ACK_READ_MSG = 12,
            REPLY_ACK_READ_MSG = 13, STREAM_PUSH_MSG_LIST = 14;

    /** One client's connection: reads its frames and answers them; uid once signed in. */
    class ImConnection {
        final Socket socket;
        final DataInputStream in;
        final OutputStream out;
        String uid;

        ImConnection(Socket socket) throws IOException {
            this.socket = socket;
            this.in = new DataInputStream(new java.io.BufferedInputStream(socket.getInputStream()));
            this.out = socket.getOutputStream();
        }

        void run() {
            try {
                byte[] head = new byte[10];
                while (true) {
                    in.readFully(head);
                    if (!Arrays.equals(head, IM_HEAD)) {
                        break;
                    }
                    byte[] body = new byte[in.readInt()];
                    in.readFully(body);
                    long seq = 0;
                    int op = 0;
                    byte[] req = new byte[0];
                    CodedInputStream proto = CodedInputStream.newInstance(body);
                    for (int tag; (tag = proto.readTag()) != 0; ) {
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 2: seq = proto.readInt64(); break;
                            case 3: op = proto.readEnum(); break;
                            case 4: req = proto.readByteArray(); break;
                            default: proto.skipField(tag);
                        }
                    }
                    if (!answer(op, seq, CodedInputStream.newInstance(req))) {
                        break;
                    }
                }
            } catch (IOException e) {
                // the client went away
            } finally {
                synchronized (StandInServer.this) {
                    if (uid != null) {
                        imConnections.getOrDefault(uid, new ArrayList<>()).remove(this);
                    }
                }
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }

        /** Answers one request; false when the connection is to close. */
        boolean answer(int op, long seq, CodedInputStream req) throws IOException {
            synchronized (StandInServer.this) {
                if (op == REQ_USER_AUTH) {
                    String token = "";
                    for (int tag; (tag = req.readTag()) != 0; ) {
                        if (WireFormat.getTagFieldNumber(tag) == 1) {
                            token = req.readString();
                        } else {
                            req.skipField(tag);
                        }
                    }
                    uid = uidByToken.get(token);
                    if (uid == null) {
                        send(REPLY_ERROR, seq, errorReply("请先登录"));
                        return false;
                    }
                    imConnections.computeIfAbsent(uid, k -> new ArrayList<>()).add(this);
                    send(REPLY_USER_AUTH, seq, new byte[0]);
                    Map<String, List<Letter>> waiting = new LinkedHashMap<>();
                    for (Letter l : letters) {
                        if (l.to.equals(uid) && !l.delivered) {
                            waiting.computeIfAbsent(msgKey(l.from, l.to), k -> new ArrayList<>()).add(l);
                        }
                    }
                    for (List<Letter> list : waiting.values()) {
                        send(STREAM_PUSH_MSG_LIST, 0, letterList(list));
                    }
                    return true;
                }
                if (op == REQ_HEARTBEAT) {
                    byte[] data = encode(o -> o.writeInt64(1, System.currentTimeMillis() / 1000));
                    send(REPLY_HEARTBEAT, seq, encode(o -> o.writeByteArray(1, data)));
                    return true;
                }
                if (op == REQ_CLOSE) {
                    send(REPLY_CLOSE, seq, new byte[0]);
                    return false;
                }
                if (uid == null) {
                    send(REPLY_ERROR, seq, errorReply("请先登录"));
                    return false;
                }
                if (op == REQ_PUSH_MSG) {
                    Letter l = new Letter();
                    l.from = uid;
                    for (int tag; (tag = req.readTag()) != 0; ) {
                        switch (WireFormat.getTagFieldNumber(tag)) {
                            case 1: l.to = String.valueOf(req.readInt64()); break;
                            case 3: l.msgType = req.readEnum(); break;
                            case 4: l.extInfo = req.readString(); break;
                            case 5: l.data = req.readBytes().toStringUtf8(); break;
                            default: req.skipField(tag);
                        }
                    }
                    if (!users.containsKey(l.to) || l.to.equals(uid)) {
                        send(REPLY_PUSH_MSG, seq, encode(o -> {
                            o.writeEnum(1, 0);
                            o.writeString(2, "用户不存在");
                        }));
                        return true;
                    }
                    l.id = ids.incrementAndGet();
                    l.addTime = System.currentTimeMillis() / 1000;
                    letters.add(l);
                    byte[] data = encode(o -> {
                        o.writeInt64(1, l.id);
                        o.writeString(2, l.data == null ? "" : l.data);
                    });
                    send(REPLY_PUSH_MSG, seq, encode(o -> {
                        o.writeEnum(1, 1);
                        o.writeByteArray(3, data);
                    }));
                    for (String user : new String[] {l.to, l.from}) {
                        for (ImConnection c : imConnections.getOrDefault(user, List.of())) {
                            if (c != this) {
                                c.send(STREAM_PUSH_MSG_LIST, 0, c.letterList(List.of(l)));
                            }
                        }
                    }
                    return true;
                }
                if (op == REQ_ACK_MSG || op == REQ_ACK_READ_MSG) {
                    // AckMsgReq holds AckData {1 msgId, 2 msgKey} under field 1; AckReadMsgReq is one such pair itself
                    List<Long> acked = new ArrayList<>();
                    CodedInputStream pairs = req;
                    for (int tag; (tag = pairs.readTag()) != 0; ) {
                        if (op == REQ_ACK_MSG && WireFormat.getTagFieldNumber(tag) == 1) {
                            CodedInputStream one = CodedInputStream.newInstance(pairs.readByteArray());
                            for (int t; (t = one.readTag()) != 0; ) {
                                if (WireFormat.getTagFieldNumber(t) == 1) {
                                    acked.add(one.readInt64());
                                } else {
                                    one.skipField(t);
                                }
                            }
                        } else if (op == REQ_ACK_READ_MSG && WireFormat.getTagFieldNumber(tag) == 1) {
                            acked.add(pairs.readInt64());
                        } else {
                            pairs.skipField(tag);
                        }
                    }
                    for (Letter l : letters) {
                        if (l.to.equals(uid) && acked.contains(l.id)) {
                            l.delivered = true;
                            if (op == REQ_ACK_READ_MSG) {
                                readUpTo.computeIfAbsent(uid, k -> new HashMap<>()).merge(msgKey(l.from, l.to), l.id, Math::max);
                            }
                        }
                    }
                    send(op == REQ_ACK_MSG ? REPLY_ACK_MSG : REPLY_ACK_READ_MSG, seq, new byte[0]);
                    return true;
                }
                return true;
            }
        }

        /** StreamMsgListReply {1 MsgInfo..., 2 msgKey}; MsgInfo {1 msgId, 2 addTime, 3 fromUid, 4 toUid, 5 msgType, 6 blockType, 7 extInfo}, as this connection's user gets them. */
        byte[] letterList(List<Letter> list) throws IOException {
            List<byte[]> infos = new ArrayList<>();
            for (Letter l : list) {
                infos.add(encode(o -> {
                    o.writeInt64(1, l.id);
                    o.writeInt64(2, l.addTime);
                    o.writeInt64(3, Long.parseLong(l.from));
                    o.writeInt64(4, Long.parseLong(l.to));
                    o.writeEnum(5, l.msgType);
                    o.writeEnum(6, blockType(l, uid));
                    o.writeString(7, l.extInfo == null ? "" : l.extInfo);
                }));
            }
            return encode(o -> {
                for (byte[] info : infos) {
                    o.writeByteArray(1, info);
                }
                o.writeString(2, msgKey(list.get(0).from, list.get(0).to));
            });
        }

        byte[] errorReply(String msg) throws IOException {
            return encode(o -> {
                o.writeEnum(1, 0);
                o.writeString(2, msg);
            });
        }

        void send(int op, long seq, byte[] body) throws IOException {
            byte[] proto = encode(o -> {
                o.writeInt32(1, 1);
                o.writeInt64(2, seq);
                o.writeEnum(3, op);
                o.writeByteArray(4, body);
            });
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(IM_HEAD);
            new DataOutputStream(frame).writeInt(proto.length);
            frame.write(proto);
            synchronized (out) {
                out.write(frame.toByteArray());
                out.flush();
            }
        }
    }

    interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    static byte[] encode(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    // ---- idea books (收藏夹): a user's named sets of notes; collecting a note into one favourites it ----

    IdeaBook newIdeaBook(String uid, String name, String description, int isPrivate, int bookType, String photoIds) {
        if (name.isEmpty()) {
            throw new ApiError(0, "请输入收藏夹名称");
        }
        for (IdeaBook b : ideaBooks.values()) {
            if (b.uid.equals(uid) && b.name.equals(name)) {
                throw new ApiError(0, "已有同名收藏夹");
            }
        }
        IdeaBook b = new IdeaBook();
        b.id = String.valueOf(ids.incrementAndGet());
        b.uid = uid;
        b.name = name;
        b.description = description;
        b.isPrivate = isPrivate;
        b.bookType = bookType;
        b.createTime = System.currentTimeMillis() / 1000;
        ideaBooks.put(b.id, b);
        collectInto(b, photoIds);
        return b;
    }

    /** The notes (comma-joined ids) go first into the book, and into its owner's favourites. */
    void collectInto(IdeaBook b, String photoIds) {
        for (String id : photoIds.split(",")) {
            if (!id.trim().isEmpty()) {
                Note n = note(id.trim());
                b.noteIds.remove(n.id);
                b.noteIds.add(0, n.id);
                if (n.favorites.add(b.uid)) {
                    notice(n.uid, "like_fav", b.uid, "收藏了你的笔记", n.id, "");
                }
            }
        }
    }

    IdeaBook ideaBook(String id) {
        IdeaBook b = ideaBooks.get(id);
        if (b == null) {
            throw new ApiError(0, "收藏夹不存在");
        }
        return b;
    }

    IdeaBook ownIdeaBook(Req r) {
        IdeaBook b = ideaBook(r.get("ideabook_id"));
        if (!b.uid.equals(r.requireLogin())) {
            throw new ApiError(0, "不是你的收藏夹");
        }
        return b;
    }

    List<Note> ideaBookNotes(IdeaBook b) {
        List<Note> list = new ArrayList<>();
        for (String id : b.noteIds) {
            if (notes.containsKey(id)) {
                list.add(notes.get(id));
            }
        }
        return list;
    }

    /** The notes the user favourites, newest first. */
    List<Note> favoriteNotes(String uid) {
        List<Note> list = new ArrayList<>();
        for (Note n : notes.values()) {
            if (n.favorites.contains(uid)) {
                list.add(0, n);
            }
        }
        return list;
    }

    /** IdeabookEntity of a list row: the book (is_follow: the viewer follows it) and its counter (notes, followers). */
    Map<String, Object> ideaBookEntity(IdeaBook b, String viewer) {
        Map<String, Object> info = ideaBookInfo(b, null);
        info.put("is_follow", b.followers.contains(viewer) ? 1 : 0);
        return map("ideabook_info", info, "counter", map("item", ideaBookNotes(b).size(), "follow", b.followers.size(), "update", 0),
                "statSign", "ideabook_" + b.id);
    }

    /** IdeaBookInfo: with is_include when a note id is given. */
    Map<String, Object> ideaBookInfo(IdeaBook b, String noteId) {
        List<Note> in = ideaBookNotes(b);
        List<String> covers = new ArrayList<>();
        for (Note n : in) {
            if (covers.size() < 4 && !n.pics.isEmpty()) {
                covers.add(n.pics.get(0));
            }
        }
        User u = users.get(b.uid);
        return map("id", b.id, "ideabook_id", Long.parseLong(b.id), "uid", b.uid, "nick", u.nick, "avatar", u.avatar,
                "name", b.name, "description", b.description, "count", in.size(), "cover_img", covers,
                "is_private", b.isPrivate, "create_time", String.valueOf(b.createTime),
                "is_include", noteId != null && b.noteIds.contains(noteId), "statSign", "ideabook_" + b.id);
    }

    /** The signed-in user's idea books of the kind asked (book_type), newest first, PAGE_SIZE a page from page 1, each saying whether it holds photo_id. */
    Map<String, Object> ideaBookChoices(Req r) {
        String uid = r.requireLogin();
        List<IdeaBook> mine = new ArrayList<>();
        for (IdeaBook b : ideaBooks.values()) {
            if (b.uid.equals(uid) && b.bookType == r.getInt("book_type", 0)) {
                mine.add(0, b);
            }
        }
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> list = new ArrayList<>();
        for (IdeaBook b : pageOf(mine, page)) {
            list.add(ideaBookInfo(b, r.get("photo_id")));
        }
        return map("list", list, "is_over", isOver(mine, page), "count", list.size());
    }

    /** Rows<ContentInfo> of notes from start_id (an offset, empty: 0), PAGE_SIZE a page; last_id is the next one's start. */
    Map<String, Object> notePage(List<Note> all, Req r) {
        int from = Math.max(0, Math.min(all.size(), r.getInt("start_id", 0)));
        int to = Math.min(all.size(), from + PAGE_SIZE);
        List<Object> rows = new ArrayList<>();
        for (Note n : all.subList(from, to)) {
            rows.add(map("type", 0, "photo", noteInfo(n, r.uid), "statSign", "note_" + n.id));
        }
        return map("rows", rows, "list", rows, "is_over", to >= all.size() ? 1 : 0, "start_id", String.valueOf(to),
                "last_id", String.valueOf(to), "count", all.size(), "total", all.size());
    }

    // ---- the brand zone: brand accounts (users) by category, with the goods of their shop ----

    Brand newBrand(String phone, String name, String category, String slogan, int pic) {
        Brand b = new Brand();
        b.id = "b" + ids.incrementAndGet();
        b.uid = newUser(phone, name).uid;
        b.name = name;
        b.category = category;
        b.slogan = slogan;
        b.logo = base + "pics/" + pic + ".png";
        brands.put(b.id, b);
        return b;
    }

    /** The goods of the shop of the name of the brand that a brand account (uid) holds; "品牌不存在" for another uid. */
    List<Goods> brandGoods(String uid) {
        for (Brand b : brands.values()) {
            if (b.uid.equals(uid)) {
                List<Goods> found = new ArrayList<>();
                for (Goods g : goods.values()) {
                    if (g.shopName.equals(b.name)) {
                        found.add(g);
                    }
                }
                return found;
            }
        }
        throw new ApiError(0, "品牌不存在");
    }

    /** A brand's 住友说: the other users' notes that show the brand's goods or name it, newest first. */
    List<Note> brandSaid(Brand brand) {
        List<Note> said = new ArrayList<>();
        for (Note n : notes.values()) {
            boolean shows = n.title.contains(brand.name) || n.remark.contains(brand.name);
            for (String id : n.goods) {
                shows |= goods.containsKey(id) && goods.get(id).shopName.equals(brand.name);
            }
            if (shows && !n.uid.equals(brand.uid)) {
                said.add(0, n);
            }
        }
        return said;
    }

    /** WaterFallBrandBean: the brand account's user_info (type 1 with its brand), its fans and goods, the goods themselves. */
    Map<String, Object> brandCard(Brand b, String viewer) {
        Map<String, Object> user = userInfo(b.uid, viewer);
        List<Object> wikis = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (g.shopName.equals(b.name)) {
                wikis.add(goodsInfo(g));
            }
        }
        return map("user_info", user, "counter", map("fans", user.get("fans"), "goods", wikis.size()), "wiki_list", wikis);
    }

    // ---- topics: a topic is a tag that notes carry ----

    String topic(String name) {
        for (Note n : notes.values()) {
            if (n.tags.contains(name)) {
                return name;
            }
        }
        throw new ApiError(0, "该话题已下架");
    }

    /** The topic's notes: sort 2 newest first, else (hot) the most liked first, then the newest. */
    List<Note> topicNotes(String topic, int sort) {
        List<Note> list = new ArrayList<>();
        for (Note n : notes.values()) {
            if (n.tags.contains(topic)) {
                list.add(0, n);
            }
        }
        if (sort != 2) {
            list.sort((x, y) -> y.likes.size() - x.likes.size());
        }
        return list;
    }

    /**
     * ApiList<TopicListInfo> of a topic square's category (keyword; empty: 推荐, every topic): the tags that its notes carry,
     * the category itself first, then those with the most notes, each with its note count and its newest note's picture, PAGE_SIZE a page.
     */
    Map<String, Object> topicListing(Req r) {
        String category = r.get("keyword");
        Set<String> found = new LinkedHashSet<>();
        for (Note n : notes.values()) {
            if (category.isEmpty() || n.tags.contains(category)) {
                found.addAll(n.tags);
            }
        }
        List<String> topics = new ArrayList<>(found);
        topics.sort(Comparator.comparing((String t) -> t.equals(category) ? 0 : 1).thenComparing(t -> -topicNotes(t, 2).size()));
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> list = new ArrayList<>();
        for (String t : pageOf(topics, page)) {
            List<Note> tagged = topicNotes(t, 2);
            String cover = tagged.get(0).pics.isEmpty() ? "" : tagged.get(0).pics.get(0);
            list.add(map("topic_info", map("id", t, "topic_id", t, "title", t, "share_pic_url", cover, "content_num", tagged.size()),
                    "counter", map("answer", tagged.size()), "statSign", "topic_" + t));
        }
        return map("list", list, "is_over", isOver(topics, page), "count", list.size());
    }

    /**
     * DecorationNodeInfo of a decoration node (its keyword, a tag that notes carry): the head (the keyword; the newest tagged
     * note's picture as the cover; no description stored) and a photo section (type 0) with the first three tagged notes,
     * newest first, and the link to all of them (hhz://decorate_photo:, DecorationNode/Photo's list); no section without notes.
     */
    Map<String, Object> decorationNode(Req r) {
        String keyword = r.get("keyword");
        List<Note> tagged = topicNotes(keyword, 2);
        List<Object> sections = new ArrayList<>(), photos = new ArrayList<>();
        for (Note n : tagged.subList(0, Math.min(3, tagged.size()))) {
            photos.add(noteInfo(n, r.uid));
        }
        if (!tagged.isEmpty()) {
            sections.add(map("type", 0, "title", "美图", "count", String.valueOf(tagged.size()), "photo_data", photos,
                    "more", map("text", "全部" + tagged.size() + "篇", "link", "hhz://decorate_photo:" + keyword)));
        }
        String cover = tagged.isEmpty() || tagged.get(0).pics.isEmpty() ? "" : tagged.get(0).pics.get(0);
        return map("basic_data", map("title", keyword, "description", "", "cover_pic_url", cover, "contribute_user_link", ""),
                "node_list", sections);
    }

    /** The note's related notes: the others that share a tag with it, those sharing more tags first, then the newest. */
    List<Note> relatedNotes(Note n) {
        List<Note> related = new ArrayList<>();
        for (Note o : notes.values()) {
            if (o != n && o.tags.stream().anyMatch(n.tags::contains)) {
                related.add(0, o);
            }
        }
        related.sort(Comparator.comparing(o -> -o.tags.stream().filter(n.tags::contains).count()));
        return related;
    }

    // ---- flash sales, the notes that show a goods, the blind box ----

    /** A flash sale: from begin to end (seconds) its skus sell at their sale price while the sale's stock lasts. */
    static class FlashSale {
        String id, title;
        long begin, end;
        List<FlashItem> items = new ArrayList<>();
    }

    static class FlashItem {
        Goods goods;
        Sku sku;
        String describe;
        double price;
        int stock;
        Set<String> reminded = new LinkedHashSet<>(); // the users who asked to be reminded before it begins
    }

    final Map<String, FlashSale> flashSales = new LinkedHashMap<>();
    /** The goods that the blind box holds as its prizes. */
    final List<Goods> blindBoxGoods = new ArrayList<>();

    void seedFlashSalesAndBlindBox() {
        long now = System.currentTimeMillis() / 1000;
        Goods table = goods.get(goodsId("原木茶几")), bench = goods.get(goodsId("实木换鞋凳"));
        newFlashSale(now - 3600, now + 2 * 3600, table, "胡桃木小茶几 限时抢", 349.0, 3);
        newFlashSale(now + 3 * 3600, now + 5 * 3600, bench, "换鞋凳带鞋柜 整点开抢", 199.0, 10);
        blindBoxGoods.add(bench);
        blindBoxGoods.add(table);
        for (Note n : notes.values()) {
            if (n.title.equals("原木风客厅") || n.title.equals("客厅无主灯")) {
                n.goods.add(table.id);
            } else if (n.title.equals("玄关换鞋凳")) {
                n.goods.add(bench.id);
            }
        }
    }

    FlashSale newFlashSale(long begin, long end, Goods g, String describe, double price, int stock) {
        FlashSale f = new FlashSale();
        f.id = "f" + ids.incrementAndGet();
        f.title = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(begin * 1000));
        f.begin = begin;
        f.end = end;
        FlashItem item = new FlashItem();
        item.goods = g;
        item.sku = g.skus.get(0);
        item.describe = describe;
        item.price = price;
        item.stock = stock;
        f.items.add(item);
        flashSales.put(f.id, f);
        return f;
    }

    FlashSale flashSale(String id) {
        FlashSale f = flashSales.get(id);
        if (f == null) {
            throw new ApiError(0, "活动不存在");
        }
        return f;
    }

    /**
     * LimitTimeRob/list: the sales that haven't ended, by their start, with the server's time; the one param names is
     * selected, else the first running one.
     */
    Map<String, Object> flashSaleList(Req r) {
        long now = System.currentTimeMillis() / 1000;
        List<FlashSale> open = new ArrayList<>();
        for (FlashSale f : flashSales.values()) {
            if (f.end > now) {
                open.add(f);
            }
        }
        open.sort((a, b) -> Long.compare(a.begin, b.begin));
        String selected = flashSales.containsKey(r.get("param")) ? r.get("param") : null;
        for (FlashSale f : open) {
            if (selected == null && f.begin <= now) {
                selected = f.id;
            }
        }
        List<Object> list = new ArrayList<>();
        for (FlashSale f : open) {
            list.add(map("id", f.id, "title", f.title, "is_happening", f.begin <= now ? 1 : 0, "is_selected", f.id.equals(selected) ? 1 : 0,
                    "time_down", map("begin_time", f.begin, "end_time", f.end, "sys_time", now)));
        }
        return map("link", "", "cover_img", open.isEmpty() ? "" : open.get(0).items.get(0).goods.imgs.get(0), "list", list);
    }

    /** LimitTimeRob/info: a sale's goods at the sale price, the sale's stock left and whether the viewer asked to be reminded. */
    List<Object> flashSaleGoods(FlashSale f, String viewer) {
        List<Object> list = new ArrayList<>();
        for (FlashItem item : f.items) {
            Map<String, Object> g = goodsInfo(item.goods);
            g.put("describe", item.describe);
            g.put("actual_min_price", item.price);
            g.put("actual_max_price", item.price);
            g.put("ori_min_price", item.sku.price);
            g.put("ori_max_price", item.sku.price);
            g.put("activity_stock", item.stock);
            g.put("is_subscribe", viewer != null && item.reminded.contains(viewer) ? 1 : 0);
            list.add(g);
        }
        return list;
    }

    /** limittimerob/subscribe: a reminder for a goods of a sale that hasn't begun (is_subscribe 1), or none (0). */
    Object subscribeFlashSale(Req r) {
        String uid = r.requireLogin();
        FlashSale f = flashSale(r.get("flash_id"));
        if (f.begin <= System.currentTimeMillis() / 1000) {
            throw new ApiError(0, "活动已开始");
        }
        for (FlashItem item : f.items) {
            if (item.goods.id.equals(r.get("goods_id"))) {
                if (r.getInt("is_subscribe", 0) == 1) {
                    item.reminded.add(uid);
                } else {
                    item.reminded.remove(uid);
                }
                return map();
            }
        }
        throw new ApiError(0, "商品不在活动中");
    }

    /** note/publish's relate_goods_list: a JSON list of the goods (their id) that the note shows. */
    Note relateGoods(Note n, String json) {
        if (!json.isEmpty()) {
            List<Map<String, Object>> list = gson.fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> m : list) {
                if (m.get("id") != null && goods.containsKey(m.get("id").toString())) {
                    n.goods.add(m.get("id").toString());
                }
            }
        }
        return n;
    }

    /** goods/relatephotos: the notes that show a goods, search_type 1 the most liked and favourited first, else the newest first. */
    Map<String, Object> goodsNotes(Req r) {
        Goods g = goods(r.get("goods_id"));
        List<Note> shown = new ArrayList<>();
        for (Note n : notes.values()) {
            if (n.goods.contains(g.id)) {
                shown.add(0, n);
            }
        }
        if (r.getInt("search_type", 1) == 1) {
            shown.sort((a, b) -> Integer.compare(b.likes.size() + b.favorites.size(), a.likes.size() + a.favorites.size()));
        }
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> rows = new ArrayList<>();
        for (Note n : pageOf(shown, page)) {
            rows.add(noteInfo(n, r.uid));
        }
        return map("rows", rows, "is_over", isOver(shown, page), "count", rows.size());
    }

    // ---- the designer chooser: designers with their city, styles and design fee ----

    /** A user who designs: the city served (its code and name), the style ids (DECORATION_STYLES from 1), the fee a square metre. */
    static class Designer {
        String uid, lid, city;
        int minPrice;
        Set<String> styles = new LinkedHashSet<>();
    }

    final Map<String, Designer> designers = new LinkedHashMap<>();
    /** Each design studio's team (designer/listteammemberinfo): the members' uids. */
    final Map<String, Set<String>> teams = new HashMap<>();
    /** The city a user last listed designers in (DesignerSelect2_0's prev_search). */
    final Map<String, String> lastDesignerCity = new HashMap<>();

    void seedDesigners() {
        newDesigner(uidByPhone.get("13800000002"), "310100", "上海", 200, "1", "2");
        newDesigner(uidByPhone.get("13800000004"), "310100", "上海", 150, "3", "4");
        teams.computeIfAbsent(uidByPhone.get("13800000004"), k -> new LinkedHashSet<>()).add(uidByPhone.get("13800000002"));
        User north = newUser("13800000005", "北方设计工作室");
        north.type = "2";
        newDesigner(north.uid, "110100", "北京", 300, "5", "6");
        User firm = newUser("13800000006", "安居装饰");
        firm.type = "6";
        companyCity.put(firm.uid, "310100");
    }

    /** The decoration companies' cities (city code by uid). */
    final Map<String, String> companyCity = new LinkedHashMap<>();

    /** The decoration tab's head for a city: its designers ranked by the likes their notes got; the tab's two pages. */
    Map<String, Object> tab2Head(Req r) {
        List<Object> ranked = new ArrayList<>();
        String city = "";
        List<Designer> found = new ArrayList<>();
        for (Designer d : designers.values()) {
            if (d.lid.equals(r.get("area_code"))) {
                found.add(d);
                city = d.city;
            }
        }
        found.sort(Comparator.comparingInt((Designer d) -> -likesOf(d.uid)));
        for (Designer d : found) {
            User u = users.get(d.uid);
            ranked.add(map("uid", u.uid, "nick", u.nick, "avatar", u.avatar, "user_like", likesOf(d.uid), "desc", d.city));
        }
        List<Object> head = new ArrayList<>();
        if (!ranked.isEmpty()) {
            head.add(map("type", 2006, "all_ranking_link", "", "statSign", "tab2_ranking",
                    "ranking_list", List.of(map("type", 0, "ranking", map("rank_name", city + "设计师榜", "ranking_link", "",
                            "head_img", "", "user_info", ranked)))));
        }
        List<Object> tabs = List.of(map("tab_type", 101, "is_show", 1, "title", "设计师", "sub_title", "设计师"),
                map("tab_type", 102, "is_show", 1, "title", "装修公司", "sub_title", "装修公司"));
        return map("list", head, "tab_list", tabs, "is_over", 1);
    }

    int likesOf(String uid) {
        int likes = 0;
        for (Note n : notes.values()) {
            likes += n.uid.equals(uid) ? n.likes.size() : 0;
        }
        return likes;
    }

    /**
     * The area file (hhz_area.json) that common_set names: the one that the app ships (src/main/assets, read from the
     * tree's root, where the tests and run.sh start): provinces, their cities and counties, by the codes this server uses.
     */
    static final String AREA_FILE = readAreaFile();

    static String readAreaFile() {
        try {
            return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/assets/hhz_area.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    void newDesigner(String uid, String lid, String city, int minPrice, String... styles) {
        Designer d = new Designer();
        d.uid = uid;
        d.lid = lid;
        d.city = city;
        d.minPrice = minPrice;
        d.styles.addAll(Arrays.asList(styles));
        designers.put(uid, d);
    }

    /** ChooseDesignerEntity of the chooser's options: the designers' cities, the sort (left) and the style filter (right). */
    Map<String, Object> designerSelect(Req r) {
        Map<String, Object> cities = new LinkedHashMap<>();
        for (Designer d : designers.values()) {
            cities.putIfAbsent(d.lid, map("lid", d.lid, "city_name", d.city, "area_code", d.lid, "area_name", d.city, "alp", cityLetter(d.lid)));
        }
        List<Object> groups = new ArrayList<>();
        for (Object c : cities.values()) {
            groups.add(map("alp", ((Map<?, ?>) c).get("alp"), "city_list", List.of(c)));
        }
        List<Object> sorts = List.of(map("id", "glory_level", "title", "综合排序", "is_default", 1),
                map("id", "min_price", "title", "设计费最低", "is_default", 0));
        return map("city_list", map("hot_city", new ArrayList<>(cities.values()), "city", groups, "all_city", new ArrayList<>(cities.values())),
                "prev_search", lastDesignerCity.getOrDefault(String.valueOf(r.uid),
                        cities.isEmpty() ? "" : (String) ((Map<?, ?>) cities.values().iterator().next()).get("city_name")),
                "left", map("type", "sort", "type_desc", "排序", "list", sorts),
                "right", List.of(map("type", "style", "type_desc", "擅长风格", "list", styleEntries(String::valueOf))));
    }

    /** The styles designers are filed under as filter entries, ids from 1 in the type that the widget's entity reads (id). */
    List<Object> styleEntries(java.util.function.IntFunction<Object> id) {
        List<Object> styles = new ArrayList<>();
        for (int i = 0; i < DECORATION_STYLES.length; i++) {
            styles.add(map("id", id.apply(i + 1), "title", DECORATION_STYLES[i]));
        }
        return styles;
    }

    /** A city's index letter: its first_charter in the area file, "#" for a code the file lacks. */
    String cityLetter(String code) {
        for (Object p : gson.fromJson(AREA_FILE, List.class)) {
            for (Object c : (List<?>) ((Map<?, ?>) p).get("subList")) {
                if (code.equals(((Map<?, ?>) c).get("code"))) {
                    return (String) ((Map<?, ?>) c).get("first_charter");
                }
            }
        }
        return "#";
    }

    /** The designers of a city (lid or city_name) with one of the chosen styles (list: the filter entries, type "style"), the sort entry's order. */
    Map<String, Object> designerList(Req r) {
        List<Designer> found = chosenDesigners(r.get("list"), d -> d.lid.equals(r.get("lid")) || d.city.equals(r.get("city_name")),
                e -> "sort".equals(e.get("type")) && "min_price".equals(e.get("id")));
        if (r.uid != null && !r.get("city_name").isEmpty()) {
            lastDesignerCity.put(r.uid, r.get("city_name"));
        }
        return designerPage(found, r);
    }

    /** The designers inCity with one of the chosen styles (json: the filter entries, type "style", a number or string id), cheapest first when an entry byFee is chosen. */
    List<Designer> chosenDesigners(String json, java.util.function.Predicate<Designer> inCity, java.util.function.Predicate<Map<String, Object>> byFee) {
        List<Map<String, Object>> chosen = gson.fromJson(json.isEmpty() ? "[]" : json, new TypeToken<List<Map<String, Object>>>() {}.getType());
        Set<String> styles = new HashSet<>();
        boolean byPrice = false;
        for (Map<String, Object> entry : chosen == null ? new ArrayList<Map<String, Object>>() : chosen) {
            if (entry == null) {
                continue;
            }
            if ("style".equals(entry.get("type"))) {
                Object id = entry.get("id");
                styles.add(id instanceof Number ? String.valueOf(((Number) id).intValue()) : String.valueOf(id));
            }
            byPrice |= byFee.test(entry);
        }
        List<Designer> found = new ArrayList<>();
        for (Designer d : designers.values()) {
            if (inCity.test(d) && (styles.isEmpty() || !java.util.Collections.disjoint(d.styles, styles))) {
                found.add(d);
            }
        }
        if (byPrice) {
            found.sort(java.util.Comparator.comparingInt(d -> d.minPrice));
        }
        return found;
    }

    /** The designers serving the demand form's city (area), those sharing more of its chosen styles first. */
    Map<String, Object> matchDesigners(Req r) {
        List<Map<String, Object>> chosen = gson.fromJson(r.get("style").isEmpty() ? "[]" : r.get("style"),
                new TypeToken<List<Map<String, Object>>>() {}.getType());
        Set<String> styles = new HashSet<>();
        for (Map<String, Object> style : chosen == null ? new ArrayList<Map<String, Object>>() : chosen) {
            if (style != null && "1".equals(String.valueOf(style.get("is_selected")).replace(".0", ""))) {
                styles.add(String.valueOf(style.get("id")));
            }
        }
        List<Designer> found = new ArrayList<>();
        for (Designer d : designers.values()) {
            if (d.lid.equals(r.get("area").substring(r.get("area").lastIndexOf(',') + 1))) { // the city of "province,city"
                found.add(d);
            }
        }
        found.sort(java.util.Comparator.comparingInt(d -> {
            Set<String> shared = new HashSet<>(d.styles);
            shared.retainAll(styles);
            return -shared.size();
        }));
        return designerPage(found, r);
    }

    /** ChooseDesignerEntity of one page of designers: designer_list rows (ContentInfo with the designer and their latest notes). */
    Map<String, Object> designerPage(List<Designer> found, Req r) {
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> rows = new ArrayList<>();
        for (Designer d : pageOf(found, page)) {
            rows.add(map("type", 0, "statSign", "designer_" + d.uid, "designer", designerInfo(d, r.uid)));
        }
        return map("designer_list", rows, "recommend_designer_list", new ArrayList<>(), "total", found.size(),
                "is_over", isOver(found, page), "recommend_card", new ArrayList<>(), "banner_list", new ArrayList<>(), "is_more", 0);
    }

    /** A designer as the designer lists show them: the user, min_price, main_area, last_photos (their notes, newest first). */
    Map<String, Object> designerInfo(Designer d, String viewer) {
        List<Object> photos = new ArrayList<>();
        for (Note n : notes.values()) {
            if (n.uid.equals(d.uid) && !n.pics.isEmpty()) {
                photos.add(0, map("id", n.id, "title", n.title, "pic_url", n.pics.get(0), "thumb_pic_url", n.pics.get(0)));
            }
        }
        Map<String, Object> info = userInfo(d.uid, viewer);
        info.put("type", "2");
        info.put("min_price", String.valueOf(d.minPrice));
        info.put("main_area", d.city);
        info.put("last_photos", photos);
        return info;
    }

    // ---- an album's info: title, recommendation, cover ----

    /** The cover each album was given (the picture id or address sent; none at first). */
    final Map<String, String> albumCovers = new HashMap<>();

    Album album(String id) {
        Album al = albums.get(id);
        if (al == null) {
            throw new ApiError(0, "清单不存在");
        }
        return al;
    }

    /** AlbumDetailEntity: the album with its maker, its goods (EditWikiEntity: the remark and the goods) and their count. */
    Map<String, Object> albumDetail(Album al, String viewer) {
        String cover = albumCovers.getOrDefault(al.id, "");
        List<Object> kept = new ArrayList<>();
        al.wikis.forEach((id, remark) -> kept.add(map("content_info", map("remark", remark), "wiki_info", goodsInfo(goods.get(id)))));
        return map("album_id", al.id, "title", al.title, "desc", al.desc, "cover_img", cover, "cover_img_url", cover, "status", al.status,
                "status_name", "", "uid", al.uid, "goods_list", kept, "wiki_count", al.wikis.size(), "joiner_num", al.joiners.size(),
                "album_link", albumLink(al), "user_info", userInfo(al.uid, viewer));
    }

    /** The link that opens the album's page full screen: webview/fullscreen, its protego the Base64 JSON {url}. */
    String albumLink(Album al) {
        return appLink("webview/fullscreen", map("url", base + "goods/things?id=" + al.id));
    }

    /** The album's page: its title, its maker and its goods (the lowest price of each), from the store. */
    void albumPage(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        StringBuilder html = new StringBuilder();
        synchronized (this) {
            Album al = albums.get(q.getOrDefault("id", ""));
            if (al == null) {
                send(ex, 404, "{\"code\":0,\"msg\":\"清单不存在\",\"data\":null}");
                return;
            }
            html.append("<h2>").append(al.title).append("</h2><p>").append(userInfo(al.uid, null).get("nick")).append(" 的清单 · ")
                    .append(al.wikis.size()).append("个商品</p><ul>");
            for (String id : al.wikis.keySet()) {
                Goods g = goods.get(id);
                html.append("<li>").append(g.title).append(String.format(" ¥%.2f", g.skus.stream().mapToDouble(k -> k.price).min().orElse(0))).append("</li>");
            }
        }
        sendHtml(ex, 200, null, html.append("</ul>").toString());
    }

    /** The albums that the user made, newest first. */
    List<Album> albumsMadeBy(String uid) {
        List<Album> made = new ArrayList<>();
        for (Album al : albums.values()) {
            if (al.uid.equals(uid)) {
                made.add(0, al);
            }
        }
        return made;
    }

    /** A page of albums as the album lists read them (HhzContentExtend of AlbumDetailEntity), PAGE_SIZE a page. */
    Map<String, Object> albumPage(List<Album> all, int page, Req r) {
        List<Object> list = new ArrayList<>();
        for (Album al : pageOf(all, Math.max(1, page))) {
            list.add(map("type", 0, "content", albumDetail(al, r.uid), "statSign", ""));
        }
        return map("list", list, "is_over", isOver(all, Math.max(1, page)));
    }

    /** Album/HomePageHead: the counts of the user's goods (shown in notes, wanted, bought, each with the latest one's cover) and albums. */
    Map<String, Object> albumHome(Req r) {
        String uid = ownerOf(r);
        int made = albumsMadeBy(uid).size(), joined = 0;
        for (Album al : albums.values()) {
            joined += al.joiners.contains(uid) ? 1 : 0;
        }
        Map<String, Object> head = map("album_self_total", made, "album_fav_total", joined, "is_can_built_album", uid.equals(r.uid));
        String[] kinds = {"relate_wiki", "fav_spu", "buy_spu"};
        List<Set<String>> lists = List.of(goodsShownBy(uid), wantedGoods.getOrDefault(uid, Set.of()), boughtGoods.getOrDefault(uid, Set.of()));
        for (int i = 0; i < kinds.length; i++) {
            String cover = "";
            for (String id : lists.get(i)) {
                cover = goods.get(id).imgs.get(0);
            }
            head.put(kinds[i] + "_counter", lists.get(i).size());
            head.put(kinds[i] + "_img_url", cover);
        }
        return head;
    }

    /** The signed-in user's own album gets the title (required), recommendation and cover sent. */
    Object editAlbumInfo(Req r) {
        Album al = album(r.get("album_id"));
        if (!al.uid.equals(r.requireLogin())) {
            throw new ApiError(0, "只能编辑自己的清单");
        }
        if (r.get("title").trim().isEmpty()) {
            throw new ApiError(0, "请输入清单标题");
        }
        al.title = r.get("title");
        al.desc = r.get("desc");
        if (!r.get("cover_img").isEmpty()) {
            albumCovers.put(al.id, r.get("cover_img"));
        }
        return "";
    }

    // ---- a designer's studio introduction (DesignerServiceInfo's intro fields) ----

    static final String[] INTRO_FIELDS = {"intro_about", "honor", "designer_profile", "team_size", "intro_since", "intro_photo"};
    /** Each user's introduction: the INTRO_FIELDS that member/setuserinfo was sent. */
    final Map<String, Map<String, String>> designerIntros = new HashMap<>();

    /** The introduction's texts, and its pictures (intro_photo: the ids sent, comma-joined) as PicEntity rows. */
    Map<String, Object> designerIntro(String uid) {
        Map<String, Object> info = new LinkedHashMap<>(designerIntros.getOrDefault(uid, Map.of()));
        String ids = (String) info.getOrDefault("intro_photo", "");
        List<Object> photos = new ArrayList<>();
        for (String id : ids.isEmpty() ? new String[0] : ids.split(",")) {
            photos.add(map("pic_id", id));
        }
        info.put("intro_photo_id", ids);
        info.put("intro_photo", photos);
        return info;
    }

    /** The signed-in user's info: of the many fields the app may send, the introduction's are kept (the others are not stored here). */
    Object setUserInfo(Req r) {
        Map<String, String> intro = designerIntros.computeIfAbsent(r.requireLogin(), k -> new LinkedHashMap<>());
        for (String field : INTRO_FIELDS) {
            if (r.params.containsKey(field)) {
                intro.put(field, r.get(field));
            }
        }
        return "";
    }

    // ---- the article builder (/article/publish) ----

    Article article(String id) {
        Article ar = articles.get(id);
        if (ar == null) {
            throw new ApiError(0, "文章不存在");
        }
        return ar;
    }

    /** The signed-in user's article that article_id names (an error when it is another's or none). */
    Article ownArticle(Req r) {
        Article ar = articles.get(r.get("article_id").isEmpty() ? r.get("aid") : r.get("article_id"));
        if (ar == null || !ar.uid.equals(r.requireLogin())) {
            throw new ApiError(0, "文章不存在");
        }
        return ar;
    }

    List<Object> defaultQuestions(boolean designer) {
        List<Object> list = new ArrayList<>();
        for (String q : designer ? DESIGNER_QUESTIONS : OWNER_QUESTIONS) {
            list.add(map("title", q, "text", "", "type", 0));
        }
        return list;
    }

    /** ArticleBaseEntity of an article as its builder edits it: the head, the house info (rooms as its code 1-6), the questions. */
    Map<String, Object> articleToEdit(Article ar, String viewer) {
        if (ar.spaces.isEmpty()) { // an article without spaces starts from the default ones, as the house editor's first publish
            for (String name : DEFAULT_SPACES) {
                ar.spaces.add(map("a_p_id", String.valueOf(ids.incrementAndGet()), "name", name, "show_pics", new ArrayList<>()));
            }
        }
        User d = users.get(ar.designerUid);
        Map<String, Object> head = map("title", ar.title, "description", ar.description, "cover_pic_id", ar.coverPicId,
                "cover_pic_url", ar.cover);
        Map<String, Object> info = map("head_info", head, "house_info", houseInfo(ar), "is_origin", ar.isOrigin,
                "show_photo_info", ar.spaces, "question_info",
                map("aid", ar.id, "question_list", ar.questions == null ? new ArrayList<>() : ar.questions));
        info.put("is_favorited", viewer != null && ar.favorites.contains(viewer) ? 1 : 0); // and the counter: what the article page shows
        info.put("is_liked", viewer != null && content(ar.id).likes.contains(viewer) ? 1 : 0);
        return map("aid", ar.id, "article_id", ar.id, "article_info", info, "user_info", userInfo(ar.uid, viewer),
                "designer_info", d == null ? null : userInfo(d.uid, viewer), "counter", counter(content(ar.id)));
    }

    /** The article's house info as the builder's info step reads it: the area, the rooms as its code 1-6 (room, as the article
     *  page reads them), the size, the cost items. */
    Map<String, Object> houseInfo(Article ar) {
        List<Object> stuffs = new ArrayList<>();
        for (Map.Entry<String, String> e : ar.stuffs.entrySet()) {
            stuffs.add(map("type", Integer.parseInt(e.getKey()), "stuff", e.getValue()));
        }
        return map("aid", ar.id, "area", ar.areaCode, "area_code", ar.areaCode,
                "house_construction", ar.houseConstruction.split(",")[0], "room", ar.houseConstruction.split(",")[0], "house_size", ar.houseSize,
                "house_stuff", ar.houseStuff, "stuffs", stuffs);
    }

    /**
     * Article/build: a step of the builder saved on the signed-in user's article (aid), or on a new one without aid.
     * step 0 the house info (area_code, rooms, size, the designer, the cost items *_stuff), 5 the head (title,
     * description, cover, questions as JSON), 2 the spaces (photo_list: the spaces sent, each taking the place of the
     * one with its name; space_sort_test: the names of all spaces in their order, or none), 4 the publish (is_origin);
     * a field not sent stays as it was.
     */
    Map<String, Object> buildArticle(Req r) {
        Map<String, Object> space = null;
        Article ar = r.get("aid").isEmpty()
                ? newArticle(r.requireLogin(), "", "0", "", "", "", "") : ownArticle(r);
        switch (r.getInt("step", -1)) {
            case 0:
                ar.areaCode = r.params.getOrDefault("area_code", ar.areaCode);
                ar.houseSize = r.params.getOrDefault("house_size", ar.houseSize);
                if (r.params.containsKey("house_construction")) {
                    String rest = ar.houseConstruction.contains(",")
                            ? ar.houseConstruction.substring(ar.houseConstruction.indexOf(',')) : "";
                    ar.houseConstruction = r.get("house_construction") + rest;
                }
                ar.designerUid = r.params.getOrDefault("designer_uid", ar.designerUid);
                ar.houseStuff = r.params.getOrDefault("house_stuff", ar.houseStuff);
                String[] items = {"designer", "", "material", "custom_cabinet", "equipment", "home_applications", "soft",
                        "other", "basic_construct"}; // by ArticleStuffEntity.type
                for (int type = 0; type < items.length; type++) {
                    if (r.params.containsKey(items[type] + "_stuff")) {
                        ar.stuffs.put(String.valueOf(type), r.get(items[type] + "_stuff"));
                    }
                }
                break;
            case 5:
                ar.title = r.params.getOrDefault("title", ar.title);
                ar.description = r.params.getOrDefault("description", ar.description);
                ar.coverPicId = r.params.getOrDefault("cover_pic_id", ar.coverPicId);
                if (!r.get("questions").isEmpty()) {
                    ar.questions = gson.fromJson(r.get("questions"), new TypeToken<List<Object>>() {}.getType());
                }
                break;
            case 2:
                List<Map<String, Object>> sent = gson.fromJson(r.get("photo_list"),
                        new TypeToken<List<Map<String, Object>>>() {}.getType());
                for (Map<String, Object> sp : sent == null ? new ArrayList<Map<String, Object>>() : sent) {
                    if (sp.get("a_p_id") == null || "".equals(sp.get("a_p_id"))) {
                        sp.put("a_p_id", String.valueOf(ids.incrementAndGet()));
                    }
                    int at = -1;
                    for (int i = 0; i < ar.spaces.size(); i++) {
                        at = Objects.equals(ar.spaces.get(i).get("name"), sp.get("name")) ? i : at;
                    }
                    if (at < 0) {
                        ar.spaces.add(sp);
                    } else {
                        ar.spaces.set(at, sp);
                    }
                    space = sp;
                }
                if (!r.get("space_sort_test").isEmpty()) {
                    List<String> names = Arrays.asList(r.get("space_sort_test").split(","));
                    ar.spaces.removeIf(sp -> !names.contains(String.valueOf(sp.get("name"))));
                    ar.spaces.sort(Comparator.comparingInt(sp -> names.indexOf(String.valueOf(sp.get("name")))));
                }
                break;
            case 4:
                ar.isOrigin = r.getInt("is_origin", ar.isOrigin);
                break;
            default:
                throw new ApiError(0, "参数错误");
        }
        Map<String, Object> answer = articleToEdit(ar, r.uid);
        if (space != null) { // the last space sent: its id and the ids of its photos (their notes)
            List<Object> photoIds = new ArrayList<>();
            for (Object pic : space.get("show_pics") instanceof List ? (List<?>) space.get("show_pics") : List.of()) {
                Object id = pic instanceof Map ? ((Map<?, ?>) pic).get("note_id") : null;
                photoIds.add(id == null || "".equals(id) ? String.valueOf(ids.incrementAndGet()) : id);
            }
            answer.put("a_p_id", space.get("a_p_id"));
            answer.put("a_p_name", space.get("name"));
            answer.put("photo_ids", photoIds);
        }
        return answer;
    }

    /** The id of the article with this title (for the tests). */
    public synchronized String articleId(String title) {
        for (Article ar : articles.values()) {
            if (ar.title.equals(title)) {
                return ar.id;
            }
        }
        return null;
    }

    // ---- HTTP ----

    /** The page (from 1) of PAGE_SIZE items that a paged list answers. */
    static <T> List<T> pageOf(List<T> all, int page) {
        return pageOf(all, page, PAGE_SIZE);
    }

    /** The page (from 1) of size items. */
    static <T> List<T> pageOf(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** A paged list's is_over: 1 when the page reaches the end of all. */
    static int isOver(List<?> all, int page) {
        return isOver(all, page, PAGE_SIZE);
    }

    static int isOver(List<?> all, int page, int size) {
        return page * size >= all.size() ? 1 : 0;
    }

    /** The rows after the one whose id the app sends as its cursor (the last row it shows; ids: the rows' ids in order); all without one. */
    static <T> List<T> after(List<T> all, List<String> ids, String cursor) {
        return all.subList(ids.indexOf(cursor) + 1, all.size());
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Replaces the "sign" field by the parameters it carries. */
    void unsign(Map<String, String> params, boolean formEncoded) {
        String sign = params.remove("sign");
        if (sign == null || !sign.startsWith(SIGN_PREFIX)) {
            return;
        }
        String json = XXTEA.decryptToString(Base64.getUrlDecoder().decode(sign.substring(SIGN_PREFIX.length())), SIGN_KEY);
        if (json == null) {
            throw new ApiError(0, "签名有误");
        }
        Map<String, String> signed = gson.fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
        for (Map.Entry<String, String> e : signed.entrySet()) {
            String v = e.getValue() == null ? "" : e.getValue();
            params.put(e.getKey(), formEncoded ? URLDecoder.decode(v, StandardCharsets.UTF_8) : v);
        }
    }

    String uidOf(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith("hhz_token=")) {
                return uidByToken.get(p.substring("hhz_token=".length()));
            }
        }
        return null;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "").toLowerCase();
        if (path.matches("uploads/\\d+")) {
            sendUpload(ex, path.substring("uploads/".length()));
            return;
        }
        if (path.matches("vod/\\d+")) {
            videoFile(ex, path.substring("vod/".length()));
            return;
        }
        if (path.equals("goods/things")) {
            albumPage(ex);
            return;
        }
        if (path.equals("hhz_area.json")) {
            send(ex, 200, AREA_FILE);
            return;
        }
        if (path.matches("form/\\w+")) {
            feedbackForm(ex);
            return;
        }
        if (path.equals("setting/privacy")) {
            sendHtml(ex, 200, "隐私设置", "<h2>隐私设置</h2><p><a href=\"" + appLink("settings/deny_list", map()) + "\">黑名单</a></p>");
            return;
        }
        if (path.matches("share/\\d+")) {
            sharePage(ex, path.substring("share/".length()));
            return;
        }
        if (path.matches("blank_detail/\\d+\\.html")) {
            blankPage(ex, path.replaceAll("\\D", ""));
            return;
        }
        if (path.matches("pics/\\d+\\.png")) {
            sendPicture(ex, Integer.parseInt(path.replaceAll("\\D", "")));
            return;
        }
        if (path.startsWith(API_PREFIX)) {
            path = path.substring(API_PREFIX.length());
        }
        Handler h = routes.get(path.replaceAll("/+$", ""));
        if (h == null) {
            System.out.println("404 " + path);
            send(ex, 404, "{\"code\":0,\"msg\":\"no such endpoint\",\"data\":null}");
            return;
        }
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8);
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(bytes, type.substring(type.indexOf("boundary=") + "boundary=".length()), params);
        } else {
            params.put("body", body); // a JSON body (the stat events), as sent
        }
        unsign(params, !"GET".equals(ex.getRequestMethod()));
        Map<String, Object> answer;
        synchronized (this) {
            try {
                Object data = h.handle(new Req(params, uidOf(ex)));
                answer = map("code", 1, "msg", "", "data", data);
            } catch (ApiError e) {
                answer = map("code", e.code == 0 ? 5 : e.code, "msg", (e.code == 0 ? "m:" : "") + e.getMessage(), "data", null);
            }
        }
        send(ex, 200, gson.toJson(answer));
    }

    static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The feedback sent through the form page, in order. */
    final List<String> feedbacks = new ArrayList<>();

    /** The feedback form page: a POST's content is kept and counted; either way the form to write one. */
    void feedbackForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
        String text = form.getOrDefault("content", "").trim();
        int sent;
        synchronized (this) {
            if (!text.isEmpty()) {
                feedbacks.add(text);
            }
            sent = feedbacks.size();
        }
        sendHtml(ex, 200, null, (text.isEmpty() ? "" : "<p>已收到你的反馈（共 " + sent + " 条）</p>")
                + "<form method=\"post\"><textarea name=\"content\" rows=\"8\" style=\"width:100%\" placeholder=\"请描述你遇到的问题或建议\"></textarea>"
                + "<button type=\"submit\">提交</button></form>");
    }

    /** The share page of a note or an article (shareOf's url): its title, text and cover; 404 for others. */
    void sharePage(HttpExchange ex, String id) throws IOException {
        Map<?, ?> bean;
        synchronized (this) {
            bean = (Map<?, ?>) shareOf(id).get("share_link");
        }
        if (bean == null) {
            sendHtml(ex, 404, null, "内容不存在或已删除");
            return;
        }
        sendHtml(ex, 200, String.valueOf(bean.get("title")), "<h1>" + bean.get("title") + "</h1><img src=\"" + bean.get("cover_img")
                + "\" style=\"width:100%\"><p>" + bean.get("desc") + "</p>");
    }

    /** The page of an article (写文章) that Blank/detail shows: its title, cover, then its body's texts and photos in order. */
    void blankPage(HttpExchange ex, String id) throws IOException {
        StringBuilder html = new StringBuilder();
        String title;
        synchronized (this) {
            Blank b;
            try {
                b = viewableBlank(id, uidOf(ex));
            } catch (ApiError e) {
                sendHtml(ex, 404, null, "内容不存在或已删除");
                return;
            }
            title = b.title;
            html.append("<h1>").append(b.title).append("</h1><img src=\"").append(pictureUrl(b.coverPicId)).append("\" style=\"width:100%\">");
            List<Map<String, Object>> blocks = b.content.isEmpty() ? List.of()
                    : gson.fromJson(b.content, new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> block : blocks) {
                Object text = block.get("content") instanceof Map ? ((Map<?, ?>) block.get("content")).get("text") : null;
                if (text != null && !text.toString().isEmpty()) {
                    html.append("<p>").append(text).append("</p>");
                }
                if (block.get("pic") instanceof Map) {
                    Map<?, ?> pic = (Map<?, ?>) block.get("pic");
                    Object url = pic.get("url") != null ? pic.get("url") : pictureUrl(String.valueOf(pic.get("pic_id")));
                    html.append("<img src=\"").append(url).append("\" style=\"width:100%\">");
                }
            }
        }
        sendHtml(ex, 200, title, html.toString());
    }

    /** A plain html page: the title (none when null) and the body's html. */
    static void sendHtml(HttpExchange ex, int status, String title, String body) throws IOException {
        byte[] page = ("<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + (title == null ? "" : "<title>" + title + "</title>") + "</head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(status, page.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(page);
        }
    }

    static void sendPicture(HttpExchange ex, int n) throws IOException {
        BufferedImage img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((n * 0.13f) % 1f, 0.35f, 0.85f));
        g.fillRect(0, 0, 300, 400);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.size());
        try (OutputStream os = ex.getResponseBody()) {
            out.writeTo(os);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port).serveIm(args.length > 1 ? Integer.parseInt(args[1]) : port + 1);
    }

    static final Map<Integer, StandInServer> RUNNING = new java.util.concurrent.ConcurrentHashMap<>();

    /** The server that this JVM started on the port, or null. */
    public static StandInServer on(int port) {
        return RUNNING.get(port);
    }

    /** Serves on the loopback port; the store can then be read in this JVM (e.g. the code sent to a phone). */
    public static StandInServer start(int port) throws IOException {
        StandInServer app = new StandInServer("http://127.0.0.1:" + port + "/");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> {
            try {
                app.handle(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "{\"code\":0,\"msg\":\"server error\",\"data\":null}");
            }
        });
        http.start();
        RUNNING.put(port, app);
        System.out.println("stand-in server on http://127.0.0.1:" + port + "/");
        return app;
    }

    // ---- binding a phone ----

    /** The phone step of a user who has none: the code sent to it, then the phone and a password are the user's. */
    Object bindPhone(Req r) {
        User u = users.get(r.requireLogin());
        String phone = r.get("phone").trim();
        checkCode(phone, r.get("code"));
        String holder = uidByPhone.get(phone);
        if (holder != null && !holder.equals(u.uid)) {
            throw new ApiError(0, "该手机号已绑定其他账号");
        }
        codeByPhone.remove(phone);
        uidByPhone.remove(u.phone);
        u.phone = phone;
        u.password = r.get("password");
        uidByPhone.put(phone, u.uid);
        return "";
    }

    /** A user who signed up through a sign-in service (WeChat, QQ: stand-ins here), which gives no phone: uid and token. */
    public synchronized String[] accountWithoutPhone(String nick) {
        User u = newUser(null, nick);
        return new String[] {u.uid, u.token};
    }

    /** The phone bound to the user, or null. */
    public synchronized String phoneOf(String uid) {
        return users.get(uid).phone;
    }

    // ---- a user's labelled notes ----

    Map<String, Object> labelNotes(Req r) {
        String uid = r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid");
        List<Note> labelled = new ArrayList<>();
        for (Note n : notes.values()) {
            if (n.uid.equals(uid) && n.labels.contains(r.get("sign"))) {
                labelled.add(0, n);
            }
        }
        return contentPage(labelled, r);
    }

    /** The users recommended to the viewer: those they don't follow (all but the viewer), labelled with their notes' tags. */
    List<Object> recommendFollow(String viewer) {
        List<Object> list = new ArrayList<>();
        for (String uid : users.keySet()) {
            if (!uid.equals(viewer) && !isFollowing(viewer, uid)) {
                Map<String, Object> info = userInfo(uid, viewer);
                info.put("labels", notes.values().stream().filter(n -> n.uid.equals(uid)).flatMap(n -> n.tags.stream()).distinct().limit(3)
                        .collect(java.util.stream.Collectors.toList()));
                info.put("statSign", "");
                list.add(info);
            }
        }
        return list;
    }

    // ---- onboarding: the users recommended after the tags page, followed at once ----

    /**
     * The users the viewer doesn't follow (all but the viewer), those whose notes carry more of the tags that the viewer picked
     * (SetPubbles, else pick_pubbles) first, then the most followed, with their notes' tags and likes.
     */
    Map<String, Object> onboardingRecommend(Req r) {
        String viewer = r.requireLogin();
        String pickedIds = users.get(viewer).pickedTags.isEmpty() ? r.get("pick_pubbles") : users.get(viewer).pickedTags;
        Set<String> picked = new HashSet<>();
        for (String id : pickedIds.split(",")) {
            picked.add(interestTags.getOrDefault(id.trim(), ""));
        }
        Map<Object, Integer> matched = new HashMap<>();
        List<Map<String, Object>> all = new ArrayList<>();
        for (String uid : users.keySet()) {
            if (!uid.equals(viewer) && !isFollowing(viewer, uid)) {
                Map<String, Object> info = userInfo(uid, viewer);
                Set<String> labels = new LinkedHashSet<>();
                int liked = 0;
                for (Note n : notes.values()) {
                    if (n.uid.equals(uid)) {
                        labels.addAll(n.tags);
                        liked += n.likes.size();
                    }
                }
                info.put("labels", new ArrayList<>(labels).subList(0, Math.min(3, labels.size())));
                info.put("be_like_num", liked);
                all.add(info);
                labels.retainAll(picked);
                matched.put(info, labels.size());
            }
        }
        all.sort((a, b) -> matched.get(a).equals(matched.get(b)) ? (int) b.get("fans") - (int) a.get("fans") : matched.get(b) - matched.get(a));
        int page = Math.max(1, r.getInt("page", 1));
        List<Map<String, Object>> list = pageOf(all, page);
        return map("list", list, "is_over", isOver(all, page), "count", list.size());
    }

    /** The viewer follows each user of the comma-joined aBefollowedUids (unknown ones and the viewer left out): the uids followed. */
    Object followAtOnce(Req r) {
        String viewer = r.requireLogin();
        List<String> followed = new ArrayList<>();
        for (String uid : r.get("aBefollowedUids").split(",")) {
            if (users.containsKey(uid) && !uid.equals(viewer)) {
                following.computeIfAbsent(viewer, k -> new LinkedHashSet<>()).add(uid);
                followed.add(uid);
            }
        }
        return map("uids", followed);
    }

    /** Whether the user follows the other one. */
    public synchronized boolean follows(String uid, String other) {
        return isFollowing(uid, other);
    }

    /** The editors' side (no app request does this): the note of this title featured (sign 1) or put in an official collection (sign 2). */
    public synchronized void label(String title, String sign) {
        for (Note n : notes.values()) {
            if (n.title.equals(title)) {
                n.labels.add(sign);
            }
        }
    }

    /** The last code sent to this phone and not yet used, or null: what the text message would carry. */
    public synchronized String sentCode(String phone) {
        return codeByPhone.get(phone);
    }

    /** The id of the first diary book of the user with this phone, or null. */
    public synchronized String diaryBookOf(String phone) {
        DiaryBook b = mainDiaryBook(uidByPhone.get(phone));
        return b == null ? null : b.id;
    }

    /** The user's main diary book: the first they made, or null. */
    DiaryBook mainDiaryBook(String uid) {
        for (DiaryBook b : diaryBooks.values()) {
            if (b.uid.equals(uid)) {
                return b;
            }
        }
        return null;
    }

    /** The uid and the token of the user with this phone (a device that signed in earlier holds both). */
    public synchronized String[] account(String phone) {
        User u = users.get(uidByPhone.get(phone));
        return new String[] {u.uid, u.token};
    }

    /** The user's stored is_pic_tag setting. */
    /** The payment platform's notice that an order waiting for payment was paid (no app request does this). */
    public synchronized void paid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || o.status != 10) {
            throw new ApiError(0, "订单不是待付款");
        }
        o.status = 20;
        o.payTime = System.currentTimeMillis() / 1000;
    }

    /** The shop sends a paid order as one package (the shop's side, no app request does this): its courier, number and stations, oldest first. */
    public synchronized String ship(String orderNo, String courier, String expressNo, String... stations) {
        Order o = orders.get(orderNo);
        if (o == null || o.status != 20 && o.status != 21) {
            throw new ApiError(0, "订单还未付款");
        }
        Shipment p = new Shipment();
        p.id = "p" + ids.incrementAndGet();
        p.courier = courier;
        p.expressNo = expressNo;
        long t = System.currentTimeMillis() / 1000;
        for (String station : stations) {
            p.tracking.add(0, new String[] {new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(t++ * 1000)), station});
        }
        o.shipments.add(p);
        o.status = 21;
        o.sendTime = System.currentTimeMillis() / 1000;
        return p.id;
    }

    /** The id of the album of the given title that the user with this phone made. */
    public synchronized String albumId(String phone, String title) {
        for (Album al : albums.values()) {
            if (al.uid.equals(uidByPhone.get(phone)) && al.title.equals(title)) {
                return al.id;
            }
        }
        return null;
    }

    /** The id of the goods of the given title. */
    public synchronized String goodsId(String title) {
        for (Goods g : goods.values()) {
            if (g.title.equals(title)) {
                return g.id;
            }
        }
        return null;
    }

    /** The id of the course of the given title, or null. */
    public synchronized String courseId(String title) {
        for (Course c : courses.values()) {
            if (c.title.equals(title)) {
                return c.id;
            }
        }
        return null;
    }

    /** The id of the note of the given title, or null. */
    public synchronized String noteId(String title) {
        for (Note n : notes.values()) {
            if (n.title.equals(title)) {
                return n.id;
            }
        }
        return null;
    }

    /** The id of the idea book of the given name (the last one made), or null. */
    public synchronized String ideaBookId(String name) {
        String id = null;
        for (IdeaBook b : ideaBooks.values()) {
            if (b.name.equals(name)) {
                id = b.id;
            }
        }
        return id;
    }

    // ---- messages and notifications ----

    /** Tells uid what fromUid did (nothing when one does it to oneself). */
    Notice notice(String uid, String kind, String fromUid, String what, String objId, String content) {
        if (uid.equals(fromUid)) {
            return null;
        }
        Notice n = new Notice();
        n.id = String.valueOf(ids.incrementAndGet());
        n.uid = uid;
        n.kind = kind;
        n.fromUid = fromUid;
        n.what = what;
        n.objId = objId;
        n.content = content;
        n.time = System.currentTimeMillis() / 1000;
        notices.add(n);
        return n;
    }

    /**
     * The user's notices of a kind, newest first, as the message lists show them (Rows<ThingsAround>), PAGE_SIZE a page after
     * start_id (the last one shown; the answer's start_id names this page's last); all read from then on.
     */
    Map<String, Object> noticeList(String uid, String kind, String startId) {
        List<Object> list = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            if (n.uid.equals(uid) && n.kind.equals(kind)) {
                n.read = true;
                list.add(thingsAround(n, uid));
                ids.add(n.id);
            }
        }
        return pageAfter(list, ids, startId);
    }

    /** Rows<ThingsAround> {list, is_over, start_id}: PAGE_SIZE rows of list (their ids in ids) after start_id, start_id the last shown. */
    Map<String, Object> pageAfter(List<Object> list, List<String> ids, String startId) {
        List<Object> rest = after(list, ids, startId), shown = pageOf(rest, 1);
        return map("list", shown, "is_over", isOver(rest, 1),
                "start_id", shown.isEmpty() ? startId : ids.get(list.size() - rest.size() + shown.size() - 1));
    }

    /**
     * The user's own comments on notes (the 我的 tab's 我的评论), newest first, as the message lists show them (Rows<ThingsAround>:
     * the user, 评论了笔记 or 回复了 whom, the comment and its note), PAGE_SIZE a page after start_id (the last one shown).
     */
    Map<String, Object> myComments(String uid, String startId) {
        List<Notice> mine = new ArrayList<>();
        for (Note note : notes.values()) {
            for (Comment c : note.comments) {
                if (c.uid.equals(uid)) {
                    Comment parent = parentOf(note, c);
                    Notice n = new Notice();
                    n.id = c.id;
                    n.uid = note.uid;
                    n.kind = "my_comment";
                    n.fromUid = uid;
                    n.what = parent == null ? "评论了笔记" : "回复了" + users.get(parent.uid).nick;
                    n.objId = note.id;
                    n.content = c.content;
                    n.time = Long.parseLong(c.addtime);
                    mine.add(n);
                }
            }
        }
        mine.sort((a, b) -> Long.compare(Long.parseLong(b.id), Long.parseLong(a.id)));
        List<Object> list = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (Notice n : mine) {
            Map<String, Object> row = thingsAround(n, uid);
            ((Map<String, Object>) ((Map<String, Object>) row.get("info")).get("operation_user_info")).put("is_show_follow", 0);
            list.add(row);
            ids.add(n.id);
        }
        return pageAfter(list, ids, startId);
    }

    /** A notice as a ThingsAround: who, what they did (the title), the comment and the note it is on (which its row opens), or the follower's page. */
    Map<String, Object> thingsAround(Notice n, String viewer) {
        Map<String, Object> who = userInfo(n.fromUid, viewer);
        who.put("is_show_follow", isFollowing(viewer, n.fromUid) ? 0 : 1);
        Note note = notes.get(n.objId);
        Map<String, Object> resource = map("resource_type", note == null ? "11" : "2", "author_id", n.uid, "resource_id", n.objId,
                "origin_id", n.commentId.isEmpty() ? n.objId : n.commentId, "is_show_reply", note != null, "interaction_type", n.kind, "remark", note == null ? "" : note.title,
                "cover_url", note == null || note.pics.isEmpty() ? "" : note.pics.get(0), "created_at", n.time, "id", n.id,
                "link_url", note == null ? "hhz://user:" + n.fromUid : "hhz://photo:" + n.objId, "source", "",
                "content", n.content.isEmpty() ? List.of() : List.of(map("color", "#333333", "font", 0, "text", n.content)),
                "title", List.of(map("color", "#999999", "font", 0, "text", n.what)));
        return map("type", n.kind, "statSign", "", "info", map("operation_user_info", who, "resource_info", resource));
    }

    // ---- a user's points: entries counted from the store, the tasks that earn them ----

    /** The user's point entries, newest first: {time (s), event, points}. */
    List<Object[]> pointEntries(String uid) {
        List<Object[]> entries = new ArrayList<>();
        for (Note note : notes.values()) {
            if (note.uid.equals(uid)) {
                entries.add(new Object[] {Long.parseLong(note.addtime), "发布笔记", 5});
            }
        }
        User u = users.get(uid);
        if (u.nickChanged > 0) {
            entries.add(new Object[] {u.nickChanged / 1000, "修改昵称", 10});
        }
        entries.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        return entries;
    }

    /** 20 of the entries from start as PointBlockBean. */
    Map<String, Object> pointBlock(List<Object[]> entries, int start) {
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(0, start); i < Math.min(entries.size(), start + 20); i++) {
            Object[] e = entries.get(i);
            list.add(map("event_name", e[1], "date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((Long) e[0] * 1000)),
                    "point_remark", "+" + e[2]));
        }
        return map("point_list", list, "start_id", start + list.size(), "is_over", start + 20 >= entries.size() ? 1 : 0);
    }

    Map<String, Object> pointInfo(String uid) {
        List<Object[]> entries = pointEntries(uid);
        int amount = 0;
        for (Object[] e : entries) {
            amount += (Integer) e[2];
        }
        boolean noted = creatorCount(uid, "notes") > 0, renamed = users.get(uid).nickChanged > 0;
        List<Object> tasks = List.of(
                map("name", "发布一篇笔记", "icon", "", "link", "hhz://publish_note", "point_remark", "+5积分", "is_complete", noted ? 1 : 0,
                        "remind_text", noted ? "已完成" : "去完成"),
                map("name", "修改昵称", "icon", "", "link", "hhz://setting_userinfo", "point_remark", "+10积分", "is_complete", renamed ? 1 : 0,
                        "remind_text", renamed ? "已完成" : "去完成"));
        return map("point_info", map("amount", amount), "point_block", pointBlock(entries, 0), "task_list", tasks,
                "task_process_status", noted && renamed ? 1 : 0, "banner_list", List.of());
    }

    // ---- the message centre's system notices ----

    /**
     * The user's system notices (type 1010; 1020, the prize events, the store makes none), newest first as SystemMsgEntity,
     * PAGE_SIZE a page after start_id (the id of the last one shown); all read from then on.
     */
    Map<String, Object> systemNotices(String uid, String type, String startId) {
        List<Object> list = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (int i = notices.size() - 1; i >= 0; i--) {
            Notice n = notices.get(i);
            if (n.uid.equals(uid) && n.kind.equals("1010".equals(type) ? "sysmsg" : "notice")) {
                list.add(map("id", n.id, "title", n.what, "detail", n.content, "html_detail", n.content, "link", "hhz://photo:" + n.objId,
                        "send_time", String.valueOf(n.time), "is_new", n.read ? 0 : 1, "msg_code", n.kind, "statSign", ""));
                ids.add(n.id);
                n.read = true;
            }
        }
        List<Object> rest = after(list, ids, startId);
        return map("msg_list", pageOf(rest, 1), "is_over", isOver(rest, 1));
    }

    /** is_published: 1 when the viewer has published a note. */
    int published(String uid) {
        return uid != null && notes.values().stream().anyMatch(n -> n.uid.equals(uid)) ? 1 : 0;
    }

    // ---- circles (圈子): users join them and post notes into them; the editors pick some of those (精选) ----

    static class Circle {
        String id, name, desc, logo;
        Set<String> members = new LinkedHashSet<>();
        List<String> noteIds = new ArrayList<>(); // the notes posted into it, in the order they came
        Set<String> best = new LinkedHashSet<>();
    }

    final Map<String, Circle> circles = new LinkedHashMap<>();
    /** The circles each user opened, the last opened first. */
    final Map<String, List<String>> circlesBrowsed = new HashMap<>();

    void seedCircles() {
        String[][] rows = {
            {"小户型研究所", "小房子怎么住得宽敞", "13800000002", "小户型厨房收纳", "玄关换鞋凳", "客厅无主灯", "衣帽间"},
            {"阳台花园", "种花、晒太阳、发呆", "13800000003", "阳台小花园"},
        };
        for (String[] row : rows) {
            Circle c = new Circle();
            c.id = String.valueOf(ids.incrementAndGet());
            c.name = row[0];
            c.desc = row[1];
            c.logo = base + "pics/" + (circles.size() + 2) + ".png";
            c.members.add(uidByPhone.get(row[2]));
            for (int k = 3; k < row.length; k++) {
                c.noteIds.add(noteId(row[k]));
            }
            c.best.add(c.noteIds.get(0));
            circles.put(c.id, c);
        }
    }

    Circle circle(String id) {
        Circle c = circles.get(id);
        if (c == null) {
            throw new ApiError(0, "圈子不存在");
        }
        return c;
    }

    /** circle_id -> CircleDetailsHeaderInfo {row}; the viewer's opening it is kept (circle/circleEntry lists those). */
    Map<String, Object> circleDetail(Req r) {
        Circle c = circle(r.get("circle_id"));
        if (r.uid != null) {
            List<String> seen = circlesBrowsed.computeIfAbsent(r.uid, k -> new ArrayList<>());
            seen.remove(c.id);
            seen.add(0, c.id);
        }
        return map("row", circleInfo(c, r.uid));
    }

    List<Circle> allCircles() {
        return new ArrayList<>(circles.values());
    }

    /** The circle a note is posted into (circle_id, which its author must have joined), or null for none. */
    Circle circleFor(Req r) {
        if (r.get("circle_id").isEmpty()) {
            return null;
        }
        Circle c = circle(r.get("circle_id"));
        if (!c.members.contains(r.requireLogin())) {
            throw new ApiError(0, "加入圈子后即可发布内容");
        }
        return c;
    }

    Note intoCircle(Circle c, Note n) {
        if (c != null) {
            c.noteIds.add(n.id);
        }
        return n;
    }

    /** CircleInfo as the viewer sees it: the members' count and first avatars, whether the viewer joined. */
    Map<String, Object> circleInfo(Circle c, String viewer) {
        List<String> avatars = new ArrayList<>();
        for (String uid : c.members) {
            if (avatars.size() < 3) {
                avatars.add(users.get(uid).avatar);
            }
        }
        return map("circle_id", c.id, "circle_name", c.name, "circle_desc", c.desc, "circle_logo", c.logo, "cover_img", "",
                "join_count", c.members.size(), "remark", "位圈友", "member_name", "位圈友", "avatar_list", avatars, "can_join", "1", "join_committee", "0",
                "join_status", viewer != null && c.members.contains(viewer) ? 1 : 0, "content_count", c.noteIds.size(),
                "statSign", "circle_" + c.id);
    }

    List<Object> circleRows(List<Circle> list, String viewer) {
        List<Object> rows = new ArrayList<>();
        for (Circle c : list) {
            rows.add(circleInfo(c, viewer));
        }
        return rows;
    }

    /** circle_id, sort_type (1 the editors' picks, else all), page -> the circle's notes, newest first, PAGE_SIZE a page. */
    Map<String, Object> circleNotes(Req r) {
        Circle c = circle(r.get("circle_id"));
        List<Note> all = new ArrayList<>();
        for (String id : c.noteIds) {
            if (notes.containsKey(id) && (r.getInt("sort_type", 2) != 1 || c.best.contains(id))) {
                all.add(0, notes.get(id));
            }
        }
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> list = new ArrayList<>();
        for (Note n : pageOf(all, page)) {
            Map<String, Object> photo = noteInfo(n, r.uid);
            @SuppressWarnings("unchecked") Map<String, Object> info = (Map<String, Object>) photo.get("photo_info");
            info.put("is_best", c.best.contains(n.id) ? 1 : 0);
            info.put("circle_info", map("circle_id", c.id, "circle_name", c.name));
            list.add(map("type", 0, "photo", photo, "statSign", "note_" + n.id));
        }
        return map("list", list, "is_over", isOver(all, page), "count", list.size());
    }

    /** page, per_page, type (1 all circles, 2 the user's, 3 uid's), uid -> CircleList {list, is_over, join_count (of the user's or uid's)}. */
    Map<String, Object> circleList(Req r) {
        String type = r.get("type");
        String uid = "3".equals(type) ? r.get("uid") : "2".equals(type) ? r.requireLogin() : r.uid;
        List<Circle> joined = new ArrayList<>();
        for (Circle c : circles.values()) {
            if (uid != null && c.members.contains(uid)) {
                joined.add(c);
            }
        }
        List<Circle> all = "1".equals(type) ? allCircles() : joined;
        int page = Math.max(1, r.getInt("page", 1)), size = Math.max(1, r.getInt("per_page", PAGE_SIZE));
        return map("list", circleRows(pageOf(all, page, size), r.uid), "is_over", isOver(all, page, size), "join_count", joined.size());
    }

    public synchronized String circleId(String name) {
        for (Circle c : circles.values()) {
            if (c.name.equals(name)) {
                return c.id;
            }
        }
        return null;
    }

    // ---- the whole-house article's final publish ----

    /** An uploaded picture: its bytes as sent, who sent it (null: nobody signed in) and the crop rectangle asked for. */
    static class Upload {
        byte[] bytes;
        String uid;
        int x, y, w, h, angle;
    }

    /** Pictures uploaded (crop), by pic id. */
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** Videos by id (video/getvideoticket's videoId). */
    final Map<String, Video> videos = new LinkedHashMap<>();
    /** How long an Article/lock holds the article against another client (ms). */
    static final long LOCK_MS = 120_000;
    /** What Article/publish asks of a whole-house article: this many pictures over its spaces, and a cover. */
    static final int MIN_HOUSE_PICTURES = 6;

    /** The fields of a multipart body: text parts as UTF-8, a file part's bytes kept byte for byte (ISO-8859-1). */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> into) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2)); // less the CRLF before the next boundary
            boolean file = part.substring(0, head).contains("filename=");
            into.put(key, file ? value : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /**
     * A note's or a whole-house article's share texts (its title, text and cover) on every channel, with its address here (its
     * share page); none for others.
     */
    Map<String, Object> shareOf(String id) {
        Note n = notes.get(id);
        Article ar = articles.get(id);
        if (n == null && ar == null) {
            return map();
        }
        Map<String, Object> bean = n != null
                ? map("title", n.title.isEmpty() ? n.remark : n.title, "desc", n.remark, "cover_img", n.pics.isEmpty() ? "" : n.pics.get(0),
                        "url", base + "share/" + id, "link", "hhz://photo:" + n.id)
                : map("title", ar.title, "desc", ar.description.isEmpty() ? ar.title : ar.description, "cover_img", ar.cover,
                        "url", base + "share/" + id, "link", "hhz://article:" + ar.id);
        Map<String, Object> share = map();
        for (String channel : new String[] {"wechat", "wechat_moments", "weibo", "qq", "im", "share_link"}) {
            share.put(channel, bean);
        }
        return share;
    }

    /** crop (the upload host): the picture's bytes kept under a new pic id -> UploadImgInfo with its id and address. */
    Map<String, Object> uploadPicture(Req r) {
        byte[] bytes = r.get("file").getBytes(StandardCharsets.ISO_8859_1);
        if (bytes.length == 0) {
            throw new ApiError(0, "图片上传失败");
        }
        Upload u = new Upload();
        u.bytes = bytes;
        u.uid = r.uid;
        u.x = r.getInt("x", 0);
        u.y = r.getInt("y", 0);
        u.w = r.getInt("w", 0);
        u.h = r.getInt("h", 0);
        u.angle = r.getInt("angel", 0);
        u.bytes = cropped(bytes, u);
        String id = String.valueOf(ids.incrementAndGet());
        uploads.put(id, u);
        String url = pictureUrl(id);
        return map("crop_pic_id", id, "ori_pic_id", id, "crop_o_nphone_url", url, "crop_sq_thumb_url", url,
                "ori_o_phbig_url", url, "ori_sq_thumb_url", url, "pic_id", id, "pic_url", url);
    }

    /**
     * The picture turned by angle (clockwise, in quarter turns), then cut to x, y, w, h (all of it when w or h is 0), in its own
     * format; the bytes as sent when ImageIO reads no picture in them.
     */
    static byte[] cropped(byte[] bytes, Upload u) {
        try {
            javax.imageio.stream.ImageInputStream in = ImageIO.createImageInputStream(new java.io.ByteArrayInputStream(bytes));
            java.util.Iterator<javax.imageio.ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) {
                return bytes;
            }
            javax.imageio.ImageReader reader = readers.next();
            reader.setInput(in);
            BufferedImage img = reader.read(0);
            boolean alpha = img.getColorModel().hasAlpha() && !reader.getFormatName().toLowerCase().startsWith("jp");
            for (int turn = 0; turn < (u.angle / 90 % 4 + 4) % 4; turn++) {
                BufferedImage turned = new BufferedImage(img.getHeight(), img.getWidth(),
                        alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < img.getWidth(); x++) {
                    for (int y = 0; y < img.getHeight(); y++) {
                        turned.setRGB(img.getHeight() - 1 - y, x, img.getRGB(x, y));
                    }
                }
                img = turned;
            }
            if (u.w > 0 && u.h > 0) {
                int x = Math.max(0, Math.min(u.x, img.getWidth() - 1)), y = Math.max(0, Math.min(u.y, img.getHeight() - 1));
                img = img.getSubimage(x, y, Math.min(u.w, img.getWidth() - x), Math.min(u.h, img.getHeight() - y));
            }
            BufferedImage out = new BufferedImage(img.getWidth(), img.getHeight(), alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
            out.createGraphics().drawImage(img, 0, 0, null);
            ByteArrayOutputStream written = new ByteArrayOutputStream();
            return ImageIO.write(out, reader.getFormatName(), written) ? written.toByteArray() : bytes;
        } catch (IOException | RuntimeException e) {
            return bytes;
        }
    }

    String pictureUrl(String picId) {
        return uploads.containsKey(picId) ? base + "uploads/" + picId : "";
    }

    /** A video's bytes: PUT with its ticket's auth keeps them (once), GET serves them. */
    void videoFile(HttpExchange ex, String id) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Video v;
        synchronized (this) {
            v = videos.get(id);
            if (v != null && "PUT".equals(ex.getRequestMethod())) {
                if (v.bytes != null || body.length == 0 || !v.auth.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                    send(ex, 403, "{\"code\":0,\"msg\":\"upload refused\",\"data\":null}");
                    return;
                }
                v.bytes = body;
                send(ex, 200, "{\"code\":1,\"msg\":\"\",\"data\":null}");
                return;
            }
        }
        if (v == null || v.bytes == null) {
            send(ex, 404, "{\"code\":0,\"msg\":\"no such video\",\"data\":null}");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "video/mp4");
        ex.sendResponseHeaders(200, v.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(v.bytes);
        }
    }

    /** note/publish's video_id: a video that the user uploaded (its bytes came), null for none. */
    Video uploadedVideo(String id, String uid) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        Video v = videos.get(id);
        if (v == null || v.bytes == null || !v.uid.equals(uid)) {
            throw new ApiError(0, "视频不存在");
        }
        return v;
    }

    void sendUpload(HttpExchange ex, String id) throws IOException {
        Upload u;
        synchronized (this) {
            u = uploads.get(id);
        }
        if (u == null) {
            send(ex, 404, "{\"code\":0,\"msg\":\"no such picture\",\"data\":null}");
            return;
        }
        ex.sendResponseHeaders(200, u.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(u.bytes);
        }
    }

    /** A space's pictures as PicEntity rows. */
    List<Object> spacePictures(HouseSpace s) {
        List<Object> list = new ArrayList<>();
        for (String[] p : s.photos) {
            list.add(map("pic_id", p[0], "pic_url", pictureUrl(p[0]), "thumb_pic_url", pictureUrl(p[0]), "remark", p[1]));
        }
        return list;
    }

    /** A space as HouseSpaceInfo: its pictures, their count and the first one's thumb. */
    Map<String, Object> houseSpace(HouseSpace s) {
        return map("a_p_id", s.id, "name", s.name, "photo_count", s.photos.size(),
                "thumb_pic_url", s.photos.isEmpty() ? "" : pictureUrl(s.photos.get(0)[0]), "photo_list", spacePictures(s));
    }

    /**
     * Article/EditSpaceInfo: a space of the user's article (a_p_id; empty: a new one, last in the article's order) gets
     * name and the pictures of photo_list (JSON PicEntity list), each one uploaded by the user -> HouseSpaceInfo.
     */
    Map<String, Object> editHouseSpace(Req r) {
        HouseArticle a = ownHouseArticle(r);
        HouseSpace s = houseSpaces.get(r.get("a_p_id"));
        if (s == null) {
            s = new HouseSpace();
            s.id = String.valueOf(ids.incrementAndGet());
            s.uid = a.uid;
            s.aid = a.aid;
            houseSpaces.put(s.id, s);
            a.spaces.add(s.id);
        } else if (!s.uid.equals(a.uid) || (s.aid != null && !s.aid.equals(a.aid))) {
            throw new ApiError(0, "空间不存在");
        }
        List<Map<String, Object>> sent = gson.fromJson(r.get("photo_list"), new TypeToken<List<Map<String, Object>>>() {}.getType());
        List<String[]> photos = new ArrayList<>();
        for (Map<String, Object> p : sent == null ? new ArrayList<Map<String, Object>>() : sent) {
            String picId = String.valueOf(p.getOrDefault("pic_id", ""));
            Upload u = uploads.get(picId);
            if (u == null || (u.uid != null && !u.uid.equals(a.uid))) {
                throw new ApiError(0, "图片不存在，请重新上传");
            }
            photos.add(new String[]{picId, p.get("remark") == null ? "" : String.valueOf(p.get("remark"))});
        }
        if (!r.get("name").isEmpty()) {
            s.name = r.get("name");
        }
        s.aid = a.aid;
        s.photos = photos;
        return houseSpace(s);
    }

    /**
     * Article/publish: the user's article, once it has a title, a cover that was uploaded and MIN_HOUSE_PICTURES pictures
     * over its spaces, is published (status 1) and joins the whole-house articles that the lists and search show -> Badge
     * (no badge given, share_info null).
     */
    Map<String, Object> publishHouseArticle(Req r) {
        HouseArticle a = ownHouseArticle(r);
        int pictures = 0;
        for (String id : a.spaces) {
            pictures += houseSpaces.get(id).photos.size();
        }
        if (a.title.trim().isEmpty()) {
            throw new ApiError(0, "请填写标题");
        }
        if (!uploads.containsKey(a.coverPicId)) {
            throw new ApiError(0, "你还没有上传过封面");
        }
        if (pictures < MIN_HOUSE_PICTURES) {
            throw new ApiError(0, "请至少上传" + MIN_HOUSE_PICTURES + "张图片");
        }
        if (a.status != 1) {
            a.status = 1;
            String rooms = a.construction.isEmpty() ? "0" : a.construction;
            Article ar = newArticle(a.uid, a.title, rooms, String.valueOf(a.size).replaceAll("\\.0$", ""), "", // the size as entered
                    a.area.substring(a.area.lastIndexOf(',') + 1), pictureUrl(a.coverPicId)); // the city's code of the area's "province,city"
            articles.remove(ar.id); // under the article's own id
            ar.id = a.aid;
            articles.put(ar.id, ar);
            ar.houseStuff = String.valueOf((long) a.stuff);
            for (String id : a.spaces) { // its spaces with their pictures, as the article page shows them
                List<Object> pics = new ArrayList<>();
                for (String[] photo : houseSpaces.get(id).photos) {
                    Map<String, Object> pic = map("pic_id", photo[0], "pic_url", pictureUrl(photo[0]));
                    pics.add(map("pic_id", photo[0], "pic_url", pictureUrl(photo[0]), "remark", photo[1], "image_list", List.of(pic)));
                }
                ar.spaces.add(map("a_p_id", id, "name", houseSpaces.get(id).name, "show_pics", pics));
            }
        }
        return map("id", "", "is_own", 0, "is_pop_up", 0, "share_info", null);
    }

    /** An article of the article editor (写文章): its author, title, body (content_block as sent), cover; status 1 once published. */
    static class Blank {
        String id, uid, title = "", content = "", coverPicId = "";
        int version, status;
        long addtime; // when published
        final Note kept = new Note(); // its likes, favourites and comments, kept as a note's (content())
    }

    final Map<String, Blank> blanks = new LinkedHashMap<>();

    Blank ownBlank(Req r) {
        Blank b = blanks.get(r.get("blank_id"));
        if (b == null || !b.uid.equals(r.requireLogin())) {
            throw new ApiError(0, "文章不存在");
        }
        return b;
    }

    Blank keepBlank(Blank b, Req r) {
        b.title = r.get("title");
        b.content = r.get("content_block");
        b.coverPicId = r.get("cover_pic_id");
        return b;
    }

    /** The published article (写文章) that id names, or the viewer's own draft. */
    Blank viewableBlank(String id, String viewer) {
        Blank b = blanks.get(id);
        if (b == null || b.status != 1 && !b.uid.equals(viewer)) {
            throw new ApiError(0, "文章不存在");
        }
        return b;
    }

    /** BlankInfo: the article with its author, its counts and whether the viewer likes and favourites it. */
    Map<String, Object> blankInfo(Blank b, String viewer) {
        String cover = pictureUrl(b.coverPicId);
        return map("bid", b.id, "user_info", userInfo(b.uid, viewer), "counter", counter(content(b.id)), "statSign", "blank_" + b.id,
                "blank_info", map("blank_id", b.id, "bid", b.id, "uid", b.uid, "title", b.title, "cover_pic_id", b.coverPicId,
                        "cover_pic_url", cover, "thumb_pic_url", cover, "status", b.status, "addtime", b.addtime,
                        "is_liked", b.kept.likes.contains(viewer) ? 1 : 0, "is_favorited", b.kept.favorites.contains(viewer) ? 1 : 0));
    }

    /** The user's published articles (写文章), newest first, as DiscoveryInfo rows (type 5). */
    List<Object> blankRows(String uid, String viewer) {
        List<Blank> mine = new ArrayList<>();
        for (Blank b : blanks.values()) {
            if (b.uid.equals(uid) && b.status == 1) {
                mine.add(0, b);
            }
        }
        mine.sort(Comparator.comparingLong(b -> -b.addtime));
        List<Object> rows = new ArrayList<>();
        for (Blank b : mine) {
            rows.add(map("type", 5, "blank", blankInfo(b, viewer)));
        }
        return rows;
    }

    /** The cover's address and the body (content_block) of the published article (写文章) of this title, or null (for the tests). */
    public synchronized String[] publishedBlank(String title) {
        for (Blank b : blanks.values()) {
            if (b.status == 1 && b.title.equals(title)) {
                return new String[] {pictureUrl(b.coverPicId), b.content};
            }
        }
        return null;
    }

    // ---- usage statistics ----

    /** The bodies of the usage statistics received under the topic, in the order they came. */
    public synchronized List<String> statEvents(String topic) {
        return new ArrayList<>(statEvents.getOrDefault(topic, List.of()));
    }

    public synchronized int picTag(String uid) {
        return users.get(uid).picTag;
    }

    /** The user's last location fix (Member/SaveLocation) as sent, or null. */
    public synchronized Map<String, String> location(String uid) {
        return users.get(uid).location;
    }

    // ---- consulting a designer: the consultations opened, the owner's decoration info sent once ----

    /** The consultations opened (imhx/StartTalk): owner uid + ">" + designer uid. */
    final Set<String> consultations = new HashSet<>();

    /** A designer (type 2) or a decoration company (type 6). */
    static boolean isBusiness(User u) {
        return "2".equals(u.type) || "6".equals(u.type);
    }

    /** ChatInfo of the consultation that the signed-in user opens (or had opened) with designer_uid. */
    Object startTalk(Req r) {
        String me = r.requireLogin();
        User designer = users.get(r.get("designer_uid"));
        if (designer == null || !isBusiness(designer)) {
            throw new ApiError(0, "设计师不存在");
        }
        consultations.add(me + ">" + designer.uid);
        return map("designerInfo", map("uid", designer.uid, "username", designer.nick, "designer_type", Integer.parseInt(designer.type),
                "user_info", userInfo(designer.uid, me)), "userInfo", map("uid", me, "username", users.get(me).nick));
    }

    /** Whether the owner's decoration info (a letter of ext type 8, the decoration card) went to the designer. */
    synchronized boolean decorationSent(String owner, String designer) {
        for (Letter l : letters) {
            if (l.from.equals(owner) && l.to.equals(designer) && l.extInfo != null && !l.extInfo.isEmpty()) {
                JsonObject ext = JsonParser.parseString(l.extInfo).getAsJsonObject().getAsJsonObject("ext");
                if (ext != null && ext.has("type") && ext.get("type").getAsInt() == 8) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * DecorationInfoStatus: with a demand form not yet sent to to_uid, 2 (the chat takes the form as decoration_info and sends
     * it); without a form, or once it was sent, 0 (the chat without it).
     */
    Object isSendDecoration(Req r) {
        String me = r.requireLogin();
        String to = r.get("to_uid");
        if (!demandForms.containsKey(me) || decorationSent(me, to)) {
            return map("status", 0);
        }
        return map("status", 2, "decoration_info", decorationInfo(me, to));
    }

    /** DecorationInfo: the user's demand form, their phone, the designer's nick and sendStatus (1: sent to designer_uid). */
    Map<String, Object> decorationInfo(String uid, String designer) {
        Map<String, Object> info = demandFormInfo(demandForms.getOrDefault(uid, new DemandForm()));
        User u = users.get(uid);
        info.put("phone", u == null || u.phone == null ? "" : u.phone);
        info.put("designer_name", users.containsKey(designer) ? users.get(designer).nick : "");
        info.put("sendStatus", decorationSent(uid, designer) ? 1 : 0);
        info.put("area_code", demandForms.getOrDefault(uid, new DemandForm()).area);
        info.putAll(demandForms.getOrDefault(uid, new DemandForm()).more);
        return info;
    }

    /** The 装修信息 form's fields that imhx/setDecoration keeps besides the demand form's (area_code, space, budget, status). */
    static final String[] DECORATION_FIELDS = {"decoration_status", "house_type", "decoration_mode", "inside_space", "people", "pet",
        "start_time", "checkin_time", "remark"};

    /** imhx/setDecoration: the 装修信息 form saved into the user's demand form, as sent. */
    Object setDecoration(Req r) {
        DemandForm f = demandForms.computeIfAbsent(r.requireLogin(), k -> new DemandForm());
        f.area = r.get("area_code");
        f.space = r.get("space");
        f.budget = r.get("budget");
        f.status = r.get("status");
        for (String field : DECORATION_FIELDS) {
            f.more.put(field, r.get(field));
        }
        return "";
    }

    /** Member/SetHouseInfo: the 房屋信息 form saved into the user's demand form, the fields sent (the form leaves the others out). */
    Object setHouseInfo(Req r) {
        DemandForm f = demandForms.computeIfAbsent(r.requireLogin(), k -> new DemandForm());
        f.area = r.params.getOrDefault("area_code", f.area);
        f.space = r.params.getOrDefault("space", f.space);
        f.budget = r.params.getOrDefault("budget", f.budget);
        f.status = r.params.getOrDefault("status", f.status);
        for (String field : DECORATION_FIELDS) {
            f.more.put(field, r.params.getOrDefault(field, f.more.getOrDefault(field, "")));
        }
        f.more.put("house_name", r.params.getOrDefault("house_name", f.more.getOrDefault("house_name", "")));
        return "";
    }

    /** UserDecorationInfo: the user's 装修信息 as the 我的家 page shows it (the city's names, months as 年 and 月). */
    Map<String, Object> houseInfo(String uid) {
        DemandForm f = demandForms.getOrDefault(uid, new DemandForm());
        String status = f.more.getOrDefault("decoration_status", "");
        return map("uid", Long.parseLong(uid), "decoration_status", status.matches("\\d+") ? Integer.parseInt(status) : 0,
                "area_name", f.area.isEmpty() ? "" : areaNames(gson.fromJson(AREA_FILE, List.class), f.area).trim(),
                "budget", f.budget, "space", f.space, "house_type", f.more.getOrDefault("house_type", ""),
                "start_time", month(f.more.getOrDefault("start_time", "")), "checkin_time", month(f.more.getOrDefault("checkin_time", "")));
    }

    /** The form's "year,month" as 2026年5月; "" stays. */
    static String month(String yearMonth) {
        String[] parts = yearMonth.replace(" ", "").split(",");
        return parts.length < 2 ? yearMonth : parts[0] + "年" + Integer.parseInt(parts[1]) + "月";
    }

    /** A niceliving link to the app's page at path with its parameters (JSON, Base64, as DeepLinkRouter's protego reads them). */
    String appLink(String path, Map<String, Object> params) {
        String protego = Base64.getEncoder().encodeToString(gson.toJson(params).getBytes(StandardCharsets.UTF_8));
        return "niceliving://" + path + "?protego=" + java.net.URLEncoder.encode(protego, StandardCharsets.UTF_8);
    }

    /**
     * HouseTools: no banner stored; the tools (装修日记: the user's diary book, its notes' pictures, a new diary; 装修记账: the
     * bookkeeping) and fav: the goods the user wants, the last added first, opening the user's albums.
     */
    Map<String, Object> myHome(String uid) {
        DiaryBook book = mainDiaryBook(uid);
        List<String> diaryPics = new ArrayList<>();
        for (Note n : book == null ? List.<Note>of() : diaryNotes(book)) {
            diaryPics.add(n.pics.isEmpty() ? "" : n.pics.get(0));
        }
        Map<String, Object> diary = map("type", 1, "title", "装修日记", "statSign", "my_house_diary", "images", diaryPics, "bottom_image", "",
                "sub_title", book == null ? "记录装修的每一步" : diaryPics.size() + "篇日记",
                "link", book == null ? appLink("diary_square/index", map()) : appLink("decorate_diary/detail", map("id", book.id)),
                "add_link", appLink("editor/create", map("type", "diary")));
        Map<String, Object> account = map("type", 2, "title", "装修记账", "statSign", "my_house_account", "images", new ArrayList<>(),
                "bottom_image", "", "sub_title", "记录每一笔装修花费", "link", "niceliving://bookkeeping/index",
                "add_link", "niceliving://bookkeeping/create");
        List<String> wanted = new ArrayList<>(wantedGoods.getOrDefault(uid, Set.of())), pics = new ArrayList<>();
        java.util.Collections.reverse(wanted);
        for (String id : wanted) {
            pics.add(goods.get(id).imgs.get(0));
        }
        Map<String, Object> fav = map("title", "我的好物", "sub_title", wanted.isEmpty() ? "想买的商品都在这里" : "想买" + wanted.size() + "件",
                "images", pics, "link", appLink("user/wiki_list", map("uid", uid)), "statSign", "my_house_fav");
        return map("ad", map("banner_list", new ArrayList<>(), "time", 0), "tools", List.of(diary, account), "fav", fav);
    }

    /**
     * RecommendHouse: the others' whole-house articles, those with as many rooms as the user's house (装修信息's house_type) first,
     * then those in its city, then the newest; house_construction the rooms, house_stuff the cost (0 unsaved), as the cards read them.
     */
    Map<String, Object> myHomeArticles(String uid) {
        DemandForm f = demandForms.getOrDefault(uid, new DemandForm());
        String rooms = f.more.getOrDefault("house_type", "").split(",")[0];
        List<Article> others = new ArrayList<>();
        for (Article ar : articles.values()) {
            if (!ar.uid.equals(uid)) {
                others.add(ar);
            }
        }
        others.sort(Comparator.comparing((Article ar) -> articleValue(ar, "house_construction").equals(rooms) ? 0 : 1)
                .thenComparing(ar -> !f.area.isEmpty() && ar.areaCode.equals(f.area) ? 0 : 1).thenComparing(ar -> -ar.addtime));
        List<Object> list = new ArrayList<>();
        for (Article ar : others) {
            Map<String, Object> row = articleRow(ar, uid);
            @SuppressWarnings("unchecked")
            Map<String, Object> info = (Map<String, Object>) ((Map<String, Object>) row.get("article")).get("article_info");
            info.put("house_construction", articleValue(ar, "house_construction"));
            info.put("house_stuff", ar.houseStuff.isEmpty() ? "0" : ar.houseStuff);
            list.add(row);
        }
        return map("bottom_links", "niceliving://aritcle/index", "list", list);
    }

    /** Diary/NewSquare: the diary books' notes of the stage (stage_id as diary/stage numbers them; none: all), newest first, 10 a page. */
    Map<String, Object> diarySquare(Req r) {
        int stage = r.getInt("stage_id", 0);
        List<Note> found = new ArrayList<>();
        for (Note n : notes.values()) {
            if (n.bookId != null && (stage < 1 || stage > DECORATION_STAGES.length || n.stage.equals(DECORATION_STAGES[stage - 1][0]))) {
                found.add(0, n);
            }
        }
        Map<String, Object> page = contentPage(found, r);
        for (Object row : (List<?>) page.get("list")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> info = (Map<String, Object>) ((Map<String, Object>) ((Map<?, ?>) row).get("photo")).get("photo_info");
            Note n = notes.get(String.valueOf(info.get("id")));
            info.put("diary_info", map("diary_book_id", n.bookId, "stage_name", n.stage, "sub_stage_name", n.subStage, "title", n.title));
        }
        return page;
    }

    // ---- a user's goods: want, bought, shown in notes ----

    /** By uid, the ids of the goods the user wants / has bought, in the order added. */
    final Map<String, Set<String>> wantedGoods = new HashMap<>(), boughtGoods = new HashMap<>();

    Map<String, Object> keepGoods(Map<String, Set<String>> lists, Req r, String goodsId, boolean keep) {
        Set<String> list = lists.computeIfAbsent(r.requireLogin(), k -> new LinkedHashSet<>());
        if (keep) {
            list.add(goods(goodsId).id);
        } else {
            list.remove(goodsId);
        }
        return map();
    }

    /** The ids of the goods that the user's notes show, in the order of the notes. */
    Set<String> goodsShownBy(String uid) {
        Set<String> shown = new LinkedHashSet<>();
        for (Note n : notes.values()) {
            if (n.uid.equals(uid)) {
                shown.addAll(n.goods);
            }
        }
        return shown;
    }

    String ownerOf(Req r) {
        return r.get("uid").isEmpty() ? r.requireLogin() : r.get("uid");
    }

    /** A user's goods list as the goods cards read it, the last added first, 10 a page. */
    Map<String, Object> userGoodsPage(Req r, Set<String> ids) {
        List<Goods> all = new ArrayList<>();
        for (String id : ids) {
            all.add(0, goods.get(id));
        }
        int page = Math.max(1, r.getInt("page", 1));
        Set<String> wanted = r.uid == null ? Set.of() : wantedGoods.getOrDefault(r.uid, Set.of());
        List<Object> rows = new ArrayList<>();
        for (Goods g : pageOf(all, page)) {
            Map<String, Object> info = goodsInfo(g);
            info.put("is_fav", wanted.contains(g.id) ? 1 : 0);
            rows.add(map("type", 1202, "wiki", info, "statSign", ""));
        }
        return map("list", rows, "total", all.size(), "is_over", isOver(all, page));
    }

    // ---- a designer's page: its head (DesignerHead) and its sections (DesignerBody, in the order of the page's tabs) ----

    /** DesignerHead: the styles the designer takes on (home_tag), the city and fee served, the evaluations' mean point, newest text and count. */
    Map<String, Object> designerHead(String uid) {
        Map<String, Object> head = map("home_tag", new ArrayList<>());
        Designer d = designers.get(uid);
        if (d != null) {
            List<Object> tags = new ArrayList<>();
            for (String style : d.styles) {
                tags.add(map("tag_name", DECORATION_STYLES[Integer.parseInt(style) - 1], "tag_link", "", "statSign", ""));
            }
            head.put("home_tag", tags);
            head.put("service_info", map("service_area", d.city, "design_price", d.minPrice + "元/㎡"));
        }
        List<Evaluation> shown = evaluationsOf(uid, false);
        if (!shown.isEmpty()) {
            head.put("evaluation_info", map("evaluation_score", String.valueOf(meanPoint(shown)), "first_content", shown.get(0).content));
        }
        head.put("all_evaluation_num", shown.size());
        return head;
    }

    /**
     * The page's sections, as its tabs scroll to them: 1001 the designer's whole-house articles (newest first), 1002 the service
     * page, 1003 the evaluations, 1004 the designer's notes, 1005 the designer's notes by tag, 1006 the introduction page.
     */
    List<Object> designerSections(String uid, String viewer) {
        List<Object> works = new ArrayList<>();
        for (Article ar : articles.values()) {
            if (ar.uid.equals(uid)) {
                works.add(0, articleRow(ar, viewer));
            }
        }
        List<Object> evaluated = new ArrayList<>();
        for (Evaluation e : evaluationsOf(uid, false)) {
            evaluated.add(evaluationInfo(e, viewer));
        }
        List<Object> daily = new ArrayList<>();
        Map<String, List<Object>> byTag = new LinkedHashMap<>();
        for (Note n : notes.values()) {
            if (n.uid.equals(uid)) {
                daily.add(0, map("type", 0, "photo", noteInfo(n, viewer), "statSign", "note_" + n.id));
                for (String tag : n.tags) {
                    byTag.computeIfAbsent(tag, k -> new ArrayList<>()).add(0, map("note_info",
                            map("note_id", n.id, "pic_url", n.pics.isEmpty() ? "" : n.pics.get(0)), "statSign", "note_" + n.id));
                }
            }
        }
        List<Object> themes = new ArrayList<>();
        for (Map.Entry<String, List<Object>> tag : byTag.entrySet()) {
            themes.add(map("theme_name", tag.getKey(), "theme_num", String.valueOf(tag.getValue().size()), "note_list", tag.getValue()));
        }
        return List.of(map("type", 1001, "list", map("list", works, "total_article", String.valueOf(works.size()))),
                map("type", 1002, "link", base + "designer/service?uid=" + uid + "&introduce=0"),
                map("type", 1003, "evaluation_info", evaluated, "all_evaluation_num", evaluated.size(), "score_info", new ArrayList<>()),
                map("type", 1004, "daily_info", map("theme_name", "", "theme_num", daily.size(), "note_list", daily)),
                map("type", 1005, "dry_goods_info", themes),
                map("type", 1006, "link", base + "designer/service-info?uid=" + uid));
    }
}
