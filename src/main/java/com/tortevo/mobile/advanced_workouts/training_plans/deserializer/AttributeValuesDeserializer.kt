/*
 * Turns one JSON object into an IAttributesValue, choosing between two result shapes. If the
 * object's text contains "sets_of", it builds a SubmitSetsWrapperDTO from the calories, the
 * activity points and the set item list. Otherwise it builds a SubmitSimpleAttributeDTO from the
 * known attribute keys. Either way, the input is first read whole into a tree, its top-level
 * fields are walked once in order, and each value is read again by a fresh DefaultObjectMapper
 * into its target type. No state is kept between calls.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.deserializer

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.tortevo.mobile.advanced_workouts.client.dto.DistanceHistoryDTO
import com.tortevo.mobile.advanced_workouts.client.dto.HeartRateHistoryDTO
import com.tortevo.mobile.advanced_workouts.client.dto.HeartRateInZonesDTO
import com.tortevo.mobile.advanced_workouts.client.dto.IValueAttributeDTO
import com.tortevo.mobile.advanced_workouts.client.dto.InclineHistoryDTO
import com.tortevo.mobile.advanced_workouts.client.dto.MatrixSprint8DTO
import com.tortevo.mobile.advanced_workouts.client.dto.SpeedHistoryDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitSetsWrapperDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitSimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.training_plans.dto.IAttributesValue
import com.tortevo.mobile.core.util.DefaultObjectMapper
import java.io.IOException

/**
 * Both branches read from the same tree and the same field-name iterator, so the node is read only
 * once per call.
 */
class AttributeValuesDeserializer : StdDeserializer<IAttributesValue>(IAttributesValue::class.java) {

