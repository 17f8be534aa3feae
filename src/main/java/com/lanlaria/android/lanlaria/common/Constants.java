/*
 * Holds the app's base web address, which JoinTeamDialog's cancel callback opens.
 */
package com.lanlaria.android.lanlaria.common;

public class Constants {
    public static final String LANLARIA = "http://www.coworkhub.example/";
}
