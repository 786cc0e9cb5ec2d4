/*
 * Plain data holder for one module entry: a module's id, name, icon, URL, state and weight values,
 * type strings and free-text fields, with Lombok generating every accessor.
 */
package com.jalmevik.jf.ui.Model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok adds getters, setters, equals, hashCode and toString; the all-args constructor takes the
 * fields in declaration order, so reordering fields changes its signature.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ChildDataBean {

    private String moduleAppletId;

    private String moduleId;

    private String moduleName;

    private String moduleIcon;


    private String moduleUrl;

    private Integer moduleState;

    private Integer moduleAction;

    private String moduleTypeClient;

    private String moduleTypeVersion;

    private Integer moduleWeight;

    private String moduleType;

    private Integer moduleManyWeight;

    private String moduleShort;

    private Integer moduleNeedParam;

    /**
     * Both time fields are plain Strings and are never parsed here.
     */
    private String  moduleUpdatetime;

    private String moduleSubhead;

    private String moduleRemark;

    private String moduleCreatetime;

    private String moduleMsg;

    private String moduleAuthority;

    private Integer moduleManyState;

    private String moduleKey;





}
