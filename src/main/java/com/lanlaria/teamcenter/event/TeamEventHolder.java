/*
 * Empty class: no fields, constructors or methods.
 */
package com.lanlaria.teamcenter.event;

public class TeamEventHolder {
}
