/*
 * Runs a configurable custom control check before a payment application is audited, submitted or
 * submitted-and-new, then blocks, asks for confirmation, or invokes the operation. buttonMap,
 * filled once in the static block, maps ap_payapply to operation keys and the button keys that
 * raise them. The pks overload loads the bills with the fields the control needs and hands them to
 * the array overload. That overload runs the control service and picks the outcome from the
 * returned messages and the control type.
 */
package kd.fi.ap.util;

import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.ObjectUtils;
import kd.bos.exception.KDBizException;
import kd.bos.form.IFormView;
import kd.bos.form.plugin.IFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.arapcommon.excecontrol.ExecCtrlHelper;
import kd.fi.arapcommon.helper.OperationConfirmHelper;

/**
 * 列表和编辑界面插件的辅助方法
 */
public class ListAndEditPluginHelper {

    private static final Log logger = LogFactory.getLog(ListAndEditPluginHelper.class);

    private ListAndEditPluginHelper() {
    }

    private static final String OP_AUDIT = "audit";
    private static final String OP_SUBMIT = "submit";
    private static final String OP_SUBMIT_AND_NEW = "submitandnew";
    /**
     * Entity name to operation key to the button keys raising it; only ap_payapply is registered.
     */
    public static final Map<String, Map<String, Set<String>>> buttonMap;

    static {
        buttonMap = new HashMap<>();
        // 付款申请单动作与按钮的对应关系
        Map<String, Set<String>> applyBill = new HashMap<>();
        applyBill.put(OP_AUDIT, Sets.newHashSet("bar_audit", "tblcheck"));
        applyBill.put(OP_SUBMIT, Sets.newHashSet("bar_submit", "tblsubmit"));
        applyBill.put(OP_SUBMIT_AND_NEW, Sets.newHashSet("bar_submitandnew"));
        buttonMap.put("ap_payapply", applyBill);
    }

    /**
     * key is a button key; one outside all three sets is only logged at debug level and nothing is
     * invoked.
     */
    public static void handleSubmitAndAuditForApplyBill(String key, IFormView view, IFormPlugin formPlugin, Object[] pks) {
        // 付款申请单执行自定义控制
        Map<String, Set<String>> applyBill = buttonMap.get("ap_payapply");
        if (applyBill.get(OP_AUDIT).contains(key) || applyBill.get(OP_SUBMIT).contains(key)
                || applyBill.get(OP_SUBMIT_AND_NEW).contains(key)) {
            // Base fields are always loaded, and the control's selectors are appended so the
            // control service can read its own fields, e.g. selectors {a, b} add ",a,b".
            StringBuilder buf = new StringBuilder(200).append("id,billno,settleorg,settlecurrency,"
                    + "entry.e_paymenttype,entry.e_asstacttype,entry.e_asstact,entry.e_approvedamt,entry.e_paidamt");
            DynamicObject execControl = ExecCtrlHelper.getExecControl("SZJK-PRE-0080");
            if (!ObjectUtils.isEmpty(execControl)) {
                Set<String> selectors = ExecCtrlHelper.getExecControlSelectors(execControl);
                if (selectors.size() > 0) {
                    buf.append(",").append(String.join(",", selectors));
                }
            }
            DynamicObject[] applyBills = BusinessDataServiceHelper.load("ap_payapply",
                    buf.toString(), new QFilter[]{new QFilter("id", "in", pks)});
            // Passes the control already fetched, so the array overload only looks it up again
            // when it is null.
            handleSubmitAndAuditForApplyBill(key, view, formPlugin, applyBills, execControl);
        } else {
            logger.debug("handleSubmitAndAuditForApplyBill: param [key] = [" + key + "].");
        }
    }

    public static void handleSubmitAndAuditForApplyBill(String key, IFormView view, IFormPlugin formPlugin, DynamicObject[] applyBills, DynamicObject execControl) {
        // 付款申请单执行自定义控制
        Map<String, Set<String>> applyBill = buttonMap.get("ap_payapply");
        if (applyBill.get(OP_AUDIT).contains(key) || applyBill.get(OP_SUBMIT).contains(key)
                || applyBill.get(OP_SUBMIT_AND_NEW).contains(key)) {
            // A null or empty bill array only logs a warning and invokes no operation.
            if (null != applyBills && applyBills.length != 0) {
                boolean directExecOp = false;
                if (execControl == null) {
                    execControl = ExecCtrlHelper.getExecControl("SZJK-PRE-0080");
                }
                if (!ObjectUtils.isEmpty(execControl)) {
                    // A non-empty result means the control was not met; each string is one message
                    // shown to the user.
                    List<String> result =
                            (List<String>) ExecCtrlHelper.execCustomizeCtrlService(execControl, null, applyBills);
                    String ctrlType = execControl.getString("ctrltype");
                    if (result != null && result.size() > 0) {
                        // Control type "error" aborts by throwing with the messages joined by the
                        // platform line separator; any other type asks for confirmation instead.
                        if ("error".equals(ctrlType)) {
                            // 异常控制 抛出异常提示
                            String delimiter = System.getProperty("line.separator");
                            throw new KDBizException(String.join(delimiter, result));
                        } else {
                            // 警告控制
                            String submitTitle = ResManager.loadKDString("提交此单据，会导致超过供应商余额付款，请检查并确认是否继续操作？",
                                    "ApplyPayListPlugin_8", "fi-ap-formplugin", new Object[0]);
                            String auditTitle = ResManager.loadKDString("审核此单据，会导致超过供应商余额付款，请检查并确认是否继续操作？",
                                    "ApplyPayListPlugin_9", "fi-ap-formplugin", new Object[0]);
                            // Audit keys get the audit text; submit and submit-and-new both get
                            // the submit text.
                            String title = applyBill.get(OP_AUDIT).contains(key) ? auditTitle : submitTitle;
                            String url = "https://help.example/article/542281522032911872?productLineId=2&isKnowledge=2";
                            OperationConfirmHelper operationConfirmHelper = new OperationConfirmHelper(view, formPlugin);
                            // Passes the button key and the messages to the confirmation dialog;
                            // the operation itself is not invoked on this path.
                            operationConfirmHelper.openOperateConfirmByActionId(title, "", result, false, key, url);
                        }
                    } else {
                        // No messages means the control is met, so the operation runs at once.
                        directExecOp = true;
                    }
                } else {
                    directExecOp = true;
                }
                // 无执行自定义控制或者自定义控制满足条件 直接执行对应的单据动作
                if (directExecOp) {
                    // Maps the button key back to its operation by scanning the sets, e.g.
                    // tblcheck gives audit and bar_submitandnew gives submitandnew; the sets share
                    // no key, so map order does not matter.
                    for (Map.Entry<String, Set<String>> entry : applyBill.entrySet()) {
                        Set<String> operatorKeys = entry.getValue();
                        if (operatorKeys.contains(key)) {
                            view.invokeOperation(entry.getKey());
                            break;
                        }
                    }
                }
            } else {
                logger.warn("handleSubmitAndAuditForApplyBill: param [applyBills] is null.");
            }
        } else {
            logger.debug("handleSubmitAndAuditForApplyBill: param [key] = [" + key + "].");
        }
    }
}
