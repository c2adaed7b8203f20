// Stand-in for BidMachine's io.bidmachine.rendering.internal.controller.c_2 (not served): only the members that app/bidmachine/view use; none does any work.
package io.bidmachine.rendering.internal.controller;

public interface c_2 {
    void a();

    void a(io.bidmachine.rendering.internal.controller.a_2 a0);

    void a(io.bidmachine.rendering.internal.controller.a_2 a0, io.bidmachine.rendering.model.Error a1);

    void a(io.bidmachine.rendering.internal.controller.d_2 a0);

    void a(io.bidmachine.rendering.internal.controller.d_2 a0, io.bidmachine.rendering.model.Error a1);

    void a(io.bidmachine.rendering.internal.view.f_2 a0);

    void b();

    void b(io.bidmachine.rendering.internal.controller.a_2 a0);

    void b(io.bidmachine.rendering.internal.view.f_2 a0);

    void c();

    void c(io.bidmachine.rendering.internal.controller.a_2 a0);

    void d();

    void e();

    void f();
}
