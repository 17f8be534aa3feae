/*
 * A pair of left and right title texts; the one-argument constructor leaves right null.
 */
package com.lanlaria.base.entity;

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
