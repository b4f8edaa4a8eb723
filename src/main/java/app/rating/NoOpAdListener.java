package app.rating;

/**
 * Listener that deliberately ignores show, load and load-failure events.
 */
public final class NoOpAdListener extends n.h_2 {
    @Override
    public void g() {

    }

    @Override
    public void e() {

    }

    @Override
    public void c(o.b adError) {

    }
}
