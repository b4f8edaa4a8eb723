package app.types;

/**
 * Empty generic marker type.
 */
public final class TypeHolder<T> {}
