package com.tortevo.mobile.advanced_workouts.client.dto

import com.fasterxml.jackson.annotation.JsonAnyGetter
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.tortevo.mobile.advanced_workouts.training_plans.dto.IAttributesValue

/**
 * The sets of one exercise: in JSON the items are listed under the sets attribute's code (setName),
 * beside the calories and activity points of all sets. An item is a SubmitSimpleAttributeDTO per set
 * when a workout is submitted, or an IValueAttributeDTO when a plan's sets are read.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class SubmitSetsWrapperDTO(
    @JsonIgnore val items: List<Any>,
    @JsonIgnore val setName: String,
    @JsonProperty("calories") val calories: IValueAttributeDTO? = null,
    @JsonProperty("activity_points") val activityPoints: IValueAttributeDTO? = null
) : IAttributesValue {

    @JsonAnyGetter
    fun sets(): Map<String, List<Any>> = mapOf(setName to items)
}
