package com.veltara.clock.timer.theme;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The static fields of a class as they were when it was made; restore() puts them back. The job
 * tests share one class loader, so a test that runs the app leaves the state holder changed for the
 * tests after it.
 */
final class StaticFields {
    private final Map<Field, Object> saved = new LinkedHashMap<>();

    StaticFields(Class<?> owner) {
        try {
            for (Field field : owner.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(null);
                if (value != null && value.getClass().isArray()) {
                    Object copy = Array.newInstance(value.getClass().getComponentType(), Array.getLength(value));
                    System.arraycopy(value, 0, copy, 0, Array.getLength(value));
                    saved.put(field, copy);
                } else if (!Modifier.isFinal(field.getModifiers())) {
                    saved.put(field, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    void restore() {
        try {
            for (Map.Entry<Field, Object> entry : saved.entrySet()) {
                Field field = entry.getKey();
                Object value = entry.getValue();
                Object current = field.get(null);
                if (value != null && value.getClass().isArray() && current != null) {
                    System.arraycopy(value, 0, current, 0, Array.getLength(value));
                } else if (!Modifier.isFinal(field.getModifiers())) {
                    field.set(null, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
