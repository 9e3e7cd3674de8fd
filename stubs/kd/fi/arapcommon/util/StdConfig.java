/*
 * Stand-in for the AR/AP module's standard configuration: reads the JVM system property of the key
 * (null when unset) instead of the configuration service.
 */
package kd.fi.arapcommon.util;

public class StdConfig {
    public static String get(String key) {
        return System.getProperty(key);
    }
}
