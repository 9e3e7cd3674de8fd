/*
 * Stand-in for the platform's LogFactory: a Log over the SLF4J logger of the class. Reads no store
 * data.
 */
package kd.bos.logging;

import org.slf4j.LoggerFactory;

public class LogFactory {
    public static Log getLog(Class<?> clazz) {
        return new Log(LoggerFactory.getLogger(clazz));
    }
}
