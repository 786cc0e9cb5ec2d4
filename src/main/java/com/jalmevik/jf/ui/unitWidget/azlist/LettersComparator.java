/*
 * Orders AZItemEntity objects by group letter, with "#" after every other letter. Equal letters
 * compare as 0, so a stable sort keeps their input order.
 */
package com.jalmevik.jf.ui.unitWidget.azlist;

import java.util.Comparator;

/**
 * 按分组字母排序，"#" 组排在最后。同组内保持原来的顺序（Collections.sort 是稳定排序）。
 */
public class LettersComparator implements Comparator<AZItemEntity<?>> {

    @Override
    public int compare(AZItemEntity<?> o1, AZItemEntity<?> o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        if (l1.equals(l2)) {
            return 0;
        }
        if ("#".equals(l1)) {
            return 1;
        }
        if ("#".equals(l2)) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
