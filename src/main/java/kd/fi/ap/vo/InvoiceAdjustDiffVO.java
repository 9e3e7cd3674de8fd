/*
 * Holds, for one payable bill identified by billId, the invoice amount, tax and price-tax total,
 * the bill's old and new figures in both bill currency and local currency, and three adjustment
 * differences. A nested EntryAdjustItem carries the same old, new and difference figures for each
 * detail row. The class only stores values. Nothing here derives a difference from old and new
 * figures, so callers fill every field through the setters and read them back. The bill-level
 * totals and the entryItems list are independent, and no code keeps them in step.
 */
package kd.fi.ap.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Default Java serialization writes every non-transient field. That includes the DynamicObject
 * rows held here and in each EntryAdjustItem inside entryItems.
 */
public class InvoiceAdjustDiffVO implements Serializable {
    /**
     * Keeping this value fixed lets instances serialized earlier still be read after compatible
     * field changes.
     */
    private static final long serialVersionUID = -8333148419362640110L;
    /**
     * 应付单id
     */
    private long billId;

    /**
     * 分录行
     */
    private DynamicObject detailRow;
    /**
     * The getter and setter hand out and take the row object itself, so a change made through
     * either reference is seen by both sides; toString reads this row's id and seq.
     */
    public DynamicObject getDetailRow() { return detailRow; }
    public void setDetailRow(DynamicObject detailRow) { this.detailRow = detailRow; }

    /**
     * 发票金额
     */
    private BigDecimal invAmount = BigDecimal.ZERO;
    /**
     * 发票税额
     */
    private BigDecimal invTax = BigDecimal.ZERO;
    /**
     * 发票价税合计
     */
    private BigDecimal invPriceTax = BigDecimal.ZERO;

    /**
     * 应付单原始金额
     */
    private BigDecimal oldAmount = BigDecimal.ZERO;
    /**
     * 应付单原始税额
     */
    private BigDecimal oldTax = BigDecimal.ZERO;
    /**
     * 应付单原始价税合计
     */
    private BigDecimal oldPriceTax = BigDecimal.ZERO;

    /**
     * 应付单新金额
     */
    private BigDecimal newAmount = BigDecimal.ZERO;
    /**
     * 应付单新税额
     */
    private BigDecimal newTax = BigDecimal.ZERO;
    /**
     * 应付单新价税合计
     */
    private BigDecimal newPriceTax = BigDecimal.ZERO;

    /**
     * 本位币原始金额
     */
    private BigDecimal oldLocalAmount = BigDecimal.ZERO;
    /**
     * 本位币原始税额
     */
    private BigDecimal oldLocalTax = BigDecimal.ZERO;
    /**
     * 本位币原始价税合计
     */
    private BigDecimal oldLocalPriceTax = BigDecimal.ZERO;
    /**
     * 本位币新金额
     */
    private BigDecimal newLocalAmount = BigDecimal.ZERO;
    /**
     * 本位币新税额
     */
    private BigDecimal newLocalTax = BigDecimal.ZERO;
    /**
     * 本位币新价税合计
     */
    private BigDecimal newLocalPriceTax = BigDecimal.ZERO;

    /**
     * 本次调整税差
     */
    private BigDecimal taxDiffAmt = BigDecimal.ZERO;
    /**
     * 本次调整金额差
     */
    private BigDecimal amountDiffAmt = BigDecimal.ZERO;
    /**
     * 本次调整价税合计差
     */
    private BigDecimal priceTaxDiffAmt = BigDecimal.ZERO;

    /**
     * Starts as an empty ArrayList, so addEntryItem works on a new instance without first calling
     * setEntryItems.
     */
    private List<EntryAdjustItem> entryItems = new ArrayList<>();

    /**
     * Per-row counterpart of the bill-level figures, with a detailRow and the same old, new and
     * difference fields but no invoice fields and no bill id. As in the outer class, its
     * BigDecimal fields default to zero, and its setters store whatever they get, null included.
     */
    public static class EntryAdjustItem implements Serializable {
        /**
         * Serialization version for the nested class, kept separately from the outer class's
         * value.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Has no initializer, so it stays null until setDetailRow is called, unlike the BigDecimal
         * fields, which start at zero.
         */
        private DynamicObject detailRow;
        private BigDecimal oldAmount = BigDecimal.ZERO;
        private BigDecimal oldTax = BigDecimal.ZERO;
        private BigDecimal oldPriceTax = BigDecimal.ZERO;
        private BigDecimal newAmount = BigDecimal.ZERO;
        private BigDecimal newTax = BigDecimal.ZERO;
        private BigDecimal newPriceTax = BigDecimal.ZERO;
        private BigDecimal oldLocalAmount = BigDecimal.ZERO;
        private BigDecimal oldLocalTax = BigDecimal.ZERO;
        private BigDecimal oldLocalPriceTax = BigDecimal.ZERO;
        private BigDecimal newLocalAmount = BigDecimal.ZERO;
        private BigDecimal newLocalTax = BigDecimal.ZERO;
        private BigDecimal newLocalPriceTax = BigDecimal.ZERO;
        private BigDecimal amountDiffAmt = BigDecimal.ZERO;
        private BigDecimal taxDiffAmt = BigDecimal.ZERO;
        private BigDecimal priceTaxDiffAmt = BigDecimal.ZERO;

