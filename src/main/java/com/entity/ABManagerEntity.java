/*
 * Bag of public int switches with no behaviour of its own. Most start at 1, profile_new_4_13_0 and
 * pop_up_2021_514 stay at the Java default 0, and circle_home_top_entrance_6_8_0 starts at 2. Any
 * caller can read or overwrite them directly, with no checks.
 */
package com.entity;

public class ABManagerEntity {
    public int profile_new_4_13_0;
    public int image_compression_upload_5_13_0 = 1;
    public int KTchannel2_midpic_5_17_0 = 1;
    public int V5_bottombar_control = 1;
    public int WHchannel_savelastchoice_5_17_0 = 1;
    public int ob_lable_page_skip_v1 = 1;
    public int contentchannel_wiki_junp_link_5_23_0 = 1;
    public int release_process_imageselection_5_23_0 = 1;
    public int contentdetail_wiki_card_location_6_0_0 = 1;
    public int search_result_card = 1;
    public int tab5_creator_6_4 = 1;
    public int pop_up_2021_514;
    public int circle_home_top_entrance_6_8_0 = 2;
    public int designer_list_construction_tag_5_1_9 = 1;
}
