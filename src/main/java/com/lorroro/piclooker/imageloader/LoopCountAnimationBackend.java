/*
 * Wraps another animation backend and forwards every call to it, except that it reports a fixed
 * loop count given at construction.
 */
package com.lorroro.piclooker.imageloader;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;

import org.jetbrains.annotations.Nullable;

public final class LoopCountAnimationBackend extends AnimationBackendDelegate<AnimationBackend> {
  private final int loopCount;

  public LoopCountAnimationBackend(@Nullable AnimationBackend animationBackend, int loopCount) {
    super(animationBackend);
    this.loopCount = loopCount;
  }

  /**
   * Replaces whatever loop count the wrapped backend would report.
   */
  @Override
  public int getLoopCount() {
    return loopCount;
  }
}
