/*
 * Seeds three local tables from a JSON file bundled with the app. fill parses the whole file with
 * Gson into one instance, whose three list fields match the file's top-level keys by name. Each
 * list is then inserted in one transaction, but only into a table that has no rows. Tables that
 * already hold rows are left alone, so repeated calls insert nothing a second time.
 */
package com.jalmevik.jf.ui.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.jalmevik.jf.R;
import com.jalmevik.jf.ui.Bean.JFDictionary;
import com.jalmevik.jf.ui.Bean.ListcellBean;
import com.jalmevik.jf.ui.Bean.RowsBean;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 字典库（alldicttionary）随应用带的数据：党建字典项（报到党员类型、学历、党内职务，PropertyDialog 按 pid 读取）、
 * 各社区的党支部（SelectDialog 第二级按 deptId 读取）和小区所属党组织（ListcellBean.REMARK2，PartyBranchStyle 读取）。
 * 数据在 res/raw/party_dictionary.json，某张表为空时写入。
 */
final class DictionaryData {

    private List<JFDictionary> dictionary;
    private List<RowsBean> branches;
    private List<ListcellBean> cells;

    /**
     * Only Gson creates instances, filling the three fields from the JSON by name.
     */
    private DictionaryData() {
    }

    static void fill(Context context, DaoSession session) {
        DictionaryData data;
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.party_dictionary),
                StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, DictionaryData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Each table is checked on its own, so an empty table is filled even when the other two
        // already hold rows.
        if (session.getJFDictionaryDao().count() == 0) {
            session.getJFDictionaryDao().insertInTx(data.dictionary);
        }
        if (session.getRowsBeanDao().count() == 0) {
            session.getRowsBeanDao().insertInTx(data.branches);
        }
        if (session.getListcellBeanDao().count() == 0) {
            session.getListcellBeanDao().insertInTx(data.cells);
        }
    }
}
