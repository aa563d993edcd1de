// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class ug3 {
    public java.lang.Object a(java.lang.Exception a0) { return null; }
    public java.lang.Object a(yads.fh3 a0) { return null; }
    public java.lang.Object b(java.lang.String a0) { return null; }
    public java.lang.Object b(java.lang.String a0, long a1, long a2) { return null; }
    public void b(int a0, long a1) { }
    public void a(long a0, int a1) { }
    public void c(yads.fa0 a0) { }
    public void d(yads.fa0 a0) { }
    public java.lang.Object b(yads.iv0 a0, yads.ka0 a1) { return null; }
}
