package com.evtalor.gameday.domain.model

/**
 * A gameday challenge on one machine: what it is called and how it is played, and how the member
 * stands in it ([userJoined], [userRanking] among [totalParticipants] others).
 */
data class MachineChallenge(
    val title: String,
    val machineType: MachineType,
    val machineName: String,
    val isMainMovement: Boolean,
    val attemptsCount: Int,
    val maxCoins: Int,
    val competitionId: String,
    val userJoined: Boolean = false,
    val userRanking: Int = 0,
    val totalParticipants: Int = 0,
) {
    /** The machine's name as the card shows it. */
    val machineLabel: String
        get() = machineName

    /** The machines that gameday challenges are played on. */
    enum class MachineType {
        ABDOMINAL_CRUNCH, ABDUCTOR, ADDUCTOR, BACK_EXTENSION, BICEP_CURL, BUTTERFLY, CALF_PRESS,
        CHEST_PRESS, GLUTES, LAT_PULLDOWNS, LEG_CURL, LEG_EXTENSION, LEG_PRESS, REVERSE_BUTTERFLY,
        ROTARY_TORSO, SEATED_ROW, SHOULDER_PRESS, TRICEP_PRESS
    }
}
