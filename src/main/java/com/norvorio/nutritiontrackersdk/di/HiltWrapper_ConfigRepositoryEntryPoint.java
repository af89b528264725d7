package com.norvorio.nutritiontrackersdk.di;

/**
 * Inherits every accessor of ConfigRepositoryEntryPoint and declares nothing of its own.
 */
public interface HiltWrapper_ConfigRepositoryEntryPoint extends ConfigRepositoryEntryPoint {
}
