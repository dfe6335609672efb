/*
 * A plain bean for one EXCEPTION row, filled and read only through ExceptionDao. Every field may
 * be null or zero, and id stays null until insert sets it. Its name shadows java.lang.Exception
 * for all code in this package.
 */
package com.lorroro.m.sqLite.entity;

/**
 * 待上传的异常记录：type 是异常种类，title 是种类名，path 是异常文件（ExceptionUtils 上传成功后删除这一行）
 */
public class Exception {
    /**
     * Null until inserted; ExceptionDao then writes SQLite's row id here.
     */
    private Long id;
    private int type;
    private String title;
    private String content;
    private String path;

    public Exception() {
    }

    public Exception(Long id, int type, String title, String content, String path) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.content = content;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
