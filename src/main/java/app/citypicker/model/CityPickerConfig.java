/*
 * Holds the display and data options for the city picker, with defaults taken from a Context and
 * public fields that callers may change. It is Parcelable: writeToParcel writes the fields in a
 * fixed order, and CREATOR hands the Parcel to the reading constructor, which reads them back in
 * that same order.
 */
package app.citypicker.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.citypicker.ColorResources;
import app.citypicker.DrawableResources;

import androidx.core.content.ContextCompat;

public class CityPickerConfig implements Parcelable {
    public Context context;
    public boolean locateEnabled;//是否定位
    public String[] hotCityIds;//热门城市数组
    public String dbName;//数据库名称
    public int historyMaxCount;
    public int themeColor;
    public int textSize;//字符尺寸
    public float textSizePx;
    public int textColor;
    public int headerBackground;
    public int backIcon;
    public int navigationColor;
    public boolean translucentStatusBar;//是否沉浸式状态栏
    public CityPickerConfig(Context context) {
        this.context = context;
        locateEnabled = true;//默认定位
        hotCityIds = null;//热门城市数据
        dbName = "city.sqlite";//默认城市数据库
        historyMaxCount = 12;//历史城市最大数量
        // themeColor keeps the ColorResources.primaryColor value as is, while navigationColor
        // passes the same value through ContextCompat.getColor.
        themeColor = ColorResources.primaryColor;//主题颜色
        textSize = 15;//字符大小
        textColor = context.getResources().getColor(ColorResources.black);//默认黑色
        headerBackground = DrawableResources.header_city_bg;//头部背景
        backIcon = DrawableResources.back_normal;//返回箭头
        // Adding 0.5 and then casting to int rounds to the nearest pixel: at scaledDensity 2.75,
        // 38.5 + 0.5 gives 39.
        textSizePx = (int) (context.getResources().getDisplayMetrics().scaledDensity * 14.0F + 0.5F);//14sp
        navigationColor = ContextCompat.getColor(context, ColorResources.primaryColor);//导航栏文字颜色
        translucentStatusBar = true;
    }

    public CityPickerConfig(Parcel in) {
        // Each read must match the type and position of its write in writeToParcel; adding or
        // moving a field on only one side shifts every later value.
        locateEnabled = in.readByte() != 0;
        hotCityIds = in.createStringArray();
        dbName = in.readString();
        historyMaxCount = in.readInt();
        themeColor = in.readInt();
        textSize = in.readInt();
        textColor = in.readInt();
        headerBackground = in.readInt();
        backIcon = in.readInt();
        textSizePx = in.readFloat();
        navigationColor = in.readInt();
        translucentStatusBar = in.readByte() != 0;
        // writeToParcel writes nothing after translucentStatusBar, so this read consumes data that was never
        // written for it.
        context = in.readParcelable(Context.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as a byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (locateEnabled ? 1 : 0));
        // A null hotCityIds is allowed here, and createStringArray in the reading constructor gives
        // back null for it.
        dest.writeStringArray(hotCityIds);
        dest.writeString(dbName);
        dest.writeInt(historyMaxCount);
        dest.writeInt(themeColor);
        dest.writeInt(textSize);
        dest.writeInt(textColor);
        dest.writeInt(headerBackground);
        dest.writeInt(backIcon);
        dest.writeFloat(textSizePx);
        dest.writeInt(navigationColor);
        dest.writeByte((byte) (translucentStatusBar ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<CityPickerConfig> CREATOR = new Creator<CityPickerConfig>() {
        @Override
        public CityPickerConfig createFromParcel(Parcel in) {
            return new CityPickerConfig(in);
        }

        @Override
        public CityPickerConfig[] newArray(int size) {
            return new CityPickerConfig[size];
        }
    };
}
