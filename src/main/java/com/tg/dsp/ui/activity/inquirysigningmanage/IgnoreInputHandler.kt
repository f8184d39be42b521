/*
 * A text callback that discards its input, for fields needing no reaction.
 */
package com.tg.dsp.ui.activity.inquirysigningmanage

object IgnoreInputHandler : Function1<String, Unit> {
    override fun invoke(input: String) {

    }
}
