package com.lanlaria.common;

/**
 * Records which screen opened an activity page.
 */
public enum ActivityFromEnum {
    INDEX_FRAGMENT,//从首页进入
    FRIEND_CIRCLE_FRAGMENT,//从好友圈进入
    MY_ACTIVITY_ACTIVITY,//从我的活动页进入
    MY_ACTIVITY_ACTIVITY_MT//从我的活动页进进入
}
