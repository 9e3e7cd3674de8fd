/*
 * Checks that InvoiceAdjustDiffVO's toString prints a missing detail row as null and a set one as
 * its id and seq.
 */
package kd.fi.ap.vo;

import static kd.fi.ap.Fixtures.obj;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class InvoiceAdjustDiffVOTest {
    @Test
    void toStringShowsDetailRowByIdAndSeq() {
        InvoiceAdjustDiffVO vo = new InvoiceAdjustDiffVO();
        assertTrue(vo.toString().contains("detailRow=null, "));
        vo.setDetailRow(obj("ap_finapbill_detail", "id", 123L, "seq", 2));
        assertTrue(vo.toString().contains("detailRow=123, seq:2, "));
    }
}
