/*
 * Constant field keys for a payment-application bill: header fields, plus detail rows stored under
 * the "entry" collection. The class also holds one deprecated helper, filterSettleModle. It sorts
 * bills into four groups by their source bill type and by a settlement parameter that it looks up
 * once for each distinct settlement org. It uses ArApHelper for that parameter and EmptyUtils for
 * empty checks, and shares no state between calls.
 */
package kd.fi.ap.consts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.arapcommon.helper.ArApHelper;
import kd.fi.arapcommon.util.EmptyUtils;
import kd.sdk.annotation.SdkDeprecated;

@SdkDeprecated
public class ApApplyPayBillModel {
	
	/**
	 * 基础信息部分
	 */
	
	public static final String HEAD_NUMBER = "billno";
	/**
	 * Key for the bill's status field; it sits beside the bill number as basic header information.
	 */
	public static final String HEAD_STATUS = "billstatus";
	
	/**
	 * Creation, modification and audit stamps. The audit-time constant holds the key auditdate,
	 * not a name ending in time.
	 */
	public static final String HEAD_CREATETIME = "createtime";
	public static final String HEAD_CREATOR = "creator";
	public static final String HEAD_MODIFYTIME = "modifytime";
	public static final String HEAD_MODIFIER = "modifier";
	public static final String HEAD_AUDITTIME = "auditdate";
	public static final String HEAD_AUDITOR = "auditor";

	/**
	 * 申请类型
	 */
	public static final String HEAD_BIZTYPE = "billtype";
	
	/**
	 * 单据类型
	 */
	public static final String HEAD_BILLTYPE = "billtype";
	
	/**
	 * 申请日期
	 */
	public static final String HEAD_APPLYDATE = "applydate";

	/**
	 * 申请组织
	 */
	public static final String HEAD_APPLYORG = "applyorg";
	
	/**
	 * 结算组织
	 */
	public static final String HEAD_SETTLEORG = "settleorg";
	
	/**
	 * 采购组织
	 */
	public static final String HEAD_PURORG = "purorg";
	
	/**
	 * 采购部门
	 */
	public static final String HEAD_PURDEPT = "purdept";
	
	/**
	 * 付款组织
	 */
	public static final String HEAD_PAYORG ="payorg";
	
	/**
	 * 付款币别
	 */
	public static final String HEAD_PAYCURRENCY = "paycurrency";
	
	/**
	 * 结算币别
	 */
	public static final String HEAD_SETTLECURRENCY = "settlecurrency";

	/**
	 * 本位币
	 */
	public static final String HEAD_BASECURRENCY = "basecurrency";
	
	
	/**
	 * 汇率
	 */
	public static final String HEAD_EXCHANGERATE = "exchangerate";
	
	/**
	 * 本位币汇率
	 */
	public static final String HEAD_BASERATE="baserate";
	
	/**
	 * 汇率表
	 */
	public static final String HEAD_EXRATETABLE = "exratetable";

	/**
	 * 报价类型
	 */
	public static final String HEAD_QUOTATION = "quotation";
	
	/**
	 * 本位币 报价类型
	 */
	public static final String HEAD_BASEQUOTATION = "basequotation";

	/**
	 * 申请金额(原币)
	 */
	public static final String HEAD_APPLYAMOUNT = "applyamount";
	
	/**
	 * 选择金额(原币)
	 */
	public static final String Head_APPSELEAMOUNT = "appseleamount";

	/**
	 * 申请金额（本位币）
	 */
	public static final String HEAD_APPBASEAMOUNT = "appbaseamount";

	/**
	 * 预批准金额
	 */
	public static final String HEAD_APPROVALAMOUNT = "approvalamount";
	
	/**
	 * 预批准金额
	 */
	public static final String HEAD_ARRSELEAMOUNT = "aprseleamount";
	
	/**
	 * 预批准金额(本位币)
	 */
	public static final String HEAD_APRBASEAMOUNT = "aprbaseamount";
	
	
	/***
	 * 分录部分
	 */
	
	/**
	 * 明细
	 */
	public static final String ENTRY = "entry";

	/**
	 * 付款方式
	 */
	public static final String ENTRY_E_PAYMENTTYPE = "e_paymenttype";
	
	/**
	 * 财务核算类型
	 */
	public static final String ENTRY_E_ASSTACTTYPE = "e_asstacttype";
	
