/*
 * Fills or recomputes the base-currency amounts of payment-application bills. For each bill it
 * takes the base currency and exchange rate table from the settlement org's AP initialization. It
 * converts each entry's selected apply and approved amounts into base currency and writes the
 * rounded results on the entry. The header gets their sums, along with the base currency,
 * quotation flag and rate. getApplyPayBaseAmtSelector lists the field keys that this repair reads
 * and writes, so callers can load bills with just those fields before calling it.
 */
package kd.fi.ap.helper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.basedata.BaseDataServiceHelper;
import kd.fi.ap.consts.ApApplyPayBillModel;
import kd.fi.arapcommon.helper.InitHelper;

public class ApplyPayBillHelper {

	private static Log logger = LogFactory.getLog(ApplyPayBillHelper.class);

    public static void repairPayApplyBaseAmt(DynamicObject[] dataEntities) {
        // Not forced, so only bills whose base currency is still empty get amounts; bills that
        // already have one are left as they are.
        repairPayApplyBaseAmt(dataEntities, false);
	}
    
    public static void repairPayApplyBaseAmt(DynamicObject[] dataEntities,Boolean isForceCalc) {
    	for (DynamicObject dataEntity : dataEntities) {
			DynamicObject currency = dataEntity.getDynamicObject("settlecurrency");
			DynamicObject settleOrg = dataEntity.getDynamicObject("settleorg");
			// Bills with no settlement org are skipped entirely, because the base currency and
			// rate table come from that org's AP initialization.
			if(settleOrg != null) {
				InitHelper initHelper = new InitHelper(settleOrg.getLong("id"),"ap_init");
				DynamicObject baseCurrency = initHelper.getStandardCurrency();
				DynamicObject exchangeTable = initHelper.getExrateTable();
				// 本位币为空或强制重算时，重新计算本位币金额
				if ((dataEntity.getDynamicObject("basecurrency")==null||isForceCalc)&&baseCurrency!=null&&currency!=null &&exchangeTable!=null) {
					int precision = baseCurrency.getInt("amtprecision");
					// With no exchange rate date on the bill, the current date picks the rate.
					Date exrateDate = dataEntity.getDate("exratedate") != null ? dataEntity.getDate("exratedate") : new Date();
					// The flag chooses between multiplying and dividing by the rate in
					// calculateBaseAmount. It is also stored on the header as "1" or "0".
					boolean baseQuotation = BaseDataServiceHelper.getRateConversionConfig(currency.getLong("id"), baseCurrency.getLong("id"), exrateDate);
					BigDecimal baseRate = BaseDataServiceHelper.getExchangeRateByQuoteType(currency.getLong("id"), baseCurrency.getLong("id"), exchangeTable.getLong("id"),exrateDate, baseQuotation);
					logger.info("repairPayApplyBaseAmt basecurrency is : {},precision is {},baseRate is {}",baseCurrency.getLong("id"),precision,baseRate);

					DynamicObjectCollection entryCollection = dataEntity.getDynamicObjectCollection("entry");

					BigDecimal totalAppBaseAmount = BigDecimal.ZERO;
					BigDecimal totalAprBaseAmount = BigDecimal.ZERO;
					for (DynamicObject entry : entryCollection) {
						// Converts the selected amounts (e_appseleamount, e_approvedseleamt), not
						// e_applyamount or e_approvedamt.
						BigDecimal applyAmount = entry.getBigDecimal(ApApplyPayBillModel.ENTRY_E_APPSELEAMOUNT);
						BigDecimal appBaseAmount = calculateBaseAmount(applyAmount, baseRate, baseQuotation, precision);
						entry.set(ApApplyPayBillModel.ENTRY_E_APPBASEAMOUNT, appBaseAmount);

						BigDecimal approvedAmount = entry.getBigDecimal(ApApplyPayBillModel.ENTRY_E_APPROVEDSELEAMT);
						BigDecimal aprBaseAmount = calculateBaseAmount(approvedAmount, baseRate, baseQuotation, precision);
						entry.set(ApApplyPayBillModel.ENTRY_E_APPROVEDBASEAMT, aprBaseAmount);

						// Header totals are sums of the rounded entry amounts, so they always
						// equal the entry column totals even if that differs from converting the
						// header amount directly.
						totalAppBaseAmount = totalAppBaseAmount.add(appBaseAmount);
						totalAprBaseAmount = totalAprBaseAmount.add(aprBaseAmount);
					}

					dataEntity.set(ApApplyPayBillModel.HEAD_APPBASEAMOUNT, totalAppBaseAmount);
					dataEntity.set(ApApplyPayBillModel.HEAD_APRBASEAMOUNT, totalAprBaseAmount);
					dataEntity.set(ApApplyPayBillModel.HEAD_BASECURRENCY, baseCurrency);
					dataEntity.set(ApApplyPayBillModel.HEAD_BASEQUOTATION, baseQuotation ? "1" : "0");
					dataEntity.set(ApApplyPayBillModel.HEAD_BASERATE,baseRate);
				}
			}
		}
	}
    
    /**
     * Returns zero for a null amount and for a null or zero rate; the zero-rate case also avoids
     * an ArithmeticException when dividing. Otherwise the result is rounded half-up to precision.
     * Take amount 100, rate 7.1234 and precision 2: direct quotation gives 100 × 7.1234 = 712.34,
     * and indirect gives 100 ÷ 7.1234 ≈ 14.038, rounded to 14.04.
     */
    private static BigDecimal calculateBaseAmount(BigDecimal amount, BigDecimal exchangeRate, boolean baseQuotation, int precision) {
        if (amount == null) {
            return BigDecimal.ZERO;
        }
        if (exchangeRate == null || exchangeRate.compareTo(BigDecimal.ZERO) == 0) {
            return BigDecimal.ZERO;
        } else {
            if (!baseQuotation) {
                return amount.multiply(exchangeRate).setScale(precision, BigDecimal.ROUND_HALF_UP);
            } else {
                return amount.divide(exchangeRate, precision, BigDecimal.ROUND_HALF_UP);
            }
        }
    }

	/**
	 * Twelve keys, matching the capacity: header base amounts, currencies, rate, quotation, org
	 * and rate date, plus the entry source and base amounts used by repairPayApplyBaseAmt.
	 */
	public static List<String> getApplyPayBaseAmtSelector(){
		List<String> lst = new ArrayList<>(12);
		lst.add(ApApplyPayBillModel.HEAD_APPBASEAMOUNT);
		lst.add(ApApplyPayBillModel.HEAD_APRBASEAMOUNT);
		lst.add(ApApplyPayBillModel.ENTRY_E_APPBASEAMOUNT);
		lst.add(ApApplyPayBillModel.ENTRY_E_APPROVEDBASEAMT);
		lst.add(ApApplyPayBillModel.HEAD_BASECURRENCY);
		lst.add("exratedate");
		lst.add(ApApplyPayBillModel.HEAD_SETTLECURRENCY);
		lst.add(ApApplyPayBillModel.HEAD_BASERATE);
		lst.add(ApApplyPayBillModel.HEAD_SETTLEORG);
		lst.add(ApApplyPayBillModel.HEAD_BASEQUOTATION);
		lst.add(ApApplyPayBillModel.ENTRY_E_APPSELEAMOUNT);
		lst.add(ApApplyPayBillModel.ENTRY_E_APPROVEDSELEAMT);
		return lst;
	}
	
}
