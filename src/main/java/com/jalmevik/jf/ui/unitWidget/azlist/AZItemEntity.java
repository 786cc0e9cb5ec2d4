/*
 * Pairs one list value with its group letter; LettersComparator orders entries by that letter.
 */
package com.jalmevik.jf.ui.unitWidget.azlist;

/**
 * 字母索引列表的一条数据：值和它的分组字母（"A"~"Z"，其他为 "#"）。
 */
public class AZItemEntity<T> {

    private T value;
    /**
     * Compared with equals and compareTo in LettersComparator, so it must be set to a non-null
     * string before sorting.
     */
    private String sortLetters;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
