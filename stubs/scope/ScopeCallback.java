// Stand-in for Sentry's ScopeCallback, under the name the dispatcher l0_2 implements.
package scope;

public interface ScopeCallback {

    void c(Scope scope);
}
