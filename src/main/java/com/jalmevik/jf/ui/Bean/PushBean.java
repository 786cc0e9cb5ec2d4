/*
 * Mutable record for one push message. It has a full constructor, an empty one, and a getter and
 * setter pair for every field.
 */
package com.jalmevik.jf.ui.Bean;

/**
 * 推送消息，存本地数据库（表 PUSH_BEAN）
 */
public class PushBean {
    /**
     * Boxed Long, so it can be null, unlike the primitive read_flag, which defaults to false.
     */
    private Long id;
    private String title;
    private String content;
    //跳转链接，remark 为 "0" 时打开
    private String url;
    private String remark;
    /**
     * Kept as a plain string; nothing here parses or checks its format.
     */
    private String receiveTime;
    //是否已读
    private boolean read_flag;

    /**
     * Arguments follow field order, with read_flag last; url and remark are adjacent Strings, so
     * swapping them would still compile.
     */
    public PushBean(Long id, String title, String content, String url, String remark,
            String receiveTime, boolean read_flag) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.url = url;
        this.remark = remark;
        this.receiveTime = receiveTime;
        this.read_flag = read_flag;
    }

    public PushBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    /**
     * Named getRead_flag rather than isRead_flag, following the field name as it stands.
     */
    public boolean getRead_flag() {
        return read_flag;
    }

    public void setRead_flag(boolean read_flag) {
        this.read_flag = read_flag;
    }
}
