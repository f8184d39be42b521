/*
 * Two-character string codes for contract states, compared as strings. Their numeric order does
 * not follow the order listed: supplier-signed is 81 and our-side-signed is 82.
 */
package com.tg.dsp.constant

/**
 * 备注：合同状态
 */
class ContractStatus {
    /**
     * The values are const strings, so a status read from data must be compared with equals rather
     * than parsed as a number.
     */
    companion object {
        /**
         * 待审批
         */
        const val CONTRACT_WAIT_APPROVAL = "00"
        /**
         * 审批中
         */
        const val CONTRACT_APPROVAL = "10"
        /**
         * 审批通过(一级审批)
         */
        const val CONTRACT_APPROVAL_AND_APPROVAL_v1 = "20"
        /**
         * 审批通过(二级审批)
         */
        const val CONTRACT_APPROVAL_AND_APPROVAL_v2 = "21"
        /**
         * 待签署
         */
        const val CONTRACT_TO_WAIT_SIGNED = "25"
        /**
         * 我方已签
         */
        const val CONTRACT_TG_SIGNED = "82"
        /**
         * 供应商已签
         */
        const val CONTRACT_SUPPLIER_SIGNED = "81"
        /**
         * 已归档
         */
        const val CONTRACT_IS_Filed = "40"
        /**
         * 已失效
         */
        const val CONTRACT_IS_INVALID = "30"

        /**
         * 合同完成(可执行)
         */
        const val CONTRACT_COMPLETED = "90"
    }
}