        public DynamicObject getDetailRow() { return detailRow; }
        public void setDetailRow(DynamicObject detailRow) { this.detailRow = detailRow; }

        public BigDecimal getOldAmount() { return oldAmount; }
        public void setOldAmount(BigDecimal oldAmount) { this.oldAmount = oldAmount; }
        public BigDecimal getOldTax() { return oldTax; }
        public void setOldTax(BigDecimal oldTax) { this.oldTax = oldTax; }
        public BigDecimal getOldPriceTax() { return oldPriceTax; }
        public void setOldPriceTax(BigDecimal oldPriceTax) { this.oldPriceTax = oldPriceTax; }

        public BigDecimal getNewAmount() { return newAmount; }
        public void setNewAmount(BigDecimal newAmount) { this.newAmount = newAmount; }
        public BigDecimal getNewTax() { return newTax; }
        public void setNewTax(BigDecimal newTax) { this.newTax = newTax; }
        public BigDecimal getNewPriceTax() { return newPriceTax; }
        public void setNewPriceTax(BigDecimal newPriceTax) { this.newPriceTax = newPriceTax; }

        public BigDecimal getOldLocalAmount() { return oldLocalAmount; }
        public void setOldLocalAmount(BigDecimal oldLocalAmount) { this.oldLocalAmount = oldLocalAmount; }
        public BigDecimal getOldLocalTax() { return oldLocalTax; }
        public void setOldLocalTax(BigDecimal oldLocalTax) { this.oldLocalTax = oldLocalTax; }
        public BigDecimal getOldLocalPriceTax() { return oldLocalPriceTax; }
        public void setOldLocalPriceTax(BigDecimal oldLocalPriceTax) { this.oldLocalPriceTax = oldLocalPriceTax; }

        public BigDecimal getNewLocalAmount() { return newLocalAmount; }
        public void setNewLocalAmount(BigDecimal newLocalAmount) { this.newLocalAmount = newLocalAmount; }
        public BigDecimal getNewLocalTax() { return newLocalTax; }
        public void setNewLocalTax(BigDecimal newLocalTax) { this.newLocalTax = newLocalTax; }
        public BigDecimal getNewLocalPriceTax() { return newLocalPriceTax; }
        public void setNewLocalPriceTax(BigDecimal newLocalPriceTax) { this.newLocalPriceTax = newLocalPriceTax; }

        public BigDecimal getAmountDiffAmt() { return amountDiffAmt; }
        public void setAmountDiffAmt(BigDecimal amountDiffAmt) { this.amountDiffAmt = amountDiffAmt; }
        public BigDecimal getTaxDiffAmt() { return taxDiffAmt; }
        public void setTaxDiffAmt(BigDecimal taxDiffAmt) { this.taxDiffAmt = taxDiffAmt; }
        public BigDecimal getPriceTaxDiffAmt() { return priceTaxDiffAmt; }
        public void setPriceTaxDiffAmt(BigDecimal priceTaxDiffAmt) { this.priceTaxDiffAmt = priceTaxDiffAmt; }
    }

