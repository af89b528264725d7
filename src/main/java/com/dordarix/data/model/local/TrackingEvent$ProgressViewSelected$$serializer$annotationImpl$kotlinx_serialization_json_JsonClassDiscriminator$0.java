/*
 * Implements the JsonClassDiscriminator annotation interface as an ordinary class, so a
 * discriminator annotation can be built at runtime with any key; the TrackingEvent object
 * serializers pass event_name. Equality and hashing depend only on the discriminator string, so
 * separately created instances with the same key compare equal. toString renders the value in
 * annotation syntax.
 */
package com.dordarix.data.model.local;

import java.lang.annotation.Annotation;
import java.util.Objects;

import kotlinx.serialization.json.JsonClassDiscriminator;

/**
 * Runtime instance of {@link JsonClassDiscriminator} handed to the tracking event serializers.
 */
public final class TrackingEvent$ProgressViewSelected$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0
        implements JsonClassDiscriminator {
    private final String discriminator;

    public TrackingEvent$ProgressViewSelected$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0(String discriminator) {
        this.discriminator = discriminator;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return JsonClassDiscriminator.class;
    }

    @Override
    public final String discriminator() {
        return discriminator;
    }

    @Override
    public final boolean equals(Object other) {
        // Accepts any JsonClassDiscriminator implementation, not only this class, so a reflected
        // annotation with the same key also counts as equal.
        if (!(other instanceof JsonClassDiscriminator)) {
            return false;
        }
        JsonClassDiscriminator that = (JsonClassDiscriminator) other;
        return Objects.equals(discriminator(), that.discriminator());
    }

    @Override
    public final int hashCode() {
        // The hash comes from the discriminator string XORed with a fixed constant, so equal keys
        // give equal hashes, as equals requires.
        return discriminator.hashCode() ^ 0x2a300764;
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=" + discriminator + ")";
    }
}
