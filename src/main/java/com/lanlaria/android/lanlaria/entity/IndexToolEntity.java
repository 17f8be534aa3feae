/*
 * An empty class with no fields or methods, so instances hold no data.
 */
package com.lanlaria.android.lanlaria.entity;

public class IndexToolEntity {
}
