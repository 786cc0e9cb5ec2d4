/*
 * Holds a reply whose data is a list of groups; each DataBean carries a colour, name and type plus
 * its own nested list of ChildDataBean entries, and @Data gives every level accessors, equals,
 * hashCode and toString.
 */
package com.jalmevik.jf.ui.Model;

import java.util.List;

import lombok.Data;

@Data
public class ManyResponse {

    /**
     * resCode : 1
     * resMsg : 返回信息
     * data : [{"color":"背景颜色","name":"名字","type":"类型","data":[{"url":"路径","sort":"排序","serviceIntro":"说明","iconUrl":"ICON路径","serviceName":"服务名称"}]}]
     */

    private Integer resCode;
    private String resMsg;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        /**
         * color : 背景颜色
         * name : 名字
         * type : 类型
         * data : [{"url":"路径","sort":"排序","serviceIntro":"说明","iconUrl":"ICON路径","serviceName":"服务名称"}]
         */

        private String color;
        private String name;
        private String type;
        private List<ChildDataBean> data;


    }
}
