/*
 * Checks that the id, transaction and object invokers pass their results through. The two ids are
 * positive and distinct, handles are non-null, requiresNew gives distinct handles, and a new
 * object keeps its type with id reading 0.
 */
package kd.fi.ap.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

class InvokersTest {
    @Test
    void invokersGiveNewIdsHandlesAndObjects() {
        long first = DbInvoker.genLongId("t_ap_payapply");
        long second = DbInvoker.genGlobalLongId();
        assertTrue(first > 0 && second > 0 && first != second);
        assertNotNull(TxInvoker.required());
        assertNotNull(TxInvoker.required("ap"));
        assertNotSame(TxInvoker.requiresNew(), TxInvoker.requiresNew("ap"));
        DynamicObjectType type = new DynamicObjectType("ap_payapply", "id");
        DynamicObject obj = DynamicObjectInvoker.getDynamicObject(type);
        assertSame(type, obj.getDynamicObjectType());
        assertEquals(0L, obj.getLong("id"));
    }
}