	/**
	 * 财务核算项目
	 */
	public static final String ENTRY_EASSTACT = "e_asstact";
	
	
	/**
	 * 收款银行账号
	 */
	public static final String ENTRY_E_ASSACCT = "e_assacct";
	
	/**
	 * 收款银行及开户行
	 */
	public static final String ENTRY_E_BEBANK = "e_bebank";


	/**
	 * 付款金额
	 */
	public static final String ENTRY_E_PAYAMOUNT = "e_payamount";
	
	/**
	 * 申请金额
	 */
	public static final String ENTRY_E_APPLYAMOUNT = "e_applyamount";
	
	/**
	 * 选择金额
	 */
	public static final String ENTRY_E_APPSELEAMOUNT = "e_appseleamount";

	/**
	 * 申请金额(本位币)
	 */
	public static final String ENTRY_E_APPBASEAMOUNT = "e_appbaseamount";


	/**
	 * 预批准金额
	 */
	public static final String ENTRY_E_APPROVEDAMT = "e_approvedamt";
	
	/**
	 * 预批准金额
	 */
	public static final String ENTRY_E_APPROVEDSELEAMT = "e_approvedseleamt";

	/**
	 * 预批准金额（本位币）
	 */
	public static final String ENTRY_E_APPROVEDBASEAMT = "e_approvedbaseamt";

	
	/**
	 * 期望付款日期
	 */
	public static final String ENTRY_E_EXPAYDATE = "e_expaydate";

	/**
	 * 到期日期
	 */
	public static final String ENTRY_E_DUEDATE = "e_duedate";
	
	/**
	 * 结算类型
	 */
	public static final String ENTRY_E_SETTLEMENTTYPE = "e_settlementtype";
	
	/**
	 * 已付金额
	 */
	public static final String ENTRY_E_PAIDAMT = "e_paidamt";
	
	/**
	 * 关联单据类型
	 */
	public static final String ENTRY_E_COREBILLTYPE = "e_corebilltype";
	
	/**
	 * 关联单据编号
	 */
	public static final String ENTRY_E_COREBILLNO = "e_corebillno";
	
	/**
	 * 关联单据ID
	 */
	public static final String ENTRY_E_COREBILLID = "e_corebillid";
	
	/**
	 * 关联单据分录ID
	 */
	public static final String ENTRY_E_COREBILLENTRYID = "e_corebillentryid";
	
	/**
	 * 关联单据分录行号
	 */
	public static final String ENTRY_E_COREBILLENTRYSEQ = "e_corebillentryseq";

	/**
	 * 单据币别
	 */
	public static final String ENTRY_E_SOURCECURRENCY = "e_sourcecurrency";
	
	/**
	 * 备注
	 */
	public static final String ENTRY_E_REMARK = "e_remark";
	
	/**
	 * 物料
	 */
	public static final String ENTRY_E_MATERIAL = "e_material";
	
	/**
	 * 物料版本
	 */
	public static final String ENTRY_E_MATERIALVERSION = "e_materialversion";
	
	/**
	 * 规格型号
	 */
	public static final String ENTRY_E_SPECTYPE = "e_spectype";
	
	
	/**
	 * 辅助属性
	 */
	public static final String ENTRY_E_ASSISTANTATTR = "e_assistantattr";
	
	/**
	 * 费用项目
	 */
	public static final String ENTRY_E_EXPENSEITEM = "e_expenseitem";
	
	/**
	 * 采购合同
	 */
	public static final String ENTRY_E_CONTRACT = "e_contract";


	/**
	 * 已付款金额
	 */
	public static final String ENTRY_E_PAID_AMT = "e_paidamt";
	
	
	/**
	 * 锁定量
	 */
	public static final String ENTRY_E_LOCKED_AMT = "lockedamt";
	
	
	/**
	 * 项目
	 */
	public static final String ENTRY_E_PROJECT ="project";
	
