/*
 * Two error strategies, named for discarding and for recovering.
 */
package ad.log;

public enum ErrorStrategy {
    OnErrorDiscard, OnErrorRecover
}
