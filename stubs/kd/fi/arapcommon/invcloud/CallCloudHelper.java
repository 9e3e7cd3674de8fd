/*
 * Stand-in for the AR/AP module's invoice-cloud caller: builds the viewer's parameters from the
 * bill ids, the entity name and the invoice serial numbers. Reads no store data.
 */
package kd.fi.arapcommon.invcloud;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallCloudHelper {
    /**
     * Empty when no bill id is given.
     */
    public static Map<String, Object> buildViewInvoiceParam(List<Long> billIds, String entityName, List<String> serialNos) {
        Map<String, Object> params = new HashMap<>();
        if (billIds == null || billIds.isEmpty()) {
            return params;
        }
        params.put("billIds", billIds);
        params.put("entityName", entityName);
        params.put("serialNos", serialNos);
        return params;
    }
}
