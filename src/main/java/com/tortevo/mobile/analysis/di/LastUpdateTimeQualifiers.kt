package com.tortevo.mobile.analysis.di

import javax.inject.Qualifier

/*
 * The preferences that keep when the member last added a value of each measurement or body age,
 * in milliseconds since the epoch: a value from the server that is older is still being updated.
 */

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BioAgeLastUpdateTime

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BloodPressureLastUpdateTime

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BmiLastUpdateTime

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BodyFatLastUpdateTime

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class CardioAgeLastUpdateTime

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MetabolicAgeLastUpdateTime

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MusclesAgeLastUpdateTime

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RestingHeartRateLastUpdateTime

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class VO2MaxLastUpdateTime

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WaistHipRatioLastUpdateTime

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class WeightLastUpdateTime
