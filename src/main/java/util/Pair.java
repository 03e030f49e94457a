/*
 * Immutable holder of two values of any type, with null-safe value equality and a hash built from
 * both.
 */
package util;

import java.util.Objects;

public final class Pair
{
  public final Object first;
  public final Object second;

  public Pair(Object obj1, Object obj2)
  {
    this.first = obj1;
    this.second = obj2;
  }

  @Override
  public final boolean equals(Object obj)
  {
    boolean result;
    if (!(obj instanceof Pair))
    {
      result = false;
    }
    else
    {
      Pair pair = (Pair) obj;
      // Objects.equals treats two nulls as equal, so Pair(null, x) equals Pair(null, x).
      if (!Objects.equals(pair.first, this.first))
      {
        result = false;
      }
      else
      {
        result = Objects.equals(pair.second, this.second);
      }
    }
    return result;
  }

  @Override
  public final int hashCode()
  {
    Object obj1 = this.first;
    int str;
    int result;
    if (obj1 == null)
    {
      str = 0;
    }
    else
    {
      str = obj1.hashCode();
    }
    Object obj2 = this.second;
    if (obj2 == null)
    {
      result = 0;
    }
    else
    {
      result = obj2.hashCode();
    }
    // XOR of the two hashes, null counting as 0: hashes 5 and 3 give 6, and a pair with swapped
    // values hashes the same.
    return result ^ str;
  }

  @Override
  public final String toString()
  {
    return "Pair{" + this.first + " " + this.second + "}";
  }
}
