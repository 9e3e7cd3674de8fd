/*
 * Stand-in for the platform's ORM: only its id generator, shared with DB. Reads no store data.
 */
package kd.bos.orm;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.db.DB;

public class ORM {
    public static ORM create() {
        return new ORM();
    }

    public long genLongId(DynamicObjectType entityType) {
        return DB.genGlobalLongId();
    }
}
