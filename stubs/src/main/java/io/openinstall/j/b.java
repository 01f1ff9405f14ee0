// Stand-in for an OpenInstall SDK internal (io.openinstall.j.b): d is the marker that clipboard
// text must contain to count as install data (see io.openinstall.a.a_2).
package io.openinstall.j;

public class b {

    public static String d = "openinstall";

    private b() {
    }
}
