/*
 * Stand-in for the platform's resource manager: gives the built-in text with its arguments filled
 * in (no translations). Reads no store data.
 */
package kd.bos.dataentity.resource;

public class ResManager {
    public static String loadKDString(String text, String key, String project, Object... args) {
        return String.format(text, args);
    }
}
