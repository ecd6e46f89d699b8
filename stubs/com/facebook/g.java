// Stand-in for Facebook's FacebookCallback: a() success, b() cancel, c() error.
package com.facebook;

public interface g<T> {
    void a();

    void b();

    void c();
}
