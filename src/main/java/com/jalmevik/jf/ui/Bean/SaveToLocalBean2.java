/*
 * Report draft that keeps its images as file paths rather than bytes. Compared with the byte-array
 * draft, it adds a key, a state, coordinates and the reporter's name and phone. All fields are
 * read and written through plain getters and setters, and instances can be serialized whole.
 */
package com.jalmevik.jf.ui.Bean;

import java.io.Serializable;

/**
 * 上报草稿，图片存文件路径（表 SAVE_TO_LOCAL_BEAN2）。
 * Serializable：作为 "draft_bean" 传给详情页
 */
public class SaveToLocalBean2 implements Serializable {
    //草稿主键，删除时用
    private Long id;
    //保存日期 yyyy-MM-dd
    private String save_id;
    //事件状态，草稿为 "0"
    private String event_state;
    private String event_type;
    private String content;
    private String address_name;
    /**
     * Latitude and longitude are kept as strings; nothing here parses them or checks their range.
     */
    private String address_lat;
    private String address_lon;
    /**
     * Reporter name and phone, stored as given with no format check.
     */
    private String name;
    private String phone;
    //图片文件路径
    private String img1;
    /**
     * img2 and img3 follow the same path rule as img1. Nothing here requires any of them to be
     * set.
     */
    private String img2;
    private String img3;

    /**
     * Thirteen arguments, all Strings except id, in field order. The compiler cannot catch two
     * swapped string arguments, such as address_lat and address_lon or img1 and img2.
     */
    public SaveToLocalBean2(Long id, String save_id, String event_state, String event_type,
            String content, String address_name, String address_lat, String address_lon,
            String name, String phone, String img1, String img2, String img3) {
        this.id = id;
        this.save_id = save_id;
        this.event_state = event_state;
        this.event_type = event_type;
        this.content = content;
        this.address_name = address_name;
        this.address_lat = address_lat;
        this.address_lon = address_lon;
        this.name = name;
        this.phone = phone;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
    }

    /**
     * Leaves id and every string null.
     */
    public SaveToLocalBean2() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which clears the key.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getSave_id() {
        return save_id;
    }

    public void setSave_id(String save_id) {
        this.save_id = save_id;
    }

    public String getEvent_state() {
        return event_state;
    }

    public void setEvent_state(String event_state) {
        this.event_state = event_state;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public String getAddress_lat() {
        return address_lat;
    }

    public void setAddress_lat(String address_lat) {
        this.address_lat = address_lat;
    }

    public String getAddress_lon() {
        return address_lon;
    }

    public void setAddress_lon(String address_lon) {
        this.address_lon = address_lon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }
}
