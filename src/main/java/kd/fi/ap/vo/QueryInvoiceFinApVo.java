/*
 * Plain holder for one bill's query result: billId, billNo, billstatus, org, usedamt and an
 * attachNo list, filled and read through getters and setters. It is not Serializable. All fields
 * are wrapper or reference types with no initializers, so each is null until set.
 */
package kd.fi.ap.vo;

import java.math.BigDecimal;
import java.util.List;

public class QueryInvoiceFinApVo {
    private Long billId;
    private String billNo;
    private String billstatus;
    private Long org;
    private BigDecimal usedamt;
    private List<String> attachNo;

    /**
     * Returns the stored list reference itself, so callers share it and can change it.
     */
    public List<String> getAttachNo() {
		return attachNo;
	}

	public void setAttachNo(List<String> attachNo) {
		this.attachNo = attachNo;
	}

	public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillstatus() {
        return billstatus;
    }

    public void setBillstatus(String billstatus) {
        this.billstatus = billstatus;
    }

    public Long getOrg() {
        return org;
    }

    public void setOrg(Long org) {
        this.org = org;
    }


    public BigDecimal getUsedamt() {
        return usedamt;
    }

    public void setUsedamt(BigDecimal usedamt) {
        this.usedamt = usedamt;
    }
}
