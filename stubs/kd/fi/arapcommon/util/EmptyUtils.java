/*
 * Stand-in for the AR/AP module's EmptyUtils. Reads no store data.
 */
package kd.fi.arapcommon.util;

import java.math.BigDecimal;

import kd.bos.dataentity.utils.ObjectUtils;

public class EmptyUtils {
    /**
     * Null, an empty string, collection, map or array, or a number equal to 0.
     */
    public static boolean isEmpty(Object obj) {
        if (obj instanceof Number) {
            return new BigDecimal(obj.toString()).signum() == 0;
        }
        return ObjectUtils.isEmpty(obj);
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
