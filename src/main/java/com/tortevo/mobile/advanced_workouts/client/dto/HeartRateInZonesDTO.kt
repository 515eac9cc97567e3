/*
 * Carries no fields; every property of the JSON object is skipped on reading.
 */
package com.tortevo.mobile.advanced_workouts.client.dto

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class HeartRateInZonesDTO
