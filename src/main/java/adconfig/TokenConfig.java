package adconfig;

/**
 * Holds the Adjust app token.
 */
public final class TokenConfig {
    /**
     * The Adjust app token, fixed at construction.
     */
    public final String token;

    public TokenConfig(String token) {
        this.token = token;
    }
}
