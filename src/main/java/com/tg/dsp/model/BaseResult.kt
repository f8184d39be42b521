/*
 * Models an outcome as either Success with non-null data or Error with a message string, each
 * printed in bracketed form.
 */
package com.tg.dsp.model

sealed class BaseResult<out T : Any> {
    data class Success<out T : Any>(val data: T) : BaseResult<T>()
    data class Error(val exception: String) : BaseResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=${this.data}]"
            is Error -> "Error[exception=$exception]"
        }
    }

}
