/*
 * Indexes a parsed AdConfig by position name and by agent name for AdSession. It also builds the
 * weighted random agent picker for a position and supplies the comparator that orders (agent,
 * weight) pairs.
 */
package ad.session;

import ad.config.AdConfig;

import java.util.Comparator;
import java.util.HashMap;

import kotlin.Pair;

public final class AdSessionIndex implements AdPolicy {
    public AdSessionIndex(AdConfig rawConfig) {
        this.config = rawConfig;
        this.positionMap = new HashMap<>();
        this.sourceMap = new HashMap<>();
        // When names repeat, the later entry replaces the earlier one in each map.
        for (AdConfig.AdPosition position : this.config.positions) {
            this.positionMap.put(position.name, position);
        }
        for (AdConfig.AdSource source : this.config.sources) {
            this.sourceMap.put(source.agent, source);
        }
    }

    public final Picker<String> buildAgentSelector(AdConfig.AdPosition adp) {
        WeightedPool pool = new WeightedPool();
        // agents and weights are read at the same index, so weights must be at least as long as
        // agents.
        int agentCount = adp.agents.length;
        for (int i = 0; i < agentCount; i++) {
            String agent = adp.agents[i];
            Integer weight = adp.weights[i];
            int unboxedWeight = weight;
            WeightedPool.Option option = new WeightedPool.Option(agent);
            // only agents with a positive weight take part in the selection
            if (unboxedWeight > 0) {
                option.weight = unboxedWeight;
                // For example, agents a, b and c with weights 60, 0 and 40 give a pool of a and c
                // with totalWeight 100.
                pool.totalWeight += unboxedWeight;
                pool.options.add(option);
            }
        }
        return new WeightedRandomPicker(pool);
    }

    public final AdConfig config;
    public final HashMap<String, AdConfig.AdPosition> positionMap;
    public final HashMap<String, AdConfig.AdSource> sourceMap;

    /**
     * Orders (agent, weight) pairs by descending weight, nulls last.
     */
    public static final class WeightComparator implements Comparator {
        public WeightComparator() {
        }

        @Override
        public int compare(Object obj, Object obj2) {
            Pair v1 = (Pair) obj;
            Pair v2 = (Pair) obj2;
            boolean matched = v1 == null && v2 == null;
            if (matched) {
                return 0;
            }
            matched = v1 == null;
            if (matched) {
                return 1;
            }
            boolean matched2 = v2 == null;
            if (matched2) {
                return -1;
            }
            Number leftWeight = (Number) v1.getSecond();
            // Weights 70 and 30 give -1, which puts 70 first; equal weights give 0, and
            // Collections.sort, being stable, then keeps their original order.
            matched = leftWeight.intValue() > ((Number) v2.getSecond()).intValue();
            if (matched) {
                return -1;
            }
            Number leftValue = (Number) v1.getSecond();
            matched2 = leftValue.intValue() == ((Number) v2.getSecond()).intValue();
            if (matched2) {
                return 0;
            }
            return 1;
        }
    }
}
