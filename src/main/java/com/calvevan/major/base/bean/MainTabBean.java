/*
 * Mutable holder for one home tab: id, kind code, sort position, title, address and style, with
 * plain getters and setters and no validation. Unset ints are 0 and unset strings are null.
 */
package com.calvevan.major.base.bean;

/**
 * 首页 tab
 */
public class MainTabBean {

    /**
     * tab id
     */
    private int id;

    /**
     * 1：原生页面，2：网页，4：样式页
     */
    private int type;

    /**
     * 排序
     */
    private int index;

    private String title;

    private String url;

    /**
     * Kept as a raw string; nothing in this class parses or checks it.
     */
    private String style;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
