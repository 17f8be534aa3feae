/*
 * Avatar URL and nickname strings.
 */
package com.lanlaria.base.entity;

import java.io.Serializable;

public class MyFaceEntity implements Serializable {
    public String avatorUrl;
    public String nickName;
}
