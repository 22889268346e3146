/*
 * Shows a city picker backed by a local SQLite city table and hands the chosen city back to the
 * caller. init reads the config from the intent and loads every city, ordered by pinyin initial,
 * into a recycler list with a letter side bar. It also builds a header holding the located city,
 * recent history and hot cities, and attaches an autocomplete search box. Every pick, whether from
 * the list, the search dropdown, a header button or the located city, goes through selectCity.
 * selectCity records the city in tb_history, posts it on EventBus, sets it as the activity result
 * and finishes. Location results reach the header through the EventBus subscriber, which is
 * registered in init and unregistered in onDestroy.
 */
package com.tz.gg.zz.citypicker.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.tz.gg.zz.citypicker.views.pull2refresh.RefreshRecyclerView;

import app.citypicker.ColorResources;
import app.citypicker.DimenIds;
import app.citypicker.DrawableResources;
import app.citypicker.IdResources;
import app.citypicker.LayoutResources;
import app.citypicker.StringResources;
import app.citypicker.adapter.CitySearchAdapter;
import app.citypicker.adapter.CityListAdapter;
import app.citypicker.controller.CityPickerPresenter;
import app.citypicker.db.CityDatabase;
import app.citypicker.model.CityInfo;
import app.citypicker.model.CityName;
import app.citypicker.model.CityPickerCloseEvent;
import app.citypicker.model.CityPickerConfig;
import app.citypicker.widget.HeaderAdapter;
import app.citypicker.widget.listener.OnCityPickListener;
import app.common.util.DisplayUtils;

