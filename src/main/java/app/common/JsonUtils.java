/*
 * Reads JSON text into the given class through one lazily created shared ObjectMapper; any parse
 * error is printed and null is returned.
 */
package app.common;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.http.ObjectMapperFactory;

public class JsonUtils {

    public static ObjectMapper objectMapper;

    public static <T> T fromJson(String response, Class<T> clazz) {
        if (objectMapper == null) {
            objectMapper = ObjectMapperFactory.create();
        }

        try {
            return objectMapper.readValue(response, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

}
