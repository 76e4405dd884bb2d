/*
 * Gives a province name and index to IndexedAdapter and carries its cityList; the nested
 * PinyinComparator orders any Indexable items by index.
 */
package com.brarito.guigui.userCenter.bean;

import app.relation.IndexedAdapter;

import java.util.Comparator;
import java.util.List;

public class ProvinceItemBean implements IndexedAdapter.Indexable {

    public String             name;
    public String             index;
    public List<CityItemBean> cityList;

    @Override
    public String getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }


    /**
     * Puts "@" first and "#" last, otherwise plain string order. Indexes must be non-null. Equal
     * indexes compare as 0.
     */
    public static class PinyinComparator implements Comparator<IndexedAdapter.Indexable> {
        @Override
        public int compare(IndexedAdapter.Indexable o1, IndexedAdapter.Indexable o2) {
            // Worked cases: "@" against "A" returns -1, "#" against "A" returns 1, and "B" against
            // "A" falls through to compareTo and returns a positive value.
            if (o1.getIndex().equals(o2.getIndex())) {
                return 0;
            } else if (o1.getIndex().equals("@")
                    || o2.getIndex().equals("#")) {
                return -1;
            } else if (o1.getIndex().equals("#")
                    || o2.getIndex().equals("@")) {
                return 1;
            } else {
                return o1.getIndex().compareTo(o2.getIndex());
            }
        }
    }

}
