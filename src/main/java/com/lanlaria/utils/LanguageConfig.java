/*
 * Holds one mutable global language code, initially "zh".
 */
package com.lanlaria.utils;

public class LanguageConfig {
    public static String LANGUAGE_CODE = "zh";
}
