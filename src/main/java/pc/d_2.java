/*
 * Declares writes of single values by type. c and j return a b that writes a structure, and s
 * returns a nested d_2. p and z are the calls the helper below makes for null and non-null values.
 */
package pc;

import a4.f_2;

import nc.j_2;

import oc.e;

public interface d_2 {
    void D(int value);
    <T> void E(j_2<? super T> serializer, T value);
    void G(String value);
    f_2 b();
    b c(e descriptor);
    void f(e enumDescriptor, int index);
    void g(double value);
    void i(byte value);
    b j(e descriptor);
    void n(long value);
    void p();
    void r(short value);
    d_2 s(e descriptor);
    void t(boolean value);
    void v(float value);
    void x(char value);
    void z();

    final class a_2 {
        // Encodes a possibly null value; when the descriptor flag is set the serializer handles it directly.
        public static void a(d_2 encoder, nc.b serializer, Object value) {
            vb.j_2.f(serializer, "serializer");
            // When this flag is set, a null value goes straight to E, and neither p nor z is
            // written.
            if (serializer.getDescriptor().b()) {
                encoder.E(serializer, value);
                return;
            }
            if (value == null) {
                encoder.p();
            } else {
                // z is always written before the value, so it comes first in the output.
                encoder.z();
                encoder.E(serializer, value);
            }
        }
    }
}
