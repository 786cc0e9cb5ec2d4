package com.jalmevik.jf.ui.Bean;

import java.util.List;

/**
 * Community list from appinit/getAppCellAll.do, appinit/getAppregion.do and
 * appinit/getAppcelldistance.do.
 */
public class FiveLocationBean {

    private List<ListcellBean> listcell;

    public List<ListcellBean> getListcell() {
        return listcell;
    }
}
