/*
 * Supplies a name and an index string to IndexedAdapter through the Indexable methods, returning
 * the public fields as stored.
 */
package com.brarito.guigui.userCenter.bean;

import app.relation.IndexedAdapter;

public class CityItemBean implements IndexedAdapter.Indexable {

    public String name;
    public String index;

    @Override
    public String getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }
}
