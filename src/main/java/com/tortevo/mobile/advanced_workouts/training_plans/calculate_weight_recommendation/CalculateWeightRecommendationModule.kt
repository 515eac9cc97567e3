/*
 * Dagger bindings for the weight-calculation screen. The details use case interface is bound
 * twice, under an online and an offline qualifier, to two implementations. The template interactor
 * interface is bound to its implementation. A RefreshTrainingPlanUseCase is built directly from
 * its four dependencies.
 */
package com.tortevo.mobile.advanced_workouts.training_plans.calculate_weight_recommendation

import com.tortevo.mobile.advanced_workouts.client.AdvancedWorkoutsApi
import com.tortevo.mobile.advanced_workouts.di.OfflineUseCase
import com.tortevo.mobile.advanced_workouts.di.OnlineUseCase
import com.tortevo.mobile.advanced_workouts.finish.interactor.ITemplateInteractor
import com.tortevo.mobile.advanced_workouts.finish.interactor.TemplateInteractor
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.CorrectAndSaveTrainingPlansUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.common.usecase.refresh_training_plan.RefreshTrainingPlanUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.details.usecases.ITrainingPlanDetailsUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.details.usecases.TrainingPlanDetailsUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.details.usecases.TrainingPlanOfflineDetailsUseCase
import com.tortevo.mobile.advanced_workouts.training_plans.list.converter.TrainingPlanDTOConverter
import com.tortevo.mobile.container.storage.TrainingPlansDAO
import dagger.Module
import dagger.Provides

/**
 * What the weight-calculation screen is built from.
 */
@Module
class CalculateWeightRecommendationModule {

    /**
     * Consumers choose the online or offline variant by qualifier; this module gives no
     * unqualified binding for ITrainingPlanDetailsUseCase.
     */
    @Provides
    @OnlineUseCase
    fun provideOnlineTemplateUseCase(impl: TrainingPlanDetailsUseCase): ITrainingPlanDetailsUseCase = impl

    @Provides
    @OfflineUseCase
    fun provideTrainingPlanOfflineDetailsUseCase(impl: TrainingPlanOfflineDetailsUseCase): ITrainingPlanDetailsUseCase = impl

    /**
     * Lets the executor depend on ITemplateInteractor, which it uses to delete a created plan when
     * the user exits.
     */
    @Provides
    fun provideTemplateInteractor(impl: TemplateInteractor): ITemplateInteractor = impl

    /**
     * Has no scope annotation, so Dagger builds a new instance for each request.
     */
    @Provides
    fun providesRefreshTrainingPlanUseCase(
        trainingPlansDAO: TrainingPlansDAO,
        converter: TrainingPlanDTOConverter,
        advancedWorkoutApi: AdvancedWorkoutsApi,
        correctAndSaveTrainingPlansUseCase: CorrectAndSaveTrainingPlansUseCase
    ) = RefreshTrainingPlanUseCase(trainingPlansDAO, converter, advancedWorkoutApi, correctAndSaveTrainingPlansUseCase)
}
