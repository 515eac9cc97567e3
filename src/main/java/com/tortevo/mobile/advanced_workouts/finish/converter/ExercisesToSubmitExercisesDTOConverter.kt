/*
 * Turns a finished workout's exercises into one submit payload. convert builds one
 * SubmitExerciseDTO per exercise. Each exercise's attributes go down one of two paths: a flat
 * summary when every attribute is a SimpleAttributeDTO, or a sets wrapper otherwise. Both paths
 * rely on getSubmitValueAttributeDTO to turn one simple attribute into a value with a unit label.
 * getSubmitSetsAttribute then sorts such values into reps, weight, duration, distance and recovery
 * slots by that label. The metric flag is read once, when the converter is built, and used for
 * every weight and distance label.
 */
package com.tortevo.mobile.advanced_workouts.finish.converter

import com.tortevo.mobile.advanced_workouts.client.dto.DoubleValueAttributeDTO
import com.tortevo.mobile.advanced_workouts.client.dto.IValueAttributeDTO
import com.tortevo.mobile.advanced_workouts.client.dto.IntValueAttributeDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitExerciseDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitSetsWrapperDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitSimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.client.dto.SubmitWorkoutDTO
import com.tortevo.mobile.advanced_workouts.list.model.AdvancedWorkoutsExercise
import com.tortevo.mobile.advanced_workouts.list.model.dto.BucketAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SetsAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.SimpleAttributeDTO
import com.tortevo.mobile.advanced_workouts.list.model.dto.UnionAttributeDTO
import com.tortevo.mobile.advanced_workouts.training_plans.dto.IAttributesValue
import com.tortevo.mobile.core.extensions.toDoubleOr
import com.tortevo.mobile.core.model.UserProfileMetrics
import com.tortevo.mobile.core.util.ISystemUtils
import com.tortevo.mobile.core.util.activity_result.Converter
import com.tortevo.mobile.core.util.iso.ISO8601DateFormatter
import javax.inject.Inject

