/*
 * Stand-in for the host's list view of the bills of one form; what it is asked to do is kept as in
 * FormView. Reads no store data.
 */
package kd.bos.mvc.list;

import kd.bos.mvc.form.FormView;

public class ListView extends FormView {
    private final String billFormId;

    public ListView(String billFormId) {
        this.billFormId = billFormId;
    }

    public String getBillFormId() {
        return billFormId;
    }
}
