/*
 * Creates CommunityViewModel instances for Dagger from a single SegmentTracker provider. get asks
 * the provider for a tracker on every call and passes it to newInstance, so each call yields a new
 * view model. create gives the factory-based path, and newInstance gives direct construction from
 * a tracker already in hand.
 */
package com.dordarix.ui.community;

import com.dordarix.data.tracking.SegmentTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityViewModel_Factory implements Factory<CommunityViewModel> {
  private final Provider<SegmentTracker> segmentTrackerProvider;

  public CommunityViewModel_Factory(Provider<SegmentTracker> segmentTrackerProvider) {
    this.segmentTrackerProvider = segmentTrackerProvider;
  }

  @Override
  public CommunityViewModel get() {
    return newInstance(segmentTrackerProvider.get());
  }

  public static CommunityViewModel_Factory create(
      Provider<SegmentTracker> segmentTrackerProvider) {
    return new CommunityViewModel_Factory(segmentTrackerProvider);
  }

  public static CommunityViewModel newInstance(SegmentTracker segmentTracker) {
    return new CommunityViewModel(segmentTracker);
  }
}
