/*
 * Declares typed writes of single elements by descriptor and index. A and u take the descriptor
 * last rather than first, and C returns a d_2 for one element.
 */
package pc;

import nc.j_2;

import oc.e;

import qc.o1_2;

public interface b {
    void A(int index, int value, e descriptor);
    void B(o1_2 descriptor, int index, short value);
    d_2 C(o1_2 descriptor, int index);
    void F(e descriptor, int index, boolean value);
    void a(e descriptor);
    void e(e descriptor, int index, float value);
    void h(o1_2 descriptor, int index, char value);
    void k(e descriptor, int index, long value);
    <T> void l(e descriptor, int index, j_2<? super T> serializer, T value);
    void m(o1_2 descriptor, int index, byte value);
    boolean q(e descriptor);
    void u(int index, String value, e descriptor);
    void w(o1_2 descriptor, int index, double value);
    void y(e descriptor, int index, nc.b serializer, Object value);
}
