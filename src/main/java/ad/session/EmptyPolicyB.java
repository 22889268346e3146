package ad.session;

import app.check.ConditionChecker;

/**
 * Holds no state; the checker argument is accepted and then discarded.
 */
public final class EmptyPolicyB implements AdPolicy {

	public EmptyPolicyB(ConditionChecker checker) {}

}
