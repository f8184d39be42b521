/*
 * Registration in onCreate and unregistration in onDestroy pair up, so the bus keeps no reference
 * to a destroyed activity. EventBus register throws if the subclass declares no @Subscribe method.
 */
package com.tg.dsp.base

import android.os.Bundle
import org.greenrobot.eventbus.EventBus

/** A BaseActivity registered with EventBus while it exists. */
abstract class BaseEventBusActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
