package com.jalmevik.jf.ui.Model;

import java.util.List;

import lombok.Data;

/**
 * Menu of the dog-licence hub, from zhjf/appConfig/government_module.json.
 */
@Data
public class DogConfigBean {

    private List<MenuBean> menu;

    /**
     * An entry with a url does nothing on tap; otherwise moduleId picks the action
     * (dogSchedule, aKeyNomeet, getCertificateDogs).
     */
    @Data
    public static class MenuBean {
        private String img;
        private String url;
        private String moduleId;
    }
}
