/*
 * Base of the bill field-key classes; PaidBillModel extends it. It holds no keys of its own.
 */
package kd.fi.ap.consts;

public class BillDataModel {
}
