package com.torvira.baarnet.app;

import aggregation.a0_2;
import aggregation.a1_2;
import aggregation.a2_2;
import aggregation.a3_2;
import aggregation.b0_2;
import aggregation.b1_2;
import aggregation.b2_2;
import aggregation.c0_2;
import aggregation.c1_2;
import aggregation.c2_2;
import aggregation.d0_2;
import aggregation.d1_2;
import aggregation.d2_2;
import aggregation.e0_2;
import aggregation.e1_2;
import aggregation.e2_2;
import aggregation.f0_2;
import aggregation.f1_2;
import aggregation.f2_2;
import aggregation.g0_2;
import aggregation.g1_2;
import aggregation.g2_2;
import aggregation.g_2;
import aggregation.h0_2;
import aggregation.h1_2;
import aggregation.h2_2;
import aggregation.h_2;
import aggregation.i0_2;
import aggregation.i1_2;
import aggregation.i2_2;
import aggregation.i_2;
import aggregation.j0_2;
import aggregation.j1_2;
import aggregation.j2_2;
import aggregation.j_2;
import aggregation.k0_2;
import aggregation.k1_2;
import aggregation.k2_2;
import aggregation.k_2;
import aggregation.l0_2;
import aggregation.l1_2;
import aggregation.l2_2;
import aggregation.l_2;
import aggregation.m0_2;
import aggregation.m1_2;
import aggregation.m2_2;
import aggregation.m_2;
import aggregation.n0_2;
import aggregation.n1_2;
import aggregation.n2_2;
import aggregation.n_2;
import aggregation.o0_2;
import aggregation.o1_2;
import aggregation.o2_2;
import aggregation.o_2;
import aggregation.p0_2;
import aggregation.p1_2;
import aggregation.p2_2;
import aggregation.p_2;
import aggregation.q0_2;
import aggregation.q1_2;
import aggregation.q2_2;
import aggregation.q_2;
import aggregation.r0_2;
import aggregation.r1_2;
import aggregation.r2_2;
import aggregation.r_2;
import aggregation.s0_2;
import aggregation.s1_2;
import aggregation.s2_2;
import aggregation.s_2;
import aggregation.t0_2;
import aggregation.t1_2;
import aggregation.t2_2;
import aggregation.t_2;
import aggregation.u0_2;
import aggregation.u1_2;
import aggregation.u2_2;
import aggregation.u_2;
import aggregation.v0_2;
import aggregation.v1_2;
import aggregation.v2_2;
import aggregation.v_2;
import aggregation.w0_2;
import aggregation.w1_2;
import aggregation.w2_2;
import aggregation.w_2;
import aggregation.x0_2;
import aggregation.x1_2;
import aggregation.x2_2;
import aggregation.x_2;
import aggregation.y0_2;
import aggregation.y1_2;
import aggregation.y2_2;
import aggregation.y_2;
import aggregation.z0_2;
import aggregation.z1_2;
import aggregation.z2_2;
import aggregation.z_2;

/**
 * Generated aggregated dependencies used to bind the application graph to the Hilt classes.
 */
@nh.a_2(aggregatedDeps = {ei.a_2.class, ei.b_2.class, ei.c_2.class, ei.d_2.class, ei.e_2.class, ei.f_2.class, g_2.class,
        h_2.class, i_2.class, j_2.class, k_2.class, l_2.class, m_2.class, n_2.class, o_2.class, p_2.class, q_2.class,
        r_2.class, s_2.class, t_2.class, u_2.class, v_2.class, w_2.class, x_2.class, y_2.class, z_2.class, a0_2.class,
        b0_2.class, c0_2.class, d0_2.class, e0_2.class, f0_2.class, g0_2.class, h0_2.class, i0_2.class, j0_2.class,
        k0_2.class, l0_2.class, m0_2.class, n0_2.class, o0_2.class, p0_2.class, q0_2.class, r0_2.class, s0_2.class,
        t0_2.class, u0_2.class, v0_2.class, w0_2.class, x0_2.class, y0_2.class, z0_2.class, a1_2.class, b1_2.class,
        c1_2.class, d1_2.class, e1_2.class, f1_2.class, g1_2.class, h1_2.class, i1_2.class, j1_2.class, k1_2.class,
        l1_2.class, m1_2.class, n1_2.class, o1_2.class, p1_2.class, q1_2.class, r1_2.class, s1_2.class, t1_2.class,
        u1_2.class, v1_2.class, w1_2.class, x1_2.class, y1_2.class, z1_2.class, a2_2.class, b2_2.class, c2_2.class,
        d2_2.class, e2_2.class, f2_2.class, g2_2.class, h2_2.class, i2_2.class, j2_2.class, k2_2.class, l2_2.class,
        m2_2.class, n2_2.class, o2_2.class, p2_2.class, q2_2.class, r2_2.class, s2_2.class, t2_2.class, u2_2.class,
        v2_2.class, w2_2.class, x2_2.class, y2_2.class, z2_2.class, a3_2.class}, defineComponentDeps = {uh.a_2.class,
        uh.b_2.class, uh.c_2.class, uh.d_2.class, uh.e_2.class, uh.f_2.class, uh.g_2.class, uh.h_2.class, uh.i_2.class,
        uh.j_2.class, uh.k_2.class, uh.l_2.class, uh.m_2.class, uh.n_2.class, uh.o_2.class}, rootDeps = lh.a_2.class)

/** AppHiltDeps are used to collect Hilt Dependencies across multiple modules. */
public final class AppHiltDeps {
}
