/*
 * The workouts backend of the stand-in server: exercise libraries, workouts and their history,
 * workout plans, xCapture photos, Samsung Health mappings and strength tests, on the data of
 * seed/advanced_workouts.json. What is posted is kept; an unknown code is answered with 404.
 */
package com.tortevo.stub

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.time.Instant
import kotlin.math.roundToInt

fun StubServer.workoutsRoutes() {
    val db = seed("advanced_workouts")
    val id = "([^/]+)"
    fun list(name: String) = db.get(name) as ArrayNode
    fun find(name: String, code: String) = list(name).firstOrNull { it.path("code").asText() == code } as ObjectNode?
    fun notFound() = StubServer.json(mapOf("error" to "not found"), 404)
    fun now() = Instant.now().toString()
    fun next(name: String, prefix: String) =
        "$prefix-" + ((list(name).maxOfOrNull { it.path("code").asText().substringAfter("-").toIntOrNull() ?: 0 } ?: 0) + 1)

    /** The label of a library or exercise in the language asked for, else in English. */
    fun localized(node: JsonNode, language: String?): ObjectNode = (node.deepCopy<JsonNode>() as ObjectNode).apply {
        val labels = remove("labels")
        put("label", (labels.get(language) ?: labels.get("en")).asText())
        (remove("exercises") as? ArrayNode)?.let { set<JsonNode>("exercises", db.arrayNode().apply { it.forEach { add(localized(it, language)) } }) }
    }

    route("GET", "/workouts/api/exercise-libraries/v2.1/exercisers/$id/exercise-libraries") { req ->
        StubServer.json(mapOf("libraries" to list("libraries").map { localized(it, req.query["languageCode"]) }))
    }
    route("GET", "/workouts/api/exercise-libraries/v2.1/exercise-libraries/$id/exercises/$id") { req ->
        find("libraries", req.params[0])?.path("exercises")?.firstOrNull { it.path("code").asText() == req.params[1] }
            ?.let { StubServer.json(localized(it, req.query["languageCode"])) } ?: notFound()
    }

    route("POST", "/workouts/api/workouts/v2.0/exercisers/$id/workouts/calculate-calories") { req ->
        val calories = req.json().path("exercises").sumOf { calories(it.path("value")) }.roundToInt()
        StubServer.json(mapOf("calories" to calories, "activityPoints" to calories / 10))
    }
    route("POST", "/workouts/api/workouts/v2.0/exercisers/$id/workouts") { req ->
        val workout = (req.json() as ObjectNode).put("code", next("workouts", "w")).put("exerciser", req.params[0]).put("createdAt", now())
        (workout.get("exercises") as ArrayNode).forEachIndexed { i, exercise -> (exercise as ObjectNode).put("code", "e-${i + 1}") }
        list("workouts").add(workout)
        StubServer.json(mapOf("code" to workout.get("code")), 201)
    }
    route("PUT", "/workouts/api/workouts/v2.0/exercisers/$id/workouts/$id") { req ->
        find("workouts", req.params[1])?.let { it.setAll<JsonNode>(req.json() as ObjectNode); StubServer.json(it) } ?: notFound()
    }
    route("GET", "/workouts/api/workouts/v2.3/exercisers/$id/workouts") { req ->
        val (field, after, before) = if ("createdAfter" in req.query) Triple("createdAt", "createdAfter", "createdBefore")
        else Triple("completedAt", "completedAfter", "completedBefore")
        val range = Instant.parse(req.query.getValue(after))..Instant.parse(req.query.getValue(before))
        StubServer.json(mapOf("workouts" to list("workouts").filter {
            it.path("exerciser").asText() == req.params[0] && Instant.parse(it.path(field).asText()) in range
        }))
    }
    route("PUT", "/workouts/api/workouts/v2.0/exercisers/$id/workouts/$id/exercises/$id") { req ->
        val exercise = find("workouts", req.params[1])?.path("exercises")?.firstOrNull { it.path("code").asText() == req.params[2] }
        (exercise as ObjectNode?)?.let { it.setAll<JsonNode>(req.json() as ObjectNode); StubServer.json(it) } ?: notFound()
    }
    route("DELETE", "/workouts/api/workouts/v2.0/exercisers/$id/workouts/$id/exercises/$id") { req ->
        val exercises = find("workouts", req.params[1])?.get("exercises") as ArrayNode?
        val index = exercises?.indexOfFirst { it.path("code").asText() == req.params[2] } ?: -1
        if (index < 0) notFound() else StubResponse(204).also { exercises!!.remove(index) }
    }

    route("GET", "/workouts/api/workout-plans/v2.1/exercisers/$id/available-plans") { req ->
        StubServer.json(mapOf("workoutPlans" to list("plans").filter { it.path("exerciser").let { e -> e.isNull || e.asText() == req.params[0] } }))
    }
    route("GET", "/workouts/api/workout-plans/v2.1/exercisers/$id/plans/$id") { req ->
        find("plans", req.params[1])?.let { StubServer.json(it) } ?: notFound()
    }
    /**
     * A posted plan's exercises as plans are answered: each gets a code of its own, the label of
     * its library exercise and its calories and activity points (as a workout's), and the sets of
     * a value become one list of values, set after set.
     */
    fun planned(plan: ObjectNode) = plan.apply {
        path("plannedExercises").forEachIndexed { i, exercise ->
            exercise as ObjectNode
            val libraryExercise = find("libraries", exercise.path("exerciseCode").asText())?.path("exercises")
                ?.firstOrNull { it.path("code").asText() == exercise.path("exerciseSourceCode").asText() }
            val calories = calories(exercise.path("value")).roundToInt()
            exercise.put("code", "${plan.path("code").asText()}-e${i + 1}")
                .put("label", libraryExercise?.path("labels")?.path("en")?.asText().orEmpty())
                .put("calories", calories).put("activityPoints", calories / 10)
            val value = exercise.get("value") as? ObjectNode ?: return@forEachIndexed
            value.fields().asSequence().filter { it.value.isArray }.toList().forEach { (key, sets) ->
                value.set<JsonNode>(key, db.arrayNode().apply {
                    sets.forEach { set ->
                        set.fields().forEach { (name, item) ->
                            add((item.deepCopy<JsonNode>() as ObjectNode).apply { if (name == "recovery_time") put("attributeUnit", name) })
                        }
                    }
                })
            }
        }
    }

    route("POST", "/workouts/api/workout-plans/v2.0/exercisers/$id/personal-plans") { req ->
        val plan = (req.json() as ObjectNode).put("code", next("plans", "p")).put("exerciser", req.params[0]).put("version", 1)
            .put("createdAt", now()).put("updatedAt", now()).put("groupType", "user_own").put("editable", true)
            .put("deletable", true).put("source", "user").putNull("imageUrl")
        list("plans").add(planned(plan))
        StubServer.json(mapOf("code" to plan.get("code")), 201)
    }
    route("PUT", "/workouts/api/workout-plans/v2.0/exercisers/$id/plans/$id") { req ->
        find("plans", req.params[1])?.let {
            val version = it.path("version").asInt()
            it.setAll<JsonNode>(req.json() as ObjectNode)
            it.put("version", version + 1).put("updatedAt", now()).remove("exerciseValueSource")
            planned(it)
            StubServer.json(mapOf("code" to it.get("code")))
        } ?: notFound()
    }
    route("DELETE", "/workouts/api/workout-plans/v2.0/exercisers/$id/plans/$id") { req ->
        val index = list("plans").indexOfFirst { it.path("code").asText() == req.params[1] }
        if (index < 0) notFound() else StubResponse(204).also { list("plans").remove(index) }
    }
    route("POST", "/workouts/api/v2.0/exercisers/$id/plans/$id/predict") { req ->
        val tested = db.path("strengthTests").path(req.params[0]).path("status").asText() == "valid"
        find("plans", req.params[1])?.let {
            if (!tested) return@let StubServer.json(mapOf("error" to "no valid strength test"), 409)
            it.put("predictionRequested", true).put("exerciseValueSource", "PREDICTION")
            StubResponse(202)
        } ?: notFound()
    }

    route("POST", "/np/exerciser/$id/workout/xcapture") { req ->
        list("xcaptures").addObject().put("exerciser", req.params[0])
            .put("contentType", req.headers["Content-type"]).put("size", req.body.length)
        StubResponse(201)
    }
    route("GET", "/workouts/api/connected-apps/samsungHealth/exercise-mappings") {
        StubServer.json(mapOf("mappings" to list("mappings")))
    }
    route("GET", "/measurements/api/v1.0/exercisers/$id/strength/latest-with-status") { req ->
        db.path("strengthTests").get(req.params[0])?.let { StubServer.json(it) } ?: notFound()
    }
}

/**
 * The calories of one exercise's values: a tenth of a kcal per second of duration and a hundredth
 * per kg lifted, over all of its sets.
 */
private fun calories(value: JsonNode): Double = when {
    value.has("duration") || value.has("reps") ->
        value.path("duration").path("value").asDouble() / 10 +
            value.path("reps").path("value").asDouble() * value.path("weight").path("value").asDouble() / 100
    value.isContainerNode -> value.sumOf { calories(it) }
    else -> 0.0
}
