/*
 * Holds global flags and one shared CodeTable instance for the util package.
 */
package com.dh.bluelock.util;

import java.util.Map;

public class AppConfig {
	static final Map codeTable = new CodeTable();
	public static boolean debug = false;
	public static boolean enabled = true;
	public static boolean logging = true;
	public static boolean verbose = false;
}
