package com.lanlaria.android.lanlaria.entity;

import java.io.Serializable;

/**
 * A team as the older team list shows it: its name, its introduction (HTML) and its picture.
 */
public class TeamEntity implements Serializable {
    private String name;
    /**
     * desc holds HTML, so render it as HTML, not as plain text.
     */
    private String desc;
    private String url_img;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl_img() {
        return url_img;
    }
}
