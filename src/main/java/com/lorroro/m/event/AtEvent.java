/*
 * A Parcelable nickname and uid pair, plus static helpers that keep a short list of recently
 * mentioned users in shared preferences under the key "LatelyAtUser" as Gson JSON. Saving merges
 * the incoming list, reversed, ahead of the stored list, removes repeated uids keeping the first
 * occurrence, and keeps at most three entries. queryLatelyAtUser reads that same key back. So
 * after a save, the last user of the incoming list comes first and older stored users fill the
 * remaining slots.
 */
package com.lorroro.m.event;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.lorroro.m.utils.SharedPrefenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AtEvent implements Parcelable {

  @Expose public String nick;
  @Expose public String uid;

  public AtEvent(String nick, String uid) {
    this.nick = nick;
    this.uid  = uid;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The order written here, nick then uid, must match the read order in the Parcel constructor, or
   * the two fields swap on unparceling.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.nick);
    dest.writeString(this.uid);
  }

  protected AtEvent(Parcel in) {
    this.nick = in.readString();
    this.uid  = in.readString();
  }

  public static final Parcelable.Creator<AtEvent> CREATOR = new Parcelable.Creator<AtEvent>() {
    @Override public AtEvent createFromParcel(Parcel source) {
      return new AtEvent(source);
    }

    @Override public AtEvent[] newArray(int size) {
      return new AtEvent[size];
    }
  };




  /**
   * Serializes the list to JSON and hands it to the string overload, which parses it again, so
   * both entry points merge the same way.
   */
  public static void saveLatelyAtUser(Context context, List<AtEvent> commentAtEvents){

    Gson gson = new Gson();

    String json = gson.toJson(commentAtEvents);
    saveLatelyAtUser(context, json);
  }

  /**
   * 保存最近@用户列表
   * @param context
   * @param mention_list_json 最新的列表
   */
  public static void saveLatelyAtUser(Context context, String mention_list_json){

    Gson gson = new Gson();
    List<AtEvent> oldCommentAtEvents = new ArrayList<>();
    List<AtEvent> newCommentAtEvents = new ArrayList<>();


    // A null or empty string skips parsing, so the stored list is only deduplicated and trimmed.
    // Reversing puts the last incoming user first.
    if (!StringUtils.isEmpty(mention_list_json)) {
      List<AtEvent> tempList = gson.fromJson(mention_list_json, new TypeToken<List<AtEvent>>() {
      }.getType());
      if (tempList != null && tempList.size() > 0) {
        newCommentAtEvents.addAll(tempList);
      }
      Collections.reverse(newCommentAtEvents);
    }

    //本地存储的最近@用户列表
    String lately_at_user_json = SharedPrefenceUtil.getString(context, "LatelyAtUser");
    if (!StringUtils.isEmpty(lately_at_user_json)) {

      List<AtEvent> oldCommentAtEvents1 = gson.fromJson(lately_at_user_json, new TypeToken<List<AtEvent>>() {
      }.getType());
      // Stored users are appended after the new ones, so a user present in both keeps the new
      // position. Example: incoming [A,B] and stored [C,A] combine to [B,A,C,A], which
      // deduplicates to [B,A,C].
      newCommentAtEvents.addAll(oldCommentAtEvents1);
    }

    //去重
    oldCommentAtEvents = new ArrayList<>();
    // Each entry is compared by uid against those already kept, so only the first occurrence
    // survives and its position in the combined list decides the order.
    for (AtEvent i : newCommentAtEvents){

      boolean isRepeat = false;
      for (AtEvent j : oldCommentAtEvents){
        if (i.uid.equals(j.uid)){
          isRepeat = true;
        }
      }
      if (!isRepeat){
        oldCommentAtEvents.add(i);
      }
    }



    //只存3条
    if (oldCommentAtEvents.size() > 3) {
      oldCommentAtEvents = oldCommentAtEvents.subList(0,3);
    }

    String s = gson.toJson(oldCommentAtEvents);
    SharedPrefenceUtil.insertString(context, "LatelyAtUser", s);
  }

  /**
   * Returns an empty list when nothing is stored. Otherwise Gson builds an ArrayList for the List
   * type, which is why the assignment to ArrayList works.
   */
  public static ArrayList<AtEvent> queryLatelyAtUser(Context context){

    ArrayList<AtEvent> commentAtEventArrayList = new ArrayList<>();
    String lately_at_user_json = SharedPrefenceUtil.getString(context, "LatelyAtUser");


    if (!StringUtils.isEmpty(lately_at_user_json)) {
      Gson gson = new Gson();
      commentAtEventArrayList = gson.fromJson(lately_at_user_json, new TypeToken<List<AtEvent>>() {
      }.getType());
    }

    return commentAtEventArrayList;
  }

}