import com.squareup.sqlbrite2.BriteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CityPickerActivity extends AppCompatActivity implements OnCityPickListener,
        WaveSideBar.OnSelectIndexItemListener, View.OnClickListener, AdapterView.OnItemClickListener,
        TextWatcher {
    /**
     * Config taken from the "OPTIONS" intent extra, or a default instance when that extra is
     * absent.
     */
    public CityPickerConfig options;
    public List<CityInfo> hotCities;
    /**
     * Cache mapping an index letter to the position of its first city in cities; it is filled
     * lazily by onSelectIndexItem.
     */
    public HashMap<String, Integer> letterPositions;
    /**
     * Maximum number of history buttons, read from the config and clamped to 12 in init.
     */
    public int historyLimit;
    /**
     * City currently shown in the header's location slot; it stays null while no location is
     * known.
     */
    public CityInfo locatedCity;
    public boolean locateEnabled;
    /**
     * tb_city ids of the hot cities to show; only the first 12 are queried.
     */
    public String[] hotCityIds;
    public TextView gpsCityText;
    public FrameLayout gpsLocationLayout;
    public TextView gpsLocationSelect;
    public CityDatabase cityDb;
    public List<CityInfo> cities;
    public RefreshRecyclerView cityList;
    /**
     * Side bar entries: "#" for the header, followed by each distinct initial in ascending order.
     */
    public List<String> indexLetters;
    public CityListAdapter cityAdapter;
    public List<CityInfo> historyCities;

    public CitySearchAdapter searchAdapter;
    public TextView historyTitle;
    public GridLayout historyGroup;
    public TextView hotTitle;
    public GridLayout hotGroup;
    /**
     * Width of each header city button, computed in init before any button is created;
     * createCityButton reads it.
     */
    public int buttonWidth;
    public WaveSideBar sideBar;
    public View headerView;
    public View titleRoot;
    public ImageButton backButton;
    public AutoCompleteTextView  searchInput;
    public ImageButton clearButton;

    @SuppressWarnings("all")
    public void init() {
        Intent data = getIntent();
        options = data.getParcelableExtra("OPTIONS");
        if (options == null) {
            options = new CityPickerConfig(getApplicationContext());
        }
        // The context is assigned whether the config came from the intent or was just built, so
        // later DisplayUtils calls always have one.
        options.context = getApplicationContext();
        locateEnabled = options.locateEnabled;
        // Taken from the presenter's static field, so a location found before this screen opened
        // appears at once.
        locatedCity = CityPickerPresenter.locatedCity;
        hotCityIds = options.hotCityIds;
        historyLimit = options.historyMaxCount;
        titleRoot = findViewById(IdResources.title_root_rl);
        backButton = (ImageButton) findViewById(IdResources.title_back_ib);
        clearButton = (ImageButton) findViewById(IdResources.title_searchclear_ib);
        cityList = (RefreshRecyclerView) findViewById(IdResources.c_p_content_rrv);
        sideBar = (WaveSideBar) findViewById(IdResources.c_p_content_wsb);
        searchInput = (AutoCompleteTextView) findViewById(IdResources.title_txt_et);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        searchInput.addTextChangedListener(this);
        titleRoot.setBackgroundDrawable(DisplayUtils.createDrawable(options.context,options.themeColor));
        //输入框设置
        searchInput.setTextSize(options.textSize);
        searchInput.setTextColor(options.textColor);
        searchInput.setBackgroundDrawable(DisplayUtils.createDrawable(options.context,options.headerBackground));
        backButton.setImageDrawable(DisplayUtils.createDrawable(options.context,options.backIcon));
        sideBar.setTextColor(options.navigationColor);
        sideBar.setTextSize(options.textSizePx);
        if(options.translucentStatusBar){
            Window window = getWindow();
            // 沉浸式状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Context context = getApplicationContext();
            // The status bar height is cached in DisplayUtils, so reflection runs only while no
            // positive value is cached; if the lookup fails, the cached value is used as is.
            if (DisplayUtils.statusBarHeight <= 0) {
                // 通过反射读取系统状态栏高度，结果缓存
                try {
                    Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
                    Object dimen = dimenClass.newInstance();
                    int resId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimen).toString());
                    DisplayUtils.statusBarHeight = context.getResources().getDimensionPixelSize(resId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            int statusBarHeight = DisplayUtils.statusBarHeight;
            // The title bar grows by the status bar height and its top padding grows by the same
            // amount, keeping its content below the translucent bar; for example, a 144px title
            // bar with a 72px status bar becomes 216px tall with 72px more top padding.
            int titleBarHeight = getApplicationContext().getResources().getDimensionPixelSize(DimenIds.title_bar_height) + statusBarHeight;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, titleBarHeight);
            titleRoot.setPadding(0,
                    titleRoot.getPaddingTop() + statusBarHeight,
                    0, 0);
            titleRoot.setLayoutParams(lp);
        }

        EventBus.getDefault().register(this);
        cityDb = new CityDatabase(getApplicationContext(), options.dbName);
        // Sorting by city_py_first groups cities by initial, so the linear scan in
        // onSelectIndexItem finds the first city of each letter.
        Cursor cityCursor = cityDb.getDatabase().query("select * from tb_city order by city_py_first");
        cities = cityDb.toCityList(cityCursor);
        cityCursor.close();
        Cursor letterCursor = cityDb.getDatabase().query("select distinct city_py_first  from tb_city c order by city_py_first");
        // The capacity has one extra slot for the "#" entry added before the initials.
        indexLetters = new ArrayList<>(letterCursor.getCount() + 1);
        indexLetters.add("#");
        while (letterCursor.moveToNext()) {
            indexLetters.add(letterCursor.getString(letterCursor.getColumnIndex("city_py_first")));
        }
        letterCursor.close();
        cityAdapter = new CityListAdapter(getApplicationContext(),options.navigationColor);

        cityList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        cityList.setAdapter(cityAdapter);
        // The header is built only once, while headerView is still null.
        if (headerView == null) {
            //加载头部布局
            headerView = LayoutInflater.from(getApplicationContext()).inflate(LayoutResources.city_picker_header,cityList.getRecyclerView(),false);
            gpsCityText = (TextView) headerView.findViewById(IdResources.c_p_header_gps_tv);
            gpsLocationLayout = (FrameLayout) headerView.findViewById(IdResources.ll_gps_location);
            gpsLocationSelect = (TextView)headerView.findViewById(IdResources.gps_location_select);
            historyTitle = (TextView) headerView.findViewById(IdResources.c_p_header_historytitle_tv);
            historyGroup = (GridLayout) headerView.findViewById(IdResources.c_p_header_historygroup_gl);
            hotTitle = (TextView) headerView.findViewById(IdResources.c_p_header_hottitle_tv);
            hotGroup = (GridLayout) headerView.findViewById(IdResources.c_p_header_hotgroup_gl);
            int screenWidth = DisplayUtils.screenWidth;
            if (screenWidth <= 0) {
                screenWidth = ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                DisplayUtils.screenWidth = screenWidth;
            }
            // Integer width per grid column minus a 10dp gap; for example, a 1080px screen with
            // 30px padding on each side and 3 columns at 3x density gives 1020 / 3 − 30 = 310px.
            buttonWidth = (screenWidth - historyGroup.getPaddingRight() - historyGroup.getPaddingLeft())
                    / historyGroup.getColumnCount() - DisplayUtils.dp2px(this, 10);
            // This must run after the header views are found, because setLocatedCity returns early
            // while gpsCityText is null.
            setLocatedCity(locatedCity);

            historyLimit = historyLimit > 12 ? 12 : historyLimit;
            // History rows are joined to tb_city and returned newest first; the limit is bound as
            // a string parameter.
            Cursor historyCursor = cityDb.getDatabase().query("select c._id,c.city_name,c.city_py,c.city_py_first,c.city_code_baidu,c.city_code_amap,c.is_hot,c.ad_code_amap from tb_history h left join tb_city c on h.city_id=c._id order by time desc  limit ?",
                    "" + historyLimit);
            historyCities = cityDb.toCityList(historyCursor);
            historyCursor.close();
            if (historyCities.size() > 0) {
                historyTitle.setVisibility(View.VISIBLE);
                historyGroup.setVisibility(View.VISIBLE);
                historyGroup.removeAllViews();
                for (int i = 0; i < historyCities.size(); i++) {
                    CityInfo cityItem = historyCities.get(i);
                    // Every history and hot button shares the id header_city_button so onClick
                    // handles them in one branch, and each carries its CityInfo in the tag.
                    Button button = createCityButton();
                    button.setText(cityItem.cityName);
                    button.setOnClickListener(this);
                    button.setTag(cityItem);
                    button.setId(IdResources.header_city_button);
                    historyGroup.addView(button);
                }
            } else {
                historyTitle.setVisibility(View.GONE);
                historyGroup.setVisibility(View.GONE);
            }

            if (hotCityIds != null && hotCityIds.length != 0) {
                // 最多取 12 个热门城市
                int count = hotCityIds.length <= 12 ? hotCityIds.length : 12;
                // Builds one placeholder per id and then drops the leading comma; for 3 ids
                // ",?,?,?" becomes "?,?,?", and Arrays.copyOf trims the arguments to the same
                // count.
                StringBuffer placeholders = new StringBuffer();
                for (int i = 0; i < count; i++) {
                    placeholders.append(",?");
                }
                Cursor hotCursor = cityDb.getDatabase().query("select * from tb_city where _id in("
                        + placeholders.substring(1, placeholders.length()) + ")", Arrays.copyOf(hotCityIds, count));
                hotCities = cityDb.toCityList(hotCursor);
                hotCursor.close();
            } else {
                // Without configured ids, up to 12 rows flagged is_hot='T' are used instead.
                Cursor hotCursor = cityDb.getDatabase().query("select * from tb_city where is_hot='T' limit ?", "12");
                hotCities = cityDb.toCityList(hotCursor);
                hotCursor.close();
            }
            // The null check covers the case where the adapter's conversion gives no list; either
            // way an empty result hides the hot section.
            if (hotCities == null || hotCities.isEmpty()) {
                hotTitle.setVisibility(View.GONE);
                hotGroup.setVisibility(View.GONE);
            } else {
                hotTitle.setVisibility(View.VISIBLE);
                hotGroup.setVisibility(View.VISIBLE);
                hotGroup.removeAllViews();
                for (int i = 0; i < hotCities.size(); i++) {
                    CityInfo cityItem = hotCities.get(i);
                    Button button = createCityButton();
                    button.setText(cityItem.cityName);
                    button.setOnClickListener(this);
                    button.setTag(cityItem);
                    button.setId(IdResources.header_city_button);
                    hotGroup.addView(button);
                }
            }
        }
        //添加头部布局，头部视图类型从 10000 开始编号
        if (cityList.getAdapter() != null) {
            HeaderAdapter adapter = cityList.getAdapter();
            adapter.headerViews.put(adapter.getHeaderCount() + 10000, headerView);
        }
        cityList.setOnItemClickListener(this);
        // Pull-to-refresh is turned off because the list comes entirely from the local table.
        cityList.refreshLayout.setEnabled(false);
        // A null city list becomes an empty list, so the adapter never holds null.
        cityAdapter.items = cities == null ? new ArrayList<CityInfo>(0) : cities;
        cityAdapter.notifyDataSetChanged();
        // A new empty cache is created, so positions from earlier data are dropped.
        letterPositions = new HashMap<>(indexLetters.size());
        sideBar.setIndexItems(indexLetters.toArray(new String[indexLetters.size()]));
        sideBar.setOnSelectIndexItemListener(this);
        // The search adapter receives the same city list and database used by the main list.
        searchAdapter = new CitySearchAdapter(getApplicationContext(), cities, cityDb);
        searchInput.setAdapter(searchAdapter);
        searchInput.setOnItemClickListener(this);
    }

    /**
     * "#" jumps to position 0, the header. Any other letter uses its cached index or finds the
     * first city with that pinyinFirst and caches it. The header count is added because list
     * positions include headers; for example, 1 header and the first "B" city at index 5 give
     * position 6. A letter with no city does nothing and caches nothing.
     */
    @Override
    public void onSelectIndexItem(String letter) {
        if ("#".equals(letter)) {
            scrollToPosition(0);
            return;
        }
        Integer position = letterPositions.get(letter);
        if (position != null) {
            scrollToPosition(cityAdapter.getHeaderCount() + position);
        } else {
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).pinyinFirst.equals(letter)) {
                    letterPositions.put(letter, i);
                    scrollToPosition(cityAdapter.getHeaderCount() + i);
                    break;
                }
            }
        }
    }

    /**
     * Called once from init and again from the location subscriber. When locating is disabled it
     * hides the text and leaves locatedCity unchanged. A null city shows the loading string, hides
     * the select marker and removes the click listener, so the layout cannot pass null to
     * selectCity.
     */
    public final void setLocatedCity(CityInfo located) {
        if(gpsCityText == null){
            return;
        }
        if (!locateEnabled) {
            gpsCityText.setVisibility(View.GONE);
        } else {
            gpsCityText.setVisibility(View.VISIBLE);
            locatedCity = located;
            if (located != null) {
                gpsCityText.setText(located.cityName);
                gpsLocationSelect.setVisibility(View.VISIBLE);
                gpsLocationLayout.setOnClickListener(this);
            } else {
                gpsCityText.setText(getResources().getString(StringResources.location_city_lodding));
                gpsLocationSelect.setVisibility(View.INVISIBLE);
                gpsLocationLayout.setOnClickListener(null);
            }
        }
    }

    /**
     * When the result has no id, the id is looked up by city name first, then by Baidu code if one
     * is present, otherwise by AMap code. If no id is found, history is skipped but the result is
     * still posted and returned. The result object is passed on as received; the resolved id is
     * used only for the history row.
     */
    public void selectCity(CityInfo result) {
        String cityId = result.cityId;
        if (TextUtils.isEmpty(cityId)) {
            Cursor cursor = cityDb.getDatabase().query("select _id from tb_city where city_name=?", result.cityName);
            if (cursor.moveToNext()) {
                cityId = cursor.getString(cursor.getColumnIndex("_id"));
                cursor.close();
            } else {
                cursor.close();
                cityId = null;
                if (!TextUtils.isEmpty(result.baiduCode)) {
                    cursor = cityDb.getDatabase().query("select _id from tb_city where city_code_baidu=?", result.baiduCode);
                    if (cursor.moveToNext()) {
                        cityId = cursor.getString(cursor.getColumnIndex("_id"));
                    }
                    cursor.close();
                } else {
                    cursor = cityDb.getDatabase().query("select _id from tb_city where city_code_amap=?", result.amapCode);
                    if (cursor.moveToNext()) {
                        cityId = cursor.getString(cursor.getColumnIndex("_id"));
                    }
                    cursor.close();
                }
            }
        }

        // 保存历史记录
        if (cityId != null) {
            // Capacity 2 covers time and, on insert, city_id.
            ContentValues values = new ContentValues(2);
            values.put("time", "" + System.currentTimeMillis());
            BriteDatabase updateDb = cityDb.getDatabase();
            // An existing history row for the city only gets a new time; a row is inserted only
            // when no row was updated, so this code writes at most one row per city.
            int updated = updateDb.update("tb_history", values, "city_id=?", cityId);
            if (updated <= 0) {
                values.put("city_id", cityId);
                BriteDatabase insertDb = cityDb.getDatabase();
                insertDb.insert("tb_history", values);
            }
        }
        // EventBus listeners and the starting activity both receive the same CityInfo, under the
        // "SELECTED_RESULT" extra.
        EventBus.getDefault().post(result);
        Intent intent = new Intent();
        intent.putExtra("SELECTED_RESULT", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Serves both the city list and the search dropdown, since both register this listener; the
     * item is read from whichever adapter the parent holds, and the search box shows its name
     * before selecting.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityInfo result = (CityInfo) parent.getAdapter().getItem(position);
        searchInput.setText(result.cityName);
        selectCity(result);
    }

    /**
     * Runs on the main thread. Looks up the AMap administrative code; when no row matches, the
     * last two digits are replaced with "00" to try the enclosing city, for example "110105"
     * becomes "110100". Only a single match is accepted; zero or several matches leave the header
     * in its loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void whenLocationSucc(CityName located) {
        // 根据定位返回的行政区划代码查询城市
        String code = located.adCode;
        Cursor cursor = cityDb.getDatabase().query("select * from tb_city where ad_code_amap=?", code);
        List<CityInfo> list = cityDb.toCityList(cursor);
        cursor.close();
        if (list.size() <= 0) {
            //如果定位到的县没有在列表找到，定位城市
            StringBuilder sb = new StringBuilder(code);
            sb.replace(code.length() - 2, code.length(), "00");
            Cursor cityCursor = cityDb.getDatabase().query("select * from tb_city where ad_code_amap=?", sb.toString());
            list = cityDb.toCityList(cityCursor);
            cityCursor.close();
        }
        CityInfo gps = list.size() == 1 ? list.get(0) : null;
        setLocatedCity(gps);
    }

    /**
     * The location layout has a listener only while locatedCity is non-null, so that branch never
     * passes null to selectCity.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == IdResources.title_back_ib) {
            onBackPressed();
        } else if (viewId == IdResources.title_searchclear_ib) {
            //搜索框清除
            searchInput.setText("");
        } else if (viewId == IdResources.ll_gps_location) {
            //定位点击事件
            selectCity(locatedCity);
        } else if (viewId == IdResources.header_city_button) {
            //历史或热门城市点击事件
            CityInfo result = (CityInfo) v.getTag();
            selectCity(result);
        }
    }

    /**
     * Button width comes from buttonWidth, so this only works after init computes it. The 10dp
     * right margin matches the 10dp subtracted per column there.
     */
    @SuppressWarnings("deprecation")
    public Button createCityButton() {
        int padding10 = DisplayUtils.dp2px(getApplicationContext(), 10);
        int padding3 = DisplayUtils.dp2px(getApplicationContext(), 3);
        Button button = new Button(this);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.height = DisplayUtils.dp2px(getApplicationContext(), 40);
        layoutParams.width = buttonWidth;
        layoutParams.bottomMargin = padding10;
        layoutParams.rightMargin = padding10;
        button.setLayoutParams(layoutParams);
        button.setPadding(padding3, padding3, padding3, padding3);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(DrawableResources.button_selector);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setMaxLines(1);
        button.setTextColor(getResources().getColor(ColorResources.black));
        button.setTextSize(14);
        return button;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.city_picker);
        init();
    }

    /**
     * Posts a CityPickerCloseEvent so other parts of the app learn the picker closed, then
     * unregisters so no location events reach the destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new CityPickerCloseEvent());
        EventBus.getDefault().unregister(this);
    }

    /**
     * An offset of 0 puts the target item at the top of the list instead of just scrolling it into
     * view.
     */
    public void scrollToPosition(int position) {
        ((LinearLayoutManager) cityList.getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The clear button shows only while there is text; INVISIBLE keeps its space in the title bar.
     */
    @Override
    public void afterTextChanged(Editable s) {
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
