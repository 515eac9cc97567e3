package com.tortevo.mobile.utils

import android.icu.text.RuleBasedNumberFormat
import java.util.Locale

/** The number as a rank in the locale's words: 1st, 2nd, 3rd in English, "1." in German. */
fun Int.toOrdinal(locale: Locale): String = RuleBasedNumberFormat(locale, RuleBasedNumberFormat.ORDINAL).format(toLong())
