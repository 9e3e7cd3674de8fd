/*
 * Stand-in for the expense module's standard configuration, as the AR/AP module exposes it: reads
 * the JVM system property of the key (null when unset).
 */
package kd.fi.arapcommon.util;

public class ErStdConfig {
    public static String get(String key) {
        return System.getProperty(key);
    }
}
