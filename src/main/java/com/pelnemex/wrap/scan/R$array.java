/*
 * Declares an empty final class that has no fields and no methods.
 */
package com.pelnemex.wrap.scan;

public final class R$array {}
