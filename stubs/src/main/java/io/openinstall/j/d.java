// Stand-in for an OpenInstall SDK internal (io.openinstall.j.d, a per-class logger) used by the
// SDK pieces in src/main/java/io/openinstall/a. Those pieces only create it.
package io.openinstall.j;

public class d {

    private final String tag;

    private d(String tag) {
        this.tag = tag;
    }

    public static d a(Class<?> owner) {
        return new d(owner.getSimpleName());
    }
}
