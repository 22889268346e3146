/*
 * Holds the attribute map of one ad element; the icon and linkUrl lookups return an empty string
 * when the key is absent.
 */
package ad.list;

import java.util.HashMap;

public class AdItem {

	public AdItem(HashMap<String, String> attrs) {
		attributes = attrs;
	}

	public HashMap<String, String> attributes;

	public String getIcon() {
		String ret = attributes.get("icon");
		return (ret == null) ? "" : ret;
	}

	public String getLinkUrl() {
		String ret = attributes.get("linkUrl");
		return (ret == null) ? "" : ret;
	}

}
