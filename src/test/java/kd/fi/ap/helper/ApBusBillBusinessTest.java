/*
 * Checks ApBusBillBusiness's match rule for AP business bills. An ordinary bill matches by its
 * source bill type and its bill type number. An adjustment is judged by following sourcebillid
 * back through saved bills. A system property adds extra bill types, but only when the caller asks
 * for them.
 */
package kd.fi.ap.helper;

import static kd.fi.ap.Fixtures.obj;
import static kd.fi.ap.Fixtures.saved;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;

class ApBusBillBusinessTest {
    private static final String ENTITY = "ap_busbill";

    /**
     * Saves an ordinary, non-adjusting bill so that adjustments can look it up by id.
     */
    private static DynamicObject bill(long id, String sourceBillType, String billType) {
        return saved(ENTITY, "id", id, "isadjust", false, "sourcebilltype", sourceBillType,
                "billtype", obj("bos_billtype", "number", billType));
    }

    private static DynamicObject adjustment(long id, long sourceBillId) {
        return saved(ENTITY, "id", id, "isadjust", true, "sourcebillid", String.valueOf(sourceBillId));
    }

    @Test
    void adjustmentIsJudgedThroughItsChainOfSourceBills() {
        bill(11L, "im_purinbill", "ap_busbill_stadpur_BT_S");
        bill(12L, "im_purinbill", "ap_busbill_other_BT");
        bill(13L, null, "ap_busbill_stadpur_BT_S");
        // Adjustment 22 points at 21, which points at 11, an im_purinbill bill with the default
        // bill type, so the whole chain resolves to a match.
        assertTrue(ApBusBillBusiness.busBillCheckMatchScmOrAjdustOrientMatch(adjustment(22L, adjustment(21L, 11L).getLong("id"))));
        assertFalse(ApBusBillBusiness.busBillCheckMatchScmOrAjdustOrientMatch(adjustment(23L, 12L)));
        // Bill 13 has the default bill type but no source bill type, so it does not match.
        assertFalse(ApBusBillBusiness.busBillCheckMatchScmOrAjdustOrientMatch(adjustment(24L, 13L)));
    }

    @Test
    void configuredBillTypesCountOnlyWithTheSetting() {
        // Comma-separated extra bill types; the property is cleared in finally so that other tests
        // see only the default type.
        System.setProperty("apbus_genvoucher_billtype", "X1,X2");
        try {
            DynamicObject bill = bill(31L, "im_ospurinbill", "X2");
            assertTrue(ApBusBillBusiness.busBillCheckMatchScm(bill, true));
            assertFalse(ApBusBillBusiness.busBillCheckMatchScm(bill, false));
            assertEquals(new HashSet<>(Arrays.asList("ap_busbill_stadpur_BT_S", "X1", "X2")), ApBusBillBusiness.getBillTypes(true));
            assertEquals(Collections.singleton("ap_busbill_stadpur_BT_S"), ApBusBillBusiness.getBillTypes(false));
        } finally {
            System.clearProperty("apbus_genvoucher_billtype");
        }
    }
}
