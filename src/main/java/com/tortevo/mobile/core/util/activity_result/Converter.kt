package com.tortevo.mobile.core.util.activity_result

/** Turns the input of one step into what the next one takes. */
interface Converter<I, O> {
    fun convert(inputData: I?): O
}
