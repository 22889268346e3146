/*
 * Converts a skycon condition code from the weather responses into a short display label through a
 * string switch. The class keeps no state, so the static method can be called from anywhere.
 */
package app.weather.api.response;

public final class SkyconTranslator {

    // Maps a skycon code to its Chinese label; unknown codes fall back to "晴".
    public static final String translate(String skyCon) {
        // Every path below assigns text, so the method always returns a non-null label.
        String text;
        // Dispatch goes by hashCode first, then equals confirms the match, because different
        // strings can share a hash. A null argument throws NullPointerException at this call.
        switch (skyCon.hashCode()) {
            case 1665578809:
                // A hash hit whose string is not equal falls back to the same label that unknown
                // codes get.
                if (skyCon.equals("STORM_SNOW")) {
                    text = "暴雪";
                    break;
                }
                text = "晴";
                break;
            case 1516967530:
                // CLEAR_DAY yields the same label as the fallback, so a caller cannot tell a clear
                // sky from an unrecognized code.
                if (skyCon.equals("CLEAR_DAY")) {
                    text = "晴";
                    break;
                }
                text = "晴";
                break;
            case 69790:
                // Example: "FOG" reaches this case and equals succeeds, so the fog label is
                // returned. "fog" matches no case at all and gets the fallback, because matching
                // is case-sensitive.
                if (skyCon.equals("FOG")) {
                    text = "雾";
                    break;
                }
                text = "晴";
                break;
            case 2110130:
                if (skyCon.equals("DUST")) {
                    text = "浮尘";
                    break;
                }
                text = "晴";
                break;
            case 2537604:
                if (skyCon.equals("SAND")) {
                    text = "沙尘";
                    break;
                }
                text = "晴";
                break;
            case 2664456:
                if (skyCon.equals("WIND")) {
                    text = "大风";
                    break;
                }
                text = "晴";
                break;
            // Haze, rain and snow each have light, moderate and heavy codes with separate labels,
            // and rain and snow also have a storm code.
            case 305717133:
                if (skyCon.equals("LIGHT_HAZE")) {
                    text = "轻度雾霾";
                    break;
                }
                text = "晴";
                break;
            case 306014525:
                if (skyCon.equals("LIGHT_RAIN")) {
                    text = "小雨";
                    break;
                }
                text = "晴";
                break;
            case 306057004:
                if (skyCon.equals("LIGHT_SNOW")) {
                    text = "小雪";
                    break;
                }
                text = "晴";
                break;
            case 675785344:
                // The day and night partly-cloudy codes share one label, just as the two clear
                // codes do.
                if (skyCon.equals("PARTLY_CLOUDY_DAY")) {
                    text = "多云";
                    break;
                }
                text = "晴";
                break;
            case 899112444:
                if (skyCon.equals("PARTLY_CLOUDY_NIGHT")) {
                    text = "多云";
                    break;
                }
                text = "晴";
                break;
            case 914632608:
                if (skyCon.equals("MODERATE_HAZE")) {
                    text = "中度雾霾";
                    break;
                }
                text = "晴";
                break;
            case 914930000:
                if (skyCon.equals("MODERATE_RAIN")) {
                    text = "中雨";
                    break;
                }
                text = "晴";
                break;
            case 914972479:
                if (skyCon.equals("MODERATE_SNOW")) {
                    text = "中雪";
                    break;
                }
                text = "晴";
                break;
            case 1665536330:
                if (skyCon.equals("STORM_RAIN")) {
                    text = "暴雨";
                    break;
                }
                text = "晴";
                break;
            case 1821341542:
                if (skyCon.equals("CLEAR_NIGHT")) {
                    text = "晴";
                    break;
                }
                text = "晴";
                break;
            case 1842989692:
                if (skyCon.equals("HEAVY_HAZE")) {
                    text = "重度雾霾";
                    break;
                }
                text = "晴";
                break;
            case 1843287084:
                if (skyCon.equals("HEAVY_RAIN")) {
                    text = "大雨";
                    break;
                }
                text = "晴";
                break;
            case 1843329563:
                if (skyCon.equals("HEAVY_SNOW")) {
                    text = "大雪";
                    break;
                }
                text = "晴";
                break;
            case 1990778084:
                if (skyCon.equals("CLOUDY")) {
                    text = "阴";
                    break;
                }
                text = "晴";
                break;
            // Any code without a case of its own, such as a lowercase or misspelled one, ends
            // here.
            default:
                text = "晴";
                break;
        }
        return text;
    }
}
