/*
 * Stand-in for the platform's data model of a view: only the type of the bill it holds. Reads no
 * store data.
 */
package kd.bos.entity.datamodel;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public interface IDataModel {
    DynamicObjectType getDataEntityType();
}
