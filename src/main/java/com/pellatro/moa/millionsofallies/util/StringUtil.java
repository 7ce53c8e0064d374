/*
 * Null-safe emptiness check; a string of spaces such as " " counts as not empty.
 */
package com.pellatro.moa.millionsofallies.util;

public class StringUtil {

    /** Whether s is null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
