/*
 * Bouncy Castle cipher parameter type with no fields or methods.
 */
package app.crypto2;

import org.bouncycastle.crypto.CipherParameters;

public final class EmptyBytes implements CipherParameters {

}
