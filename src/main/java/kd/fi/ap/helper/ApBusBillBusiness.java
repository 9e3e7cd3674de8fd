/*
 * Decides whether a payable bill counts as coming from a purchase receipt with a matching bill
 * type. A match needs sourcebilltype to be im_purinbill or im_ospurinbill, and billtype.number to
 * be in a set. That set is one built-in type plus an optional comma-separated list read from
 * StdConfig. An adjustment bill is judged by the bill it adjusts: the chain is followed through
 * the database until a non-adjustment bill is reached. The class has only static methods and keeps
 * no state apart from its logger.
 */
package kd.fi.ap.helper;

import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.arapcommon.util.StdConfig;
import kd.fi.arapcommon.util.StringUtils;

public class ApBusBillBusiness {
    private static final Log logger = LogFactory.getLog(ApBusBillBusiness.class);
    /**
     * StdConfig key whose value lists extra bill type numbers, separated by commas.
     */
    private static final String STD_CONFIG_CUSTOM_BILLTYPES = "apbus_genvoucher_billtype";

    /**
     * 判断单据是否匹配；调整单按其源单判断
     *
     * @param bill 应付单据
     * @return true:单据匹配
     */
    public static boolean busBillCheckMatchScmOrAjdustOrientMatch(DynamicObject bill) {
        // Adjustment bills are not judged on their own fields. The bill they adjust is loaded and
        // checked instead, and this repeats through nested adjustments.
        if (bill.getBoolean("isadjust")) {
            String sourceBillId = bill.getString("sourcebillid");
            // sourcebillid must parse as a long, or Long.valueOf throws. The load uses the same
            // entity type and fetches only the fields that this check and the recursion read,
            // including billtype for billtype.number.
            DynamicObject sourceBill = BusinessDataServiceHelper.loadSingle(Long.valueOf(sourceBillId),
                    bill.getDynamicObjectType().getName(), "id,sourcebillid,sourcebilltype,isadjust,billtype");
            return busBillCheckMatchScmOrAjdustOrientMatch(sourceBill);
        } else {
            // Non-adjustment bills are always checked with the configured extra types included.
            return busBillCheckMatchScm(bill, true);
        }
    }

    /**
     * 判断单据是否源自采购入库单且单据类型属于指定类型
     *
     * @param bill 应付单据
     * @param includeSetting 是否包含配置的自定义单据类型
     * @return true:单据匹配
     */
    public static boolean busBillCheckMatchScm(DynamicObject bill, boolean includeSetting) {
        String sourceBillType = bill.getString("sourcebilltype");
        // A missing source type means no match, before any bill type is looked at.
        if (StringUtils.isEmpty(sourceBillType)) {
            return false;
        }
        boolean isTargetSourceBillType = "im_purinbill".equals(sourceBillType)
                || "im_ospurinbill".equals(sourceBillType);
        if (!isTargetSourceBillType) {
            return false;
        }
        // Passes only when the bill type number is in the allowed set. For example, a bill from
        // im_purinbill whose type is ap_busbill_stadpur_BT_S matches even with no configuration
        // set.
        String billTypeNumber = bill.getString("billtype.number");
        Set<String> billTypes = getBillTypes(includeSetting);
        return billTypes.contains(billTypeNumber);
    }

    public static Set<String> getBillTypes(boolean includeSetting) {
        // 内置单据类型，可通过配置以逗号分隔追加
        Set<String> billTypes = Sets.newHashSet(
                "ap_busbill_stadpur_BT_S");
        // Builds a new set on every call and rereads the config each time, so callers may change
        // the returned set freely. Config entries are added exactly as split, without trimming, so
        // they must be listed with no spaces around the commas to match bill type numbers.
        if (includeSetting) {
            String customBillTypes = StdConfig.get(STD_CONFIG_CUSTOM_BILLTYPES);
            logger.info("getBillTypes:{}", customBillTypes);
            if (customBillTypes != null) {
                String[] types = customBillTypes.split(",");
                billTypes.addAll(Arrays.stream(types).collect(Collectors.toList()));
            }
        }
        return billTypes;
    }
}
