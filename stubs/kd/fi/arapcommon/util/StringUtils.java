/*
 * Stand-in for the AR/AP module's StringUtils. Reads no store data.
 */
package kd.fi.arapcommon.util;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
