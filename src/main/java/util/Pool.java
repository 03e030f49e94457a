/*
 * Minimal pool contract: acquire hands out an instance, release takes one back.
 */
package util;

public interface Pool
{
    boolean release(Object obj);
    Object acquire();
}
