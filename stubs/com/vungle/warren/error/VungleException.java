// Stand-in for the Vungle SDK's VungleException: a Vungle load or play failure.
package com.vungle.warren.error;

public class VungleException extends Exception {
}
