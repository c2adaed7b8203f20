// Stand-in for the video-ad SDK's com.elvovia.ad.internal.movie.exoplayer.a_2 (not served): only the members that app/exoplayer use; none does any work.
package com.elvovia.ad.internal.movie.exoplayer;

public class a_2 {
    public void a(int a0) {
    }

    public void b(int a0) {
    }

    public void c() {
    }

    public void c(int a0) {
    }

    public void d() {
    }

    public void d(int a0) {
    }

    public void e() {
    }

    public void e(int a0) {
    }

    public void f() {
    }

    public void g() {
    }

    public void h() {
    }

    public void i() {
    }

    public void j() {
    }
}
