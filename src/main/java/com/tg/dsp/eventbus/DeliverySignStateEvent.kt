package com.tg.dsp.eventbus

/** Posted when a delivery is signed: true complete, false failed. */
class DeliverySignStateEvent(val deliveryState: Boolean)
