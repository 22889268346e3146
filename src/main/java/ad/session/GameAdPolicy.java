/*
 * An AdPolicy with no behavior; the given checker is not stored.
 */
package ad.session;

import app.check.ConditionChecker;

public final class GameAdPolicy implements AdPolicy {

	public GameAdPolicy(ConditionChecker checker) {}

}
