package com.jalmevik.jf.mvp.Bean;

import java.util.List;

import lombok.Data;

/**
 * Reply of mvp.Api.ApiManagerService stories/latest: the day and its stories, as the news list
 * shows them.
 */
@Data
public class NewsList {

    private String date;
    private List<StoriesBean> stories;

    @Data
    public static class StoriesBean {
        private String id;
        private String title;
    }
}
