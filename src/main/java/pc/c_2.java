/*
 * Declares reads of single values by type, and c opens a descriptor's structure as an a_2.
 */
package pc;

import oc.e;

public interface c_2 {
    c_2 B(e descriptor);
    String C();
    boolean D();
    byte G();
    a_2 c(e descriptor);
    int k();
    void l();
    int m(e enumDescriptor);
    long n();
    <T> T t(nc.a_2<T> deserializer);
    short u();
    float v();
    double w();
    boolean y();
    char z();
}
