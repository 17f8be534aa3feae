/*
 * A HashMap preloaded with a single string-to-integer entry at construction.
 */
package com.dh.bluelock.util;

import java.util.HashMap;

final class CodeTable extends HashMap
{
  CodeTable()
  {
    put("", 18);
  }
}