    @Throws(IOException::class)
    override fun deserialize(p: JsonParser?, ctxt: DeserializationContext?): IAttributesValue {
        // A new mapper is created on each call, and the parser is read through it rather than
        // through ctxt.
        val mapper: ObjectMapper = DefaultObjectMapper()
        val node = mapper.readTree<JsonNode>(p)

        // Only top-level field names are walked; nested keys are reached only through the DTOs
        // that parse them.
        val iterator = node.fieldNames()

        // The test runs on the serialized text of the whole node, so "sets_of" anywhere picks the
        // set branch, whether it sits in a key, a nested key or a string value. For example,
        // {"sets_of_reps": [...], "calories": {...}} takes this branch.
        if (node.toString().contains("sets_of")) {
            // sets of attributes deserialization
            val setItemsList = mutableListOf<IValueAttributeDTO>()
            // Stays empty when there is no list key. With several list keys, the items of all of
            // them are appended in field order, and setName ends up as the last such key.
            var setName = ""

            // Each of these stays null when its key is absent, and a repeated key keeps the last
            // value.
            var setsCalories: IValueAttributeDTO? = null
            var setsActivityPoints: IValueAttributeDTO? = null

            while (iterator.hasNext()) {
                when (val key = iterator.next()) {
                    "calories" -> {
                        // The subtree is written back to a string and parsed again. There is no
                        // try here, so a bad value ends the whole deserialize call with an
                        // exception.
                        val caloriesNodeString = node.get(key).toString()
                        setsCalories = mapper.readValue<IValueAttributeDTO>(caloriesNodeString,
                                object : TypeReference<IValueAttributeDTO>() {})
                    }

                    "activity_points" -> {
                        val activityPointsNodeString = node.get(key).toString()
                        setsActivityPoints = mapper.readValue<IValueAttributeDTO>(activityPointsNodeString,
                                object : TypeReference<IValueAttributeDTO>() {})
                    }
                    else -> {
                        // any other key holds the list of set items
                        val value = node.get(key).toString()

                        // Any key other than calories and activity_points must hold a JSON array
                        // of attribute values. An object or scalar here throws out of deserialize.
                        val setItems: List<IValueAttributeDTO> = mapper.readValue<List<IValueAttributeDTO>>(value,
                                object : TypeReference<List<IValueAttributeDTO>>() {})
                        setItemsList.addAll(setItems)
                        setName = key
                    }
                }
            }

            // The set items list is passed even when it is empty.
            return SubmitSetsWrapperDTO(setItemsList, setName, setsCalories, setsActivityPoints)
        } else {
            // single attribute types deserialization

            var reps: IValueAttributeDTO? = null
            var weight: IValueAttributeDTO? = null
            var duration: IValueAttributeDTO? = null
            var distance: IValueAttributeDTO? = null
            var calories: IValueAttributeDTO? = null
            var average_heart_rate: IValueAttributeDTO? = null
            var average_pace: IValueAttributeDTO? = null
            var average_incline: IValueAttributeDTO? = null
            var max_heart_rate: IValueAttributeDTO? = null
            var points: IValueAttributeDTO? = null
            var points_label: IValueAttributeDTO? = null

            // These six keys are read as their own DTO types. activity_points and recovery_time go
            // through the generic IValueAttributeDTO path instead.
            var heart_rate_in_zones: HeartRateInZonesDTO? = null
            var heart_rate_history: HeartRateHistoryDTO? = null
            var incline_history: InclineHistoryDTO? = null
            var speed_history: SpeedHistoryDTO? = null
            var distance_history: DistanceHistoryDTO? = null
            var activity_points: IValueAttributeDTO? = null
            var matrix_sprint8: MatrixSprint8DTO? = null
            var recovery_time: IValueAttributeDTO? = null

            // Lists the keys whose generic value parsed to non-null. Keys read into dedicated DTO
            // types, and keys that failed to parse, are never added.
            val attributesFilledList = arrayListOf<String>()

            // attributes that fail to parse are skipped
            while (iterator.hasNext()) {
                val key = iterator.next()

                // A key that appears twice is parsed twice, and the later value overwrites the
                // earlier one.
                when (key) {
                    "heart_rate_in_zones" -> {
                        // A parse failure is swallowed, so heart_rate_in_zones stays null (or
                        // keeps an earlier value) and the walk goes on to the next key. The other
                        // dedicated-type branches below behave the same way.
                        try {
                            heart_rate_in_zones = mapper.readValue<HeartRateInZonesDTO>(
                                    mapper.treeAsTokens(node.get(key)), object : TypeReference<HeartRateInZonesDTO>() {})
                        } catch (e: Exception) {
                        }
                    }

                    "heart_rate_history" -> {
                        try {
                            heart_rate_history = mapper.readValue<HeartRateHistoryDTO>(mapper.treeAsTokens(node.get(key)),
                                    object : TypeReference<HeartRateHistoryDTO>() {})
                        } catch (e: Exception) {
                        }
                    }

                    "incline_history" -> {
                        try {
                            incline_history = mapper.readValue<InclineHistoryDTO>(mapper.treeAsTokens(node.get(key)),
                                    object : TypeReference<InclineHistoryDTO>() {})
                        } catch (e: Exception) {
                        }
                    }

                    "speed_history" -> {
                        try {
                            speed_history = mapper.readValue<SpeedHistoryDTO>(mapper.treeAsTokens(node.get(key)),
                                    object : TypeReference<SpeedHistoryDTO>() {})
                        } catch (e: Exception) {
                        }
                    }

                    "distance_history" -> {
                        try {
                            distance_history = mapper.readValue<DistanceHistoryDTO>(mapper.treeAsTokens(node.get(key)),
                                    object : TypeReference<DistanceHistoryDTO>() {})
                        } catch (e: Exception) {
                        }
                    }

                    "matrix_sprint8" -> {
                        try {
                            matrix_sprint8 = mapper.readValue<MatrixSprint8DTO>(mapper.treeAsTokens(node.get(key)),
                                    object : TypeReference<MatrixSprint8DTO>() {})
                        } catch (e: Exception) {
                        }
                    }

                    else -> {
                        try {
                            // treeAsTokens feeds the subtree to the mapper without a string round
                            // trip. Every key that reaches this point is parsed, including keys
                            // not named in the when below. So an unlisted key such as "foo" whose
                            // value parses is added to attributesFilledList without being stored
                            // in any field.
                            val value = mapper.readValue<IValueAttributeDTO>(mapper.treeAsTokens(node.get(key)),
                                    object : TypeReference<IValueAttributeDTO>() {})
                            when (key) {
                                "reps" -> reps = value
                                "weight" -> weight = value
                                "duration" -> duration = value
                                "distance" -> distance = value
                                "calories" -> calories = value
                                "average_heart_rate" -> average_heart_rate = value
                                "average_pace" -> average_pace = value
                                "average_incline" -> average_incline = value
                                "max_heart_rate" -> max_heart_rate = value
                                "points" -> points = value
                                "points_label" -> points_label = value
                                "activity_points" -> activity_points = value
                                "recovery_time" -> recovery_time = value
                            }

                            // A JSON null value gives null here, so that key is left out of
                            // attributesFilledList even though it was present.
                            if (value != null) {
                                attributesFilledList.add(key)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            // The arguments are positional, so their order must match SubmitSimpleAttributeDTO's
            // parameter order. Swapping two variables of the same type would still compile but
            // would put the values in the wrong fields.
            return SubmitSimpleAttributeDTO(
                    reps,
                    weight,
                    duration,
                    distance,
                    calories,
                    average_heart_rate,
                    average_pace,
                    average_incline,
                    max_heart_rate,
                    points,
                    points_label,
                    heart_rate_in_zones,
                    heart_rate_history,
                    incline_history,
                    speed_history,
                    distance_history,
                    activity_points,
                    matrix_sprint8,
                    recovery_time,
                    attributesFilledList
            )
        }

    }

}
