package com.daltenex.locationtrackerclient.home.model;

/**
 * One drawer row: the string resource of its title and the drawable resource of its icon.
 */
public class DrawerItemBean {
    private int title;
    private int image;

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