class ExercisesToSubmitExercisesDTOConverter @Inject constructor(
    private val systemUseCase: ISystemUtils,
    private val userProfileMetrics: UserProfileMetrics
) : Converter<ExercisesToSubmitExercisesDTOConverterArguments, SubmitWorkoutDTO> {

    /**
     * Captured once at construction, so every conversion by this instance uses the unit system the
     * profile had at that moment.
     */
    private val isMetric = userProfileMetrics.isMetricSystem

    /**
     * A null argument still yields a workout: an empty exercise list, a null training plan code
     * and the current time as submit time.
     */
    override fun convert(inputData: ExercisesToSubmitExercisesDTOConverterArguments?): SubmitWorkoutDTO {
        val submitExercises = mutableListOf<SubmitExerciseDTO>()
        var trainingPlanCode: String? = null
        for (exercise in inputData?.exercises.orEmpty()) {
            val exerciseCode = exercise.libraryCode
            val startTime = exercise.completedAt
            val exerciseSourceCode = exercise.code
            val exerciseSourceVersion = exercise.version
            val timeZoneId = exercise.timezone
            val exerciseValue = parseExerciseAttribute(exercise)

            // The planned exercise code is only sent for trainer-type input; otherwise that field
            // is null.
            val submitExerciseDTO = SubmitExerciseDTO(
                exerciseCode,
                exerciseSourceCode,
                exerciseSourceVersion,
                startTime,
                timeZoneId,
                exerciseValue,
                exercise.uuid,
                exercise.plannedExerciseCode.takeIf { inputData?.isTrainerType == true }
            )
            submitExercises.add(submitExerciseDTO)

            // Keeps the first non-null training plan code. An exercise whose code is null leaves
            // the value null, so the next exercise is tried.
            if (trainingPlanCode == null && inputData?.isTrainerType == true) {
                trainingPlanCode = exercise.trainingPlanCode
            }
        }

        // Uses the device's default timezone for the workout as a whole. The submit time falls
        // back to the current time when the argument carries none.
        return SubmitWorkoutDTO(
            systemUseCase.defaultTimezone().id,
            ISO8601DateFormatter.format(inputData?.submitTime ?: systemUseCase.currentTime()),
            submitExercises,
            trainingPlanCode
        )
    }

    private fun parseExerciseAttribute(exercise: AdvancedWorkoutsExercise): IAttributesValue {
        val attributeDTOList = exercise.attributes
        // An empty attribute list also counts as simple, so such an exercise yields a summary
        // whose fields are all null.
        val isSimpleExercise =  attributeDTOList.none { it !is SimpleAttributeDTO }

        return if (!isSimpleExercise) {
            parseSetsAttribute(exercise)
        } else {
            parseSimpleAttribute(exercise)
        }
    }

    private fun parseSetsAttribute(exercise: AdvancedWorkoutsExercise): IAttributesValue {
        val attributeDTOList = exercise.attributes

        val simpleSetAttributeDTOList = mutableListOf<SubmitSimpleAttributeDTO>()
        // Ends up holding the code of the last SetsAttributeDTO in the list. Attributes of other
        // kinds at the top level never add entries here.
        var setAttributeCode: String = ""

        for (setAttributeDTO in attributeDTOList.filterIsInstance<SetsAttributeDTO>()) {
            setAttributeCode = setAttributeDTO.code
            val simpleSetAttribute: SubmitSimpleAttributeDTO? = when (val elementType = setAttributeDTO.elementType) {
                is SimpleAttributeDTO -> {
                    processSimpleAttribute(elementType)
                }
                is BucketAttributeDTO -> {
                    processBucketAttribute(elementType)
                }
                is UnionAttributeDTO -> {
                    // selectedPosition must be a valid index into allowedTypes. A null
                    // allowedTypes gives a null element, which falls to the else branch and adds
                    // no entry.
                    val nestedElement = elementType.allowedTypes?.get(elementType.selectedPosition)
                    when (nestedElement) {
                        is SimpleAttributeDTO -> {
                            val primaryValue = getSubmitValueAttributeDTO(nestedElement)

                            val types = elementType.allowedTypes
                            // Recovery time is searched for among all allowed types, not just the
                            // selected one, so it is sent alongside whichever primary value was
                            // picked.
                            val recoveryTime = types
                                ?.filterIsInstance<SimpleAttributeDTO>()
                                ?.firstOrNull { it.code == "recovery_time" }
                                ?.let { getSubmitValueAttributeDTO(it) }

                            val setValues = listOfNotNull(primaryValue, recoveryTime)

                            getSubmitSetsAttribute(setValues)
                        }
                        is BucketAttributeDTO -> {
                            processBucketAttribute(nestedElement)
                        }
                        else -> null
                    }
                }
                else -> null
            }
            // Element types that produce null are dropped, so the list can be shorter than the
            // number of sets attributes.
            simpleSetAttribute?.let {
                simpleSetAttributeDTOList.add(it)
            }
        }

        return SubmitSetsWrapperDTO(simpleSetAttributeDTOList, setAttributeCode)
    }

    private fun parseSimpleAttribute(exercise: AdvancedWorkoutsExercise): IAttributesValue {
        // The cast holds because parseExerciseAttribute only routes here when every attribute is a
        // SimpleAttributeDTO.
        val simpleSetAttributeDTOList = exercise.attributes
            .map { it as SimpleAttributeDTO }

        var reps: IValueAttributeDTO? = null
        var weight: IValueAttributeDTO? = null
        var distance: IValueAttributeDTO? = null
        var durationValue = 0
        var recoveryTime: IntValueAttributeDTO? = null

        for (simpleSetAttributeDTO in simpleSetAttributeDTOList) {
            when (simpleSetAttributeDTO.code) {
                "duration", "duration_min", "duration_sec", "duration_h" -> {
                    // All duration codes are summed in seconds. For example, duration_min "2" and
                    // duration_sec "30" give 120 + 30 = 150.
                    val durationValueAttribute =
                        getSubmitValueAttributeDTO(simpleSetAttributeDTO) as IntValueAttributeDTO?
                    durationValue += (durationValueAttribute?.value ?: 0)
                }
                "weight" -> weight = getSubmitValueAttributeDTO(simpleSetAttributeDTO)
                "reps" -> reps = getSubmitValueAttributeDTO(simpleSetAttributeDTO)
                "distance" -> distance = getSubmitValueAttributeDTO(simpleSetAttributeDTO)
                "recovery_time" -> recoveryTime = (getSubmitValueAttributeDTO(simpleSetAttributeDTO) as? IntValueAttributeDTO)?.copy(attributeUnit = "sec")
            }
        }

        val hasDurationAttribute = exercise.attributes
            .any { it is SimpleAttributeDTO && it.code.contains("duration") && it.required }

        // A zero total is still sent as 0 sec when some duration attribute is required. Otherwise
        // a zero total omits duration entirely.
        val duration = when {
            durationValue != 0 -> IntValueAttributeDTO("sec", durationValue)
            hasDurationAttribute -> IntValueAttributeDTO("sec", durationValue)
            else -> null
        }

        return SubmitSimpleAttributeDTO(reps, weight, duration, distance, null, recoveryTime = recoveryTime)
    }

    private fun getSubmitValueAttributeDTO(
        simpleAttribute: SimpleAttributeDTO
    ): IValueAttributeDTO? {
        val attributeCode = simpleAttribute.code
        // Text that is not an integer, such as "2.5", becomes 0 for the integer codes. Weight and
        // distance instead re-read the raw text as a double after turning a comma into a dot, so
        // "2,5" becomes 2.5. Recovery time is labelled with the marker "recovery_time" rather than
        // "sec" so that getSubmitSetsAttribute can tell it apart from duration.
        val value = simpleAttribute.value?.toIntOrNull() ?: 0
        // Duration values are stored in seconds whatever their unit
        return when (attributeCode) {
            "duration" -> IntValueAttributeDTO("sec", value)
            "duration_min" -> IntValueAttributeDTO("sec", value * 60)
            "duration_sec" -> IntValueAttributeDTO("sec", value)
            "duration_h" -> IntValueAttributeDTO("sec", value * 60 * 60)
            "recovery_time" -> IntValueAttributeDTO("recovery_time", value)
            "weight" -> {
                val weightUnit = if (isMetric) "kg" else "lb"
                DoubleValueAttributeDTO(weightUnit, (simpleAttribute.value?.replace(",", ".")).toDoubleOr(0.0))
            }
            "reps" -> IntValueAttributeDTO("unit", value)
            "distance" -> {
                val distanceValue = simpleAttribute.value?.replace(",", ".").toDoubleOr(0.0)
                when {
                    // Picks km/mi when the defaults offer km or mi and valueMetric is km or mi.
                    // Picks m/ft on the same test for m or ft, and cm/in otherwise. The number
                    // passes through as entered; only the label follows the profile. For example,
                    // valueMetric "km", value "5" and an imperial profile give 5.0 labelled "mi".
                    simpleAttribute.defaults?.any { it.unitCode == "km" || it.unitCode == "mi" } == true
                            && (simpleAttribute.valueMetric == "km" || simpleAttribute.valueMetric == "mi") ->
                        DoubleValueAttributeDTO(if (isMetric) "km" else "mi", distanceValue)

                    simpleAttribute.defaults?.any { it.unitCode == "m" || it.unitCode == "ft" } == true
                            && (simpleAttribute.valueMetric == "m" || simpleAttribute.valueMetric == "ft") ->
                        DoubleValueAttributeDTO(if (isMetric) "m" else "ft", distanceValue)

                    else -> DoubleValueAttributeDTO(if (isMetric) "cm" else "in", distanceValue)
                }
            }
            else -> null
        }
    }

    private fun getSubmitSetsAttribute(
        list: List<IValueAttributeDTO>
    ): SubmitSimpleAttributeDTO {
        var reps: IValueAttributeDTO? = null
        var weight: IValueAttributeDTO? = null
        var duration: IValueAttributeDTO? = null
        var distance: IValueAttributeDTO? = null
        var recoveryTime: IntValueAttributeDTO? = null

        for (item in list) {
            // If two items map to the same slot, the later one overwrites the earlier. The
            // "recovery_time" marker is relabelled to "sec" only here, after routing has separated
            // it from duration.
            when (item.attributeUnit) {
                "unit" -> reps = item
                "kg", "lb" -> weight = item
                "min", "sec", "h" -> duration = item
                "km", "mi", "m", "ft", "cm", "in" -> distance = item
                "recovery_time" -> recoveryTime = (item as? IntValueAttributeDTO)?.copy(attributeUnit = "sec")
            }
        }

        return SubmitSimpleAttributeDTO(reps, weight, duration, distance, null, recoveryTime = recoveryTime)
    }

    /**
     * Nested elements that are not simple, or whose codes are not recognized, are skipped.
     */
    private fun processBucketAttribute(bucketAttributeDTO: BucketAttributeDTO): SubmitSimpleAttributeDTO? {
        val list = bucketAttributeDTO.nestedElements.orEmpty()
        var durationValue = 0
        val submitValues = mutableListOf<IValueAttributeDTO>()

        for (item in list) {
            if (item is SimpleAttributeDTO) {
                val value = getSubmitValueAttributeDTO(item)
                if (value != null) {
                    when (item.code) {
                        "duration", "duration_min", "duration_sec", "duration_h" -> {
                            // The cast holds because getSubmitValueAttributeDTO returns
                            // IntValueAttributeDTO for every duration code.
                            val durationValueAttribute = value as IntValueAttributeDTO
                            durationValue += durationValueAttribute.value
                        }
                        else -> {
                            submitValues.add(value)
                        }
                    }
                }
            }
        }

        // A zero duration total is left out, unlike the simple path, which can send 0 sec for a
        // required duration.
        if (durationValue != 0) {
            submitValues.add(IntValueAttributeDTO("sec", durationValue))
        }

        return getSubmitSetsAttribute(submitValues)
    }

    private fun processSimpleAttribute(simpleAttribute: SimpleAttributeDTO): SubmitSimpleAttributeDTO? {
        val submitValue = getSubmitValueAttributeDTO(simpleAttribute)
        // An unrecognized code still yields an entry with all slots null rather than null, so the
        // set keeps its place in the list.
        return if (submitValue == null) {
            SubmitSimpleAttributeDTO(null, null, null, null, null)
        } else getSubmitSetsAttribute(listOf(submitValue))
    }
}
