/*
 * Opens the invoice-cloud viewer for a saved business bill and builds the key under which a bill
 * is identified in the cloud. viewInvoice resolves the entity name from either a bill view or a
 * list view, reads the stored bill's organization, checks that the organization has an
 * invoice-cloud configuration, builds the view parameters and shows the viewer page in a new
 * window. The deprecated entry points only forward to viewInvoice. getBillNoCachedInCloud derives
 * an entity-name-plus-id key and may write a newly generated primary key into the object it is
 * given.
 */
package kd.fi.ap.piaozone;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.ObjectUtils;
import kd.bos.form.FormMetadataCache;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.bill.BillView;
import kd.bos.mvc.list.ListView;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.arapcommon.business.piaozone.info.InvoiceCloudCfg;
import kd.fi.arapcommon.business.piaozone.kingdee.KingdeeInvoiceCloudConfig;
import kd.fi.arapcommon.invcloud.CallCloudHelper;
import kd.fi.arapcommon.util.EmptyUtils;
import kd.fi.arapcommon.util.ErStdConfig;
import kd.sdk.annotation.SdkDeprecated;
import kd.sdk.annotation.SdkPublic;

/**
 * 加载发票云相关页面
 */
@SdkDeprecated
@SdkPublic
public class ShowInvoiceCloudPageUtil {
    private static final Log logger = LogFactory.getLog(ShowInvoiceCloudPageUtil.class);

    /**
     * 查看发票
     *
     * @param view
     * @param billId
     */
    public static void viewInvoice(IFormView view, long billId) {
        // Delegates with an empty serial-number collection; the capacity 2 only sizes the list.
        viewInvoice(view, billId, new ArrayList<>(2));
    }

    /**
     * 查看发票
     *
     * @param view
     * @param billId
     * @param serialNos 发票流水号
     */
    public static void viewInvoice(IFormView view, long billId, Collection<String> serialNos) {
        String entityName;
        // A bill view gives its entity through the model's extended name; any other view is cast
        // to a list view, and the entity type is taken from the form configuration of that list's
        // bill form id.
        if (view instanceof BillView) {
            entityName = view.getModel().getDataEntityType().getExtendName();
        } else { // fromListView
            String entityId = ((ListView) view).getBillFormId();
            entityName = FormMetadataCache.getFormConfig(entityId).getEntityTypeId();
        }
        // Only the organization is read. Payment applications keep it in settleorg, so it is
        // aliased to org and the later getLong("org") works for every entity.
        DynamicObject bill = QueryServiceHelper.queryOne(entityName,
                "ap_payapply".equals(entityName) ? "settleorg as org" : "org",
                new QFilter[]{new QFilter("id", "=", billId)});
        // No stored row with this id, for example a new bill not yet saved, so the user is asked
        // to save first.
        if (bill == null) {
            view.showTipNotification(ResManager.loadKDString("无法查看发票，请先保存当前业务单据。",
                    "ShowInvoiceCloudPageUtil_0", "fi-ap-common", new Object[0]));
            return;
        }

        InvoiceCloudCfg config = KingdeeInvoiceCloudConfig.getConfig(bill.getLong("org"));
        // Without a configuration for the organization nothing is shown; only an info log is
        // written and the user gets no tip.
        if (config == null) {
            logger.info(bill.getLong("org") + "组织的发票云配置为空");
            return;
        }

        // The bill id is wrapped as a one-element list, and serialNos is copied into a new list,
        // so it must not be null.
        Map<String, Object> viewInvoiceParam = CallCloudHelper.buildViewInvoiceParam(Collections.singletonList(billId),
                entityName, new ArrayList<>(serialNos));
        // Empty parameters open nothing and give no message.
        if (!ObjectUtils.isEmpty(viewInvoiceParam)) {
            // The setting must be exactly the string "true" to select rim_view_invoice; any other
            // or missing value selects er_invoicecloudpage_pc.
            boolean isXH = "true".equals(ErStdConfig.get("invoicecloud.invoicecloudxh"));
            String viewInvoicePageEntity = isXH ? "rim_view_invoice" : "er_invoicecloudpage_pc";
            FormShowParameter parameter = new FormShowParameter();
            parameter.setFormId(viewInvoicePageEntity);
            parameter.getOpenStyle().setShowType(ShowType.NewWindow);
            parameter.setCustomParams(viewInvoiceParam);
            parameter.setShowTitle(false);
            view.showForm(parameter);
        }
    }

    /**
     * 获取在发票云中缓存的单据编号
     *
     * @param dataEntity 需要主键id 实体的 DynamicObject
     * @return 如:ap_payapply_1120709830897461248
     */
    @Deprecated
    public static String getBillNoCachedInCloud(DynamicObject dataEntity) {
        String entityName = dataEntity.getDynamicObjectType().getName();
        // For ap_finapbill the key comes from the first invoice entry's invid, e.g. invid 42 gives
        // ap_invoice_42; with no entries, or an invid judged empty, it falls through to the UUID
        // key, not the id path.
        if ("ap_finapbill".equals(entityName)) {
            DynamicObjectCollection invEntries = dataEntity.getDynamicObjectCollection("inventry");
            if (EmptyUtils.isNotEmpty(invEntries)) {
                long invPk = invEntries.get(0).getLong("invid");
                if (EmptyUtils.isNotEmpty(invPk)) {
                    return "ap_invoice_" + invPk;
                }
            }
        } else if (dataEntity.getDataEntityType().getProperties().get("id") != null) {
            Long id = dataEntity.getLong("id");
            // A missing or zero id means no key yet; the generated id is written back into
            // dataEntity, so repeated calls on the same object return the same key.
            if (id == null || id == 0L) { /* 尚未分配主键时生成新id */
                id = ORM.create().genLongId(dataEntity.getDataEntityType());
                dataEntity.set("id", id);
            }
            return entityName + "_" + id;
        }
        // 直接使用uuid作为单号
        String uid = UUID.randomUUID().toString().replace("-", "");
        logger.warn("entityName: " + entityName + ", 不存在id属性, 以uuid代替: " + uid);
        return entityName + "_" + uid;

    }

    /**
     * @deprecated 直接使用 {@link #viewInvoice(IFormView, long, Collection)}
     */
    @Deprecated
    public static void viewInvoiceLst_pc(AbstractFormPlugin formPlugin, DynamicObject inv,
                                         Collection<String> serialNos, Long invoiceOrgId) {
        // Only the id of inv is used; viewInvoice finds the organization itself from the stored
        // bill.
        viewInvoice(formPlugin.getView(), inv.getLong("id"), serialNos);
    }

    /**
     * @deprecated 直接使用 {@link #viewInvoice(IFormView, long)}
     */
    @Deprecated
    public static void finApInvoiceView(AbstractFormPlugin formPlugin, long finApBillId) {
        viewInvoice(formPlugin.getView(), finApBillId);
    }
}
