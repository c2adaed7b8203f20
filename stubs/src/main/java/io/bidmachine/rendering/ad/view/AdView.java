// Stand-in for BidMachine's io.bidmachine.rendering.ad.view.AdView (not served): only the members that app/bidmachine/view use; none does any work.
package io.bidmachine.rendering.ad.view;

/**
 * A FrameLayout whose constructor only hands the context to the superclass, so it starts with no
 * children. Every static overload below has an empty body, so calls leave the view and its state
 * unchanged, whatever error or other argument they carry.
 */
public class AdView extends android.widget.FrameLayout {
    public AdView(android.content.Context context) {
        super(context);
    }

    public static void a(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void a(io.bidmachine.rendering.ad.view.AdView a0, Object a1) {
    }

    public static void a(io.bidmachine.rendering.ad.view.AdView a0, io.bidmachine.rendering.internal.controller.a_2 a1) {
    }

    public static void a(io.bidmachine.rendering.ad.view.AdView a0, io.bidmachine.rendering.internal.view.f_2 a1) {
    }

    public static void b(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void b(io.bidmachine.rendering.ad.view.AdView a0, io.bidmachine.rendering.internal.view.f_2 a1) {
    }

    public static void b(io.bidmachine.rendering.ad.view.AdView a0, io.bidmachine.rendering.model.Error a1) {
    }

    public static void c(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void c(io.bidmachine.rendering.ad.view.AdView a0, io.bidmachine.rendering.model.Error a1) {
    }

    public static void d(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void e(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void f(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void g(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void h(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void i(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void j(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void k(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void l(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void m(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void n(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void o(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void p(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void q(io.bidmachine.rendering.ad.view.AdView a0, io.bidmachine.rendering.model.Error a1) {
    }

    public static void r(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void s(io.bidmachine.rendering.ad.view.AdView a0) {
    }

    public static void t(io.bidmachine.rendering.ad.view.AdView a0, io.bidmachine.rendering.internal.view.f_2 a1) {
    }

    public static void u(io.bidmachine.rendering.ad.view.AdView a0, io.bidmachine.rendering.model.Error a1) {
    }

    public static void v(io.bidmachine.rendering.ad.view.AdView a0, io.bidmachine.rendering.internal.view.f_2 a1) {
    }
}
