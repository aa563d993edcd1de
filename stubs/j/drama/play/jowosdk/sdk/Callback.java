// Stand-in for the JOWO drama SDK (j.drama.play.jowosdk), which no registry serves: the answer callback.
package j.drama.play.jowosdk.sdk;

public interface Callback<T> {
    void result(Result<T> result);
}
