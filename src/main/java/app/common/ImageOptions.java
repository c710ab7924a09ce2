package app.common;

import com.example.sodoctor.R;

import g.c.a.l.k.j_2;
import g.c.a.l.m.d.i_2;
import g.c.a.p.g_2;

public class ImageOptions {

    /**
     * Loads with the same drawable as placeholder and error image.
     */
    public static g_2 resourceOptions(int drawable) {
        return g_2.o0(drawable).h(j_2.a)
                .f0(false)
                    .j(drawable)
                .e();
    }

    public static g_2 roundedOptions(float radius) {
        return roundedOptionsWithPlaceholder(radius, R.drawable.ic_default);
    }

    /**
     * The corner radius is converted by g0.a before being applied to all four corners after the
     * i_2 transform.
     */
    public static g_2 roundedOptionsWithPlaceholder(float radius, int placeholder) {
        float round = g.b.a.d.g0.a(radius);
        return ((g_2) g_2.o0(placeholder).h(j_2.a)
                .f0(false)
                    .j(placeholder))
                .k0(new i_2(), new g.c.a.l.m.d.q(round, round, round, round));
    }

    public static g_2 defaultOptions() {
        return g_2.o0(R.drawable.ic_default).h(j_2.a)
                .f0(false)
                    .j(R.drawable.ic_default)
                .c();
    }

    public static g_2 doctorOptions() {
        return (g_2) g_2.o0(R.drawable.ic_default_doctor).h(j_2.a)
                .f0(false)
                    .j(R.drawable.ic_default_doctor)
                .c().e();
    }

    public static g_2 centerCropOptions(int placeholder) {
        return g_2.o0(placeholder).h(j_2.a)
                .f0(false)
                    .j(placeholder)
                .c();
    }

    public static g_2 circleCropOptions(int placeholder) {
        return g_2.o0(placeholder).h(j_2.a)
                .f0(false)
                    .j(placeholder)
                .d();
    }
}
