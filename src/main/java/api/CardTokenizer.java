/*
 * Two suspend calls completing with Unit: one takes no arguments, the other takes three strings.
 */
package api;

import kotlin.coroutines.Continuation;

public interface CardTokenizer {
    Object tokenize(Continuation<? super kotlin.Unit> continuation);
    Object tokenizeWithExpiry(String first, String second, String third, Continuation<? super kotlin.Unit> continuation);
}
