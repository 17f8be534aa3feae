/*
 * Carries the about-us contact fields, description and info_url as plain strings.
 */
package com.lanlaria.base.entity;

public class AboutUsEntity {
    public String tel;
    public String addr;
    public String desc;
    public String email;
    public String info_url;
}
