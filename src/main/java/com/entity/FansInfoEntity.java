/*
 * Page of users in rows plus an index and an int status; rows starts null.
 */
package com.entity;

import java.util.List;

public class FansInfoEntity {
    public int feed_index;
    public int is_over;
    public List<HZUserInfo> rows;
}
