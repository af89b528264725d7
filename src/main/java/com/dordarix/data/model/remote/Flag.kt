/*
 * Abstract base for polymorphic flag serialization; concrete subtypes must be registered in a
 * SerializersModule.
 */
package com.dordarix.data.model.remote

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Polymorphic
@Serializable
abstract class Flag
