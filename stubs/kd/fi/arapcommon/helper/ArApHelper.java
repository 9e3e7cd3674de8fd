/*
 * Stand-in for the AR/AP module's ArApHelper: an org's settlement-mode parameters (1: settle by
 * material, anything else: by plan). Reads the store's arap_settleparam rows: org (the org id),
 * apsettle and arsettle. An org with no row reads 0.
 */
package kd.fi.arapcommon.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class ArApHelper {
    public static int getApSettleParam(Long orgId) {
        return getSettleParam(orgId, "apsettle");
    }

    public static int getArSettleParam(Long orgId) {
        return getSettleParam(orgId, "arsettle");
    }

    private static int getSettleParam(Long orgId, String field) {
        DynamicObject[] rows = BusinessDataServiceHelper.load("arap_settleparam", "org," + field,
                new QFilter[]{new QFilter("org", "=", orgId)});
        return rows.length == 0 ? 0 : rows[0].getInt(field);
    }
}
