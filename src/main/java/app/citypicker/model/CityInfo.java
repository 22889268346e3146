package app.citypicker.model;

import java.io.Serializable;

/**
 * One row of tb_city: the city the picker shows and hands back (event and SELECTED_RESULT).
 */
public class CityInfo implements Serializable {
    /**
     * Every column is kept as text. Serializable lets a city travel as an Intent extra.
     */
    public String cityId;//_id
    public String cityName;//city_name
    public String pinyin;//city_py
    public String pinyinFirst;//city_py_first
    public String baiduCode;//city_code_baidu
    public String amapCode;//city_code_amap
    public String isHot;//is_hot
    public String adCodeByAMap;//ad_code_amap

    @Override
    public String toString() {
        return cityName;
    }
}
