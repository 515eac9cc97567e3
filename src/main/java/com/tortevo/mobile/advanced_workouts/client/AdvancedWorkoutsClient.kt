/*
 * Talks to the workouts and measurements backends over HTTP for exercise libraries, workouts,
 * workout history, training plans, strength tests and Samsung Health category mappings. Every
 * method builds a fresh Call on the same authorizable OkHttpClient, adds JSON accept and the
 * current credentials, fills a path template from the companion object with codes (usually the
 * exerciser uuid first), then sends GET, POST, PUT or DELETE. Request bodies are written with the
 * shared ObjectMapper. Several list responses arrive wrapped in a JSON object, so the array is
 * pulled out with org.json and re-read by Jackson. Most reads that depend on language take it from
 * the localisation use case at call time.
 */
package com.tortevo.mobile.advanced_workouts.client

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.tortevo.mobile.advanced_workouts.client.dto.CalculatedWorkoutDataDto
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitExerciseDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitTrainingPlanDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitWorkoutDTO
import com.tortevo.mobile.advanced_workouts.client.dto.UpdateWorkoutDto
import com.tortevo.mobile.advanced_workouts.history.list.dto.WorkoutHistoryDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.ExerciseDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.LibraryDTO
import com.tortevo.mobile.advanced_workouts.shealth.model.SHealthAdvancedWorkoutsCategoryMapping
import com.tortevo.mobile.advanced_workouts.training_plans.dto.StrengthTest
import com.tortevo.mobile.advanced_workouts.training_plans.dto.TrainingPlanDTO
import com.tortevo.mobile.core.MobileApiUrl
import com.tortevo.mobile.core.TortevoUrl
import com.tortevo.mobile.core.api.qualifiers.AuthorizableHttpClient
import com.tortevo.mobile.core.client.Call
import com.tortevo.mobile.core.model.UserCredentials
import com.tortevo.mobile.core.util.iso.ISO8601DateFormatter
import com.tortevo.mobile.register.usecases.ILocalisationUseCase
import com.tortevo.mobile.workouts.task.request.XCaptureParameters
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Implements AdvancedWorkoutsApi with no caching, so every method goes to the network and reads
 * credentials from the provider anew each time it runs.
 */
