package com.tortevo.stub

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/**
 * The body analysis endpoints of a member, seeded from seed/analysis.json. The seed dates its
 * records by their age ("daysAgo"), so that they stay recent whenever the server starts.
 */
fun StubServer.analysisRoutes() {
    route("GET", "/analysis/api/v1.0/exercisers/([\\w-]+)/muscle-imbalances") {
        StubServer.json(records("imbalances").map { dated(it, "calculatedAt") })
    }
    route("GET", "/analysis/api/v1.0/exercisers/([\\w-]+)/assistant") { req ->
        StubServer.json(records("advice").firstOrNull { it["page"].asText() == req.query["page"] })
    }
    route("GET", "/analysis/api/v1.0/exercisers/([\\w-]+)/summary") { req ->
        val from = LocalDate.parse(req.query["rangeStart"])
        val to = LocalDate.parse(req.query["rangeEnd"])
        val byDay = req.query["interval"] == "DAY"
        val measurements = records("measurements").map { dated(it, "createdAt") }
        // The records of a type, the strength ones of the exercise asked for only.
        fun of(type: String) = measurements.filter {
            it["type"].asText() == type && (type != "strength" || it["exercise"]?.asText() == req.query["exercise"])
        }
        // The average per day or month (dated by its first day) within the range.
        fun samples(type: String) = mapOf("listInDoubles" to of(type)
            .groupBy { record -> dayOf(record).let { if (byDay) it else it.withDayOfMonth(1) } }
            .filterKeys { it in (if (byDay) from else from.withDayOfMonth(1))..to }
            .toSortedMap()
            .map { (date, records) -> mapOf("date" to date.toString(), "value" to records.map { it["value"].asDouble() }.average()) })
        // The latest record of a type, whenever it was taken.
        fun current(type: String) = of(type).maxByOrNull { it["createdAt"].asText() }?.let {
            mapOf("valueAsString" to it["value"].asText(), "createdAtTime" to it["createdAt"].asText(), "timeZone" to "UTC")
        }
        fun summary(type: String) = mapOf("dataListWrapper" to samples(type), "currentAttribute" to mapOf("current" to current(type)))
        val ages = listOf("muscle", "metabolic", "cardio", "flex", "total")
        StubServer.json(
            mapOf(
                "rangeStart" to from.toString(), "rangeEnd" to to.toString(),
                "weightSummary" to summary("weight"), "bmiSummary" to summary("bmi"), "bodyFatSummary" to summary("body_fat"),
                "waistHipRatioSummary" to summary("waist_hip_ratio"), "vo2MaxSummary" to summary("vo2max"),
                "restingHeartRateSummary" to summary("resting_heart_rate"), "systolicSummary" to summary("systolic"),
                "diastolicSummary" to summary("diastolic"), "dataListWrapper" to samples("strength"),
                "currentSet" to mapOf("strengthCurrent" to current("strength")) + ages.associate { "${it}BioAgeCurrent" to current("${it}_bio_age") },
            ) + ages.associate { "${it}BioAgeSummary" to samples("${it}_bio_age") }
        )
    }
}

/** The day of a dated record, in UTC. */
private fun dayOf(record: JsonNode): LocalDate = Instant.parse(record["createdAt"].asText()).atZone(ZoneOffset.UTC).toLocalDate()

private fun StubServer.records(name: String): List<JsonNode> = seed("analysis")[name]?.toList().orEmpty()

/** A copy of the record with its age turned into the ISO date-time [field]. */
private fun dated(record: JsonNode, field: String): ObjectNode = (record.deepCopy() as ObjectNode).apply {
    put(field, Instant.now().minus(remove("daysAgo").asLong(), ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString())
}
