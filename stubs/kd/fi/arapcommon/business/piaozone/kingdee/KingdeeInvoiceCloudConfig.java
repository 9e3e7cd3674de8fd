/*
 * Stand-in for the AR/AP module's invoice-cloud configuration lookup. Reads the store's
 * arap_invcloudcfg rows by org (the org id).
 */
package kd.fi.arapcommon.business.piaozone.kingdee;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.arapcommon.business.piaozone.info.InvoiceCloudCfg;

public class KingdeeInvoiceCloudConfig {
    /**
     * The org's configuration, null when the org has none.
     */
    public static InvoiceCloudCfg getConfig(Long orgId) {
        return BusinessDataServiceHelper.load("arap_invcloudcfg", "org",
                new QFilter[]{new QFilter("org", "=", orgId)}).length == 0 ? null : new InvoiceCloudCfg();
    }
}
