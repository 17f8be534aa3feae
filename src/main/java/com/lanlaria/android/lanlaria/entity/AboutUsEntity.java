/*
 * Holds about-page contact data: address, description, email, phone and an info link.
 */
package com.lanlaria.android.lanlaria.entity;

public class AboutUsEntity {
    public String addr;
    public String desc;
    public String email;
    public String tel;
    public String info_url;
}
