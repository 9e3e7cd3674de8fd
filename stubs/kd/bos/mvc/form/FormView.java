/*
 * Stand-in for the host's views: no window, it keeps what it was asked to do (tips shown, forms
 * shown, operations invoked) for the host example and tests to read. Reads no store data.
 */
package kd.bos.mvc.form;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;

public class FormView implements IFormView {
    public final List<String> tips = new ArrayList<>();
    public final List<FormShowParameter> forms = new ArrayList<>();
    public final List<String> operations = new ArrayList<>();

    @Override
    public IDataModel getModel() {
        return null;
    }

    @Override
    public void showTipNotification(String message) {
        tips.add(message);
    }

    @Override
    public void showForm(FormShowParameter parameter) {
        forms.add(parameter);
    }

    @Override
    public void invokeOperation(String operationKey) {
        operations.add(operationKey);
    }
}
