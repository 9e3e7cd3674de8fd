/*
 * Stand-in for the platform's query service: reads the saved objects of the store and gives a new
 * flat row holding only the selected fields; "a as b" is read under b, and a referenced object is
 * given as its id.
 */
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    public static DynamicObject queryOne(String entityName, String selectFields, QFilter[] filters) {
        DynamicObject[] found = BusinessDataServiceHelper.load(entityName, selectFields, filters);
        if (found.length == 0) {
            return null;
        }
        String[] fields = selectFields.split(",");
        String[] aliases = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            String[] parts = fields[i].trim().split("\\s+as\\s+");
            aliases[i] = parts[parts.length - 1];
            fields[i] = parts[0];
        }
        DynamicObject row = new DynamicObject(new DynamicObjectType(entityName, aliases));
        for (int i = 0; i < fields.length; i++) {
            Object value = found[0].get(fields[i]);
            row.set(aliases[i], value instanceof DynamicObject ? ((DynamicObject) value).get("id") : value);
        }
        return row;
    }
}
