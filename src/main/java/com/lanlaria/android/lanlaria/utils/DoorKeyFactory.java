/*
 * Declares an empty class with no fields or methods.
 */
package com.lanlaria.android.lanlaria.utils;

public class DoorKeyFactory {
}
