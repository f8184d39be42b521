/*
 * String codes for order-signing approval states; "00", "10" and "20" are the same as the first
 * three ContractStatus codes.
 */
package com.tg.dsp.constant

class OrderSigningState {
    companion object {
        /**
         * 待审批
         */
        const val ORDER_SIGNING_STATE_FREE = "00"

        /**
         * 审批中
         */
        const val ORDER_SIGNING_STATE_UNDER_REVIEW = "10"

        /**
         * 审批通过
         */
        const val ORDER_SIGNING_STATE_REVIEWED = "20"
    }
}
