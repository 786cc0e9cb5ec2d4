/*
 * Data holder for a response with a result code, a message and a list of DataBean groups, each
 * group carrying color, name, type and its own list of child items. Both classes use value
 * equality over every field: equals compares field by field with null-aware checks, hashCode folds
 * the same fields in the same order, and canEqual lets a subclass refuse equality so the relation
 * stays symmetric. toString prints every field, including the lists through their own toString.
 */
package com.jalmevik.jf.ui.Model;

import java.util.List;

public class IndexResponse {

    /**
     * Boxed Integer, so an absent code can stay null; equals and hashCode handle null explicitly.
     */
    private Integer resCode;
    private String resMsg;
    private List<DataBean> data;

    public void setResCode(Integer resCode) {
        this.resCode = resCode;
    }

    public void setResMsg(String resMsg) {
        this.resMsg = resMsg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "IndexResponse(resCode=" + this.getResCode() + ", resMsg=" + this.getResMsg() + ", data=" + this.getData() + ")";
    }

    public Integer getResCode() {
        return this.resCode;
    }

    public String getResMsg() {
        return this.resMsg;
    }

    public List<DataBean> getData() {
        return this.data;
    }
    /**
     * A subclass that adds state can override canEqual to return false, so a base object and a
     * subclass object never compare equal in only one direction.
     */
    protected boolean canEqual(Object other) {
        return other instanceof IndexResponse;
    }
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IndexResponse)) return false;
        IndexResponse other = (IndexResponse) o;
        // Asks the other object, not this one, so a subclass on either side gets a say.
        if (!other.canEqual((Object) this)) return false;
        Object this$resCode = this.getResCode();
        Object other$resCode = other.getResCode();
        // Two nulls count as equal; a null against a value does not.
        if (this$resCode == null ? other$resCode != null : !this$resCode.equals(other$resCode)) return false;
        Object this$resMsg = this.getResMsg();
        Object other$resMsg = other.getResMsg();
        if (this$resMsg == null ? other$resMsg != null : !this$resMsg.equals(other$resMsg)) return false;
        Object this$data = this.getData();
        Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Each field folds in as result*59 plus its hash, with 43 for null; with all three fields
        // null this gives ((1*59+43)*59+43)*59+43 = 357642.
        final int PRIME = 59;
        int result = 1;
        Object $resCode = this.getResCode();
        result = result * PRIME + ($resCode == null ? 43 : $resCode.hashCode());
        Object $resMsg = this.getResMsg();
        result = result * PRIME + ($resMsg == null ? 43 : $resMsg.hashCode());
        Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        // Because lists hash by their elements, changing data after putting the object in a hash
        // set changes this value.
        return result;
    }
    /**
     * One group of the response's data list; its own data list holds ChildDataBean items.
     */
    public static class DataBean {

        private String color;
        private String name;
        private String type;
        private List<ChildDataBean> data;

        public void setColor(String color) {
            this.color = color;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setData(List<ChildDataBean> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "IndexResponse.DataBean(color=" + this.getColor() + ", name=" + this.getName() + ", type=" + this.getType() + ", data=" + this.getData() + ")";
        }

        public String getColor() {
            return this.color;
        }

        public String getName() {
            return this.name;
        }

        public String getType() {
            return this.type;
        }

        public List<ChildDataBean> getData() {
            return this.data;
        }
        /**
         * Same role as IndexResponse.canEqual, limited to DataBean and its subclasses.
         */
        protected boolean canEqual(Object other) {
            return other instanceof IndexResponse.DataBean;
        }
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof IndexResponse.DataBean)) return false;
            IndexResponse.DataBean other = (IndexResponse.DataBean) o;
            if (!other.canEqual((Object) this)) return false;
            Object this$color = this.getColor();
            Object other$color = other.getColor();
            if (this$color == null ? other$color != null : !this$color.equals(other$color)) return false;
            Object this$name = this.getName();
            Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            Object this$type = this.getType();
            Object other$type = other.getType();
            if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
            Object this$data = this.getData();
            Object other$data = other.getData();
            // List fields compare through List.equals, so element order and each element's equals
            // decide.
            if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
            return true;
        }
        @Override
        public int hashCode() {
            // Same folding as the outer hashCode, over four fields; with all four null the result
            // is 357642*59+43 = 21100921.
            final int PRIME = 59;
            int result = 1;
            Object $color = this.getColor();
            result = result * PRIME + ($color == null ? 43 : $color.hashCode());
            Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            Object $type = this.getType();
            result = result * PRIME + ($type == null ? 43 : $type.hashCode());
            Object $data = this.getData();
            result = result * PRIME + ($data == null ? 43 : $data.hashCode());
            return result;
        }
        
    }
}
