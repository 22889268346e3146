/*
 * Parses an XML advertising configuration into two ordered lists. One holds ad sources, each with
 * its app credentials and placements. The other holds ad positions, each with agent names, agent
 * weights and every raw attribute. parseConfig takes the first adsources and the first adpositions
 * element found anywhere in the document and passes them to parseSources and parsePositions on a
 * fresh instance, which fill the public sources and positions lists. A result comes back only when
 * both elements were present; empty input or XML that fails to parse yields null.
 */
package ad.config;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AdConfig {
    /**
     * 广告位配置
     */
    public static class AdPosition {
        /**
         * 广告位标识符
         */
        public String name;

        /**
         * 广告类型
         */
        public String type;

        /**
         * 广告提供商名称
         */
        public String[] agents;

        /**
         * 广告提供商展示概率
         */
        public Integer[] weights;

        /**
         * 广告位的全部属性
         */
        public HashMap<String, String> extras = new HashMap<String, String>();

        /**
         * An absent key gives an empty string rather than null, so callers can compare the result
         * without a null check.
         */
        public String getExtra(String key) {
            if (extras.containsKey(key)) {
                return extras.get(key);
            } else {
                return "";
            }
        }
    }

    /**
     * 广告 Appid。
     */
    public static class AdSource {
        /**
         * 广告提供商名称 (name)
         */
        public String agent;

        /**
         * When called from parseSources, missing attributes arrive here as empty strings, because
         * getAttribute returns "" for an attribute that is not set.
         */
        public AdSource(String agent, String appId, String appKey) {
            this.agent = agent;
            this.appId = appId;
            this.appKey = appKey;
        }

        /**
         * App Id
         */
        public String appId;

        /**
         * App Key
         */
        public String appKey;

        /**
         * 广告展示位相关配置
         */
        public ArrayList<Placement> placements = new ArrayList<>();

    }

    /**
     * AdSession picks a placement by matching type against a position's type. It reads limitName
     * as a comma-separated list of position names, where an empty value fits any position.
     */
    public static class Placement {
        /**
         * 广告类型
         */
        public String type;

        /**
         * 代码位
         */
        public String code;

        /**
         * 展示位名称，限制展示会用到
         */
        public String limitName;
    }

    /**
     * 解析广告相关的配置
     *
     * @param config 配置内容
     * @return 解析结果
     */
    public static AdConfig parseConfig(String config) {
        // TextUtils.isEmpty covers both null and "", so either returns null before any parser is
        // built.
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        AdConfig result = new AdConfig();
        // Both flags are set only by the parse methods, so a missing section or any caught parse
        // exception leaves one of them false and the method returns null.
        boolean sourceParsed = false;
        boolean positionParsed = false;
        boolean isDebug = false;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // 禁止 DOCTYPE，避免解析外部实体
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // 平台解析器不支持该特性
        }
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document xmlDoc = builder.parse(new ByteArrayInputStream(config.getBytes()));
            Element documentElement = xmlDoc.getDocumentElement();

            // getElementsByTagName searches all descendants, not only direct children; item(0) is
            // the first match in document order, or null when there is none.
            NodeList debug = documentElement.getElementsByTagName("Debug");

            Element debugElement = (Element) debug.item(0);
            if (debugElement != null) {
                String debugFlag = debugElement.getTextContent();
                // Only the exact text "1" sets the flag; "true" or "1" padded with spaces leave it
                // false.
                if (null != debugFlag && "1".equals(debugFlag)) {
                    isDebug = true;
                } else {
                    isDebug = false;
                }
            }

            NodeList adSources = documentElement.getElementsByTagName("adsources");
            Element sourcesElement = (Element) adSources.item(0);

            if (sourcesElement != null) {
                sourceParsed = result.parseSources(sourcesElement);
            }

            NodeList adPositions = documentElement.getElementsByTagName("adpositions");
            Element positionsElement = (Element) adPositions.item(0);
            if (positionsElement != null) {
                positionParsed = result.parsePositions(positionsElement);
            }

        } catch (ParserConfigurationException e) {
            // 解析器配置错误
            e.printStackTrace();
        } catch (SAXException e) {
            // 解析错误，输入不是合法的 XML
            e.printStackTrace();
        } catch (IOException e) {
            // 解析错误，输入无法读取
            e.printStackTrace();
        }
        // For example, a document with adsources but no adpositions element gives sourceParsed
        // true and positionParsed false, so the result is null.
        if (!sourceParsed || !positionParsed) {
            return null;
        }

        return result;
    }

    /**
     * Replaces the positions list with one AdPosition for each adposition element at any depth
     * below positionsElement, skipping elements that have no attributes; returns true whenever it
     * completes.
     */
    public final boolean parsePositions(Element positionsElement) {
        positions.clear();
        NodeList positionList = positionsElement.getElementsByTagName("adposition");
        for (int i = 0; i < positionList.getLength(); i++) {
            Element item = (Element) positionList.item(i);
            if (item.getAttributes().getLength() == 0) {
                continue;
            }

            AdPosition position = new AdPosition();
            position.name = item.getAttribute("name");
            position.type = item.getAttribute("type");

            // The parsed value is not used afterwards, so a missing or non-numeric rate stays 0.
            int rate = 0;
            try {
                rate = Integer.parseInt(item.getAttribute("rate"));
            } catch (NumberFormatException e) {
                // 没有配置 rate
            }
            String agents = item.getAttribute("agent");
            if (!TextUtils.isEmpty(agents)) {
                // For example, agent="a,b" gives agents ["a", "b"]; a missing attribute leaves
                // agents null.
                position.agents = agents.split(",");
            }
            String agentPercent = item.getAttribute("agentpecent");
            if (!TextUtils.isEmpty(agentPercent)) {
                // Weights line up with agents by index, so agentpecent="70,30" gives [70, 30] for
                // agents a and b.
                String[] rateStrs = agentPercent.split(",");
                if (rateStrs.length > 0) {
                    position.weights = new Integer[rateStrs.length];
                    for (int j = 0; j < rateStrs.length; j++) {
                        position.weights[j] = Integer.parseInt(rateStrs[j]);
                    }
                }
            }

            // 额外的参数
            NamedNodeMap map = item.getAttributes();
            // Every attribute, including name, type and agent, is copied into extras, which is how
            // keys such as showmodel are later read through getExtra.
            for (int j = 0; j < map.getLength(); j++) {
                String itemName = map.item(j).getNodeName();
                String itemVal = map.item(j).getNodeValue();

                if (itemName != null && itemVal != null) {
                    position.extras.put(itemName, itemVal);
                }
            }

            positions.add(position);
        }
        return true;
    }

    /**
     * Replaces the sources list with one AdSource for each adsource element at any depth, skipping
     * elements that have no attributes.
     */
    public final boolean parseSources(Element sourcesElement) {
        sources.clear();

        NodeList sourceNodeList = sourcesElement.getElementsByTagName("adsource");

        for (int i = 0; i < sourceNodeList.getLength(); i++) {
            Element item = (Element) sourceNodeList.item(i);
            if (item.getAttributes().getLength() == 0) {
                continue;
            }
            String agent = item.getAttribute("agent");
            String appId = item.getAttribute("appid");
            String appKey = item.getAttribute("appkey");
            AdSource current = new AdSource(agent, appId, appKey);
            // The source is added before its placements are read; the list holds this same object,
            // so the placements added below show up in it.
            sources.add(current);

            // getChildNodes returns direct children only, text and comment nodes included; the
            // name check keeps just placement elements, and placements nested deeper are not read.
            NodeList placementList = item.getChildNodes();

            for (int j = 0; j < placementList.getLength(); j++) {
                if (!placementList.item(j).getNodeName().equals("placement")) {
                    continue;
                }
                Element placementElement = (Element) placementList.item(j);

                Placement placement = new Placement();
                placement.type = placementElement.getAttribute("type");
                placement.code = placementElement.getAttribute("code");
                // Missing type, code or limitname attributes come back from getAttribute as empty
                // strings.
                placement.limitName = placementElement.getAttribute("limitname");

                current.placements.add(placement);
            }
        }
        return true;
    }

    /**
     * Named list types for positions and sources; they add nothing to ArrayList.
     */
    public static class AdPositionList extends ArrayList<AdPosition> {
    }

    public static class AdSourceList extends ArrayList<AdSource> {
    }

    /**
     * 广告源，按照顺序排列
     */
    public AdSourceList sources = new AdSourceList();

    /**
     * 广告位配置，按照顺序排列
     */
    public AdPositionList positions = new AdPositionList();
}
