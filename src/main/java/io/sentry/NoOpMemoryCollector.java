/*
 * Memory collector that does nothing: one shared instance, also returned by getInstance, whose
 * collect never gathers data.
 */
package io.sentry;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Nullable;

@ApiStatus.Internal
public final class NoOpMemoryCollector implements IMemoryCollector {
  public static final NoOpMemoryCollector instance = new NoOpMemoryCollector();

  public static NoOpMemoryCollector getInstance() {
    return instance;
  }

  @Override
  public @Nullable MemoryCollectionData collect() {
    // Always null, matching the @Nullable return, so callers get no memory data from this
    // collector.
    return null;
  }
}
