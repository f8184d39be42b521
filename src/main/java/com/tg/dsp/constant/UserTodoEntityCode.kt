/*
 * String codes, one per workflow kind: purchase contract, contract change, material apply, price
 * adjust and sales gross profit. These are plain val, not const, so each read goes through the
 * companion getter.
 */
package com.tg.dsp.constant

class UserTodoEntityCode {
    companion object {
        //采购流程
        val USER_TODO_PURCHASE_CONTRACT = "purchase_contract"//采购合同
        val USER_TODO_PURCHASE_CONTRACT_CHANGE = "purchase_contract_change"//采购合同变更

        val USER_TODO_MATERIAL_APPLY = "material_apply"//领料

        val USER_TODO_PURCHASE_PRICE_ADJUST = "purchase_price_adjust"//采购定价

        val USER_TODO_SALES_ORDER_GROSS_PROFIT = "sales_order_gross_profit"//销售毛利预估
    }
}
