package com.tg.dsp.eventbus

/** The receipt images (attachFile JSON) left on the list row at position after a delete. */
class SalesDeleteReceiptMessage {
    var position: Int = 0
    var attachFile: String = ""
}
