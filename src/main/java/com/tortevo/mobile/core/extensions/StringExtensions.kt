package com.tortevo.mobile.core.extensions

/** The first letters of the first and the last word, in capitals: "ada king lovelace" gives "AL". */
fun String.getFullNameInitials(): String {
    val words = trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    return listOfNotNull(words.firstOrNull(), words.drop(1).lastOrNull())
        .joinToString("") { it.first().uppercase() }
}
