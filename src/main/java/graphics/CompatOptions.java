package graphics;

public final class CompatOptions {
    public boolean enabled;
    public int level;

    /**
     * The no-argument form always applies the defaults: enabled, level 2.
     */
    public CompatOptions() {
        this.enabled = true;
        this.level = 2;
    }

    // Only mode 1 applies the defaults; any other mode leaves the fields unset.
    public CompatOptions(int mode) {
        if (mode != 1) {
            return;
        }
        this.enabled = true;
        this.level = 2;
    }
}
