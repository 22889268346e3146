/*
 * Pull-parses an ad list XML string. It fills adList and videoList with AdItem entries, extras
 * from an extraparam block, gameList from comma-separated gamelist text and positionNames from
 * adposition name attributes. A call with the same string as the previous call returns at once.
 */
package ad.list;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AdListParser {

	public HashMap<String, String> extras;
	public String lastXml;
	public ArrayList<String> gameList = new ArrayList<String>();
	public ArrayList<String> positionNames = new ArrayList<String>();
	public ArrayList<AdItem> adList = new ArrayList<AdItem>();
	public ArrayList<AdItem> videoList = new ArrayList<AdItem>();

	public void parse(String xml) {
		// lastXml is written at the end even when parsing stopped on an exception, so the same
		// failing string is not parsed twice in a row.
		if (lastXml != null && lastXml.equals(xml)) {
			return;
		}
		// extras stays null unless the input has an extraparam element.
		extras = null;
		ArrayList<AdItem> currentList = null;
		AdItem currentItem = null;

		boolean parsingExtras = false;

		XmlPullParser pullParser = Xml.newPullParser();
		ByteArrayInputStream msg = new ByteArrayInputStream(xml.getBytes());
		try {
			pullParser.setInput(msg, "utf-8");
			int eventType = pullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
				break;
				case XmlPullParser.START_TAG:
					String startTag = pullParser.getName();
					// adList and videoList are replaced only when their tag appears, so an input
					// without adlist keeps the previous call's adList.
					if ("adlist".equals(startTag)) {
						// adlist, videolist and toollist each start a fresh list; the ad and video
						// lists are kept, the tool list is not.
						currentList = new ArrayList<AdItem>();
						adList = currentList;
					} else if ("videolist".equals(startTag)) {
						currentList = new ArrayList<AdItem>();
						videoList = currentList;
					} else if ("toollist".equals(startTag)) {
						currentList = new ArrayList<AdItem>();
					} else if ("ad".equals(startTag)) {
						HashMap<String, String> attrs = new HashMap<String, String>();
						int attrcount = pullParser.getAttributeCount();
						for (int i = 0; i < attrcount; i++) {
							attrs.put(pullParser.getAttributeName(i), pullParser.getAttributeValue(i));
						}
						currentItem = new AdItem(attrs);
					} else if ("extraparam".equals(startTag)) {
						extras = new HashMap<String, String>();
						parsingExtras = true;
					} else if (parsingExtras) {
						String text = pullParser.nextText();
						extras.put(startTag, text);
					} else if ("gamelist".equals(startTag)) {
						String text = pullParser.nextText();
						if (text.length() > 0) {
							String[] games = text.split(",");
							if (games.length > 0) {
								// parse only appends to gameList and positionNames, so entries
								// from successive different inputs accumulate.
								Collections.addAll(gameList, games);
							}
						}
					} else if ("adposition".equals(startTag)) {
						String name = pullParser.getAttributeValue(null, "name");
						if (name != null && positionNames != null) {
							positionNames.add(name);
						}
					}
					break;
				case XmlPullParser.END_TAG:
					String endTag = pullParser.getName();
					if ("ad".equals(endTag)) {
						// At its end tag an item joins whichever list was opened most recently. An
						// ad that comes before any list tag is dropped, and an ad under toollist
						// goes to a list that is not kept.
						if (currentList != null) {
							currentList.add(currentItem);
						}
					} else if ("extraparam".equals(endTag)) {
						parsingExtras = false;
					}
					break;
				}
				eventType = pullParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
        catch (IOException e) {
            e.printStackTrace();
        }
		lastXml = xml;
	}


}
