/*
 * Holds the list of followed users offered as @ suggestions, and gives each user a natural order
 * so the list can be sorted. compareTo looks at the first character of both nicks. When both are,
 * or both are not, CJK ideographs, the whole nicks are compared with a Chinese-locale Collator.
 * When only one is, that character's first pinyin reading from pinyin4j is compared with the other
 * nick's first character. Any exception falls back to a plain String comparison.
 */
package com.entity;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 发帖，发评论@联想列表
 */

public class AtFollowList {
    private List<FollowListBean> follow_list;

    public List<FollowListBean> getFollow_list() {
        return follow_list;
    }

    public void setFollow_list(List<FollowListBean> follow_list) {
        this.follow_list = follow_list;
    }

    /**
     * FollowListBean implements raw Comparable, so compareTo accepts any object; one that is not a
     * FollowListBean compares as equal (0).
     */
    public static class FollowListBean implements Comparable {

        /**
         * nick is the only field compareTo reads; the other fields are plain data with getters and
         * setters.
         */
        private String nick;
        private String addtime;
        private String uid;
        private String profile;
        private String gender;
        private String avatar;
        private String status;
        private String type;
        private String area;
        private String avatar_small;
        private String avatar_version;
        private String big_avatar;

        @Override
        public int compareTo(Object another) {
            // 使用默认是的排序方式的情况下能实现以下效果
            // 1. 实现字母由a到z的排序== 汉字不适用
            // 2. 数字排在字母前面
            // 3. 大写字母排在小写字母前面
            try {
                // A new Chinese-locale Collator is fetched on each call; it decides the order in
                // the same-script branch and in both mixed branches.
                Comparator cmp = Collator.getInstance(Locale.CHINA);
                if (another instanceof FollowListBean) {
                    FollowListBean user = (FollowListBean) another;

                    // Only the first character of each nick decides which branch runs. An empty or
                    // null nick throws here; the exception is caught below and the nicks are
                    // compared directly.
                    String pinyin1 = user.getNick().substring(0, 1);
                    String pinyin2 = this.nick.substring(0, 1);
                    // The regex covers U+4E00 to U+9FA5, so digits and Latin letters count as
                    // non-Chinese. In the mixed case only first characters matter. Example: this
                    // nick "z1", other nick "王x" gives "z" against the reading of 王 starting with
                    // "w", a positive result, so "z1" sorts after it; with "b1" the result is
                    // negative.
                    if (((pinyin1.matches("[\\u4e00-\\u9fa5]") && pinyin2.matches("[\\u4e00-\\u9fa5]"))
                            || (!pinyin1.matches("[\\u4e00-\\u9fa5]") && !pinyin2.matches("[\\u4e00-\\u9fa5]")))) {
                        // 纯英文情况或纯中文情况直接返回
                        return cmp.compare(this.nick, ((FollowListBean) another).getNick());
                    } else if (pinyin1.matches("[\\u4e00-\\u9fa5]")) {
                        // 第二个字符串是中文第一个是英文就取出中文的首字母然后与英文字母进行比较
                        return cmp.compare(pinyin2, PinyinHelper.toHanyuPinyinStringArray(pinyin1.charAt(0))[0]);
                    } else {
                        // 第一个字符串是中文第二个是英文就取出中文的首字母然后与英文字母进行比较
                        return cmp.compare(PinyinHelper
                                .toHanyuPinyinStringArray(pinyin2
                                        .charAt(0))[0], pinyin1);
                    }
                }
            } catch (Exception e) {
                // Exceptions, such as an empty nick or a failed pinyin conversion, are swallowed
                // so that sorting continues. The nicks are then compared directly, null first.
                e.printStackTrace();
                if (another instanceof FollowListBean) {
                    String otherNick = ((FollowListBean) another).getNick();
                    if (this.nick == null || otherNick == null) {
                        // Example: this nick null and other "a" gives -1, both null gives 0, this
                        // "a" and other null gives 1.
                        return this.nick == null ? (otherNick == null ? 0 : -1) : 1;
                    }
                    // String.compareTo orders by UTF-16 code units with no locale rules, so digits
                    // sort before upper-case letters and upper-case before lower-case.
                    return this.nick.compareTo(otherNick);
                }
            }
            return 0;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getArea() {
            return area;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatar_small() {
            return avatar_small;
        }

        public String getAvatar_version() {
            return avatar_version;
        }

        public String getBig_avatar() {
            return big_avatar;
        }

        public String getGender() {
            return gender;
        }

        public String getNick() {
            return nick;
        }

        public String getProfile() {
            return profile;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatar_small(String avatar_small) {
            this.avatar_small = avatar_small;
        }

        public void setAvatar_version(String avatar_version) {
            this.avatar_version = avatar_version;
        }

        public void setBig_avatar(String big_avatar) {
            this.big_avatar = big_avatar;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
