/*
 * Checks how ShowInvoiceCloudPageUtil opens the invoice viewer for a bill: from a bill view,
 * through a form plugin's view, and from a list view, where the org is read from settleorg. It
 * also checks the key under which a bill is cached. Each test starts from a store in which only
 * org 100 is configured for the viewer.
 */
package kd.fi.ap.piaozone;

import static kd.fi.ap.Fixtures.obj;
import static kd.fi.ap.Fixtures.saved;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.mvc.bill.BillView;
import kd.bos.mvc.list.ListView;
import kd.bos.servicehelper.BusinessDataServiceHelper;

class ShowInvoiceCloudPageUtilTest {
    @BeforeEach
    void saveConfiguredOrg() {
        BusinessDataServiceHelper.clear();
        saved("arap_invcloudcfg", "id", 1L, "org", 100L);
    }

    @Test
    void billViewOpensTheViewerAndForwardersReachItThroughThePluginView() {
        saved("ap_finapbill", "id", 7L, "org", obj("bos_org", "id", 100L));
        BillView view = new BillView("ap_finapbill");
        // The bill's org 100 is configured, so one viewer form is added to the view. It opens in a
        // new window without a title and carries the bill id, the entity name and the serial
        // numbers.
        ShowInvoiceCloudPageUtil.viewInvoice(view, 7L, Arrays.asList("S1", "S2"));
        FormShowParameter form = view.forms.get(0);
        assertEquals("er_invoicecloudpage_pc", form.getFormId());
        assertEquals(ShowType.NewWindow, form.getOpenStyle().getShowType());
        assertFalse(form.isShowTitle());
        Map<String, Object> params = form.getCustomParams();
        assertEquals(Collections.singletonList(7L), params.get("billIds"));
        assertEquals("ap_finapbill", params.get("entityName"));
        assertEquals(Arrays.asList("S1", "S2"), params.get("serialNos"));

        AbstractFormPlugin plugin = new AbstractFormPlugin() { };
        plugin.setView(view);
        // With this property set, the plugin-side call for a finance AP bill opens
        // rim_view_invoice; the property is cleared in finally.
        System.setProperty("invoicecloud.invoicecloudxh", "true");
        try {
            ShowInvoiceCloudPageUtil.finApInvoiceView(plugin, 7L);
            ShowInvoiceCloudPageUtil.viewInvoiceLst_pc(plugin, obj("ap_finapbill", "id", 7L), Arrays.asList("S1"), 100L);
        } finally {
            System.clearProperty("invoicecloud.invoicecloudxh");
        }
        // Both plugin calls reach the same view through the plugin, adding the second and third
        // forms.
        assertEquals(3, view.forms.size());
        assertEquals("rim_view_invoice", view.forms.get(1).getFormId());
        assertEquals(Arrays.asList("S1"), view.forms.get(2).getCustomParams().get("serialNos"));
    }

    @Test
    void listViewReadsSettleOrgAndStopsOnUnsavedBillOrUnconfiguredOrg() {
        saved("ap_payapply", "id", 8L, "settleorg", obj("bos_org", "id", 100L));
        saved("ap_payapply", "id", 10L, "settleorg", obj("bos_org", "id", 300L));
        ListView view = new ListView("ap_payapply");
        ShowInvoiceCloudPageUtil.viewInvoice(view, 8L);
        assertEquals("ap_payapply", view.forms.get(0).getCustomParams().get("entityName"));

        // Bill 9 was never saved, so only the tip asking to save the bill first is given. Bill
        // 10's org 300 has no configuration, so neither a form nor a tip is added.
        ShowInvoiceCloudPageUtil.viewInvoice(view, 9L);
        assertEquals(Collections.singletonList("无法查看发票，请先保存当前业务单据。"), view.tips);
        ShowInvoiceCloudPageUtil.viewInvoice(view, 10L);
        assertEquals(1, view.forms.size());
        assertEquals(1, view.tips.size());
    }

    @Test
    void billKeyComesFromInvoiceIdBillIdOrUuid() {
        DynamicObject finApBill = obj("ap_finapbill", "id", 5L);
        finApBill.getDynamicObjectCollection("inventry").add(obj("ap_finapbill_inv", "invid", 42L));
        // A bill with an invoice row is keyed by ap_invoice_ followed by that row's invid.
        assertEquals("ap_invoice_42", ShowInvoiceCloudPageUtil.getBillNoCachedInCloud(finApBill));

        DynamicObject applyBill = obj("ap_payapply", "id", 0L);
        String key = ShowInvoiceCloudPageUtil.getBillNoCachedInCloud(applyBill);
        assertEquals("ap_payapply_" + applyBill.getLong("id"), key);
        // An id of 0 is replaced by a new id on the bill itself, so a second call gives the same
        // key.
        assertNotEquals(0L, applyBill.getLong("id"));
        assertEquals(key, ShowInvoiceCloudPageUtil.getBillNoCachedInCloud(applyBill));

        // With no id property, the key is the entity name followed by 32 lowercase hex characters.
        assertTrue(ShowInvoiceCloudPageUtil.getBillNoCachedInCloud(obj("bd_note")).matches("bd_note_[0-9a-f]{32}"));
    }
}
