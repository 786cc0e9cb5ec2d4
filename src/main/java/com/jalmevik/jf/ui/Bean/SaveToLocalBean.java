/*
 * Mutable report draft whose up to three images are held as raw byte arrays. It offers a full
 * constructor, an empty one, and one getter and setter pair per field.
 */
package com.jalmevik.jf.ui.Bean;

/**
 * 上报草稿，图片以二进制存入（表 SAVE_TO_LOCAL_BEAN）
 */
public class SaveToLocalBean {
    //保存日期 yyyy-MM-dd
    private String save_id;
    private String event_type;
    private String content;
    private String address_name;
    /**
     * Arrays are stored and returned as the same reference with no copy, so a caller changing an
     * array after set or get changes this bean too.
     */
    private byte[] img1;
    private byte[] img2;
    private byte[] img3;

    /**
     * Order is save_id, event_type, content, address_name, then img1 to img3. Swapping two byte[]
     * or two String arguments compiles silently.
     */
    public SaveToLocalBean(String save_id, String event_type, String content, String address_name,
            byte[] img1, byte[] img2, byte[] img3) {
        this.save_id = save_id;
        this.event_type = event_type;
        this.content = content;
        this.address_name = address_name;
        this.img1 = img1;
        this.img2 = img2;
        this.img3 = img3;
    }

    /**
     * Leaves every field null.
     */
    public SaveToLocalBean() {
    }

    public String getSave_id() {
        return save_id;
    }

    public void setSave_id(String save_id) {
        this.save_id = save_id;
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

    /**
     * Returns the stored array itself, or null if none was set.
     */
    public byte[] getImg1() {
        return img1;
    }

    public void setImg1(byte[] img1) {
        this.img1 = img1;
    }

    public byte[] getImg2() {
        return img2;
    }

    public void setImg2(byte[] img2) {
        this.img2 = img2;
    }

    public byte[] getImg3() {
        return img3;
    }

    public void setImg3(byte[] img3) {
        this.img3 = img3;
    }
}
