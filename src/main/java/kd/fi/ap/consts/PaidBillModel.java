/*
 * Constant field keys for a paid bill, covering header fields and detail rows under "entry". It
 * also holds the fixed values some fields take: business type codes "10" and "20", payee type
 * entity names for customer, supplier, user and org, and the purchase order value for the related
 * bill type. The class holds only static strings and has no behavior, so code can read these keys
 * through PaidBillModel together with whatever it inherits from BillDataModel.
 */
package kd.fi.ap.consts;

/**
 * Extends BillDataModel, so both the inherited constants and the paid-bill keys below can be
 * reached through this one class name.
 */
public class PaidBillModel extends BillDataModel {

	/**
	 * 付款组织
	 */
	public static final String HEAD_PAYORG ="payorg";
	/**
	 * 业务日期
	 */
	public static final String HEAD_BIZDATE = "bizdate";
	
	/**
	 * 结算类型
	 */
	public static final String HEAD_PAYMENTTYPE = "paymenttype";

	/**
	 * 业务类型
	 */
	public static final String HEAD_BIZTYPE = "biztype";

	/**
	 * 业务类型-应付单核销
	 */
	public static final String ENUM_BIZTYPE_CREDIT = "10";

	/**
	 * 业务类型-收付款单
	 */
	public static final String ENUM_BIZTYPE_CASH = "20";

	/**
	 * 收款人类型
	 */
	public static final String HEAD_PAYEETYPE = "payeetype";

	/**
	 * 收款人类型-客户
	 */
	public static final String ENUM_PAYEETYPE_CUSTOMER = "bd_customer";

	/**
	 * 收款人类型-供应商
	 */
	public static final String ENUM_PAYEETYPE_SUPPLIER = "bd_supplier";

	/**
	 * 收款人类型-用户
	 */
	public static final String ENUM_PAYEETYPE_USER = "bos_user";

	/**
	 * 收款人类型-组织
	 */
	public static final String ENUM_PAYEETYPE_ORG = "bos_org";

	/**
	 * 收款人
	 */
	public static final String HEAD_PAYEE = "payee";

	/**
	 * 收款人名称
	 */
	public static final String HEAD_PAYEENAME = "payeename";

	/**
	 * 用途
	 */
	public static final String HEAD_USAGE = "usage";

	/**
	 * 原币付款金额
	 */
	public static final String HEAD_ACTPAYAMT = "actpayamt";

	/**
	 * 币别
	 */
	public static final String HEAD_CURRENCY = "currency";

	/**
	 * 汇率
	 */
	public static final String HEAD_EXCHANGERATE = "exchangerate";

	/**
	 * 本位币金额
	 */
	public static final String HEAD_LOCALAMT = "localamt";

	/**
	 * 结算方式
	 */
	public static final String HEAD_SETTLETYPE = "settletype";

	/**
	 * 票据编号
	 */
	public static final String HEAD_SETTLENUMBER = "settlenumber";

	/**
	 * 本位币
	 */
	public static final String HEAD_BASECURRENCY = "basecurrency";

	/**
	 * 分录-物料
	 */
	public static final String ENTRY_MATERIAL = "e_material";

	/**
	 * 分录-费用项目
	 */
	public static final String ENTRY_EXPENSEITEM = "e_expenseitem";

	/**
	 * 分录-付款金额
	 */
	public static final String ENTRY_ACTAMT = "e_actamt";

	/**
	 * 分录-本位币金额
	 */
	public static final String ENTRY_LOCALAMT = "e_localamt";

	/**
	 * 分录-关联单据类型
	 */
	public static final String ENTRY_COREBILLTYPE = "e_corebilltype";

	/**
	 * 单据类型-采购订单
	 */
	public static final String ENUM_ENTRY_COREBILLTYPE_PO = "pm_purorderbill";

	/**
	 * 分录-关联单据编号
	 */
	public static final String ENTRY_COREBILLNO = "e_corebillno";

	/**
	 * 分录-关联单据分录行号
	 */
	public static final String ENTRY_COREBILLENTRYSEQ = "e_corebillentryseq";

	/**
	 * 分录-锁定金额
	 */
	public static final String ENTRY_LOCKAMT = "e_lockamt";

	/**
	 * 分录-可结算金额
	 */
	public static final String ENTRY_UNLOCKAMT = "e_unlockamt";

	/**
	 * 分录-已结算金额
	 */
	public static final String ENTRY_SETTLEDAMT = "e_settledamt";

	/**
	 * 分录-未结算金额
	 */
	public static final String ENTRY_UNSETTLEDAMT = "e_unsettledamt";

	/**
	 * 分录-备注
	 */
	public static final String ENTRY_REMARK = "e_remark";

	/**
	 * 明细
	 */
	public static final String ENTRY = "entry";


	/**
	 * 工作分解结构
	 */
	public static final String ENTRY_E_WBS = "wbs";


	/**
	 * 项目
	 */
	public static final String ENTRY_E_PROJECT ="project";

}