class AdvancedWorkoutsClient @Inject constructor(
    private val credentialsProvider: Provider<UserCredentials>,
    private val objectMapper: ObjectMapper,
    @AuthorizableHttpClient private val authorizableHttpClient: OkHttpClient,
    private val localizationUseCase: ILocalisationUseCase
) : AdvancedWorkoutsApi {

    /**
     * Fetches the exerciser's libraries in the device language. The response is an object whose
     * libraries array is extracted. A missing key or a value that is not an array makes org.json
     * throw JSONException, while an empty array yields an empty list.
     */
    override fun getExerciseLibraries(): List<LibraryDTO> {
        // Credentials are fetched twice, once for authorisation and once for the uuid. If either
        // the credentials or their uuid are null, an empty string fills the exerciser slot instead
        // of failing at this point.
        val body = Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())

            .url(
                TortevoUrl.withPathParameters(
                    PATH_LIBRARIES,
                    credentialsProvider.get()?.uuid ?: ""
                )
            )
            .param("languageCode", localizationUseCase.locale.language)
            .executeGet().verify().body
        // Re-serialising the array to a string hands element mapping to Jackson rather than
        // org.json.
        val libraries = JSONObject(body).getJSONArray("libraries")

        // The anonymous TypeReference keeps LibraryDTO as the element type at runtime, which a
        // plain List class literal would lose to erasure.
        return objectMapper.readValue(
            libraries.toString(),
            object : TypeReference<List<LibraryDTO>>() {},
        )
    }

    /**
     * Unlike the list reads, the language comes from the caller, and the path carries only the
     * library and exercise codes, with no exerciser uuid.
     */
    override fun getExercise(
        libraryCode: String,
        exerciseCode: String,
        languageCode: String
    ): ExerciseDTO {
        val body = Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(TortevoUrl.withPathParameters(PATH_EXERCISE, libraryCode, exerciseCode))
            .param("languageCode", languageCode)
            .executeGet().verify().body

        // The body is the exercise object itself, so it is mapped directly with no wrapper key.
        return objectMapper.readValue(body, ExerciseDTO::class.java)
    }

    /**
     * Posts the serialised workout and returns the raw response body unparsed, leaving its
     * interpretation to callers.
     */
    override fun submitWorkout(workout: SubmitWorkoutDTO): String {
        return Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(
                TortevoUrl.withPathParameters(
                    PATH_SUBMIT_WORKOUT,
                    credentialsProvider.get()?.uuid ?: ""
                )
            )
            .jsonBody(objectMapper.writeValueAsString(workout))
            .executePost()
            .body
    }

    /**
     * Sends the same SubmitWorkoutDTO as submitWorkout, but to the calculate-calories path, and
     * maps the reply to CalculatedWorkoutDataDto.
     */
    override fun calculateWorkoutData(workout: SubmitWorkoutDTO): CalculatedWorkoutDataDto {

        val body = Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(
                TortevoUrl.withPathParameters(
                    PATH_CALCULATE_WORKOUT_DATA,
                    credentialsProvider.get()?.uuid ?: ""
                )
            )
            .jsonBody(objectMapper.writeValueAsString(workout))
            .executePost()
            .body
        // The reified readValue extension from jackson-module-kotlin infers the target type from
        // the type argument.
        return objectMapper.readValue<CalculatedWorkoutDataDto>(body)
    }

    /**
     * Sends a PUT with the workout code as the second path value. The body is read and then
     * discarded, so nothing is returned.
     */
    override fun updateWorkout(workout: UpdateWorkoutDto, workoutCode: String) {
        Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(
                TortevoUrl.withPathParameters(
                    PATH_UPDATE_WORKOUT,
                    credentialsProvider.get()?.uuid ?: "",
                    workoutCode
                )
            )
            .jsonBody(objectMapper.writeValueAsString(workout))
            .executePut()
            .body
    }

    /**
     * Follows the same unwrap-and-map pattern as getExerciseLibraries, but the wrapper key is
     * workoutPlans and the path is available-plans.
     */
    override fun getTrainingPlans(): List<TrainingPlanDTO> {
        val body = Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(
                TortevoUrl.withPathParameters(
                    PATH_TRAINING_PLANS,
                    credentialsProvider.get()?.uuid ?: ""
                )
            )
            .param("languageCode", localizationUseCase.locale.language)
            .executeGet().verify().body

        val trainingPlans = JSONObject(body).getJSONArray("workoutPlans")

        return objectMapper.readValue(
            trainingPlans.toString(),
            object : TypeReference<List<TrainingPlanDTO>>() {},
        )
    }

    /**
     * Reads one plan by code from the v2.1 plans path. The whole body is the plan and is mapped
     * without unwrapping.
     */
    @Throws(IOException::class)
    override fun getTrainingPlan(workoutPlanCode: String): TrainingPlanDTO {
        val body = Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(
                TortevoUrl.withPathParameters(
                    PATH_GET_TRAINING_PLAN,
                    credentialsProvider.get()?.uuid ?: "",
                    workoutPlanCode
                )
            )
            .executeGet().body

        return objectMapper.readValue<TrainingPlanDTO>(body)
    }

    /**
     * Both bounds are sent exactly as given, with no formatting here, so callers must supply them
     * in the form the server accepts. Results are read from the workouts wrapper key.
     */
    override fun getWorkoutsHistory(
        completedBefore: String,
        completedAfter: String
    ): List<WorkoutHistoryDTO> {
        val body = Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(
                TortevoUrl.withPathParameters(
                    PATH_WORKOUTS_HISTORY,
                    credentialsProvider.get()?.uuid ?: ""
                )
            )
            .param("completedBefore", completedBefore)
            .param("completedAfter", completedAfter)
            .param("languageCode", localizationUseCase.locale.language)
            .executeGet().verify().body
        val workouts = JSONObject(body).getJSONArray("workouts")

        return objectMapper.readValue(
            workouts.toString(),
            object : TypeReference<List<WorkoutHistoryDTO>>() {},
        )
    }

    /**
     * Queries the same v2.3 history path as getWorkoutsHistory, but filters on creation time
     * instead of completion time. The window runs from workoutSyncStartDate up to the moment of
     * the call, with both ends formatted by ISO8601DateFormatter.
     */
    override fun getWorkoutsForSHealthSync(workoutSyncStartDate: Date): List<WorkoutHistoryDTO> {
        val body = Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(
                TortevoUrl.withPathParameters(
                    PATH_WORKOUTS_HISTORY,
                    credentialsProvider.get()?.uuid ?: ""
                )
            )
            .param("createdBefore", ISO8601DateFormatter.format(Date(System.currentTimeMillis())))
            .param("createdAfter", ISO8601DateFormatter.format(workoutSyncStartDate))
            .param("languageCode", localizationUseCase.locale.language)
            .executeGet().verify().body
        // Unwrapped exactly like getWorkoutsHistory, so both return the same DTO type, and a
        // missing workouts key throws JSONException here too.
        val workouts = JSONObject(body).getJSONArray("workouts")

        return objectMapper.readValue(
            workouts.toString(),
            object : TypeReference<List<WorkoutHistoryDTO>>() {},
        )
    }

    /**
     * Creates a plan with a POST to personal-plans and returns the raw body. Updates instead use a
     * PUT to the plans/{code} path.
     */
    override fun createTrainingPlan(trainingPlanWithExercises: SubmitTrainingPlanDTO): String {
        return Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(
                TortevoUrl.withPathParameters(
                    PATH_CREATE_TRAINING_PLAN,
                    credentialsProvider.get()?.uuid ?: ""
                )
            )
            .jsonBody(objectMapper.writeValueAsString(trainingPlanWithExercises))
            .executePost()
            .body
    }

    /**
     * Sends the same DTO as createTrainingPlan. Its path template has the same text as
     * PATH_DELETE_TRAINING_PLAN, so only the PUT verb tells the two apart.
     */
    override fun updateTrainingPlan(
        trainingPlanWithExercises: SubmitTrainingPlanDTO,
        trainingPlanCode: String
    ): String {
        return Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(
                TortevoUrl.withPathParameters(
                    PATH_UPDATE_TRAINING_PLAN,
                    credentialsProvider.get()?.uuid ?: "",
                    trainingPlanCode
                )
            )
            .jsonBody(objectMapper.writeValueAsString(trainingPlanWithExercises))
            .executePut()
            .body
    }

    /**
     * Replaces one exercise inside a recorded workout, addressed by exerciser, workout code and
     * exercise code in that order, and returns the raw body.
     */
    @Throws(IOException::class)
    override fun updateExercise(
        exercise: SubmitExerciseDTO,
        workoutCode: String,
        exerciseCode: String
    ): String {
        return Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(
                TortevoUrl.withPathParameters(
                    PATH_UPDATE_HISTORY_ITEM,
                    credentialsProvider.get()?.uuid ?: "",
                    workoutCode,
                    exerciseCode
                )
            )
            .jsonBody(objectMapper.writeValueAsString(exercise))
            .executePut()
            .body
    }

    /**
     * Uses a path template whose text matches the one updateExercise uses and differs only in
     * sending DELETE. The result of executeDelete is not read, so nothing is returned.
     */
    override fun deleteExerciseFromHistory(workoutCode: String, exerciseCode: String) {
        Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(
                TortevoUrl.withPathParameters(
                    PATH_DELETE_HISTORY_ITEM,
                    credentialsProvider.get()?.uuid ?: "",
                    workoutCode,
                    exerciseCode
                )
            )
            .executeDelete()
    }

    /**
     * Deletes a plan by code through the v2.0 plans path. The result of the call is ignored.
     */
    override fun deleteTrainingPlan(trainingPlanCode: String) {
        Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(
                TortevoUrl.withPathParameters(
                    PATH_DELETE_TRAINING_PLAN,
                    credentialsProvider.get()?.uuid ?: "",
                    trainingPlanCode
                )
            )
            .executeDelete()
    }

    /**
     * Builds a full URL with String.format instead of withPathParameters. For example, a base B
     * and uuid abc give B/np/exerciser/abc/workout/xcapture. String.format writes a null uuid as
     * the text null.
     */
    override fun addXCapture(parameters: XCaptureParameters): Boolean {
        val url = String.format(
            PATH_XCAPTURE,
            TortevoUrl.base + "/np",
            credentialsProvider.get()?.uuid
        )

        // The request body comes prebuilt from parameters rather than from the ObjectMapper. The
        // result is the success flag of the verified response, not its body.
        return Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(url)
            .body(parameters.requestBody)
            .executePost()
            .verify()
            .isSuccess
    }

    /**
     * The mapping path has no exerciser placeholder, so it is appended straight to the base URL.
     * The mappings array is then unwrapped and mapped inside a single let chain.
     */
    override fun categoryMapping(): List<SHealthAdvancedWorkoutsCategoryMapping> {
        return Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(TortevoUrl.base + PATH_SHEALTH_MAPPING)
            .executeGet().verify().body
            .let { JSONObject(it).getJSONArray("mappings").toString() }
            .let {
                objectMapper.readValue(
                    it,
                    object : TypeReference<List<SHealthAdvancedWorkoutsCategoryMapping>>() {},
                )
            }
    }

    /**
     * This is served from MobileApiUrl, not TortevoUrl. The uuid is passed as-is, without the
     * empty-string fallback.
     */
    override fun latestStrengthTestWithStatus(): StrengthTest {
        // The whole body is one StrengthTest, mapped without any wrapper key.
        return Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(MobileApiUrl.withPathParameters(PATH_STRENGTH_LATEST_WITH_STATUS,
                credentialsProvider.get()?.uuid))
            .executeGet().verify().body
            .let { objectMapper.readValue(it, object : TypeReference<StrengthTest>() {}) }
    }

    /**
     * Sends a POST with no body and returns nothing. The verified response is discarded.
     */
    override fun calculateTrainingPlanPrediction(planCode: String) {
        Call(authorizableHttpClient)
            .acceptJson()
            .credentials(credentialsProvider.get())
            .url(MobileApiUrl.withPathParameters(PATH_CALCULATE_TRAINING_PLAN_PREDICTION,
                credentialsProvider.get()?.uuid, planCode))
            .executePost().verify()
    }

    /**
     * Path templates whose %s slots are matched, in order, by the arguments each call site passes.
     * API versions differ between endpoints, so two paths of the same shape can point at different
     * versions.
     */
    companion object {
        private const val PATH_LIBRARIES =
            "/workouts/api/exercise-libraries/v2.1/exercisers/%s/exercise-libraries"
        private const val PATH_EXERCISE =
            "/workouts/api/exercise-libraries/v2.1/exercise-libraries/%s/exercises/%s"
        private const val PATH_UPDATE_WORKOUT =
            "/workouts/api/workouts/v2.0/exercisers/%s/workouts/%s"

        private const val PATH_CALCULATE_WORKOUT_DATA =
            "/workouts/api/workouts/v2.0/exercisers/%s/workouts/calculate-calories"
        /**
         * History reads use v2.3, while submitting a workout uses v2.0 of the same workouts path.
         */
        private const val PATH_WORKOUTS_HISTORY = "/workouts/api/workouts/v2.3/exercisers/%s/workouts"
        /**
         * Reading a plan uses v2.1, while updating and deleting use v2.0 of the same plans/{code}
         * shape.
         */
        private const val PATH_GET_TRAINING_PLAN =
            "/workouts/api/workout-plans/v2.1/exercisers/%s/plans/%s"
        private const val PATH_DELETE_TRAINING_PLAN =
            "/workouts/api/workout-plans/v2.0/exercisers/%s/plans/%s"
        private const val PATH_SUBMIT_WORKOUT = "/workouts/api/workouts/v2.0/exercisers/%s/workouts"
        private const val PATH_CREATE_TRAINING_PLAN =
            "/workouts/api/workout-plans/v2.0/exercisers/%s/personal-plans"
        private const val PATH_UPDATE_TRAINING_PLAN =
            "/workouts/api/workout-plans/v2.0/exercisers/%s/plans/%s"
        private const val PATH_TRAINING_PLANS =
            "/workouts/api/workout-plans/v2.1/exercisers/%s/available-plans"
        private const val PATH_UPDATE_HISTORY_ITEM =
            "/workouts/api/workouts/v2.0/exercisers/%s/workouts/%s/exercises/%s"
        private const val PATH_DELETE_HISTORY_ITEM =
            "/workouts/api/workouts/v2.0/exercisers/%s/workouts/%s/exercises/%s"
        /**
         * This is a full-URL format rather than a path. The first %s takes the base URL plus
         * "/np", so it is not passed through TortevoUrl.withPathParameters.
         */
        private const val PATH_XCAPTURE = "%s/exerciser/%s/workout/xcapture"
        private const val PATH_SHEALTH_MAPPING = "/workouts/api/connected-apps/samsungHealth/exercise-mappings"
        /**
         * Sits under measurements rather than workouts and is resolved against MobileApiUrl, not
         * TortevoUrl.
         */
        private const val PATH_STRENGTH_LATEST_WITH_STATUS =
            "/measurements/api/v1.0/exercisers/%s/strength/latest-with-status"
        private const val PATH_CALCULATE_TRAINING_PLAN_PREDICTION =
            "/workouts/api/v2.0/exercisers/%s/plans/%s/predict"
    }
}
