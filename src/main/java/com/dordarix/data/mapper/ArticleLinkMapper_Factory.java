/*
 * Supplies ArticleLinkMapper instances that need no dependencies; every get constructs a fresh
 * mapper, while the factory itself is one shared object from a lazily initialised holder.
 */
package com.dordarix.data.mapper;

import dagger.internal.Factory;

public final class ArticleLinkMapper_Factory implements Factory<ArticleLinkMapper> {
  @Override
  public ArticleLinkMapper get() {
    return newInstance();
  }

  public static ArticleLinkMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ArticleLinkMapper newInstance() {
    return new ArticleLinkMapper();
  }

  private static final class InstanceHolder {
    private static final ArticleLinkMapper_Factory INSTANCE = new ArticleLinkMapper_Factory();
  }
}
