/*
 * Stand-in for the AR/AP module's InitHelper: an org's initialization settings. Reads the store's
 * row of the init entity (here ap_init) whose org is the org id: standardcurrency (the base
 * currency object) and exratetable (the exchange-rate table object). Both null when the org has no
 * row.
 */
package kd.fi.arapcommon.helper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class InitHelper {
    private final DynamicObject init;

    public InitHelper(long orgId, String initEntity) {
        DynamicObject[] rows = BusinessDataServiceHelper.load(initEntity, "org,standardcurrency,exratetable",
                new QFilter[]{new QFilter("org", "=", orgId)});
        init = rows.length == 0 ? null : rows[0];
    }

    public DynamicObject getStandardCurrency() {
        return init == null ? null : init.getDynamicObject("standardcurrency");
    }

    public DynamicObject getExrateTable() {
        return init == null ? null : init.getDynamicObject("exratetable");
    }
}
