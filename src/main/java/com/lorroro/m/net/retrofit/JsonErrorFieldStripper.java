/*
 * Removes selected entries from the JSON bodies of a fixed set of endpoints, acting as the
 * rewriteBody hook of ResponseBodyNewInterceptor, which supplies the request URL and the decoded
 * body text. rewriteBody parses the text, builds two name lists and hands the root object to
 * stripErrorFields. stripErrorFields walks the tree recursively and nulls matching entries through
 * removeMatchingKey and filterKey. The edited tree becomes a new body, and any parse failure
 * leaves the original response in place.
 */
package com.lorroro.m.net.retrofit;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 过滤错误数据
 */
class JsonErrorFieldStripper extends ResponseBodyNewInterceptor {

    /**
     * Needs API 24 for List.forEach. Names in errorObj are checked only against entries whose
     * value is an empty array, and names in errorList only against entries whose value is an
     * object. A non-empty array is searched by recursing into its object elements, while
     * primitives and nulls are left alone.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void stripErrorFields(final JsonObject jsonObject, List<String> errorObj, List<String> errorList) {
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement element = entry.getValue();
            if (element != null && element.isJsonArray()) {
                JsonArray jsonArray = element.getAsJsonArray();
                if (jsonArray.size() == 0) {
                    // Example: "vote_info": [] becomes null because vote_info is in errorObj,
                    // while an empty array under any unlisted key stays as it is.
                    errorObj.forEach(s -> removeMatchingKey(entry, s));
                } else {
                    for (JsonElement arrayElement : jsonArray) {
                        if (arrayElement.isJsonObject()) {
                            stripErrorFields(arrayElement.getAsJsonObject(), errorObj, errorList);
                        }
                    }
                }
            }

            if (element != null && element.isJsonObject()) {
                // Runs once per name in errorList: a matching key nulls the entry, and every
                // non-matching name recurses into the same object. With six names and a key such
                // as "data" that matches none, the nested object is walked six times, and this
                // repeats at each deeper level.
                errorList.forEach(s -> filterKey(entry,element,errorObj,errorList,s));
            }
        }
    }

    private static void removeMatchingKey(Map.Entry<String, JsonElement> entry, String s) {
        if (entry.getKey().equals(s)) {
            entry.setValue(null);
        }
    }

    private static void filterKey(Map.Entry<String, JsonElement> entry, JsonElement element, List errorObj, List errorList,String s) {
        if (entry.getKey().equals(s)) {
            entry.setValue(null);
        }else{
            stripErrorFields(element.getAsJsonObject(),errorObj,errorList);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    Response rewriteBody(Response response, String url, String string) {
        if (response.code() == 200 && !TextUtils.isEmpty(string) && string != null) {
            try {
                //某些url才过滤
                if (url.contains("Dynamic/getMergedList3_0")
                        || url.contains("recommend/getlist")
                        || url.contains("member/getUserInfo")
                        || url.contains("User/getDynamicList")
                        || url.contains("User/HomePage")
                        || url.contains("BigTag/Getinfo")
                        || url.contains("dynamic/list3_0")
                        || url.contains("Wiki/getWikiRelaCommunit")
                        || url.contains("topic/GetAnswerList460")
                        || url.contains("user/getHomePageList")
                        || url.contains("note/detail")
                        || url.contains("Wiki/RecommendList")
                        || url.contains("ExploreShop/GetExploreShopList")
                        || url.contains("user/getArticleCollection")
                        || url.contains("Recommend/getSingleColumnlist")
                        || url.contains("Article/detail")
                        || url.contains("recommend/videoList")
                        || url.contains("Search/GetMergeInfo")
                        || url.contains("search/photos")
                ) {
                    // Reached only when the full URL, query string included, contains one of the
                    // fragments above as a substring. The original content type is reused for the
                    // rebuilt body.
                    MediaType mediaType = response.body().contentType();

                    JsonParser jsonParser = new JsonParser();
                    JsonElement jsonElement = jsonParser.parse(string);

                    List<String> errorObjs = new ArrayList<>();
                    List<String> errorArrayList = new ArrayList<>();

                    //错误数据
                    errorObjs.add("emblem_adorn");
                    errorObjs.add("circle_info");
                    errorObjs.add("diary_info");
                    errorObjs.add("vote_info");
                    errorObjs.add("store_info");
                    errorObjs.add("group_info");
                    errorObjs.add("user_diary");
                    errorObjs.add("build_award_info");
                    errorObjs.add("user_diary");
                    errorObjs.add("belong_diarybook");


                    errorArrayList.add("relate_goods_list");
                    errorArrayList.add("list");
                    errorArrayList.add("vote_info");
                    errorArrayList.add("build_award_info");
                    errorArrayList.add("vote_info");
                    errorArrayList.add("banner_info");
                    // getAsJsonObject throws if the top level is an array or primitive; the catch
                    // below then prints the stack trace and the original response is returned.
                    stripErrorFields(jsonElement.getAsJsonObject(), errorObjs, errorArrayList);

                    ResponseBody body = ResponseBody.create(mediaType, jsonElement.toString());
                    return response.newBuilder().body(body).build();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }
}
