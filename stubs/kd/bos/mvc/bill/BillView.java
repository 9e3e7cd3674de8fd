/*
 * Stand-in for the host's bill view: its model holds a bill of the given entity; what it is asked
 * to do is kept as in FormView. Reads no store data.
 */
package kd.bos.mvc.bill;

import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.mvc.form.FormView;

public class BillView extends FormView {
    private final String entityName;

    public BillView(String entityName) {
        this.entityName = entityName;
    }

    @Override
    public IDataModel getModel() {
        return () -> new DynamicObjectType(entityName);
    }
}
