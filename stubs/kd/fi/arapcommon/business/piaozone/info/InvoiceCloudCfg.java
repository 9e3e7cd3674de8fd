/*
 * Stand-in for the AR/AP module's invoice-cloud configuration of an org, given when the store holds
 * an arap_invcloudcfg row for it. No member of it is read here, so it carries none.
 */
package kd.fi.arapcommon.business.piaozone.info;

public class InvoiceCloudCfg {
}
