/*
 * Holds one module entry as four String fields and an int status, each with a plain getter and
 * setter.
 */
package com.jalmevik.jf.ui.Bean;

public class HandyBean {
    private String icon_path;
    private String module_key;
    private String module_name;
    private String open_url;
    /**
     * An int defaults to 0 when setStatus is never called, while the String fields default to
     * null. A status of 0 therefore cannot be told apart from a status that was never set.
     */
    private int status;

    /**
     * java.beans.Introspector derives property icon_path from getIcon_path by lower-casing the
     * first letter.
     */
    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    public String getModule_key() {
        return module_key;
    }

    public void setModule_key(String module_key) {
        this.module_key = module_key;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
