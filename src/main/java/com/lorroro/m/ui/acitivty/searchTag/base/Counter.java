/*
 * Holds counts for an item, with the interaction totals as ints and the photo, article, ideabook
 * and draft figures as strings.
 */
package com.lorroro.m.ui.acitivty.searchTag.base;

public class Counter {

  public int comment;
  public int like;
  public int favorite;
  public int share;
  /**
   * The string fields start empty rather than null, so `toString` prints `''` for any that were
   * never set.
   */
  public String photo = "";
  public String article = "";
  public String ideabook = "";
  public String collected_article = "";
  public String draft_article = "";
  public int answer;
  public int follow;

  @Override
  public String toString() {
    // The string fields are printed inside single quotes, and the int fields are printed bare.
    return "Counter{" +
        "comment=" + comment +
        ", like=" + like +
        ", favorite=" + favorite +
        ", share=" + share +
        ", photo='" + photo + '\'' +
        ", article='" + article + '\'' +
        ", ideabook='" + ideabook + '\'' +
        ", collected_article='" + collected_article + '\'' +
        ", draft_article='" + draft_article + '\'' +
        ", answer=" + answer +
        ", follow=" + follow +
        '}';
  }
}
