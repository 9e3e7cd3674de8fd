/*
 * Builds objects for the store, as the host would: obj("ap_payapply", "id", 1L, "billno", "A1").
 */
package kd.fi.ap;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class Fixtures {
    /**
     * An object whose type declares just the given names, set to the values that follow them.
     */
    public static DynamicObject obj(String entityName, Object... namesAndValues) {
        String[] names = new String[namesAndValues.length / 2];
        for (int i = 0; i < names.length; i++) {
            names[i] = (String) namesAndValues[2 * i];
        }
        DynamicObject obj = new DynamicObject(new DynamicObjectType(entityName, names));
        for (int i = 0; i < names.length; i++) {
            obj.set(names[i], namesAndValues[2 * i + 1]);
        }
        return obj;
    }

    public static DynamicObject saved(String entityName, Object... namesAndValues) {
        DynamicObject obj = obj(entityName, namesAndValues);
        BusinessDataServiceHelper.save(obj);
        return obj;
    }
}
