/*
 * An empty final class; only the implicit public constructor exists.
 */
package com.welvalio.alphabet;

public final class R$xml {
}
