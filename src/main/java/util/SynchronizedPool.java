/*
 * Makes SimplePool usable across threads by running acquire and release while holding one shared
 * lock object.
 */
package util;

public final class SynchronizedPool extends androidx.core.util.Pools.SimplePool
{
  public final Object lock = new Object();

  /**
   * maxPoolSize caps how many released objects are kept.
   */
  public SynchronizedPool(int maxPoolSize)
  {
    super(maxPoolSize);
  }

  @Override
  public final boolean release(Object obj)
  {
    boolean released;
    synchronized (this.lock)
    {
      released = super.release(obj);
    }

    return released;
  }

  @Override
  public final Object acquire()
  {
    Object instance;
    synchronized (this.lock)
    {
      instance = super.acquire();
    }

    return instance;
  }
}
