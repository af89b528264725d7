/*
 * Hands Dagger AssetMapper instances: create returns one shared factory, and each get call goes
 * through newInstance to build a new mapper with no dependencies.
 */
package com.norvorio.nutritiontrackersdk.data.mapper;

import dagger.internal.Factory;

public final class AssetMapper_Factory implements Factory<AssetMapper> {
  @Override
  public AssetMapper get() {
    return newInstance();
  }

  public static AssetMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AssetMapper newInstance() {
    return new AssetMapper();
  }

  private static final class InstanceHolder {
    private static final AssetMapper_Factory INSTANCE = new AssetMapper_Factory();
  }
}
