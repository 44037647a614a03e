package mj;

/**
 * An empty callback type that two click dispatchers implement; nothing calls through it.
 */
public interface b_2 {
}
