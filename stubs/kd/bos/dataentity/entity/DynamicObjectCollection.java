/*
 * Stand-in for the platform's DynamicObjectCollection: the rows of an entry, a plain list of
 * DynamicObject. Reads no store data.
 */
package kd.bos.dataentity.entity;

import java.util.ArrayList;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {
    private static final long serialVersionUID = 1L;
}
