/*
 * Left and right title strings; the one-argument constructor leaves right null.
 */
package com.lanlaria.base.entity.team;

public class FriendTitleEntity {
    public String left;
    public String right;

    public FriendTitleEntity(String left, String right) {
        this.left = left;
        this.right = right;
    }

    public FriendTitleEntity(String left) {
        this.left = left;
    }
}
