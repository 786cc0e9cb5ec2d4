// Stand-in for the Tencent LBS search SDK (not served here; a service stand-in): parameters of a
// keyword suggestion search.
package com.tencent.lbssearch.object.param;

public class SuggestionParam {
    private String keyword;

    public SuggestionParam keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    public String toString() {
        return "keyword=" + keyword;
    }
}
