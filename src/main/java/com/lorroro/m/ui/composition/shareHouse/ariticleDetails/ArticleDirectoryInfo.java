/*
 * Data holder for one directory entry: title, selection state and position.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

public class ArticleDirectoryInfo {
    public String title;
    public boolean isSelect = false;
    public int position;

    public ArticleDirectoryInfo() {
    }
}
