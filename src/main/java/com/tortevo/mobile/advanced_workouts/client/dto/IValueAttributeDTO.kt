package com.tortevo.mobile.advanced_workouts.client.dto

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * One value of an exercise attribute with its unit, e.g. 20.5 "kg" or 90 "sec". Read from JSON as
 * an IntValueAttributeDTO when the value is a whole number, else as a DoubleValueAttributeDTO.
 */
@JsonDeserialize(using = IValueAttributeDTO.Deserializer::class)
interface IValueAttributeDTO {
    val attributeUnit: String

    class Deserializer : StdDeserializer<IValueAttributeDTO>(IValueAttributeDTO::class.java) {
        override fun deserialize(p: JsonParser, ctxt: DeserializationContext): IValueAttributeDTO {
            val node = p.codec.readTree<JsonNode>(p)
            val unit = node.path("attributeUnit").asText()
            val value = node.path("value")
            return if (value.isIntegralNumber) IntValueAttributeDTO(unit, value.asInt())
            else DoubleValueAttributeDTO(unit, value.asDouble())
        }
    }
}
