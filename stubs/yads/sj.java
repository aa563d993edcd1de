// Stand-in for Yandex Mobile Ads internal classes (not served): declares just the members the app calls, under the names it calls them.
// No ad is served by it.
package yads;

public class sj {
    public java.lang.Object a(int a0, long a1, long a2) { return null; }
    public java.lang.Object b(java.lang.String a0) { return null; }
    public void d(yads.fa0 a0) { }
    public void c(yads.fa0 a0) { }
    public java.lang.Object b(java.lang.String a0, long a1, long a2) { return null; }
    public java.lang.Object b(yads.iv0 a0, yads.ka0 a1) { return null; }
}
