/*
 * Declares nothing itself; all of its methods are inherited from the entry point it extends.
 */
package com.dordarix.data.di;

public interface HiltWrapper_GiphyRepositoryEntryPoint extends GiphyRepositoryEntryPoint {
}
