/*
 * Builds LastCheckInRepository objects, which need no dependencies. create returns one shared
 * factory kept in InstanceHolder, while get makes a new repository on each call, so any reuse
 * within the screen scope is up to the component.
 */
package com.evtalor.wlp.check_in.data.local;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("com.tortevo.mobile.inject.scopes.ScreenScope")
@DaggerGenerated
public final class LastCheckInRepository_Factory implements Factory<LastCheckInRepository> {
  @Override
  public LastCheckInRepository get() {
    return newInstance();
  }

  public static LastCheckInRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LastCheckInRepository newInstance() {
    return new LastCheckInRepository();
  }

  public static final class InstanceHolder {
    public static final LastCheckInRepository_Factory INSTANCE = new LastCheckInRepository_Factory();
  }
}