    /**
     * billId is a primitive long, so an instance whose id was never set reports 0 rather than
     * null.
     */
    public long getBillId() {
        return billId;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    /**
     * Every BigDecimal field starts at BigDecimal.ZERO, so getters return zero rather than null
     * for values never set. The setters do no null check, so passing null makes the matching
     * getter return null and toString print "null".
     */
    public BigDecimal getOldAmount() {
        return oldAmount;
    }

    public void setOldAmount(BigDecimal oldAmount) {
        this.oldAmount = oldAmount;
    }

    public BigDecimal getOldTax() {
        return oldTax;
    }

    public void setOldTax(BigDecimal oldTax) {
        this.oldTax = oldTax;
    }

    public BigDecimal getOldPriceTax() {
        return oldPriceTax;
    }

    public void setOldPriceTax(BigDecimal oldPriceTax) {
        this.oldPriceTax = oldPriceTax;
    }

    public BigDecimal getNewAmount() {
        return newAmount;
    }

    public void setNewAmount(BigDecimal newAmount) {
        this.newAmount = newAmount;
    }

    public BigDecimal getNewTax() {
        return newTax;
    }

    public void setNewTax(BigDecimal newTax) {
        this.newTax = newTax;
    }

    public BigDecimal getNewPriceTax() {
        return newPriceTax;
    }

    public void setNewPriceTax(BigDecimal newPriceTax) {
        this.newPriceTax = newPriceTax;
    }
    
    /**
     * The local-currency old and new figures are kept apart from the bill-currency ones, and no
     * conversion between them is done here.
     */
    public BigDecimal getNewLocalAmount() {
		return newLocalAmount;
	}

	public void setNewLocalAmount(BigDecimal newLocalAmount) {
		this.newLocalAmount = newLocalAmount;
	}

	public BigDecimal getNewLocalTax() {
		return newLocalTax;
	}

	public void setNewLocalTax(BigDecimal newLocalTax) {
		this.newLocalTax = newLocalTax;
	}

	public BigDecimal getNewLocalPriceTax() {
		return newLocalPriceTax;
	}

	public void setNewLocalPriceTax(BigDecimal newLocalPriceTax) {
		this.newLocalPriceTax = newLocalPriceTax;
	}
    
    public BigDecimal getOldLocalAmount() {
		return oldLocalAmount;
	}

	public void setOldLocalAmount(BigDecimal oldLocalAmount) {
		this.oldLocalAmount = oldLocalAmount;
	}

	public BigDecimal getOldLocalTax() {
		return oldLocalTax;
	}

	public void setOldLocalTax(BigDecimal oldLocalTax) {
		this.oldLocalTax = oldLocalTax;
	}

	public BigDecimal getOldLocalPriceTax() {
		return oldLocalPriceTax;
	}

	public void setOldLocalPriceTax(BigDecimal oldLocalPriceTax) {
		this.oldLocalPriceTax = oldLocalPriceTax;
	}

	/**
	 * The invoice figures sit beside the old and new bill figures, and nothing in this class
	 * compares or links them.
	 */
	public BigDecimal getInvAmount() {
        return invAmount;
    }

    public void setInvAmount(BigDecimal invAmount) {
        this.invAmount = invAmount;
    }

    public BigDecimal getInvTax() {
        return invTax;
    }

    public void setInvTax(BigDecimal invTax) {
        this.invTax = invTax;
    }

    public BigDecimal getInvPriceTax() {
        return invPriceTax;
    }

    public void setInvPriceTax(BigDecimal invPriceTax) {
        this.invPriceTax = invPriceTax;
    }

    public BigDecimal getTaxDiffAmt() {
        return taxDiffAmt;
    }

    public void setTaxDiffAmt(BigDecimal taxDiffAmt) {
        this.taxDiffAmt = taxDiffAmt;
    }

    public BigDecimal getAmountDiffAmt() {
        return amountDiffAmt;
    }

    public void setAmountDiffAmt(BigDecimal amountDiffAmt) {
        this.amountDiffAmt = amountDiffAmt;
    }

    public BigDecimal getPriceTaxDiffAmt() {
        return priceTaxDiffAmt;
    }

    public void setPriceTaxDiffAmt(BigDecimal priceTaxDiffAmt) {
        this.priceTaxDiffAmt = priceTaxDiffAmt;
    }

    /**
     * Returns the held list itself, not a copy, so items a caller adds or removes change this
     * object's contents directly.
     */
    public List<EntryAdjustItem> getEntryItems() {
        return entryItems;
    }

    /**
     * Replaces the list reference without copying. Later addEntryItem calls add into the list
     * passed here, so that list must support add, and a null argument makes addEntryItem throw
     * NullPointerException.
     */
    public void setEntryItems(List<EntryAdjustItem> entryItems) {
        this.entryItems = entryItems;
    }

    public void addEntryItem(EntryAdjustItem item) {
        this.entryItems.add(item);
    }

    /**
     * Builds a one-line debug text of the bill-level fields. The detail row is shown only by its
     * "id" and "seq" properties, so a row with id 123 and seq 2 reads "detailRow=123, seq:2", and
     * a missing row reads "detailRow=null". The entryItems list is not included.
     */
    @Override
	public String toString() {
		return "InvoiceAdjustDiffVO{" +
				"billId=" + billId +
				", detailRow=" + (detailRow == null ? "null" : detailRow.getLong("id") + ", seq:" + detailRow.getInt("seq")) +
				", invAmount=" + invAmount +
				", invTax=" + invTax +
				", invPriceTax=" + invPriceTax +
				", oldAmount=" + oldAmount +
				", oldTax=" + oldTax +
				", oldPriceTax=" + oldPriceTax +
				", newAmount=" + newAmount +
				", newTax=" + newTax +
				", newPriceTax=" + newPriceTax +
				", oldLocalAmount=" + oldLocalAmount +
				", oldLocalTax=" + oldLocalTax +
				", oldLocalPriceTax=" + oldLocalPriceTax +
				", newLocalAmount=" + newLocalAmount +
				", newLocalTax=" + newLocalTax +
				", newLocalPriceTax=" + newLocalPriceTax +
				", taxDiffAmt=" + taxDiffAmt +
				", amountDiffAmt=" + amountDiffAmt +
				", priceTaxDiffAmt=" + priceTaxDiffAmt +
				'}';
	}

}
