/*
 * Stand-in for the AR/AP module's operation confirmation: shows a modal confirmation form
 * (arap_operateconfirm) through the view, carrying the title, the messages, the action key and
 * the help URL. The host's answer is not simulated. Reads no store data.
 */
package kd.fi.arapcommon.helper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.plugin.IFormPlugin;

public class OperationConfirmHelper {
    private final IFormView view;

    public OperationConfirmHelper(IFormView view, IFormPlugin formPlugin) {
        this.view = view;
    }

    public void openOperateConfirmByActionId(String title, String message, List<String> details, boolean flag,
                                             String actionId, String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("title", title);
        params.put("message", message);
        params.put("details", details);
        params.put("actionId", actionId);
        params.put("url", url);
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId("arap_operateconfirm");
        parameter.getOpenStyle().setShowType(ShowType.Modal);
        parameter.setCustomParams(params);
        view.showForm(parameter);
    }
}
