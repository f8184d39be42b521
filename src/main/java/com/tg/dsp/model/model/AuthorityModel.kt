/*
 * Immutable value holding an authority's id, name, show flag and image string.
 */
package com.tg.dsp.model.model

data class AuthorityModel(
        val id: Int,
        val name: String,
        val show: Boolean,
        val image: String
)
