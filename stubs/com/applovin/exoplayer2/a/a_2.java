/*
 * Stand-in for an internal of the AppLovin SDK (com.applovin:applovin-sdk) (not rebuilt): only the names the app's merged
 * callback classes mention, in branches the app itself never reaches.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.m.o_2;

public class a_2 {
    public static void F(b.a_2 owner, String value, b listener) {
    }

    public static void S(b.a_2 owner, e value, b listener) {
    }

    public static void k(b.a_2 owner, am value, b listener) {
    }

    public static void w(b.a_2 owner, o_2 value, b listener) {
    }

    public static void h0(b.a_2 owner, m_2 value, b listener) {
    }

    public static void g0(b.a_2 owner, ak value, b listener) {
    }

    public static void p(b.a_2 owner, Exception value, b listener) {
    }

    public static void M(b.a_2 owner, j_2 first, m_2 second, b listener) {
    }
}
