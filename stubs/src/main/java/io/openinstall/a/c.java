// Stand-in for an OpenInstall SDK internal (io.openinstall.a.c): what io.openinstall.a.a_2 read
// from the clipboard: the plain text, the HTML text and which of them matched (0 = none,
// 1 = text, 2 = HTML).
package io.openinstall.a;

public class c {

    private String text;
    private String html;
    private int type;

    public c() {
    }

    public void a(String text) {
        this.text = text;
    }

    public void b(String html) {
        this.html = html;
    }

    public void b(int type) {
        this.type = type;
    }

    public int c() {
        return type;
    }
}
