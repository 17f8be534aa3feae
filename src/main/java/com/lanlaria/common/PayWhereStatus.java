/*
 * Labels where a payment flow was started; stored in AppConfig.payWhereHistory.
 */
package com.lanlaria.common;

public enum PayWhereStatus {
    RICE,
    MEETING,
    MY_RICE,
    TEAM_RICE,
    COFFEE,
    PRINT,
    MT_PAY,
    ACTIVITY
}
