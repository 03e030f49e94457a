/*
 * Maps the name of each MapField-annotated declared field of the concrete subclass to a b_2 built
 * from a class: the field's own type, an Iterable's element type, or a Map's value type. Maps are
 * shared through ReflectedFieldMapCache by class name.
 */
package reflect;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

public abstract class ReflectedFieldMap {
  public HashMap<String, androidx.work.b_2> fieldTypes;

  public ReflectedFieldMap() {
    // Keyed by the runtime subclass name, so later instances of one class reuse the first scan's
    // map.
    if (ReflectedFieldMapCache.cache.containsKey(getClass().getName()) && ReflectedFieldMapCache.cache.get(getClass().getName()) != null) {
      fieldTypes = ReflectedFieldMapCache.cache.get(getClass().getName());
    } else {
      try {
        fieldTypes = new HashMap<>();
        for (final Field declaredField : getClass().getDeclaredFields()) {
          final var mapField = declaredField.getAnnotation(MapField.class);
          if (mapField == null) {
            continue;
          }
          // Needs a parameterized type with a plain class argument, e.g. List<String> records
          // String; raw or wildcard types throw.
          if (Iterable.class.isAssignableFrom(declaredField.getType())) {
            fieldTypes.put(declaredField.getName(), new androidx.work.b_2(
            (Class<?>) ((ParameterizedType) (declaredField.getGenericType())).getActualTypeArguments()[0]
            ));
            continue;
          }
          if (Map.class.isAssignableFrom(declaredField.getType())) {
            final ParameterizedType mapType = (ParameterizedType) declaredField.getGenericType();
            // The key type must be a plain class as well
            final Class<?> keyType = (Class<?>) mapType.getActualTypeArguments()[0];
            // For Map<String, Integer> the field name maps to Integer.
            fieldTypes.put(declaredField.getName(), new androidx.work.b_2(
            (Class<?>) mapType.getActualTypeArguments()[1]
            ));
            continue;
          }
          fieldTypes.put(declaredField.getName(), new androidx.work.b_2(
          declaredField.getType()));
        }
        // Only a fully scanned map is cached; after an exception this instance keeps a partial
        // map.
        ReflectedFieldMapCache.cache.put(getClass().getName(), fieldTypes);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
