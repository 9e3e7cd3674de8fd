/*
 * Creates an empty DynamicObject of a given entity type through one static call instead of the
 * constructor.
 */
package kd.fi.ap.util;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

/**
 * 对 DynamicObject 创建的一层封装
 */
public class DynamicObjectInvoker {
    public static DynamicObject getDynamicObject(DynamicObjectType entityType) {
        return new DynamicObject(entityType);
    }

}
