/*
 * Collects a user's profile page content: user info and data, photo, article, blank_data and
 * answer lists, idea books, recommended users, emblems, evaluations, a showcased idea book, team
 * members and the owning company. The lists start empty, so code using an object built by the
 * default constructor sees empty lists, not null.
 */
package com.lorroro.m.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PersonHotContentEntity {
  public HZUserInfo user_info;
  public HZUserInfo user_data;
  public List<PhotoListInfo> photo_data = new ArrayList<>();
  public List<DiscoveryInfo> bind_designer_infos = new ArrayList<>();
  public List<DiscoveryInfo> article_data = new ArrayList<>();
  public List<DiscoveryInfo> blank_data = new ArrayList<>();
  public List<PhotoListInfo> answer_data = new ArrayList<>();
  public List<IdeaBookInfo> ideabook_data = new ArrayList<>();
  public List<HZUserInfo> recomm_users = new ArrayList<>();
  public List<EmblemAdorn> emblem_data = new ArrayList<>();
  public List<EvaluateDesignerInfo> user_evaluation = new ArrayList<>();
  public BrandIdeaBook show_photo;
  public int is_over;
  public int autoShowRecommUsers;//是否展示cell 1表示展示 0表示不展示
  @SerializedName("team_info")
  public List<HZUserInfo> teamInfo = new ArrayList<>();
  @SerializedName("belong_to_company")
  public CompanyInfo companyInfo;

  /**
   * CompanyInfo and BrandIdeaBook are non-static inner classes, so creating one directly needs an
   * enclosing PersonHotContentEntity.
   */
  public class CompanyInfo {
    public String uid;
    public String nick;
    public String avatar;
    public String company_name;
  }

  public class BrandIdeaBook {
    public String ideabook_id;
    public List<PhotoListInfo> list = new ArrayList<>();
    public int count;
  }
}
