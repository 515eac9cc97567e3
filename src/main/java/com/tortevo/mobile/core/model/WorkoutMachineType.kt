package com.tortevo.mobile.core.model

/** The kind of machine a workout was done on. */
class WorkoutMachineType
