// Stand-in for Sentry's ITransaction, under the app's name core.Transaction: a named transaction.
package core;

public class Transaction {

    private final String name;

    public Transaction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
