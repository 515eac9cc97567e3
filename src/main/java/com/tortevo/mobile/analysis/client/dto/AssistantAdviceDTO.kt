package com.tortevo.mobile.analysis.client.dto

/** The assistant's advice to the member, with the screen it suggests ([action], a page name). */
data class AssistantAdviceDTO(val message: String, val action: String? = null)
