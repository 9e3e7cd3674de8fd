/*
 * Stand-in for the AR/AP module's invoice-cloud configuration of an org: the saved arap_invcloudcfg
 * row it was read from. No member of it is read here.
 */
package kd.fi.arapcommon.business.piaozone.info;

public class InvoiceCloudCfg {
}
