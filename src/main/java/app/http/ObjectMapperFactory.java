/*
 * Every create() builds a new ObjectMapper with FAIL_ON_UNKNOWN_PROPERTIES off, so callers never
 * share an instance or its configuration.
 */
package app.http;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The Jackson mapper the app reads and writes JSON with, the backend's answers included: fields
 * the beans do not know are skipped.
 */
public final class ObjectMapperFactory {

    private ObjectMapperFactory() {
    }

    public static ObjectMapper create() {
        return new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }
}
