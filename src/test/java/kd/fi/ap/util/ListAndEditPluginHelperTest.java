/*
 * Checks ListAndEditPluginHelper.handleSubmitAndAuditForApplyBill, which maps a pay apply bill's
 * toolbar key to an operation. When an execution control is saved, the control's check runs on the
 * selected bills first. An error control turns the check's messages into a KDBizException, and a
 * warning control shows a confirmation form instead of invoking. With no control, or no messages,
 * the operation is invoked on the view.
 */
package kd.fi.ap.util;

import static kd.fi.ap.Fixtures.saved;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.mvc.bill.BillView;
import kd.bos.servicehelper.BusinessDataServiceHelper;

class ListAndEditPluginHelperTest {
    private static final Object[] PKS = {1L, 2L};
    /**
     * Each test gets a fresh instance, so operations and forms start empty in every test.
     */
    private final BillView view = new BillView("ap_payapply");
    private final AbstractFormPlugin plugin = new AbstractFormPlugin() { };

    @BeforeEach
    void saveBills() {
        BusinessDataServiceHelper.clear();
        saved("ap_payapply", "id", 1L, "billno", "A1", "payee", "P1");
        saved("ap_payapply", "id", 2L, "billno", "A2", "payee", "P2");
    }

    /** A control whose check gives one message per bill whose payee is P2. */
    private static void saveControl(String ctrlType) {
        // Only A2's payee is P2, so PKS {1, 2} gives one message and {1} gives none.
        Function<DynamicObject[], List<String>> check = bills -> Arrays.stream(bills)
                .filter(bill -> "P2".equals(bill.getString("payee")))
                .map(bill -> bill.getString("billno") + " over balance").collect(Collectors.toList());
        saved("arap_execcontrol", "id", 1L, "number", "SZJK-PRE-0080", "ctrltype", ctrlType, "selectors", "payee", "check", check);
    }

    @Test
    void withoutControlTheButtonsOperationIsInvoked() {
        ListAndEditPluginHelper.handleSubmitAndAuditForApplyBill("bar_submit", view, plugin, PKS);
        ListAndEditPluginHelper.handleSubmitAndAuditForApplyBill("tblcheck", view, plugin, PKS);
        ListAndEditPluginHelper.handleSubmitAndAuditForApplyBill("bar_submitandnew", view, plugin, PKS);
        ListAndEditPluginHelper.handleSubmitAndAuditForApplyBill("bar_close", view, plugin, PKS);
        ListAndEditPluginHelper.handleSubmitAndAuditForApplyBill("bar_audit", view, plugin, new Object[0]);
        // tblcheck invokes audit, while bar_close and a bar_audit with no pks add nothing.
        assertEquals(Arrays.asList("submit", "audit", "submitandnew"), view.operations);
    }

    @Test
    void errorControlThrowsItsMessagesAndPassingControlInvokes() {
        saveControl("error");
        KDBizException error = assertThrows(KDBizException.class,
                () -> ListAndEditPluginHelper.handleSubmitAndAuditForApplyBill("bar_audit", view, plugin, PKS));
        // The exception carries the check's message, and nothing is invoked.
        assertEquals("A2 over balance", error.getMessage());
        assertTrue(view.operations.isEmpty());
        ListAndEditPluginHelper.handleSubmitAndAuditForApplyBill("bar_audit", view, plugin, new Object[]{1L});
        assertEquals(Collections.singletonList("audit"), view.operations);
    }

    @Test
    void warningControlAsksForConfirmationWithTheOperationsText() {
        saveControl("warning");
        // Both buttons stop at a confirmation form whose title starts with their operation's text:
        // audit for tblcheck and submit for bar_submit. The second form also lists the messages
        // and names its button as actionId.
        ListAndEditPluginHelper.handleSubmitAndAuditForApplyBill("tblcheck", view, plugin, PKS);
        ListAndEditPluginHelper.handleSubmitAndAuditForApplyBill("bar_submit", view, plugin, PKS);
        assertTrue(view.operations.isEmpty());
        assertEquals(2, view.forms.size());
        assertTrue(((String) view.forms.get(0).getCustomParams().get("title")).startsWith("审核"));
        assertTrue(((String) view.forms.get(1).getCustomParams().get("title")).startsWith("提交"));
        assertEquals(Collections.singletonList("A2 over balance"), view.forms.get(1).getCustomParams().get("details"));
        assertEquals("bar_submit", view.forms.get(1).getCustomParams().get("actionId"));
    }
}
