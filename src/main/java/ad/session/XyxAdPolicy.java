/*
 * An AdPolicy with no behavior; the given parser is not stored.
 */
package ad.session;

import ad.list.AdListParser;

public final class XyxAdPolicy implements AdPolicy {

	public XyxAdPolicy(AdListParser checker) {}

}
