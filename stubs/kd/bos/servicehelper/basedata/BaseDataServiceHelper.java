/*
 * Stand-in for the platform's base data service: currency quotations and exchange rates. Reads the
 * store's bd_exratequote rows (srccurrency, tgtcurrency, indirect: true when the amount is divided
 * by the rate) and bd_exrate rows (exratetable, srccurrency, tgtcurrency, effectdate, rate).
 * Currencies and tables may be saved as objects or as ids.
 */
package kd.bos.servicehelper.basedata;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class BaseDataServiceHelper {
    /**
     * The quotation saved for the pair: true for indirect, false when direct or none is saved.
     */
    public static boolean getRateConversionConfig(long srcCurrencyId, long tgtCurrencyId, Date date) {
        DynamicObject[] rows = BusinessDataServiceHelper.load("bd_exratequote", "indirect", new QFilter[]{
                new QFilter("srccurrency", "=", srcCurrencyId), new QFilter("tgtcurrency", "=", tgtCurrencyId)});
        return rows.length > 0 && rows[0].getBoolean("indirect");
    }

    /**
     * The rate of the pair in the table whose effective date is the latest on or before date; null
     * when there is none.
     */
    public static BigDecimal getExchangeRateByQuoteType(long srcCurrencyId, long tgtCurrencyId, long exRateTableId,
                                                        Date date, boolean quotation) {
        DynamicObject[] rows = BusinessDataServiceHelper.load("bd_exrate", "effectdate,rate", new QFilter[]{
                new QFilter("exratetable", "=", exRateTableId), new QFilter("srccurrency", "=", srcCurrencyId),
                new QFilter("tgtcurrency", "=", tgtCurrencyId)});
        return Arrays.stream(rows).filter(row -> !row.getDate("effectdate").after(date))
                .max(Comparator.comparing(row -> row.getDate("effectdate")))
                .map(row -> row.getBigDecimal("rate")).orElse(null);
    }
}
