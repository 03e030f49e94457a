/*
 * One public, non-final static int field named androidx_startup.
 */
package startup;

public abstract class StartupRes
{
    public static int androidx_startup = 2131951708;
}
