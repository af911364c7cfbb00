/*
 * An empty final class whose only member is Java's implicit public no-argument constructor.
 */
package com.welvalio.alphabet;

public final class R$attr {
}
