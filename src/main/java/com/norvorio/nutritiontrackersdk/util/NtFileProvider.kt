/*
 * Subclasses the AndroidX FileProvider so the SDK can declare its own provider.
 */
package com.norvorio.nutritiontrackersdk.util

import androidx.core.content.FileProvider

class NtFileProvider : FileProvider()
