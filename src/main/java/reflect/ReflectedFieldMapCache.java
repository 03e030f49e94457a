/*
 * Stores field-type maps by class name, filled by ReflectedFieldMap constructors.
 */
package reflect;

import java.util.HashMap;

public abstract class ReflectedFieldMapCache {
  public static final HashMap<String, HashMap<String, androidx.work.b_2>> cache = new HashMap<>();
}
