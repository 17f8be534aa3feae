/*
 * Has no fields or methods, so an instance carries no data beyond its class.
 */
package com.lanlaria.android.lanlaria.event;

public class JoinTeamEvent {
}
