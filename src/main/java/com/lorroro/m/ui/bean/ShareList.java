/*
 * Holds a ShareInfo list in rows. rows has no initializer, so it is null until assigned.
 */
package com.lorroro.m.ui.bean;

import java.util.List;

public class ShareList {

    public List<ShareInfo> rows;

}
