/*
 * Item for a searchable dialog that carries a title and a group id; getTitle fulfils the
 * Searchable interface, which is how the dialog reads the text it shows.
 */
package com.daltenex.locationtrackerclient.home.model;

import ir.mirrajabi.searchdialog.core.Searchable;

public class SearchDialogBean implements Searchable {
    private String mTitle;
    private String group_id;

    public SearchDialogBean(String mTitle, String group_id) {
        this.mTitle = mTitle;
        this.group_id = group_id;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }


    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