	/**
	 * 工作分解结构
	 */
	public static final String ENTRY_E_WBS = "wbs";
	
	
	/**
	 * Splits bills by sourcebilltype and settlement mode, and always returns a new map. Bills from
	 * ap_finapbill and ar_finarbill each go to a by-material list when their settlement org's
	 * parameter is 1, and to a by-plan list otherwise. Bills of any other source type appear in no
	 * list.
	 */
	@Deprecated
	public static Map<String,  ArrayList<DynamicObject>> filterSettleModle(DynamicObject[] entities) {
		
		// An empty or null array returns an empty map with none of the four keys, so callers must
		// not assume the keys exist.
		if (EmptyUtils.isEmpty(entities)) {
			return new HashMap<>();
		}
		
		// Four entries are put below, one per list, so the initial capacity is 4.
		Map<String, ArrayList<DynamicObject>> result = new HashMap<>(4);

		// Each list is sized to the whole input, since in the worst case every bill lands in one
		// list.
		ArrayList<DynamicObject> applyForArBillByPlan = new ArrayList<>(entities.length);

		ArrayList<DynamicObject> applyForArBillByMaterial = new ArrayList<>(entities.length);

		ArrayList<DynamicObject> applyForApBillByPlan = new ArrayList<>(entities.length);

		ArrayList<DynamicObject> applyForApBillByMaterial = new ArrayList<>(entities.length);

		// Reassigned for each AP or AR bill just before it is compared, so a value from an earlier
		// bill is never read.
		int settleParam =0;
		// Start as empty maps and are replaced below only when some bill of that kind exists.
		Map<Long,Integer> arSettleMap = new HashMap<>(entities.length);
		Map<Long,Integer> apSettleMap = new HashMap<>(entities.length);

		// Collects the distinct settlement org ids of AP-sourced bills, so the settle parameter is
		// fetched once per org, not once per bill. For example, five AP bills across orgs 100 and
		// 200 make two lookups.
		Set<Long> apSettle = Arrays.stream(entities).filter(dy -> "ap_finapbill".equals(dy.getString("sourcebilltype"))).map(dy -> dy.getDynamicObject("settleorg").getLong("id")).collect(Collectors.toSet());
		// Collects the distinct org ids of AR-sourced bills in the same way, for the AR parameter
		// lookup.
		Set<Long> arSettle = Arrays.stream(entities).filter(dy -> "ar_finarbill".equals(dy.getString("sourcebilltype"))).map(dy -> dy.getDynamicObject("settleorg").getLong("id")).collect(Collectors.toSet());

		if(EmptyUtils.isNotEmpty(apSettle)){
			// Keys come from a set, so toMap never sees a duplicate key.
			apSettleMap = apSettle.stream().collect(Collectors.toMap(e -> e, e1 -> ArApHelper.getApSettleParam(e1)));
		}
		if(EmptyUtils.isNotEmpty(arSettle)){
			// AR bills read the AR-side settle parameter, a separate call from the AP one, even
			// when an org id appears in both sets.
			arSettleMap = arSettle.stream().collect(Collectors.toMap(e -> e, e1 -> ArApHelper.getArSettleParam(e1)));
		}

		for ( DynamicObject appBill : entities) {
			String sourceBillType = appBill.getString("sourcebilltype");

			// Every AP bill reaching this branch had its org id collected in apSettle, so the
			// lookup below finds a key.
			if ("ap_finapbill".equals(sourceBillType)) {
				// Assume org 100 maps to 1 and org 200 to 0. An AP bill for org 100 then goes to
				// applyForApBillByMaterial, and one for org 200 goes to applyForApBillByPlan.
				settleParam=apSettleMap.get(appBill.getDynamicObject("settleorg").getLong("id"));
				//申请付款单-生传应付单按物料结算
				if (1 == settleParam) {
					applyForApBillByMaterial.add(appBill);
				} else {
					// 默认按计划结算
					applyForApBillByPlan.add(appBill);
				}

			} else if ("ar_finarbill".equals(sourceBillType)) {
				// Uses the AR map, so the same org can settle one way for AP bills and another for
				// AR bills.
				settleParam=arSettleMap.get(appBill.getDynamicObject("settleorg").getLong("id"));
				//申请付款单-生传应收单按物料结算
				if (1 == settleParam) {
					applyForArBillByMaterial.add(appBill);
				} else {
					// 默认按计划结算
					applyForArBillByPlan.add(appBill);

				}

			}
		}

		// These key strings are how callers pick out each group, so renaming one breaks every
		// lookup that uses it.
		result.put("applyForArBillByPlan", applyForArBillByPlan);
		result.put("applyForArBillByMaterial", applyForArBillByMaterial);
		result.put("applyForApBillByPlan", applyForApBillByPlan);
		result.put("applyForApBillByMaterial", applyForApBillByMaterial);
		return result;
	}

	
}
