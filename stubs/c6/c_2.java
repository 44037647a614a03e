// Stand-in for androidx.webkit's WebMessageCompat (named c6.c_2 here): a message's text.
package c6;

public class c_2 {

    private final String data;

    public c_2(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
