/*
 * Checks how ApApplyPayBillModel.filterSettleModle sorts pay apply bills into four named groups. A
 * bill's group depends on its source bill type and on the settlement parameter of its settlement
 * org. Empty or null input gives an empty map.
 */
package kd.fi.ap.consts;

import static kd.fi.ap.Fixtures.obj;
import static kd.fi.ap.Fixtures.saved;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

class ApApplyPayBillModelTest {
    @Test
    void sortsBillsBySourceTypeAndTheOrgsApOrArParameter() {
        BusinessDataServiceHelper.clear();
        // Org 100 settles AP by material (apsettle 1) and AR by plan (arsettle 0); org 200 is the
        // other way round.
        saved("arap_settleparam", "id", 1L, "org", 100L, "apsettle", 1, "arsettle", 0);
        saved("arap_settleparam", "id", 2L, "org", 200L, "apsettle", 0, "arsettle", 1);
        DynamicObject org100 = obj("bos_org", "id", 100L);
        DynamicObject apByMaterial = obj("ap_payapply", "sourcebilltype", "ap_finapbill", "settleorg", org100);
        DynamicObject apByPlan = obj("ap_payapply", "sourcebilltype", "ap_finapbill", "settleorg", obj("bos_org", "id", 200L));
        DynamicObject arByPlan = obj("ap_payapply", "sourcebilltype", "ar_finarbill", "settleorg", org100);
        // This source type is neither ap_finapbill nor ar_finarbill, and since each group list is
        // compared whole, it must end up in none of them.
        DynamicObject other = obj("ap_payapply", "sourcebilltype", "ap_busbill", "settleorg", org100);

        Map<String, ArrayList<DynamicObject>> groups = ApApplyPayBillModel.filterSettleModle(
                new DynamicObject[]{apByMaterial, apByPlan, arByPlan, other});
        assertEquals(Collections.singletonList(apByMaterial), groups.get("applyForApBillByMaterial"));
        assertEquals(Collections.singletonList(apByPlan), groups.get("applyForApBillByPlan"));
        assertEquals(Collections.singletonList(arByPlan), groups.get("applyForArBillByPlan"));
        // The AR by-material key is present but its list is empty, so a group's key exists even
        // when no bill falls in it.
        assertTrue(groups.get("applyForArBillByMaterial").isEmpty());
    }

    @Test
    void emptyOrNullInputGivesAnEmptyMap() {
        assertTrue(ApApplyPayBillModel.filterSettleModle(new DynamicObject[0]).isEmpty());
        assertTrue(ApApplyPayBillModel.filterSettleModle(null).isEmpty());
    }
}
