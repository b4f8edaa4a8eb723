/*
 * Declares reads of primitive, String and nested values, each addressed by a descriptor and an
 * element index. Two further methods, g and o, read through a deserializer and are given the
 * element's previous value.
 */
package pc;

import a4.f_2;

import oc.e;

import qc.o1_2;

public interface a_2 {
    float A(e descriptor, int index);
    long E(e descriptor, int index);
    double F(o1_2 descriptor, int index);
    void a(e descriptor);
    f_2 b();
    char e(o1_2 descriptor, int index);
    int f(e descriptor);
    <T> T g(e descriptor, int index, nc.a_2<T> deserializer, T previousValue);
    byte h(o1_2 descriptor, int index);
    int i(e descriptor, int index);
    Object o(e descriptor, int index, nc.b serializer, Object previousValue);
    void p();
    String q(e descriptor, int index);
    c_2 r(o1_2 descriptor, int index);
    boolean s(e descriptor, int index);
    short x(o1_2 descriptor, int index);
}
