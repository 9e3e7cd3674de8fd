/*
 * Stand-in for the AR/AP module's custom execution control. Reads the store's arap_execcontrol
 * rows: number, ctrltype ("error" or another type), selectors (the field keys its check reads,
 * comma-separated) and check (a java.util.function.Function from the bills to the list of
 * messages). The check is a customer's configuration, supplied by whoever saves the control.
 */
package kd.fi.arapcommon.excecontrol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.fi.arapcommon.util.StringUtils;

public class ExecCtrlHelper {
    /**
     * The control saved under the number, null when none is saved.
     */
    public static DynamicObject getExecControl(String number) {
        DynamicObject[] rows = BusinessDataServiceHelper.load("arap_execcontrol", "number,ctrltype,selectors,check",
                new QFilter[]{new QFilter("number", "=", number)});
        return rows.length == 0 ? null : rows[0];
    }

    public static Set<String> getExecControlSelectors(DynamicObject execControl) {
        String selectors = execControl.getString("selectors");
        return StringUtils.isEmpty(selectors) ? new LinkedHashSet<>() : new LinkedHashSet<>(Arrays.asList(selectors.split(",")));
    }

    /**
     * Runs the control's check on the bills: its messages, an empty list when every bill passes.
     */
    @SuppressWarnings("unchecked")
    public static List<String> execCustomizeCtrlService(DynamicObject execControl, Object context, DynamicObject[] bills) {
        List<String> messages = ((Function<DynamicObject[], List<String>>) execControl.get("check")).apply(bills);
        return messages == null ? new ArrayList<>() : messages;
    }
}
