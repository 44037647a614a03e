// Stand-in for androidx.webkit's JavaScriptReplyProxy (R8 name c6.a_2).
package c6;

public abstract class a_2 {

    public abstract void postMessage(String message);
}
