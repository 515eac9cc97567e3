package com.tortevo.mobile.challenges2.model

/** A device outside the club whose workouts a challenge counts. */
class ExternalDevice
