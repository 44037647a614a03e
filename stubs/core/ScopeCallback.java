// Stand-in for Sentry's ScopeCallback, under the app's name core.ScopeCallback.
package core;

public interface ScopeCallback {

    void c(TransactionScope scope);
}
