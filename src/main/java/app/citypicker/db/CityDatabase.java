/*
 * Opens the picker's city database through its helper and wraps it with SqlBrite, whose query
 * observables run on the io scheduler. Callers run SQL against the wrapped database from
 * getDatabase and pass the resulting tb_city cursors to toCityList, which turns them into CityInfo
 * lists.
 */
package app.citypicker.db;

import android.content.Context;
import android.database.Cursor;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;

import app.citypicker.model.CityInfo;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker's city database: the asset copied by CityDatabaseHelper, wrapped by SqlBrite.
 */
public class CityDatabase {
    public static final int VERSION = 1;
    public BriteDatabase database;

    public CityDatabase(Context context, String dbName) {
        database = new SqlBrite.Builder().build()
                .wrapDatabaseHelper(new CityDatabaseHelper(context, dbName, VERSION), Schedulers.io());
    }

    public BriteDatabase getDatabase() {
        return database;
    }

    /**
     * Maps tb_city rows (the eight columns) to cities; the cursor stays open.
     */
    public List<CityInfo> toCityList(Cursor cursor) {
        // The capacity is the cursor's row count, so the list does not grow while it fills.
        List<CityInfo> list = new ArrayList<>(cursor.getCount());
        // Reading starts from the cursor's current position: a fresh cursor sits before the first
        // row and yields every row, while one already moved on skips the rows before it.
        while (cursor.moveToNext()) {
            CityInfo city = new CityInfo();
            city.cityId = cursor.getString(cursor.getColumnIndex("_id"));
            city.cityName = cursor.getString(cursor.getColumnIndex("city_name"));
            city.pinyin = cursor.getString(cursor.getColumnIndex("city_py"));
            city.pinyinFirst = cursor.getString(cursor.getColumnIndex("city_py_first"));
            city.baiduCode = cursor.getString(cursor.getColumnIndex("city_code_baidu"));
            city.amapCode = cursor.getString(cursor.getColumnIndex("city_code_amap"));
            city.isHot = cursor.getString(cursor.getColumnIndex("is_hot"));
            city.adCodeByAMap = cursor.getString(cursor.getColumnIndex("ad_code_amap"));
            list.add(city);
        }
        return list;
    }
}
