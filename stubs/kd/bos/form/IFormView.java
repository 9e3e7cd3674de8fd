/*
 * Stand-in for the platform's form view: what this project asks of a view. Reads no store data.
 */
package kd.bos.form;

import kd.bos.entity.datamodel.IDataModel;

public interface IFormView {
    IDataModel getModel();

    void showTipNotification(String message);

    void showForm(FormShowParameter parameter);

    void invokeOperation(String operationKey);
}
