/*
 * Checks ApplyPayBillHelper.repairPayApplyBaseAmt, which fills the base-currency amounts of pay
 * apply bills. It works from each entry's settlement amounts, the org's AP init and the exchange
 * rate in force on the bill's rate date. Each test starts from a cleared store holding org 100's
 * init and two USD-to-CNY rates, and builds bills with two entries. Bills that already carry a
 * base currency, lack a settlement org, or whose org has no init are skipped unless the force flag
 * is passed.
 */
package kd.fi.ap.helper;

import static kd.fi.ap.Fixtures.obj;
import static kd.fi.ap.Fixtures.saved;
import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

class ApplyPayBillHelperTest {
    private final DynamicObject cny = obj("bd_currency", "id", 1L, "amtprecision", 2);
    private final DynamicObject usd = obj("bd_currency", "id", 2L, "amtprecision", 2);

    @BeforeEach
    void saveInitAndRates() {
        // Clears rows saved by earlier tests, because the store is reached through static calls
        // and is shared across tests.
        BusinessDataServiceHelper.clear();
        saved("ap_init", "id", 1L, "org", 100L, "standardcurrency", cny, "exratetable", obj("bd_exratetable", "id", 5L));
        saved("bd_exrate", "id", 1L, "exratetable", 5L, "srccurrency", usd, "tgtcurrency", cny,
                "effectdate", Date.valueOf("2026-01-01"), "rate", new BigDecimal("7.1234"));
        // A later rate of 9 from 2026-07-01; the bill's rate date of 2026-06-30 is before it, so
        // 7.1234 must be the rate chosen.
        saved("bd_exrate", "id", 2L, "exratetable", 5L, "srccurrency", usd, "tgtcurrency", cny,
                "effectdate", Date.valueOf("2026-07-01"), "rate", new BigDecimal("9"));
    }

    private DynamicObject bill(long orgId) {
        DynamicObject bill = obj("ap_payapply", "settleorg", obj("bos_org", "id", orgId), "settlecurrency", usd,
                "exratedate", Date.valueOf("2026-06-30"));
        bill.getDynamicObjectCollection("entry").add(obj("ap_payapply_entry",
                "e_appseleamount", new BigDecimal("100"), "e_approvedseleamt", new BigDecimal("80")));
        bill.getDynamicObjectCollection("entry").add(obj("ap_payapply_entry",
                "e_appseleamount", new BigDecimal("50.5"), "e_approvedseleamt", BigDecimal.ZERO));
        return bill;
    }

    private static BigDecimal entry(DynamicObject bill, int row, String field) {
        return bill.getDynamicObjectCollection("entry").get(row).getBigDecimal(field);
    }

    @Test
    void directQuotationMultipliesByTheRateInForceOnTheRateDate() {
        DynamicObject bill = bill(100L);
        ApplyPayBillHelper.repairPayApplyBaseAmt(new DynamicObject[]{bill});
        // Entry amounts are 100 × 7.1234 = 712.34 and 50.5 × 7.1234 = 359.7317, kept to two places
        // as 359.73. Their sum, 1072.07, is the header's appbaseamount. The approved total is 80 ×
        // 7.1234 = 569.87 plus zero.
        assertEquals(new BigDecimal("712.34"), entry(bill, 0, "e_appbaseamount"));
        assertEquals(new BigDecimal("359.73"), entry(bill, 1, "e_appbaseamount"));
        assertEquals(new BigDecimal("569.87"), entry(bill, 0, "e_approvedbaseamt"));
        assertEquals(0, entry(bill, 1, "e_approvedbaseamt").signum());
        assertEquals(new BigDecimal("1072.07"), bill.getBigDecimal("appbaseamount"));
        assertEquals(new BigDecimal("569.87"), bill.getBigDecimal("aprbaseamount"));
        assertSame(cny, bill.getDynamicObject("basecurrency"));
        assertEquals("0", bill.getString("basequotation"));
        assertEquals(new BigDecimal("7.1234"), bill.getBigDecimal("baserate"));
        assertTrue(ApplyPayBillHelper.getApplyPayBaseAmtSelector().containsAll(Arrays.asList("settleorg", "settlecurrency",
                "exratedate", "e_appseleamount", "e_approvedseleamt", "appbaseamount", "basecurrency", "baserate")));
    }

    @Test
    void indirectQuotationDividesByTheRate() {
        // Marks USD-to-CNY as indirect, so amounts are divided instead: 100 / 7.1234 ≈ 14.038,
        // shown as 14.04, and basequotation becomes 1.
        saved("bd_exratequote", "id", 1L, "srccurrency", 2L, "tgtcurrency", 1L, "indirect", true);
        DynamicObject bill = bill(100L);
        ApplyPayBillHelper.repairPayApplyBaseAmt(new DynamicObject[]{bill});
        assertEquals(new BigDecimal("14.04"), entry(bill, 0, "e_appbaseamount"));
        assertEquals("1", bill.getString("basequotation"));
    }

    @Test
    void billsWithBaseCurrencyOrWithoutOrgInitAreLeftUnlessForced() {
        DynamicObject done = bill(100L);
        done.set("basecurrency", cny);
        DynamicObject noOrg = bill(100L);
        noOrg.set("settleorg", null);
        DynamicObject noInit = bill(300L);
        ApplyPayBillHelper.repairPayApplyBaseAmt(new DynamicObject[]{done, noOrg, noInit});
        for (DynamicObject bill : new DynamicObject[]{done, noOrg, noInit}) {
            // Each skipped bill is left with no header base amount at all, not even zero.
            assertNull(bill.get("appbaseamount"));
        }
        // The force flag recomputes a bill even though its base currency is already set.
        ApplyPayBillHelper.repairPayApplyBaseAmt(new DynamicObject[]{done}, true);
        assertEquals(new BigDecimal("1072.07"), done.getBigDecimal("appbaseamount"));
    }
}
