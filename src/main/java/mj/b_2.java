package mj;

/**
 * A callback type the merged lambdas carry under its R8 name; none of its calls is left.
 */
public interface b_2 {
}
