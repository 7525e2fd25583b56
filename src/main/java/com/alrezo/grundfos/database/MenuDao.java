/*
 * Declares the Room operations on the `Menu` table: insert, update, delete every row, and read the
 * highest-id row or all rows, as LiveData or synchronously.
 */
package com.alrezo.grundfos.database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.alrezo.grundfos.ui.home.menu.Menu;

import java.util.List;

/**
 * Interface for database access on Menu related operations.
 */
@Dao
public interface MenuDao {
    @Insert
    void insertMenu(Menu menu);

    @Update
    void updateMenu(Menu menu);

    @Query("DELETE FROM Menu")
    void deleteAll();

    /**
     * Sorting by id descending, with a single-object return type, yields the most recently keyed
     * Menu.
     */
    @Query("select * from Menu order by id desc")
    LiveData<Menu> getMenuInLiveData();

    @Query("select * from Menu order by id desc")
    Menu getMenu();

    @Query("select * from Menu")
    LiveData<List<Menu>> getMenuList();
}
