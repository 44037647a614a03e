// Stand-in for androidx.webkit's JavaScriptReplyProxy (named c6.a_2 here).
package c6;

public abstract class a_2 {

    public abstract void postMessage(String message);
}
