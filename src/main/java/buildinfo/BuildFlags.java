package buildinfo;

/**
 * Build constants; a release build, so the ad set-up picks the "production" variant.
 */
public final class BuildFlags {
    /**
     * Boxed, but final and set to FALSE, so never null.
     */
    public static final Boolean DEBUG = Boolean.FALSE;
}
