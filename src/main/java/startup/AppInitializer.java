/*
 * Runs a startup initializer under one global lock, with cycle detection and a map of results
 * keyed by class. doInitialize builds the class through its no-argument constructor, treats it as
 * a WorkManagerInitializer, sets up WorkManager with a default Configuration and stores the
 * resulting WorkManager instance. The caller passes in the set of classes in progress. Finding the
 * class in that set means a cycle, and finding it in the map returns at once.
 */
package startup;

import android.content.Context;
import android.os.Trace;

import androidx.startup.StartupException;
import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.WorkManagerInitializer;
import androidx.startup.Initializer;

import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.work.WorkManager;

public final class AppInitializer
{
  public static volatile AppInitializer instance;

  public static final Object lock = new Object();
  public final Context context;
  public final HashSet initializing;
  public final HashMap initialized;

  /**
   * Recursive calls for dependencies re-enter the same lock, which Java monitors allow.
   */
  public final void doInitialize(Class clazz1, HashSet hashSet1) {
    synchronized (lock) {
      boolean traced = androidx.tracing.Trace.isEnabled();
      try {
        if (traced) {
          android.os.Trace.beginSection(clazz1.getSimpleName());
        }
        if (hashSet1.contains(clazz1)) {
          throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", new Object[] { clazz1.getName() }));
        }
        if (initialized.containsKey(clazz1)) {
          initialized.get(clazz1);
          return;
        }

        // Added before construction and removed only on success, so a class that fails stays in
        // the caller's set.
        hashSet1.add(clazz1);
        try {
          Constructor ctor1 = clazz1.getDeclaredConstructor(new Class[0]);
          // A class that is not a WorkManagerInitializer fails the cast below.
          Initializer initializer1 = (Initializer) ctor1.newInstance(new Object[0]);
          WorkManagerInitializer workManagerInitializer1 = (WorkManagerInitializer) initializer1;

          workManagerInitializer1.getClass();

          // The WorkManager initializer declares no dependencies
          List dependencies = Collections.emptyList();
          if (!dependencies.isEmpty()) {
            for (Class dependency : (List<Class>) dependencies) {
              if (!initialized.containsKey(dependency)) {
                doInitialize(dependency, hashSet1);
              }
            }
          }

          Context context1 = context;

          Logger.get().debug(Logger.tagWithPrefix("WrkMgrInitializer"), "Initializing WorkManager with default configuration.", new Throwable[0]);

          Configuration.Builder builder1 = new Configuration.Builder();
          Configuration conf = builder1.build();
          // initialize must run before getInstance, which then returns the instance just
          // configured.
          WorkManager.initialize(context1, conf);
          WorkManager workManager = WorkManager.getInstance(context1);

          hashSet1.remove(clazz1);
          initialized.put(clazz1, workManager);
        } catch (Throwable t) {
            // Every failure, including a cycle found in a dependency, surfaces as
            // StartupException.
            throw new StartupException(t);
        }
      } finally {
        Trace.endSection();
      }
    }
  }

  public AppInitializer(Context context)
  {
    // Keeps the application context, so WorkManager is set up with it rather than with the context
    // passed in.
    this.context = context.getApplicationContext();
    this.initializing = new HashSet();
    this.initialized = new HashMap();
  }


}
