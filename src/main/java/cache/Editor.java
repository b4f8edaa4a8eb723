/*
 * Contract for a pending cache write that can be abandoned through abort.
 */
package cache;

public interface Editor {

    void abort();
}
