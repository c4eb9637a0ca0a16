/*
 * A key and value with an int sort rank. compareTo orders beans by that rank in ascending order.
 */
package com.bravofen.sh.app.util;

/**
 * 键值对，按 sort 升序排列
 */
public class KeyValueBean implements Comparable<KeyValueBean> {

    public String key;
    public String value;
    public int sort;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public int compareTo(KeyValueBean o) {
        // Integer.compare avoids the overflow that subtracting ranks could cause. Equal ranks
        // compare as 0, so a stable sort keeps their input order; for example, ranks 3, 1, 2 sort
        // to 1, 2, 3.
        return Integer.compare(sort, o.sort);
    }
}
