/*
 * Plays the host of the library on the stand-ins in stubs/: saves a few objects into the store,
 * calls each job once and prints what came back. Run: mvn -B -q test-compile exec:java
 */
import static kd.fi.ap.Fixtures.obj;
import static kd.fi.ap.Fixtures.saved;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.mvc.bill.BillView;
import kd.fi.ap.consts.ApApplyPayBillModel;
import kd.fi.ap.helper.ApBusBillBusiness;
import kd.fi.ap.helper.ApplyPayBillHelper;
import kd.fi.ap.piaozone.ShowInvoiceCloudPageUtil;
import kd.fi.ap.util.DbInvoker;
import kd.fi.ap.util.DynamicObjectInvoker;
import kd.fi.ap.util.ListAndEditPluginHelper;
import kd.fi.ap.util.TxInvoker;
import kd.fi.ap.vo.InvoiceAdjustDiffVO;

/**
 * Runs each helper once against objects saved into the in-memory store and prints what comes back,
 * so the printed values can be checked against the expectations noted below.
 */
public class ApHelperExample {
    public static void main(String[] args) {
        // Org 100 and the two currencies exist only in memory; the rows passed to saved(...) below
        // are the ones the helpers find in the store, looked up by entity name.
        DynamicObject org100 = obj("bos_org", "id", 100L);
        DynamicObject cny = obj("bd_currency", "id", 1L, "number", "CNY", "amtprecision", 2);
        DynamicObject usd = obj("bd_currency", "id", 2L, "number", "USD", "amtprecision", 2);
        // Settlement parameters for org 100: apsettle 1 puts its AP-sourced apply bills in the
        // by-material group and arsettle 0 puts its AR-sourced ones in the by-plan group, as the
        // model's test expects.
        saved("arap_settleparam", "id", 1L, "org", 100L, "apsettle", 1, "arsettle", 0);
        // Org 100's AP init names CNY as the base currency and rate table 5, which the base-amount
        // repair reads to find the rate below.
        saved("ap_init", "id", 1L, "org", 100L, "standardcurrency", cny, "exratetable", obj("bd_exratetable", "id", 5L));
        // One direct USD-to-CNY rate of 7.1234, in force from the start of 2026; the pay apply
        // bill's rate date of 2026-06-30 falls after it.
        saved("bd_exrate", "id", 1L, "exratetable", 5L, "srccurrency", 2L, "tgtcurrency", 1L,
                "effectdate", Date.valueOf("2026-01-01"), "rate", new BigDecimal("7.1234"));
        // Marks org 100 as set up for the invoice viewer; a bill whose org has no such row opens
        // nothing.
        saved("arap_invcloudcfg", "id", 1L, "org", 100L);

        // Both ids are positive and distinct, the handle is non-null, and the new object keeps the
        // type it was given, so ap_payapply is printed.
        System.out.println("ids: " + DbInvoker.genLongId("t_ap_payapply") + ", " + DbInvoker.genGlobalLongId()
                + "; tx handle: " + (TxInvoker.requiresNew("ap") != null)
                + "; new object of " + DynamicObjectInvoker.getDynamicObject(new DynamicObjectType("ap_payapply", "id")).getDynamicObjectType().getName());

        InvoiceAdjustDiffVO diff = new InvoiceAdjustDiffVO();
        diff.setDetailRow(obj("ap_finapbill_detail", "id", 123L, "seq", 2));
        // The diff prints its detail row as that row's id and seq, here 123 and 2.
        System.out.println("diff: " + diff);

        DynamicObject[] applyBills = {
                obj("ap_payapply", "billno", "AP-1", "sourcebilltype", "ap_finapbill", "settleorg", org100),
                obj("ap_payapply", "billno", "AP-2", "sourcebilltype", "ap_finapbill", "settleorg", obj("bos_org", "id", 200L)),
                obj("ap_payapply", "billno", "AR-1", "sourcebilltype", "ar_finarbill", "settleorg", org100)};
        // AP-1 lands in applyForApBillByMaterial and AR-1 in applyForArBillByPlan; AP-2's org 200
        // has no settlement parameter row saved here.
        ApApplyPayBillModel.filterSettleModle(applyBills).forEach((group, bills) -> System.out.println(
                "settle group " + group + ": " + Arrays.toString(bills.stream().map(b -> b.getString("billno")).toArray())));

        DynamicObject busBill = saved("ap_busbill", "id", 11L, "sourcebilltype", "im_purinbill", "billtype", obj("bos_billtype", "number", "ap_busbill_stadpur_BT_S"));
        DynamicObject adjustment = saved("ap_busbill", "id", 12L, "isadjust", true, "sourcebillid", "11");
        // Bill 11 matches through its im_purinbill source type and its bill type; adjustment 12 is
        // judged by the bill named in its sourcebillid, so it follows bill 11.
        System.out.println("bus bill matches: " + ApBusBillBusiness.busBillCheckMatchScmOrAjdustOrientMatch(busBill)
                + "; its adjustment matches: "
                + ApBusBillBusiness.busBillCheckMatchScmOrAjdustOrientMatch(adjustment));

        DynamicObject payApply = obj("ap_payapply", "settleorg", org100, "settlecurrency", usd, "exratedate", Date.valueOf("2026-06-30"));
        payApply.getDynamicObjectCollection("entry").add(obj("ap_payapply_entry",
                "e_appseleamount", new BigDecimal("100"), "e_approvedseleamt", new BigDecimal("80")));
        // The bill has no base currency yet, so it is repaired. Each entry gets 100 × 7.1234 =
        // 712.34 and 80 × 7.1234 = 569.87. The header sums the single entry, and CNY with rate
        // 7.1234 is written back.
        ApplyPayBillHelper.repairPayApplyBaseAmt(new DynamicObject[]{payApply});
        DynamicObject entry = payApply.getDynamicObjectCollection("entry").get(0);
        System.out.println("base amounts: entry " + entry.getBigDecimal("e_appbaseamount") + " / " + entry.getBigDecimal("e_approvedbaseamt")
                + ", header " + payApply.getBigDecimal("appbaseamount") + " / " + payApply.getBigDecimal("aprbaseamount")
                + " " + payApply.getString("basecurrency.number") + " at " + payApply.getBigDecimal("baserate"));

        saved("ap_finapbill", "id", 7L, "org", org100);
        BillView finApView = new BillView("ap_finapbill");
        // Adds the viewer form er_invoicecloudpage_pc to the view with billIds [7], the entity
        // name and serial number S1. The key printed next comes from an apply bill with id 0,
        // which is given a new id first.
        ShowInvoiceCloudPageUtil.viewInvoice(finApView, 7L, Collections.singletonList("S1"));
        System.out.println("invoice viewer: " + finApView.forms.get(0).getFormId() + " " + finApView.forms.get(0).getCustomParams()
                + "; key: " + ShowInvoiceCloudPageUtil.getBillNoCachedInCloud(obj("ap_payapply", "id", 0L)));

        saved("ap_payapply", "id", 21L, "billno", "PA-21", "payee", "P9");
        BillView applyView = new BillView("ap_payapply");
        AbstractFormPlugin plugin = new AbstractFormPlugin() { };
        // No control is saved yet, so the submit button simply invokes the submit operation.
        ListAndEditPluginHelper.handleSubmitAndAuditForApplyBill("bar_submit", applyView, plugin, new Object[]{21L});
        Function<DynamicObject[], List<String>> check = bills -> Collections.singletonList(bills[0].getString("payee") + " over balance");
        // A warning control whose check gives one message based on the first bill. From here on,
        // the audit button asks for confirmation instead of invoking audit.
        saved("arap_execcontrol", "id", 1L, "number", "SZJK-PRE-0080", "ctrltype", "warning", "selectors", "payee", "check", check);
        ListAndEditPluginHelper.handleSubmitAndAuditForApplyBill("tblcheck", applyView, plugin, new Object[]{21L});
        // Expected output: operations [submit], and a confirmation form whose details hold "P9
        // over balance" and whose actionId is tblcheck.
        System.out.println("apply view: operations " + applyView.operations + ", confirmation " + applyView.forms.get(0).getCustomParams());
    }
}
