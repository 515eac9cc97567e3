/*
 * Maps a machine and the member's gender to a drawable of that machine in use, picking one of two
 * tables keyed by MachineType. Both tables cover all eighteen MachineType values, so M or F always
 * yields a picture and only a missing gender yields none.
 */
package com.evtalor.gameday.widget

import com.evtalor.gameday.R
import com.evtalor.gameday.domain.model.MachineChallenge.MachineType
import com.evtalor.gameday.widget.mvi.GamedayStore.Gender

/** The picture of a machine in use, by a man or a woman as the member's gender says. */
object MachineTypesImageFactory {
    /**
     * A null gender, e.g. from a GamedayDto that carried none, gives null, so callers must cope
     * with no image; the when has no else, so adding a Gender value stops compilation until it
     * gets a branch.
     */
    fun getImageResId(machineType: MachineType, gender: Gender?): Int? = when (gender) {
        Gender.M -> male[machineType]
        Gender.F -> female[machineType]
        null -> null
    }

    /**
     * Declared below getImageResId, yet an object's properties are set before any of its functions
     * can be called, so the order is harmless.
     */
    private val male = mapOf(
        MachineType.ABDOMINAL_CRUNCH to R.drawable.m_abdominal_crunch,
        MachineType.ABDUCTOR to R.drawable.m_abductor,
        MachineType.ADDUCTOR to R.drawable.m_adductor,
        MachineType.BACK_EXTENSION to R.drawable.m_back_extension,
        MachineType.BICEP_CURL to R.drawable.m_bicep_curl,
        MachineType.BUTTERFLY to R.drawable.m_butterfly,
        MachineType.CALF_PRESS to R.drawable.m_calf_press,
        MachineType.CHEST_PRESS to R.drawable.m_chest_press,
        MachineType.GLUTES to R.drawable.m_glutes,
        MachineType.LAT_PULLDOWNS to R.drawable.m_lat_pull,
        MachineType.LEG_CURL to R.drawable.m_leg_curl,
        MachineType.LEG_EXTENSION to R.drawable.m_leg_extension,
        MachineType.LEG_PRESS to R.drawable.m_leg_press,
        MachineType.REVERSE_BUTTERFLY to R.drawable.m_reverse_butterfly,
        MachineType.ROTARY_TORSO to R.drawable.m_rotary_torso,
        MachineType.SEATED_ROW to R.drawable.m_seated_row,
        MachineType.SHOULDER_PRESS to R.drawable.m_shoulder_press,
        MachineType.TRICEP_PRESS to R.drawable.m_tricep_press,
    )

    /**
     * Must keep the same keys as male; a type left out of one table would show a picture for one
     * gender only.
     */
    private val female = mapOf(
        MachineType.ABDOMINAL_CRUNCH to R.drawable.f_abdominal_crunch,
        MachineType.ABDUCTOR to R.drawable.f_abductor,
        MachineType.ADDUCTOR to R.drawable.f_adductor,
        MachineType.BACK_EXTENSION to R.drawable.f_back_extension,
        MachineType.BICEP_CURL to R.drawable.f_bicep_curl,
        MachineType.BUTTERFLY to R.drawable.f_butterfly,
        MachineType.CALF_PRESS to R.drawable.f_calf_press,
        MachineType.CHEST_PRESS to R.drawable.f_chest_press,
        MachineType.GLUTES to R.drawable.f_glutes,
        MachineType.LAT_PULLDOWNS to R.drawable.f_lat_pull,
        MachineType.LEG_CURL to R.drawable.f_leg_curl,
        MachineType.LEG_EXTENSION to R.drawable.f_leg_extension,
        MachineType.LEG_PRESS to R.drawable.f_leg_press,
        MachineType.REVERSE_BUTTERFLY to R.drawable.f_reverse_butterfly,
        MachineType.ROTARY_TORSO to R.drawable.f_rotary_torso,
        MachineType.SEATED_ROW to R.drawable.f_seated_row,
        MachineType.SHOULDER_PRESS to R.drawable.f_shoulder_press,
        MachineType.TRICEP_PRESS to R.drawable.f_tricep_press,
    )
}
