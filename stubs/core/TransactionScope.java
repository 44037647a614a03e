// Stand-in for Sentry's Scope, under the app's name core.TransactionScope: the transaction bound to it.
package core;

public class TransactionScope {

    public final Object transactionLock = new Object();
    public Transaction transaction;

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }
}
