// Stand-in for an SDK's internal e_2: a request's listener.
package da;

public interface e_2 {
}
