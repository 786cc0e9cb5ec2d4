/*
 * Holds one service entry with a name, an icon path, a key, a URL and an int status. The only
 * constructor takes all five values, so each instance starts fully filled, and the setters can
 * replace any of them later.
 */
package com.jalmevik.jf.ui.Bean;

public class CommonServiceBean {


    /**
     * module_name:模块名称
     * icon_path:图标地址
     * open_url:打开地址
     * module_key:标识
     * status:0非vip 1vip
     */

    private String module_name;
    private String icon_path;
    private String module_key;
    private String open_url;
    private int status;

    /**
     * Arguments are stored as given, with no null or range check; the four String parameters can
     * be swapped, such as module_key and open_url, without any compile error, so check argument
     * order at each call site.
     */
    public CommonServiceBean(String module_name,String icon_path,String module_key,String open_url,int status){
        this.module_name = module_name;
        this.icon_path = icon_path;
        this.module_key = module_key;
        this.open_url = open_url;
        this.status = status;
    }


    @Override
    public String toString() {
        // Strings are printed in single quotes and status bare, so a null name appears as
        // module_name='null' and a VIP entry ends with status=1}.
        return "CommonServiceBean{" +
                "module_name='" + module_name + '\'' +
                ", icon_path='" + icon_path + '\'' +
                ", module_key='" + module_key + '\'' +
                ", open_url='" + open_url + '\'' +
                ", status=" + status +
                '}';
    }

    /**
     * module_name:模块名称
     */
    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    /**
     * icon_path:图标地址
     */
    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    /**
     * module_key:标识
     */
    public String getModule_key() {
        return module_key;
    }

    public void setModule_key(String module_key) {
        this.module_key = module_key;
    }

    /**
     * open_url:打开地址
     */
    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    /**
     * status:0非vip 1vip
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
