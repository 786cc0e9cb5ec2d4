/*
 * Lombok generates getters, setters, equals, hashCode, toString and two constructors. The all-args
 * constructor takes six Strings in field order, so swapped arguments still compile.
 */
package com.jalmevik.jf.ui.Bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * app配置实体类<br>
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ConfigBean {
    private String MODULE_GROUP;//组id
    private String GO_URL;//功能点击跳转路线
    private String APP_CONFIG_ID;//功能id
    private String REMARK;
    private String IS_SHOW_MORE;//是否有子模块
    private String IMG_URL;//图标单地址
}
